package com.calvato.zigbulter.common.func.model;

/**
 * A time window of a home-register check: sent to AddDeviceCheckSubData.cgi and read back as
 * items of GetDeviceCheckSub.cgi. type 0 = arrive, 1 = leave; bActive 1 = active; checked holds
 * the selected weekdays.
 */
public class DeviceCheckSubData extends AbstractModel {
	private int mid;
	private int sub_id;
	private int type;
	private String beginTime;
	private String endTime;
	private int bActive;
	private String checked;

	public DeviceCheckSubData() {
	}

	public DeviceCheckSubData(int mid, int sub_id, int type, String beginTime, String endTime, int bActive, String checked) {
		this.mid = mid;
		this.sub_id = sub_id;
		this.type = type;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.bActive = bActive;
		this.checked = checked;
	}

	public int getSubId() {
		return sub_id;
	}

	public int getType() {
		return type;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getbActive() {
		return bActive;
	}

	public String getChecked() {
		return checked;
	}
}
