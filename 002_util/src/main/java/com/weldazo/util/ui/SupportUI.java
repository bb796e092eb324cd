/*
 * Builds a fixed-size Swing panel that shows a service provider's support contacts (logo, e-mail,
 * website, telephone) beside a web page panel. The no-argument constructor loads the "Support"
 * screen-element map, which supplies every caption, the generic logo name and the "not available"
 * text. createUI lays out the service column with placeholder values and then calls collectData,
 * which has sendCommand read each record from the location given in the SIM info and decode it
 * into the labels. The web page panel is obtained on a separate thread and attached on the event
 * thread, so the returned panel fills in after createUI returns. The constructor must run before
 * createUI, and createUI before sendCommand or refreshRequiredUIElements, because each step uses
 * objects the previous one creates.
 */
package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * In the shown code the frame itself is never made visible; it serves as the holder of the panels,
 * and callers embed the panel that createUI returns.
 */
public  class SupportUI extends JFrame
{
	/**
	 * createUI and sendCommand overwrite the support e-mail, telephone and website strings; the
	 * corporate and network strings change only through their setters.
	 */
	private String s_corporateEmail = "";
    private String s_supportWebsite = "";
    private String s_supportEmail = "";
    private String s_corporateTelnum = "";
    private String s_supportTelnum = "";
    private String s_corporateWebsite = "";
    private String s_networkWebsite = "";
   
    private String m_strIconName;
   
    /**
     * These flags change only through their accessors below.
     */
    private boolean s_bCorporateFlag = false;
    private boolean s_bSupportFlag = false;
    private boolean s_bNetworkFlag = false;
    private boolean s_bSupportEmailFlag = false;
    private boolean s_bCorporateEmailFlag = false;
    

    private boolean  c_emailFlag = false;
    private boolean c_websiteFlag = false;
    private boolean c_telephoneFlag = false;
    private boolean c_flagchk = false;
    
    
    private JLabel iconLabel;
    

     private JLabel m_corporateLpHelp = new JLabel();
     private JLabel m_corporateBganOverview = new JLabel();
	private JLabel m_corporateQuickStartGuide = new JLabel();
    private JLabel m_corporateText = new JLabel();
    private JLabel m_corporatePhone = new JLabel();
    private JLabel m_corporateData = new JLabel();
    private JLabel m_corporateGlossary = new JLabel();
    private JLabel m_corporateTrshooting = new JLabel();
    private JLabel m_corporateFaq = new JLabel();
    
	String pathSeperator=System.getProperty("file.separator");	
    /**
     * Built with the platform separator, so on a system using '/' it reads
     * "com/mmi/userprofiles/".
     */
    private final String PROFILE_PATH =  "com"+pathSeperator+"mmi"+pathSeperator+ "userprofiles"+pathSeperator;

    
// Specific Label
  

    private JLabel m_corporateEmailLabel ;
    private JLabel m_corporateWebsiteLabel ;
    private JLabel m_corporateTelnumLabel ;
    
    private JLabel m_supportEmailLabel ;
    private JLabel m_supportWebsiteLabel ;
    private JLabel m_supportTelnumLabel ;
    
    private JLabel m_networkWebsiteLabel ;
    private JLabel m_networkGeneralHelp ;
    private JLabel m_networkQuickStart ;
    private JLabel m_networkHelp ;
    
// Main Panels
    private JPanel m_mainPanel ;
    
    private JPanel helpPanel;
    private JPanel iconPanel;
    JPanel jPaneService;
    
// Buttons
    
    public JButton closeBtn;
    private JButton helpBtn;
    String responseIcon;
    String emailresponse;
    String websiteresponse;
    String teleresponse;
    String spresponse;
    
     /**
      * Read once when the instance is made; sendCommand reads it again so SIM info that arrives
      * later is still used.
      */
     SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
     
	/**
	 * Passed as the command argument of every record read in sendCommand.
	 */
	String commandRead = "176";
	String commandResponse = "192";
	HexToString hex =  new HexToString();
	
