package com.weldazo.resourcemgt;

import com.weldazo.commonlib.Util;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Properties;

public class ResourceManager {
	private static final ResourceManager s_resourceManager = new ResourceManager();

	public static ResourceManager getResourceManager() {
		return s_resourceManager;
	}

	/**
	 * @return the URL of the class-path resource, or null when there is none
	 */
	public URL getResourceURL(String path) {
		return ResourceManager.class.getClassLoader().getResource(path);
	}

	/**
	 * The properties of the file the program saved at that path, else of the class-path resource;
	 * empty when there is neither.
	 */
	public Properties loadPropFile(String path) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = Util.getResourceAsStream(path)) {
			if (in != null) {
				properties.load(in);
			}
		}
		return properties;
	}

	/**
	 * Writes the properties to the file of that path.
	 */
	public void writePropFile(String path, Properties properties) throws IOException {
		try (OutputStream out = new FileOutputStream(path)) {
			properties.store(out, null);
		}
	}
}
