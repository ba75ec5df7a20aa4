package com.calvato.zigbulter.common.log;

import java.text.SimpleDateFormat;

public interface Log {
	/**
	 * An interface constant, so every logger shares this single formatter instance.
	 */
	static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss -> ");
    void log(LogLevel logLevel, String tag, String msg);
    void verbose(String tag, String msg);
    void debug(String tag, String msg);
    void info(String tag, String msg);
    void warn(String tag, String msg);
    void error(String tag, String msg);
    void wtf(String tag, String msg);
}
