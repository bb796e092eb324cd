/*
 * Shows a modal Swing dialog listing the entries of a given list, with Add, Edit, Delete and
 * Cancel buttons. The constructor loads the labels for the "ManageCustomGPS" screen and builds the
 * content only when labels come back; the list is backed by a DefaultListModel filled from the
 * caller's list. Add and Edit open a CustomizeLocationUI owned by this dialog, and Edit also
 * passes the selected value; Delete hands this dialog to CustomGPSDelete; Edit and Delete show an
 * info message when nothing is selected. Callers construct the dialog and then call start() to
 * size, center and show it. Cancel and the window's close button refresh the main pointing
 * screen's city list before the dialog closes.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

public class ManageCustomTagUI extends JDialog {

	private JPanel m_mainJPanel;

	public JList m_serviceJList;

	private JScrollPane m_serviceJScroll;

	private JButton m_addJButton;

	private JLabel m_serviceJLabel;

	private JButton m_deleteJButton;

	private JButton m_editJButton;

	private JButton m_cancelJButton;

	private List m_lstCity;

	private DefaultListModel m_dlmCityList;

	/**
	 * Holds this dialog so the anonymous listeners can pass it as owner or parent, since inside
	 * them a plain this refers to the listener.
	 */
	private ManageCustomTagUI m_instance;

	/**
	 * Label text keyed by names such as "Title", "AddButton", "EditSCA" and "Info"; it is public
	 * and is also returned by getMessageLables.
	 */
	public HashMap m_hmScreenLabels;

	private String m_strScreenFile = "ManageCustomGPS";

	/**
	 * If getScreenLabels returns null, only the empty panel is created: nothing is added to the
	 * content pane, and m_dlmCityList stays null.
	 */
	public ManageCustomTagUI(List lstCity) {

		// The launch pad's main frame becomes the dialog's owner; super must be the first
		// statement, so the owner is fixed before any labels are read.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_mainJPanel = new JPanel();

		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		if (m_hmScreenLabels != null) {
			m_lstCity = lstCity;
			m_instance = this;
			setTitle((String) m_hmScreenLabels.get("Title"));
			TitledBorder titled = BorderFactory.createTitledBorder("");
			m_mainJPanel.setBorder(titled);

			// serviceJList
			m_mainJPanel.setLayout(null);

			m_serviceJList = new JList();
			JScrollPane m_serviceJScroll = new JScrollPane(m_serviceJList,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			m_serviceJScroll.setBounds(29, 42, 150, 125);
			m_serviceJScroll.setFont(ConstantClass.T3FONT);
			m_serviceJScroll.setBorder(BorderFactory.createLineBorder(Color.gray));
			// The model is filled once from the caller's list, so later changes to that list do
			// not appear here, while changes made through getDataModel do.
			m_dlmCityList=new DefaultListModel();
			for(int i=0;i<m_lstCity.size();i++){
				m_dlmCityList.addElement(m_lstCity.get(i));
			}
			m_serviceJList.setModel(m_dlmCityList);
			m_mainJPanel.add(m_serviceJScroll);

			// serviceJLabel
			m_serviceJLabel = new JLabel((String) m_hmScreenLabels
					.get("ServiceLabel"));
			m_serviceJLabel.setBounds(29, 8, 100, 30);
			m_serviceJLabel.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_serviceJLabel);

			// addJButton
			m_addJButton = new JButton((String) m_hmScreenLabels
					.get("AddButton"));
			m_addJButton.setBounds(207, 41, 125, 22);
			m_addJButton.setFont(ConstantClass.T3FONT);
			m_addJButton.setActionCommand("No");
			m_mainJPanel.add(m_addJButton);
			m_addJButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {

					// open the dialog to add a new location
					CustomizeLocationUI m_CustomizeLocationUI = new CustomizeLocationUI(
							m_instance);
					m_CustomizeLocationUI.initialize();

				}
			});

			// editJButton
			m_editJButton = new JButton((String) m_hmScreenLabels
					.get("EditButton"));
			m_editJButton.setBounds(207, 75, 125, 22);
			m_editJButton.setFont(ConstantClass.T3FONT);
			m_editJButton
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent evt) {
							// getSelectedIndex returns -1 when no row is selected.
							if (m_serviceJList.getSelectedIndex() != -1) {

								CustomizeLocationUI m_CustomizeLocationUI = new CustomizeLocationUI(
										m_instance);
								// The selected value is cast to String, so the list's entries must
								// be Strings or this throws ClassCastException.
								m_CustomizeLocationUI.initialize_edit((String)m_serviceJList.getSelectedValue());

							} else {
								JOptionDialog
										.showMessageDialog(
												m_instance,
												(String) m_hmScreenLabels
														.get("EditSCA"),
												(String) m_hmScreenLabels
														.get("Info"),
												JOptionPane.INFORMATION_MESSAGE,
												(new ImageIcon(
														ResourceManager
																.getResourceManager()
																.getResourceURL(
																		"com/weldazo/startup/resource/images/Info.gif"))));
							}

						}
					});
			m_mainJPanel.add(m_editJButton);

			// deleteJButton
			m_deleteJButton = new JButton((String) m_hmScreenLabels
					.get("DeleteButton"));
			m_deleteJButton.setBounds(207, 110, 125, 22);
			m_deleteJButton.setFont(ConstantClass.T3FONT);
			m_deleteJButton.setActionCommand("yes");
			m_mainJPanel.add(m_deleteJButton);
			m_deleteJButton
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent evt) {

							int nSelectedIndex = m_serviceJList
									.getSelectedIndex();
							// The selection is only checked here; the index itself is not passed
							// on, and CustomGPSDelete receives just this dialog and the "Delete"
							// string.
							if (nSelectedIndex != -1) {

								
								// Delete the selected entry from list
								new CustomGPSDelete().initialize(m_instance, "Delete");

							} else {
								JOptionDialog
										.showMessageDialog(
												m_instance,
												(String) m_hmScreenLabels
														.get("DeleteSCA"),
												(String) m_hmScreenLabels
														.get("Info"),
												JOptionPane.INFORMATION_MESSAGE,
												(new ImageIcon(
														ResourceManager
																.getResourceManager()
																.getResourceURL(
																		"com/weldazo/startup/resource/images/Info.gif"))));
							}

						}
					});

			// cancelJButton
			m_cancelJButton = new JButton((String) m_hmScreenLabels
					.get("CancelButton"));
			m_cancelJButton.setBounds(207, 145, 125, 22);
			m_cancelJButton.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_cancelJButton);
			m_cancelJButton
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent evt) {

							// The main screen's list is refreshed before dispose, so edits made
							// while this dialog was open show up there.
							PointingMainUI.getPointingMainUI().refreshCityList();
							dispose();
						}
					});

			getContentPane().add(m_mainJPanel);

			// Registering Escape on Dialog to close on Escape
			KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0,
					false);
			// Action for escapeKeyStroke
			Action escapeAction = new AbstractAction() {
				// Escape disposes the dialog and, unlike Cancel, does not refresh the main
				// screen's city list.
				public void actionPerformed(ActionEvent e) {
					dispose();
				}
			};

			// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
			// focus.
			getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
					escapeKeyStroke, "ESCAPE");

			getRootPane().getActionMap().put("ESCAPE", escapeAction);

			// Registering 'Enter' key

			KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(
					KeyEvent.VK_ENTER, 0, false);

			getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
					enterKeyStroke, "ENTER");
		}
	}

	public HashMap getMessageLables() {
		return m_hmScreenLabels;
	}

	public void start() {
		setSize(365, 230);
		// Setting modal before show() makes show() block the caller until the dialog is disposed.
		setModal(true);
		setResizable(false);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the dialog on screen: on a 1920x1080 screen it lands at ((1920-365)/2,
		// (1080-230)/2) = (777, 425).
		setLocation((d.width - getSize().width) / 2,
				(d.height - getSize().height) / 2);
		// The listener is added on each call, so calling start() twice would refresh the city list
		// twice on close.
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent event) {
				super.windowClosing(event);
				PointingMainUI.getPointingMainUI().refreshCityList();
			}
		});

		show();
	}

	/**
	 * Returns the model the list displays; it is null when no screen labels were found.
	 */
	public DefaultListModel getDataModel() {
		return m_dlmCityList;
	}

}
