/*
 * Builds the service panel for the service tab. When the terminal connection or a VPN is up and
 * MapHandler's exit-pointing flag is set, it reads the e-billing URL from the SIM, decodes it from
 * hex, adds a scheme prefix from the screen resources when none is present, and shows it as a
 * clickable label. If the primary PDP context and the VPN are both closed, the user is asked
 * whether to open a connection; Yes runs openConnection on a background thread and adds the label
 * afterwards on the event thread, so createUI can return the panel before the label exists. Every
 * other outcome adds a status label from the "Service" resource map to the same panel.
 */
package com.weldazo.util.ui;

import com.weldazo.cif.bo.SIMInfo;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ConnectionInfo;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.jdesktop.jdic.browser.WebBrowser;
import org.jdesktop.jdic.browser.WebBrowserEvent;
import org.jdesktop.jdic.browser.WebBrowserListener;

public class ServiceUI extends JFrame implements WebBrowserListener
	       
{
	/**
	 * Holds the text of the URL label; createUI sets it to either the decoded SIM URL or the
	 * not-available message before openIECanvas reads it.
	 */
	private String m_strUrl ="";
    private String l_strUrl ="";
	private String m_strIconName;
	private String m_strProviderName;
	/**
	 * Public static flag set to true just before the open-connection question is shown; nothing in
	 * this class resets it.
	 */
	public static boolean s_bServiceFlag = false;
	public static boolean serviceFlag = false;
	Color m_rc;
	public ServiceUI()
	{
				
	}
	Map m_mapping = null;
	private JPanel m_mainPanel = new JPanel();
	private static JTabbedPane m_jTabbedPane;
	private static int m_nwidth = 0;
	private static int m_nheight = 0;
	/**
	 * Public static, so each openIECanvas call replaces the label that other code sees with the
	 * newest one.
	 */
	public static JLabel urlLable;
	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	PepLookAndFeel lookAndFeel = new PepLookAndFeel();
	HexToString hex = new HexToString();
	ConnectionManager connHandler;
	/**
	 * Used only by openConnection, to save the activated icon state after a successful open.
	 */
	private ConnectionConfigurationManager connectionConfigurationManager =new ConnectionConfigurationManager();
	/**
     * This method creates the panel with the information
	 * read from the SIM and displays it in the UI.
     * @returns JPanel.
     */
	public JPanel createUI() throws FileNotFoundException
	{  
		// The panel is fixed at 610 by 260 and uses a null layout, so every label is placed only
		// by its setBounds coordinates.
		m_mainPanel.setPreferredSize(new Dimension(610,260));
		m_mainPanel.setMaximumSize(new Dimension(610,260));
		m_mainPanel.setMinimumSize(new Dimension(610,260));
		m_mainPanel.setBackground(Color.white);
		m_mainPanel.setBorder(new  RoundBorder(0,0,0,0,10));
		InterfaceManager interFace = InterfaceManager.getInstance();
		// A null simInfo leads to the not-available label instead of a SIM read.
		SIMInfo simInfo = interFace.getSIMInfo();				
		// The command for read address of the USIM
		String commandRead = "176";// B0
		String commandResponse = "192"; //C0
		JLabel urlstatus = new JLabel("");
		String iconPath = "com/weldazo/startup/resource/images/Info.gif";		
		Icon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));  
		String iconLength = null;
        String spNameLength = null;
        String eBillingLength = null;
		boolean utConnectionStatus = false;					
		Font t1 = ConstantClass.T1FONT;  
		// Screen texts come from the "Service" resource map; an empty map is only logged and
		// building continues.
		m_mapping = ScreenResourceManager.getScreenElements("Service");
		if(m_mapping.isEmpty())
		{			
			LogController.getLogController();
			LogController.addLogMsg("debug","info", 
					getClass().getName()+":"+"No map entries found");
		}	
		m_mainPanel.setLayout(null);
		// Content is built if either the terminal connection is available or the VPN is open; with
		// neither, UTdisconnect adds the connect-terminal label.
		utConnectionStatus = StartupManager.isConnectionAvailable();
		if(utConnectionStatus || ConnectionManager.isVPNOpen)   
		{		
			if(MapHandler.getIsExitPointingFlag())
        	{
        		if(simInfo != null)
				{
					// The e-billing value is a hexadecimal address string, parsed with radix 16
					// and passed to getUTResponse with the read command; for example "1A" gives
					// 26.
					String eBilling = simInfo.getEbillingURL();
					LogController.getLogController();
					LogController.addLogMsg("debug","info", 
							getClass().getName()+":"+"Value of the ebilling"+" "+eBilling);
					// Getting the int value of the ebilling
					int eBillinglocation = Integer.parseInt(eBilling,16);	
                // Reading the e-billing URL from the SIM
	        	UTResponse response = new UtilHandler().getUTResponse(eBillinglocation,commandRead,0,0,0);
		        // A null response and a response with errors both end in the not-available label.
		        if(response != null)
			    {
					if(!response.hasErrors())
			        {   
						String resUrl = (String)response.getResponse();
						resUrl = resUrl.trim();
						// The trimmed hexadecimal response is decoded into the URL text.
						m_strUrl = hex.hexToString(resUrl);
						System.out.println("ServiceUI.createUI() m_strURl is :"+m_strUrl);
						boolean startsWithHttp = m_strUrl.startsWith("http");
						if(!startsWithHttp)
						{
							startsWithHttp = m_strUrl.startsWith("HTTP");
						}
						boolean startsWithHttps = m_strUrl.startsWith("https");
						if(!startsWithHttps)
						{
							startsWithHttps = m_strUrl.startsWith("HTTPS");
						}
						if(!startsWithHttp && !startsWithHttps)

						{
							LogController.getLogController();
							LogController.addLogMsg("debug","info", 
									getClass().getName()+":"+"No http://,https,www found++++++++++ So attaching http");
							String http = (String)m_mapping.get("labelhttp");
							m_strUrl = http+m_strUrl;
						}
						LogController.getLogController();
						LogController.addLogMsg("debug","info", 
								getClass().getName()+":"+"m_strUrl is "+m_strUrl);
						ConnectionManager connHandler = ConnectionManager.newInstance();	
	        			// The question is asked only when neither the primary PDP context nor the
	        			// VPN is open.
	        			boolean isPDPOpen = connHandler.isPrimaryPDPContextOpen();
                        // To check whether the PDP connection is opened or not				
						if(!isPDPOpen && !ConnectionManager.isVPNOpen)
						{
							// To set the flag as true 
							s_bServiceFlag = true;
							// To set the Native Look & Feel
							lookAndFeel.setNativeLookAndFeel();									
							/** To get the option of whether to open the PDP or not**/	
							int option = JOptionPane.showConfirmDialog
							(LaunchPad.getLaunchPadFrame(),(String)m_mapping.get("openPDP"),(String)m_mapping.get("title1"),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,icon);   
							// The OS look and feel is restored right after the native-look dialog
							// closes, so the rest of the panel keeps the application look.
							lookandfeel.SetOSLook();		
							// Closing the dialog returns CLOSED_OPTION, which takes the same path as No.
							if(option == JOptionPane.YES_OPTION)
							{
							// createUI returns before the connection attempt ends. The URL label is
							// added afterwards, whether or not opening succeeded, because
							// openConnection handles its own exceptions.
							Thread openPDPThread = new Thread()
								{
									// Runs off the event thread, so the blocking openConnection
									// call does not freeze the UI.
									public void run()
									{
										// openConnection catches its exceptions and returns
										// normally, so the label is still added after a failed
										// open.
										openConnection();									
										// The label is added on the event thread
										SwingUtilities.invokeLater(new Runnable()
										{
											public void run()
											{
										// To call the openIECanvas function
										openIECanvas();
										// To update the main panel
										m_mainPanel.updateUI();
											}
										});
									}
								};	
							openPDPThread.start();			
							}	
							else
							{
								// Choosing No still shows the URL, without opening a connection.
								openIECanvas();                            
							}
						}
						else
						{
							// An open PDP context or VPN needs no question, so the URL is shown at
							// once.
							openIECanvas();
						}	
			        }
					else
					{  
						m_strUrl = (String)m_mapping.get("labelNotAvailabel");
					    urlstatus = new JLabel(m_strUrl);
						urlstatus.setFont(t1);
						// Status labels sit at x 260, to the right of the URL label at x 140.
						urlstatus.setBounds(260,90,500,50);
						m_mainPanel.add(urlstatus);			
					
					}
				}
				else
				{
					
					m_strUrl = (String)m_mapping.get("labelNotAvailabel");
					urlstatus = new JLabel(m_strUrl);
					urlstatus.setFont(t1);
					urlstatus.setBounds(260,90,500,50);
					m_mainPanel.add(urlstatus);	
				}
			}
		else
		{
			m_strUrl = (String)m_mapping.get("labelNotAvailabel");
			urlstatus = new JLabel(m_strUrl);
			urlstatus.setFont(t1);
			urlstatus.setBounds(260,90,500,50);
			m_mainPanel.add(urlstatus);		
		}
	}
        else
        {
            try
            {
                // With the exit-pointing flag clear, the check screen is started and the panel is
                // returned with no URL content.
                ExitPointingCheckScreen exitPointing = new ExitPointingCheckScreen();
                exitPointing.start();
            }
            catch(FileNotFoundException e)
            {
                MessageHandler.displayMessage("MMI_9001");
            }
        }
		}
		else
		{	
			UTdisconnect();
		}
		return m_mainPanel;
	}
	
	/**
	* Shows the service URL as a clickable label
	*/
	private void openIECanvas()
	{
	   WebBrowser browserPanel = null;
	   String INV_URL = "InvalidURL";
	   
	   // The listener receives the URL as it is at this call.
	   urlLable = new JLabel(m_strUrl);
	   Font t1 = new Font("Tahoma",Font.PLAIN,18);  
	   urlLable.setFont(t1);
	   urlLable.setBounds(140,90,500,50);
	   m_mainPanel.add(urlLable);
	   urlLable.addMouseListener(new URLListener(m_strUrl));
}
	
	// To add the component and updating the controlpannel
	private void displayNotAvailable()
	{
		// Places the open-data-connection text at the same position as UTdisconnect's label.
		JLabel utstatus = new JLabel((String)m_mapping.get("Opendataconnection"));
		Font t1 = ConstantClass.T1FONT;
		utstatus.setFont(t1);
		utstatus.setBounds(90,90,500,50);
		m_mainPanel.add(utstatus);
	}
	
	// To add the component and updating the controlpannel
	public void UTdisconnect()
	{
		// Only adds the connect-terminal label to the panel; it does not revalidate or repaint the
		// panel.
		JLabel utstatus = new JLabel((String)m_mapping.get("ConnectUT"));
		Font t1 = ConstantClass.T1FONT;
		utstatus.setFont(t1);
		utstatus.setBounds(90,90,500,50);
		m_mainPanel.add(utstatus);
	}
	/**
	 * Method to open the connection
	 * @return void
	 */
	public void openConnection()
	{	
		try
	 	{	
			LaunchTab launchTab = LaunchTab.getLaunchTab();			
			// Reads the connection settings stored under key 1; with none, CNM_0567 is shown and
			// the method returns, and the finally block still clears the heartbeat flag.
			ConnectionInfo uiInfo = LaunchTab.getUIInfo(new Integer(1));
			if(uiInfo == null)
			{				
				MessageHandler.displayMessage("CNM_0567");
				return;
			}
			// The flag is set before opening and cleared once openConnection returns or throws.
			ConstantClass.HeartBeat_Check_for_JDUN = true;
			// Blocks until ConnectionManager reports whether the connection opened.
			boolean connSuccess = ConnectionManager.newInstance().openConnection(uiInfo);
		    if(connSuccess)
		 	{	
				// Matches the key 1 used for getUIInfo.
				final int connID = 1;
				ConstantClass.HeartBeat_Check_for_JDUN = false;
				// On success the launch tab is notified, the PDP status stop flag is cleared, and
				// the activated icon state is saved.
				launchTab.notifyConnectionOpened(connID);
				DisplayPDPStatus.setStopFlag(false);
				uiInfo.setIconActivated(true);				
				connectionConfigurationManager.saveIconStatus(uiInfo);
			}
			else
			{
				ConstantClass.HeartBeat_Check_for_JDUN = false;
			}		
	 	}		
	 	catch(UTStateFatalException e)
	 	{
	 		// Each catch shows a fixed message code for its exception type and clears the PDP
	 		// status stop flag.
	 		String errCode = e.getMessage();
	 		MessageHandler.displayMessage("MMI_9011");
	 		DisplayPDPStatus.setStopFlag(false);
	 	}
	 	
	 	catch(TimeOutException e)
	 	{
	 		String errCode = e.getMessage();
	 		MessageHandler.displayMessage("MMI_9012");
	 		DisplayPDPStatus.setStopFlag(false);
	 	}
	 	catch(ConnectionException e)
	 	{
	 		String errCode = e.getMessage();
	 		MessageHandler.displayMessage("MMI_9004");
	 		DisplayPDPStatus.setStopFlag(false);
	 	}
	 	catch(BusinessException e)
	 	{
	 		String errCode = e.getMessage();
	 		// For BusinessException the exception message itself is used as the message code.
	 		MessageHandler.displayMessage(errCode);
	 		DisplayPDPStatus.setStopFlag(false);
	 	}
	 	finally
	 	{
	 		// Runs on success, failure, early return and unchecked exceptions, so the heartbeat
	 		// flag never stays set after this method.
	 		ConstantClass.HeartBeat_Check_for_JDUN = false;
	 	}
	}
	
	/**
	 * This and the following listener callbacks are empty, so browser events have no effect.
	 */
	public void statusChange (String text)
	{	
	}
	
	public void titleChange (String title)
	{	
	}
	
	public void enableBack (boolean value)
	{	
	}
	
	public void enableForward (boolean value)
	{	
	}
	
	public void securityChange (boolean value,int type)
	{
	} 
	
	public void loadingSite (String site)
	{
	}
	
	public void loadedSite (String site)
	{
	}
	public void documentCompleted(WebBrowserEvent event) 
	{
	}
	public void downloadCompleted(WebBrowserEvent event) 
	{
	}
	public void downloadError(WebBrowserEvent event) 
	{
	}	
	public void downloadProgress(WebBrowserEvent event)
	{
	}
	public void downloadStarted(WebBrowserEvent event)
	{
	}
	public void statusTextChange(WebBrowserEvent event) 
	{
	}
	public void titleChange(WebBrowserEvent event)
	{
	}
	public void initializationCompleted(WebBrowserEvent event) 
	{
	}
}
