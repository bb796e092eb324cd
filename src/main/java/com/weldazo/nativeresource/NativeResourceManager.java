package com.weldazo.nativeresource;

import com.weldazo.commonlib.Util;
import com.weldazo.exception.NomailerFoundException;
import java.io.IOException;

/**
 * The programs of this system that the program hands work to.
 */
public class NativeResourceManager {
	private static final NativeResourceManager s_factory = new NativeResourceManager();

	public static NativeResourceManager getNativeResourceFactory() {
		return s_factory;
	}

	public MMIBrowser initializeBrowser() {
		return new MMIBrowser();
	}

	/**
	 * Starts the command of the setting with the argument.
	 * 
	 * @throws NomailerFoundException when it cannot start
	 */
	public static void run(String commandSetting, String argument) throws NomailerFoundException {
		try {
			new ProcessBuilder(Util.getSetting(commandSetting), argument).inheritIO().start();
		} catch (IOException e) {
			throw new NomailerFoundException("MMI_9030");
		}
	}
}
