/*
 * Handles mouse events on the support website label of a SupportUI. Hovering shows a hand cursor
 * and blue text, and leaving restores the colour read in the constructor. A click opens
 * SupportUI.s_supportWebsite by constructing a BrowserDisplay. The exception is when MapHandler's
 * exit-pointing flag is set while neither the primary PDP context nor the VPN is open: then it
 * sets SupportUI.s_bSupportFlag and starts an OpenPDPConnectionMessageUI. Failures are shown
 * through MessageHandler.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.MapHandler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;

/**
 * Concrete implementation of MouseListener for the SupportUI
 */
public class SupportWebsiteListener implements MouseListener {

	SupportUI m_supportUI;
	Color color = null;
	ConnectionManager connHandler;
	
	public SupportWebsiteListener(SupportUI supportUI)
	{
		m_supportUI=supportUI;
		// Read once here, so m_supportWebsiteLabel must be set before this listener is built;
		// mouseExited restores this value.
		color = m_supportUI.m_supportWebsiteLabel.getForeground();
	}
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {

	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {

	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
		// The path is read on each click, so a change to the static value takes effect on the next
		// click.
		String suppWebsitePath = SupportUI.s_supportWebsite;
		
		connHandler = ConnectionManager.newInstance();
		
		boolean isPDPOpen = connHandler.isPrimaryPDPContextOpen();
		if(MapHandler.getIsExitPointingFlag()){
			// The prompt appears only when both are closed; if either the PDP context or the VPN
			// is open, the page opens directly.
			if(!isPDPOpen && !ConnectionManager.isVPNOpen)
			{
				// Set before the prompt starts and never cleared by this listener. The e-mail
				// label sets a different flag.
				SupportUI.s_bSupportFlag=true;
				try
				{
					OpenPDPConnectionMessageUI openConn = new OpenPDPConnectionMessageUI();
					openConn.start();
				}
				catch (FileNotFoundException t){ 
					// A failure to build the prompt shows a fixed message key rather than the
					// exception's text.
					MessageHandler.displayMessage("MMI_9001");
				}
			}
			else
			{
				try {
					// Constructing BrowserDisplay is the whole action; the object is not kept.
					new BrowserDisplay(suppWebsitePath);
				} catch (NomailerFoundException nmfe) {
					MessageHandler.displayMessage(nmfe.getMessage());
				}
			}
		}
		else{
			try {
				new BrowserDisplay(suppWebsitePath);
			} catch (NomailerFoundException nmfe) {
				MessageHandler.displayMessage(nmfe.getMessage());
			}
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		
		m_supportUI.m_supportWebsiteLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
	
		m_supportUI.m_supportWebsiteLabel.setForeground(Color.blue);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
			m_supportUI.m_supportWebsiteLabel.setForeground(color);
			m_supportUI.m_supportWebsiteLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

}
