package com.weldazo.util.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.nativeresource.MMIBrowser;
import com.weldazo.nativeresource.NativeResourceManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jdesktop.jdic.browser.WebBrowser;

/**
 * Builds the support screen panel. If the data connection is closed, it offers to open one and
 * then shows the service URL as a clickable label.
 */
public class DisplayWebPage
{
	private static DisplayWebPage m_objDisplayWebPage = null;
	/**
	* The webBrowser object
	*/
    private WebBrowser webBrowser = new WebBrowser();
    
    protected static JLabel urlLabel;
    
    public static Map mapping = null;
	
	/**
	 * returns the DisplayWebPage object
	 * @return	DisplayWebPage
	 */
	public static DisplayWebPage getDisplayWebPage()
	{
		// Each call creates a new instance and replaces the stored one. The Support screen
		// elements are therefore reloaded into the shared mapping every time.
		m_objDisplayWebPage = new DisplayWebPage();
		return m_objDisplayWebPage;
	}
	
	/**
	 * default constructor, loads the screen elements of the support screen
	 */
	private DisplayWebPage()
	{
		try
		{
			// If the resource file is missing, mapping keeps its previous value, which is null on
			// first use.
			mapping = ScreenResourceManager.getScreenElements("Support");
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
		}
	}
	
	/**
	 * loads the given starting page into the web browser
	 */
	public WebBrowser loadStartingPage(String m_strURL1)
	{
		System.out.println("DisplayWebPage.loadStartingPage() ------------ "+m_strURL1);
		System.out.println("DisplayWebPage.loadStartingPage() URL URL "+m_strURL1);
		try
		{
			// A malformed URL is only printed. The browser keeps its current page and is still
			// returned.
			webBrowser.setURL( new URL(m_strURL1));
		}
		catch (MalformedURLException me)
		{
			System.out.println(me.getMessage());
		}
		
		System.out.println("DisplayWebPage.loadStartingPage()");
		return webBrowser;
	}

