/*
 * Starts the whole program by calling main with no arguments, then checks the state it leaves
 * behind. The main frame is showing, the common values are loaded, and the service screen handler
 * is active. The frame holds two tool buttons and shows the connected label, and its Help button
 * opens the tools help.
 */
package com.weldazo.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.bo.ToolButton;
import com.weldazo.util.ui.ServiceUIHandler;
import java.awt.Component;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import org.junit.jupiter.api.Test;

class LaunchPadMainTest {
	@Test
	void startConnectsAndOpensTheMainWindowOnTheToolsScreen() throws Exception {
		TestSupport.setUp();
		TestSupport.startStandIn();
		LaunchPadMain.main(new String[0]);
		JFrame frame = LaunchPadUI.getLaunchPadUI().getMainFrame();
		assertTrue(frame.isShowing());
		assertEquals("Help", LaunchPadMain.commonValuesMap.get("help"));
		assertEquals(ServiceUIHandler.getServiceUIHandler(),
				ControlHandlers.getControlHandlers().getActiveComponentUIHandler());
		assertEquals(2, countToolButtons(frame.getContentPane()));
		// The connected label appears only after the link to the UTStandIn is made, so it is
		// polled rather than asserted at once.
		TestSupport.waitFor(() -> TestSupport.find(frame.getContentPane(), JLabel.class,
				label -> "UT connected".equals(label.getText())) != null, "UT connected");
		TestSupport.later(TestSupport.find(frame.getContentPane(), JButton.class, b -> "Help".equals(b.getText()))::doClick);
		TestSupport.waitForDialog("Tools lists the tools");
	}

	/**
	 * Counts ToolButtons at any depth. A ToolButton is counted without looking inside it, while
	 * any other container is searched recursively.
	 */
	private static int countToolButtons(Container container) {
		int count = 0;
		for (Component child : container.getComponents()) {
			count += child instanceof ToolButton ? 1 : child instanceof Container ? countToolButtons((Container) child) : 0;
		}
		return count;
	}
}
