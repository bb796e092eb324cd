package com.weldazo.cif.service;

/**
 * Collects the reply of the command that waits for one: the lines that start with its registered
 * prefix, up to OK, ERROR or +CME ERROR.
 */
public class ResponseProcessor {
	private static String s_prefix;
	private static StringBuilder s_reply = new StringBuilder();
	private static String s_response;

	public static synchronized void register(String prefix) {
		s_prefix = prefix;
		s_reply.setLength(0);
		s_response = null;
	}

	public static synchronized boolean hasResponseCome() {
		return s_response != null;
	}

	/**
	 * Takes the reply; the UT is free for the next command from then on.
	 */
	public static synchronized String getResponse() {
		String response = s_response;
		s_response = null;
		UTContext.notify("IDLE");
		return response;
	}

	/**
	 * The waiting command gave up: a late reply is dropped.
	 */
	public static synchronized void responseTimedOut(boolean timedOut) {
		if (timedOut) {
			s_prefix = null;
			s_response = null;
		}
	}

	/**
	 * Stops waiting for the reply of that prefix (any prefix for null) and frees the UT.
	 */
	public static synchronized void unRegister(String prefix) {
		if (s_prefix != null && (prefix == null || prefix.equals(s_prefix))) {
			s_prefix = null;
			UTContext.notify("IDLE");
		}
	}

	/**
	 * @return false when no command waits for the line, so it is an event
	 */
	public static synchronized boolean lineReceived(String line) {
		boolean last = line.equals("OK") || line.equals("ERROR") || line.startsWith("+CME ERROR");
		if (s_prefix == null || !(last || line.startsWith(s_prefix))) {
			return false;
		}
		s_reply.append(line).append("\r\n");
		if (last) {
			s_response = s_reply.toString();
			s_prefix = null;
		}
		return true;
	}
}
