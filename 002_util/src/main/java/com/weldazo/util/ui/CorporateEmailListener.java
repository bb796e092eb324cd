/*
 * Makes the corporate email label act like a link. Hovering turns it blue with a hand cursor, and
 * leaving restores the original colour. Clicking marks the corporate flag on the support screen
 * and hands the corporate address to Mailer.sendMail.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class CorporateEmailListener implements MouseListener {

	private SupportUI m_supportUI=null;
	Color color;
	ConnectionManager connHandler;
	
	
	
	public CorporateEmailListener(SupportUI supportUI){
		this.m_supportUI = supportUI;
		// Captured once here so mouseExited can restore the label's own colour after mouseEntered
		// has set it to blue.
		color = this.m_supportUI.getCorporateEmailLabel().getForeground();
		
	}
	
	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	public void mouseClicked(MouseEvent e) {
		m_supportUI.setCorporateFlag(true);
		try {
			Mailer.sendMail(m_supportUI.getCorporateEmail());	
		}catch (NomailerFoundException nmfe) {
			MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
		}
		
		
			
	}

	public void mouseEntered(MouseEvent e) {
		m_supportUI.getCorporateEmailLabel().setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
		m_supportUI.getCorporateEmailLabel().setForeground(java.awt.Color.blue);
	}

	public void mouseExited(MouseEvent e) {
		m_supportUI.getCorporateEmailLabel().setForeground(color);
		m_supportUI.getCorporateEmailLabel().setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

}
