/*
 * Makes the network general-help item of a SupportUI behave like a link and opens help when it is
 * clicked. Entering the item saves its current text colour in the shared color field, then shows a
 * hand cursor and blue text; exiting restores the colour saved by the last enter, along with the
 * default cursor. A click opens the "support" topic in the main help window.
 */
package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class GeneralHelpListener implements MouseListener
{
	private SupportUI m_supportUI;
	
	Color color;
	
    /**
     * Constructor for the Listener.
     */
    public GeneralHelpListener(SupportUI supportUI)
    {
		m_supportUI = supportUI;
    }
    
    public void mousePressed( MouseEvent e ){}
    
    public void mouseReleased( MouseEvent e ){}
    
    public void mouseClicked( MouseEvent e )
    {
    		IMDHelpBroker helpBroker=IMDHelpBroker.getIMDHelpBroker();
					// shows the support help in the main help window
					helpBroker.displayHelpInMainWindow("support");
       
    }
    
    public void mouseEntered(MouseEvent e)
    {
    	color=m_supportUI.getNetworkGeneralHelp().getForeground();
    	m_supportUI.getNetworkGeneralHelp().setCursor(new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getNetworkGeneralHelp().setForeground(Color.blue);
    }

    public void mouseExited(MouseEvent e)
    {

    	m_supportUI.getNetworkGeneralHelp().setForeground(color);
    	m_supportUI.getNetworkGeneralHelp().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
