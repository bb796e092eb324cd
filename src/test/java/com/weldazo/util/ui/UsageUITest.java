/*
 * Tests the Usage dialog (the UsageUI singleton) against a local TextCounterUT server that is
 * started and connected once for the whole class. Each test sets the UT's call counter, opens or
 * clicks the dialog on the Swing event thread and reads back the shown time, unit label and
 * progress value. The tests run in @Order sequence and share the server, the dialog and the
 * session file, so later tests depend on earlier ones. Help is found only while the dialog is
 * still showing, and test 6 stops the server, so it must stay last.
 */
package com.weldazo.util.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.service.UtilServiceManager;
import java.nio.file.Files;
import javax.swing.JButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import standin.TextCounterUT;

/**
 * The Usage dialog against the UT stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UsageUITest {
	private static TextCounterUT standIn;
	/**
	 * JUnit creates a new test instance per method, but the singleton getter gives every test the
	 * same dialog.
	 */
	private final UsageUI usage = UsageUI.getInstanceUsageUI();

	@BeforeAll
	static void connect() throws Exception {
		// setUp runs before the server starts, and connect() must report true or no test can talk
		// to the UT.
		TestSupport.setUp();
		standIn = TestSupport.startStandIn();
		assertTrue(StartupManager.getStartupManager().connect());
	}

	/** Opens the dialog with the UT's call counter at that many seconds; time, unit and bar. */
	private String open(long callSeconds) throws Exception {
		// Index 1 is the UT's CS counter, the one counted in seconds.
		TestSupport.setCounter(standIn, 1, callSeconds);
		return TestSupport.onEdt(() -> {
			usage.actionPerformed(null);
			return shown();
		});
	}

	private String shown() {
		// Joins time, unit and progress value with spaces, as in "00:00:07 Sec 62".
		return usage.getactualCall().getText() + " " + usage.getcallUnitLabel().getText() + " "
				+ usage.getprogressCall().getValue();
	}

	private JButton button(String text) {
		// Finds only a showing button, so it works only while the dialog is open.
		return TestSupport.findShowing(JButton.class, b -> text.equals(b.getText()));
	}

	@Test
	@Order(1)
	void dialogShowsTheCallTimeInSecondsMinutesAndHours() throws Exception {
		// 754 s is 12 min 34 s and 3725 s is 1 h 2 min 5 s; the unit changes from Sec to min to hr
		// as the time grows.
		assertEquals("00:00:07 Sec 62", open(7));
		assertEquals("00:12:34 min 56", open(754));
		assertEquals("01:02:05 hr 21", open(3725));
	}

	@Test
	@Order(2)
	void unsolicitedReportsMoveTheCallTime() throws Exception {
		open(5);
		TestSupport.setCounter(standIn, 1, 100);
		// Nothing reopens the dialog after the counter moves to 100 s (00:01:40), so only the UT's
		// unsolicited _IMETER: CS reports can change the text. The prefix still matches if the
		// counter reaches up to 109 s before the check.
		TestSupport.waitFor(() -> usage.getactualCall().getText().startsWith("00:01:4"), "live call time");
	}

	@Test
	@Order(3)
	void resetZeroesTheUTCounterAndSavesTheDate() throws Exception {
		open(300);
		assertEquals("00:00:00 Sec 4", TestSupport.onEdt(() -> {
			button("Reset").doClick();
			return shown();
		}));
		String session = new String(Files.readAllBytes(TestSupport.tempDir.resolve("session.properties")));
		// Reset must write the ResetCounter entry with the date and SystemTime.systemTime() into
		// session.properties.
		assertTrue(session.contains("ResetCounter=01/01/26," + SystemTime.systemTime()), session);
		assertEquals(0, UtilServiceManager.getUtilServiceManagerInstance().getProgressCallValue());
	}

	@Test
	@Order(4)
	void helpShowsTheUsageHelp() throws Exception {
		JButton help = button("Help");
		// The click goes through later, not onEdt, so the test thread does not wait on the click
		// while the help dialog is up.
		TestSupport.later(() -> help.doClick());
		TestSupport.waitForDialog("call time since the last reset");
	}

	@Test
	@Order(5)
	void counterTextThatIsNoNumberCountsAsZero() throws Exception {
		// While text is set, the UT replaces the number in its _IMETER answers with this text,
		// giving, for example, "_IMETER: CS,not available yet".
		standIn.text = "not available yet";
		try {
			assertEquals("00:00:00", open(0).substring(0, 8));
			assertEquals("00:00:00", TestSupport.onEdt(() -> {
				button("Reset").doClick();
				return usage.getactualCall().getText();
			}));
			standIn.text = "n/a";
			assertEquals("00:00:00", TestSupport.onEdt(() -> {
				button("Reset").doClick();
				return usage.getactualCall().getText();
			}));
		} finally {
			// Clearing the text lets the UT send numbers again for any later test.
			standIn.text = null;
		}
	}

	@Test
	@Order(6)
	void resetWithoutAnAnswerStillSavesTheSession() throws Exception {
		standIn.stop();
		// stop closes the server and the client socket, and the test waits until the program
		// notices the lost connection.
		TestSupport.waitFor(() -> !StartupManager.getStartupManager().isConnectedToUT(), "UT lost");
		// Deleting the file first proves that Reset writes it again even though the UT gives no
		// answer.
		Files.delete(TestSupport.tempDir.resolve("session.properties"));
		assertEquals("00:00:00", TestSupport.onEdt(() -> {
			button("Reset").doClick();
			return usage.getactualCall().getText();
		}));
		assertTrue(Files.exists(TestSupport.tempDir.resolve("session.properties")));
	}
}
