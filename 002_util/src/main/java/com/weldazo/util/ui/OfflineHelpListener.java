/*
 * Drives the help label of a SupportUI as a link: hovering turns it blue with a hand cursor,
 * leaving restores the earlier colour and default cursor, and a click only writes a line to
 * standard output.
 */
package com.weldazo.util.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class OfflineHelpListener implements MouseListener{
   
   
   private SupportUI m_supportUI;
   
   
   /**
    * The foreground colour saved on mouse entry, so that mouse exit can put it back.
    */
   Color color;
   
   /**
    * This constructor stores the support UI whose help link this listener handles.
    */
   public OfflineHelpListener(SupportUI supportUI)
   {
      this.m_supportUI     = supportUI;
   }
   
   public void mousePressed(MouseEvent e){}
   public void mouseReleased(MouseEvent e){}
   
   
   public void  mouseClicked(MouseEvent e)
   {
      System.out.println("Help need to be provided by Marlon"); 
   }
   
   public void  mouseEntered(MouseEvent e)
   {
      color = m_supportUI.getNetworkHelp().getForeground();
      m_supportUI.getNetworkHelp().setCursor(new Cursor(Cursor.HAND_CURSOR));
      m_supportUI.getNetworkHelp().setForeground(Color.blue);			
   }
   
   public void  mouseExited(MouseEvent e)
   {
       m_supportUI.getNetworkHelp().setForeground(color);
       m_supportUI.getNetworkHelp().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }
}
