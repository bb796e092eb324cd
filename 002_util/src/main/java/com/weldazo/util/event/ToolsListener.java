package com.weldazo.util.event;

/**
 * This is an interface. <br>
 *          <br>
 *          This interface will act as a base for listener of all the services.
 */
public interface ToolsListener {

	/**
	 * @return true if the service is installed, false otherwise.
	 */

	public boolean isInstalled();

	/**
	 * ToolButton calls this only after isInstalled returns true.
	 */
	public void execute();
}
