/*
 * Splits a string at its first comma into the text before and after it.
 */
package com.weldazo.util.ui;

public class DateSeperators {
	public static String getDataDate(String date) {
		return date.substring(0, date.indexOf(","));
	}

	public static String getCallDate(String date) {
		int beginIndex = date.indexOf(",");
		// With no comma, indexOf returns -1, so the whole string comes back.
		return date.substring(beginIndex + ",".length());
	}
}
