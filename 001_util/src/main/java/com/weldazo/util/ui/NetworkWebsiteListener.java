/*
 * Mouse listener for the network website label in SupportUI. A click first checks the
 * exit-pointing flag from MapHandler; when it is not set, the exit-pointing check dialog is shown
 * instead of any page. When it is set and the primary PDP context is closed, the listener raises
 * SupportUI.s_bNetworkFlag and shows the OpenPDPConnectionMessageUI prompt, whose
 * OpenPDPConnectionListener later opens the site. When the context is already open, the site opens
 * at once in BrowserDisplay.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;

public class NetworkWebsiteListener implements MouseListener
{
    SupportUI m_supportUI;
    Color color;
    ConnectionManager connHandler;
    /**
     * This value is evaluated once, when the listener is created.
     */
    boolean bConnectionStatus = StartupManager.isConnectionAvailable();

    public NetworkWebsiteListener(SupportUI supportUI)
    {
	m_supportUI = supportUI;
    }

    public void mousePressed(MouseEvent e)
    {}

    public void mouseReleased(MouseEvent e)
    {}

    public void mouseClicked(MouseEvent e)
    {
        String networkWebsite = null;
	boolean isPDPOpen;

	networkWebsite = SupportUI.s_networkWebsite;

        connHandler = ConnectionManager.newInstance();
        // A ConnectionManager instance is fetched on every click, so the PDP state is read at
        // click time.
        isPDPOpen = connHandler.isPrimaryPDPContextOpen();

        if(MapHandler.getIsExitPointingFlag())
        {
	    if(!isPDPOpen)
	    {
		try
		{
                    //Set the flag to denote that this was the JLabel clicked; only the prompt
                    //reads it
                    SupportUI.s_bNetworkFlag = true;
                    /* Create an Instance of the OpenPDPConnection
                       and start it to make it Visible */

                    OpenPDPConnectionMessageUI openConn = new OpenPDPConnectionMessageUI();
                    openConn.start();
                }
		catch (FileNotFoundException t)
		{
                    MessageHandler.displayMessage("MMI_9001");
  		}
  	    }
            else
	    {
                try
		{
                    // No prompt is shown on this path, so the network flag stays as it was.
                    new BrowserDisplay(networkWebsite);
          	}
		catch(NomailerFoundException nmfe)
		{
                    MessageHandler.displayMessage(nmfe.getMessage());
          	}
	    }
        }
        else
        {
            try
	    {
                ExitPointingCheckScreen exitPointing = new ExitPointingCheckScreen();
                exitPointing.start();
            }
            catch(FileNotFoundException r)
	    {
                // If building the dialog fails with FileNotFoundException, a message key is shown
                // instead of the dialog.
                MessageHandler.displayMessage("MMI_9001");
            }
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        // The colour is captured on each entry rather than in the constructor, so exit restores
        // whatever the label showed just before the hover.
        color = m_supportUI.m_networkWebsiteLabel.getForeground();
        m_supportUI.m_networkWebsiteLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
	m_supportUI.m_networkWebsiteLabel.setForeground(Color.blue);
    }

    public void mouseExited(MouseEvent e)
    {
	m_supportUI.m_networkWebsiteLabel.setForeground(color);
	m_supportUI.m_networkWebsiteLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
