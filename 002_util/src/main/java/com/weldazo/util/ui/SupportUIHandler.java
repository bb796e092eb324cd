/*
 * Builds the support screen inside the launch pad's control panel and reports this screen's state
 * to the control framework. createCompUI clears the given panel, makes a new SupportUI, sends two
 * meter requests when ConstantClass.Check_IMETER_unsolic is set, and places the support panel in a
 * fixed 600x260 holder before handing the panel back to LaunchPadUI. setShowUI changes showUI,
 * which isMiddlePanelRequired returns; hiding the screen also resets the selected button and makes
 * the home handler active. One shared instance is kept in a static field.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.FileNotFoundException;

import javax.swing.JPanel;

/**
 * It is the entry point for Support UI.
 * It will implement the interface ComponentUIHandler
 *
 */
public class SupportUIHandler implements ComponentUIHandler 
{
	JPanel u_MainPanel = new JPanel();
	JPanel supportPanel = null;
	JPanel servicePanel = null;
	
	private boolean showUI = true;
	/**
	 * Created once when the class loads; getSupportUIHandler always returns this same object.
	 */
	private static SupportUIHandler m_SupportUIHandler = new SupportUIHandler();

	private UtilServiceManager m_objUtilServiceManager;
	
	private SupportUI support = null;

	public void createCompUI(JPanel controlPanel , boolean bUTConnected ) 
	{
		// The panel is cleared first, so on the error path below it is left empty.
		controlPanel.removeAll();
		showUI = true;
		u_MainPanel = new JPanel();
		u_MainPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		support = new SupportUI();
		
		// When the flag is set, ImeterUnsolic is called twice, first with "PS" and then with "CS",
		// both in mode "1".
		if(ConstantClass.Check_IMETER_unsolic)
		{	
			System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ConstantClass.Check_IMETER_unsolic);
			String counter = "PS";
			String mode = "1";
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.ImeterUnsolic(counter,mode);
			counter = "CS";
			mode = "1";
			m_objUtilServiceManager.ImeterUnsolic(counter,mode);
		}
	      
		
		try {
			
			// If createUI throws FileNotFoundException, message MMI_9001 is shown, the
			// action-started flag is reset and the method returns before anything is added to
			// controlPanel.
			supportPanel = support.createUI();

			// Setting the preferred, maximum and minimum sizes to the same value keeps the holder
			// at 600x260 under any layout.
			u_MainPanel.setPreferredSize(new Dimension(600, 260));
			u_MainPanel.setMaximumSize(new Dimension(600, 260));
			u_MainPanel.setMinimumSize(new Dimension(600, 260));

		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
			return;
		}

		u_MainPanel.add(supportPanel);
		System.out.println("In createCompUI");
		
		Thread dataCollectionThread = new Thread() 
		{

	        public void run() 
	        {
	        	try
	        	{
	        		startDataCollection();
	            } 
	        	finally
	        	{
	        		ControlButtonsListener.getControlButtonsListener().resetActionStarted();
	        	}
	        }
	    };
	    
		// The panel is filled before it is registered with LaunchPadUI and the UI is refreshed.
		controlPanel.add(u_MainPanel);
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();
	}

	private void startDataCollection()
	{
		
		// resetActionStarted sits in the finally block, so it runs after collectData returns even
		// if the 10 ms sleep is interrupted.
		support.collectData();
		
		try{
        	Thread.sleep(10);
        }
        catch(Exception ae)
        {

        }
        finally
        {
        	ControlButtonsListener.getControlButtonsListener().resetActionStarted();
        }
	}
	
	/**
	 * @param flag whether the component UI is shown
	 */
	public void setShowUI(boolean flag) {
		// When hiding, the UI is refreshed after the selected button is reset but before the home
		// handler becomes active.
		showUI = flag;
		if (!flag) {
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
		if (!flag) {
			ControlHandlers.getControlHandlers().setActiveComponentUIHandler(
					ControlHandlers.getControlHandlers()
							.getHomeComponentUIHandler());

		}
	}

	/**
	 * Returns the instance of SupportUIHandler
	 * 
	 * @return SupportUIHandler
	 */
	public static SupportUIHandler getSupportUIHandler() 
	{
		System.out.println("UsageUIHandler.getUsageUIHandler() inside the UsageUiHandler Function ");
		return m_SupportUIHandler;
	}

	/**
	 * Indicates whether the panel across the middle will be present or not
	 * 
	 */
	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	/**
	 * Specifies the unique string to display the component UI when the tab is
	 * pressed on the control panel
	 * 
	 */
	public String getActionCommand() {
		// This string is the key the control panel uses to pick this screen.
		return "support";
	}

}
