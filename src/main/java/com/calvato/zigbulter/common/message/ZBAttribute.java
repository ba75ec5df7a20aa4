/*
 * Carries one attribute report: where it came from (house, room, device endpoint), which cluster
 * and attribute changed, and the new value. Every field is text except msgtype. Each field has a
 * getter and a setter, so a reader can fill it or a caller can build one by hand. The indoor and
 * outdoor temperature messages extend it and reuse the same keys.
 */
package com.calvato.zigbulter.common.message;

/**
 * Attribute change pushed by the gateway (msgtype 2). The JSON keys are the field names, for example
 * {"msgtype":2,"houseIEEE":"...","roomId":"1","deviceIeee":"...","deviceEp":"01","clusterId":"0006",
 * "attributeId":"0000","value":"1","attributename":"on_off_status"}. value stays text; readers parse it
 * for the attribute they expect.
 */
public class ZBAttribute {
	/**
	 * Tells an attribute change apart from the subclass reports that share these keys.
	 */
	private int msgtype;
	private String houseIEEE;
	private String roomId;
	// 设备IEEE地址
	private String deviceIeee;
	// 设备EP
	private String deviceEp;
	/**
	 * clusterId and attributeId stay text such as "0006", so compare them as strings; leading
	 * zeros matter.
	 */
	private String clusterId;
	private String attributeId;
	// 属性值，按属性解析
	private String value;
	private String attributename;

	/**
	 * Leaves every text field null and msgtype 0 until filled.
	 */
	public ZBAttribute() {
	}

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public String getHouseIEEE() {
		return houseIEEE;
	}

	public void setHouseIEEE(String houseIEEE) {
		this.houseIEEE = houseIEEE;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getDeviceIeee() {
		return deviceIeee;
	}

	public void setDeviceIeee(String deviceIeee) {
		this.deviceIeee = deviceIeee;
	}

	public String getDeviceEp() {
		return deviceEp;
	}

	public void setDeviceEp(String deviceEp) {
		this.deviceEp = deviceEp;
	}

	public String getClusterId() {
		return clusterId;
	}

	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	public String getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(String attributeId) {
		this.attributeId = attributeId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAttributename() {
		return attributename;
	}

	public void setAttributename(String attributename) {
		this.attributename = attributename;
	}

}
