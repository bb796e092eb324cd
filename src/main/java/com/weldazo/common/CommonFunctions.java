package com.weldazo.common;

import com.weldazo.commonlib.Util;

public class CommonFunctions {
	/**
	 * @return "&lt;database&gt;,&lt;user&gt;,&lt;password&gt;" of the settings db.name, db.user and
	 *         db.password
	 */
	public static String Dbproperties() {
		return Util.getSetting("db.name") + "," + Util.getSetting("db.user") + ","
				+ Util.getSetting("db.password");
	}
}
