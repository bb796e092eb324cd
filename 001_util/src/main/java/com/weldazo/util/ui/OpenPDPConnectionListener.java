/*
 * Handles the Yes and No buttons of the PDP connection prompt that appears when a SupportUI link
 * is clicked while the primary PDP context is closed. Static flags on SupportUI carry which link
 * was clicked; they are raised before the prompt opens, for example by NetworkWebsiteListener, and
 * each handler clears the flag it acts on. Yes closes the prompt and starts a thread that opens
 * PDP connection 1 through openConnection, then launches the browser or mailer for the chosen
 * target. No closes the prompt and launches the target at once without opening a connection.
 */
package com.weldazo.util.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  The class which handles actionperformed listener
 *  for the Yes and No objects 
 */
public class OpenPDPConnectionListener implements ActionListener
{
    /**
     * These are the action commands the prompt's buttons are expected to carry. actionPerformed
     * compares the event's command against them to pick the Yes or No branch; any other command
     * only closes the prompt.
     */
    public static String m_yesJButton = "yes";
    public static String m_noJButton = "no";
    
    private OpenPDPConnectionMessageUI m_pdpConn;
    Thread t;
    ConnectionManager connHandler = ConnectionManager.newInstance();
    private ConnectionConfigurationManager configurationManager = new ConnectionConfigurationManager();
    BrowserDisplay browser = new BrowserDisplay();
    /**
     * The Constructor for this class
     */
    public OpenPDPConnectionListener(OpenPDPConnectionMessageUI messageUI)
    {
	LogController.getLogController(); 
	LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Open pdp connection UI constructor called");
	m_pdpConn = messageUI;
    }
    /**
     * Carries out the actions for the Yes and No objects
     */
    public void actionPerformed(ActionEvent evt)
    {
	// The targets are copied into locals at entry so the anonymous threads below can capture them.
	// Each thread uses the value read here even if the static changes before the thread runs.
	String corporateWebSite = SupportUI.s_corporateWebsite;
	String supportWebSite = SupportUI.s_supportWebsite;
	String networkWebSite = SupportUI.s_networkWebsite;
	String corporateEmail = SupportUI.s_corporateEmail;
	String supportEmail = SupportUI.s_supportEmail;
	
	String command = evt.getActionCommand();
	//handles yes button
        if(command == m_yesJButton)
	{
	    // Flags are tested one after another, not as else-if. If more than one is raised, each
	    // gets its own dispose and its own worker thread, and each thread opens connection 1
	    // before launching its target.
	    if(SupportUI.s_bCorporateFlag)
	    {
		SupportUI.s_bCorporateFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		
		/* Start the Process for opening the connection */
		Thread openPDPConnThread = new Thread()
		{
		    // This runs on the new thread, so the button handler returns without waiting for the
		    // connection. The browser starts after openConnection returns, whether the open
		    // succeeded, returned false or raised an error it handled.
		    public void run()
		    {
			openConnection();
		      
                        try
                        {
			    new BrowserDisplay(corporateWebSite); 
                        }
                        catch(NomailerFoundException nmfe)
                        {
                            MessageHandler.displayMessage(nmfe.getMessage());
                        }
		    }
		};
		openPDPConnThread.start();
	    }
	    if(SupportUI.s_bNetworkFlag)
	    {
		SupportUI.s_bNetworkFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		
		/* Start the Process for opening the connection */
		Thread openPDPConnThread = new Thread()
		{
		    public void run()
		    {
                        openConnection();
                      
                        try
                        {
                            new BrowserDisplay(networkWebSite);
                        }
                        catch(NomailerFoundException nmfe)
                        {
                            MessageHandler.displayMessage(nmfe.getMessage());
                        }
		    }
		};
		openPDPConnThread.start();
	    }
	    // The support website follows the same clear, dispose, open-then-launch sequence as the
	    // two website cases above.
	    if(SupportUI.s_bSupportFlag)
	    {
		LogController.getLogController(); 
    		LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Inside the Website if loop*******");
		SupportUI.s_bSupportFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
			
		/* Start the Process for opening the connection */
		Thread openPDPConnThread = new Thread()
		{   
		    public void run()
		    {
			openConnection();
			
                        try
                        {
			    new BrowserDisplay(supportWebSite);
                        }
                        catch(NomailerFoundException nmfe)
                        {
                            MessageHandler.displayMessage(nmfe.getMessage());
                        }
		    }
		};
		openPDPConnThread.start();
	    }
            // The e-mail targets follow the same pattern but pass the address to Mailer instead of
            // BrowserDisplay.
            if(SupportUI.s_bCorporateEmailFlag)
	    {
		SupportUI.s_bCorporateEmailFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();

		/* Start the Process for opening the connection */
		Thread openPDPConnThread = new Thread()
		{
		    public void run()
		    {
			openConnection();

			try
                        {
                            Mailer.sendMail(corporateEmail);
                        }
                        catch(NomailerFoundException nmfe)
                        {
			    MessageHandler.displayMessage(nmfe.getMessage());
                        }
		    }
		};
		openPDPConnThread.start();
            }
	    if(SupportUI.s_bSupportEmailFlag)
	    {
		SupportUI.s_bSupportEmailFlag = false;
		LogController.getLogController(); 
    		LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Inside the SupportEmail If loop");
		/* Close the Warning message */
		m_pdpConn.dispose();

		connHandler = ConnectionManager.newInstance();
		
		/* Start the Process for opening the connection */
		Thread openPDPConnThread = new Thread()
		{
		    public void run()
		    {
			openConnection();
			
			try
                        {
                            Mailer.sendMail(supportEmail);
                        }
		        catch(NomailerFoundException nmfe)
                        {
			    MessageHandler.displayMessage(nmfe.getMessage());			
                        }
		    }
		};
		openPDPConnThread.start();
            }
	    /* Close the Warning message */
	    m_pdpConn.dispose();
	}
	//handles No Button
	else if(command == m_noJButton)
	{
	    // No opens no connection: each raised target is launched directly on the calling thread.
	    // Flags are checked in this order: support, corporate, network, service, corporate e-mail,
	    // then support e-mail.
	    if(SupportUI.s_bSupportFlag)
	    {
		SupportUI.s_bSupportFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		try
		{                  
		    new BrowserDisplay(supportWebSite);
                }
                catch(NomailerFoundException nmfe)
                {
                    MessageHandler.displayMessage(nmfe.getMessage());
                }
	    }
	    if(SupportUI.s_bCorporateFlag)
	    {
		SupportUI.s_bCorporateFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		try
		{
		    new BrowserDisplay(corporateWebSite);
		}
		catch(NomailerFoundException nmfe)
                {
                    MessageHandler.displayMessage(nmfe.getMessage());
                }
	    }
	    if(SupportUI.s_bNetworkFlag)
	    {
		SupportUI.s_bNetworkFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		try
		{
		    new BrowserDisplay(networkWebSite);
                }
                catch(NomailerFoundException nmfe)
                {
                    MessageHandler.displayMessage(nmfe.getMessage());
                }
            }
	    // For the ServiceUI flag, the handler only clears the flag and closes the prompt; nothing
	    // is launched.
	    if(ServiceUI.s_bServiceFlag)
	    {
		ServiceUI.s_bServiceFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
	    }
	    if(SupportUI.s_bCorporateEmailFlag)
            {
		SupportUI.s_bCorporateEmailFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		try
		{
		    Mailer.sendMail(corporateEmail);
		}
		catch(NomailerFoundException nmfe)
                {
                    MessageHandler.displayMessage(nmfe.getMessage());
                }
	    }
	    if(SupportUI.s_bSupportEmailFlag)
            {
		SupportUI.s_bSupportEmailFlag = false;
		/* Close the Warning message */
		m_pdpConn.dispose();
		try
		{
		    Mailer.sendMail(supportEmail);
		}
		catch(NomailerFoundException nmfe)
                {
                    MessageHandler.displayMessage(nmfe.getMessage());
                }
	    }
	}
	// This line is reached for every command, including one that matches neither button, so the
	// prompt closes even when no flag was raised.
	m_pdpConn.dispose();
    }
    /**
     * Opens the PDP connection with ID 1 and records its icon status
     * when it succeeds
     */
    public void openConnection()
    {
	try 
	{
	    LaunchTab launchTab = LaunchTab.getLaunchTab();
	    
            ConnectionInfo uiInfo = LaunchTab.getUIInfo(new Integer(1)); // info of the connection with ID 1
			
	    // Without UI info for connection 1 nothing is attempted: CNM_0567 is shown and the method
	    // returns before the heartbeat flag is raised, and the finally block still leaves the flag
	    // lowered.
	    if(uiInfo==null)
	    {
		MessageHandler.displayMessage("CNM_0567");
		return;
	    }
	    
	    // The heartbeat flag is raised around the open call and lowered again once the call
	    // returns or throws.
	    ConstantClass.HeartBeat_Check_for_JDUN = true;
			
	    // A false result is an ordinary failure and only lowers the flag; errors arrive instead as
	    // the exceptions caught below.
	    boolean connSuccess = ConnectionManager.newInstance().openConnection(uiInfo);
	    if(connSuccess)
	    {
		int connID = 1;
				
		ConstantClass.HeartBeat_Check_for_JDUN = false;
		// On success, the launch tab is told that connection 1 opened and the PDP status stop flag
		// is cleared. The connection's icon is then marked active and saved through the
		// configuration manager.
		launchTab.notifyConnectionOpened(connID);
		DisplayPDPStatus.setStopFlag(false);
				
		uiInfo.setIconActivated(true);				
		configurationManager.saveIconStatus(uiInfo);
	    }
	    else
	    {
		ConstantClass.HeartBeat_Check_for_JDUN = false;
	    }
	}
	catch(UTStateFatalException utfe) 
	{
	    String err_key = utfe.getMessage();

	    // Each known failure shows its own message key and then clears the PDP status stop flag,
	    // just as the success path does.
	    MessageHandler.displayMessage("MMI_9011");

            DisplayPDPStatus.setStopFlag(false);
	}
	catch(TimeOutException tem) 
	{
	    String err_key = tem.getMessage();

	    MessageHandler.displayMessage("MMI_9012");
					
            DisplayPDPStatus.setStopFlag(false);
	}
	catch(ConnectionException coe) 
	{
	    String err_key = coe.getMessage();

	    MessageHandler.displayMessage("MMI_9004");
					
	    DisplayPDPStatus.setStopFlag(false);
	}
	catch(BusinessException ex)
	{
	    String errCode = ex.getMessage();
	    // The exception's own message is used directly as the message key for MessageHandler.
	    MessageHandler.displayMessage(errCode);
					
	    DisplayPDPStatus.setStopFlag(false);
	}
	finally
	{
	    ConstantClass.HeartBeat_Check_for_JDUN = false;
	}
    }
}
