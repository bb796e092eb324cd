package com.weldazo.util.bo;

/**
 * The stored call-counter baseline; none is stored yet.
 */
public class UsageCounterBO {
	private static String s_strCallUsage;

	public static String getCallUsage() {
		return s_strCallUsage;
	}
}
