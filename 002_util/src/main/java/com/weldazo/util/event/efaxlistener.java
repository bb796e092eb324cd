/*
 * Tool action whose availability depends on the defaultGatewayFound flag and whose execution runs
 * the gateway string as a system command.
 */
package com.weldazo.util.event;

import com.ice.jni.registry.RegDWordValue;
import com.ice.jni.registry.RegMultiStringValue;
import com.ice.jni.registry.RegistryKey;
import com.weldazo.commonlib.MessageHandler;

import java.io.IOException;
import java.util.Enumeration;

public class efaxlistener implements ToolsListener {
	RegistryKey aKey = null;

	RegistryKey aKey1 = null;

	Enumeration keys = null;

	Enumeration valuesEnum = null;

	String subKey = "";

	String subsubKey = "";

	String valueName = "";

	Enumeration keyValuesEnum = null;

	int dhcpStatus = 0;

	RegDWordValue rdwv = null;

	String gateway = "";

	String keyName = "";

	RegMultiStringValue rmsv = null;

	boolean defaultGatewayFound = false;

	/**
	 * When the flag is false it shows MMI_9028 and returns false, so a caller that checks
	 * isInstalled before execute stops there.
	 */
	public boolean isInstalled() {
		System.out.println("MAC does not support the EFax Service");
		System.out.println("efaxlistener.actionPerformed()"
				+ defaultGatewayFound);
		if (!defaultGatewayFound) {
			MessageHandler.displayMessage("MMI_9028");
			return false;
		} else {
			return true;
		}

	}

	/**
	 * The gateway string is passed to Runtime.exec as the command; an IOException is only printed.
	 */
	public void execute() {
		System.out.println("FilePath from registry :" + gateway);
		try {
			Runtime.getRuntime().exec(gateway);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
