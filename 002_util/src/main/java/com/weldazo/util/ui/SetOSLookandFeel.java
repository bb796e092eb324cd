package com.weldazo.util.ui;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class SetOSLookandFeel {
	/**
	 * Has no body, so calling it leaves the look and feel unchanged.
	 */
	public void SetOSLook() {
	}
}
