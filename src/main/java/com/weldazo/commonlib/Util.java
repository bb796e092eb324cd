package com.weldazo.commonlib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Util {
	private static Properties s_settings;

	/**
	 * Opens the file of that path when the program has saved one there, else the class-path
	 * resource of that name; null when there is neither.
	 */
	public static InputStream getResourceAsStream(String path) {
		try {
			if (new File(path).isFile()) {
				return new FileInputStream(path);
			}
		} catch (FileNotFoundException e) {
		}
		return Util.class.getClassLoader().getResourceAsStream(path);
	}

	/**
	 * A value of com/weldazo/config/settings.properties; a system property of the same name wins.
	 */
	public static synchronized String getSetting(String key) {
		if (s_settings == null) {
			s_settings = new Properties();
			try (InputStream in = getResourceAsStream("com/weldazo/config/settings.properties")) {
				s_settings.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return System.getProperty(key, s_settings.getProperty(key));
	}
}
