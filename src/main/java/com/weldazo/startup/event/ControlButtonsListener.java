/*
 * Creates the control toggle buttons, all in one shared ButtonGroup so that at most one stays
 * selected. On a press it asks ControlHandlers to make the screen of the button's action command
 * active.
 */
package com.weldazo.startup.event;

import com.weldazo.startup.ui.ControlHandlers;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * Runs the screen of the control button pressed; a press is ignored while a screen is being built.
 */
public class ControlButtonsListener implements ActionListener {
	private static final ControlButtonsListener s_listener = new ControlButtonsListener();
	private static final ButtonGroup s_buttonGroup = new ButtonGroup();
	private volatile boolean m_bActionStarted = false;

	public static ControlButtonsListener getControlButtonsListener() {
		return s_listener;
	}

	public JToggleButton createButton(String text, String actionCommand) {
		JToggleButton button = new JToggleButton(text);
		button.setActionCommand(actionCommand);
		button.addActionListener(this);
		s_buttonGroup.add(button);
		return button;
	}

	public void actionPerformed(ActionEvent e) {
		// Once a press starts a screen, later presses are dropped until resetActionStarted clears
		// the flag, so a screen is not built twice at once.
		if (m_bActionStarted) {
			return;
		}
		m_bActionStarted = true;
		ControlHandlers handlers = ControlHandlers.getControlHandlers();
		handlers.setActiveComponentUIHandler(handlers.getComponentUIHandler(e.getActionCommand()));
	}

	public void resetActionStarted() {
		m_bActionStarted = false;
	}

	public static void resetSelectedButton() {
		s_buttonGroup.clearSelection();
	}
}
