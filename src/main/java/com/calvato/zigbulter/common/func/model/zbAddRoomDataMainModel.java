/*
 * Holds a room's settings: rid, name and picture, temperature and humidity as strings each paired
 * with an int clause, an active_warn int and a phone string. Nothing here parses the strings or
 * interprets the clause and warn values.
 */
package com.calvato.zigbulter.common.func.model;

public class zbAddRoomDataMainModel extends AbstractModel {
	private int rid;
	private String roomname;
	private String roompic;
	private String temperature;
	private int temp_clause;
	private String humidity;
	private int hum_clause;
	private int active_warn;
	private String phone;
	
	/**
	 * Leaves every String null and every int 0.
	 */
	public zbAddRoomDataMainModel() {

	}

	/**
	 * The arguments follow field order. temp_clause comes right after temperature and hum_clause
	 * after humidity. Swapping temp_clause, hum_clause or active_warn still compiles but stores
	 * each value in the wrong field.
	 */
	public zbAddRoomDataMainModel(int rid, String roomname, String roompic,
			String temperature, int temp_clause, String humidity,
			int hum_clause, int active_warn, String phone) {
		this.rid = rid;
		this.roomname = roomname;
		this.roompic = roompic;
		this.temperature = temperature;
		this.temp_clause = temp_clause;
		this.humidity = humidity;
		this.hum_clause = hum_clause;
		this.active_warn = active_warn;
		this.phone = phone;
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public String getRoomname() {
		return roomname;
	}

	public void setRoomname(String roomname) {
		this.roomname = roomname;
	}

	public String getRoompic() {
		return roompic;
	}

	public void setRoompic(String roompic) {
		this.roompic = roompic;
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
