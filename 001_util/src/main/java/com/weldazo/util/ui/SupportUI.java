/*
 * Builds the Support screen as a Swing panel of up to three columns, then fills the
 * service-provider contacts from the terminal. The columns are a help column with links and a
 * diagnostic-report button, a service-provider column, and a network column. The network column
 * appears only in the Corporate edition when a corporate contact is set. Label texts come from a
 * screen-resource map loaded by the no-arg constructor, and corporate contacts come from the
 * user's profile XML. createUI must run first, because refreshRequiredUIElements and sendCommand
 * work on the labels, icon panel, button and listeners it creates. sendCommand reads hex addresses
 * from SIMInfo, fetches each item through UtilHandler, decodes it with HexToString and writes it
 * into those labels, falling back to the generic logo and the not-available text.
 */
package com.weldazo.util.ui;

import com.weldazo.cif.bo.SIMInfo;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.Corporate;
import com.weldazo.resourcemgt.HelperClassReader;
import com.weldazo.resourcemgt.ProfileObject;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.event.DiagnosticButtonListener;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Many panels and contact strings are static, so every instance shares them and a later instance
 * works on the same components an earlier one filled.
 */
public class SupportUI {

	/**
	 * Loads the "Support" screen texts into mapping, which every label in createUI and every
	 * fallback text reads by key. On FileNotFoundException only the stack trace is printed. An
	 * empty map is logged at debug level so missing label texts can be traced.
	 */
	public SupportUI()
	{
		try
		{
			mapping = ScreenResourceManager.getScreenElements("Support");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		if(mapping.isEmpty())
		{
			LogController.getLogController();			
			LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "No map entries found");
		}
		
	}
	/**
	 * Static, so values written by createUI (corporate) and sendCommand (support) stay readable
	 * through the class after the screen is built.
	 */
	public static String s_corporateEmail = "";
	public static String s_supportWebsite = "";
	public static String s_supportEmail = "";
	public static String s_corporateTelnum = "";
	public static String s_supportTelnum = "";
	public static String s_corporateWebsite = "";
	public static String s_networkWebsite = "";
	private String m_strIconName;
	private static String m_strServiceName;
	private static String resServiceName;

	public static boolean s_bCorporateFlag;
	public static boolean s_bSupportFlag;
	public static boolean s_bNetworkFlag;
	public static boolean s_bSupportEmailFlag;
	public static boolean s_bCorporateEmailFlag;
	/**
	 * Set in createUI. Each is true only when the matching corporate contact is non-null and
	 * non-empty. c_flagchk is their OR and decides the column layout.
	 */
	public static boolean c_emailFlag = false;
	public static boolean c_websiteFlag = false;
	public static boolean c_telephoneFlag = false;
	public static boolean c_flagchk = false;
	/**
	 * Replaced rather than updated whenever the logo changes: the old label is removed from
	 * iconPanel and a new one holding the new icon is added.
	 */
	public static JLabel iconLabel;
	/**
	 * Shared static panels. createUI empties telephonePanel and iconPanel before adding new
	 * children, so repeated calls do not stack duplicates in them.
	 */
	public static JPanel telephonePanel = new JPanel();
	public static JPanel helpPanel = new JPanel();
	public static JPanel iconPanel = new JPanel();
	/**
	 * Help links are static and recreated as new JLabels on each createUI call, each with its own
	 * listener.
	 */
	public static JLabel m_corporateLpHelp = new JLabel();
	public static JLabel m_corporateBganOverview = new JLabel();
	public static JLabel m_corporateQuickStartGuide = new JLabel();
	public static JLabel m_corporateText = new JLabel();
	public static JLabel m_corporatePhone = new JLabel();
	public static JLabel m_corporateData = new JLabel();
	public static JLabel m_corporateGlossary = new JLabel();
	public static JLabel m_corporateTrshooting = new JLabel();
	public static JLabel m_corporateFaq = new JLabel();

