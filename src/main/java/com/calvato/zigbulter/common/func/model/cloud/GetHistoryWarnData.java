package com.calvato.zigbulter.common.func.model.cloud;

/**
 * Query of the warning history of a house between two times (getHistoryWarnData.do).
 */
public class GetHistoryWarnData {
	private String houseIEEE;
	private String beginDateTime;
	private String endDateTime;

	public GetHistoryWarnData(String houseIEEE, String beginDateTime, String endDateTime) {
		this.houseIEEE = houseIEEE;
		this.beginDateTime = beginDateTime;
		this.endDateTime = endDateTime;
	}
}
