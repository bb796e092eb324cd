package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * The link to the UT is lost.
 */
public class ConnectionException extends BusinessException {
	public ConnectionException(String messageKey) {
		super(messageKey);
	}
}