	String pathSeperator = System.getProperty("file.separator");
	/**
	 * Relative path of per-user profile files. For user ID "u1" on a system whose separator is
	 * "/", createUI reads "com/mmi/userprofiles/u1.xml".
	 */
	private final String PROFILE_PATH = "com" + pathSeperator + "mmi" + pathSeperator + "userprofiles" + pathSeperator;
	JLabel m_corporateEmailLabel ;
	JLabel m_corporateWebsiteLabel ;
	JLabel m_corporateTelnumLabel ;
	JLabel m_supportEmailLabel ;
	JLabel m_supportWebsiteLabel ;
	JLabel m_supportTelnumLabel ;
	JLabel m_networkWebsiteLabel;
	JLabel m_networkGeneralHelp;
	JLabel m_networkQuickStart;
	JLabel m_networkHelp;
	public static JDialog s_supportDialog;
	public static JPanel m_mainPanel = new JPanel();
	private JTabbedPane m_jTabbedPane;
	UTResponse response;
	UTResponse responseIcon;
	UTResponse emailresponse;
	UTResponse websiteresponse;
	UTResponse teleresponse;
	UTResponse spresponse;
	/**
	 * simInfo is fetched once when the instance is built. sendCommand falls back to the defaults
	 * when it is null.
	 */
	InterfaceManager interFace = InterfaceManager.getInstance();
	SIMInfo simInfo = interFace.getSIMInfo();
	/**
	 * Passed as the command argument of every UtilHandler.getUTResponse call in sendCommand,
	 * together with an address and three zeros.
	 */
	String commandRead = "176";
	String commandResponse = "192";
	HexToString hex = new HexToString();
	JPanel jPaneCorporate = new JPanel();
	JPanel jPaneService = new JPanel();
	JPanel jPaneNetwork = new JPanel();
	JLabel corporateEmail;
	JLabel corporateWebsite;
	JLabel corporateCall;
	JLabel serviceEmail;
	JLabel serviceWebsite;
	JLabel serviceCall;
	JLabel serviceName;
	JLabel networkWebsite;
	JLabel corporateIcon;
	JLabel m_corporateBganSupport ;
	JLabel andLabel ;
	JLabel serviceSupport ;
	JButton m_corporateDiagnosticReport;
	String supLogoLength = null;
	String spNameLength = null;
	String supportEmailLength = null;
	String supportWebsiteLength = null;
	String supportteleLength = null;
	String ressupportWebsite;
	String ressupportEmail;
	String resIconName ;
	String restelenum ;
	String telenum;
	String m_strUrl;
	String iconPath	;
	String gen_iconpath;
	String gen_iconname;
	Icon icon;
	Map mapping= null  ;
	HexToString hexString = new HexToString();
	/**
	 * t1 and t3 are bold and t2 is regular: t1 for column headings, t2 for links and captions, t3
	 * for contact values.
	 */
	Font t1 = ConstantClass.T3FONT_BOLD;
	Font t2 = ConstantClass.T3FONT;
	Font t3 = ConstantClass.T3FONT_BOLD;
	boolean utConnectionStatus = false;
	/**
	 * Read from the session when the instance is built. UTName is compared with addValue and tt to
	 * switch features on.
	 */
	String UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
	String LanguageCode = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
	/**
	 * UTName equal to addValue makes the telephone labels clickable. Equal to tt, it adds the
	 * troubleshooting and FAQ links.
	 */
	String addValue = "AddValue";
	String tt = "TT";
	ConnectionManager connHandler;
	/**
	 * Created at the end of createUI and null before that. refreshRequiredUIElements and
	 * sendCommand add and remove these same instances, so a removal always targets the object that
	 * was added.
	 */
	private SupportEmailListener emailListener = null;
	private SupportTelnumListener telnumListener = null;
	private SupportWebsiteListener websiteListener = null;
	
	/**
	 * Stores none of its arguments and leaves mapping unset. createUI reads every label text from
	 * mapping, so screens are built through the no-arg constructor.
	 */
	public SupportUI (int width, int height, JTabbedPane jTabbedPane)throws FileNotFoundException
	{

	}

