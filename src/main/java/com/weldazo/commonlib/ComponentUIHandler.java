package com.weldazo.commonlib;

import javax.swing.JPanel;

/**
 * A screen of the main window, run by its control button.
 */
public interface ComponentUIHandler {
	void createCompUI(JPanel controlPanel, boolean bUTConnected);

	void setShowUI(boolean showUI);

	boolean isMiddlePanelRequired();

	String getActionCommand();
}
