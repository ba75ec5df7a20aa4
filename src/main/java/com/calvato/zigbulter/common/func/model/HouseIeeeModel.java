/*
 * Wraps one houseIeee string, null until set; the constructor parameter is spelled houseIEEE but
 * fills the field houseIeee.
 */
package com.calvato.zigbulter.common.func.model;

public class HouseIeeeModel extends AbstractModel{
	private String houseIeee;

	public HouseIeeeModel() {
	}

	public HouseIeeeModel(String houseIEEE) {
		super();
		this.houseIeee = houseIEEE;
	}

	public String getHouseIeee() {
		return houseIeee;
	}

	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}
}
