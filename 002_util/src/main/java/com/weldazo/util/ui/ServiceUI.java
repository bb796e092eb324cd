/*
 * Builds the tools screen: a fixed 600 by 260 rounded white panel with absolute positioning,
 * holding the tool buttons from ToolsResourceManager in a grid and a bottom row with help at the
 * left and close at the right. Labels come from the Usage screen mapping and the shared common
 * values map. getInstanceServiceUI hands out one shared instance, yet createUI builds a new panel
 * on every call, so each caller gets a fresh component tree.
 */
package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.util.bo.ToolButton;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.ToolsResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class ServiceUI {

	
	public static boolean s_bServiceFlag = false;

	public static boolean serviceFlag = false;

	private boolean dataConnectionOpened;

	Color m_rc;

	Map m_mapping = null;

	private JButton m_CloseButton = null;

	private JButton m_HelpButton = null;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

	PepLookAndFeel lookAndFeel = new PepLookAndFeel();
	HexToString hex = new HexToString();
	
	ConnectionManager connHandler;

	private static ServiceUI m_objServiceUI = null;

	private Map mapping = null;

	public JPanel createUI()throws FileNotFoundException {

		// a missing screen file is reported to the callers, which show the message
		mapping = ScreenResourceManager.getScreenElements("Usage");

		dataConnectionOpened = CNMServiceManager.getCNMServiceManagerInstance()
		       .isDataConnectionOpened();						       
				       
		System.out.println("ServiceUI.createUI()");
		
		final JPanel m_mainPanel = new RoundPanelUI();
		// Preferred, maximum and minimum are the same so surrounding layouts keep the panel at
		// exactly 600 by 260.
		m_mainPanel.setPreferredSize(new Dimension(600, 260));
		m_mainPanel.setMaximumSize(new Dimension(600, 260));
		m_mainPanel.setMinimumSize(new Dimension(600, 260));
		m_mainPanel.setBackground(Color.WHITE);
		// With no layout manager, each child is placed by setLocation or setBounds below.
		m_mainPanel.setLayout(null);
		
		ToolsResourceManager toolsResourceManager=new ToolsResourceManager();
		ArrayList<ToolButton> list=(ArrayList) toolsResourceManager.getMenuList();
		
		// tool buttons are laid out four per row
		int i = 0, j = 0;
		for (ToolButton toolButton : list){
			// Column i steps x by 150 and row j steps y by 68 from a 2-pixel margin: the first row
			// sits at x 2, 152, 302 and 452, and the fifth button lands at x 2, y 70.
			toolButton.setLocation(
			(i * 150) + 2,
			(j * 68) + 2);
			m_mainPanel.add(toolButton);
			if (++i > 3) {
				j++;
				i = 0;
			}
		}

		m_CloseButton = new JButton((String)mapping.get("close"));
		m_CloseButton.setFont(ConstantClass.T3FONT);

		m_HelpButton = new JButton((String)LaunchPadMain.commonValuesMap.get("help"));
		m_HelpButton.setFont(ConstantClass.T3FONT);

		m_HelpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						"TOOLS", true);
			}
		});

		JPanel objCloseButtonPanel = new JPanel();
		objCloseButtonPanel.setLayout(new BoxLayout(objCloseButtonPanel,
				BoxLayout.X_AXIS));
		// Spans the panel width less 5-pixel margins, from y 219 to 254 below the tool grid.
		objCloseButtonPanel.setBounds(5, 219, 590, 35);
		objCloseButtonPanel.setBackground(Color.white);
		objCloseButtonPanel.add(Box.createHorizontalStrut(0));
		objCloseButtonPanel.add(m_HelpButton);
		// Glue takes all spare width, pushing help to the left edge and close to the right.
		objCloseButtonPanel.add(Box.createHorizontalGlue());
		objCloseButtonPanel.add(m_CloseButton);
		objCloseButtonPanel.add(Box.createHorizontalStrut(0));

		m_mainPanel.add(objCloseButtonPanel);

		// close button returns to the home screen
		m_CloseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				ServiceUIHandler.getServiceUIHandler().setUI(false);
				ControlHandlers.getControlHandlers().setActiveComponentUIHandler(
			ControlHandlers.getControlHandlers()
	    		.getHomeComponentUIHandler());
			}
		});

		m_mainPanel.setVisible(true);
		m_mainPanel.updateUI();

		return m_mainPanel;
	}

	/**
	 * Creates the instance on first call; if construction throws, the trace is printed, null is
	 * returned and the next call tries again.
	 */
	public static ServiceUI getInstanceServiceUI() {
		if (m_objServiceUI == null) {
			try {
		m_objServiceUI = new ServiceUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		return m_objServiceUI;
	}
}
