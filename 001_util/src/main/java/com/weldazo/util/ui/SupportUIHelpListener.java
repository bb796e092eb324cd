package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * Concrete implementation of MouseListener for the SupportUI, provides the help/shortcuts implementation.
 */
public class SupportUIHelpListener implements MouseListener {

	/**
	 * The colour slot is shared by every label using this listener. It holds the last entered
	 * label's colour and relies on enter and exit alternating.
	 */
	SupportUI m_supportUI;
	Color color;
	
	public SupportUIHelpListener(SupportUI supportUI) {
		m_supportUI = supportUI;
	}

	/**
	 * invoked when mouse button has been pressed on a component
	 */
	public void mousePressed(MouseEvent e) {

	}

	/**
	 * invoked when mouse button has been released on a component
	 */
	public void mouseReleased(MouseEvent e) {

	}

	/**
	 * invoked when the mouse button has been clicked on a component
	 */
	public void mouseClicked(MouseEvent e) {
		// The source must be a JLabel with a name set, or equals below fails. The name h1 to h9
		// picks the help topic. h7 and unlisted names do nothing.
		JLabel label = (JLabel)e.getSource();
		String labelName = label.getName();
		
		if (labelName.equals("h1")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h1");
        }
		else if (labelName.equals("h2")) {
			
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h2");
        }
		else if (labelName.equals("h3")) {

			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h3");
        }
		else if (labelName.equals("h4")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h4");
        }
		else if (labelName.equals("h5")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h5");
        }
		else if (labelName.equals("h6")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h6");
        }
		else if (labelName.equals("h7")) {
		}
		else if (labelName.equals("h8")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h8");
        }
		else if (labelName.equals("h9")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					null, "SupportUIHelpListener_h9");
        }
	}

	/**
	 * invoked when the mouse enters a component
	 */
	public void mouseEntered(MouseEvent e) {

		JLabel label=(JLabel)e.getSource();
		// Captured before the blue hover colour is applied, so mouseExited can restore it.
		color = label.getForeground();
		label.setCursor(new Cursor(Cursor.HAND_CURSOR));
		label.setForeground(Color.blue);		
	}

	/**
	 * invoked when a mouse exits a component
	 */
	public void mouseExited(MouseEvent e) {
			JLabel label=(JLabel)e.getSource();
			label.setForeground(color);
			label.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
