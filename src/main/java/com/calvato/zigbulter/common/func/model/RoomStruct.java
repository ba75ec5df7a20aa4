/*
 * Holds one room's settings and readings: a name, romm_id, a picture string, temperature and
 * humidity as strings with their int clause values, active_warn and a phone string, plus an isOpen
 * flag. Room wraps one of these and shows its name. It implements Serializable, so its fields can
 * go through Java object serialization.
 */
package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

public class RoomStruct extends AbstractModel implements Serializable {

	/**
	 * Not set by the full constructor, so it starts false in every new instance and changes only
	 * through setOpen.
	 */
	private boolean isOpen = false;
	private String room_name ;

	private int romm_id;
	private String room_pic;
	/**
	 * Stored as text exactly as given. Nothing here parses it or ties it to temp_clause, and the
	 * same holds for humidity and hum_clause.
	 */
	private String temperature;
	private int temp_clause;
	private String humidity;
	private int hum_clause;
	private int active_warn;
	private String phone;

	public RoomStruct() {
		super();
	}

	/**
	 * Fills every field except isOpen.
	 */
	public RoomStruct(String room_name, int romm_id, String room_pic,
			String temperature, int temp_clause, String humidity,
			int hum_clause, int active_warn, String phone) {
		super();
		this.room_name = room_name;
		this.romm_id = romm_id;
		this.room_pic = room_pic;
		this.temperature = temperature;
		this.temp_clause = temp_clause;
		this.humidity = humidity;
		this.hum_clause = hum_clause;
		this.active_warn = active_warn;
		this.phone = phone;
	}

	/**
	 * Follows the boolean isX/setX pattern, so bean-style tools see this flag as a property named
	 * open.
	 */
	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public String getRoom_name() {
		return room_name;
	}

	public void setRoom_name(String room_name) {
		this.room_name = room_name;
	}

	/**
	 * Reads the field romm_id. This accessor pair, getRoom_id and setRoom_id, is the only way to
	 * reach it.
	 */
	public int getRoom_id() {
		return romm_id;
	}

	public void setRoom_id(int romm_id) {
		this.romm_id = romm_id;
	}

	public String getRoom_pic() {
		return room_pic;
	}

	public void setRoom_pic(String room_pic) {
		this.room_pic = room_pic;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public int getTemp_clause() {
		return temp_clause;
	}

	public void setTemp_clause(int temp_clause) {
		this.temp_clause = temp_clause;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public int getHum_clause() {
		return hum_clause;
	}

	public void setHum_clause(int hum_clause) {
		this.hum_clause = hum_clause;
	}

	public int getActive_warn() {
		return active_warn;
	}

	public void setActive_warn(int active_warn) {
		this.active_warn = active_warn;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	
}
