package com.weldazo.cif.service;

import com.weldazo.commonlib.TimeoutResourceManager;

/**
 * Time-outs of the UT commands by key, and the poll period, from the settings.
 */
public class InterfaceManager {
	private static final InterfaceManager s_interfaceManager = new InterfaceManager();

	public static InterfaceManager getInstance() {
		return s_interfaceManager;
	}

	public int getWaitPeriod() {
		return TimeoutResourceManager.getTimeout("WAIT");
	}

	public int getTimeOutPeriod(String key) {
		return TimeoutResourceManager.getTimeout(key);
	}
}
