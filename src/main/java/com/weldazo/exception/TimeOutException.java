package com.weldazo.exception;

/**
 * Raised with a message key (see messages.properties), shown by MessageHandler.
 */
public class TimeOutException extends BusinessException {
	public TimeOutException(String messageKey) {
		super(messageKey);
	}
}
