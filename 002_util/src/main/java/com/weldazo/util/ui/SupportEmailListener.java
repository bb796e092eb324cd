/*
 * Makes the support e-mail label of a SupportUI act as a link: hover turns it blue with a hand
 * cursor, leaving restores its original colour, and a click opens a mail to the support address.
 * When GPS registration is active but the primary PDP context is closed, the user is first asked
 * whether to open the connection instead.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class SupportEmailListener implements MouseListener {

	private SupportUI m_supportUI;
	
	ConnectionManager connHandler;
	
	Color color = null;

	public SupportEmailListener(SupportUI supportUI) {
		m_supportUI = supportUI;
		// Captured once at construction, so every mouseExited restores the label's starting
		// colour.
		color=m_supportUI.getSupportEmailLabel().getForeground();
	}

	public void mousePressed(MouseEvent e) {
		//XXX "Do nothing."
	}

	public void mouseReleased(MouseEvent e) {
		//XXX "Do nothing."
	}
	public void mouseClicked(MouseEvent e) {
		
		boolean isPDPContextOpen = CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();
		if (GPSManager.getManager().isRegistered()) {
			if (!CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen()) {
				// Title and text come from DisplayWebPage's shared mapping. Answering yes opens
				// the connection and sends no mail; any other answer falls through to sending the
				// mail.
				int option = JOptionDialog.showConfirmDialog(
				LaunchPadUI.getLaunchPadUI().getMainFrame(),
				(String)DisplayWebPage.mapping.get("message1"),
				(String)DisplayWebPage.mapping.get("labelPDP"),
				JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);

			if (option == JOptionPane.YES_OPTION) {
				DisplayWebPage.getDisplayWebPage().openConnection();
			} else {
				try {
					Mailer.sendMail(m_supportUI.getSupportEmail());
				}catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(nmfe.getMessage());
					}
				}
			} else {
				try {
					Mailer.sendMail(m_supportUI.getSupportEmail());
				} catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(nmfe.getMessage());
			    	}
				}
			} else {
				try {
					Mailer.sendMail(m_supportUI.getSupportEmail());
				} catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(nmfe.getMessage());
				}
			}
		}

	public void mouseEntered(MouseEvent e) {
		m_supportUI.getSupportEmailLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
		m_supportUI.getSupportEmailLabel().setForeground(Color.blue);

	}

	public void mouseExited(MouseEvent e) {
		m_supportUI.getSupportEmailLabel().setForeground(color);
		System.out.println("Mouse Exited and color is "+color);
		m_supportUI.getSupportEmailLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
	}
	
	

}
