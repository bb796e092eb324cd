package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;

/**
 * Handles hover styling and clicks on the network website link of a SupportUI.
 */
public class NetworkWebsiteListener  implements MouseListener
{

   private SupportUI m_supportUI;

   Color color;
   ConnectionManager connHandler;
   boolean bConnectionStatus = true;

   /**
    * This constructor stores the support UI whose network website link
    * this listener handles.
    */
   public NetworkWebsiteListener(SupportUI supportUI)
   {
      this.m_supportUI     = supportUI;
   }

   public void mousePressed(MouseEvent e){}
   public void mouseReleased(MouseEvent e){}

   /**
    * This method is used when a user clicks the mouse on the NETWORK WEBSITE
    * link. If the device is not registered, the exit pointing check screen is shown.
    * Otherwise the method checks whether a primary pdp context is open. If it is,
    * the browser display shows the requested website; if not, the user is asked
    * whether to open a pdp connection. If the screen resources are not found,
    * message MMI_9001 is displayed.
    */


   public void  mouseClicked(MouseEvent e)
   {
      String networkWebsite             = m_supportUI.getNetworkWebsite();
      connHandler                = ConnectionManager.newInstance();
      /* Check for a primary pdp context*/
      boolean isPDPOpen = connHandler.isPrimaryPDPContextOpen();
      // The connection state is queried above but used only for a registered device. Otherwise the
      // exit pointing screen is shown.
      if(GPSManager.getManager().isRegistered())
      {
        if (!isPDPOpen)
        {
          try
          {
            // This flag tells OpenPDPConnectionListener which link raised its dialog, and that
            // listener clears it when it acts. It is set only when that dialog is shown.
            m_supportUI.setNetworkFlag(true);

            // The dialog is not modal, so this method returns while the user decides. Its listener
            // then opens the page.
            OpenPDPConnectionMessageUI openConn = new OpenPDPConnectionMessageUI();


            openConn.start();/******************************************
                                     //displays OpenPDPConnectionMessage
                                    *******************************************/
          }
          catch(FileNotFoundException t)
          {
             com.weldazo.commonlib.MessageHandler.getMessageHandler();
             com.weldazo.commonlib.MessageHandler.displayMessage("MMI_9001");
          }

        }
        else
        {
          try
          {

            DisplayWebPage.BrowserDisplay(networkWebsite);
          }
          catch(NomailerFoundException nmfe)
          {
             com.weldazo.commonlib.MessageHandler.getMessageHandler();
             com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
          }

        }
      }
      else
      {
         try
         {
        	ExitPointingCheckScreen exitPointing=new ExitPointingCheckScreen();
        	exitPointing.start();
         }
         catch(FileNotFoundException r)
         {
            com.weldazo.commonlib.MessageHandler.getMessageHandler();
            com.weldazo.commonlib.MessageHandler.displayMessage("MMI_9001");
         }
       }
   }

   public void  mouseEntered(MouseEvent e)
   {
      // The colour saved here is put back by mouseExited.
      color = m_supportUI.getNetworkWebsiteLabel().getForeground();
      m_supportUI.getNetworkWebsiteLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
      m_supportUI.getNetworkWebsiteLabel().setForeground(Color.blue);
   }

   public void  mouseExited(MouseEvent e)
   {
       m_supportUI.getNetworkWebsiteLabel().setForeground(color);
       m_supportUI.getNetworkWebsiteLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }
}
