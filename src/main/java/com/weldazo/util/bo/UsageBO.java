package com.weldazo.util.bo;

/**
 * A usage counter request (AT_IMETER): counter "PS" or "CS", mode "0" to "3".
 */
public class UsageBO {
	private final String m_strCounter;
	private final String m_strMode;

	public UsageBO(String counter, String mode) {
		m_strCounter = counter;
		m_strMode = mode;
	}

	public String getCounter() {
		return m_strCounter;
	}

	public String getMode() {
		return m_strMode;
	}
}
