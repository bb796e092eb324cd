package com.weldazo.commonlib;

/**
 * Handles an unsolicited line from the UT.
 */
public interface EventHandler {
	void processEvent(Object event);
}
