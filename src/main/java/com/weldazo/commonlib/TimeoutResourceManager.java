package com.weldazo.commonlib;

/**
 * Time-outs and periods in ms, from the settings key "timeout.<key>".
 */
public class TimeoutResourceManager {
	public static int getTimeout(String key) {
		return Integer.parseInt(Util.getSetting("timeout." + key).trim());
	}
}
