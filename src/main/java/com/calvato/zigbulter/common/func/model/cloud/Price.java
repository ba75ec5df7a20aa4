/*
 * Holds one named price pair, price and priceDst, tied to a house by houseIeee. It also carries
 * three long ids: energyFieldId, energyId and energyTimeId.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class Price {
	private long energyFieldId;
	private long energyId;
	private long energyTimeId;
	private String houseIeee;
	private String name;
	private double price;
	private double priceDst;
	/**
	 * The three long ids come first in that order, then houseIeee, name, price and priceDst. The
	 * ids share a type and so do the two prices, so a swapped argument compiles and is stored
	 * silently. There is no no-argument constructor.
	 */
	public Price(long energyFieldId, long energyId, long energyTimeId,
			String houseIeee, String name, double price, double priceDst) {
		super();
		this.energyFieldId = energyFieldId;
		this.energyId = energyId;
		this.energyTimeId = energyTimeId;
		this.houseIeee = houseIeee;
		this.name = name;
		this.price = price;
		this.priceDst = priceDst;
	}
	public long getEnergyFieldId() {
		return energyFieldId;
	}
	public void setEnergyFieldId(long energyFieldId) {
		this.energyFieldId = energyFieldId;
	}
	public long getEnergyId() {
		return energyId;
	}
	public void setEnergyId(long energyId) {
		this.energyId = energyId;
	}
	public long getEnergyTimeId() {
		return energyTimeId;
	}
	public void setEnergyTimeId(long energyTimeId) {
		this.energyTimeId = energyTimeId;
	}
	public String getHouseIeee() {
		return houseIeee;
	}
	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public double getPriceDst() {
		return priceDst;
	}
	public void setPriceDst(double priceDst) {
		this.priceDst = priceDst;
	}
	
	
}
