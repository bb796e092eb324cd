package com.weldazo.exception;

/**
 * Raised with a message key (see messages.properties), shown by MessageHandler.
 */
public class UTStateFatalException extends BusinessException {
	public UTStateFatalException(String messageKey) {
		super(messageKey);
	}
}
