/*
 * Holds one APN entry as given at construction; only the name and the prompt flag can be read
 * back.
 */
package com.weldazo.cnm.bo;

/**
 * An access point name of the UT's data connection.
 */
public class APNInfo {
	private final String m_strApnName;
	private final String m_strDisplayName;
	private final boolean m_bPromptStatus;
	private final boolean m_bDefault;

	public APNInfo(String apnName, String displayName, boolean promptStatus, boolean isDefault) {
		m_strApnName = apnName;
		m_strDisplayName = displayName;
		m_bPromptStatus = promptStatus;
		m_bDefault = isDefault;
	}

	public String getApnName() {
		return m_strApnName;
	}

	public boolean getPromptStatus() {
		return m_bPromptStatus;
	}
}
