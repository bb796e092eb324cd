package com.weldazo.cnm.ui;

import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import java.io.IOException;

/**
 * The connection profiles as the main window offers them.
 */
public class LaunchTab {
	private static final LaunchTab s_launchTab = new LaunchTab();

	public static LaunchTab getLaunchTab() {
		return s_launchTab;
	}

	/**
	 * @return the profile of that id, or null when there is none
	 */
	public ConnectionInfo getUIInfo(Integer connectionId) {
		try {
			for (Object info : ProfileResourceManager.getManager().getConnList()) {
				if (((ConnectionInfo) info).getConnectionId() == connectionId.intValue()) {
					return (ConnectionInfo) info;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void notifyConnectionOpened(int connectionId) {
		LaunchPadUI.updateUI();
	}

	public void refreshButtonPanel() {
		LaunchPadUI.updateUI();
	}
}
