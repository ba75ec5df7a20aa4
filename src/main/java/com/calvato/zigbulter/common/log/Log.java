/*
 * Defines the logging contract shared by the console, file and plain Java loggers: one general log
 * method plus one shortcut for each level. It also provides the single date formatter that all of
 * them use for their timestamps.
 */
package com.calvato.zigbulter.common.log;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public interface Log {
	/**
	 * SimpleDateFormat is not thread-safe. Overriding format and parse as synchronized makes calls
	 * from different threads on this one shared instance run one at a time.
	 */
	static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss -> ") {
		@Override
		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}

		@Override
		public synchronized Date parse(String text, ParsePosition pos) {
			return super.parse(text, pos);
		}
	};
    void log(LogLevel logLevel, String tag, String msg);
    void verbose(String tag, String msg);
    void debug(String tag, String msg);
    void info(String tag, String msg);
    void warn(String tag, String msg);
    void error(String tag, String msg);
    void wtf(String tag, String msg);
}
