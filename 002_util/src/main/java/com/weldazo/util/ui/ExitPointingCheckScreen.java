/*
 * Builds and shows a small alert dialog, owned by the launch pad's main frame, whose title,
 * message and button text come from the "ExitPointingCheckScreen" screen-resource map. The
 * constructor lays out the icon, message label and OK button at fixed pixel positions. start()
 * must then be called to size, centre and show the dialog, and pressing OK disposes it.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

class ExitPointingCheckScreen extends JDialog
{
	private JPanel	m_mainJPanel;

	private JLabel	m_epsJLabel;

	private JButton	m_okJButton;
	
	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();
	/**
	 * Constructor
	 * 
	 */
	public ExitPointingCheckScreen() throws FileNotFoundException
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// This is set before any component is created, so the label and button built below take
		// the native look and feel.
		t_lookAndFeel.setNativeLookAndFeel();
		m_mainJPanel = new JPanel();
		
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("ExitPointingCheckScreen");
		// An empty map only logs a line; construction goes on, and each get below then returns
		// null text.
		if(mapping.isEmpty())
		{
			System.out.println("No map entries found");
		}
		setTitle((String)mapping.get("title"));
		
		TitledBorder titled = BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(titled);
		// With a null layout, every child is placed by its own setBounds call, in pixels within
		// the panel.
		m_mainJPanel.setLayout(null);

		m_epsJLabel = new JLabel((String)mapping.get("labelEPS"));
		m_epsJLabel.setBounds(70, 40, 350, 15);
		m_mainJPanel.add(m_epsJLabel);
		
		String iconPath = "com/weldazo/startup/resource/images/Alert.gif";
		// The image is a classpath resource, found wherever the program runs from.
		Icon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
		JLabel iconLabel = new JLabel(icon);
		iconLabel.setBounds(20, 20, 50, 50);
		m_mainJPanel.add(iconLabel);	

		m_okJButton = new JButton((String)mapping.get("buttonOK"));
		m_okJButton.setMnemonic('O');
		m_okJButton.setBounds(64, 80, 70, 24);
		m_okJButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});
		m_mainJPanel.add(m_okJButton);

		getContentPane().add(m_mainJPanel);
	}

	/**
	 * Start the dialog
	 * 
	 */
	public void start() throws FileNotFoundException
	{
		
			// The size must be set before centring, because setLocation(JDialog) reads the
			// dialog's current width and height.
			setSize(new Dimension(200, 140));
			
			//set the location of the dialog box
			setLocation(this);
			
			setResizable(false);
			show();
	}
	
	/**
	 * Centers the dialog on the screen.
	 * @param dialog
	 */
	public void setLocation(JDialog dialog)
	{
		Toolkit tkToolKit = null;
		Dimension dmScreen = null;
		
		tkToolKit = Toolkit.getDefaultToolkit();
		dmScreen = tkToolKit.getScreenSize();
		
		int nScreenHeight = (int)dmScreen.getHeight();
		int nScreenWidth = (int)dmScreen.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		
		// Halves the spare space on each axis; for a 1024x768 screen and this 200x140 dialog, the
		// corner lands at (412, 314).
		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}
	
	public static void main(String args []) 
	{
		try
		{
			ExitPointingCheckScreen eps = new ExitPointingCheckScreen();
			eps.start();
		}
		catch(FileNotFoundException  fe)
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
	}
}
