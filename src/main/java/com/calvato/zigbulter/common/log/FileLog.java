/*
 * Adds a bracketed level name to each message and passes it on to a ConsoleLog. When the class
 * loads, a static initializer builds a log file path for the current day, deletes the file for the
 * day before if it exists, and creates today's file. The level methods all go through log. debug
 * additionally depends on a global flag.
 */
package com.calvato.zigbulter.common.log;

import com.calvato.zigbulter.common.func.impl.HttpImpl;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLog implements Log {
	/**
	 * The # is a placeholder for the day. The static initializer replaces it once with today's
	 * yyyy_MM_dd date, so after class load this field holds the real path.
	 */
	private static String logFilePath = "/sdcard/calvato/log/log_#.txt";	
	private static ConsoleLog consoleLog = new ConsoleLog();

	static {
		Date date1 = new Date();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
		String date_s1 = sdf.format(date1);

		// setDate with the day minus one rolls back into the previous month or year when needed.
		// For example, the first of a month becomes the last day of the month before, so the right
		// file name for the day before is built.
		date1.setDate(date1.getDate() - 1);
		String date_s2 = sdf.format(date1);
		File log = new File(logFilePath.replace("#", date_s2));
		if (log.exists()) {
			log.delete();
		}

		// This reassignment must come after yesterday's name is built, because that name is made
		// from the same template and needs the # still in place.
		logFilePath = logFilePath.replace("#", date_s1);
		log = new File(logFilePath);

		if (!log.exists()) {
			// If the file cannot be created, the IOException is only printed and class loading
			// carries on.
			try {
				log.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	private void WriteFile(String text) {
	}
	
	@Override
	public void log(LogLevel logLevel, String tag, String msg) {
		Date date = new Date();
		String message = "";
		if (logLevel == LogLevel.Error) {
			// The layout is time, then the level name in brackets, then the text, for example "...
			// -> [Warn]msg".
			message = sdf.format(date) + "[" + logLevel.name() + "]" + msg;
		} else {
			message = sdf.format(date) + "[" + logLevel.name() + "]" + msg;
		}
		// ConsoleLog.log adds its own timestamp in front again, so each console line shows the
		// time twice: once before and once after the level tag.
		consoleLog.log(logLevel, tag, message);
		WriteFile("\n" + message);
	}

	@Override
	public void verbose(String tag, String msg) {
		log(LogLevel.Verbose, tag, msg);
	}

	@Override
	public void debug(String tag, String msg) {
		// Debug messages are dropped unless HttpImpl.DEBUG is true. The other levels always reach
		// log.
		if (HttpImpl.DEBUG) {
			log(LogLevel.Debug, tag, msg);
		}
	}

	@Override
	public void info(String tag, String msg) {
		log(LogLevel.Info, tag, msg);
	}

	@Override
	public void warn(String tag, String msg) {
		log(LogLevel.Warn, tag, msg);
	}

	@Override
	public void error(String tag, String msg) {
		log(LogLevel.Error, tag, msg);
	}

	@Override
	public void wtf(String tag, String msg) {
		log(LogLevel.Assert, tag, msg);
	}

}
