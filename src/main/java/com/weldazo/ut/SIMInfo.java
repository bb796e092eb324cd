/*
 * Each getter returns the value of its own "sim." setting, read through Util on each call; the
 * class holds no state.
 */
package com.weldazo.ut;

import com.weldazo.commonlib.Util;

/**
 * The SIM file ids (hex) of the provider's records, from the settings "sim.*".
 */
public class SIMInfo {
	public String getSupportLogoName() {
		return Util.getSetting("sim.supportLogo");
	}

	public String getProviderLogoName() {
		return Util.getSetting("sim.providerLogo");
	}

	public String getEmail() {
		return Util.getSetting("sim.email");
	}

	public String getSupportURL() {
		return Util.getSetting("sim.supportURL");
	}

	public String getTelephoneSupport() {
		return Util.getSetting("sim.telephone");
	}

	public String getServiceURL() {
		return Util.getSetting("sim.serviceURL");
	}

	public String getAPN() {
		return Util.getSetting("sim.apn");
	}
}
