package com.weldazo.cnm.service;

/**
 * Renewal of the IP address of the data connection; the program starts none.
 */
public class IPRenewal {
	private static final IPRenewal s_ipRenewal = new IPRenewal();

	public static IPRenewal getInstance() {
		return s_ipRenewal;
	}

	public boolean isIPRenewalActivated() {
		return false;
	}

	public boolean getIPRenewalProgressStatus() {
		return false;
	}
}
