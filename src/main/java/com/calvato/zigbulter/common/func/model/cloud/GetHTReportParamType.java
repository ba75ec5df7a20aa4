/*
 * Collects the house, room, report type and time window of one report query. It is filled only
 * through setters, and nothing here reads the fields back.
 */
package com.calvato.zigbulter.common.func.model.cloud;

/**
 * Query of the temperature and humidity report of a room (analysisController temperature_hum_valuelist.do).
 */
public class GetHTReportParamType {
	private String houseIEEE;
	private String room_Id;
	private String type;
	private String starttime;
	private String endtime;

	public void setHouseIEEE(String houseIEEE) {
		this.houseIEEE = houseIEEE;
	}

	public void setRoom_Id(String room_Id) {
		this.room_Id = room_Id;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * starttime and endtime are plain text with no format check, so the caller must supply the
	 * format the query expects.
	 */
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
}
