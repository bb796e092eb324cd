/*
 * Shows a fixed-size usage dialog with a progress bar, a four-value scale under it, a call-time
 * readout and Reset, Help and OK buttons, opened when this action fires. actionPerformed calls
 * initialize, which fetches the UtilServiceManager, builds the dialog from lazily created panels,
 * asks the manager to send the usage command, centres the dialog and shows it. updateGUI reads the
 * call value from the manager, and setCallValue turns it into a unit, scale labels and a bar
 * position. The bar and the unit, time and scale labels are static, so they exist only after a
 * panel has been built and are shared by all instances.
 */
package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class UsageUI extends AbstractAction 
{

	private static final long serialVersionUID = 1L;

	/**
	 * Lazily created shared instance handed out by getInstanceUsageUI.
	 */
	private static UsageUI m_objUsageUI = null;

	private JPanel jContentPane = null;
	
	private JPanel m_objBottomPanel = null;
    
	private JPanel m_objMainPanel = null;
	
	private JButton objHelpButton = null;
	
	private JButton objOKButton = null;

	private JPanel objResetPanel = null;

	private JPanel objOKPanel = null;

	private JButton objResetButton = null;

	private JLabel telISDNLabel = null;
	
	/**
	 * Static, so setCallValue, updateGUI and getprogressCall reach the bar of the last built
	 * panel; it stays null until getM_objMainPanel runs.
	 */
	private static JProgressBar objProgressBar = null;

	private JPanel ValuePanel = null;

	private static JLabel objUnitLabel = null;

	private static JLabel timeLabel = null;

	// labels showing the scale values
	// below the progress bar

	private static JLabel lblProgBarVal1 = null;

	private static JLabel lblProgBarVal2 = null;

	private static JLabel lblProgBarVal3 = null;

	private static JLabel lblProgBarVal4 = null;
	
	private UtilServiceManager m_objUtilServiceManager;
	
	private JDialog m_objDialog = null;
	
	/**
	 * Screen text for the "Usage" screen, read with keys such as labelSec, labelCurrentCall and
	 * labelCallReset; loaded once when the class loads.
	 */
	private static Map mapping = null;
	private JPanel objTimePanel = null;
	
	static{
		// If the resource is not found, the exception is swallowed and mapping stays null, so the
		// first builder that calls mapping.get throws a NullPointerException.
		try {
			mapping=ScreenResourceManager.getScreenElements("Usage");
		} catch (FileNotFoundException e) {
		}
	}
	public Map  getStringMap()
	{
		return mapping;
	}
																																																																																																																																											
	/**
	 * Creates the instance on the first call and returns the same one afterwards; if construction
	 * throws, the exception is dropped and null is returned.
	 */
	public static UsageUI getInstanceUsageUI()
	{
		if(m_objUsageUI == null)
			try{
				m_objUsageUI = new UsageUI();
			}
			catch(Exception eEs) {}
			return m_objUsageUI;
	}	
	
	private JPanel getM_objBottomPanel() 
	{
		 if (m_objBottomPanel == null) 
		 {
		
			 	m_objBottomPanel = new JPanel();
			 	// The field is already assigned, so this nested getter call returns the same panel
			 	// instead of recursing; BoxLayout must be given the container it lays out.
			 	m_objBottomPanel.setLayout(new BoxLayout(getM_objBottomPanel(),BoxLayout.Y_AXIS));
				m_objBottomPanel.setPreferredSize(new Dimension(187, 70));

				m_objBottomPanel.add(getObjResetPanel(), null);
				// OKpanel with OK and Help buttons.
				m_objBottomPanel.add(getObjOKPanel(), null);
		 }
		 return m_objBottomPanel;			
	}
	
	private JPanel getM_objMainPanel() 
	{
		 if (m_objMainPanel == null) 
		 {
			 // The time and unit labels must exist before getObjTimePanel runs below, because it
			 // adds them through getactualCall and getcallUnitLabel.
			 timeLabel = new JLabel();
			 timeLabel.setHorizontalAlignment(SwingConstants.CENTER);
			 timeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			 timeLabel.setText("00:00:00");

			 objUnitLabel = new JLabel();
			 objUnitLabel.setText((String) mapping.get("labelSec"));


			 telISDNLabel = new JLabel();
	         telISDNLabel.setBounds(new Rectangle(5, 29, 303, 22));
	         telISDNLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	         telISDNLabel.setHorizontalAlignment(SwingConstants.CENTER);
	         telISDNLabel.setText((String) mapping.get("labelCurrentCall"));
			 	m_objMainPanel = new JPanel();
			 	// With no layout manager, each child is placed by its own setBounds, so the label,
			 	// bar, scale panel and time panel keep fixed pixel positions.
			 	m_objMainPanel.setLayout(null);
			 	m_objMainPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,1,0,0),BorderFactory.createEtchedBorder(BevelBorder.LOWERED)),"Usage Since Last Reset",TitledBorder.LEFT,TitledBorder.TOP,new Font("Tahoma",Font.BOLD,12),new Color(51,51,51)));				

			 m_objMainPanel.add(telISDNLabel, null);
			 m_objMainPanel.add(getObjProgressBar(), null);
			 m_objMainPanel.add(getValuePanel(), null);
			 m_objMainPanel.add(getObjTimePanel(), null);
				
		 }
		 return m_objMainPanel;			
	}
    private JButton getObjHelpButton() 
    {
        if (objHelpButton == null) 
        {
        	
     	   objHelpButton = new JButton();
     	   objHelpButton.setText((String)LaunchPadMain.commonValuesMap.get("help"));

     	   objHelpButton.addActionListener(new java.awt.event.ActionListener() 
     	   { 
     	    public void actionPerformed(ActionEvent evt) { 
   			    IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("USAGE",true);
     	    }
     	   } 
     	   );      } 
        return objHelpButton;
	}
    
	private JButton getObjOKButton() 
    {
        if (objOKButton == null) 
        {
        	   objOKButton = new JButton();
        	   objOKButton.setText((String)LaunchPadMain.commonValuesMap.get("ok"));
               objOKButton.addActionListener(new ActionListener() {
          		 public void actionPerformed(ActionEvent e) {
          			
          			 // m_objDialog is assigned only in initialize, which is also the only place
          			 // the content pane holding this button is built.
          			 m_objDialog.dispose();
          		 
          		 }
          	   });  
          	    
      		   } 
        return objOKButton;
	}
	private JPanel getObjResetPanel() 
    {
		 if (objResetPanel == null) 
		 {		 
				FlowLayout flowLayout = new FlowLayout();
				flowLayout.setHgap(0);
				flowLayout.setVgap(2);        	 	
				objResetPanel = new JPanel();
				objResetPanel.setPreferredSize(new Dimension(67, 30));
				objResetPanel.setLayout(flowLayout);
				objResetPanel.add(getObjResetButton(), null);
		 }
		 return objResetPanel;		
	}
	private JPanel getObjOKPanel() 
    {
		 if (objOKPanel == null) 
		 {		 
			 	objOKPanel = new JPanel();
			 	// Same pattern as the bottom panel: the field is set first, so this getter returns
			 	// the new panel to BoxLayout.
			 	objOKPanel.setLayout(new BoxLayout(getObjOKPanel(),BoxLayout.X_AXIS));
			 	objOKPanel.setPreferredSize(new Dimension(350, 40));
			 	objOKPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,3,2,2),BorderFactory.createEtchedBorder(BevelBorder.LOWERED)));
			 	objOKPanel.add(Box.createHorizontalStrut(3));
			 	objOKPanel.add(getObjHelpButton());
			    objOKPanel.add(Box.createHorizontalGlue());
			    objOKPanel.add(Box.createHorizontalStrut(3));
			    objOKPanel.add(getObjOKButton());
			    objOKPanel.add(Box.createHorizontalStrut(3));
		 }
		 return objOKPanel;		
	}
	private JButton getObjResetButton() 
    {
		if (objResetButton == null) 
        {
     	   objResetButton = new JButton();
     	   objResetButton.setText((String) mapping.get("labelCallReset"));

     	   objResetButton
    		.addActionListener(new java.awt.event.ActionListener() { 
					public void actionPerformed(ActionEvent evt) { 
						
						// Reset is delegated to the manager; the field is set in initialize before
						// the dialog showing this button appears.
						m_objUtilServiceManager.setResetListener();
				}	    
				});     	    
        } 
        return objResetButton;
		
	}
	private JProgressBar getObjProgressBar() 
    {
		if (objProgressBar == null) 
        {
     	 objProgressBar = new JProgressBar();
	
	     // The bar keeps the default 0 to 100 range, which matches the percentage setCallValue
	     // produces; the scale panel below starts at the same x offset of 44.
	     objProgressBar.setBounds(new Rectangle(44, 60, 220, 20));
        } 
        return objProgressBar;
	}

	private JPanel getValuePanel() 
    {
		if (ValuePanel == null) 
        {
			lblProgBarVal4 = new JLabel();
			lblProgBarVal4.setPreferredSize(new Dimension(25, 10));
			
			lblProgBarVal3 = new JLabel();
			lblProgBarVal3.setPreferredSize(new Dimension(25, 10));
			
			lblProgBarVal2 = new JLabel();
			lblProgBarVal2.setPreferredSize(new Dimension(25, 10));
			
			lblProgBarVal1 = new JLabel();
			lblProgBarVal1.setPreferredSize(new Dimension(25, 10));
			
			ValuePanel = new JPanel();
			// The field is set first, so this getter returns the new panel rather than recursing.
			ValuePanel.setLayout(new BoxLayout(getValuePanel(),BoxLayout.X_AXIS));
			// Sits directly under the bar, which spans y 60 to 80; glue between the four labels
			// puts the first at the left end and the last at the right.
			ValuePanel.setBounds(new Rectangle(44, 79, 238, 21));
			ValuePanel.add(lblProgBarVal1);
			ValuePanel.add(Box.createHorizontalGlue());
			ValuePanel.add(lblProgBarVal2);
			ValuePanel.add(Box.createHorizontalGlue());
			ValuePanel.add(lblProgBarVal3);
			ValuePanel.add(Box.createHorizontalGlue());
			ValuePanel.add(lblProgBarVal4);
        } 
        return ValuePanel;
	}
	private JPanel getObjTimePanel() 
    {
		if (objTimePanel == null) 
        {
			objTimePanel = new JPanel();
			objTimePanel.setLayout(new FlowLayout());
			objTimePanel.setBounds(new Rectangle(5, 109, 303, 24));
			objTimePanel.add(getactualCall(), null);
		    objTimePanel.add(getcallUnitLabel(), null);
			
		} 
        return objTimePanel;
	}

	public static void main(String[] args) 
	{
		// Only constructs the action; nothing is built or shown unless initialize is called.
		new UsageUI();
		
	}
	
	
	
	/**
	 * Each call creates a new dialog but reuses the cached content pane, so repeated invocations
	 * show the same panels again.
	 */
	public void initialize () 
	{
		
		m_objUtilServiceManager =UtilServiceManager.getUtilServiceManagerInstance(); //get the instance of the UtilSerivceManager class
		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		  
		   
		// The size must be set before setLocation, which centres using the dialog's current width
		// and height.
		m_objDialog.setSize(317, 244); 
		m_objDialog.setTitle("Usage");       
		m_objDialog.setContentPane(getJContentPane());       
				
		m_objDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE); 
		m_objDialog.setResizable(false);
		// The usage request is sent before the dialog becomes visible.
		m_objUtilServiceManager.sendUsageCommand();
		setLocation(m_objDialog);
	    m_objDialog.setVisible(true);
	}

	
	private JPanel getJContentPane() 
	{
		if (jContentPane == null) 
		{
			jContentPane  = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getM_objBottomPanel(), BorderLayout.SOUTH);
			jContentPane.add(getM_objMainPanel(), BorderLayout.CENTER);
			
		}
		return jContentPane;
	}
	
   
	
	/**
	 * Treats the value as seconds and returns a bar position: the percentage of a scale maximum
	 * plus 4. It writes the static unit and scale labels and reads the bar, so the main panel must
	 * already be built.
	 */
	public int setCallValue(long utValue)
	{
	  
	 
		  System.err.println("before Min value ::::: "+objProgressBar.getMinimum());
		  System.err.println("before Max value ::::: "+objProgressBar.getMaximum());
		      
		  double utVal = utValue;
		  // Picks the unit: 45 stays 45 Sec, 150 becomes 2.5 min, 7200 becomes 2 hr.
		  if (utVal < 60) 
		  {
			
			objUnitLabel.setText("Sec");
		  } 
		  else if ((utVal >= 60) && (utVal < 3600)) 
		  {
			utVal = utVal / 60;
			objUnitLabel.setText("min");
		  } 
		    else if (utVal >= 3600) 
		    {
			 utVal = utVal / 3600;
			 objUnitLabel.setText("hr");
		    }
		      double newUtValue = 0;
		  // x is the scale maximum; starting at 6 and doubling keeps it a multiple of 3, so the
		  // thirds below are whole numbers.
		  int x = 6;
		  int labelCounter = 0;
			
		  lblProgBarVal1.setText(String.valueOf(0));
		  // double the scale maximum until the value fits
		  for (; utVal > x;x *= 2) {
		   
			newUtValue = utVal;
			newUtValue = (newUtValue * 100) / x;
		
		  }

		  // Percentage of the scale: for 45 seconds x grows 6, 12, 24, 48, giving 4500 / 48 =
		  // 93.75.
		  newUtValue = (utVal * 100) / x;
		  // The labels split the scale into thirds: x = 48 gives 0, 16, 32, 48, and x = 6 gives 0,
		  // 2, 4, 6.
		  labelCounter = x / 3;
			
		  lblProgBarVal1.setText(String.valueOf(0));
		  lblProgBarVal2.setText(String.valueOf(x - labelCounter * 2));
		  lblProgBarVal3.setText(String.valueOf(x - labelCounter));
		  lblProgBarVal4.setText(String.valueOf(x));

		if(newUtValue < Integer.MAX_VALUE)
		{
			  // The cast truncates and 4 is then added, so 93.75 returns 97 and a zero input
			  // returns 4; the bar's model holds any result above 100 at its maximum.
			  int value = (int) newUtValue; 
			  
			  System.err.println("afetr Min value ::::: "+objProgressBar.getMinimum());
			  System.err.println("afetr Max value ::::: "+objProgressBar.getMaximum());  
			  
			  System.err.println("Value ::::::: "+value);
			  value = value + 4;
			  System.err.println("Value +4 ::::::: "+value);
			 
			  return value;
		}
		else
		{
		    System.err.println("after Min value ::::: "+objProgressBar.getMinimum());
		    System.err.println("after Max value ::::: "+objProgressBar.getMaximum());
			System.out.println("Value ::::::: "+Integer.MAX_VALUE);
			return Integer.MAX_VALUE;
		}
	}
	/**
	 * Fetches the manager again rather than relying on initialize, but the static bar and labels
	 * must already exist or setCallValue throws a NullPointerException.
	 */
	public void updateGUI()
	{
		System.out.println("UsageCounterUI.updateGUI()");
		m_objUtilServiceManager =UtilServiceManager.getUtilServiceManagerInstance();
		int m_intCallObj = setCallValue(m_objUtilServiceManager.getProgressCallValue());
		System.out.println("UsageCounterUI.updateGUI()----------- setting value tp progressbar :: "+m_intCallObj);
		objProgressBar.setValue(m_intCallObj);
		

	}
	 
	public void actionPerformed(ActionEvent e) 
    {
    		initialize();
	}
	
    /**
     * Returns the shared bar, which is null until a main panel has been built.
     */
    public JProgressBar getprogressCall()
    {
                
    	System.out.println("Min value ::::: "+objProgressBar.getMinimum());
        System.out.println("Max value ::::: "+objProgressBar.getMaximum());
    	return(objProgressBar);
    }
    
    public JLabel getactualCall()
    {
   	    
    	return(timeLabel);
    
    }
    public JLabel getcallUnitLabel()
    {
   	
    	return(objUnitLabel);
    
	}
	/**
	 * Centres the dialog on the screen: on a 1920 by 1080 screen a 317 by 244 dialog goes to (801,
	 * 418).
	 */
	public void setLocation(JDialog dialog){

	      Toolkit toolkit = null;

	      Dimension dimension = null;

	       toolkit = Toolkit.getDefaultToolkit();

	       dimension = toolkit.getScreenSize();

	       int nScreenHeight = (int)dimension.getHeight();

	       int nScreenWidth = (int)dimension.getWidth();

	       int nFrameHeight = dialog.getHeight();

	       int nFrameWidth = dialog.getWidth();

	       dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

	      }
	
	 
}
