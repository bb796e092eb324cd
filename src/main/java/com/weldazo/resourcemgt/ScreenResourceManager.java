/*
 * Reads a screen's properties file from the class path on every call, with no caching, and returns
 * its keys and values as a new HashMap.
 */
package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Screen texts, one properties file per screen in com/weldazo/resourcemgt/screen/.
 */
public class ScreenResourceManager {
	public ScreenResourceManager() {
	}

	public static HashMap getScreenElements(String screenName) throws FileNotFoundException {
		String path = "com/weldazo/resourcemgt/screen/" + screenName + ".properties";
		Properties texts = new Properties();
		try (InputStream in = ScreenResourceManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new FileNotFoundException(path);
			}
			texts.load(in);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			// Any other read failure is reported as FileNotFoundException too, so callers catch
			// one type; the message keeps the path and the cause's text.
			throw new FileNotFoundException(path + ": " + e.getMessage());
		}
		return new HashMap(texts);
	}
}
