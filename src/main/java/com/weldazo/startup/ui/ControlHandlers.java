/*
 * Registers the screen handlers under their action commands and tracks which one is active.
 * LaunchPadUI builds its buttons from this registry, and ControlButtonsListener switches screens
 * through it.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.util.ui.ServiceUIHandler;
import com.weldazo.util.ui.SupportUIHandler;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screens of the control buttons by action command; the first one is the home screen.
 */
public class ControlHandlers {
	private static final ControlHandlers s_controlHandlers = new ControlHandlers();
	/**
	 * Insertion order is kept, so the service handler, put first, is the home screen and its
	 * button comes first; a repeated action command would replace the value but keep the first
	 * position.
	 */
	private final Map<String, ComponentUIHandler> m_handlers = new LinkedHashMap<String, ComponentUIHandler>();
	private ComponentUIHandler m_activeHandler;

	public static ControlHandlers getControlHandlers() {
		return s_controlHandlers;
	}

	private ControlHandlers() {
		for (ComponentUIHandler handler : new ComponentUIHandler[] { ServiceUIHandler.getServiceUIHandler(),
				SupportUIHandler.getSupportUIHandler() }) {
			m_handlers.put(handler.getActionCommand(), handler);
		}
	}

	public Iterable<ComponentUIHandler> getComponentUIHandlers() {
		return m_handlers.values();
	}

	public ComponentUIHandler getComponentUIHandler(String actionCommand) {
		return m_handlers.get(actionCommand);
	}

	public ComponentUIHandler getHomeComponentUIHandler() {
		return m_handlers.values().iterator().next();
	}

	public ComponentUIHandler getActiveComponentUIHandler() {
		return m_activeHandler;
	}

	/**
	 * Makes the handler the active screen and builds it into the control panel.
	 */
	public void setActiveComponentUIHandler(ComponentUIHandler handler) {
		// The active handler is set before the screen is built, so code reading it during
		// createCompUI already sees the new handler.
		m_activeHandler = handler;
		handler.createCompUI(LaunchPadUI.getControlPanel(),
				LaunchPadModel.getLaunchPadModel().isConnectedToUT());
	}
}
