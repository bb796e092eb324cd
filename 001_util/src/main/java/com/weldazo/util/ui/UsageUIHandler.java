package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.Execute;
import com.weldazo.commonlib.MessageHandler;

import java.io.FileNotFoundException;

import javax.swing.JPanel;

public class UsageUIHandler implements ComponentUIHandler{

	JPanel c_MainPanel;
	JPanel usagePanel;
	JPanel mainPanel;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

	private UsageCounterUI usage = null;
	private Execute m_execute;
	
	public void createCompUI(JPanel controlPanel,boolean bUTConnected) {

		m_execute = Execute.getInstance();
		m_execute.setActionStarted(true);
		
		try {
			// A fresh UsageCounterUI is made on each call. If construction throws, the message is
			// shown and nothing else is done.
			usage = new UsageCounterUI();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			MessageHandler.displayMessage("MMI_9001");
			m_execute.setActionStarted(false);
			return;
		}
		try {
			lookandfeel.SetOSLook();
			// Remembered so the notify callbacks can redraw into it; they rely on createCompUI
			// having run first.
			mainPanel=controlPanel;
			usagePanel = usage.createUI();
			controlPanel.removeAll();
			controlPanel.add(usagePanel);
		} catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}
		
		// Collect the usage data on a separate thread so control returns to the caller quickly.
		Thread dataCollectionThread = new Thread(){
			public void run(){
				startDataCollection();
			}
		};
		dataCollectionThread.start();

	}

	/**
	 * The 1000 ms pause follows sendCommand. The finally clears the action-started flag even if
	 * the sleep is interrupted.
	 */
	private void startDataCollection(){
		usage.sendCommand();
		try{
			Thread.sleep(1000);
		}
		catch(Exception ae){
			return;
		} finally {
			m_execute.setActionStarted(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyUTConnect()
	 */
	public void notifyUTConnect() {
		m_execute = Execute.getInstance();
		// Set again here and cleared by the worker started at the end of this method.
		m_execute.setActionStarted(true);
		
		try {
			usage = new UsageCounterUI();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			MessageHandler.displayMessage("MMI_9001");
			m_execute.setActionStarted(false);
			return;
		}
		try {
			lookandfeel.SetOSLook();
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
		} catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}

		// Collect the usage data on a separate thread so control returns to the caller quickly.
		Thread dataCollectionThread = new Thread(){
			public void run(){
				startDataCollection();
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
			// The existing UsageCounterUI is reused with a newly built panel. sendCommand runs on
			// the calling thread here, not on a worker.
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			usage.sendCommand();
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
		// VPN closed, update the UI
		try {
			lookandfeel.SetOSLook();
			// Same redraw as a UT disconnect: reuse usage, rebuild the panel, then send the
			// command synchronously.
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			usage.sendCommand();
		} catch (FileNotFoundException fe) {
			MessageHandler.displayMessage("MMI_9001");
		}
	}
}
