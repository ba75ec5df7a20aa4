/*
 * Describes a monitored device entry: an integer id, its ieee address and name, an alive value, a
 * started flag, begin and end times, and one selection flag for each weekday from Monday to
 * Sunday. Every value except id is held as a String, and the class applies no parsing, range or
 * format checks to them. The code that fills and reads the strings decides what they mean. The
 * class implements Serializable as well as extending AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and data serialized before the change then
 * fails to deserialize with InvalidClassException.
 */
public class DeviceCheckData extends AbstractModel implements Serializable {

	private int id;
	private String ieee ;
	private String name;
	private String alive ;
	private String isStarted ;
	private String beginTime ;
	private String endTime ;
	/**
	 * The weekday flags run from Monday to Sunday, one per day, each set and read on its own.
	 */
	private String isMonSelected ;
	private String isTuesSelected ;
	private String isWedSelected ;
	private String isThurSelected ;
	private String isFriSelected ;
	private String isSatSelected ;
	private String isSunSelected ;

	/**
	 * Leaves id at 0 and every String field null.
	 */
	public DeviceCheckData() {
		super();
	}

	/**
	 * Takes fourteen arguments in field declaration order, ending with the seven weekday flags,
	 * Monday first. Because nearly all of them are Strings, swapping two adjacent arguments still
	 * compiles, so check the order when editing calls.
	 */
	public DeviceCheckData(int id, String ieee, String name, String alive,
			String isStarted, String beginTime, String endTime,
			String isMonSelected, String isTuesSelected, String isWedSelected,
			String isThurSelected, String isFriSelected, String isSatSelected,
			String isSunSelected) {
		super();
		this.id = id;
		this.ieee = ieee;
		this.name = name;
		this.alive = alive;
		this.isStarted = isStarted;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.isMonSelected = isMonSelected;
		this.isTuesSelected = isTuesSelected;
		this.isWedSelected = isWedSelected;
		this.isThurSelected = isThurSelected;
		this.isFriSelected = isFriSelected;
		this.isSatSelected = isSatSelected;
		this.isSunSelected = isSunSelected;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlive() {
		return alive;
	}

	public void setAlive(String alive) {
		this.alive = alive;
	}

	public String getIsStarted() {
		return isStarted;
	}

	public void setIsStarted(String isStarted) {
		this.isStarted = isStarted;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getIsMonSelected() {
		return isMonSelected;
	}

	public void setIsMonSelected(String isMonSelected) {
		this.isMonSelected = isMonSelected;
	}

	public String getIsTuesSelected() {
		return isTuesSelected;
	}

	public void setIsTuesSelected(String isTuesSelected) {
		this.isTuesSelected = isTuesSelected;
	}

	public String getIsWedSelected() {
		return isWedSelected;
	}

	public void setIsWedSelected(String isWedSelected) {
		this.isWedSelected = isWedSelected;
	}

	public String getIsThurSelected() {
		return isThurSelected;
	}

	public void setIsThurSelected(String isThurSelected) {
		this.isThurSelected = isThurSelected;
	}

	public String getIsFriSelected() {
		return isFriSelected;
	}

	public void setIsFriSelected(String isFriSelected) {
		this.isFriSelected = isFriSelected;
	}

	public String getIsSatSelected() {
		return isSatSelected;
	}

	public void setIsSatSelected(String isSatSelected) {
		this.isSatSelected = isSatSelected;
	}

	public String getIsSunSelected() {
		return isSunSelected;
	}

	public void setIsSunSelected(String isSunSelected) {
		this.isSunSelected = isSunSelected;
	}

}
