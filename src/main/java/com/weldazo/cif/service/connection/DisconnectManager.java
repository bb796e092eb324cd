/*
 * Closes the current UT link, if there is one, and marks the main model as not connected to the
 * UT.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.UTContext;
import com.weldazo.startup.model.LaunchPadModel;

/**
 * Tells the program that the UT is lost.
 */
public class DisconnectManager {
	private static final DisconnectManager s_disconnectManager = new DisconnectManager();

	public static DisconnectManager getDisconnectManager() {
		return s_disconnectManager;
	}

	public void notifyAllActors() {
		LanConnection connection = UTContext.getConnection();
		if (connection != null) {
			// Closing makes isConnected false, so a command waiting for its reply stops with a
			// ConnectionException.
			connection.close();
		}
		LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);
	}
}
