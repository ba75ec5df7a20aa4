/*
 * Model for one dimmable light endpoint, holding its node, endpoint and name, the light level,
 * transition time and on/off state, and live current, voltage, power and energy readings with a
 * min and a max for each, plus a color temperature. Every accessor passes its raw int through
 * except getM_Energy, which scales the stored energy down by 10000 and rounds the result to two
 * decimals.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.Locale;

public class DimmableLight extends AbstractModel{
	
	/**
	 * Set only through setEp_model_id; the long constructor does not touch it.
	 */
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;
	private int level;
	private int transtime;
	private int on_off_status;	
	private int current;
	private int voltage;
	private int power;
	private int energy;
	
	/**
	 * Lower and upper bounds for the four readings above, stored as received; nothing here clamps
	 * the readings to them.
	 */
	private int currentmin;
	private int currentmax;
	private int voltagemin;
	private int voltagemax;
	private int powermin;
	private int powermax;
	private int energymin;
	private int energymax;
	
	private int Colortemperature;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public DimmableLight(){}
	/**
	 * Takes nineteen values in field order, node first and color temperature last; the m_-prefixed
	 * parameter names map onto the shorter field names.
	 */
	public DimmableLight(ZBNode node, String eP, String name,int m_lightlevel,int m_transtime,int m_onoffstatus,int m_Current,int m_Voltage,int m_Power,int m_Energy,int m_currentmin,int m_currentmax,int m_voltagemin,int m_voltagemax,int m_powermin,int m_powermax,int m_energymin,int m_energymax,int Colortemperature) {
		super();
		this.node = node;
		ep = eP;
		this.name = name;
		level = m_lightlevel;
		transtime = m_transtime;
		on_off_status = m_onoffstatus;	
		current = m_Current;
		voltage = m_Voltage;
		power = m_Power;
		energy = m_Energy;
		
		currentmin= m_currentmin;
		currentmax= m_currentmax;
		voltagemin= m_voltagemin;
		voltagemax= m_voltagemax;
		powermin= m_powermin;
		powermax= m_powermax;
		energymin= m_energymin;
		energymax= m_energymax;
		
		this.Colortemperature=Colortemperature;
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
	 * Accessor names keep the m_ prefix of the constructor parameters rather than the field names.
	 */
	public int getM_lightlevel(){
		return level;
	}
	public void setM_lightlevel(int m_lightlevel){
		this.level = m_lightlevel;
	}
	
	public int getM_transtime(){
		return transtime;
	}
	public void setM_transtime(int m_transtime){
		this.transtime = m_transtime;
	}

	public int getM_onoffstatus(){
		return on_off_status;
	}
	public void setM_onoffstatus(int m_onoffstatus){
		this.on_off_status = m_onoffstatus;
	}
	
	public int getM_Current(){
		return current;
	}
	public void setM_Current(int m_Current){
		this.current = m_Current;
	}
	
	public int getM_Voltage(){
		return voltage;
	}
	public void setM_Voltage(int m_Voltage){
		this.voltage = m_Voltage;
	}
	
	public int getM_Colortemperature(){
		return this.Colortemperature;
	}
	public void setM_Colortemperature(int Colortemperature){
		this.Colortemperature = Colortemperature;
	}
	
	public int getM_Power(){
		return power;
	}
	public void setM_Power(int m_Power){
		this.power = m_Power;
	}

	/**
	 * Returns energy divided by 10000 and rounded to two decimals; for example, a stored 123456
	 * gives 12.3456 and then 12.35.
	 */
	public float getM_Energy(){
		// Starts at 0, so any exception in the try block makes the method return 0 instead of
		// throwing.
		float pvf=0;
		try{
			float penergy = Float.parseFloat(String.valueOf(energy)) / (float)10000.0;
		    // Formats with Locale.US so the decimal separator is a dot, which Float.parseFloat
		    // needs; a locale that uses a comma would make the parse throw.
		    pvf=Float.parseFloat(String.format(Locale.US, "%.2f", penergy));  		
		}catch(Exception e){}

		return pvf;
	}
	/**
	 * Stores the raw, unscaled value; only the getter applies the division.
	 */
	public void setM_Energy(int m_Energy){
		this.energy = m_Energy;
	}
	
	public int getM_currentmin(){
		return currentmin;
	}
	public void setM_currentmin(int m_currentmin){
		this.currentmin = m_currentmin;
	}
	
	public int getM_currentmax(){
		return currentmax;
	}
	public void setM_currentmax(int m_currentmax){
		this.currentmax = m_currentmax;
	}
	
	public int getM_voltagemin(){
		return voltagemin;
	}
	public void setM_voltagemin(int m_voltagemin){
		this.voltagemin = m_voltagemin;
	}
	
	public int getM_voltagemax(){
		return voltagemax;
	}
	public void setM_voltagemax(int m_voltagemax){
		this.voltagemax = m_voltagemax;
	}

	public int getM_powermin(){
		return powermin;
	}
	public void setM_powermin(int m_powermin){
		this.powermin = m_powermin;
	}
	
	public int getM_powermax(){
		return powermax;
	}
	public void setM_powermax(int m_powermax){
		this.powermax = m_powermax;
	}

	public int getM_energymin(){
		return energymin;
	}
	public void setM_energymin(int m_energymin){
		this.energymin = m_energymin;
	}
	
	public int getM_energymax(){
		return energymax;
	}
	public void setM_energymax(int m_energymax){
		this.energymax = m_energymax;
	}
	
}
