package com.weldazo.util.bo;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.event.ToolsListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This is a business object class. <br>
 *          <br>
 *          This class acts as a class for Utility Application buttons.
 */
public class ToolButton extends RoundButton implements MouseListener {
	/**
	 * Name of Service
	 */
	String m_strName;

	/**
	 * Name of the class
	 */
	String m_strClassName;
	ImageIcon imageIcon;
	/**
	 * Flag denoting ToolButton type.
	 */
	boolean m_bUTSpecific, m_bConnRequired;

	/**
	 * Variable denoting Restriction Level
	 */
	String m_strRestriction;
	private Map m_screenMap = null;

	/**
	 * Default Constructor
	 */
	public ToolButton() {

	}

	/**
	 * Parameterized Constructor
	 * 
	 * @param strName
	 *            Name of the button
	 * @param imgName
	 *            Image of the button
	 * @param strClassName
	 *            Name of the class
	 * @param bUTSpecific
	 *            Flag denoting ToolButton type.
	 * @param bConnRequired
	 *            Flag denoting whether connection is required or not.
	 * @param strRestriction
	 *            Variable denoting Restriction Level
	 */
	public ToolButton(String strName, String imgName, String strClassName,
			boolean bUTSpecific, boolean bConnRequired, String strRestriction) {
		// Each click runs a fresh listener from m_strClassName. Reflection, the UT check and the
		// connection check all happen in that order inside actionPerformed.
		m_strName = strName;
		m_strClassName = strClassName;
		m_bUTSpecific = bUTSpecific;
		m_bConnRequired = bConnRequired;
		m_strRestriction = strRestriction;
		imageIcon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(imgName));

