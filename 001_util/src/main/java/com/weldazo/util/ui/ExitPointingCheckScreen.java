package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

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

/**
 * Alert dialog owned by the launch pad frame, with a message, an alert icon and an OK button. Its
 * texts come from the "ExitPointingCheckScreen" screen resources.
 */
class ExitPointingCheckScreen extends JDialog 
{
    private JPanel m_mainJPanel;
    private JLabel m_epsJLabel;
    private JButton m_okJButton;
    
    SetOSLookandFeel lookandfeel=new SetOSLookandFeel();
    PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();

    public ExitPointingCheckScreen()throws FileNotFoundException
	{
        super(LaunchPad.getLaunchPadFrame());
        // The native look and feel is applied before any component is built. OK calls SetOSLook
        // after disposing.
        t_lookAndFeel.setNativeLookAndFeel();
	
        m_mainJPanel = new JPanel();
	
	Map mapping = null;
	ScreenResourceManager scrResMgr = new ScreenResourceManager();
	mapping = ScreenResourceManager.getScreenElements("ExitPointingCheckScreen");
	// An empty mapping is only logged and construction carries on, so the title, label and button
	// get null text.
	if (mapping.isEmpty())
	{
	    LogController.getLogController(); 
	    LogController.addLogMsg("debug", "info",getClass().getName()+":"+"No map entries found");
	}
         // Sets the title
        setTitle((String)mapping.get("title"));
	
        // Creates the border
        TitledBorder titled = BorderFactory.createTitledBorder("");
        m_mainJPanel.setBorder(titled);
	
        // Uses absolute positioning for the panel
        m_mainJPanel.setLayout(null);

	// Creates the EPS label
 	m_epsJLabel = new JLabel((String)mapping.get("labelEPS"));
        m_epsJLabel.setFont(ConstantClass.T3FONT);
	// These absolute bounds fit the fixed 220x140 size set in start(). Changing either one means
	// rechecking the other.
	m_epsJLabel.setBounds(70, 40, 350, 15);
	m_mainJPanel.add(m_epsJLabel);

	String iconPath = "com/weldazo/startup/resource/images/Alert.gif";

	// The icon is loaded from the classpath through the system class loader.
	Icon icon = new ImageIcon((ClassLoader.getSystemClassLoader()).getResource(iconPath));

	JLabel iconLabel = new JLabel(icon);
	iconLabel.setBounds(20, 20, 50, 50);
	m_mainJPanel.add(iconLabel);
        
	// Creates the "OK" button
	m_okJButton = new JButton((String)mapping.get("buttonOK"));
            
        m_okJButton.setFont(ConstantClass.T3FONT);
        
        
        
	m_okJButton.setMnemonic('O');
	m_okJButton.setBounds(64, 80, 70, 24);
	// Add Listener to the button
	m_okJButton.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
		{
		    // Disposes the dialog
		    dispose();
                    // The dialog is disposed before the look and feel is switched back.
                    lookandfeel.SetOSLook();
                    
		}
            });
        // Add the button to the panel
        m_mainJPanel.add(m_okJButton);
        getContentPane().add(m_mainJPanel);
	
    }
    /**
     * The size must be set before setLocation, because centring reads the dialog's current width
     * and height.
     */
    public void start()throws FileNotFoundException
    {
        // Sets the size of this dialog
	setSize(new Dimension(220, 140));
	// Centers the dialog on the screen
	setLocation(this);

        // Makes sure that the panel is not resizable
        setResizable(false);

	// Make sure that the panel is visible
	show();
    }
    /**
     *  This method is used for setting the location of the dialog with
     *  respect to the resolution of the screen.
     */
    public void setLocation(JDialog dialog) 
    {
        Toolkit toolkit = null;
        Dimension dimension = null;
        int nScreenHeight;
	int nScreenWidth;
        int nFrameHeight;
        int nFrameWidth;
       
	toolkit = Toolkit.getDefaultToolkit();
	dimension = toolkit.getScreenSize();

	//Determine the height and width of the screen
	nScreenHeight = (int) dimension.getHeight();
	nScreenWidth = (int) dimension.getWidth();
       
	//Determine the height and width of the frame
	nFrameHeight = dialog.getHeight();
	nFrameWidth = dialog.getWidth();

	// Place frame in the center of the screen
	dialog.setLocation((nScreenWidth - nFrameWidth)/2, (nScreenHeight-nFrameHeight)/2);
    }
    /**
     * Standalone entry that shows the dialog. A FileNotFoundException is reported through its
     * message key.
     */
    public static void main(String[] args)
    {
         try
         {
	    ExitPointingCheckScreen eps = new ExitPointingCheckScreen();
	    eps.start();
	}
	catch(FileNotFoundException fe)
	{
	    MessageHandler.displayMessage("MMI_9001");
	}
    }
}
