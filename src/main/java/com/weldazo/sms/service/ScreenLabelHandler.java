package com.weldazo.sms.service;

import com.weldazo.resourcemgt.ScreenResourceManager;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class ScreenLabelHandler {
	/**
	 * @return the texts of the screen, or null when it has none
	 */
	public static HashMap getScreenLabels(String screenName) {
		try {
			return ScreenResourceManager.getScreenElements(screenName);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
