package com.weldazo.cnm.exception;

import com.weldazo.exception.BusinessException;

/**
 * A PDP context request the UT refused.
 */
public class BackgroundPDPRequestException extends BusinessException {
	public BackgroundPDPRequestException(String messageKey) {
		super(messageKey);
	}
}
