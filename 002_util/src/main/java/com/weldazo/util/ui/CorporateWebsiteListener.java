/*
 * Makes the corporate website label act like a link. Hovering shows a hand cursor and blue text,
 * and leaving restores the colour saved by the constructor. Clicking sets the corporate flag on
 * the support screen and asks DisplayWebPage to show the corporate website.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class CorporateWebsiteListener  implements MouseListener{
	
	private SupportUI m_supportUI=null;
	Color color;
	ConnectionManager connHandler;
	
	
	
	public CorporateWebsiteListener(SupportUI supportUI) {
		this.m_supportUI = supportUI;
		color = this.m_supportUI.getCorporateWebsiteLabel().getForeground();
		
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {		
	}

	public void mouseClicked(MouseEvent e) {
		// The flag is set before the browser is launched, so it stays set even if opening the page
		// fails.
		m_supportUI.setCorporateFlag(true);
		//launch the browser here
		String corporateWebsite = m_supportUI.getCorporateWebsite();
		{
			try{
				// Opens the page in the browser. A NomailerFoundException from it is shown as a
				// message.
				DisplayWebPage.BrowserDisplay(corporateWebsite);
			}catch (NomailerFoundException nmfe) {
				MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
			}
			
			
		}
	}

	public void mouseEntered(MouseEvent e) {
		m_supportUI.getCorporateWebsiteLabel().setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
		m_supportUI.getCorporateWebsiteLabel().setForeground(java.awt.Color.blue);
		
	}

	public void mouseExited(MouseEvent e) {
		// Restores the foreground read in the constructor, undoing the blue set in mouseEntered.
		m_supportUI.getCorporateWebsiteLabel().setForeground(color);
		m_supportUI.getCorporateWebsiteLabel().setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		
	}

}
