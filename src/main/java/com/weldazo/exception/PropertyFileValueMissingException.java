/*
 * Checked exception carrying a message about a value missing from a property file.
 */
package com.weldazo.exception;

public class PropertyFileValueMissingException extends Exception {
	public PropertyFileValueMissingException(String message) {
		super(message);
	}
}
