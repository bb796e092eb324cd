/*
 * Serves one TCP client at a time on a loopback port and answers each non-blank ASCII line as an
 * AT command. The answers come from a properties map and two clock-based counters: index 0 counts
 * 1024 bytes per second, index 1 counts seconds, and _IMETER mode 3 restarts either one. A daemon
 * thread pushes _IMETER: CS reports every second after mode 2 until the server socket closes.
 * stop() ends both threads by closing the sockets.
 */
package standin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

/**
 * STAND-IN for the satellite user terminal (UT), which is a device: a TCP server on a loopback
 * port that answers the program's AT commands from its own state. SIM records come from a data
 * file (hex file id = text); the PS (bytes) and CS (seconds) usage counters grow with time. The
 * network registration is the data file's CGREG value (0 not registered), registered (1) without it.
 * Start: java -cp target/classes standin.UTStandIn &lt;port&gt; stubs/standin/sim.properties
 */
public class UTStandIn {
	private final ServerSocket m_server;
	private final Properties m_sim;
	private final long[] m_counterStart = { System.currentTimeMillis(), System.currentTimeMillis() };
	private volatile boolean m_bUnsolicited = false;
	private volatile Socket m_client;
	private String m_strPDPContext = "";
	private String m_strPDPState = "0";

	public UTStandIn(int port, Properties sim) throws IOException {
		m_server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
		m_sim = sim;
	}

	public static void main(String[] args) throws IOException {
		Properties sim = new Properties();
		try (InputStream in = new FileInputStream(args[1])) {
			sim.load(in);
		}
		UTStandIn standIn = new UTStandIn(Integer.parseInt(args[0]), sim);
		System.out.println("UT stand-in on port " + standIn.getPort());
		standIn.start();
	}

	public int getPort() {
		return m_server.getLocalPort();
	}

	public void start() {
		Thread acceptor = new Thread("UT stand-in") {
			public void run() {
				try {
					while (true) {
						serve(m_server.accept());
					}
				} catch (IOException e) {
					// stopped
				}
			}
		};
		acceptor.start();
		Thread reporter = new Thread("UT stand-in reports") {
			public void run() {
				while (!m_server.isClosed()) {
					if (m_bUnsolicited) {
						write("_IMETER: CS," + counter(1));
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		reporter.setDaemon(true);
		reporter.start();
	}

	public void stop() throws IOException {
		m_server.close();
		if (m_client != null) {
			m_client.close();
		}
	}

	private void serve(Socket client) throws IOException {
		m_client = client;
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "US-ASCII"));
		try {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.trim().length() > 0) {
					write(answer(line.trim()));
				}
			}
		} catch (IOException e) {
			// client gone
		}
	}

	private synchronized void write(String text) {
		try {
			OutputStream out = m_client.getOutputStream();
			out.write(("\r\n" + text.replace("\n", "\r\n") + "\r\n").getBytes("US-ASCII"));
			out.flush();
		} catch (Exception e) {
			// client gone
		}
	}

	private long counter(int index) {
		long seconds = (System.currentTimeMillis() - m_counterStart[index]) / 1000;
		return index == 0 ? seconds * 1024 : seconds;
	}

	String answer(String command) {
		String upper = command.toUpperCase();
		if (upper.equals("AT")) {
			return "OK";
		}
		if (upper.startsWith("AT+CRSM=176,")) {
			String[] fields = command.substring(8).split(",");
			String text = m_sim.getProperty(Integer.toHexString(Integer.parseInt(fields[1].trim())).toUpperCase());
			if (text == null) {
				return "+CME ERROR: 10";
			}
			StringBuilder hex = new StringBuilder();
			for (char c : text.toCharArray()) {
				hex.append(String.format("%02X", (int) c));
			}
			return "+CRSM: 144,0,\"" + hex + "\"\nOK";
		}
		if (upper.startsWith("AT_IMETER=")) {
			String[] fields = upper.substring(10).split(",");
			int index = fields[0].trim().equals("PS") ? 0 : 1;
			String mode = fields.length > 1 ? fields[1].trim() : "";
			if (mode.equals("0")) {
				return "_IMETER: " + fields[0].trim() + "," + counter(index) + "\nOK";
			} else if (mode.equals("1") || mode.equals("2")) {
				m_bUnsolicited = mode.equals("2");
			} else if (mode.equals("3")) {
				m_counterStart[index] = System.currentTimeMillis();
			} else {
				return "ERROR";
			}
			return "OK";
		}
		if (upper.startsWith("AT+CGDCONT=")) {
			m_strPDPContext = command.substring(11);
			return "OK";
		}
		if (upper.startsWith("AT+CGACT=")) {
			m_strPDPState = m_strPDPContext.length() > 0 ? upper.substring(9, 10) : m_strPDPState;
			return m_strPDPContext.length() > 0 ? "OK" : "ERROR";
		}
		if (upper.equals("AT+CGACT?")) {
			return "+CGACT: 1," + m_strPDPState + "\nOK";
		}
		if (upper.equals("AT+CGREG?")) {
			return "+CGREG: 0," + m_sim.getProperty("CGREG", "1") + "\nOK";
		}
		return "ERROR";
	}
}
