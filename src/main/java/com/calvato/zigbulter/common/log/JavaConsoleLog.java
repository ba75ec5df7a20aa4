/*
 * Prints every log message to standard output with a timestamp, for plain Java runs that have no
 * Android logcat; each level method forwards to log.
 */
package com.calvato.zigbulter.common.log;

import java.util.Date;

public class JavaConsoleLog implements Log {
	@Override
	public void log(LogLevel logLevel, String tag, String msg) {
		Date date = new Date();
		// The level and tag are ignored, so every level prints in the same form: timestamp, then
		// text.
		String message = sdf.format(date) + msg;
		System.out.println(message);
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
