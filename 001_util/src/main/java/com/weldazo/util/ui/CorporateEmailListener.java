/*
 * Mouse listener for the corporate e-mail label in SupportUI. Hovering turns the label blue and
 * shows a hand cursor, and leaving restores the colour the label had when the listener was built.
 * A click hands the shared SupportUI.s_corporateEmail address to Mailer and shows the exception's
 * message if no mailer is found.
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

public class CorporateEmailListener implements MouseListener
{
    SupportUI m_supportUI;
    Color color;
    ConnectionManager connHandler;

    public CorporateEmailListener(SupportUI supportUI)
    {
        m_supportUI = supportUI;
        // The colour is captured once here, so a colour given to the label later is overwritten on
        // the next mouse exit.
        color = m_supportUI.m_corporateEmailLabel.getForeground();
    }

    public void mousePressed(MouseEvent e)
    {}

    public void mouseReleased(MouseEvent e)
    {}

    public void mouseClicked(MouseEvent e)
    {
        String corporateEmail ;

         //Set the flag to denote that this was the JLabel clicked
        SupportUI.s_bCorporateFlag = true;

        try
        {
            // The address is read from the shared static at click time, not fixed when the
            // listener was built.
            corporateEmail = SupportUI.s_corporateEmail;

            Mailer.sendMail(corporateEmail);
        }
        catch(NomailerFoundException nmfe)
        {
            MessageHandler.displayMessage(nmfe.getMessage());
        }
    }

    public void mouseEntered(MouseEvent e)
    {
	m_supportUI.m_corporateEmailLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
	m_supportUI.m_corporateEmailLabel.setForeground(Color.blue);
    }

    public void mouseExited(MouseEvent e)
    {
	m_supportUI.m_corporateEmailLabel.setForeground(color);
	m_supportUI.m_corporateEmailLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
