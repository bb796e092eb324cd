package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.commonlib.Util;
import com.weldazo.log.service.LogController;
import java.io.IOException;

/**
 * The UT link and whether a command is under way on it.
 */
public class UTContext {
	private static LanConnection s_connection;
	private static boolean s_bBusy = false;

	/**
	 * Connects to the host and port of the settings "ut.host" and "ut.port".
	 */
	public static synchronized boolean connect() {
		try {
			s_connection = new LanConnection(Util.getSetting("ut.host"),
					Integer.parseInt(Util.getSetting("ut.port")));
			s_bBusy = false;
			return true;
		} catch (IOException e) {
			LogController.addLogMsg("network", "info", "No UT: " + e.getMessage());
			return false;
		}
	}

	public static synchronized LanConnection getConnection() {
		return s_connection;
	}

	/**
	 * Takes the UT for one command when it is idle; FATAL without a link.
	 */
	public static synchronized UTState requestToSend() {
		if (s_connection == null || !s_connection.isConnected()) {
			return new UTState("FATAL");
		}
		if (s_bBusy) {
			return new UTState("BUSY");
		}
		s_bBusy = true;
		return new UTState("IDLE");
	}

	public static synchronized void notify(String state) {
		s_bBusy = !"IDLE".equals(state);
	}
}
