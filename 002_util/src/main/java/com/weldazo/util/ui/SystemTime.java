package com.weldazo.util.ui;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * It will get the current system date
 *
 */
public class SystemTime 
{
	/**
	 * Method to get the current system date formatted as dd/MM/yy
	 */
	public static String systemTime() 
	{
		TimeZone timeZone = TimeZone.getDefault();
		// A new calendar and formatter on each call, so no SimpleDateFormat instance is ever
		// shared between threads.
		GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
		// Two-digit year, so dates a century apart give the same string.
		SimpleDateFormat df  = new SimpleDateFormat ("dd/MM/yy"); 
		return df.format(gregorianCalendar.getTime());		
	}
}
