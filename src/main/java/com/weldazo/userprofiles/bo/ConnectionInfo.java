package com.weldazo.userprofiles.bo;

/**
 * A connection profile: its id and the APN of its PDP context.
 */
public class ConnectionInfo {
	private final int m_nConnectionId;
	private String m_strApn;

	public ConnectionInfo(int connectionId, String apn) {
		m_nConnectionId = connectionId;
		m_strApn = apn;
	}

	public int getConnectionId() {
		return m_nConnectionId;
	}

	public String getApn() {
		return m_strApn;
	}

	public void updateAPN(String apnName, String displayName, boolean prompt) {
		m_strApn = apnName;
	}
}
