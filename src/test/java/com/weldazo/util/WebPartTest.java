/*
 * Runs the servlet Controller, its handler locator and the WriteContents reports against the
 * MariaDB reached through DBCon. The servlet objects are dynamic proxies built by fake. The
 * proxies write into this instance's maps and fields, so after request returns a test reads
 * forwardedTo, redirectedTo and both attribute maps to see what the Controller did. data seeds one
 * user and a ten-column report table before any test runs. JUnit makes a new instance for each
 * test, so a login carries over only to later requests within the same test.
 */
package com.weldazo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DBConnection.DBCon;
import com.weldazo.TestSupport;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The web part against the private MariaDB of .ci/db-start: the Controller's gate and login, the
 * handler locator and the reports of WriteContents.
 */
class WebPartTest {
	/**
	 * Request attributes. The "params" key holds the parameter map that getParameter reads from.
	 */
	private final Map<String, Object> requestAttributes = new HashMap<String, Object>();
	/**
	 * Written and read only through the HttpSession proxy, and kept across the requests of one
	 * test.
	 */
	private final Map<String, Object> sessionAttributes = new HashMap<String, Object>();
	private String forwardedTo;
	private String redirectedTo;
	/**
	 * Becomes true once any getSession call asks for a session to be created, and then stays true.
	 */
	private boolean hasSession;

	@BeforeAll
	static void data() throws Exception {
		try (Connection co = new DBCon().getConnection(); Statement st = co.createStatement()) {
			st.execute("DELETE FROM users WHERE user_id = 'tester'");
			// The login test below expects the password 'secret' to be accepted against this
			// stored SHA-256 hash.
			st.execute("INSERT INTO users VALUES ('tester', SHA2('secret', 256), 'ADMIN')");
			st.execute("CREATE TABLE IF NOT EXISTS report_test (CHR_ROLLNO VARCHAR(8), CHR_EMPID VARCHAR(8), "
					+ "C3 VARCHAR(8), C4 VARCHAR(8), C5 VARCHAR(8), C6 VARCHAR(8), C7 VARCHAR(8), C8 VARCHAR(8), "
					+ "C9 VARCHAR(8), C10 VARCHAR(8))");
			// Emptied before inserting, so every run finds exactly rows R1 and R2, with C10 of R2
			// left NULL.
			st.execute("DELETE FROM report_test");
			st.execute("INSERT INTO report_test VALUES ('R1','E1','a','b','c','d','e','f','g','h'),"
					+ "('R2','E2','i','j','k','l','m','n','o',NULL)");
		}
	}

