/*
 * Gives the support telephone-number label link-style hover feedback and, on click, opens an empty
 * modal dialog titled Make a call over the launch pad's main frame.
 */
package com.weldazo.util.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class SupportTelnumListener implements MouseListener {

	 private SupportUI m_supportUI;
	 
	 Color color = null;

	 public SupportTelnumListener(SupportUI supportUI) {
			m_supportUI = supportUI;
			// Saved at construction so that mouseExited returns the label to its starting colour.
			color=m_supportUI.getSupportTelnumLabel().getForeground();
		}
	 
	public void mousePressed(MouseEvent e) {
	}

	
	public void mouseReleased(MouseEvent e) {
	}

	
	public void mouseClicked(MouseEvent e){
		JDialog callDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		callDialog.setModal(true);
		callDialog.setResizable(false);
		callDialog.setTitle("Make a call");
		callDialog.setLocation(285, 255);
		callDialog.setSize(new Dimension(264,100));
		// The dialog is modal, so this call blocks until the user closes it; it sits at 285, 255
		// on screen and cannot be resized.
		callDialog.setVisible(true);
	}

	
	public void mouseEntered(MouseEvent e) {
		m_supportUI.getSupportTelnumLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
		m_supportUI.getSupportTelnumLabel().setForeground(Color.blue);		
	}

	
	public void mouseExited(MouseEvent e) {
		m_supportUI.getSupportTelnumLabel().setForeground(color);
		m_supportUI.getSupportTelnumLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
	}

	}
