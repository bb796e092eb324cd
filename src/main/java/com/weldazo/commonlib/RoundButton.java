package com.weldazo.commonlib;

import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * A button with a rounded outline of a given colour.
 */
public class RoundButton extends JButton {
	public RoundButton() {
		setBorderColor(Color.LIGHT_GRAY);
	}

	public void setBorderColor(Color color) {
		setBorder(BorderFactory.createLineBorder(color, 1, true));
	}
}