	JFrame jPaneCorporate = new JFrame();
	
	
 // Details Panel
    
    private JLabel serviceEmail;
    private JLabel serviceWebsite;
    private JLabel serviceCall;
    private JLabel serviceSupport;
    
    
//Length for each supportlogo 
String supLogoLength=null;
String spNameLength = null;
String supportEmailLength=null;
String supportWebsiteLength=null;
String supportteleLength=null;


    /**
     * Shared instance handed out by getInstanceSupportUI; the public constructor can still create
     * separate instances.
     */
    private static SupportUI m_objSupportUI;
    String ressupportWebsite;
    String ressupportEmail;
    String resIconName;
    String restelenum;
    String telenum;
    String m_strURL;
    
    String iconPath;
    String gen_iconpath;
    String gen_iconname;
	Icon icon;
	/**
	 * Filled by the no-argument constructor; a key missing from it yields null label text.
	 */
	Map mapping = null;
    
    HexToString hexString = new HexToString();
    
	Font t1 = ConstantClass.T3FONT_BOLD;
    Font t2 = ConstantClass.T3FONT_BOLD;
    
    Font t3 = ConstantClass.T3FONT;
    
    /**
     * Starts true and is overwritten at the start of each sendCommand.
     */
    boolean utConnectionStatus = true;
    
    String addValue = "AddValue";
    String tt = "TT";
    
    ConnectionManager connHandler;
  
	/**
	 * Created anew by each sendCommand, each holding this instance, and attached only to labels
	 * whose record was read.
	 */
	private SupportEmailListener emailListener=null;
	private SupportTelListener telListener = null;
	private SupportWebsiteListener websiteListener = null;
	
	UtilServiceManager m_objServiceManager = UtilServiceManager.getUtilServiceManagerInstance();

 /**
  * Creates the instance on the first call and returns the same one on every later call.
  */
 private static SupportUI getInstanceSupportUI()
  {
  	if(m_objSupportUI==null)
  	{
  		m_objSupportUI= new SupportUI();
  	}
   return m_objSupportUI;
   }
 
