/*
 * Reads, and rewrites, the whole APN properties file on each call, and stores the chosen default
 * APN in the session info of SecurityManager.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ResourceManager;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The APNs known to the program, in the file of the setting "apn.file" (name = prompt flag and
 * user names), and the session's default APN.
 */
public class APNManager {
	public void changeDefaultAPN(APNInfo apnInfo) {
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
				.setM_defaultAPN(apnInfo);
	}

	public void addAPNInfo(String apnName, List users, boolean prompt) throws IOException {
		Properties apns = load();
		// The value is the prompt flag followed by the user names, comma-separated: false with
		// users A and B gives "false,A,B".
		StringBuilder value = new StringBuilder(String.valueOf(prompt));
		for (Object user : users) {
			value.append(',').append(((APNUserTO) user).getUserName());
		}
		// An APN of the same name is replaced.
		apns.setProperty(apnName, value.toString());
		ResourceManager.getResourceManager().writePropFile(Util.getSetting("apn.file"), apns);
	}

	public List getAPNInfoObjectList() throws IOException {
		List list = new ArrayList();
		Properties apns = load();
		for (String name : apns.stringPropertyNames()) {
			// Only the first field is read, and parseBoolean makes anything but true false; the
			// display name equals the APN name, and the default flag is always false.
			list.add(new APNInfo(name, name, Boolean.parseBoolean(apns.getProperty(name).split(",")[0]), false));
		}
		return list;
	}

	private static Properties load() throws IOException {
		return ResourceManager.getResourceManager().loadPropFile(Util.getSetting("apn.file"));
	}
}
