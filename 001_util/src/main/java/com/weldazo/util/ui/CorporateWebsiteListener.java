/*
 * Mouse listener for the corporate website label in SupportUI, built the same way as the e-mail
 * listener. It highlights the label in blue with a hand cursor on hover and restores the
 * constructor-time colour on exit. A click opens SupportUI.s_corporateWebsite through
 * BrowserDisplay.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class CorporateWebsiteListener implements MouseListener
{
    SupportUI m_supportUI;
    Color color;
    ConnectionManager connHandler;

    public CorporateWebsiteListener(SupportUI supportUI)
    {
        m_supportUI = supportUI;
        color = m_supportUI.m_corporateWebsiteLabel.getForeground();
    }

    public void mousePressed(MouseEvent e)
    {}

    public void mouseReleased(MouseEvent e)
    {}

    public void mouseClicked(MouseEvent e)
    {
        String corporateWebsite;

        //Set the flag to denote that this was the JLabel clicked
        SupportUI.s_bCorporateFlag = true;
	// The static is read at click time, so the address current at that moment is used.
	corporateWebsite = SupportUI.s_corporateWebsite;

	try
	{
	    new BrowserDisplay(corporateWebsite);
        }
        catch(NomailerFoundException nmfe)
        {
            // BrowserDisplay's constructor can raise NomailerFoundException, and its message goes
            // straight to MessageHandler.
            MessageHandler.displayMessage(nmfe.getMessage());
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        m_supportUI.m_corporateWebsiteLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
	m_supportUI.m_corporateWebsiteLabel.setForeground(Color.blue);
    }

    public void mouseExited(MouseEvent e)
    {
	m_supportUI.m_corporateWebsiteLabel.setForeground(color);
	m_supportUI.m_corporateWebsiteLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
