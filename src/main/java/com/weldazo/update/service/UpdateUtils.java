package com.weldazo.update.service;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class UpdateUtils {
	/**
	 * True when a network interface other than the loopback is up (a LAN beside the UT).
	 */
	public static boolean isLANOn() {
		try {
			for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (network.isUp() && !network.isLoopback()) {
					return true;
				}
			}
		} catch (SocketException e) {
		}
		return false;
	}
}
