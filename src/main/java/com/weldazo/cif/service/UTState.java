/*
 * Wraps one of the state words that UTContext.requestToSend hands out (IDLE, BUSY or FATAL), and
 * sends text over whichever UT link is current when sendData is called.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.connection.LanConnection;

public class UTState {
	private final String m_strState;

	public UTState(String state) {
		m_strState = state;
	}

	public boolean isIdle() {
		return "IDLE".equals(m_strState);
	}

	public boolean isBusy() {
		return "BUSY".equals(m_strState);
	}

	public boolean isAsleep() {
		return "ASLEEP".equals(m_strState);
	}

	public boolean isError() {
		return "ERROR".equals(m_strState);
	}

	public boolean isFatal() {
		return "FATAL".equals(m_strState);
	}

	public void sendData(String data) throws ConnectionException {
		LanConnection connection = UTContext.getConnection();
		// Having no link yet gives the same lost-link error as a failed write.
		if (connection == null) {
			throw new ConnectionException("MMI_9004");
		}
		connection.send(data);
	}
}
