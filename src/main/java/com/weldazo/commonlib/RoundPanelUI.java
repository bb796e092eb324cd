package com.weldazo.commonlib;

import java.awt.Color;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * A panel with a rounded outline.
 */
public class RoundPanelUI extends JPanel {
	public RoundPanelUI() {
		setBorder(new LineBorder(Color.GRAY, 1, true));
	}
}
