/*
 * Builds a dialog over the main frame listing the map's cities followed by the user's custom
 * locations, with a button whose action manages those locations. refreshCityList fills the list by
 * reading both property files anew on each call.
 */
package com.weldazo.gps.ui;

import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.ui.ManageCustomTag;
import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The map window: the cities and custom locations to point at, and the button that manages the
 * custom locations.
 */
public class PointingMainUI extends JDialog {
	private final JList m_cityList = new JList();

	public PointingMainUI() {
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		try {
			Map texts = ScreenResourceManager.getScreenElements("PointingMain");
			setTitle((String) texts.get("title"));
			JButton manage = new JButton(new ManageCustomTag());
			manage.setText((String) texts.get("manageCustomTag"));
			add(manage, BorderLayout.SOUTH);
			refreshCityList();
		} catch (Exception e) {
			// A failed text or city load is only printed, so the dialog still opens, possibly with
			// an empty list.
			e.printStackTrace();
		}
		add(new JScrollPane(m_cityList), BorderLayout.CENTER);
		setSize(300, 360);
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public void refreshCityList() throws Exception {
		MapResourceHelper helper = new MapResourceHelper();
		Vector cities = helper.getAllCities();
		// Each part is sorted on its own, so custom locations always follow the built-in cities
		// rather than mixing with them.
		cities.addAll(helper.getCustomCities());
		m_cityList.setListData(cities);
	}
}