	/**
	 * Routes calls by method name only, so one handler serves the request, response, session,
	 * config and dispatcher alike. Unlisted methods return false, 0 or null by return type. A
	 * method with any other primitive return type would get null, which the proxy turns into a
	 * NullPointerException.
	 */
	private <T> T fake(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getParameter":
				return ((Map<?, ?>) requestAttributes.get("params")).get(args[0]);
			case "setAttribute":
				(type == HttpSession.class ? sessionAttributes : requestAttributes).put((String) args[0], args[1]);
				return null;
			case "getAttribute":
				return (type == HttpSession.class ? sessionAttributes : requestAttributes).get(args[0]);
			case "getSession":
				// A bare getSession() counts as true. A first getSession(false) returns null, but
				// after any getSession() or getSession(true) it returns a session.
				hasSession |= args == null || (Boolean) args[0];
				// Each call builds a new session proxy, but all of them share sessionAttributes.
				return hasSession ? fake(HttpSession.class) : null;
			case "sendRedirect":
				redirectedTo = (String) args[0];
				return null;
			case "getRequestDispatcher":
				forwardedTo = (String) args[0];
				return fake(RequestDispatcher.class);
			case "getServletContext":
				return fake(ServletContext.class);
			case "getInitParameterNames":
				return Collections.emptyEnumeration();
			default:
				return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
			}
		}));
	}

	/** Sends a request with the parameters ("name=value") to the Controller. */
	private void request(String... params) throws Exception {
		Map<String, String> values = new HashMap<String, String>();
		for (String param : params) {
			// Splits each parameter at its first '=', so "user=a=b" gives the key user and the
			// value "a=b". A parameter with no '=' throws StringIndexOutOfBoundsException.
			values.put(param.substring(0, param.indexOf('=')), param.substring(param.indexOf('=') + 1));
		}
		// Only the request side is reset. sessionAttributes and hasSession are kept, which is what
		// lets a login carry over to the next request.
		requestAttributes.clear();
		requestAttributes.put("params", values);
		forwardedTo = null;
		redirectedTo = null;
		Controller controller = new Controller();
		// init runs before doPost with a config whose getInitParameterNames is empty.
		controller.init(fake(ServletConfig.class));
		controller.doPost(fake(HttpServletRequest.class), fake(HttpServletResponse.class));
	}

	@Test
	void gateSendsARequestWithoutALoginToTheLoginPage() throws Exception {
		// No user is logged into the session, so the gate forwards to the login page with the
		// expiry message.
		request("filename=Report");
		assertEquals("/Login.jsp", forwardedTo);
		assertEquals("Your Login Session has Expired", requestAttributes.get("loginmsg"));
	}

	@Test
	void loginChecksThePasswordAndOpensTheGate() throws Exception {
		request("filename=Login", "user=tester", "password=wrong");
		assertEquals("/Login.jsp", forwardedTo);
		assertEquals("Invalid user name or password", requestAttributes.get("loginmsg"));
		assertNull(sessionAttributes.get(ActionHandler.LOGGED_IN_USER));
		request("filename=Login", "user=tester", "password=secret");
		assertEquals("index.jsp", redirectedTo);
		assertEquals("tester", sessionAttributes.get(ActionHandler.LOGGED_IN_USER));
		assertEquals("ADMIN", sessionAttributes.get(ActionHandler.RIGHTS));
		// Logged in and given no filename, the Controller neither forwards nor redirects.
		request();
		assertNull(forwardedTo);
		assertNull(redirectedTo);
	}

	@Test
	void databaseErrorShowsTheErrorPageAndRunsNoHandler() throws Exception {
		// This port is expected to make the connection fail. It is cleared in finally so later
		// connections reach the database again.
		System.setProperty("db.port", "1");
		try {
			request("filename=Login", "user=tester", "password=secret");
		} finally {
			System.clearProperty("db.port");
		}
		assertEquals("error/index.jsp?error=Database Connection Error", redirectedTo);
		assertNull(forwardedTo);
	}

	@Test
	void handlerErrorStillClosesTheConnection() throws Exception {
		request("filename=Login", "user=tester", "password=secret");
		// The baseline is taken after the login, and the count must return to it after the failing
		// request.
		long open = connections();
		assertThrows(ServletException.class, () -> request("filename=Missing"));
		// closed at once, not when the garbage collector finds it
		for (int i = 0; i < 15 && connections() != open; i++) {
			TestSupport.sleep(100);
		}
		assertEquals(open, connections());
	}

	/** The connections of the program's database user, this one included. */
	private static long connections() {
		// The counting connection is open during every count, so it adds the same one to the
		// baseline and to each later count.
		try (Connection co = new DBCon().getConnection(); ResultSet rs = co.createStatement().executeQuery(
				"SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = 'weldazo'")) {
			rs.next();
			return rs.getLong(1);
		} catch (Exception e) {
			// Any database failure becomes an unchecked exception, which fails the calling test.
			throw new IllegalStateException(e);
		}
	}

	@Test
	void locatorFindsTheHandlerOfTheActionAndPackage() throws Exception {
		// A null or empty package both find the default handler. An unknown action, or a package
		// without that handler, raises ServletException.
		assertTrue(ActionHandlerLocator.locate("Login", null) instanceof LoginHandler);
		assertTrue(ActionHandlerLocator.locate("Login", "") instanceof LoginHandler);
		assertThrows(ServletException.class, () -> ActionHandlerLocator.locate("Missing", null));
		assertThrows(ServletException.class, () -> ActionHandlerLocator.locate("Login", "admin"));
	}

	@Test
	void reportsAreWrittenFromTheQuery() {
		// The output is the title line, then the header line, then one line per row, with each
		// value written as two spaces, the value and '^'.
		WriteContents.writeReport("SELECT CHR_ROLLNO, CHR_EMPID, C3, C4, C5, C6, C7, C8 FROM report_test ORDER BY 1",
				"01/01/26", "31/01/26", "STAFF", "H1^H2");
		assertEquals("STAFF\nH1^H2\n  R1^  E1^  a^  b^  c^  d^  e^  f^\n  R2^  E2^  i^  j^  k^  l^  m^  n^\n",
				WriteContents.readFiles("Report.sys"));
		// SELECT * gives all ten columns, and the NULL in C10 is written as the text null.
		WriteContents.writeStudentReport("SELECT * FROM report_test WHERE CHR_ROLLNO = 'R2'", "", "", "STUDENTS", "H");
		assertEquals("STUDENTS\nH\n  R2^  E2^  i^  j^  k^  l^  m^  n^  o^  null^\n", WriteContents.readFiles("Report.sys"));
		// An empty result writes Record not found...^ in place of the rows.
		WriteContents.writeReport("SELECT * FROM report_test WHERE 1 = 0", "", "", "NONE", "H");
		assertEquals("NONE\nH\nRecord not found...^\n", WriteContents.readFiles("Report.sys"));
	}

	@Test
	void studentReportSelectsByRollNumberOrEmployeeId() {
		// With 1 the key 'R1' matches the roll number, and with 2 the key 'E2' matches the
		// employee id. The key is passed already quoted as an SQL literal. A found row is followed
		// by an empty line, while no match gives an empty line and then Record not found...^.
		assertEquals("  R1^  E1^  a^  b^  c^  d^  e^  f^  g^  h^\n\n",
				WriteContents.StudentReport("SELECT * FROM report_test A WHERE 1 = 1", "'R1'", 1));
		assertEquals("  E2^  R2^  i^  j^  k^  l^  m^  n^\n\n", WriteContents.StudentReport(
				"SELECT CHR_EMPID, CHR_ROLLNO, C3, C4, C5, C6, C7, C8 FROM report_test A WHERE 1 = 1", "'E2'", 2));
		assertEquals("\nRecord not found...^\n", WriteContents.StudentReport("SELECT * FROM report_test A WHERE 1 = 1", "'X'", 1));
	}
}
