package com.weldazo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import standin.TextCounterUT;
import standin.UTStandIn;

/**
 * Test helpers: the UT stand-in, the program's files in a temporary folder, and the dialogs that
 * the program opens, answered and recorded.
 */
public class TestSupport {
	/** Texts of the option dialogs answered so far. */
	public static final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
	/** The answer given to the next option dialogs (JOptionPane.YES_OPTION, NO_OPTION, ...). */
	public static volatile int answer = JOptionPane.OK_OPTION;
	public static Path tempDir;

	/**
	 * Points the session, APN, profile and custom location files at a temporary folder and starts
	 * answering dialogs.
	 */
	public static void setUp() throws IOException {
		tempDir = Files.createTempDirectory("weldazo");
		for (String name : new String[] { "session", "apn", "profile" }) {
			System.setProperty(name + ".file", tempDir.resolve(name + ".properties").toString());
		}
		Files.copy(Paths.get("src/main/resources/session.properties"), tempDir.resolve("session.properties"));
		Files.copy(Paths.get("src/main/resources/profile.properties"), tempDir.resolve("profile.properties"));
		System.setProperty("log.file", tempDir.resolve("test.log").toString());
		Files.createFile(tempDir.resolve("CustomCityInfo.properties"));
		ConstantClass.CustomCityInfoPath = tempDir.resolve("CustomCityInfo").toString();
		LaunchPadMain.commonValuesMap.putAll(ScreenResourceManager.getScreenElements("Common"));
		Thread closer = new Thread("dialog closer") {
			public void run() {
				while (true) {
					answerDialogs();
					TestSupport.sleep(100);
				}
			}
		};
		closer.setDaemon(true);
		closer.start();
	}

	/** Starts the UT stand-in on a free loopback port and points the setting at it. */
	public static TextCounterUT startStandIn() throws IOException {
		Properties sim = new Properties();
		try (InputStream in = new FileInputStream("stubs/standin/sim.properties")) {
			sim.load(in);
		}
		TextCounterUT standIn = new TextCounterUT(sim);
		standIn.start();
		System.setProperty("ut.port", String.valueOf(standIn.getPort()));
		return standIn;
	}

	/** Sets a usage counter of the stand-in (0 PS, 1 CS) to that many seconds of use. */
	public static void setCounter(UTStandIn standIn, int index, long seconds) throws Exception {
		java.lang.reflect.Field field = UTStandIn.class.getDeclaredField("m_counterStart");
		field.setAccessible(true);
		((long[]) field.get(standIn))[index] = System.currentTimeMillis() - seconds * 1000;
	}

	/** Makes the setting's command a script that records its argument; returns the record. */
	public static Path recorder(String setting) throws IOException {
		Path record = tempDir.resolve(setting + ".txt");
		Path script = tempDir.resolve(setting + ".sh");
		Files.write(script, ("#!/bin/sh\necho \"$1\" >> " + record + "\n").getBytes());
		script.toFile().setExecutable(true);
		System.setProperty(setting, script.toString());
		return record;
	}

	private static void answerDialogs() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				final JOptionPane pane = find((JDialog) window, JOptionPane.class, null);
				if (pane != null) {
					try {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								pane.setValue(answer);
							}
						});
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
					dialogs.add(String.valueOf(pane.getMessage()));
				}
			}
		}
	}

	/** Waits until a dialog with a text containing that part was answered. */
	public static void waitForDialog(final String part) {
		waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				synchronized (dialogs) {
					for (String text : dialogs) {
						if (text.contains(part)) {
							return true;
						}
					}
				}
				return false;
			}
		}, "dialog " + part + " among " + dialogs);
		try {
			// what the program does after the dialog has run by now
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void waitFor(BooleanSupplier condition, String what) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			sleep(100);
		}
		assertTrue(condition.getAsBoolean(), "waited for " + what);
	}

	/** The first component of the type under the container that matches (any when null). */
	public static <T> T find(Container root, Class<T> type, Predicate<T> match) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && (match == null || match.test(type.cast(child)))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first component of the type in a showing window that matches. */
	public static <T> T findShowing(Class<T> type, Predicate<T> match) {
		for (Window window : Window.getWindows()) {
			T found = window.isShowing() ? find(window, type, match) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The showing window of that class, once there is one. */
	public static <T extends Window> T waitForWindow(final Class<T> type) {
		final AtomicReference<T> found = new AtomicReference<T>();
		waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				for (Window window : Window.getWindows()) {
					if (type.isInstance(window) && window.isShowing()) {
						found.set(type.cast(window));
					}
				}
				return found.get() != null;
			}
		}, type.getSimpleName());
		return found.get();
	}

	public static <T> T onEdt(final Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(task.call());
				} catch (Exception e) {
					failure.set(e);
				}
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	public static void later(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
