package com.weldazo.util.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIBrowser;
import com.weldazo.nativeresource.NativeResourceFactory;
import com.weldazo.nativeresource.NativeResourceManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Concrete implementation of MouseListener for the URLLabel in Service UI
 */
class URLListener extends MouseAdapter {
	
	/**
	 * Hover effects act on this ServiceUI's urlLable, not on the event source.
	 */
	ServiceUI service = new ServiceUI();
	Color color;
	private String urlPath;
	
	
	/** Constructor */
	public URLListener(String url) {
		this.urlPath = url;
	}

	/**
	 * invoked when the mouse button has been clicked on a component
	 */
	public void mouseClicked(MouseEvent e) {
		// A browser is initialised on every click; nothing is cached between clicks.
		NativeResourceFactory nativeResourceFactory = NativeResourceManager.getNativeResourceFactory();

		MMIBrowser browser = nativeResourceFactory.initializeBrowser();

		try 
		{
			browser.openBrowser(urlPath);
		}catch(NomailerFoundException nmfe)
		{
			MessageHandler.displayMessage(nmfe.getMessage());
		}
	}

	/**
	 * invoked when the mouse enters a component
	 */
	public void mouseEntered(MouseEvent e) {
		
		// The colour is re-read on each entry, before it is turned blue.
		color = service.urlLable.getForeground();
		service.urlLable.setCursor(new Cursor(Cursor.HAND_CURSOR));
		service.urlLable.setForeground(Color.blue);
	}

	/**
	 * invoked when a mouse exits a component
	 */
	public void mouseExited(MouseEvent e) {
		
		service.urlLable.setForeground(color);
		service.urlLable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
