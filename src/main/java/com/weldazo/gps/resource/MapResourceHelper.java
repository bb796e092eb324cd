package com.weldazo.gps.resource;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * The cities of the map (CityInfo_&lt;language&gt;.properties) and the user's custom locations
 * (ConstantClass.CustomCityInfoPath): name = "latitude,longitude".
 */
public class MapResourceHelper {
	private final Properties m_cities;

	public MapResourceHelper() throws IOException {
		m_cities = load("com/weldazo/resourcemgt/screen/CityInfo_"
				+ com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
						.getLanguageCode() + ".properties");
	}

	public Vector getAllCities() {
		Vector cities = new Vector(m_cities.stringPropertyNames());
		Collections.sort(cities);
		return cities;
	}

	/**
	 * @return latitude and longitude of the city in the file of that path
	 * @throws NullPointerException when the file has no such city
	 */
	public String[] getCoordinates(String city, String path) throws IOException {
		return load(path).getProperty(city).split(",");
	}

	public List getCustomCities() throws IOException {
		List cities = new ArrayList(load(ConstantClass.CustomCityInfoPath + ".properties").stringPropertyNames());
		Collections.sort(cities);
		return cities;
	}

	private static Properties load(String path) throws IOException {
		Properties properties = new Properties();
		InputStream in = Util.getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException(path);
		}
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties;
	}
}
