package com.weldazo.cnm.service;

/**
 * Whether the PDP status display is stopped.
 */
public class DisplayPDPStatus {
	private static volatile boolean s_bStopFlag = false;

	public static void setStopFlag(boolean stop) {
		s_bStopFlag = stop;
	}
}
