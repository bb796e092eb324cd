package com.weldazo.nativeresource;

import com.weldazo.exception.NomailerFoundException;

/**
 * Opens a page in the web browser of the setting "browser.command".
 */
public class MMIBrowser {
	public void openBrowser(String url) throws NomailerFoundException {
		NativeResourceManager.run("browser.command", url);
	}
}
