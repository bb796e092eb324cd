package com.weldazo.startup.service;

import com.weldazo.cif.service.UTContext;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.util.service.HeartBeat;
import com.weldazo.util.service.UtilHandler;

/**
 * Connects the program to the UT.
 */
public class StartupManager {
	private static final StartupManager s_startupManager = new StartupManager();

	public static StartupManager getStartupManager() {
		return s_startupManager;
	}

	public boolean isConnectedToUT() {
		return LaunchPadModel.getLaunchPadModel().isConnectedToUT();
	}

	/**
	 * Connects; on success the SIM reads are enabled again and the HeartBeat watches the link.
	 */
	public boolean connect() {
		if (!UTContext.connect()) {
			return false;
		}
		LaunchPadModel.getLaunchPadModel().setConnectedToUT(true);
		UtilHandler.setErrorFlag();
		HeartBeat.createInstance().initialize();
		return true;
	}
}
