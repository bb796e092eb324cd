package com.weldazo.commonlib;

import java.awt.Font;

public class ConstantClass {
	public static final Font T3FONT = new Font("Tahoma", Font.PLAIN, 11);
	public static final Font T3FONT_BOLD = new Font("Tahoma", Font.BOLD, 11);
	/**
	 * The custom city file without ".properties", in the working directory.
	 */
	public static String CustomCityInfoPath = "CustomCityInfo";
	/**
	 * True while the UT sends unsolicited _IMETER reports.
	 */
	public static volatile boolean Check_IMETER_unsolic = false;
	/**
	 * While true the HeartBeat sends no AT.
	 */
	public static volatile boolean HeartBeat_Check_for_JDUN = false;
}
