/*
 * A BusinessException subtype that only passes its message on to the parent.
 */
package com.weldazo.util.exception;

import com.weldazo.exception.BusinessException;

public class InvalidConnectionTypeException extends BusinessException {

	public InvalidConnectionTypeException(String msg) {
        super(msg);
    }

}