	/**
	 * Lays out the help column, the service-provider column with placeholder texts, and the
	 * network column, then sizes them. The network column is included and sizes shrink only for
	 * the Corporate edition when c_flagchk is true. The returned m_mainPanel is static, so each
	 * call rebuilds the same shared panel.
	 */
	public JPanel createUI() throws FileNotFoundException
	{
		// Clearing the shared panels first keeps the children of an earlier call from being laid
		// out a second time.
		m_mainPanel.removeAll();
		telephonePanel.removeAll();
		utConnectionStatus = StartupManager.isConnectionAvailable();
		connHandler = ConnectionManager.newInstance();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.X_AXIS));
		jPaneCorporate.setLayout(new BoxLayout(jPaneCorporate, BoxLayout.Y_AXIS));
        jPaneNetwork.setLayout(new BoxLayout(jPaneNetwork, BoxLayout.Y_AXIS));
        jPaneService.setLayout(new BoxLayout(jPaneService, BoxLayout.Y_AXIS));

        helpPanel.setLayout(new BoxLayout(helpPanel, BoxLayout.Y_AXIS)); 
        iconPanel.setLayout(new BoxLayout(iconPanel, BoxLayout.X_AXIS));      
        telephonePanel.setLayout(new BoxLayout(telephonePanel, BoxLayout.X_AXIS)); 
        telephonePanel.setBackground(Color.white);
        telephonePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
       
		// Equal preferred, maximum and minimum sizes pin the panel at 610 by 260, because
		// BoxLayout respects the maximum size when stretching.
		m_mainPanel.setPreferredSize(new Dimension(610, 260));
		m_mainPanel.setMaximumSize(new Dimension(610, 260));
		m_mainPanel.setMinimumSize(new Dimension(610, 260));
		
		iconPanel.setPreferredSize(new Dimension(290, 40));
		iconPanel.setMaximumSize(new Dimension(290, 40));
		iconPanel.setMinimumSize(new Dimension(290, 40));		
		helpPanel.setPreferredSize(new Dimension(290, 50));
		helpPanel.setMaximumSize(new Dimension(120, 50));
		helpPanel.setMinimumSize(new Dimension(120, 50));
		telephonePanel.setPreferredSize(new Dimension(250, 11));
		telephonePanel.setMaximumSize(new Dimension(250, 11));
		telephonePanel.setMinimumSize(new Dimension(250, 11));
		
		
		m_mainPanel.setBorder(new EmptyBorder(1, 1, 1, 1));
		jPaneCorporate.setBorder(new CompoundBorder(new RoundBorder(0,0,0,0,10),new EmptyBorder(5, 5, 0, 0)));
		jPaneService.setBorder(new CompoundBorder(new RoundBorder(0,0,0,0,10),new EmptyBorder(5, 5, 0, 0)));
		jPaneNetwork.setBorder(new CompoundBorder(new RoundBorder(0,0,0,0,10),new EmptyBorder(5, 5, 0, 0)));

		// A single listener serves the diagnostic button and is told apart by the "diagnostic"
		// action command set below.
		final DiagnosticButtonListener diagnosticbuttonlistener = new DiagnosticButtonListener();
		
		// Only in the Corporate edition are the corporate contacts loaded, from the user's profile
		// XML under PROFILE_PATH. In other editions the static strings keep their earlier values.
		if((com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition()).equalsIgnoreCase("Corporate"))
		{
		  String userName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUserID();
		  userName = PROFILE_PATH + userName + ".xml";
	      HelperClassReader helper = new HelperClassReader(userName);
	      ProfileObject profileObj = helper.getData();
	      Corporate corporate = profileObj.getCorporateInfo();
	      s_corporateEmail = corporate.getEmailID();
		  s_corporateTelnum = corporate.getTelnum();
		  s_corporateWebsite = corporate.getWebURL();
		}

		// Each text is looked up by key in mapping. A key with no entry gives a label with no text
		// rather than an error at this point.
		m_corporateBganSupport =new JLabel((String)mapping.get("labelBganSupport"));	
		m_corporateBganSupport.setFont(t1);
		jPaneCorporate.add(m_corporateBganSupport);
		jPaneCorporate.add(Box.createVerticalStrut(34));
		m_corporateLpHelp = new JLabel((String)mapping.get("labelLaunchpadHelp"));
		m_corporateLpHelp.setFont(t2);
		m_corporateLpHelp.setForeground(Color.blue);
		// Every help link gets its own SupportUIHelpListener bound to this instance. The names h1
		// to h9 set on the labels are the only thing that differs between them.
		m_corporateLpHelp.addMouseListener(new SupportUIHelpListener(this));
		m_corporateLpHelp.setName("h1");
		jPaneCorporate.add(m_corporateLpHelp);
		jPaneCorporate.add(Box.createVerticalStrut(10));
		m_corporateBganOverview =new JLabel((String)mapping.get("labelBganOverview"));
		m_corporateBganOverview.setFont(t2);
		m_corporateBganOverview.setForeground(Color.blue);
		m_corporateBganOverview.addMouseListener(new SupportUIHelpListener(this));
		m_corporateBganOverview.setName("h2");
		jPaneCorporate.add(m_corporateBganOverview);
		jPaneCorporate.add(Box.createVerticalStrut(10));
		m_corporateQuickStartGuide =new JLabel((String)mapping.get("labelQuickstartguide"));
		m_corporateQuickStartGuide.setFont(t2);
		m_corporateQuickStartGuide.setForeground(Color.blue);
		m_corporateQuickStartGuide.addMouseListener(new SupportUIHelpListener(this));
		m_corporateQuickStartGuide.setName("h3");
		jPaneCorporate.add(m_corporateQuickStartGuide);

		// Phone, Text, "and" and Data sit side by side in the horizontal telephonePanel, which is
		// then added to the help column as a single row.
		m_corporatePhone =new JLabel((String)mapping.get("labelPhone"));
		m_corporatePhone.setFont(t2);
		m_corporatePhone.setForeground(Color.blue);
		m_corporatePhone.addMouseListener(new SupportUIHelpListener(this));
		m_corporatePhone.setName("h4");
		telephonePanel.add(m_corporatePhone);
		telephonePanel.add(Box.createHorizontalStrut(1));
		m_corporateText =new JLabel((String)mapping.get("labelText"));
		m_corporateText.setFont(t2);
		m_corporateText.setForeground(Color.blue);
		m_corporateText.addMouseListener(new SupportUIHelpListener(this));
		m_corporateText.setName("h5");		
		telephonePanel.add(m_corporateText);
		telephonePanel.add(Box.createHorizontalStrut(5));
		andLabel = new JLabel((String)mapping.get("labelAnd"));
		andLabel.setFont(t2);
		telephonePanel.add(andLabel);
		telephonePanel.add(Box.createHorizontalStrut(5));
		m_corporateData =new JLabel((String)mapping.get("labelData"));
		m_corporateData.setFont(t2);
		m_corporateData.setForeground(Color.blue);
		m_corporateData.addMouseListener(new SupportUIHelpListener(this));
		m_corporateData.setName("h6");
		telephonePanel.add(m_corporateData);
		jPaneCorporate.add(Box.createVerticalStrut(10));
		jPaneCorporate.add(telephonePanel);
		jPaneCorporate.add(Box.createVerticalStrut(5));
		m_corporateGlossary =new JLabel((String)mapping.get("labelGlossary"));
		m_corporateGlossary.setFont(t2);
		m_corporateGlossary.setForeground(Color.blue);
		m_corporateGlossary.addMouseListener(new SupportUIHelpListener(this));
		m_corporateGlossary.setName("h7");
		
		// The troubleshooting and FAQ links exist only when UTName is "TT". Otherwise a 50-pixel
		// strut stands in for the two links and their spacing, keeping the button lower in the
		// column.
		if(UTName.equals(tt))
		{
			jPaneCorporate.add(Box.createVerticalStrut(10));
		    m_corporateTrshooting =new JLabel((String)mapping.get("labelTroubleShoot"));
			m_corporateTrshooting.setFont(t2);
			m_corporateTrshooting.setForeground(Color.blue);
			m_corporateTrshooting.addMouseListener(new SupportUIHelpListener(this));
			m_corporateTrshooting.setName("h8");
			jPaneCorporate.add(m_corporateTrshooting);
			jPaneCorporate.add(Box.createVerticalStrut(10));
			m_corporateFaq =new JLabel((String)mapping.get("labelFaq"));
			m_corporateFaq.setFont(t2);
			m_corporateFaq.setForeground(Color.blue);
			m_corporateFaq.addMouseListener(new SupportUIHelpListener(this));
			m_corporateFaq.setName("h9");
			jPaneCorporate.add(m_corporateFaq);
		}
		else{
			jPaneCorporate.add(Box.createVerticalStrut(50));
		}
	  // Its enabled state and background are switched later by refreshRequiredUIElements according
	  // to the connection.
	  m_corporateDiagnosticReport = new JButton((String)mapping.get("labelDiagReport"));
	  m_corporateDiagnosticReport.setBackground(new Color(237, 237, 237));
	  m_corporateDiagnosticReport.setFont(t2);
	  jPaneCorporate.add(Box.createVerticalStrut(12));
	  jPaneCorporate.add(m_corporateDiagnosticReport);
	  jPaneCorporate.add(Box.createVerticalStrut(5));
	  m_corporateDiagnosticReport.setActionCommand("diagnostic");
	  m_corporateDiagnosticReport.addActionListener(diagnosticbuttonlistener);

	  //Corporate Email Address
	  if ((s_corporateEmail != null) && !s_corporateEmail.equals(""))
	  {
		    // Only a real address gets a CorporateEmailListener. The mapped default text is shown
		    // but not clickable.
		    m_corporateEmailLabel = new JLabel(s_corporateEmail);
		    m_corporateEmailLabel.addMouseListener(new CorporateEmailListener(this));
		    c_emailFlag = true;
	     }
	   else
       {
           m_corporateEmailLabel = new JLabel((String)mapping.get("labelDefaultEmail"));
           c_emailFlag = false;
       }
	   if ((s_corporateWebsite != null) && !s_corporateWebsite.equals(""))
	   {
	        m_corporateWebsiteLabel = new JLabel(s_corporateWebsite);
	        m_corporateWebsiteLabel.setBounds(25, 140, 150, 30);
	        // The listener is attached only when a website is present, so the not-available text
	        // stays inert.
	        m_corporateWebsiteLabel.addMouseListener(new CorporateWebsiteListener(this));
	        c_websiteFlag = true;
	   }
		else
		{
			m_corporateWebsiteLabel = new JLabel((String)mapping.get("labelNotAvailable"));
			m_corporateWebsiteLabel.setBounds(25, 140, 120, 30);
			c_websiteFlag = false;
		}
       if ((s_corporateTelnum != null) && !s_corporateTelnum.equals(""))
   	   {
   		// A corporate number is clickable only when UTName is "AddValue". In other cases the
   		// number is shown as plain text.
   		m_corporateTelnumLabel = new JLabel(s_corporateTelnum);
   		m_corporateTelnumLabel.setBounds(25, 200, 120, 30);
		if(UTName.equals(addValue)){
			m_corporateTelnumLabel.addMouseListener(new CorporateTelnumListener(this));
		}
   		c_telephoneFlag = true;
   	    }    
	    else
	    {

	    	m_corporateTelnumLabel = new JLabel((String)mapping.get("labelTeleNotAvailabel"));
	        m_corporateTelnumLabel.setBounds(25, 200, 120, 30);
	        c_telephoneFlag = false;
	     }
       jPaneCorporate.setBackground(Color.white);

       	   //Service Provider
       	   utConnectionStatus = StartupManager.isConnectionAvailable();
    		// The generic logo resource lives under com/mmi/util/resource/ with the file name from
    		// the GenericIcon key. It is loaded through the system class loader and shown until
    		// sendCommand finds a provider logo.
    		gen_iconname = (String)mapping.get("GenericIcon");
            gen_iconpath = "com/"+"mmi/"+"util/"+"resource/"+gen_iconname;
    	    iconPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    	    iconPanel.setBackground(Color.white);
    	    
    		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
    		iconLabel = new JLabel(icon);
    		// The panel is static and shared, so the logo of an earlier createUI is removed first.
    		iconPanel.removeAll();
    		iconPanel.add(iconLabel);

    		// All three support contacts start with the not-available text. sendCommand later
    		// overwrites them from the terminal.
    		s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");
            m_supportEmailLabel = new JLabel(s_supportEmail);
            s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
            m_supportTelnumLabel = new JLabel(s_supportTelnum);
    		s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
    		m_supportWebsiteLabel = new JLabel(s_supportWebsite);

            // Service column top to bottom: logo, "contact" text, general text, then caption and
            // value pairs for email, website and telephone, with 20-pixel gaps between pairs.
            jPaneService.add(iconPanel);
            jPaneService.add(Box.createVerticalStrut(10));
            serviceSupport = new JLabel((String)mapping.get("labelContactSp"));
            serviceSupport.setPreferredSize(new Dimension(100,20));
            serviceSupport.setAlignmentX(Component.LEFT_ALIGNMENT);
            serviceSupport.setFont(t2);
            jPaneService.add(serviceSupport);
            jPaneService.add(Box.createVerticalStrut(0));
            JLabel serviceGeneral = new JLabel((String)mapping.get("labelGeneral"));
            serviceGeneral.setFont(t2);
            jPaneService.add(serviceGeneral);
            jPaneService.add(Box.createVerticalStrut(20));
            serviceEmail = new JLabel((String)mapping.get("labelServiceEmail"));
            serviceSupport.setAlignmentX(Component.LEFT_ALIGNMENT);
            serviceEmail.setFont(t2);
            jPaneService.add(serviceEmail);
            jPaneService.add(Box.createVerticalStrut(2));
            m_supportEmailLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
            m_supportEmailLabel.setFont(t3);
            jPaneService.add(m_supportEmailLabel);
            jPaneService.add(Box.createVerticalStrut(20));
            serviceWebsite = new JLabel((String)mapping.get("labelServiceWebsite"));
            serviceWebsite.setAlignmentX(Component.LEFT_ALIGNMENT);
            serviceWebsite.setFont(t2);
            jPaneService.add(serviceWebsite);
            jPaneService.add(Box.createVerticalStrut(2));
            m_supportWebsiteLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
            m_supportWebsiteLabel.setFont(t3);
            jPaneService.add(m_supportWebsiteLabel);
            jPaneService.add(Box.createVerticalStrut(20));
            serviceCall = new JLabel((String)mapping.get("labelServiceTelephone"));
            serviceCall.setAlignmentX(Component.LEFT_ALIGNMENT);
            serviceCall.setFont(t2);
            jPaneService.add(serviceCall);
            jPaneService.add(Box.createVerticalStrut(2));
            m_supportTelnumLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
            m_supportTelnumLabel.setFont(t3);
            jPaneService.add(m_supportTelnumLabel);
            jPaneService.add(Box.createVerticalStrut(5));
            jPaneService.setBackground(Color.white);

            //Network Provider
            jPaneNetwork.setBackground(Color.white);
            // The network column reuses the corporate email, website and telephone labels built
            // above, so those values appear only in this column.
            JLabel networkSupport = new JLabel((String)mapping.get("labelOtherSp"));
            networkSupport.setFont(t1);
            jPaneNetwork.add(networkSupport);
            jPaneNetwork.add(Box.createVerticalStrut(33));
            JLabel SupportMessage = new JLabel((String)mapping.get("labelContactSp"));
            SupportMessage.setFont(t2);
            jPaneNetwork.add(SupportMessage);
            JLabel networkGeneral = new JLabel((String)mapping.get("labelGeneral"));
            networkGeneral.setFont(t2);
	        jPaneNetwork.add(networkGeneral);
	        jPaneNetwork.add(Box.createVerticalStrut(20));
	        JLabel networkEmail = new JLabel((String)mapping.get("labelNetworkSendEmail"));
	        networkEmail.setFont(t2);
	        jPaneNetwork.add(networkEmail);
	        jPaneNetwork.add(Box.createVerticalStrut(2));
	        m_corporateEmailLabel.setFont(t3);
            jPaneNetwork.add(m_corporateEmailLabel);
	        jPaneNetwork.add(Box.createVerticalStrut(20));
	        networkWebsite = new JLabel((String)mapping.get("labelNetworkWebsite"));
	        networkWebsite.setFont(t2);
	        jPaneNetwork.add(networkWebsite);
	        jPaneNetwork.add(Box.createVerticalStrut(2));
	        m_corporateWebsiteLabel.setFont(t3);
            jPaneNetwork.add(m_corporateWebsiteLabel);
	        jPaneNetwork.add(Box.createVerticalStrut(19));
	        JLabel networkCall = new JLabel((String)mapping.get("labelNetworkMakecall"));
	        networkCall.setFont(t2);
	        jPaneNetwork.add(networkCall);
            jPaneNetwork.add(Box.createVerticalStrut(2));
            m_corporateTelnumLabel.setFont(t3);
            jPaneNetwork.add(m_corporateTelnumLabel);

            c_flagchk = c_emailFlag || c_websiteFlag || c_telephoneFlag;
         // With three columns each is fixed at 199 pixels, plus two 7-pixel struts. With two
         // columns each is 300 pixels, which together with one strut takes 607 of the 610 pixels.
         if((com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition()).equalsIgnoreCase("Corporate")
			&& c_flagchk)
	     {
	    	 jPaneCorporate.setPreferredSize(new Dimension(199, 260));
	    	 jPaneCorporate.setMaximumSize(new Dimension(199, 260));
	    	 jPaneCorporate.setMinimumSize(new Dimension(199, 260));
	    	 jPaneService.setPreferredSize(new Dimension(199, 260));
	    	 jPaneService.setMaximumSize(new Dimension(199, 260));
	    	 jPaneService.setMinimumSize(new Dimension(199, 260));
	    	 jPaneNetwork.setPreferredSize(new Dimension(199, 260));
	    	 jPaneNetwork.setMaximumSize(new Dimension(199, 260));
	    	 jPaneNetwork.setMinimumSize(new Dimension(199, 260));
	     }
         else
         {
        	jPaneCorporate.setPreferredSize(new Dimension(300, 260));
      	    jPaneCorporate.setMaximumSize(new Dimension(300, 260));
      	    jPaneCorporate.setMinimumSize(new Dimension(300, 260));
      	    jPaneService.setPreferredSize(new Dimension(300, 260));
      	    jPaneService.setMaximumSize(new Dimension(300, 260));
      	    jPaneService.setMinimumSize(new Dimension(300, 260));
         }
	     m_mainPanel.setBackground(Color.white);
	     m_mainPanel.add(jPaneCorporate);
	     m_mainPanel.add(Box.createHorizontalStrut(7));
	     m_mainPanel.add(jPaneService);
	     // Uses the same condition as the sizing above, so the network column is added only when
	     // the columns were sized for three.
	     if((com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition()).equalsIgnoreCase("Corporate")
	        && c_flagchk)
	     {
	    	 m_mainPanel.add(Box.createHorizontalStrut(7));
	    	 m_mainPanel.add(jPaneNetwork);
	     }
	     // Created but not attached here. refreshRequiredUIElements attaches them once a
	     // connection is seen, so the support contacts are not clickable straight after createUI.
	     emailListener = new SupportEmailListener(this);
		 websiteListener = new SupportWebsiteListener(this);
		 telnumListener = new SupportTelnumListener(this);
	     return m_mainPanel;
}

	/**
	 * Re-reads the connection state, meaning the UT connection or an open VPN. When connected, it
	 * enables the diagnostic button and makes the support contacts clickable. Otherwise it
	 * disables the button and resets the logo and contacts to the generic and not-available
	 * values. Requires createUI to have run.
	 */
	public void refreshRequiredUIElements(){		
		
		utConnectionStatus = StartupManager.isConnectionAvailable();
		connHandler = ConnectionManager.newInstance();
		// Each listener is removed before it may be added again below. AWT keeps duplicate
		// registrations, so repeated refreshes would otherwise fire a handler more than once per
		// click.
		MouseListener[] currentEmailListeners = m_supportEmailLabel.getMouseListeners();
		if(currentEmailListeners.length > 0){
			m_supportEmailLabel.removeMouseListener(emailListener);
		}
		MouseListener[] currentWebsiteListeners = m_supportWebsiteLabel.getMouseListeners();
		if(currentWebsiteListeners.length > 0){
			m_supportWebsiteLabel.removeMouseListener(websiteListener);
		}
		MouseListener[] currentTeleListeners = m_supportTelnumLabel.getMouseListeners();
		if(currentTeleListeners.length >0){
			m_supportTelnumLabel.removeMouseListener(telnumListener);
		}		
		
		// The telephone listener joins the other two only for the "AddValue" UTName, matching
		// where sendCommand removes it.
		if(utConnectionStatus || connHandler.isVPNOpen) {
		LogController.getLogController();			
		LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "In refresh If loop");	
		m_corporateDiagnosticReport.setEnabled(true);
		m_corporateDiagnosticReport.setBackground(new Color(237, 237, 237));
		m_supportEmailLabel.addMouseListener(emailListener);
		m_supportWebsiteLabel.addMouseListener(websiteListener);
		if(UTName.equals(addValue))
		{
		m_supportTelnumLabel.addMouseListener(telnumListener);
	    }
	   }else{
		LogController.getLogController();			
		LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "In refresh else loop");	
		// Without a connection, the same listener objects are detached so the placeholder texts
		// set below are not clickable.
		m_supportEmailLabel.removeMouseListener(emailListener);
		m_supportWebsiteLabel.removeMouseListener(websiteListener);
		if(UTName.equals(addValue))
		{
		m_supportTelnumLabel.removeMouseListener(telnumListener);
	    }
		m_corporateDiagnosticReport.setEnabled(false);
		m_corporateDiagnosticReport.setBackground(Color.white);
		// Resets the logo to the generic icon by swapping the label in iconPanel. updateUI
		// refreshes the panel's look after the change.
		gen_iconname = (String) mapping.get("GenericIcon");
		gen_iconpath = "com/" + "mmi/" + "util/" + "resource/" + gen_iconname;

		icon = new ImageIcon(gen_iconpath);
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
		iconPanel.remove(iconLabel);
		iconLabel = new JLabel(icon);
		iconPanel.add(iconLabel);
		iconPanel.updateUI();

		s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
		m_supportEmailLabel.setText(s_supportEmail);

		s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
		m_supportTelnumLabel.setText(s_supportTelnum);

		s_supportWebsite = (String) mapping.get("labelTeleNotAvailabel");
		m_supportWebsiteLabel.setText(s_supportWebsite); 
	   }
	}
	
	
	/**
	 * Delegates straight to sendCommand and adds no behaviour of its own.
	 */
	public void collectData() {
		sendCommand();
	}

	/**
	 * Fills the service-provider column in a fixed order: logo, email, website, telephone. Each
	 * item follows the same path: a hex address string from SIMInfo is parsed base 16, fetched
	 * through UtilHandler with commandRead, and its trimmed hex reply is decoded by HexToString.
	 * When the reply is null or has errors, the not-available text is shown. With no connection or
	 * no SIM info, all items take their defaults.
	 */
	public void sendCommand()
	{
		LogController.getLogController();			
		LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Inside sendcommand");	
		utConnectionStatus = StartupManager.isConnectionAvailable();
		connHandler = ConnectionManager.newInstance();
		if(utConnectionStatus || connHandler.isVPNOpen){
			LogController.getLogController();			
			LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Inside sendcommand with ut ststus"+utConnectionStatus);	
		if(simInfo != null)
		{
			LogController.getLogController();			
			LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Sim info is "+simInfo);	
	
            // The SIM gives the address as hex text. For example "1A" parses to 26. A non-hex or
            // null string makes parseInt throw NumberFormatException, which leaves this method
            // before any label changes.
            String supLogo = simInfo.getSupportLogo();
            int supLogolocation = Integer.parseInt(supLogo, 16);
            responseIcon = new UtilHandler().getUTResponse(supLogolocation, commandRead, 0, 0, 0);
                if(responseIcon != null)
                {
                    if(!responseIcon.hasErrors())
                    {
                    	// The reply is hex-encoded text. Trimming it before decoding drops
                    	// surrounding whitespace that would otherwise enter the decoded file name.
                    	resIconName = (String)responseIcon.getResponse();
                    	resIconName = resIconName.trim();	
                        m_strIconName = hex.hexToString(resIconName);
                       
                       LogController.getLogController();			
            		   LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Logo name is"+" "+ m_strIconName);	
                        
                        // For a decoded name "SUPPORTLOGO1.GIF" the path becomes
                        // "com/mmi/util/resource/SUPPORTLOGO1.GIF". The next step renames its
                        // first "SUPPORTLOGO" to "SupportLogo".
                        iconPath	=  "com/"+"mmi/"+"util/"+"resource/"+ m_strIconName;
						System.out.println("SupportUI.sendCommand()--------------->" + iconPath);
						iconPath = iconPath.replaceFirst("SUPPORTLOGO", "SupportLogo");

						// the resource files use lower-case extensions
						String stringOld = iconPath.substring(iconPath.indexOf('.'));
						System.out.println("SupportUI.sendCommand()--------------->" + stringOld.toLowerCase());
						// The extension is taken from the first dot of the path, which falls in
						// the file name because the prefix has none. ".GIF" becomes ".gif", giving
						// "com/mmi/util/resource/SupportLogo1.gif".
						String stringNew = stringOld.toLowerCase();

						iconPath = iconPath.replaceFirst(stringOld, stringNew);
						System.out.println("SupportUI.sendCommand()--------------->" + iconPath);
						
						InputStream inputStream = null;
						
						try {
							// The stream is only a probe for whether the resource exists. It is
							// closed at once, and the icon is loaded from the resource URL below.
							// A missing resource gives null and leads to the generic logo.
							inputStream = ClassLoader.getSystemClassLoader().getResourceAsStream(iconPath);
						}
						catch(Exception e){
		            		LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Logo not found. Logo path is"+" "+ m_strIconName);	
		            		System.out.println("SupportUI.sendCommand()-------------->"+e.getMessage());
						}
						
						System.out.println("SupportUI.sendCommand()------------------>" + inputStream);

						if (inputStream!=null) {
							try {
								inputStream.close();
							} catch (Exception e) {
							}
							icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));
						} else {
							gen_iconname = (String) mapping.get("GenericIcon");
							gen_iconpath = "com/" + "mmi/" + "util/" + "resource/" + gen_iconname;
							icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
							iconPanel.setBackground(Color.white);
						}
                    }
                    else{
                    	gen_iconname = (String) mapping.get("GenericIcon");
        				gen_iconpath = "com/" + "mmi/" + "util/" + "resource/" + gen_iconname;
        				icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
        				iconPanel.setBackground(Color.white);
                        }
                }
                else{
                	gen_iconname = (String) mapping.get("GenericIcon");
        			gen_iconpath = "com/" + "mmi/" + "util/" + "resource/" + gen_iconname;
        			icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
        			iconPanel.setBackground(Color.white);
                }
                // Every path inside the SIM-info branch has set icon by here, so the logo label is
                // always swapped before the contact texts are fetched.
                iconPanel.remove(iconLabel);
        		iconLabel = new JLabel(icon);
        		iconPanel.add(iconLabel);
        		iconPanel.updateUI();

            // Same fetch-and-decode path as the logo, using the email address from SIMInfo.
            String supportEmail = simInfo.getEmail();
              int supportEmaillocation = Integer.parseInt(supportEmail, 16);

            emailresponse = new UtilHandler().getUTResponse(supportEmaillocation, commandRead, 0, 0, 0);
            	if(emailresponse != null)
	                {
	                    if(!emailresponse.hasErrors())
	                    {
	                    	 ressupportEmail=(String)emailresponse.getResponse();
	                     	ressupportEmail=ressupportEmail.trim();
	                     	s_supportEmail = hex.hexToString(ressupportEmail);
	                    }
	                    else{
	                    	// On a failed read the email listener is detached, so the
	                    	// not-available text cannot be clicked.
	                    	m_supportEmailLabel.removeMouseListener(emailListener);
	                    	s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");	                    	
	                    	}
	                }
	                else{
	                	m_supportEmailLabel.removeMouseListener(emailListener);
	                	s_supportEmail = (String)mapping.get("labelTeleNotAvailabel");	                	
	                     }
            
            m_supportEmailLabel.setText(s_supportEmail);
            // Same fetch-and-decode path for the support website address.
            String supportWebsite = simInfo.getSupportURL();
             int  suwebsitelocation = Integer.parseInt(supportWebsite, 16);	
            
            websiteresponse = new UtilHandler().getUTResponse(suwebsitelocation, commandRead, 0, 0, 0);
            if(websiteresponse != null)
         {
        	 if(!websiteresponse.hasErrors())
             {
        		 ressupportWebsite = (String)websiteresponse.getResponse();
    		     ressupportWebsite = ressupportWebsite.trim();
				 s_supportWebsite = hexString.hexToString(ressupportWebsite);
				 LogController.getLogController();
				 LogController.addLogMsg("debug", "info", getClass().getName() + ":" + s_supportWebsite);
				 
				 String l_supportWebsite;
				 // The prefix test is done on a lower-cased copy, so "HTTP..." counts as having a
				 // prefix. Any other value gets the mapped labelhttp text prepended, and the
				 // original case of the rest is kept.
				 l_supportWebsite = s_supportWebsite.toLowerCase();
				 //check the prefix of Website that is http or https
				 boolean startsWithHttp = l_supportWebsite.startsWith("http");
				 boolean startsWithHttps = l_supportWebsite.startsWith("https");
				 if(!startsWithHttp && !startsWithHttps)  {
					 LogController.getLogController();
					 LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No http://,https,www found++++++++++ So attaching http");
		             String http  = (String)mapping.get("labelhttp");
					 s_supportWebsite = http  + s_supportWebsite;
				 }
             }
             else{
            	 m_supportWebsiteLabel.removeMouseListener(websiteListener);
            	 s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
              }
         }
         else{
        	 m_supportWebsiteLabel.removeMouseListener(websiteListener);
        	 s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
        	 }
             // Starting the text with "<html>" makes Swing render it as HTML, so a long address
             // can wrap inside the fixed-width column.
             m_supportWebsiteLabel.setText("<html>" + s_supportWebsite + "</html><br></html>");
       
            // Same fetch-and-decode path for the telephone number.
            String supporttelephone = simInfo.getTelephone();
            int telelocation = Integer.parseInt(supporttelephone, 16);
            
            teleresponse = new UtilHandler().getUTResponse(telelocation, commandRead, 0, 0, 0);
            if(teleresponse != null)
 	        {
 	            if(!teleresponse.hasErrors())
 	            {
 	            	restelenum = (String)teleresponse.getResponse();
 	            	telenum = restelenum.trim();
 	            	s_supportTelnum = hex.hexToString(telenum);
  	            }
 	            else{
 	            	// The telephone listener is removed only for "AddValue", the only case in
 	            	// which refreshRequiredUIElements adds it.
 	            	if(UTName.equals(addValue))
		        	{
 	            	m_supportTelnumLabel.removeMouseListener(telnumListener);
		        	} 
 	            	s_supportTelnum =(String)mapping.get("labelTeleNotAvailabel");	            	
 	        		}
 	        }
 	     else{
 	    	if(UTName.equals(addValue))
	        	{
 	    	 m_supportTelnumLabel.removeMouseListener(telnumListener);
	        	} 
 	    	s_supportTelnum =(String)mapping.get("labelTeleNotAvailabel");
 	    	 }
 	          m_supportTelnumLabel.setText(s_supportTelnum);
		}
		else
		{
			// Connected but no SIM info: the generic logo and the not-available text replace
			// whatever an earlier call displayed.
			LogController.getLogController();			
			LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Inside first else");	
			gen_iconname = (String)mapping.get("GenericIcon");
			gen_iconpath = "com/"+"mmi/"+"util/"+"resource/"+gen_iconname;
			
			icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
			iconPanel.setBackground(Color.white);
            iconPanel.remove(iconLabel);
    		iconLabel = new JLabel(icon);
    		iconPanel.add(iconLabel);
    		iconPanel.updateUI();

			s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
			m_supportEmailLabel.setText(s_supportEmail);

			s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
			m_supportTelnumLabel.setText(s_supportTelnum);

			s_supportWebsite = (String) mapping.get("labelTeleNotAvailabel");
			m_supportWebsiteLabel.setText(s_supportWebsite);			
		}
        } else{
        	// No UT connection and no open VPN: the same defaults as the no-SIM case are applied,
        	// so stale provider details are not left on screen.
        	LogController.getLogController();			
			LogController.addLogMsg("debug", "info",getClass().getName()+ ":" + "Inside second else");	
        	 gen_iconname = (String) mapping.get("GenericIcon");
             gen_iconpath = "com/" + "mmi/" + "util/" + "resource/" + gen_iconname;
        	 icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(gen_iconpath));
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
}
