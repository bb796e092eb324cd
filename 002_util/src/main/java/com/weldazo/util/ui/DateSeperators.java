package com.weldazo.util.ui;

/**
 * Splits a date string at its first comma into two parts.
 */
public class DateSeperators {
	public static String getDataDate(String date) {
		String parseRes = date.substring(0, date.indexOf(","));
		return parseRes;
	}

	public static String getCallDate(String date) {
		int beginIndex = date.indexOf(",");
		String parseRes = date.substring(beginIndex + ",".length());
		return parseRes;
	}
}
