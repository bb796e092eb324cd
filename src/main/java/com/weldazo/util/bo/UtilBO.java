/*
 * Immutable SIM access request holding the file id, the command and the three parameters P1 to P3.
 * The two-argument constructor sets all three parameters to 0.
 */
package com.weldazo.util.bo;

/**
 * A SIM access request (AT+CRSM).
 */
public class UtilBO {
	private final int m_nFileId;
	private final String m_strCommand;
	private final int m_nP1;
	private final int m_nP2;
	private final int m_nP3;

	public UtilBO(int fileId, String command) {
		this(fileId, command, 0, 0, 0);
	}

	public UtilBO(int fileId, String command, int p1, int p2, int p3) {
		m_nFileId = fileId;
		m_strCommand = command;
		m_nP1 = p1;
		m_nP2 = p2;
		m_nP3 = p3;
	}

	public int getFileId() {
		return m_nFileId;
	}

	public String getCommand() {
		return m_strCommand;
	}

	public int getP1() {
		return m_nP1;
	}

	public int getP2() {
		return m_nP2;
	}

	public int getP3() {
		return m_nP3;
	}
}
