/*
 * Mouse handler for a link label: a click opens the stored URL in the native browser. Entering or
 * leaving changes the cursor and colour of DisplayWebPage.urlLabel rather than the event's source.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIBrowser;
import com.weldazo.nativeresource.NativeResourceManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class URLListener extends MouseAdapter
{
    private String urlPath;
    
    public URLListener(String url)
    {
    	this.urlPath = url;
    }
    
    @Override
    public void mouseClicked(MouseEvent e)
    {
    	// A browser is obtained on every click; if opening fails with NomailerFoundException, its
    	// message is shown.
    	MMIBrowser browser = NativeResourceManager.getNativeResourceFactory().initializeBrowser();
		try
		{
			browser.openBrowser(urlPath);
		}
		catch(NomailerFoundException nmfe)
		{
			MessageHandler.displayMessage(nmfe.getMessage());
		}
    	
    }
    
    @Override
    public void mouseEntered(MouseEvent e)
    {
    	DisplayWebPage.urlLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
    	DisplayWebPage.urlLabel.setForeground(Color.blue);
    }
    
    @Override
    public void mouseExited(MouseEvent e)
    {
    	// Leaving always resets the label to black rather than to its earlier colour.
    	DisplayWebPage.urlLabel.setForeground(Color.BLACK);
    	DisplayWebPage.urlLabel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
