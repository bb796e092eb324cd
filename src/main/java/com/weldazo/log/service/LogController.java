/*
 * Writes timestamped lines of the form "date [category/level] text" through one writer. The writer
 * is created lazily on first use, appends to the log file and flushes each line.
 */
package com.weldazo.log.service;

import com.weldazo.commonlib.Util;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Appends log lines to the file of the setting "log.file".
 */
public class LogController {
	private static LogController s_logController;
	private final PrintWriter m_writer;

	private LogController() throws IOException {
		m_writer = new PrintWriter(new FileWriter(Util.getSetting("log.file"), true), true);
	}

	public static synchronized LogController getLogController() throws IOException {
		if (s_logController == null) {
			s_logController = new LogController();
		}
		return s_logController;
	}

	public static synchronized void addLogMsg(String category, String level, String text) {
		try {
			getLogController().m_writer.println(new Date() + " [" + category + "/" + level + "] " + text);
		} catch (IOException e) {
			// When the file cannot be opened, the text goes to standard error; since no instance
			// was stored, the next call tries again.
			System.err.println(text);
		}
	}
}
