package com.weldazo.util;

import javax.servlet.ServletException;

public class ActionHandlerLocator {
	/**
	 * The handler of the action: com.weldazo.util[.&lt;pack&gt;].&lt;action&gt;Handler.
	 * 
	 * @throws ServletException when there is no such handler
	 */
	public static ActionHandler locate(String action, String pack) throws ServletException {
		String name = "com.weldazo.util." + (pack == null || pack.isEmpty() ? "" : pack + ".") + action + "Handler";
		try {
			return (ActionHandler) Class.forName(name).newInstance();
		} catch (Exception e) {
			throw new ServletException("No handler for action " + action, e);
		}
	}
}
