package com.weldazo.ut;

import com.weldazo.startup.model.LaunchPadModel;

/**
 * What is known of the connected UT.
 */
public class UTDetails {
	private static final UTDetails s_details = new UTDetails();

	public static UTDetails getDetails() {
		return s_details;
	}

	/**
	 * @return null while no UT is connected
	 */
	public SIMInfo getSimInfo() {
		return LaunchPadModel.getLaunchPadModel().isConnectedToUT() ? new SIMInfo() : null;
	}
}
