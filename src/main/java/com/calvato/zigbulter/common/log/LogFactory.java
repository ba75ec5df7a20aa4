/*
 * Holds a single process-wide Log, set to a ConsoleLog when the class loads, and hands out that
 * same instance.
 */
package com.calvato.zigbulter.common.log;

public class LogFactory {

	private static Log log = null;
	
	static {
		log = new ConsoleLog();
	}
	
	public static Log getLog(){
		return log;
	}
}
