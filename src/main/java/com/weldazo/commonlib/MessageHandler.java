package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPadUI;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;

public class MessageHandler {
	private static final MessageHandler s_messageHandler = new MessageHandler();
	private static final ResourceBundle s_messages = ResourceBundle
			.getBundle("com.weldazo.resourcemgt.messages");

	public static MessageHandler getMessageHandler() {
		return s_messageHandler;
	}

	/**
	 * Shows the text of the key over the main frame, or the key itself when it has no text (UT
	 * error texts such as "+CME ERROR: 10" are passed as keys).
	 */
	public static void displayMessage(String key) {
		String text = key != null && s_messages.containsKey(key) ? s_messages.getString(key) : key;
		LogController.addLogMsg("debug", "info", "Message " + key + ": " + text);
		JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), text);
	}
}
