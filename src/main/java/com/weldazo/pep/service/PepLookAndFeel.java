package com.weldazo.pep.service;

import javax.swing.UIManager;

public class PepLookAndFeel {
	/**
	 * Gives the windows made from now on the look of this system.
	 */
	public void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
