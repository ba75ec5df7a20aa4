/*
 * Models one shade endpoint of a ZBNode: its name, level, transition time and up/down state, plus
 * current, voltage, power and energy readings, each with a min and max. The long constructor fills
 * every field in one call, and most accessors return the stored int unchanged. Energy is the one
 * derived value: getM_Energy scales it to a two-decimal float on read, while setM_Energy still
 * takes the raw int.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.Locale;

/**
 *
 * <p class="detail">
 * 功能 窗帘模型类
 * </p>
 * @ClassName Shade
 *
 */
public class Shade extends AbstractModel {
	
	/**
	 * Neither constructor sets ep_model_id, so it stays null until setEp_model_id is called.
	 */
	private String ep_model_id;
	
	public String getEp_model_id() {
		return ep_model_id;
	}
	
	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	
	public Shade() {
		super();
	}
	/**
	 * The ZBNode is stored by reference, not copied.
	 */
	private ZBNode node;
	private String ep;
	private String name;
	private int level;   //窗帘百分比
	private int trans_time;
	private int on_off_status; // 窗帘升降状态
	private int current;
	private int voltage;

	private int power;
	private int energy;
	private int currentmin;
	private int currentmax;
	private int voltagemin;
	private int voltagemax;
	private int powermin;
	private int powermax;
	private int energymin;
	private int energymax;

	/**
	 * Arguments map by position: level, trans_time, on_off_status, then current, voltage, power
	 * and energy, then the min/max pairs for current, voltage, power and energy. They are all
	 * ints, so swapping two still compiles.
	 */
	public Shade(ZBNode node, String eP, String name, int m_shadelevel, int m_transtime, int m_onoffstate,
				 int m_Current, int m_Voltage, int m_Power, int m_Energy, int m_currentmin, int m_currentmax,
				 int m_voltagemin, int m_voltagemax, int m_powermin, int m_powermax, int m_energymin, int m_energymax) {
		super();
		this.node = node;
		ep = eP;
		this.name = name;
		this.level = m_shadelevel;
		this.trans_time = m_transtime;
		this.on_off_status = m_onoffstate;
		this.current = m_Current;
		this.voltage = m_Voltage;

		this.power = m_Power;
		this.energy = m_Energy;
		this.currentmin = m_currentmin;
		this.currentmax = m_currentmax;
		this.voltagemin = m_voltagemin;
		this.voltagemax = m_voltagemax;
		this.powermin = m_powermin;
		this.powermax = m_powermax;
		this.energymin = m_energymin;
		this.energymax = m_energymax;
	}

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The m_-prefixed accessor names differ from the fields; getM_shadelevel and setM_shadelevel
	 * work on level.
	 */
	public int getM_shadelevel() {
		return level;
	}

	public void setM_shadelevel(int m_shadelevel) {
		this.level = m_shadelevel;
	}

	public int getM_transtime() {
		return trans_time;
	}

	public void setM_transtime(int m_transtime) {
		this.trans_time = m_transtime;
	}

	public int getM_onoffstate() {
		return on_off_status;
	}

	public void setM_onoffstate(int m_onoffstate) {
		this.on_off_status = m_onoffstate;
	}

	public int getM_Current() {
		return current;
	}

	public void setM_Current(int m_Current) {
		this.current = m_Current;
	}
	public int getM_Voltage() {
		return voltage;
	}
	public void setM_Voltage(int m_Voltage) {
		this.voltage = m_Voltage;
	}


	public int getM_Power() {
		return power;
	}
	public void setM_Power(int m_Power) {
		this.power = m_Power;
	}
	/**
	 * Divides the raw energy by 10000, then rounds to two decimals by formatting and parsing
	 * again. For example, 123456 gives 12.3456, which is formatted as 12.35. Locale.US keeps the
	 * decimal separator a dot so Float.parseFloat can read the text.
	 */
	public float getM_Energy() {
		float penergy = Float.parseFloat(String.valueOf(energy))/10000;
		penergy = Float.parseFloat(String.format(Locale.US, "%.2f",penergy));
		return penergy;
	}
	/**
	 * This setter takes the raw int, so setting 123456 reads back as 12.35 through getM_Energy.
	 */
	public void setM_Energy(int m_Energy) {
		this.energy = m_Energy;
	}
	public int getM_currentmin() {
		return currentmin;
	}
	public void setM_currentmin(int m_currentmin) {
		this.currentmin = m_currentmin;
	}
	public int getM_currentmax() {
		return currentmax;
	}
	public void setM_currentmax(int m_currentmax) {
		this.currentmax = m_currentmax;
	}
	public int getM_voltagemin() {
		return voltagemin;
	}
	public void setM_voltagemin(int m_voltagemin) {
		this.voltagemin = m_voltagemin;
	}
	public int getM_voltagemax() {
		return voltagemax;
	}
	public void setM_voltagemax(int m_voltagemax) {
		this.voltagemax = m_voltagemax;
	}
	public int getM_powermin() {
		return powermin;
	}
	public void setM_powermin(int m_powermin) {
		this.powermin = m_powermin;
	}
	public int getM_powermax() {
		return powermax;
	}

	public void setM_powermax(int m_powermax) {
		this.powermax = m_powermax;
	}
	public int getM_energymin() {
		return energymin;
	}
	public void setM_energymin(int m_energymin) {
		this.energymin = m_energymin;
	}
	public int getM_energymax() {
		return energymax;
	}
	public void setM_energymax(int m_energymax) {
		this.energymax = m_energymax;
	}





}
