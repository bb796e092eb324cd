package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * It will implements the Listener for 'SupportUIHelpListener' field
 *
 */
public class SupportUIHelpListener implements MouseListener
{
	SupportUI m_supportUI;
	Color color;
	
	/**
	 * One listener is shared by all the help labels of the given SupportUI.
	 */
	public SupportUIHelpListener(SupportUI supportUI)
	{
		m_supportUI = supportUI;
	}

	public void mousePressed(MouseEvent e) 
	{
	}

	public void mouseReleased(MouseEvent e) 
	{
	}
	
	/**
	 * Decides the logic to be performed when mouse is clicked on the specific field as per requirement.
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
	// The source must be a JLabel with a non-null name, or the cast or the equals call throws.
	JLabel label = (JLabel)e.getSource();
	String labelName = label.getName();

	// Each label name maps to a help id of the form "SupportUIHelpListener_" plus the name; other
	// names do nothing.
	if(labelName.equals("h1")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h1");
	}
	else if(labelName.equals("h2")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h2");
	}
	else if(labelName.equals("h4")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h4");
	}
	else if(labelName.equals("h5")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h5");
	}
	else if(labelName.equals("h6")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h6");
	}
	else if(labelName.equals("h7")){
		
	}
	else if(labelName.equals("h8")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h8");
	}
	else if(labelName.equals("h9")){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SupportUIHelpListener_h9");
	}
	}

	/**
	 * Decides the logic to be performed when mouse pointer enters in the specific field as per requirement.
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) 
	{
		JLabel label = (JLabel)e.getSource();
		// Saved before the label turns blue so mouseExited can restore it; the field is shared, so
		// it holds the colour of the last label entered.
		color = label.getForeground();
		label.setCursor(new Cursor(Cursor.HAND_CURSOR));
		label.setForeground(Color.blue);
	}

	/**
	 * Decides the logic to be performed when mouse pointer exits from the specific field as per requirement.
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) 
	{
		JLabel label = (JLabel)e.getSource();
		label.setForeground(color);
		label.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
