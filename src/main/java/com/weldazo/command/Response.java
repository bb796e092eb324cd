package com.weldazo.command;

/**
 * A parsed UT reply: the data, or the error text.
 */
public class Response {
	private final Object m_response;
	private final String m_error;

	public Response(Object response, String error) {
		m_response = response;
		m_error = error;
	}

	public boolean hasErrors() {
		return m_error != null;
	}

	public Object getError() {
		return m_error;
	}

	public Object getResponse() {
		return m_response;
	}

	/**
	 * The error line of a reply, or null when it ended with OK.
	 */
	public static String findError(String reply) {
		for (String line : reply.split("\r\n")) {
			if (line.startsWith("+CME ERROR") || line.equals("ERROR")) {
				return line;
			}
		}
		return null;
	}
}
