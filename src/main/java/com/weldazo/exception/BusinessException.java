package com.weldazo.exception;

/**
 * Base of the program's checked exceptions; the message is a message key.
 */
public class BusinessException extends Exception {
	public BusinessException(String messageKey) {
		super(messageKey);
	}
}
