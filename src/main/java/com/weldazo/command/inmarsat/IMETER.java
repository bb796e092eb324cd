package com.weldazo.command.inmarsat;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.util.bo.UsageBO;

/**
 * Usage counters: AT_IMETER=&lt;PS|CS&gt;,&lt;mode&gt;; mode 0 reads, 1 and 2 stop and start the
 * unsolicited reports, 3 resets the counter.
 */
public class IMETER {
	private String m_strCounter = "";

	public void execute(String mode, Object info, UTState state) throws ConnectionException {
		UsageBO request = (UsageBO) info;
		m_strCounter = request.getCounter();
		state.sendData("AT_IMETER=" + m_strCounter + "," + request.getMode());
	}

	/**
	 * The value of the line "_IMETER: &lt;counter&gt;,&lt;value&gt;" of the counter asked for ("" when
	 * the reply has none), or the error text.
	 */
	public Response processResponse(String reply) {
		String error = Response.findError(reply);
		if (error != null) {
			return new Response(null, error);
		}
		String value = "";
		for (String line : reply.split("\r\n")) {
			int comma = line.indexOf(',');
			if (line.startsWith("_IMETER:") && comma > 0
					&& line.substring(8, comma).replace("\"", "").trim().equalsIgnoreCase(m_strCounter)) {
				value = line.substring(comma + 1).trim();
			}
		}
		return new Response(value, null);
	}
}
