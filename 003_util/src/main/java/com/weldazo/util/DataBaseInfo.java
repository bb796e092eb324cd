/*
 * Static getters that pass on the three database settings held in DBProrperties.
 */
package com.weldazo.util;

public class DataBaseInfo {
	
	public static String getDBName() {		
		return DBProrperties.DB_NAME;
	}

	public static String getUserName() {		
		return DBProrperties.DB_USERNAME;
	}

	public static String getPassword() {		
		return DBProrperties.DB_PASSWORD;
	}
}
