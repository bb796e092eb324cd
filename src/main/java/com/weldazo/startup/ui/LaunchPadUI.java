/*
 * Builds the main frame once, on the first call to getLaunchPadUI. The frame holds a button row
 * made from the handlers in ControlHandlers order plus a usage button, the shared control panel in
 * the centre and a status label at the bottom, all labelled from the LaunchPad screen texts.
 * updateUI refreshes the panel's visibility and the status after the connection state or the
 * active screen changes.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.util.ui.UsageUI;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.FileNotFoundException;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main window: the control buttons, the control panel that the screens fill and the UT
 * status line.
 */
public class LaunchPadUI {
	private static LaunchPadUI s_launchPadUI;
	private static JPanel s_controlPanel = new JPanel();
	private final JFrame m_mainFrame;
	private final JLabel m_statusLabel = new JLabel();
	private final Map m_texts;

	public static synchronized LaunchPadUI getLaunchPadUI() {
		if (s_launchPadUI == null) {
			s_launchPadUI = new LaunchPadUI();
		}
		return s_launchPadUI;
	}

	private LaunchPadUI() {
		try {
			m_texts = ScreenResourceManager.getScreenElements("LaunchPad");
		} catch (FileNotFoundException e) {
			// Without its texts the window cannot be labelled, so a missing file stops
			// construction.
			throw new IllegalStateException(e);
		}
		m_mainFrame = new JFrame((String) m_texts.get("title"));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (ComponentUIHandler handler : ControlHandlers.getControlHandlers().getComponentUIHandlers()) {
			// Each button's label is the LaunchPad text under the handler's action command.
			buttonPanel.add(ControlButtonsListener.getControlButtonsListener().createButton(
					(String) m_texts.get(handler.getActionCommand()), handler.getActionCommand()));
		}
		JButton usageButton = new JButton(UsageUI.getInstanceUsageUI());
		usageButton.setText((String) m_texts.get("usage"));
		buttonPanel.add(usageButton);
		m_mainFrame.add(buttonPanel, BorderLayout.NORTH);
		m_mainFrame.add(s_controlPanel, BorderLayout.CENTER);
		m_mainFrame.add(m_statusLabel, BorderLayout.SOUTH);
		m_mainFrame.setSize(640, 400);
		m_mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		showStatus();
	}

	public JFrame getMainFrame() {
		return m_mainFrame;
	}

	public static JPanel getControlPanel() {
		return s_controlPanel;
	}

	public static void setControlPanel(JPanel controlPanel) {
		// Replaces the panel that later getControlPanel and updateUI calls use.
		s_controlPanel = controlPanel;
	}

	/**
	 * Shows the control panel while the active screen needs it, and the UT state.
	 */
	public static void updateUI() {
		// LaunchPadModel calls this when the connection state changes, possibly before the window
		// exists; then there is nothing to refresh.
		if (s_launchPadUI == null) {
			return;
		}
		// The work is queued on the Swing event thread, since the caller may be any thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ComponentUIHandler active = ControlHandlers.getControlHandlers().getActiveComponentUIHandler();
				// With no active screen yet, the panel stays visible.
				s_controlPanel.setVisible(active == null || active.isMiddlePanelRequired());
				s_launchPadUI.showStatus();
				s_launchPadUI.m_mainFrame.getContentPane().validate();
				s_launchPadUI.m_mainFrame.repaint();
			}
		});
	}

	private void showStatus() {
		m_statusLabel.setText((String) m_texts.get(LaunchPadModel.getLaunchPadModel()
				.isConnectedToUT() ? "connected" : "notConnected"));
	}
}