 public SupportUI()
    {
	 	// The panels are created once here so that createUI can clear and refill them on later
	 	// calls instead of building new ones.
	 	m_mainPanel = new JPanel();
        helpPanel = new JPanel();
    	iconPanel = new JPanel();
        jPaneService = new JPanel();
		// script to set the label for UI Elements

		ScreenResourceManager scRes = new ScreenResourceManager();
		 try {
			mapping = scRes.getScreenElements("Support");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		 // An empty map only logs a message; every later lookup then returns null, so labels show
		 // no text and the generic logo path ends in "null".
		 if (mapping.isEmpty())
				System.out.println("No map entries found");

    }
 
 /**
  * Only the field initialisers run here: the panels and mapping are left null, so createUI depends
  * on the no-argument constructor having been used.
  */
 public SupportUI(int width, int height, JTabbedPane jTabbedPane) throws FileNotFoundException
    {
    }
 
	public JPanel createUI() throws FileNotFoundException
	{
		// The service website address is fetched and stored back in the service manager before the
		// page panel is built in the thread below; without SIM info there is none ("dontProcess").
		m_strURL = UTDetails.getDetails().getSimInfo() == null ? "dontProcess" : UtilServiceManager.getUtilServiceManagerInstance().getURLServiceWebsiteAdress();
		 UtilServiceManager.getUtilServiceManagerInstance().setServiceURL(m_strURL);
		// Clearing both containers lets createUI run again on the same instance without stacking a
		// second set of children.
		m_mainPanel.removeAll();
		connHandler = ConnectionManager.newInstance();
		m_mainPanel.setLayout(new BorderLayout(7,8));
		jPaneService.removeAll();
		jPaneService.setLayout(new BorderLayout(0,0));
		helpPanel.setLayout(new BoxLayout(helpPanel,BoxLayout.Y_AXIS));
		iconPanel.setLayout(new FlowLayout());
		// The three sizes pin the panel at 600x259: the service column of width 237 in the east,
		// the page panel of width 345 in the centre and the 7-pixel horizontal gap add up to 589,
		// which fits.
		m_mainPanel.setPreferredSize(new Dimension(600,259));
		m_mainPanel.setMaximumSize(new Dimension(600,259));
		m_mainPanel.setMinimumSize(new Dimension(600,259));
		iconPanel.setPreferredSize(new Dimension(280,45));
		iconPanel.setMaximumSize(new Dimension(280,45));
		iconPanel.setMinimumSize(new Dimension(280,45));
		helpPanel.setPreferredSize(new Dimension(280,50));
		helpPanel.setMaximumSize(new Dimension(120,50));
		helpPanel.setMinimumSize(new Dimension(120,50));
		jPaneService.setBorder(new EtchedBorder());
		gen_iconname = (String)mapping.get("GenericIcon");
		gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
		iconPanel.setBackground(Color.white);
		
		  // ImageIcon(String) reads a file path, not a class-path resource; this generic logo is
		  // only a placeholder until sendCommand sets the logo for the current state.
		  icon = new ImageIcon(gen_iconpath);
		iconLabel = new JLabel(icon);
		// A second createUI on this instance replaces the logo instead of adding one more.
		iconPanel.removeAll();
		iconPanel.add(iconLabel);
					
		JPanel objTelDetailsPanel = new JPanel(new FlowLayout());
		JPanel contactPanel = new JPanel();
		contactPanel.setLayout(new BoxLayout(contactPanel,BoxLayout.Y_AXIS));
		
		// All three value labels start with the same "not available" text; sendCommand replaces
		// each one that it reads successfully.
		s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");
    	m_supportEmailLabel = new JLabel(s_supportEmail);
    	s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
		m_supportTelnumLabel = new JLabel(s_supportTelnum);
		s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
		m_supportWebsiteLabel = new JLabel(s_supportWebsite);
		
		jPaneService.add(iconPanel,BorderLayout.NORTH);
		
		serviceSupport = new JLabel((String)mapping.get("labelContactSp"));
		serviceSupport.setPreferredSize(new Dimension(100,20));
		serviceSupport.setFont(t2);
		
		contactPanel.add(Box.createVerticalStrut(0));
		JLabel serviceGeneral = new JLabel((String)mapping.get("labelGeneral"));
		serviceGeneral.setFont(t2);
		// Each contact group is a caption, a 2-pixel gap, then its value, with 15 pixels before
		// the next group.
		contactPanel.setPreferredSize(new Dimension(230,150));
		contactPanel.add(Box.createVerticalStrut(15));
		serviceEmail = new JLabel((String)mapping.get("labelServiceEmail"));
		serviceEmail.setFont(t2);
		
		contactPanel.add(serviceEmail);
		contactPanel.add(Box.createVerticalStrut(2));
		m_supportEmailLabel.setFont(t3);
		contactPanel.add(m_supportEmailLabel);
		contactPanel.add(Box.createVerticalStrut(15));
		serviceWebsite = new JLabel((String)mapping.get("labelServiceWebsite"));
		serviceWebsite.setFont(t2);
		contactPanel.add(serviceWebsite);
		contactPanel.add(Box.createVerticalStrut(2));
		m_supportWebsiteLabel.setFont(t3);
		contactPanel.add(m_supportWebsiteLabel);
		contactPanel.add(Box.createVerticalStrut(15));
		serviceCall = new JLabel((String)mapping.get("labelServiceTelephone"));
		serviceCall.setFont(t2);
		contactPanel.add(serviceCall);
		contactPanel.add(Box.createVerticalStrut(2));
		m_supportTelnumLabel.setFont(t3);
		contactPanel.setBackground(Color.WHITE);
		contactPanel.add(m_supportTelnumLabel);
		objTelDetailsPanel.setBackground(Color.WHITE);
		objTelDetailsPanel.add(contactPanel);
		
		jPaneService.add(objTelDetailsPanel,BorderLayout.CENTER);
		closeBtn = new JButton();
		closeBtn.setText((String)mapping.get("close"));
		closeBtn.setFont(ConstantClass.T3FONT);
		closeBtn.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent evt) 
				{
					// Closing only asks SupportUIHandler to hide the UI; the panels and decoded
					// values stay in this instance.
					SupportUIHandler.getSupportUIHandler().setShowUI(false);
				}
			
			});
		
		helpBtn = new JButton();
		// The help caption comes from the launcher's shared values map, not from the "Support"
		// map.
		helpBtn.setText((String)LaunchPadMain.commonValuesMap.get("help"));
		helpBtn.setFont(ConstantClass.T3FONT);
		helpBtn.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent evt) 
						{
							// Opens the "SUPPORT" help topic in the main window.
							IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("SUPPORT",true);
						}
					
				});
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
		jPaneService.add(buttonPanel,BorderLayout.SOUTH);
		buttonPanel.add(Box.createHorizontalStrut(3));
		buttonPanel.add(helpBtn);
		// The glue takes up the free width, so Help sits at the left and Close at the right, each
		// with a 3-pixel margin.
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(closeBtn);
		buttonPanel.add(Box.createHorizontalStrut(3));
		buttonPanel.setBackground(Color.white);
		buttonPanel.setPreferredSize(new Dimension(182,42));
		
		
		jPaneService.setBackground(Color.white);
		jPaneService.setPreferredSize(new Dimension(237,262));
		jPaneService.setMaximumSize(new Dimension(237,262));
		jPaneService.setMinimumSize(new Dimension(237,262));
		// setBorder replaces the etched border set earlier, so the column ends up with a one-pixel
		// grey line.
		jPaneService.setBorder(new LineBorder(Color.GRAY,1));
		 // The card reads run on the calling thread and finish before the page thread starts, so
		 // the contact labels are already filled when the panel is returned.
		 collectData();
		 
    	  System.out.println(" alex ------------- .run()");
    	 // builds the web page panel off the calling thread; the panels are attached on the event
    	 // thread
    	 Thread pageThread = new Thread(new Runnable()
    	  {
    		  
    		  public void  run()
    			 {
    	    		 // The service panel is attached by the event thread after this starts, so the
    	    		 // returned panel stays empty until then.
    			  SwingUtilities.invokeLater(new Runnable()
    			  {
    				  public void run()
    				  {
    	    		 // Queued first, so the service column is shown before the page panel, which
    	    		 // may take longer to build.
    	    		 m_mainPanel.add(jPaneService,BorderLayout.EAST);
    	    		 m_mainPanel.revalidate();
    				  }
    			  });
           
    	    	// displayPage runs on pageThread rather than on the event thread; only the Swing
    	    	// changes below are passed back to it.
    	    	final JPanel m_objPanel = DisplayWebPage.getDisplayWebPage().displayPage();
    	    	SwingUtilities.invokeLater(new Runnable()
    	    	{
    	    		public void run()
    	    		{
    	    	// The page panel gets the centre slot at 345x254, which fits inside the 259-pixel
    	    	// height set on the main panel.
    	    	m_objPanel.setPreferredSize(new Dimension(345,254));
    	    	m_objPanel.setVisible(true);
    	    	
    	    	m_objPanel.setBorder(new EtchedBorder());
    			m_objPanel.updateUI();
    			m_mainPanel.add(m_objPanel,BorderLayout.CENTER);
    			m_mainPanel.updateUI();
           
    			m_mainPanel.updateUI();
    			// Called only after the page panel is attached, so the control buttons' action
    			// state is cleared once the screen is complete.
    			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
    	    		}
    	    	});
    			}
    		}
    	  );
    	  
    	  pageThread.start();

			// The panel is returned at once; its children are added later by the queued runnables.
			return m_mainPanel;
    }

       /**
        * Attaches the listeners from the last sendCommand to the labels from the last createUI;
        * before any sendCommand the listeners are null, and AWT ignores a null listener passed to
        * addMouseListener.
        */
       public void refreshRequiredUIElements() 
	{
			m_supportWebsiteLabel.addMouseListener(websiteListener);
            m_supportEmailLabel.addMouseListener(emailListener);
            m_supportTelnumLabel.addMouseListener(telListener);
   }
       
       
       
       /**
        * Only NumberFormatException is caught; any other exception from sendCommand reaches the
        * caller of createUI.
        */
       public void collectData()
       {
    	   try
    	   {
    		   sendCommand();
    	   }
    	   catch(NumberFormatException nfe)
    	   {
    		   // A record location missing from the SIM info: the labels not read yet keep the
    		   // "not available" text and the panel is still built.
    		   nfe.printStackTrace();
    	   }
       }
       
       /**
        * When connected and SIM info is present, reads four records in order: logo, e-mail,
        * website, telephone. Each sendSuppportCommand is followed at once by getCRSMResponse, and
        * that return value is taken as the record's data, so the two calls must stay paired. A
        * null or empty response gives the generic logo or the "not available" text. When not
        * connected, or connected without SIM info, all values fall back at once without any read.
        */
       public void sendCommand()
       {
    	   
    	   // Created before the reads so the branches below can attach or remove them.
    	   websiteListener = new SupportWebsiteListener(this);
    	   emailListener = new SupportEmailListener(this);
    	   telListener = new SupportTelListener(this);
    	   
    	  	
				// The connection state and SIM info are read again on every call, so a later call
				// reflects the current state.
				utConnectionStatus = StartupManager.getStartupManager().isConnectedToUT();
				simInfo = UTDetails.getDetails().getSimInfo();
				if(utConnectionStatus)
				{
	    	   	System.out.println("Inside sendcommand with ut ststus"+utConnectionStatus);
				if(simInfo != null)
				{
					 String supLogo = simInfo.getSupportLogoName();
					
					// The SIM info gives each support record's location as a hex string, parsed
					// base 16 (for example "1A" becomes 26). A null or non-hex value throws
					// NumberFormatException, which ends sendCommand; collectData catches it.
					int supLogolocation = Integer.parseInt(supLogo,16);
				
					// Arguments are the record location, the read command, and three zeros.
					m_objServiceManager.sendSuppportCommand(supLogolocation,commandRead, 0,0, 0);
				responseIcon = m_objServiceManager.getCRSMResponse();
				

				if(responseIcon != null)
				{
					if(!responseIcon.equalsIgnoreCase(""))
					{
						resIconName = responseIcon;
						resIconName = resIconName.trim();
						// The hex response decodes to the logo's file name.
						m_strIconName = hex.hexToString(resIconName);
						System.out.println("Logo name is "+m_strIconName);
						iconPath = "com/weldazo/util/resource/"+m_strIconName;
						
						// normalise the logo name and lower-case its extension
						iconPath = iconPath.replaceFirst("SUPPORTLOGO", "SupportLogo");
						System.out.println("SupportUI.sendCommand()--------------->"+iconPath);
						// The resource prefix contains no '.', so the first '.' found is in the
						// logo name. For example "SUPPORTLOGO.GIF" gives
						// "com/weldazo/util/resource/SupportLogo.GIF", then ".GIF" becomes ".gif".
						// A name with more dots, such as "A.B.GIF", has all of ".B.GIF"
						// lower-cased. A name with no '.' makes substring(-1) throw
						// StringIndexOutOfBoundsException, which collectData does not catch.
						String stringOld = iconPath.substring(iconPath.indexOf('.'));
						System.out.println("SupportUI.sendCommand()--------------->"+stringOld.toLowerCase());
						String stringNew = stringOld.toLowerCase();
						iconPath = iconPath.replaceFirst(stringOld, stringNew);
						System.out.println("SupportUI.sendCommand()--------------->"+iconPath);
						gen_iconname = (String)mapping.get("GenericIcon");
						gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
						
						// The logo is looked up as a resource through ResourceManager; a null URL,
						// meaning no such resource, gives the generic logo.
						URL logoURL = ResourceManager.getResourceManager().getResourceURL(iconPath);
						if(logoURL==null){
							
							gen_iconname = (String)mapping.get("GenericIcon");
							gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
							
							icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
							iconPanel.setBackground(Color.white);
						}
						
						else
						{
							icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
						}
					}
					else
					{
						gen_iconname = (String)mapping.get("GenericIcon");
						gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
						
						icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
						iconPanel.setBackground(Color.white);
					}
				}
				else
				{
					gen_iconname = (String)mapping.get("GenericIcon");
					gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
					
					icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
					iconPanel.setBackground(Color.white);
				}
				
				// A new JLabel replaces the old one instead of changing its icon; the old label
				// must still be the one in iconPanel for remove to take it out.
				iconPanel.remove(iconLabel);
				iconLabel = new JLabel(icon);
				iconLabel.setVisible(true);
				iconPanel.add(iconLabel);
				iconPanel.updateUI();
				
				
				// support e-mail
				String supportEmail = simInfo.getEmail();
				// If this or a later location fails to parse, the logo has already been updated
				// but the remaining labels keep their earlier text.
				int supportEmaillocation = Integer.parseInt(supportEmail,16);
				
				m_objServiceManager.sendSuppportCommand(supportEmaillocation,commandRead, 0, 0, 0);
				emailresponse = m_objServiceManager.getCRSMResponse();
				System.out.println("SupportUI.sendCommand()=======----->>>>>");
				if(emailresponse != null)
				{
					if(!emailresponse.equalsIgnoreCase(""))
					{
						ressupportEmail = emailresponse;
						ressupportEmail = ressupportEmail.trim();
						
						s_supportEmail = hex.hexToString(ressupportEmail);
						// The listener goes only on a label showing a read value, so the "not
						// available" text is not clickable.
						m_supportEmailLabel.addMouseListener(emailListener);
						
					}
					else
					{
						m_supportEmailLabel.removeMouseListener(emailListener);
						s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");
					}
				}
				else
				{
					m_supportEmailLabel.removeMouseListener(emailListener);
					s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");
				}
				
				m_supportEmailLabel.setText(s_supportEmail);
				
				
				// support website
				String supportWebsite = simInfo.getSupportURL();
				int suwebsitelocation = Integer.parseInt(supportWebsite,16);
				
				m_objServiceManager.sendSuppportCommand(suwebsitelocation,commandRead, 0, 0, 0);
				websiteresponse = m_objServiceManager.getCRSMResponse();
				if(websiteresponse != null)
				{
					if(!websiteresponse.equalsIgnoreCase(""))
					{
						ressupportWebsite = websiteresponse;
						ressupportWebsite = ressupportWebsite.trim();
						
						s_supportWebsite = hexString.hexToString(ressupportWebsite);
						System.out.println(s_supportWebsite);
						String l_supportWebsite = s_supportWebsite.toLowerCase();
						boolean startsWithHttp = l_supportWebsite.startsWith("http");
						boolean startsWithHttps = l_supportWebsite.startsWith("https");
						
						if(!startsWithHttp && !startsWithHttps)
						{
						System.out.println("No http://,https,www found++++++++++ So attaching http");	
						String http = (String)mapping.get("labelhttp");
						s_supportWebsite = http +s_supportWebsite;
						}
						m_supportWebsiteLabel.addMouseListener(websiteListener);
					}
					else
					{
						m_supportWebsiteLabel.removeMouseListener(websiteListener);
						s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
					}
				}
				else
				{
					m_supportWebsiteLabel.removeMouseListener(websiteListener);
					s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
				}
				// The read or fallback website text is set as HTML, so the label renders it
				// through Swing's HTML view.
				m_supportWebsiteLabel.setText("<html>"+s_supportWebsite+"</html><br>"+"</html>");
				
				
				// support telephone
				String supporttelephone = simInfo.getTelephoneSupport();
				int telelocation = Integer.parseInt(supporttelephone,16);
			
				m_objServiceManager.sendSuppportCommand(telelocation,commandRead, 0, 0, 0);
				teleresponse = m_objServiceManager.getCRSMResponse();
				
				// Unlike e-mail and website, this branch never adds or removes the telephone
				// listener; only refreshRequiredUIElements attaches it.
				if(teleresponse != null)
				{
					if(!teleresponse.equalsIgnoreCase(""))
					{
						restelenum=teleresponse;
						telenum=restelenum.trim();
						s_supportTelnum=hex.hexToString(telenum);
					}
					else
					{
						s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
					}
				}
				else
				{
					s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
				}
				m_supportTelnumLabel.setText(s_supportTelnum);
				
			}
			else
			{
				// Reached when connected but the SIM info is null.
				System.out.println("Inside first else");
				gen_iconname = (String)mapping.get("GenericIcon");
				gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
				
				// Like createUI, this path loads the generic logo by file path, not through
				// ResourceManager.
				icon = new ImageIcon(gen_iconpath);
				iconPanel.setBackground(Color.white);
				iconPanel.remove(iconLabel);
				iconLabel = new JLabel(icon);
				iconLabel.setBackground(Color.RED);
				iconPanel.add(iconLabel);
				iconPanel.updateUI();
				s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");
				m_supportEmailLabel.setText(s_supportEmail);
				s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
				m_supportTelnumLabel.setText(s_supportTelnum);
				s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
				m_supportWebsiteLabel.setText(s_supportWebsite);
			}
			}
			else
			{
				// Reached when not connected; the same fallback as above.
				System.out.println("Inside second else");
				gen_iconname = (String)mapping.get("GenericIcon");
				gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
				
				icon = new ImageIcon(gen_iconpath);
				iconPanel.setBackground(Color.white);
				iconPanel.remove(iconLabel);
				iconLabel = new JLabel(icon);
				iconPanel.add(iconLabel);
				
				iconPanel.updateUI();
				s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");
				m_supportEmailLabel.setText(s_supportEmail);
				s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
				m_supportTelnumLabel.setText(s_supportTelnum);
				s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
				m_supportWebsiteLabel.setText(s_supportWebsite);
			}

	}
       
       
       /**
        * This method and the five after it have empty bodies, so calling them changes nothing.
        */
       public void enableBack(boolean _bEnable)
       {
       }
       	
       public void enableForward(boolean _bEnable)
       {
       }

       public void loadingSite(String _site)
       {
       }

       public void loadedSite(String _site)
       {
       }

       public void statusChange(String _status)
       {
       }

       public void titleChange(String _title)
       {
       }
       
       public void securityChange(boolean _bSecure,int _iStrength)
       {
       }
       
       
 // Data Access Methods
       
       public JLabel getCorporateLpHelp()
       {
        return m_corporateLpHelp;
       }

       public JLabel getCorporateBganOverview()
       {

        return m_corporateBganOverview;
       }
       
       public JLabel getCorporateQuickStartGuide()
       {

        return m_corporateQuickStartGuide;
       }

       public JLabel getCorporateText()
       {

        return m_corporateText;
       }
       public JLabel getCorporatePhone()
       {

        return m_corporatePhone;
       }

       public JLabel getCorporateData()
       {

        return m_corporateData;
       }
       public JLabel getCorporateGlossary()
       {

        return m_corporateGlossary;
       }

       public JLabel getCorporateTrshooting()
       {

        return m_corporateTrshooting;
       }

       public JLabel getCorporateFaq()
       {

        return m_corporateFaq;
       }

       public JLabel getCorporateEmailLabel()
       {

        return m_corporateEmailLabel;
       }

       public JLabel getCorporateWebsiteLabel()
       {

        return m_corporateWebsiteLabel;
       }

       public JLabel getCorporateTelnumLabel()
       {

        return m_corporateTelnumLabel;
       }

       /**
        * The three support label getters return the labels made by the latest createUI; a caller
        * holding a label from an earlier call will not see later updates.
        */
       public JLabel getSupportEmailLabel()
       {

        return m_supportEmailLabel;
       }

       public JLabel getSupportWebsiteLabel()
       {

        return m_supportWebsiteLabel;
       }

       public JLabel getSupportTelnumLabel()
       {

        return m_supportTelnumLabel;
       }

       public JLabel getNetworkWebsiteLabel()
       {

        return m_networkWebsiteLabel;
       }

       public JLabel getNetworkGeneralHelp()
       {

        return m_networkGeneralHelp;
       }

       public JLabel getNetworkQuickStart()
       {

        return m_networkQuickStart;
       }

       public JLabel getNetworkHelp()
       {

        return m_networkHelp;
       }

       public String getCorporateEmail()
       {

        return s_corporateEmail;
       }

       /**
        * May hold the text with the "labelhttp" prefix added, or the "not available" text when
        * nothing was read.
        */
       public String getSupportWebsite()
       {

        return s_supportWebsite;
       }

       /**
        * Holds the decoded e-mail or the "not available" text, as set by the latest createUI or
        * sendCommand.
        */
       public String getSupportEmail()
       {

        return s_supportEmail;
       }

       public String getCorporateTelnum()
       {

        return s_corporateTelnum;
       }

       /**
        * Holds the decoded telephone number or the "not available" text.
        */
       public String getSupportTelnum()
       {

        return s_supportTelnum;
       }
       public String getCorporateWebsite()
       {

        return s_corporateWebsite;
       }

       public String getNetworkWebsite()
       {

        return s_networkWebsite;
       }

       public void setCorporateEmail(String value)
       {

        s_corporateEmail = value;
       }

       /**
        * Changes only the stored string; the label text is set only by createUI and sendCommand.
        */
       public void setSupportWebsite(String value)
       {

        s_supportWebsite = value;
       }

       public void setSupportEmail(String value)
       {

        s_supportEmail = value;
       }

       public void setCorporateTelnum(String value)
       {

        s_corporateTelnum = value;
       }

       public void setSupportTelnum(String value)
       {

        s_supportTelnum = value;
       }

       public void setCorporateWebsite(String value)
       {

        s_corporateWebsite = value;
       }

       public void setNetworkWebsite(String value)
       {

        s_networkWebsite = value;
       }

       /**
        * This getter and the flag accessors after it read and write plain fields with no side
        * effects.
        */
       public boolean getCorporateFlag()
       {

        return s_bCorporateFlag;
       }

       public boolean getSupportFlag()
       {

        return s_bSupportFlag;
       }

       public boolean getNetworkFlag()
       {

        return s_bNetworkFlag;
       }

       public boolean getSupportEmailFlag()
       {

        return s_bSupportEmailFlag;
       }

       public boolean getCorporateEmailFlag()
       {

        return s_bCorporateEmailFlag;
       }

       public boolean getEmailFlag()
       {

        return c_emailFlag;
       }

       public boolean getWebsiteFlag()
       {

        return c_websiteFlag;
       }

       public boolean getTelephoneFlag()
       {

        return c_telephoneFlag;
       }

       public boolean getFlagchk()
       {

        return c_flagchk;
       }

       public void setCorporateFlag(boolean value)
       {

        s_bCorporateFlag = value;
       }

       public void setSupportFlag(boolean value)
       {

        s_bSupportFlag = value;
       }

       public void setNetworkFlag(boolean value)
       {

        s_bNetworkFlag = value;
       }

       public void setSupportEmailFlag(boolean value)
       {

        s_bSupportEmailFlag = value;
       }

       public void setCorporateEmailFlag(boolean value)
       {

        s_bCorporateEmailFlag = value;
       }

       public void setEmailFlag(boolean value)
       {

        c_emailFlag = value;
       }

       public void setWebsiteFlag(boolean value)
       {

        c_websiteFlag = value;
       }

       public void setTelephoneFlag(boolean value)
       {

        c_telephoneFlag = value;
       }

       public void setFlagchk(boolean value)
       {

        c_flagchk = value;
       }
        

    }
