package com.weldazo.cnm.exception;

import com.weldazo.exception.BusinessException;

/**
 * A PDP context request the UT refused.
 */
public class PrimaryPDPRequiredException extends BusinessException {
	public PrimaryPDPRequiredException(String messageKey) {
		super(messageKey);
	}
}
