/*
 * Carries one electricity-pricing setting bound to a gateway: a name, price type, usage time
 * window, region code and two flags. All fields are fixed through one ten-argument constructor and
 * can then be changed through setters. Unlike most models here, it implements Serializable and
 * does not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import java.io.Serializable;

public class Energy implements Serializable{
	private long id;
	private String name;
	private String houseIeee;//绑定的网关设备 id*
	private String priceType;//电费类型*
	private boolean dstflag;//是否启用用能电开关*
	/**
	 * Times are kept as plain strings; nothing here parses them or checks that begin precedes end.
	 */
	private String dstbeginTime;//用能开始时间*
	private String dstendTime;//用能结束时间*
	private String regionCode;//城市电费计费区间的代码*
	private boolean syncFlag;
	private boolean enabledFlag;//用能电开关
	/**
	 * Arguments are assigned in field-declaration order. Several neighbouring parameters share a
	 * type, the time strings and the booleans, so swapping two of them still compiles. There is no
	 * no-argument constructor, so every instance needs all ten values.
	 */
	public Energy(long id, String name, String houseIeee, String priceType,
			boolean dstflag, String dstbeginTime, String dstendTime, String regionCode, boolean syncFlag, boolean enabledFlag) {
		super();
		this.id = id;
		this.name = name;
		this.houseIeee = houseIeee;
		this.priceType = priceType;
		this.dstflag = dstflag;
		this.dstbeginTime = dstbeginTime;
		this.dstendTime = dstendTime;
		this.regionCode = regionCode;
		this.syncFlag = syncFlag;
		this.enabledFlag = enabledFlag;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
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
	public String getPriceType() {
		return priceType;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	public boolean isDstflag() {
		return dstflag;
	}
	public void setDstflag(boolean dstflag) {
		this.dstflag = dstflag;
	}
	public String getDstbeginTime() {
		return dstbeginTime;
	}
	public void setDstbeginTime(String dstbeginTime) {
		this.dstbeginTime = dstbeginTime;
	}
	public String getDstendTime() {
		return dstendTime;
	}
	public void setDstendTime(String dstendTime) {
		this.dstendTime = dstendTime;
	}
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	public boolean isSyncFlag() {
		return syncFlag;
	}
	public void setSyncFlag(boolean syncFlag) {
		this.syncFlag = syncFlag;
	}
	public boolean isEnabledFlag() {
		return enabledFlag;
	}
	public void setEnabledFlag(boolean enabledFlag) {
		this.enabledFlag = enabledFlag;
	}
	
}
