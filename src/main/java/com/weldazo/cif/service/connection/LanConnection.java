/*
 * Opens a TCP socket and starts a daemon reader thread on it. send writes CRLF-terminated ASCII
 * commands, and the reader trims each line, offers it to ResponseProcessor and passes unclaimed
 * lines to handleEvent. The connected flag turns false on a failed write, on close, or when the
 * reader stops.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.log.service.LogController;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import javax.swing.SwingUtilities;

/**
 * The TCP link to the UT. A reader thread hands each line to the waiting command, or, as an
 * event, to a new com.weldazo.util.event.&lt;TAG&gt;EventHandler.
 */
public class LanConnection {
	private final Socket m_socket;
	private final OutputStream m_out;
	/**
	 * Volatile because the reader thread, senders and close change it while pollers read it.
	 */
	private volatile boolean m_bConnected = true;

	public LanConnection(String host, int port) throws IOException {
		m_socket = new Socket(host, port);
		m_out = m_socket.getOutputStream();
		Thread reader = new Thread("UT reader") {
			public void run() {
				read();
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public boolean isConnected() {
		return m_bConnected;
	}

	/**
	 * Synchronized so that commands from different threads are not interleaved on the stream.
	 */
	public synchronized void send(String command) throws ConnectionException {
		try {
			LogController.addLogMsg("network", "info", "To UT: " + command);
			m_out.write((command + "\r\n").getBytes("US-ASCII"));
			m_out.flush();
		} catch (IOException e) {
			m_bConnected = false;
			throw new ConnectionException("MMI_9004");
		}
	}

	public void close() {
		m_bConnected = false;
		try {
			m_socket.close();
		} catch (IOException e) {
		}
	}

	private void read() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(m_socket.getInputStream(), "US-ASCII"));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				line = line.trim();
				LogController.addLogMsg("network", "info", "From UT: " + line);
				// Blank lines are dropped; any line that no waiting command claims is an event.
				if (line.length() > 0 && !ResponseProcessor.lineReceived(line)) {
					handleEvent(line);
				}
			}
		} catch (IOException e) {
			LogController.addLogMsg("network", "info", "UT link closed: " + e.getMessage());
		} finally {
			// Also runs at end of stream, so pollers see the link as lost.
			m_bConnected = false;
		}
	}

	private static void handleEvent(final String line) {
		int colon = line.indexOf(':');
		// An event needs a '_' or '+' start and a tag of at least one character before the colon;
		// "+CREG: 1" loads com.weldazo.util.event.CREGEventHandler.
		if (colon < 2 || (line.charAt(0) != '_' && line.charAt(0) != '+')) {
			return;
		}
		String name = "com.weldazo.util.event." + line.substring(1, colon) + "EventHandler";
		try {
			// A new handler is made for each event line and run later on the Swing event thread; a
			// missing class is only logged.
			final EventHandler handler = (EventHandler) Class.forName(name).newInstance();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					handler.processEvent(line);
				}
			});
		} catch (Exception e) {
			LogController.addLogMsg("network", "info", "No handler for event " + line);
		}
	}
}
