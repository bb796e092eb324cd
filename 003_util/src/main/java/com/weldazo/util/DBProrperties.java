/*
 * Reads database name, user name and password, in that order, from one comma-separated properties
 * string.
 */
package com.weldazo.util;

import com.weldazo.common.CommonFunctions;

public interface DBProrperties {
		final String data[] = CommonFunctions.Dbproperties().split(",");
	public final String DB_NAME = data[0];
	public final String DB_USERNAME = data[1];
	public final String DB_PASSWORD = data[2];
}
