package com.calvato.zigbulter.common.func.model;

/**
 * Holds one ZBNode endpoint with a name, an on/off status and raw current, voltage, power and
 * energy ints, without the min and max values kept by OnOffLight. Values are returned as stored,
 * except energy, which getEnergy scales to a two-decimal float. The eight-argument constructor
 * leaves ep_model_id null.
 */
public class OnOffOutput extends AbstractModel{
	private String ep_model_id;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public OnOffOutput() {
		
	}
	
	public OnOffOutput(ZBNode node, String ep, String name, int on_off_status,
			int current, int voltage, int power, int energy) {
		super();
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.on_off_status = on_off_status;
		this.current = current;
		this.voltage = voltage;
		this.power = power;
		this.energy = energy;
	}

	private ZBNode node;
	private String ep;
	private String name;
	// open,close,and so on........
	private int on_off_status;
	private int current;
	private int voltage;
	private int power;
	private int energy;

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
		this.ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getM_status() {
		return on_off_status;
	}

	public void setM_status(int m_status) {
		this.on_off_status = m_status;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getVoltage() {
		return voltage;
	}

	public void setVoltage(int voltage) {
		this.voltage = voltage;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	/**
	 * Divides the raw count by 10000 and rounds it through a "%.2f" string; for example, 98765
	 * gives 9.8765 and then 9.88. setEnergy takes the raw int, so the two methods are not
	 * inverses.
	 */
	public float getEnergy() {
		float penergy = Float.parseFloat(String.valueOf(energy)) / 10000;
		return Float.parseFloat(String.format("%.2f", penergy));
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

}
