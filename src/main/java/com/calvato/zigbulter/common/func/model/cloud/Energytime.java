/*
 * Describes one named time span, beginTime to endTime as strings, tied to a house by houseIeee and
 * identified by energyTimeId.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class Energytime {
	private String beginTime;
	private String endTime;
	private long energyTimeId;
	private String name;
	private String houseIeee;
	/**
	 * beginTime and endTime are adjacent String parameters and neither is parsed, so a swapped or
	 * malformed value is stored without error. There is no no-argument constructor.
	 */
	public Energytime(String beginTime, String endTime, long energyTimeId,
			String name, String houseIeee) {
		super();
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.energyTimeId = energyTimeId;
		this.name = name;
		this.houseIeee = houseIeee;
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
	public long getEnergyTimeId() {
		return energyTimeId;
	}
	public void setEnergyTimeId(long energyTimeId) {
		this.energyTimeId = energyTimeId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getHouseIeee() {
		return houseIeee;
	}
	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}
	
	
}
