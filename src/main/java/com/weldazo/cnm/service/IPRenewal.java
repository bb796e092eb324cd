package com.weldazo.cnm.service;

/**
 * Renewal of the IP address of the data connection; the program starts none.
 */
public class IPRenewal {
	private static final IPRenewal s_ipRenewal = new IPRenewal();
	private volatile boolean m_bInProgress = false;

	public static IPRenewal getInstance() {
		return s_ipRenewal;
	}

	public boolean isIPRenewalActivated() {
		return m_bInProgress;
	}

	public boolean getIPRenewalProgressStatus() {
		return m_bInProgress;
	}
}
