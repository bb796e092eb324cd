/*
 * Checked exception carrying a plain message about a failed file read.
 */
package com.weldazo.exception;

public class FileReadErrorException extends Exception {
	public FileReadErrorException(String message) {
		super(message);
	}
}
