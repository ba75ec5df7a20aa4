/*
 * Describes one named numeric range, startField to endField, tied to a house by houseIeee and
 * identified by energyFieldId.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class Energyfield {
	private double endField;
	private long energyFieldId;
	private String name;
	private double startField;
	private String houseIeee;
	/**
	 * endField is the first argument and startField the fourth, both double, so swapping them
	 * compiles. Values are stored as given, without checking that start is below end.
	 */
	public Energyfield(double endField, long energyFieldId, String name,
			double startField, String houseIeee) {
		super();
		this.endField = endField;
		this.energyFieldId = energyFieldId;
		this.name = name;
		this.startField = startField;
		this.houseIeee = houseIeee;
	}
	public double getEndField() {
		return endField;
	}
	public void setEndField(double endField) {
		this.endField = endField;
	}
	public long getEnergyFieldId() {
		return energyFieldId;
	}
	public void setEnergyFieldId(long energyFieldId) {
		this.energyFieldId = energyFieldId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getStartField() {
		return startField;
	}
	public void setStartField(double startField) {
		this.startField = startField;
	}
	public String getHouseIeee() {
		return houseIeee;
	}
	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}
	
	
}
