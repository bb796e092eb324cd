package com.weldazo.security.service;

import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.security.bo.SessionInfo;
import java.io.IOException;
import java.util.Properties;

/**
 * Keeps the session of the file of the setting "session.file" (first read from the class path
 * when the file does not exist yet).
 */
public class SecurityManager {
	private static SecurityManager s_securityManager;
	private final SessionInfo m_sessionInfo;

	public static synchronized SecurityManager getSecurityManager() {
		if (s_securityManager == null) {
			s_securityManager = new SecurityManager();
		}
		return s_securityManager;
	}

	private SecurityManager() {
		Properties values = new Properties();
		try {
			values = ResourceManager.getResourceManager().loadPropFile(Util.getSetting("session.file"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		m_sessionInfo = new SessionInfo(values);
	}

	public SessionInfo getSessionInfo() {
		return m_sessionInfo;
	}

	public void saveSessionInfo() throws IOException {
		ResourceManager.getResourceManager().writePropFile(Util.getSetting("session.file"), m_sessionInfo.getValues());
	}
}
