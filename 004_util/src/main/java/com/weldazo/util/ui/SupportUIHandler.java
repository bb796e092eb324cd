/*
 * Builds the support screen into the launch pad's control panel as the "support" component
 * handler. One eager instance is shared through `getSupportUIHandler()`. `createCompUI` clears the
 * panel and, when `ConstantClass.Check_IMETER_unsolic` is set, sends `ImeterUnsolic` for "PS" and
 * "CS". It then puts the `SupportUI` panel in a fixed-size wrapper and refreshes the launch pad.
 * `setShowUI(false)` hands control back to the home handler.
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

public class SupportUIHandler implements ComponentUIHandler {

	JPanel u_MainPanel = new JPanel();

	JPanel supportPanel = null;

	JPanel servicePanel = null;

	/**
	 * Set to true on every build. The launch pad reads it through `isMiddlePanelRequired()`.
	 */
	private boolean showUI = true;

	/**
	 * Created when the class loads, so every caller gets the same handler.
	 */
	private static SupportUIHandler m_SupportUIHandler = new SupportUIHandler();
	private UtilServiceManager m_objUtilServiceManager; 
	private SupportUI support = null; 


	/**
	 * Builds the support panel into the given control panel.
	 */

	public void createCompUI(JPanel controlPanel, boolean bUTConnected) {
		// Old content is removed and a new wrapper and `SupportUI` are made on each call, so
		// nothing from the previous screen is reused.
		controlPanel.removeAll();
		showUI = true;

		u_MainPanel = new JPanel();
		u_MainPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		support = new SupportUI();	

		// Both counters, "PS" and then "CS", are sent with mode "1" before the panel is built.
		if(ConstantClass.Check_IMETER_unsolic){		
			System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ConstantClass.Check_IMETER_unsolic);
			String counter="PS",mode="1";
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();			
			m_objUtilServiceManager.ImeterUnsolic(counter, mode);
			counter="CS";
			mode="1";
			m_objUtilServiceManager.ImeterUnsolic(counter,mode);
		}
		try 
		{
			// If createUI throws, the message is shown and the control buttons are free again.
			supportPanel = support.createUI();				
			// The wrapper is fixed at 600×260 by giving equal preferred, maximum and minimum
			// sizes.
			u_MainPanel.setPreferredSize(new Dimension(600,260));
			u_MainPanel.setMaximumSize(new Dimension(600,260));
			u_MainPanel.setMinimumSize(new Dimension(600,260));
		} 
		catch (FileNotFoundException fe) 
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
			return;
		}
		u_MainPanel.add(supportPanel);

		System.out.println("In createCompUI");

		// The data collection thread is created but not started.
		Thread dataCollectionThread = new Thread() {
			public void run() {
				try {
					SupportUIHandler.this.startDataCollection();
				} finally {
					ControlButtonsListener.getControlButtonsListener().resetActionStarted();
				}

			}
		};

		controlPanel.add(u_MainPanel);
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();

	}


	/**
	 * `resetActionStarted` runs in this `finally` block even if `collectData` throws, and any
	 * exception from the 10 ms sleep is ignored.
	 */
	private void startDataCollection() {
		support.collectData();
		try {
			Thread.sleep(10);
		} catch (Exception e) {
			
		} finally {
			ControlButtonsListener.getControlButtonsListener()
					.resetActionStarted();
		}
	}

	
	/**
	 * The new value is stored before `updateUI` runs. When hiding, the selected button is cleared
	 * first, and afterwards the home handler becomes active.
	 */
	public void setShowUI(boolean showUI) {
		this.showUI = showUI;
		if (!showUI) {
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
		if (!showUI)
			ControlHandlers
					.getControlHandlers()
					.setActiveComponentUIHandler(
							ControlHandlers.getControlHandlers()
									.getHomeComponentUIHandler());
	}

	public static SupportUIHandler getSupportUIHandler() {
		System.out.println("UsageUIHandler.getUsageUIHandler() inside the UsageUiHandler Function ");
		return m_SupportUIHandler;
	}

	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	public String getActionCommand(){
		return "support";
	}
}
