package com.weldazo.resourcemgt;

import java.io.FileOutputStream;
import java.io.IOException;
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
	 * Writes the properties to the file of that path.
	 */
	public void writePropFile(String path, Properties properties) throws IOException {
		try (OutputStream out = new FileOutputStream(path)) {
			properties.store(out, null);
		}
	}
}
