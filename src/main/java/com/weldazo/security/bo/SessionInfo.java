/*
 * Gives typed access to the session's Properties object. The setters write into that same object,
 * which is what getValues hands out for saving.
 */
package com.weldazo.security.bo;

import com.weldazo.cnm.bo.APNInfo;
import java.util.Properties;

/**
 * The values of the user's session: UT name, brand, language, usage reset dates
 * ("&lt;data dd/MM/yy&gt;,&lt;call dd/MM/yy&gt;") and the default APN.
 */
public class SessionInfo {
	private final Properties m_values;

	public SessionInfo(Properties values) {
		m_values = values;
	}

	public Properties getValues() {
		return m_values;
	}

	public String getUTName() {
		return m_values.getProperty("UTName");
	}

	public String getBrandName() {
		return m_values.getProperty("BrandName");
	}

	public String getLanguageCode() {
		return m_values.getProperty("LanguageCode");
	}

	public String getResetCounter() {
		return m_values.getProperty("ResetCounter");
	}

	public void setResetCounter(String resetCounter) {
		m_values.setProperty("ResetCounter", resetCounter);
	}

	public APNInfo getM_defaultAPN() {
		// A missing DefaultAPN gives the text "null", used as both names of the returned APNInfo;
		// a new APNInfo is built on each call.
		String apn = m_values.getProperty("DefaultAPN", "null");
		return new APNInfo(apn, apn, false, true);
	}

	public void setM_defaultAPN(APNInfo apnInfo) {
		m_values.setProperty("DefaultAPN", apnInfo.getApnName());
	}
}
