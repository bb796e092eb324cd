package com.weldazo.util.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.CRSMHandler;
import com.weldazo.util.service.UtilHandler;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import standin.UTStandIn;

/**
 * The Support screen of the main window against the UT stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SupportUITest {
	private static UTStandIn standIn;
	/**
	 * Files written by the mail and browser commands that TestSupport.recorder sets up. Steps
	 * delete them to see whether a click writes them again.
	 */
	private static Path mails;
	private static Path pages;
	/** Components of the main window repainted off the event thread while showing. */
	private static final List<String> offEventThread = Collections.synchronizedList(new ArrayList<String>());

	@BeforeAll
	static void start() throws Exception {
		TestSupport.setUp();
		mails = TestSupport.recorder("mail.command");
		pages = TestSupport.recorder("browser.command");
		standIn = TestSupport.startStandIn();
		// Confirmation dialogs are answered No until step 3 switches the answer to Yes.
		TestSupport.answer = JOptionPane.NO_OPTION;
		LaunchPadMain.main(new String[0]);
		// Installed after the program has started. Every dirty region still goes on to the normal
		// manager, because the override only records.
		RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				// Only components showing inside the main frame count, so repaints of other
				// windows are ignored.
				if (!SwingUtilities.isEventDispatchThread() && c.isShowing()
						&& SwingUtilities.isDescendingFrom(c, LaunchPadUI.getLaunchPadUI().getMainFrame())) {
					offEventThread.add(c.getClass().getSimpleName());
				}
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
		openSupport();
	}

	private static void openSupport() {
		// Also used by later steps to reopen the screen after the UT's state has changed.
		TestSupport.later(() -> TestSupport.findShowing(JToggleButton.class, b -> "Support".equals(b.getText())).doClick());
	}

	private static JLabel label(String text) {
		// Waits for, then fetches, the first showing label whose text contains the given text.
		// String.valueOf turns a null label text into "null", so labels without text cause no
		// error.
		TestSupport.waitFor(() -> TestSupport.findShowing(JLabel.class, l -> String.valueOf(l.getText()).contains(text)) != null, text);
		return TestSupport.findShowing(JLabel.class, l -> String.valueOf(l.getText()).contains(text));
	}

	private static void click(JLabel label) {
		// JLabel has no doClick, so a single MOUSE_CLICKED at 0,0 is dispatched to the label
		// directly.
		TestSupport.later(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	}

	private static String recorded(Path record) {
		TestSupport.waitFor(() -> Files.exists(record), record.toString());
		try {
			// Trimmed so that a trailing newline written by the command does not matter.
			return new String(Files.readAllBytes(record)).trim();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	@Order(1)
	void simContactsAndServicePageAreShown() {
		assertNotNull(label("support@example.com"));
		assertNotNull(label("http://www.example.com/support"));
		assertNotNull(label("+1 555 0100"));
		JLabel service = label("http://www.example.com/service");
		TestSupport.waitForDialog("The data connection is closed");
		TestSupport.waitFor(() -> service.getWidth() > 0, "service link laid out");
		// A short pause lets late repaints arrive before the off-thread list is checked, and the
		// list must be empty.
		TestSupport.sleep(200);
		assertEquals("[]", offEventThread.toString());
	}

	@Test
	@Order(2)
	void contactClicksAnsweredNoMailAndBrowseDirectly() {
		click(label("support@example.com"));
		assertEquals("support@example.com", recorded(mails));
		click(label("http://www.example.com/support"));
		assertEquals("http://www.example.com/support", recorded(pages));
		// Answered No, the mail and the page open directly, and no PDP context is opened.
		assertFalse(CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen());
	}

	@Test
	@Order(3)
	void emailClickAnsweredYesOpensTheDataConnectionInstead() throws Exception {
		// Removing the mail record first means its absence later shows that no mail command ran.
		Files.delete(mails);
		TestSupport.answer = JOptionPane.YES_OPTION;
		click(label("support@example.com"));
		// Answered Yes, the click opens the data connection instead of sending mail. The website
		// link is then browsed as before.
		TestSupport.waitFor(() -> LaunchPadModel.getLaunchPadModel().isConnectionAvailable(), "data connection");
		assertFalse(Files.exists(mails));
		Files.delete(pages);
		click(label("http://www.example.com/support"));
		assertEquals("http://www.example.com/support", recorded(pages));
	}

	@Test
	@Order(4)
	void helpShowsTheSupportHelpAndCloseGoesHome() {
		TestSupport.later(() -> TestSupport.findShowing(JButton.class, b -> "Help".equals(b.getText())
				&& b.getParent().getComponentCount() > 3).doClick());
		TestSupport.waitForDialog("contacts of your service provider");
		TestSupport.later(() -> TestSupport.findShowing(JButton.class, b -> "Close".equals(b.getText())
				&& b.getParent().getComponentCount() > 3).doClick());
		// Closing the Support screen makes the service screen handler active again.
		TestSupport.waitFor(() -> ControlHandlers.getControlHandlers().getActiveComponentUIHandler() == ServiceUIHandler
				.getServiceUIHandler(), "home screen");
	}

	@Test
	@Order(5)
	void crsmHandlerReadsTheSimRecordsAndTakesTheApn() throws Exception {
		CRSMHandler handler = CRSMHandler.getCRSMHandlerInstance();
		assertEquals("PROVIDER.GIF", handler.getSPLogo());
		assertEquals("support@example.com", handler.getSPEmail());
		assertEquals("http://www.example.com/support", handler.getWebsiteAddress());
		assertEquals("+1 555 0100", handler.getTelePhoneNumber());
		assertEquals("example.apn", handler.getAPN());
		assertEquals("example.apn", com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getM_defaultAPN().getApnName());
		assertEquals("0", handler.getPOSIND());
		// Reading these records also raises the CME ERROR 10 dialog, and setErrorFlag is called
		// after it, as in the action tests.
		TestSupport.waitForDialog("+CME ERROR: 10");
		UtilHandler.setErrorFlag();
	}

	@Test
	@Order(6)
	void simInfoWithoutALogoRecordStillShowsTheSupportScreen() {
		// An empty sim.supportLogo leaves the SIM without a logo record. It is cleared in finally
		// for the steps after this one.
		System.setProperty("sim.supportLogo", "");
		try {
			openSupport();
			assertNotNull(label("not available"));
		} finally {
			System.clearProperty("sim.supportLogo");
		}
	}

	@Test
	@Order(7)
	void notRegisteredSupportShowsTheNoticeThenTheServiceLinkAndTheWebsiteLinkBrowses() throws Exception {
		// m_sim is private in UTStandIn, so reflection reaches its Properties to set CGREG to 0,
		// which the screen reports as not registered.
		Field sim = UTStandIn.class.getDeclaredField("m_sim");
		sim.setAccessible(true);
		((Properties) sim.get(standIn)).setProperty("CGREG", "0");
		// Clearing the recorded dialogs makes waitForDialog match only a notice raised after this
		// point.
		TestSupport.dialogs.clear();
		openSupport();
		TestSupport.waitForDialog("not registered on the network");
		assertNotNull(label("http://www.example.com/service"));
		TestSupport.dialogs.clear();
		Files.delete(pages);
		// Even while unregistered, the website click shows the notice and then still browses the
		// page.
		click(label("http://www.example.com/support"));
		TestSupport.waitForDialog("not registered on the network");
		assertEquals("http://www.example.com/support", recorded(pages));
	}

	@Test
	@Order(8)
	void withoutAUTSupportShowsNotAvailable() throws Exception {
		standIn.stop();
		TestSupport.waitFor(() -> !LaunchPadModel.getLaunchPadModel().isConnectedToUT(), "UT lost");
		openSupport();
		assertNotNull(label("The service page is not available."));
		// Once no UT is connected, the contact labels are removed and a not available label is
		// shown.
		TestSupport.waitFor(() -> TestSupport.findShowing(JLabel.class, l -> "support@example.com".equals(l.getText())) == null,
				"contacts gone");
		assertNotNull(label("not available"));
	}
}
