package com.weldazo.bootstrap;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import java.util.HashMap;
import java.util.Map;
import javax.swing.SwingUtilities;

/**
 * Starts the program: the common texts, the UT connection and the main window.
 */
public class LaunchPadMain {
	/**
	 * Texts shared by the screens ("help", "ok").
	 */
	public static Map commonValuesMap = new HashMap();

	public static void main(String[] args) throws Exception {
		commonValuesMap.putAll(ScreenResourceManager.getScreenElements("Common"));
		StartupManager.getStartupManager().connect();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				LaunchPadUI.getLaunchPadUI().getMainFrame().setVisible(true);
				ControlHandlers handlers = ControlHandlers.getControlHandlers();
				handlers.setActiveComponentUIHandler(handlers.getHomeComponentUIHandler());
			}
		});
	}
}
