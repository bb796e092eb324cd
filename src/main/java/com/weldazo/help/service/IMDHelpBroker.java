/*
 * Shows help texts in an information dialog over the main frame. The texts come from one resource
 * bundle, loaded once when the class initialises, and the title comes from the bundle's "title"
 * key.
 */
package com.weldazo.help.service;

import com.weldazo.startup.ui.LaunchPadUI;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;

/**
 * Shows the help text of a help id (com/weldazo/help/help.properties) over the main frame.
 */
public class IMDHelpBroker {
	private static final IMDHelpBroker s_helpBroker = new IMDHelpBroker();
	private final ResourceBundle m_helpTexts = ResourceBundle.getBundle("com.weldazo.help.help");

	public static IMDHelpBroker getIMDHelpBroker() {
		return s_helpBroker;
	}

	public void displayHelpInMainWindow(String helpId) {
		JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
				m_helpTexts.getString(helpId), m_helpTexts.getString("title"),
				JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * The flag is ignored; both overloads show the same dialog.
	 */
	public void displayHelpInMainWindow(String helpId, boolean inMainWindow) {
		displayHelpInMainWindow(helpId);
	}
}
