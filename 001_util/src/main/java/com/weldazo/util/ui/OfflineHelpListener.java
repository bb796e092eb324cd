/*
 * Mouse listener for the network help label in SupportUI. Hovering highlights the label in blue
 * with a hand cursor and restores its entry-time colour on exit. A click only writes a debug log
 * entry.
 */
package com.weldazo.util.ui;

import com.weldazo.log.service.LogController;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class OfflineHelpListener implements MouseListener 
{
    SupportUI m_supportUI;
    Color color;
    
    public OfflineHelpListener(SupportUI supportUI)
    {
	m_supportUI = supportUI;
    }
    public void mousePressed(MouseEvent e)
    {}
    public void mouseReleased(MouseEvent e)
    {}

    public void mouseClicked(MouseEvent e) 
    {
	Color color = null;
	
	LogController.getLogController(); 
	LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Help need to be provided by Jordan");
    }

    public void mouseEntered(MouseEvent e)
    {
	// Saved in the field for mouseExited to restore; the local declared in mouseClicked is a
	// separate variable.
	color = m_supportUI.m_networkHelp.getForeground();
	m_supportUI.m_networkHelp.setCursor(new Cursor(Cursor.HAND_CURSOR));
	m_supportUI.m_networkHelp.setForeground(Color.blue);
    }
	
    public void mouseExited(MouseEvent e)
    {
	m_supportUI.m_networkHelp.setForeground(color);
	m_supportUI.m_networkHelp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
