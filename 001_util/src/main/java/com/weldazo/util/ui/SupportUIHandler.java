/*
 * Places one SupportUI panel in a host panel and refreshes it as connection state changes.
 * createCompUI sets the action-started mark on the shared Execute instance and stores the host
 * panel. When a startup connection exists and the IMETER check flag is on, it also turns off
 * unsolicited IMETER reports for PS and CS. It then builds the support object and panel once for
 * reuse and starts a background thread to collect support data; that thread clears the mark.
 * notifyUTConnect re-adds the panel and redraws it after collection, notifyUTDisconnect first
 * reports all connections closed, and notifyVPNDeactivated always rebuilds. createCompUI must run
 * before the notify callbacks, since they use the host panel it stores.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Execute;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.service.UsageCounterHandler;

import java.io.FileNotFoundException;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SupportUIHandler implements ComponentUIHandler{

	JPanel u_MainPanel;
	JPanel supportPanel = null;
	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	/**
	 * Created lazily and reused by the callbacks; only notifyVPNDeactivated replaces it outright.
	 */
	private SupportUI support = null;
	/**
	 * Shared Execute instance; its action-started mark is set in createCompUI and cleared in
	 * startDataCollection.
	 */
	private Execute m_execute;

	public void createCompUI(JPanel controlPanel,boolean bUTConnected) {
		
		m_execute = Execute.getInstance();
		// In this class the mark is cleared only in startDataCollection's finally block, so it
		// stays set until the background collection ends.
		m_execute.setActionStarted(true);
		
		u_MainPanel = controlPanel;
		
		// IMETER reports are turned off only when both the startup connection flag and the
		// constant check are true, once for "PS" and once for "CS".
		if (StartupManager.s_stbConnectionAvailable)
		{
			if(ConstantClass.Check_IMETER_unsolic)
			{
				UsageCounterHandler usageHandler = new UsageCounterHandler();
				usageHandler.disableIMETERUnsolic("PS");
				usageHandler.disableIMETERUnsolic("CS");
			}
		}
		if(support == null) {
			support = new SupportUI();
		}
		try {	
			lookandfeel.SetOSLook();
			// The panel is built once; later calls reuse it and only refresh its elements.
			if(supportPanel == null){
				supportPanel = support.createUI();
			}
			support.refreshRequiredUIElements();
			// Unlike the notify callbacks, the host panel is not cleared first, so anything else
			// it already holds stays beside the support panel.
			u_MainPanel.add(supportPanel);
		} catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}
		
		LogController.getLogController().addLogMsg("debug",
				"info",
				getClass().getName() + ":" + "In createCompUI");

		// Collect the support data on a separate thread so control returns to the caller quickly.
		Thread dataCollectionThread = new Thread(){
			public void run(){
				startDataCollection();
			}
		};
		dataCollectionThread.start();

	}

	private void startDataCollection(){
		// collectData runs on whatever thread calls this method, which is the background thread
		// here; the finally block clears the action mark whether the sleep ends normally or is
		// interrupted.
		support.collectData();
		try{
			Thread.sleep(10);
		}
		catch(Exception ae){
			// Even on this early return the finally block runs first.
			return;
		} finally {
			m_execute.setActionStarted(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyUTConnect()
	 */
	public void notifyUTConnect() {
		// The mark is not set in this callback, yet the background run below still clears it in
		// startDataCollection.
		m_execute = Execute.getInstance();
		LogController.getLogController().addLogMsg("debug",
				"info",
				getClass().getName() + ":" + "In notifyUTConnect");
		
		try {

			lookandfeel.SetOSLook();
			if(support == null){
				support = new SupportUI();
			}
			if(supportPanel == null){
				supportPanel = support.createUI();
			}
			support.refreshRequiredUIElements();
			// Clearing before adding leaves the support panel as the host panel's only child.
			u_MainPanel.removeAll();
			u_MainPanel.add(supportPanel);
			u_MainPanel.updateUI();

		} catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}
		
		Thread dataCollectionThread = new Thread(){
			public void run(){
				startDataCollection();
				// Redrawn after collection, on the event thread, so the panel shows the gathered
				// data.
				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						u_MainPanel.updateUI();
					}
				});
			}
		};
		dataCollectionThread.start();
		
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyUTDisconnect()
	 */
	public void notifyUTDisconnect() {

		try {
			lookandfeel.SetOSLook();
			
			ConnectionManager connHandler = ConnectionManager.newInstance();
			// All connections are reported closed before the panel is refreshed and redrawn.
			connHandler.notifyAllConnectionsClosed();
			
			if(support == null){
				support = new SupportUI();
			}
			if(supportPanel == null){
				supportPanel = support.createUI();
			}
			support.refreshRequiredUIElements();			
			u_MainPanel.removeAll();
			u_MainPanel.add(supportPanel);
			u_MainPanel.removeAll();
			u_MainPanel.add(supportPanel);
			u_MainPanel.updateUI();
			
		} catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}
		
	}

	public void setUTRestarted(boolean b) {
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyVPNActivated()
	 */
	public void notifyVPNActivated() {
		
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyVPNDeactivated()
	 */
	public void notifyVPNDeactivated() {
		try {
			lookandfeel.SetOSLook();
			// The new SupportUI replaces the field's, so later refreshes in the other callbacks act
			// on the instance whose panel is shown.
			support = new SupportUI();
			// The panel is rebuilt from the new object, and revalidate followed by repaint redo
			// the host panel's layout and drawing.
			supportPanel = support.createUI();
			
			u_MainPanel.removeAll();
			u_MainPanel.add(supportPanel);
			u_MainPanel.revalidate();
			u_MainPanel.repaint();
		}catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}
	}
}
