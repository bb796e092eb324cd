package com.weldazo.exception;

/**
 * Raised with a message key (see messages.properties), shown by MessageHandler.
 */
public class UTStateErrorException extends BusinessException {
	public UTStateErrorException(String messageKey) {
		super(messageKey);
	}
}
