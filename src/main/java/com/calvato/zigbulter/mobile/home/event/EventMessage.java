/*
 * Key-value bag of serializable parameters, plus an integer event code and a name, handed from the
 * event manager to each handler.
 */
package com.calvato.zigbulter.mobile.home.event;

import java.io.Serializable;
import java.util.HashMap;

public class EventMessage {
	private String name;
	private HashMap<String, Serializable> params;

	public int what = 0;
	//number constant at Handler
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getEvent() {
		return what;
	}

	public void setEvent(int event) {
		what = event;
	}
	public EventMessage() {
		params = new HashMap<String, Serializable>();
	}

	public void putInt(String key, int value) {
		params.put(key, value);
	}

	public void putString(String key, String value) {
		params.put(key, value);
	}

	public void put(String key, Serializable value) {
		params.put(key, value);
	}

	/**
	 * Parses the value's string form. A missing key becomes "null" and, like any other non-numeric
	 * value, yields 0. An Integer 42 becomes "42" and comes back as 42.
	 */
	public int getInt(String key) {
		String value = String.valueOf(params.get(key));
		int i = 0;
		try{
			i = Integer.parseInt(value);
		}catch (Exception e) {
		}
		return i;
	}

	public String getString(String key) {
		Object value = params.get(key);
		return value != null ? value.toString() : "";
	}

	public Serializable get(String key) {
		return params.get(key);
	}

	/**
	 * Returns the live map, so any change made through it affects this message.
	 */
	public HashMap<String, Serializable> getAll() {
		return params;
	}
}
