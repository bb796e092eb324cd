package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.commonlib.Util;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
		StringBuilder value = new StringBuilder(String.valueOf(prompt));
		for (Object user : users) {
			value.append(',').append(((APNUserTO) user).getUserName());
		}
		apns.setProperty(apnName, value.toString());
		try (OutputStream out = new FileOutputStream(Util.getSetting("apn.file"))) {
			apns.store(out, "APNs");
		}
	}

	public List getAPNInfoObjectList() throws IOException {
		List list = new ArrayList();
		Properties apns = load();
		for (String name : apns.stringPropertyNames()) {
			list.add(new APNInfo(name, name, Boolean.parseBoolean(apns.getProperty(name).split(",")[0]), false));
		}
		return list;
	}

	private static Properties load() throws IOException {
		Properties apns = new Properties();
		InputStream in = Util.getResourceAsStream(Util.getSetting("apn.file"));
		if (in != null) {
			try {
				apns.load(in);
			} finally {
				in.close();
			}
		}
		return apns;
	}
}
