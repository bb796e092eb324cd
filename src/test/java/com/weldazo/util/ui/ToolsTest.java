/*
 * Starts the program once and works through the Tools screen in @Order sequence. The map tool
 * opens PointingMainUI, and its Custom locations... button opens ManageCustomTagUI, which is kept
 * in manage for the following steps. Locations are added, refused, edited and deleted through
 * CustomizeLocationUI. Each result is checked both in the list model and in the properties file at
 * ConstantClass.CustomCityInfoPath. The last steps try the eFax tool and Whois, which writes
 * NatSettings.properties under com/weldazo/config relative to the working directory.
 */
package com.weldazo.util.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.util.bo.ToolButton;
import com.weldazo.util.service.Whois;
import java.awt.Component;
import java.awt.Container;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The Tools screen: its tool buttons, the map window with the custom locations, and Whois.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ToolsTest {
	/**
	 * Set by step 1 and used by every location step after it, so those steps only work in this
	 * order.
	 */
	private static ManageCustomTagUI manage;

	@BeforeAll
	static void start() throws Exception {
		TestSupport.setUp();
		TestSupport.startStandIn();
		LaunchPadMain.main(new String[0]);
	}

	private static void click(Container root, String text) {
		JButton button = TestSupport.find(root, JButton.class, b -> text.equals(b.getText()));
		TestSupport.later(button::doClick);
	}

	/**
	 * Collects text fields depth-first in component order. fill relies on index 0 being the name
	 * and indexes 1 and 2 the latitude and longitude.
	 */
	private static void collect(Container root, List<JTextField> fields) {
		for (Component child : root.getComponents()) {
			if (child instanceof JTextField) {
				fields.add((JTextField) child);
			} else if (child instanceof Container) {
				collect((Container) child, fields);
			}
		}
	}

	/** Fills the location dialog (a city, or typed coordinates) and presses OK. */
	private static void fill(String name, String city, String latitude, String longitude) throws Exception {
		CustomizeLocationUI dialog = TestSupport.waitForWindow(CustomizeLocationUI.class);
		// The edits run on the event thread through onEdt, whose lambda must return a value, hence
		// the return null.
		TestSupport.onEdt(() -> {
			List<JTextField> fields = new ArrayList<JTextField>();
			collect(dialog.getContentPane(), fields);
			fields.get(0).setText(name);
			// The radio button containing >Yes< picks a city from the list, and the one containing
			// >No< takes typed coordinates. A null city selects the second.
			TestSupport.find(dialog.getContentPane(), JRadioButton.class, r -> r.getText().contains(city == null ? ">No<" : ">Yes<")).doClick();
			if (city == null) {
				fields.get(1).setText(latitude);
				fields.get(2).setText(longitude);
			} else {
				TestSupport.find(dialog.getContentPane(), JComboBox.class, null).setSelectedItem(city);
			}
			// getNewTag must already hold the typed name before OK is pressed.
			assertEquals(name, dialog.getNewTag());
			return null;
		});
		click(dialog.getContentPane(), "OK");
	}

	private static void waitForLocationDialogClosed() {
		// The dialog counts as closed once no showing text field has it as its top-level ancestor.
		TestSupport.waitFor(() -> TestSupport.findShowing(JTextField.class, f -> f.getTopLevelAncestor() instanceof CustomizeLocationUI) == null,
				"location dialog closed");
	}

	private static Properties saved() throws Exception {
		Properties saved = new Properties();
		// The path constant has no extension, so .properties is appended here.
		try (FileInputStream in = new FileInputStream(ConstantClass.CustomCityInfoPath + ".properties")) {
			saved.load(in);
		}
		return saved;
	}

	private static void select(String name) throws Exception {
		TestSupport.onEdt(() -> {
			manage.m_serviceJList.setSelectedValue(name, false);
			return null;
		});
	}

	@Test
	@Order(1)
	void mapToolOpensTheMapWhoseButtonManagesTheCustomLocations() {
		// The first showing ToolButton is the map tool, and its window lists seven entries.
		TestSupport.later(() -> TestSupport.findShowing(ToolButton.class, null).doClick());
		PointingMainUI map = TestSupport.waitForWindow(PointingMainUI.class);
		assertEquals(7, TestSupport.find(map.getContentPane(), JList.class, null).getModel().getSize());
		click(map.getContentPane(), "Custom locations...");
		manage = TestSupport.waitForWindow(ManageCustomTagUI.class);
	}

	@Test
	@Order(2)
	void locationsAreAddedByCityAndByCoordinates() throws Exception {
		click(manage.getContentPane(), "Add");
		// Paris comes from the city list and is saved with its coordinates 48.86,2.35, while
		// Camp's typed values are saved as given, 10.5,20.25.
		fill("Office", "Paris", null, null);
		waitForLocationDialogClosed();
		click(manage.getContentPane(), "Add");
		fill("Camp", null, "10.5", "20.25");
		waitForLocationDialogClosed();
		TestSupport.waitFor(() -> manage.getDataModel().contains("Camp"), "Camp listed");
		assertTrue(manage.getDataModel().contains("Office"));
		assertEquals("48.86,2.35", saved().getProperty("Office"));
		assertEquals("10.5,20.25", saved().getProperty("Camp"));
	}

	@Test
	@Order(3)
	void duplicateNamesAndNonNumericCoordinatesAreRefused() throws Exception {
		click(manage.getContentPane(), "Add");
		// Paris is refused although only Office and Camp were added, so names in the city list
		// count as taken too.
		fill("Paris", null, "1", "2");
		TestSupport.waitForDialog("A location of this name exists already.");
		waitForLocationDialogClosed();
		click(manage.getContentPane(), "Add");
		// After the number message the dialog stays open, so it is closed with Cancel.
		fill("Bad", null, "north", "2");
		TestSupport.waitForDialog("Latitude and longitude must be numbers.");
		click(TestSupport.waitForWindow(CustomizeLocationUI.class).getContentPane(), "Cancel");
		waitForLocationDialogClosed();
		assertFalse(saved().containsKey("Paris") || saved().containsKey("Bad"));
	}

	@Test
	@Order(4)
	void locationsAreEditedAndDeleted() throws Exception {
		select("Camp");
		click(manage.getContentPane(), "Edit");
		// Editing Camp to Base replaces the entry instead of adding a second one.
		fill("Base", null, "11.5", "21.25");
		waitForLocationDialogClosed();
		TestSupport.waitFor(() -> manage.getDataModel().contains("Base"), "Base listed");
		assertFalse(manage.getDataModel().contains("Camp"));
		select("Office");
		click(manage.getContentPane(), "Delete");
		TestSupport.waitFor(() -> !manage.getDataModel().contains("Office"), "Office deleted");
		// After the edit and the delete only Base is left, both in the file and in what
		// MapResourceHelper reads back.
		assertEquals(Arrays.asList("Base"), new ArrayList<Object>(saved().keySet()));
		assertEquals(Arrays.asList("Base"), new MapResourceHelper().getCustomCities());
	}

	@Test
	@Order(5)
	void eFaxToolSaysItIsNotSupported() {
		// The eFax button is told apart by position: it is the ToolButton whose x is over 100.
		TestSupport.later(() -> TestSupport.findShowing(ToolButton.class, b -> b.getLocation().x > 100).doClick());
		TestSupport.waitForDialog("eFax service is not supported");
	}

	@Test
	@Order(6)
	void whoisWritesTheFirstRecordRouteHop() throws Exception {
		// Whois writes to this relative path, so the directory must exist first.
		Files.createDirectories(Paths.get("com/weldazo/config"));
		new Whois().pingIPAddress("127.0.0.2");
		Properties nat = new Properties();
		try (FileInputStream in = new FileInputStream("com/weldazo/config/NatSettings.properties")) {
			nat.load(in);
		}
		assertEquals("127.0.0.1", nat.getProperty("IPAddress"));
	}
}
