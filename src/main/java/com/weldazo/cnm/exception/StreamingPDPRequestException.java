package com.weldazo.cnm.exception;

import com.weldazo.exception.BusinessException;

/**
 * A PDP context request the UT refused.
 */
public class StreamingPDPRequestException extends BusinessException {
	public StreamingPDPRequestException(String messageKey) {
		super(messageKey);
	}
}
