package com.weldazo.commonlib;

import com.weldazo.command.Response;

/**
 * The answer of a function handler: the UT's data, or the error text.
 */
public class UTResponse extends Response {
	public UTResponse(Object response, String error) {
		super(response, error);
	}
}
