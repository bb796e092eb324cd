package com.weldazo.cif.service;

/**
 * The commands that wait for a reply from the UT.
 */
public class CommandRegistry {
	private static final CommandRegistry s_commandRegistry = new CommandRegistry();

	public static CommandRegistry getCommandRegistry() {
		return s_commandRegistry;
	}

	public void unRegister(String prefix) {
		ResponseProcessor.unRegister(prefix);
	}

	public void resetCommandRegistry() {
		ResponseProcessor.unRegister(null);
	}
}
