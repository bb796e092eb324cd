package com.weldazo.util.service;

import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Hands a SIM or usage request to the function handler of the session's UT.
 */
public class UtilRequestProcessor {
	public UTResponse process(String function, Object info) throws ClassNotFoundException, BusinessException {
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getUTName();
		return new FunctionHandlerFactory().getFunctionHandler(utName, function).processRequest(info);
	}
}
