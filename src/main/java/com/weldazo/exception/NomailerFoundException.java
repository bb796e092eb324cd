package com.weldazo.exception;

/**
 * Raised with a message key (see messages.properties), shown by MessageHandler.
 */
public class NomailerFoundException extends BusinessException {
	public NomailerFoundException(String messageKey) {
		super(messageKey);
	}
}
