package com.weldazo.commonlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.CRSMHandler;
import com.weldazo.util.service.FunctionHandlerFactory;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import standin.UTStandIn;

/**
 * The UT actions through the request layer, the function handlers and the UT link.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ActionManagerTest {
	/**
	 * Set once in connect and stopped only by heartBeatNoticesALostUT, so every other test talks
	 * to a live UT.
	 */
	private static UTStandIn standIn;
	/**
	 * Both come from singletons, so each test instance sees whatever the previous test left in
	 * them.
	 */
	private final UtilDataModel model = UtilDataModel.getUTIlDataModelInstance();
	private final ActionManager actions = ActionManager.getActionManager();

	@BeforeAll
	static void connect() throws Exception {
		TestSupport.setUp();
		standIn = TestSupport.startStandIn();
		// The connection must succeed here, since every later action needs the live link.
		assertTrue(StartupManager.getStartupManager().connect());
	}

	@Test
	void simRecordIsReadAsHex() {
		model.setUtilInfo(new UtilBO(0x6F51, "176", 0, 0, 0));
		assertTrue(actions.performAction("cnm_CRSM"));
		// The CRSM reply is kept in the model as hex, and HexToString turns it into text for the
		// comparison.
		assertEquals("support@example.com", new HexToString().hexToString(model.getCRSMResponse()));
	}

	@Test
	void recordTheSimLacksShowsTheErrorAndStoresNull() {
		model.setUtilInfo(new UtilBO(0x6FFF, "176", 0, 0, 0));
		// A failed read returns false and stores null, not an empty string, as the response.
		assertFalse(actions.performAction("cnm_CRSM"));
		assertNull(model.getCRSMResponse());
		TestSupport.waitForDialog("+CME ERROR: 10");
		// the error stops every later SIM read until the next connection clears it
		model.setUtilInfo(new UtilBO(0x6F51, "176", 0, 0, 0));
		assertFalse(actions.performAction("cnm_CRSM"));
		// Called after the failed reads, as SupportUITest also does after the same CME error.
		UtilHandler.setErrorFlag();
	}

	@Test
	void dataAndCallCountersAreRead() throws Exception {
		// Counter 0 is set to 10 and counter 1 to 75. The PS read below gives 10240, which equals
		// 10 × 1024, while the CS read gives 75 unchanged.
		TestSupport.setCounter(standIn, 0, 10);
		TestSupport.setCounter(standIn, 1, 75);
		// The kind in UsageBO chooses the counter that is read: PS reads counter 0 and CS reads
		// counter 1.
		model.setUsageInfo(new UsageBO("PS", "0"));
		assertTrue(actions.performAction("cnm_IMETER"));
		assertEquals("10240", model.getImeterResponse());
		model.setUsageInfo(new UsageBO("CS", "0"));
		assertTrue(actions.performAction("cnm_IMETER"));
		assertEquals("75", model.getImeterResponse());
	}

	@Test
	void callCounterIsResetAndReportsSwitched() throws Exception {
		TestSupport.setCounter(standIn, 1, 500);
		model.setUsageInfo(new UsageBO("CS", "3"));
		// Mode 3 resets the call counter, and the check on the following mode 0 read allows any
		// value under 5 rather than exactly 0.
		assertTrue(actions.performAction("imeter_CS_unsolic"));
		model.setUsageInfo(new UsageBO("CS", "0"));
		actions.performAction("cnm_IMETER");
		assertTrue(Long.parseLong(model.getImeterResponse()) < 5);
		// Mode 2 turns unsolicited reports on and mode 1 turns them off, as the ConstantClass flag
		// shows after each call.
		model.setUsageInfo(new UsageBO("CS", "2"));
		assertTrue(actions.performAction("imeter_CS_unsolic"));
		assertTrue(ConstantClass.Check_IMETER_unsolic);
		model.setUsageInfo(new UsageBO("CS", "1"));
		assertTrue(actions.performAction("imeter_CS_unsolic"));
		assertFalse(ConstantClass.Check_IMETER_unsolic);
	}

	@Test
	void functionHandlerFollowsTheUTNameAndTheBrand() throws Exception {
		FunctionHandlerFactory factory = new FunctionHandlerFactory();
		for (String ut : new String[] { "AddValue", "TT", "Nera", "HNS" }) {
			// The class name is the UT name followed by the function name and FunctionHandler; for
			// example, TT with Usage gives TTUsageFunctionHandler.
			assertEquals(ut + "UsageFunctionHandler", factory.getFunctionHandler(ut, "Usage").getClass().getSimpleName());
		}
		java.util.Properties session = com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getValues();
		// For each of these brand names the TT Util request yields the Nera handler instead of a
		// TT one.
		for (String brand : new String[] { "Viasat", "explorer 100", "EXPLORER 110" }) {
			session.setProperty("BrandName", brand);
			assertEquals("NeraUtilFunctionHandler", factory.getFunctionHandler("TT", "Util").getClass().getSimpleName());
		}
		// The session Properties are changed in place, so the brand is set back to Weldazo for the
		// tests that follow.
		session.setProperty("BrandName", "Weldazo");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void heartBeatNoticesALostUT() throws Exception {
		// Stopping the UT ends the link, and the model only notices later, so the test polls until
		// it does.
		standIn.stop();
		TestSupport.waitFor(() -> !LaunchPadModel.getLaunchPadModel().isConnectedToUT(), "UT lost");
		// a SIM handler first built without a UT reads no record
		assertEquals("", CRSMHandler.getCRSMHandlerInstance().getTelePhoneNumber());
	}
}
