package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * It will implements the Listener for 'SupportWebsiteLabel' field
 *
 */
public class SupportWebsiteListener implements MouseListener
{
	SupportUI m_supportUI;
	Color color = null;
	ConnectionManager connHandler;
	
	public SupportWebsiteListener(SupportUI m_supportUI)
	{
		this.m_supportUI = m_supportUI ;
		// The colour is captured once, before any hover, so exit always restores the label's
		// starting colour.
		color = this.m_supportUI .getSupportWebsiteLabel().getForeground();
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
	public void mouseClicked(MouseEvent e) 
	{
		// Opens the support site only where a route exists. If registered with the PDP context
		// already open, the browser opens at once. If registered with the context closed, the user
		// is asked: "Yes" opens the connection instead, and "No" falls back to the browser
		// only when LAN is on. If not registered, a notice is shown, then the browser opens only
		// when LAN is on.
		String supportWebsite = m_supportUI.getSupportWebsite();
		connHandler = ConnectionManager.newInstance();
		
		if(GPSManager.getManager().isRegistered())
		{
			if(!CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen())
			{
				int option = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)DisplayWebPage.mapping.get("message1"),(String) DisplayWebPage.mapping.get("labelPDP"), JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
				
				if(option == JOptionPane.YES_OPTION)
				{
				    DisplayWebPage.getDisplayWebPage().openConnection();
				}
				else
				{
					if(UpdateUtils.isLANOn() == true)
					{
						try
						{
							// A missing browser or mailer is reported to the user and not
							// rethrown.
							DisplayWebPage.BrowserDisplay(supportWebsite);
						}
						catch(NomailerFoundException nmfe)
						{
							MessageHandler.getMessageHandler();
							MessageHandler.displayMessage(nmfe.getMessage());
						}
					}
				}
			}
			else
			{				
				try{
					DisplayWebPage.BrowserDisplay(supportWebsite);
				}catch(NomailerFoundException nmfe){
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(nmfe.getMessage());
				}
			}
		}
		else
		{
		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)DisplayWebPage.mapping.get("message2"),(String) DisplayWebPage.mapping.get("labelPDP"), 5 ,new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
		if(UpdateUtils.isLANOn() == true)
		{
			try
			{
				DisplayWebPage.BrowserDisplay(supportWebsite);
			}
			catch(NomailerFoundException nmfe)
			{
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(nmfe.getMessage());
			}
		}
	  }
	}

	/**
	 * Decides the logic to be performed when mouse pointer enters in the specific field as per requirement.
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) 
	{
		m_supportUI.getSupportWebsiteLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
		m_supportUI.getSupportWebsiteLabel().setForeground(Color.blue);
	}

	/**
	 * Decides the logic to be performed when mouse pointer exits from the specific field as per requirement.
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) 
	{
		m_supportUI.getSupportWebsiteLabel().setForeground(color);
		m_supportUI.getSupportWebsiteLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
