/*
 * Builds the AT+CRSM line from a UtilBO request, and picks the data out of the reply.
 */
package com.weldazo.command.at3gpp;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.util.bo.UtilBO;

/**
 * Restricted SIM access (3GPP TS 27.007): AT+CRSM=&lt;command&gt;,&lt;fileId&gt;,&lt;p1&gt;,&lt;p2&gt;,&lt;p3&gt;.
 */
public class CRSM {
	public void execute(String mode, Object info, UTState state) throws ConnectionException {
		UtilBO request = (UtilBO) info;
		state.sendData("AT+CRSM=" + request.getCommand() + "," + request.getFileId() + ","
				+ request.getP1() + "," + request.getP2() + "," + request.getP3());
	}

	/**
	 * The hex data of "+CRSM: 144,0,"&lt;hex&gt;"", or the error text.
	 */
	public Response processResponse(String reply) {
		String error = Response.findError(reply);
		if (error != null) {
			return new Response(null, error);
		}
		for (String line : reply.split("\r\n")) {
			if (line.startsWith("+CRSM:")) {
				// The split limit of three keeps any commas inside the data field.
				String[] fields = line.substring(6).split(",", 3);
				// Any status other than 144 returns the whole line as the error.
				if (!fields[0].trim().equals("144")) {
					return new Response(null, line);
				}
				// "+CRSM: 144,0,"0A1B"" gives 0A1B; a reply without a data field gives an empty
				// string.
				return new Response(fields.length < 3 ? "" : fields[2].replace("\"", "").trim(), null);
			}
		}
		// A reply without a +CRSM line counts as ERROR.
		return new Response(null, "ERROR");
	}
}
