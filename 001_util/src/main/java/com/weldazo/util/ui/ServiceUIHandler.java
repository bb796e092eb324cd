package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.service.UsageCounterHandler;

import java.io.FileNotFoundException;

import javax.swing.JPanel;

/*! \class ServiceUIHandler
	\brief This class displays the Service screen
*/
public class ServiceUIHandler  implements ComponentUIHandler
{
	/**
	 * This is set only by createCompUI. The notify methods use it directly, so createCompUI must
	 * have run first.
	 */
	JPanel s_MainPanel;	
	JPanel servicePanel;
	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	
	public ServiceUIHandler()
	{
	}

	/**
	*	This method displays the Service UI
	*/
	public void createCompUI(JPanel controlPanel, boolean bUTConnected)
	{
		s_MainPanel = controlPanel;
		try
		{
			lookandfeel.SetOSLook();
			// When the service tab is opened, disable the I-meter unsolicited messages
			if(StartupManager.s_stbConnectionAvailable && (ConstantClass.Check_IMETER_unsolic))
			{

				// I-meter unsolicited messages are switched off for both PS and CS, but only when
				// the connection is available and the flag is set.
				UsageCounterHandler usageHandler = new UsageCounterHandler();
				usageHandler.disableIMETERUnsolic("PS");
                usageHandler.disableIMETERUnsolic("CS");

			}
			ServiceUI service = new ServiceUI(); 
			// To set the sleep for display message
			try 
			{
				// This delays building the panel by one second on the calling thread. An
				// interruption only prints the trace, and building continues.
				Thread.sleep(1000);
			}
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
			// To get the servicePanel object	
			servicePanel = service.createUI();
	
			// To add the service panel to the control Panel.
			s_MainPanel.add(servicePanel);
	
			// Unlike the notify methods, this path adds the panel without removeAll, so existing
			// children stay.
			s_MainPanel.revalidate();
			s_MainPanel.repaint();
		
		
		}catch(FileNotFoundException fe)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	*	This method is called when Connection is open
	*/
	public void notifyUTConnect()
	{
		try
		{
			lookandfeel.SetOSLook();
			ServiceUI service = new ServiceUI(); 
			servicePanel = service.createUI();		
			// The old content is removed only after the new panel is built, so a
			// FileNotFoundException leaves the previous screen in place.
			s_MainPanel.removeAll();
			s_MainPanel.add(servicePanel);	
			s_MainPanel.revalidate();
			s_MainPanel.repaint();
		}catch(FileNotFoundException fe)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	*	This method is called when Connection is close
	*/
	public void notifyUTDisconnect()
	{
		try
		{
			lookandfeel.SetOSLook();
			ConnectionManager cnhHandler = ConnectionManager.newInstance();
			// All connections are marked closed before the panel is rebuilt, so createUI runs
			// afterwards.
			cnhHandler.notifyAllConnectionsClosed();
			ServiceUI service = new ServiceUI(); 
			servicePanel = service.createUI();		
			s_MainPanel.removeAll();
			s_MainPanel.add(servicePanel);	
			s_MainPanel.revalidate();
			s_MainPanel.repaint();
		}catch(FileNotFoundException fe)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	 * 
	 * This method is used for UI restarted
	 */
	public void setUTRestarted(boolean bUTRestarted)
	{
		
	}
	/**
	 * This method is used to notify VPN is opened
	 */
	
	public void notifyVPNActivated()
	{
		
	}
	
	/**
	 * This method is used to notify VPN is closed
	 */
	public void notifyVPNDeactivated()
	{
		try
		{
			lookandfeel.SetOSLook();
			
			ServiceUI service = new ServiceUI(); 
			servicePanel = service.createUI();		
			s_MainPanel.removeAll();
			s_MainPanel.add(servicePanel);	
			s_MainPanel.revalidate();
			s_MainPanel.repaint();
		}catch(FileNotFoundException fe)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
	}
}
