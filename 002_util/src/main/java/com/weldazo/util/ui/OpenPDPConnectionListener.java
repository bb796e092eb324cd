/*
 * Handles the Yes and No buttons of OpenPDPConnectionMessageUI, which passes one instance to both
 * buttons. Which website or mail address to act on comes from flags on the SupportUI, which a link
 * listener sets before it shows the dialog; NetworkWebsiteListener, for example, sets the network
 * flag. On Yes, each set flag is cleared and a new thread opens the connection through
 * UtilServiceManager, then shows the site or sends the mail. On No, the same action runs at once
 * on the calling thread without opening a connection. The dialog is disposed at the end of
 * actionPerformed whichever button was pressed.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenPDPConnectionListener implements ActionListener
{
   /**
    * These are the action command strings that OpenPDPConnectionMessageUI gives its buttons.
    * actionPerformed compares them by reference, so the buttons must hold these very objects, and
    * reassigning either field after the dialog is built leaves its button matching no branch.
    */
   public static String m_yesJButton="yes";
   public static String m_noJButton="no";
   /**
    * Looked up afresh on each press and read later by the connection threads.
    */
   private UtilServiceManager m_objUtilServiceManager;
   /**
    * The dialog that owns the buttons; every branch disposes it, and it is disposed again at the
    * end.
    */
   private OpenPDPConnectionMessageUI m_pdpConn;
   Thread t;
   ConnectionManager connHandler   = ConnectionManager.newInstance();
   /**
    * This field is package-visible and is never set in this class. It must be assigned before any
    * button press, because actionPerformed reads it in its first lines.
    */
   SupportUI m_SupportUI;
   /**
    * Keeps the dialog so the handlers can dispose it; the SupportUI must still be assigned
    * separately.
    */
   public OpenPDPConnectionListener(OpenPDPConnectionMessageUI messageUI)
   {
      System.out.println("Open pdp connection UI constructor called");
      m_pdpConn=messageUI;
   }
   public void actionPerformed(ActionEvent evt)
   {
      m_objUtilServiceManager=UtilServiceManager.getUtilServiceManagerInstance();
      // The five targets are read into final locals before any flag is cleared, so the anonymous
      // threads capture the values current at the press.
      final String corporateWebSite=m_SupportUI.getCorporateWebsite();
      final String supportWebSite=m_SupportUI.getSupportWebsite();
      final String networkWebSite=m_SupportUI.getNetworkWebsite();
      final String corporateEmail=m_SupportUI.getCorporateEmail();
      final String supportEmail=m_SupportUI.getSupportEmail();
      String command = evt.getActionCommand();
      // This is an identity comparison. A command equal in text but held in a different String
      // object matches neither branch, and the press then only disposes the dialog.
      if(command==OpenPDPConnectionListener.m_yesJButton)
      {
         // The flags are tested one after another, not as alternatives. If more than one is set,
         // each starts its own thread, and each thread calls openConnection.
         if( m_SupportUI.getCorporateFlag() )
         {
            // The flag is cleared before the thread starts, so a later dialog does not act on this
            // target again unless a link sets the flag anew.
            m_SupportUI.setCorporateFlag( false );
            m_pdpConn.dispose();
            // openConnection and the browser call run on a new thread, so actionPerformed returns
            // without waiting for the connection. The browser opens only after openConnection
            // returns.
            Thread openPDPConnThread = new Thread()
            {
               public void run()
               {
                  m_objUtilServiceManager.openConnection();/*************************************
                                                            *Opens the connection and
                                                            *then opens the requested website
                                                            * in a browser
                                                            **************************************/
                  try
                  {
                     DisplayWebPage.BrowserDisplay(corporateWebSite);
                  }
                  catch(NomailerFoundException nmfe)
                  {
                     // A NomailerFoundException is reported by showing its message text.
                     com.weldazo.commonlib.MessageHandler.getMessageHandler();
                     com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
                  }
               }
            };
            openPDPConnThread.start();
         }
         if( m_SupportUI.getNetworkFlag() )
         {
            m_SupportUI.setNetworkFlag( false );
            m_pdpConn.dispose();
            Thread openPDPConnThread = new Thread()
            {
               public void run()
               {
                  m_objUtilServiceManager.openConnection();/*************************************
                                                            *Opens the connection and
                                                            *then opens the requested website
                                                            * in a browser
                                                            **************************************/
                  try
                  {
                     DisplayWebPage.BrowserDisplay(networkWebSite);
                  }
                  catch(NomailerFoundException nmfe)
                  {
                     com.weldazo.commonlib.MessageHandler.getMessageHandler();
                     com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
                  }
               }
            };
            openPDPConnThread.start();
         }
         if( m_SupportUI.getSupportFlag() )
         {
            System.out.println("Inside the Website if loop*******");
            m_SupportUI.setSupportFlag( false );
            m_pdpConn.dispose();
            Thread openPDPConnThread = new Thread()
            {
               public void run()
               {
                  m_objUtilServiceManager.openConnection();/*************************************
                                                            *Opens the connection and
                                                            *then opens the requested website
                                                            * in a browser
                                                            **************************************/
                  try
                  {
                     DisplayWebPage.BrowserDisplay(supportWebSite);
                  }
                  catch(NomailerFoundException nmfe)
                  {
                     com.weldazo.commonlib.MessageHandler.getMessageHandler();
                     com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
                  }
               }
            };
            openPDPConnThread.start();
         }
         if( m_SupportUI.getCorporateEmailFlag() )
         {
            m_SupportUI.setCorporateEmailFlag( false );
            m_pdpConn.dispose();
            Thread openPDPConnThread = new Thread()
            {
               public void run()
               {
                  m_objUtilServiceManager.openConnection();/*************************************
                                                            *Opens the connection and
                                                            *then sends the mail
                                                            **************************************/
                  try
                  {
                     // Follows the same pattern as the website branches, but passes the address to
                     // Mailer.sendMail.
                     Mailer.sendMail(corporateEmail);
                  }
                  catch(NomailerFoundException nmfe)
                  {
                     com.weldazo.commonlib.MessageHandler.getMessageHandler();
                     com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
                  }
               }
            };
            openPDPConnThread.start();
         }
         if( m_SupportUI.getSupportEmailFlag() )
         {
            m_SupportUI.setSupportEmailFlag( false );
            System.out.println("Inside the SupportEmail If loop");
            m_pdpConn.dispose();
            connHandler = ConnectionManager.newInstance();
            Thread openPDPConnThread = new Thread()
            {
               public void run()
               {
                  m_objUtilServiceManager.openConnection();/*************************************
                                                            *Opens the connection and
                                                            *then sends the mail
                                                            **************************************/
                  try
                  {
                     Mailer.sendMail(supportEmail);
                  }
                  catch(NomailerFoundException nmfe)
                  {
                     com.weldazo.commonlib.MessageHandler.getMessageHandler();
                     com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
                  }
               }
            };
            openPDPConnThread.start();
         }

         // Disposes the dialog even when no flag was set, so a Yes press always closes it.
         m_pdpConn.dispose();
      }
      else if(command==OpenPDPConnectionListener.m_noJButton)
      {
         // The No path works on the calling thread: the site or mail opens straight away with no
         // connection attempt. The order is support, corporate, network, then the two mail
         // targets.
         if( m_SupportUI.getSupportFlag() )
         {
            m_SupportUI.setSupportFlag( false );
            m_pdpConn.dispose();
            try
            {
               DisplayWebPage.BrowserDisplay(supportWebSite);
            }
            catch(NomailerFoundException nmfe)
            {
               com.weldazo.commonlib.MessageHandler.getMessageHandler();
               com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
            }
         }
         if( m_SupportUI.getCorporateFlag() )
         {
            m_SupportUI.setCorporateFlag(false);
            m_pdpConn.dispose();
            try
            {
               DisplayWebPage.BrowserDisplay(corporateWebSite);
            }
            catch(NomailerFoundException nmfe)
            {
               com.weldazo.commonlib.MessageHandler.getMessageHandler();
               com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
            }
         }
         if( m_SupportUI.getNetworkFlag() )
         {
            m_SupportUI.setNetworkFlag(false);
            m_pdpConn.dispose();
            try
            {
               DisplayWebPage.BrowserDisplay(networkWebSite);
            }
            catch(NomailerFoundException nmfe)
            {
               com.weldazo.commonlib.MessageHandler.getMessageHandler();
               com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
            }
         }
         // The service flag is a static field on ServiceUI; this branch only clears it and closes
         // the dialog, and opens nothing.
         if(ServiceUI.s_bServiceFlag )
         {
            ServiceUI.s_bServiceFlag = false;
              m_pdpConn.dispose();
         }
         if(m_SupportUI.getCorporateEmailFlag() )
         {
            m_SupportUI.setCorporateEmailFlag( false );
            m_pdpConn.dispose();
            try
            {
               Mailer.sendMail(corporateEmail);
            }
            catch(NomailerFoundException nmfe)
            {
               com.weldazo.commonlib.MessageHandler.getMessageHandler();
               com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
            }
         }
         if( m_SupportUI.getSupportEmailFlag() )
         {
            m_SupportUI.setSupportEmailFlag( false );
            m_pdpConn.dispose();
            try
            {
               Mailer.sendMail(supportEmail);
            }
            catch(NomailerFoundException nmfe)
            {
               com.weldazo.commonlib.MessageHandler.getMessageHandler();
               com.weldazo.commonlib.MessageHandler.displayMessage(nmfe.getMessage());
            }
         }
      }
      // Runs for Yes, No and an unmatched command alike. A Yes or No branch may already have
      // disposed the dialog, and disposing it again has no further effect.
      m_pdpConn.dispose();
   }
}
