/*
 * Tells whether the UT is registered on the network by sending one command through the request
 * processor and reading the status field of the first +CGREG: line of its reply; the single shared
 * instance holds no state.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.exception.BusinessException;

/**
 * The UT's registration on the satellite network.
 */
public class GPSManager {
	private static final GPSManager s_manager = new GPSManager();

	public static GPSManager getManager() {
		return s_manager;
	}

	/**
	 * Asks the UT (AT+CGREG?): registered at home (1) or roaming (5).
	 */
	public boolean isRegistered() {
		try {
			String reply = ServiceRequestProcessor.createRequestProcessor().sendCommand("AT+CGREG?",
					"+CGREG", TimeoutResourceManager.getTimeout("CRSM"));
			for (String line : reply.split("\r\n")) {
				if (line.startsWith("+CGREG:")) {
					// The status follows the comma: for "+CGREG: 0,5" it is "5", so true; a line
					// without a comma yields the whole line and so false.
					String stat = line.substring(line.indexOf(',') + 1).trim();
					return stat.equals("1") || stat.equals("5");
				}
			}
		} catch (BusinessException e) {
		}
		// A failed command and a reply without a +CGREG: line both count as not registered.
		return false;
	}
}
