/*
 * Swaps the tools screen into the launch pad's control panel and rebuilds it when connection or
 * VPN state changes. createCompUI must run first: it records the control panel that the notify
 * methods clear and refill, and sets the ServiceUI that disconnect and VPN rebuilds use. The
 * showUI flag tells the launch pad whether the middle panel is wanted; setUI and setShowUI clear
 * it when the screen closes.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.io.FileNotFoundException;

import javax.swing.JPanel;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class ServiceUIHandler implements ComponentUIHandler {

	private JPanel c_MainPanel;

	private JPanel servicePanel;

	private JPanel mainPanel;

	private boolean showUI = true;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

	private ServiceUI serviceUI = null;
	
	private UtilServiceManager m_objUtilServiceManager;

	/**
	 * Created when the class loads; the private constructor keeps it the only instance.
	 */
	private static ServiceUIHandler m_ServiceUIHandler = new ServiceUIHandler();

	private ServiceUIHandler() {
	}

	public void createCompUI(JPanel controlPanel, boolean connectionEstablished) {
		System.out.println("ServiceUIHandler.createCompUI()");
		showUI = true;
		// the panel that the notify methods rebuild
		mainPanel = controlPanel;
		// When the flag is set, the unsolicited request with mode 1 goes out for counter PS and
		// then for CS, before the screen is built.
		if(ConstantClass.Check_IMETER_unsolic){
			System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ConstantClass.Check_IMETER_unsolic);
		String counter = "PS";
		String mode    = "1";
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		m_objUtilServiceManager.ImeterUnsolic(counter, mode);
		counter = "CS";
		mode    = "1";
		m_objUtilServiceManager.ImeterUnsolic(counter, mode);
		}
		try {
			serviceUI = ServiceUI.getInstanceServiceUI();
			servicePanel = serviceUI.createUI();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}finally{
			// Runs whether or not the build failed, so the control buttons can start another
			// action.
			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
		}
		// If createUI threw, servicePanel still holds whatever it held before, and that is what
		// gets added.
		controlPanel.removeAll();
		controlPanel.add(servicePanel);
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();
	}

	public void notifyUTConnect() {
		// A new ServiceUI rather than the shared one; it stays in serviceUI and is what later
		// disconnect and VPN rebuilds use.
		serviceUI = new ServiceUI();

		try {

			servicePanel = serviceUI.createUI();
			mainPanel.removeAll();
			mainPanel.add(servicePanel);

			// The panel is already on screen, so revalidate lays out the new child and repaint
			// redraws it.
			mainPanel.revalidate();
			mainPanel.repaint();
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	 * Rebuilds the panel from the ServiceUI held in serviceUI, then sends the usage command. A
	 * FileNotFoundException skips the command and shows message MMI_9001.
	 */
	public void notifyUTDisconnect() {
		try {
			servicePanel = serviceUI.createUI();
			mainPanel.removeAll();
			mainPanel.add(servicePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.sendUsageCommand();
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	public void setUTRestarted(boolean status) {
	}

	public void notifyVPNActivated() {
	}

	public void notifyVPNDeactivated() {
			// Same steps as notifyUTDisconnect: rebuild the panel, then send the usage command, or
			// show MMI_9001 when the screen file is missing.
			try {
			servicePanel = serviceUI.createUI();
			mainPanel.removeAll();
			mainPanel.add(servicePanel);			
			mainPanel.revalidate();
			mainPanel.repaint();
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.sendUsageCommand();
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	/**
	 * Unlike setUI, hiding here also makes the home handler active; ServiceUI's close button calls
	 * setUI and switches to home itself.
	 */
	public void setShowUI(boolean showUI) {
		this.showUI = showUI;
		if (!showUI) {
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
		if (!showUI) ControlHandlers.getControlHandlers().setActiveComponentUIHandler(
			ControlHandlers.getControlHandlers()
	    		.getHomeComponentUIHandler());
	}

	public void setUI(boolean showUI) {
		this.showUI = showUI;
		if (!showUI) {
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
	}

	public static ServiceUIHandler getServiceUIHandler() {
		System.out
				.println("UsageUIHandler.getUsageUIHandler()  inside the UsageUiHandler Function ");
		return m_ServiceUIHandler;

	}

	public String getActionCommand() {
		return "services";
	}

}
