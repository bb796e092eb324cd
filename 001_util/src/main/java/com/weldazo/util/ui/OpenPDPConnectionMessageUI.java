package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
* This class is used to display the dialog 
* for opening PDP connection.
**/
class OpenPDPConnectionMessageUI extends JDialog
{
    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();
	private JPanel m_mainJPanel;
	private   JLabel m_pdpJLabel;
	private   JButton m_yesJButton;
	private   JButton m_noJButton;

    /**
     * This constructor builds the dialog UI and
	 * initializes the components
     */
    public OpenPDPConnectionMessageUI() throws FileNotFoundException
    {   
		// The launch pad frame is the owner, so this dialog is tied to that window and, being
		// created without a modal flag, does not block it.
		super(LaunchPad.getLaunchPadFrame());
	
      //To Set the Native Look & Feel
		t_lookAndFeel.setNativeLookAndFeel();
		m_mainJPanel = new JPanel();
		
		Map mapping = null;		
	    // Keys read below are title, labelPDP, buttonYes and buttonNo. A missing key makes Map.get
	    // return null for that text.
	    mapping = ScreenResourceManager.getScreenElements("OpenPDPConnectionMessage");
		// An empty map is only logged; construction still carries on with null texts.
		if(mapping.isEmpty())
	    {
		LogController.getLogController();
		LogController.addLogMsg("debug","info", 
				getClass().getName()+":"+"No map entries found");
	    }
   
		// Setting the tittle
		setTitle((String)mapping.get("title"));

      //constant Titled Border
      TitledBorder titled = BorderFactory.createTitledBorder("");
      m_mainJPanel.setBorder(titled);

      //To set NULL layout
        m_mainJPanel.setLayout(null);  
        
        //Label with the PDP question
        m_pdpJLabel = new JLabel((String)mapping.get("labelPDP"));
        // With the null layout each child must get explicit bounds, or it has zero size and is not
        // shown.
        m_pdpJLabel.setBounds(20, 20, 350, 15);
        // Set the font for the label
		m_pdpJLabel.setFont(ConstantClass.T3FONT);  
		m_mainJPanel.add(m_pdpJLabel);
   
        //Event management
        OpenPDPConnectionListener openPDP = new OpenPDPConnectionListener(this);
      // To set the button text as 'Yes' and set the position and size values
		m_yesJButton = new JButton((String)mapping.get("buttonYes"));
        // Alt+Y and Alt+N activate the buttons from the keyboard.
        m_yesJButton.setMnemonic('Y');
        // Yes sits at x 30 and No at x 180, both 75x24 on row y 80, inside a 300x170 dialog.
        m_yesJButton.setBounds(30,80,75,24);
        // Set the font for the button text
		m_yesJButton.setFont(ConstantClass.T3FONT);
        //Setting the action command of the button
        m_yesJButton.setActionCommand(OpenPDPConnectionListener.m_yesJButton);
        //Adding the listener to the button
        m_yesJButton.addActionListener(openPDP);
				//Adding the button to the panel
        m_mainJPanel.add(m_yesJButton);

      // To set the button text as 'No' and set the position and size values
		m_noJButton = new JButton((String)mapping.get("buttonNo"));
        m_noJButton.setMnemonic('N');
		// Set the font for the button text
		m_noJButton.setFont(ConstantClass.T3FONT);
        m_noJButton.setBounds(180,80,75,24);
        //Setting the action command of the button
        m_noJButton.setActionCommand(OpenPDPConnectionListener.m_noJButton);
        //Adding the listener to the button
        m_noJButton.addActionListener(openPDP);
				//Adding the button to the panel
        m_mainJPanel.add(m_noJButton);

        //Addition of Panel to dialog
        getContentPane().add(m_mainJPanel);
		// The components above were created after setNativeLookAndFeel; the OS look is applied
		// again only once they exist.
		lookandfeel.SetOSLook();
    }

    /**
     * Display the UI
     */
	public void start() throws FileNotFoundException
    {
		// To set the size of the dialog box
		setSize(new Dimension(300,170));
		// To set the location 
		setLocation(this);
        // setSize runs before setLocation because centring reads the dialog's current width and
        // height.
        setResizable (false);
		show();
    }

	/**This method is added to set the location 
	* of the pop up dialog box.
	**/
	public void setLocation(JDialog dialog)
	{
		// Centres any dialog on the screen. For a 1280x1024 screen and a 300x170 dialog the result
		// is (490, 427). A dialog larger than the screen gets negative coordinates.
		Toolkit toolkit = null;
		Dimension dimension = null;
		// To get the default toolkit of the screen
		toolkit = Toolkit.getDefaultToolkit();			
		// To get the size of the screen
		dimension = toolkit.getScreenSize();		
		//To get height of the screen
		int nScreenHeight =  (int) dimension.getHeight();
		//To get width of the screen
		int nScreenWidth = (int) dimension.getWidth();						
		// To get the height of the dialog
		int nFrameHeight = dialog.getHeight();					
		// To get the width of the dialog
		int nFrameWidth = dialog.getWidth();					
		// To set location of the dialog at the center
		dialog.setLocation((nScreenWidth - nFrameWidth)/2,
		(nScreenHeight - nFrameHeight)/2);
	}
}
