package com.weldazo.commonlib;

/**
 * The answer of a function handler: the UT's data, or the error text.
 */
public class UTResponse {
	private final Object m_response;
	private final String m_error;

	public UTResponse(Object response, String error) {
		m_response = response;
		m_error = error;
	}

	public boolean hasErrors() {
		return m_error != null;
	}

	public Object getResponse() {
		return m_response;
	}

	public Object getError() {
		return m_error;
	}
}