	/**
	 * This method opens the Data Connection
	 * @return True if success false otherwise
	 */
	public boolean openConnection()
	{
		// Opens the data connection using the connection info stored under key 1. If that info is
		// missing, message CNM_0567 is shown and false is returned before the service manager is
		// touched.
		boolean connSuccess = false;
		ConnectionInfo uiInfo = null;
		uiInfo = LaunchTab.getLaunchTab().getUIInfo(new Integer(1));
		if (uiInfo == null)
		{
			MessageHandler.getMessageHandler().displayMessage("CNM_0567");
			return false;
		}

		// This info must be set as current before opening. The id reported to LaunchTab is read
		// back from the current info.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(uiInfo);
		try
		{
			// Every exception listed below is only printed, so connSuccess stays false and the
			// caller sees a failed open.
			connSuccess = CNMServiceManager.getCNMServiceManagerInstance().openDataConnection();
			if (connSuccess)
			{
				LaunchTab.getLaunchTab().notifyConnectionOpened(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionId());
				LaunchTab.getLaunchTab().refreshButtonPanel();
			}
		}
		catch(UTStateErrorException e)
		{
			e.printStackTrace();
		}
		catch(UTStateFatalException e)
		{
			e.printStackTrace();
		}
		catch(TimeOutException e)
		{
			e.printStackTrace();
		}
		catch(ConnectionException e)
		{
			e.printStackTrace();
		}
		catch(BackgroundPDPRequestException e)
		{
			e.printStackTrace();
		}
		catch(StreamingPDPRequestException e)
		{
			e.printStackTrace();
		}
		catch(PrimaryPDPRequiredException e)
		{
			e.printStackTrace();
		}
		catch(BusinessException e)
		{
			e.printStackTrace();
		}
		finally
		{
			System.out.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
			// The stop flag is reset whether the open succeeded, failed or threw.
			DisplayPDPStatus.setStopFlag(false);
		}
		return connSuccess;
	}

	
	/**
	 * Returns a panel showing the service URL link, or the "connection not available" label. When
	 * GPS is registered and the primary PDP context is closed, the user is first asked whether to
	 * open it.
	 */
	public JPanel displayPage()
	{
		
		JPanel browserPanel = new JPanel();
		browserPanel.setSize(400,250);
		browserPanel.setLayout(new BorderLayout());
		browserPanel.setVisible(true);
		final String m_strURL = UtilServiceManager.getUtilServiceManagerInstance().getServiceURL();
		final JLabel lblConnNotAvailable = new JLabel((String)mapping.get("labelconnection"));
		lblConnNotAvailable.setHorizontalAlignment(JLabel.CENTER);
		lblConnNotAvailable.setFont(ConstantClass.T3FONT_BOLD);
		System.out.println("DisplayWebPage.displayPage()  ----  >>> "+m_strURL);
		// "dontProcess" (no service URL on the SIM) is matched ignoring case, before any link is
		// built.
		if (m_strURL.equalsIgnoreCase("dontProcess"))
		{
			browserPanel.add(lblConnNotAvailable, BorderLayout.CENTER);
			return browserPanel;
		}
		
		if (GPSManager.getManager().isRegistered())
		{
			if(CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen())
				; // empty statement
			else
			{
				System.out.println("DisplayWebPage.displayPage()---165--------Data Connection is not opened");
		
				int option=JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)mapping.get("message1"),(String)mapping.get("labelPDP"),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
				
				System.err.println("DisplayWebPage.displayPage()---167--------After Pop up dialog---value  of pop up--->"+option);
				
				// Only Yes goes on to open the connection. Any other answer falls back to showing
				// the link if the LAN is on, or the not-available label otherwise.
				if(option != JOptionPane.YES_OPTION)
				{
					System.err.println("DisplayWebPage.displayPage()---186------No option selected---->");
					if(UpdateUtils.isLANOn())
					{
						// Network connection is available, display the url
						browserPanel.setBackground(Color.WHITE);
						// urlLabel is static, so it always refers to the label of the most
						// recently built panel.
						urlLabel = new JLabel("<html><u>"+m_strURL+"</u></html>", JLabel.CENTER);
						urlLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
						browserPanel.add(urlLabel, BorderLayout.CENTER);
						// Add a mouse listener event
						urlLabel.addMouseListener(new URLListener(m_strURL));
					}
					else
					{
						browserPanel.add(lblConnNotAvailable, BorderLayout.CENTER);
						browserPanel.updateUI();
					}
					
					return browserPanel;
				}
				System.err.println("DisplayWebPage.displayPage()---170------Yes option selected----Opening Data COnnection");
				if(!openConnection())
				{
					System.out.println("DisplayWebPage.displayPage()---174-----Data Connection failed");
					browserPanel.add(lblConnNotAvailable, BorderLayout.CENTER);
					return browserPanel;
				}
				else 
				{
					// Polls once a second until getIPRenewalProgressStatus reports false, or until
					// the calling thread is interrupted.
					if(IPRenewal.getInstance().isIPRenewalActivated()) {
						while(true) {
							try {
								Thread.sleep(1000);
								System.out.println("Waiting for IP Renewla to complete");
							} catch (InterruptedException e) {
								e.printStackTrace();
								Thread.currentThread().interrupt();
								break;
							}
							if(IPRenewal.getInstance().getIPRenewalProgressStatus())
								continue;
							else
								break;
							}
					}
						
					System.out.println("DisplayWebPage.displayPage()---180----Data Connection successful");
				}
		}
		}
		else
		{
				// GPS is not registered, so message2 is shown first and the connection dialog is
				// never offered.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
											(String)mapping.get("message2"),
											(String)mapping.get("labelPDP"),
											5,
											new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));	//image
			if(UpdateUtils.isLANOn())
			{
				// Network connection is available, display the url
				browserPanel.setBackground(Color.WHITE);
				urlLabel = new JLabel("<html><u>"+m_strURL+"</u></html>", JLabel.CENTER);
				urlLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
				browserPanel.add(urlLabel, BorderLayout.CENTER);
				// Add a mouse listener event
				urlLabel.addMouseListener(new URLListener(m_strURL));
			}
			else
			{
				browserPanel.add(lblConnNotAvailable, BorderLayout.CENTER);
				browserPanel.updateUI();
			}
			return browserPanel;
		}
		System.out.println("DisplayWebPage.displayPage() 1");
		
		// The link is added on the event thread, so this panel may be returned before it contains
		// the label.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				
				// Network connection is available, display the url
				browserPanel.setBackground(Color.WHITE);
				urlLabel = new JLabel("<html><u>"+m_strURL+"</u></html>", JLabel.CENTER);
				urlLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
				browserPanel.add(urlLabel, BorderLayout.CENTER);
				// Add a mouse listener event
				urlLabel.addMouseListener(new URLListener(m_strURL));
				browserPanel.revalidate();
			}
		});
		
		System.out.println("DisplayWebPage.displayPage()");
		System.out.println("DisplayWebPage.displayPage() 2");
		return browserPanel;
	}
	

	/**
	 * demo entry point showing a web browser in a frame
	 * @param args not used
	 */
	public static void main( String[] args)
	{
        try
        { 
        	JFrame frame = new JFrame("JDIC API Demo - SimpleBrowser");
		    	 frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );    
		        JMenuBar menuBar = new JMenuBar();
		       //add menubar components
		        JMenu menu = new JMenu("File");
		        JMenuItem menuItem = new JMenuItem("Save");
		        JMenuItem menuItem1 = new JMenuItem("Save as");
		        menu.add(menuItem);
		        menu.add(menuItem1);
		        menuBar.add(menu);
		        
		        frame.setJMenuBar(menuBar);
	         	       
	        WebBrowser webBrowser = new WebBrowser(new URL("http://java.net"));
	       
	        JScrollPane scroll = new JScrollPane(webBrowser);
	        
	        
	        JPanel content = new JPanel();
			content.setLayout(new BorderLayout());
	        content.add(scroll, BorderLayout.CENTER);
	        
	        JPanel content1 = new JPanel();
	        content1.setLayout(new BorderLayout());
	        // A component has only one parent, so each add moves the scroll pane. It ends up
	        // inside content2.
	        content1.add(scroll, BorderLayout.CENTER);
	        content.add(content1);
	        
	        JPanel content2 = new JPanel();
	        content2.setLayout(new BorderLayout());
	        content2.add(scroll, BorderLayout.CENTER);
	        content.add(content2);
	        
	        content.paint(content2.getGraphics());
	        Container contentPane = frame.getContentPane();
            contentPane.add( content, BorderLayout.CENTER );
           frame.add(content);
	        frame.pack();
	        // Setting the size after pack overrides the packed size with 1024x768.
	        frame.setSize(1024,768);
	        frame.setVisible(true);     
        }
        
        catch (Exception mfe)
        {
            mfe.printStackTrace();
        }
		
	}
	
    
    /**
     * This method helps to display the supplied URL in the default browser.
	 * This method takes a String object(URL) and passes it onto the MMIBrowser object.
	 * And then the MMIBrowser will launch the specified URL in the default browser.	 
     * @param strURL The URL to be displayed is supplied by this String argument.
     * @throws NomailerFoundException Exception thrown when the mailer is not found
     */
	public static void BrowserDisplay(String strURL) throws NomailerFoundException
	{
		MMIBrowser objMMIBrowser = NativeResourceManager.getNativeResourceFactory().initializeBrowser();
		objMMIBrowser.openBrowser(strURL);	// opens the default browser		
	}
		
}
