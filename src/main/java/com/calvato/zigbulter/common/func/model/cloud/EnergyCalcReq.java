package com.calvato.zigbulter.common.func.model.cloud;

/**
 * Query of the energy statistics (analysisController findEach.do) for one device type and time window.
 */
public class EnergyCalcReq {
	private String houseIEEE;
	private String deviceType;
	// a年 b月 c周 d日
	private String dateType;
	// yyyy-MM-dd HH:mm:ss
	private String startTime;
	private String endTime;

	public void setHouseIEEE(String houseIEEE) {
		this.houseIEEE = houseIEEE;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
