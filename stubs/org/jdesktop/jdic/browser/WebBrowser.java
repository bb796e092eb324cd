package org.jdesktop.jdic.browser;

import java.io.IOException;
import java.net.URL;
import javax.swing.JEditorPane;

/**
 * STAND-IN for the JDIC embedded web browser (not served, needs native libraries): shows the
 * page with a JEditorPane.
 */
public class WebBrowser extends JEditorPane {
	public WebBrowser() {
		setEditable(false);
	}

	public WebBrowser(URL url) {
		this();
		setURL(url);
	}

	public void setURL(URL url) {
		try {
			setPage(url);
		} catch (IOException e) {
			setText(e.getMessage());
		}
	}
}
