/*
 * Keeps the connection profile chosen for the session, and whether its PDP context was activated,
 * in one shared instance. openDataConnection sends its two AT commands through sendCommand, which
 * waits for the UT to be free.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.command.Response;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.exception.BusinessException;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.userprofiles.bo.ConnectionInfo;

/**
 * The UT's data connection: the PDP context of the current connection profile.
 */
public class CNMServiceManager {
	private static final CNMServiceManager s_manager = new CNMServiceManager();
	/**
	 * Must be set before openDataConnection, which reads its id and APN.
	 */
	private ConnectionInfo m_currentConnectionInfo;
	private volatile boolean m_bPDPContextOpen = false;

	public static CNMServiceManager getCNMServiceManagerInstance() {
		return s_manager;
	}

	public ConnectionInfo getUIInfo(Integer connectionId) {
		return LaunchTab.getLaunchTab().getUIInfo(connectionId);
	}

	public void setCurrentConnectionInfo(ConnectionInfo connectionInfo) {
		m_currentConnectionInfo = connectionInfo;
	}

	public ConnectionInfo getCurrentConnectionInfo() {
		return m_currentConnectionInfo;
	}

	/**
	 * Defines (AT+CGDCONT) and activates (AT+CGACT) the PDP context of the current profile.
	 * 
	 * @return true when the UT activated it
	 */
	public boolean openDataConnection() throws BusinessException {
		ServiceRequestProcessor processor = ServiceRequestProcessor.createRequestProcessor();
		int timeOut = TimeoutResourceManager.getTimeout("PDP");
		int cid = m_currentConnectionInfo.getConnectionId();
		// For id 1 and APN internet this sends AT+CGDCONT=1,"IP","internet" and waits for +CGDCONT
		// lines.
		String reply = processor.sendCommand("AT+CGDCONT=" + cid + ",\"IP\",\""
				+ m_currentConnectionInfo.getApn() + "\"", "+CGDCONT", timeOut);
		// Activation is tried only when the definition had no error line; otherwise the flag keeps
		// its earlier value.
		if (Response.findError(reply) == null) {
			reply = processor.sendCommand("AT+CGACT=1," + cid, "+CGACT", timeOut);
			m_bPDPContextOpen = Response.findError(reply) == null;
		}
		return m_bPDPContextOpen;
	}

	public boolean isPrimaryPDPContextOpen() {
		// Also needs the UT link, so a lost link reads as closed.
		return m_bPDPContextOpen && LaunchPadModel.getLaunchPadModel().isConnectedToUT();
	}

	public boolean isDataConnectionOpened() {
		return isPrimaryPDPContextOpen();
	}
}
