/*
 * Holds the time text of a reply as is, unparsed, with no setter.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Reply of zbGetTime.cgi: {"time":"..."}.
 */
public class TimeStr extends AbstractModel {
	private String time;

	public TimeStr() {
	}

	public String getTime() {
		return time;
	}
}