		setIcon(new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(imgName)));
		setMargin(new Insets(0, 0, 0, 0));
		setSize(149, 68);
		addMouseListener(this);
		addListener();

	}

	/**
	 * This method adds action listener to the ToolButton
	 * 
	 */

	public void addListener() {
		try {
			// If the "Service" screen file is missing, MMI_9001 is shown and m_screenMap stays
			// null. The message lookups in the click handler then throw, and the catch there only
			// prints the trace.
			m_screenMap = ScreenResourceManager.getScreenElements("Service");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			MessageHandler.displayMessage("MMI_9001");
		}
		// A null class name or the literal text "null" means no action listener is added, so
		// clicking the button does nothing.
		if (m_strClassName != null && (!m_strClassName.equals("null"))) {
			ActionListener listener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// A new instance is created on every click. The class must have a public
						// no-argument constructor and implement ToolsListener, or the exception is
						// printed and the click ends.
						Class clazz = Class.forName(m_strClassName);
						ToolsListener listener = (ToolsListener) clazz
								.newInstance();
						// A service that is not installed ends the click here with no message from
						// this class. Implementations may show their own.
						if (!listener.isInstalled()) {
							return;
						}
						// The UT check runs before the connection check, so a UT-specific tool
						// without a UT shows only the ConnectUT message.
						if (m_bUTSpecific
								&& !LaunchPadModel.getLaunchPadModel()
										.isConnectedToUT()) {
							JOptionDialog
									.showMessageDialog(
											LaunchPadUI.getLaunchPadUI()
													.getMainFrame(),
											(String) m_screenMap
													.get("ConnectUT"));
							return;
						}

						if (m_bConnRequired
								&& !LaunchPadModel.getLaunchPadModel()
										.isConnectionAvailable()) {

							// If the data connection is already opened even though the model
							// reports no connection available, the click ends without a prompt and
							// without running the tool.
							if (CNMServiceManager.getCNMServiceManagerInstance()
									.isDataConnectionOpened()) {
								return;
							}

							int iForOpenPDP = JOptionDialog
									.showConfirmDialog(
											LaunchPadUI.getLaunchPadUI()
													.getMainFrame(),
											(String) m_screenMap
													.get("openPDP"),
											(String) m_screenMap.get("title1"),
											JOptionPane.YES_NO_OPTION,
											JOptionPane.INFORMATION_MESSAGE);

							// Any answer other than Yes, including closing the dialog, cancels the
							// click.
							if (iForOpenPDP != JOptionPane.YES_OPTION) {
								return;
							}
							// The tool runs only when openConnection returns true. Otherwise the
							// labelNotAvailabel message is shown.
							if (openConnection()) {
								listener.execute();
							} else {
								JOptionDialog
										.showMessageDialog(
												LaunchPadUI.getLaunchPadUI()
														.getMainFrame(),
												(String) m_screenMap
														.get("labelNotAvailabel"),
												(String) m_screenMap
														.get("title1"),
												JOptionPane.INFORMATION_MESSAGE);

							}

							return;
						}
						listener.execute();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			};
			addActionListener(listener);
		}
	}

	public boolean openConnection() {
		boolean connSuccess = false;
		ConnectionInfo conninfo;

		// Connection details come from LaunchTab entry 1. If there is none, CNM_0567 is shown and
		// the service manager is left untouched.
		conninfo = LaunchTab.getLaunchTab().getUIInfo(new Integer(1));
		if (conninfo == null) {
			MessageHandler.displayMessage("CNM_0567");
			return false;
		}
		// This must be set before openDataConnection, because the notification below reads the
		// connection id back from the service manager.
		CNMServiceManager.getCNMServiceManagerInstance()
				.setCurrentConnectionInfo(conninfo);

		try {
			connSuccess = CNMServiceManager.getCNMServiceManagerInstance()
					.openDataConnection();

			// The launch tab hears of the connection only when it opened.
			if (connSuccess) {
				LaunchTab.getLaunchTab().notifyConnectionOpened(
						CNMServiceManager.getCNMServiceManagerInstance()
								.getCurrentConnectionInfo().getConnectionId());
				LaunchTab.getLaunchTab().refreshButtonPanel();
			}

		} catch (UTStateErrorException e) {
			e.printStackTrace();
		} catch (UTStateFatalException e) {
			e.printStackTrace();
		} catch (TimeOutException e) {
			e.printStackTrace();
		} catch (ConnectionException e) {
			e.printStackTrace();
		} catch (BackgroundPDPRequestException e) {
			e.printStackTrace();
		} catch (StreamingPDPRequestException e) {
			e.printStackTrace();
		} catch (PrimaryPDPRequiredException e) {
			e.printStackTrace();
		} catch (BusinessException e) {
			e.printStackTrace();
		} finally {
			System.out
					.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
			// The PDP status stop flag is reset on every path, including success, failure and
			// exceptions.
			DisplayPDPStatus.setStopFlag(false);

		}

		return connSuccess;
	}

	/**
	 * @return Name of the ToolButton
	 */
	public String getMenuName() {
		return m_strName;
	}

	/**
	 * @return Name of the class for the ToolButton
	 */
	public String getMenuClass() {
		return m_strClassName;
	}

	/**
	 * @return Restriction Level for ToolButton.
	 */
	public String getRestrictionLevel() {
		return m_strRestriction;
	}

	/**
	 * @return TRUE if connection is required by ToolsButton.
	 */
	public boolean isConnRequired() {
		return m_bConnRequired;
	}

	/**
	 * @return TRUE if connection is UT Specific
	 */
	public boolean isUTSpecific() {
		return m_bUTSpecific;
	}

	public ImageIcon getImageIcon() {
		return imageIcon;
	}

	public void setImageIcon(ImageIcon imageIcon) {
		this.imageIcon = imageIcon;
	}

	public boolean isM_bConnRequired() {
		return m_bConnRequired;
	}

	public void setM_bConnRequired(boolean connRequired) {
		m_bConnRequired = connRequired;
	}

	public boolean isM_bUTSpecific() {
		return m_bUTSpecific;
	}

	public void setM_bUTSpecific(boolean specific) {
		m_bUTSpecific = specific;
	}

	public String getM_strClassName() {
		return m_strClassName;
	}

	public void setM_strClassName(String className) {
		m_strClassName = className;
	}

	public String getM_strName() {
		return m_strName;
	}

	public void setM_strName(String name) {
		m_strName = name;
	}

	public String getM_strRestriction() {
		return m_strRestriction;
	}

	/**
	 * This method sets the restriction level for service.
	 * 
	 * @param restriction
	 *            restriction for service
	 */
	public void setM_strRestriction(String restriction) {
		m_strRestriction = restriction;
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * The cursor is set on the main frame rather than on the button, so mouseExited has to put the
	 * default cursor back.
	 */
	public void mouseEntered(MouseEvent e) {
		LaunchPadUI.getLaunchPadUI().getMainFrame()
				.setCursor(new Cursor(Cursor.HAND_CURSOR));
		setBorderColor(Color.BLACK);
	}

	public void mouseExited(MouseEvent e) {
		LaunchPadUI.getLaunchPadUI().getMainFrame()
				.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		setBorderColor(Color.GRAY);
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	
}
