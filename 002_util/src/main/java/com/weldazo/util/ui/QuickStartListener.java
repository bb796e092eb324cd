/*
 * Turns the network quick-start element of a SupportUI into a link: hovering shows a hand cursor
 * and blue text, leaving restores the saved colour and default cursor, and a click opens the help
 * topic quickStart in the main help window.
 */
package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class QuickStartListener  implements MouseListener{

	 private SupportUI m_supportUI;

	 /**
	  * Foreground saved on each mouse entry so that mouseExited can put it back; it stays null
	  * until the first entry.
	  */
	 Color color;
	 public QuickStartListener(SupportUI supportUI) {
			m_supportUI = supportUI;
			
		}
	 
	public void mousePressed(MouseEvent e) {
	}

	
	public void mouseReleased(MouseEvent e) {
	}

	
	public void mouseClicked(MouseEvent e) {
		
		IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
		helpBroker.displayHelpInMainWindow("quickStart");
	}

	
	public void mouseEntered(MouseEvent e) {
		
		color = m_supportUI.getNetworkQuickStart().getForeground();
		
		m_supportUI.getNetworkQuickStart().setCursor(new Cursor(Cursor.HAND_CURSOR));	
		m_supportUI.getNetworkQuickStart().setForeground(Color.blue);
		
		
	}

	
	public void mouseExited(MouseEvent e) {
		m_supportUI.getNetworkQuickStart().setForeground(color);
		m_supportUI.getNetworkQuickStart().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
	}

	}
