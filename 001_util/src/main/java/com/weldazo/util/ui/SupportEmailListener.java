/*
 * Handles mouse events on the support e-mail label of a SupportUI. Hovering shows a hand cursor
 * and blue text, and leaving restores the colour read in the constructor. A click sends mail to
 * SupportUI.s_supportEmail through Mailer. The exception is when MapHandler's exit-pointing flag
 * is set while neither the primary PDP context nor the VPN is open: then the click sets
 * SupportUI.s_bSupportEmailFlag and starts an OpenPDPConnectionMessageUI instead. Failures on
 * either path are shown through MessageHandler.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.log.service.LogController;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;

/**
 * Concrete implementation of MouseListener for the SupportUI 
 */
public class SupportEmailListener implements MouseListener {

	SupportUI m_supportUI;
	ConnectionManager connHandler;
	Color color = null;
	
	public SupportEmailListener(SupportUI supportUI)
	{
		m_supportUI=supportUI;
		// The colour is read once, before any hover, so m_supportEmailLabel must already be set
		// when this listener is built; mouseExited always puts back this value rather than the
		// colour present at entry.
		color = m_supportUI.m_supportEmailLabel.getForeground();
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
		
		connHandler = ConnectionManager.newInstance();
		
		boolean isPDPOpen = connHandler.isPrimaryPDPContextOpen();
		// The connection state only matters when the exit-pointing flag is set; otherwise the
		// click goes straight to the mail branch below.
		if(MapHandler.getIsExitPointingFlag()){
			// Both links must be closed to show the prompt. For example, with the PDP context
			// closed but the VPN open, the else branch sends mail directly.
			if(!isPDPOpen && !ConnectionManager.isVPNOpen)
			{
				// Set before the prompt starts; this listener never clears it.
				SupportUI.s_bSupportEmailFlag=true;
				try
				{
					OpenPDPConnectionMessageUI openConn = new OpenPDPConnectionMessageUI();
					LogController.getLogController().addLogMsg("debug",
							"info",
							getClass().getName() + ":" + "called listener");
					openConn.start();
				}
				catch (FileNotFoundException r){
					// A FileNotFoundException from building the prompt is reported with a fixed
					// message key, not the exception's own text.
					MessageHandler.displayMessage("MMI_9001");
				}
			}
			else
			{
				try 
				{
					Mailer.sendMail(SupportUI.s_supportEmail);
				} catch (NomailerFoundException nmfe) {
					// The exception's own message is passed on for display.
					MessageHandler.displayMessage(nmfe.getMessage());
				}
			}		
		}
		else{
			try 
			{
				Mailer.sendMail(SupportUI.s_supportEmail);
			} catch (NomailerFoundException nmfe) {
				MessageHandler.displayMessage(nmfe.getMessage());
			}
		}
	}

	/* (non-Javadoc)
		 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
		 */
	public void mouseEntered(MouseEvent e) {
		
		LogController.getLogController().addLogMsg("debug",
				"info",
				 getClass().getName() + ":" + "Mouse Entered and color is " + color);
		
		m_supportUI.m_supportEmailLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		// Blue marks the hover state until mouseExited restores the saved colour.
		m_supportUI.m_supportEmailLabel.setForeground(Color.blue);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
			m_supportUI.m_supportEmailLabel.setForeground(color);
			LogController.getLogController().addLogMsg("debug",
					"info",
					 getClass().getName() + ":" + "Mouse Exited and color is " + color);
			
			m_supportUI.m_supportEmailLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
