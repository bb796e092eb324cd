/*
 * Tool action that opens a new PointingMainUI on every execute and always reports itself
 * installed.
 */
package com.weldazo.util.event;

import com.weldazo.gps.ui.PointingMainUI;

public class showMapUI implements ToolsListener {
	
	public void execute() {
		new PointingMainUI();
		
	}

	public boolean isInstalled() {
		return true;
	}

}
