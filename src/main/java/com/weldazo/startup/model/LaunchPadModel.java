package com.weldazo.startup.model;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.startup.ui.LaunchPadUI;

/**
 * State of the main window: whether the UT is connected.
 */
public class LaunchPadModel {
	private static final LaunchPadModel s_launchPadModel = new LaunchPadModel();
	private volatile boolean m_bConnectedToUT = false;

	public static LaunchPadModel getLaunchPadModel() {
		return s_launchPadModel;
	}

	public boolean isConnectedToUT() {
		return m_bConnectedToUT;
	}

	/**
	 * True while the data connection (the primary PDP context) is open.
	 */
	public boolean isConnectionAvailable() {
		return CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();
	}

	public void setConnectedToUT(boolean connected) {
		m_bConnectedToUT = connected;
		LaunchPadUI.updateUI();
	}
}
