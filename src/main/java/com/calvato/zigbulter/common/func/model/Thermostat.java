/*
 * Describes one endpoint by ieee, ep and type strings, plus a name, node, model id and current
 * temperature filled in through setters. The three-argument constructor sets only ieee, ep and
 * type; the rest stay null until set.
 */
package com.calvato.zigbulter.common.func.model;

public class Thermostat extends AbstractModel {
	/**
	 * Kept as a String and returned as stored, with no parsing or scaling.
	 */
	private String currentTempValue;
	private String ep_model_id;
	private String name;
	private ZBNode node;
	private String ieee;
	private String ep;
	private String type;
	
	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	
	/**
	 * Leaves every field null.
	 */
	public Thermostat() {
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

	public void setEP(String EP) {
		this.ep = EP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getCurrentTempValue() {
		return currentTempValue;
	}

	public void setCurrentTempValue(String currentTempValue) {
		this.currentTempValue = currentTempValue;
	}

	public Thermostat(String ieee, String EP, String type) {
		this.ieee = ieee;
		this.ep = EP;
		this.type = type;
	}
	
}
