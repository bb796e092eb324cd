package com.weldazo.commonlib;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * The program's option dialogs; results are those of JOptionPane.
 */
public class JOptionDialog {
	public static int showConfirmDialog(Component parent, String message, String title,
			int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static int showConfirmDialog(Component parent, String message, String title,
			int optionType, int messageType, Icon icon) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType, icon);
	}

	public static void showMessageDialog(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message);
	}

	public static void showMessageDialog(Component parent, String message, String title,
			int messageType) {
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}

	public static void showMessageDialog(Component parent, String message, String title,
			int messageType, Icon icon) {
		// the caller's icon is shown; a type that JOptionPane does not know (callers pass 5) shows plain
		JOptionPane.showMessageDialog(parent, message, title,
				messageType > JOptionPane.QUESTION_MESSAGE ? JOptionPane.PLAIN_MESSAGE : messageType, icon);
	}
}
