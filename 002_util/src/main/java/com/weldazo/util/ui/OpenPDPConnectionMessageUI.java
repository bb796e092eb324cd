package com.weldazo.util.ui;

import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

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

/**This class is used to display the message to the user before he tries
* to view a html page.The message is displayed if the user clicks on support
* website,corporate website or corporate mail or support mail.The document
* name is OpenPDPConnectionMessage which has the display strings.
*/
class OpenPDPConnectionMessageUI extends JDialog
{
SetOSLookandFeel lookandfeel	= new SetOSLookandFeel();

PepLookAndFeel t_lookAndFeel	= new PepLookAndFeel();

	private JPanel m_mainJPanel;

	/**
	* m_pdpJLabel shows the message asking the user whether to connect
	* to the network now.
	*/
	private JLabel m_pdpJLabel;

	/**
	* m_yesJButton is used to open the connection.
	*/
	private JButton m_yesJButton;

	/**
	* m_noJButton is used to continue without opening the connection.
	*/
	private JButton m_noJButton;




	/**
	* This constructor is used to set the title and text messages to the UI
	* based on the templet specified in the resource bundle.Then it constructs
	* the UI components and sets their layout.
	*/
	public OpenPDPConnectionMessageUI() throws FileNotFoundException
	{
		super( LaunchPadUI.getLaunchPadUI().getMainFrame() );
		t_lookAndFeel.setNativeLookAndFeel();

		m_mainJPanel                   = new JPanel();
		Map mapping  		= null;
		// The constructor declares FileNotFoundException, and callers in this package show message
		// MMI_9001 for it.
		mapping = ScreenResourceManager.getScreenElements("OpenPDPConnectionMessage");
		// An empty mapping is only logged. The title, label and buttons then get null text.
		if(mapping.isEmpty()){
			System.out.println("No map entries found");
		}
		setTitle((String)mapping.get("title"));
		TitledBorder titled=BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(titled);
		m_mainJPanel.setLayout(null);
		m_pdpJLabel=new JLabel((String)mapping.get("labelPDP"));
		m_pdpJLabel.setBounds(20,20,350,15);
		m_mainJPanel.add(m_pdpJLabel);

		// One listener serves both buttons and tells them apart by the action command constants.
		OpenPDPConnectionListener openPDP=new OpenPDPConnectionListener(this);
		m_yesJButton=new JButton((String)mapping.get("buttonYes"));
		m_yesJButton.setMnemonic('Y');

		m_yesJButton.setBounds(30,80,75,24);
		m_yesJButton.setActionCommand(OpenPDPConnectionListener.m_yesJButton);
		m_yesJButton.addActionListener(openPDP);
		m_mainJPanel.add(m_yesJButton);

		m_noJButton=new JButton((String)mapping.get("buttonNo"));
		m_noJButton.setMnemonic('N');
		m_noJButton.setBounds(180,80,75,24);
		m_noJButton.setActionCommand(OpenPDPConnectionListener.m_noJButton);
		m_noJButton.addActionListener(openPDP);
		m_mainJPanel.add(m_noJButton);

		getContentPane().add(m_mainJPanel);
	}

	/**
	* The start method is responsible for setting the size of UI and displays the UI.
	*/
	public void start()throws FileNotFoundException{
		// Size must be set before setLocation(this), which centres using the current width and
		// height. On a 1024 x 768 screen a 300 x 170 dialog goes to (362, 299).
		setSize(new Dimension(300,170));
		setLocation(this);
		setResizable(false);
		// The dialog is not made modal, so show returns at once and the answer arrives through
		// OpenPDPConnectionListener.
		show();
	}

	//Centers the given dialog on the screen.
	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit=null;
		Dimension dimension=null;
		toolkit=Toolkit.getDefaultToolkit();
		dimension=toolkit.getScreenSize();
		int nScreenHeight=(int)dimension.getHeight();
		int nScreenWidth=(int)dimension.getWidth();
		int nFrameHeight=dialog.getHeight();
		int nFrameWidth=dialog.getWidth();
		// Integer division rounds down, and a screen smaller than the dialog gives a negative
		// position.
		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}
}
