/*
 * Sends log messages to the Android logcat. log puts the current time in front of the text, using
 * the shared formatter from Log, and then picks the logcat call that matches the level. Each named
 * level method only forwards to log with a fixed level, so all formatting and routing happens in
 * one place.
 */
package com.calvato.zigbulter.common.log;

import java.util.Date;

public class ConsoleLog implements Log {
	@Override
	public void log(LogLevel logLevel, String tag, String msg) {
		Date date = new Date();
		// The time pattern ends in " -> ", so the caller's text follows the timestamp with no
		// extra separator.
		String message = sdf.format(date) + msg;
		// Only the six levels checked below reach logcat. Any other value, UnKnow included,
		// matches no branch and prints nothing.
		if (logLevel == LogLevel.Verbose) {
			android.util.Log.v(tag, message);
		}
		if (logLevel == LogLevel.Debug) {
			android.util.Log.d(tag, message);
		}
		if (logLevel== LogLevel.Info) {
			android.util.Log.i(tag, message);
		}
		if (logLevel== LogLevel.Warn) {
			android.util.Log.w(tag, message);
		}
		if (logLevel == LogLevel.Error) {
			android.util.Log.e(tag, message);
		}
		if (logLevel == LogLevel.Assert) {
			android.util.Log.wtf(tag, message);
		}
	}
	
	@Override
	public void verbose(String tag, String msg) {
		log(LogLevel.Verbose, tag, msg);
	}
	
	@Override
	public void debug(String tag, String msg){
		log(LogLevel.Debug, tag, msg);
	}
	
	@Override
	public void info(String tag, String msg) {
		log(LogLevel.Info, tag, msg);
	}
	
	@Override
	public void warn(String tag, String msg){
		log(LogLevel.Warn, tag, msg);
	}
	
	@Override
	public void error(String tag, String msg){
		log(LogLevel.Error, tag, msg);
	}
	
	@Override
	public void wtf(String tag, String msg) {
		log(LogLevel.Assert, tag, msg);
	}
}
