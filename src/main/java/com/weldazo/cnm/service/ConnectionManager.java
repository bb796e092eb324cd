/*
 * Hands out new stateless instances whose PDP check reads the shared state of CNMServiceManager.
 */
package com.weldazo.cnm.service;

public class ConnectionManager {
	public static ConnectionManager newInstance() {
		return new ConnectionManager();
	}

	public boolean isPrimaryPDPContextOpen() {
		return CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();
	}
}
