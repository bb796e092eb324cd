/*
 * Makes the corporate telephone-number label act like a link. Hovering switches it to blue with a
 * hand cursor, and leaving restores the colour captured at construction. A click opens a "Make a
 * call" dialog owned by the launch pad's main frame.
 */
package com.weldazo.util.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

public class CorporateTelnumListener implements MouseListener{
	
	private SupportUI m_supportUI=null;
	Color color;
	
	public CorporateTelnumListener(SupportUI supportUI){
		this.m_supportUI = supportUI;
		color = this.m_supportUI.getCorporateTelnumLabel().getForeground();
	}
	
	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	public void mouseClicked(MouseEvent e) {
		JDialog callDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		callDialog.setLocation(285,255);
		callDialog.setResizable(false);
		callDialog.setTitle("Make a call");
		// Because the dialog is modal, setVisible(true) below blocks this event handler until the
		// dialog is closed; the dialog is fixed at 285,255 with a size of 264 by 100.
		callDialog.setModal(true);
		callDialog.setSize(new java.awt.Dimension(264,100));
		callDialog.setVisible(true);
		
	}
	
	public void mouseEntered(MouseEvent e) {
		this.m_supportUI.getCorporateTelnumLabel().setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
		this.m_supportUI.getCorporateTelnumLabel().setForeground(java.awt.Color.blue);
		
	}

	public void mouseExited(MouseEvent e) {
		this.m_supportUI.getCorporateTelnumLabel().setForeground(color);
		this.m_supportUI.getCorporateTelnumLabel().setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		
	}

	

}
