package com.weldazo.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Authenticator {
	/**
	 * True when the request's session has a logged-in user.
	 */
	public static boolean isAuthenticated(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		return session != null && session.getAttribute(ActionHandler.LOGGED_IN_USER) != null;
	}
}
