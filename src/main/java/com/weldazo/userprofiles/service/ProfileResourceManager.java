/*
 * Reads and writes connection profiles kept as "<id>.apn" keys in one properties file. Each call
 * reloads the file, so nothing is cached between calls.
 */
package com.weldazo.userprofiles.service;

import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The connection profiles, in the file of the setting "profile.file" ("&lt;id&gt;.apn" keys).
 */
public class ProfileResourceManager {
	private static final ProfileResourceManager s_manager = new ProfileResourceManager();

	public static ProfileResourceManager getManager() {
		return s_manager;
	}

	public List getConnList() throws IOException {
		List list = new ArrayList();
		Properties profiles = load();
		for (String key : profiles.stringPropertyNames()) {
			if (key.endsWith(".apn")) {
				// The id is the key without its four-character suffix, so "3.apn" gives 3; a
				// non-numeric prefix throws NumberFormatException. The list order follows the
				// property set, not the ids.
				list.add(new ConnectionInfo(Integer.parseInt(key.substring(0, key.length() - 4)),
						profiles.getProperty(key)));
			}
		}
		return list;
	}

	public void updateConnInfo(ConnectionInfo connectionInfo) throws IOException {
		Properties profiles = load();
		// Only this profile's key changes; the whole reloaded file is then written back to the
		// settings path.
		profiles.setProperty(connectionInfo.getConnectionId() + ".apn", connectionInfo.getApn());
		ResourceManager.getResourceManager().writePropFile(Util.getSetting("profile.file"), profiles);
	}

	private static Properties load() throws IOException {
		return ResourceManager.getResourceManager().loadPropFile(Util.getSetting("profile.file"));
	}
}
