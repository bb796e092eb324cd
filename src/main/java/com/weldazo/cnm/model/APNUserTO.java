package com.weldazo.cnm.model;

/**
 * A user name and password of an APN.
 */
public class APNUserTO {
	private final String m_strUserName;
	private final String m_strPassword;

	public APNUserTO(String userName, String password) {
		m_strUserName = userName;
		m_strPassword = password;
	}

	public String getUserName() {
		return m_strUserName;
	}
}
