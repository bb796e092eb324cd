/*
 * Listens to mouse events on a support telephone element without acting on them; only entering and
 * leaving the component print a line to standard output.
 */
package com.weldazo.util.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * <p>
 * Title: Util service
 * </p>
 */

public class SupportTelListener implements MouseListener {

	private SupportUI m_SupportUI;

	public SupportTelListener(SupportUI supportUI) {
		m_SupportUI = supportUI;
	}
	public void mouseClicked(MouseEvent e) {
//XXX "Do nothing."
	}

	public void mouseEntered(MouseEvent e) {
		System.out.println("SupportTelListener.mouseEntered() do nothing........... jdoe");

	}

	public void mouseExited(MouseEvent e) {
		System.out.println("SupportTelListener.mouseExited() do nothing ...........  jdoe");
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {
	//XXX "Do nothing."
	}

	
	}
