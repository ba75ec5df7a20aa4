/*
 * Plain holder for one room kept in the rooms list of MDeviceInfo. It stores the room's ID, name
 * and picture, plus text fields for temperature and humidity values, their conditions, a warning
 * flag and a phone number. All nine fields default to "" and carry no validation.
 */
package com.calvato.modelib.model.mode;

public class Room {
	private String RoomID = "";
	private String RoomName = "";
	private String RoomPic = "";
	//房间温度
	private String temperature = "";
	//房间温度条件
	private String temp_clause = "";
	//房间湿度
	private String humidity = "";
	//房间湿度条件
	private String hum_clause = "";
	//是否开始温湿度活动警告
	private String active_warn = "";
	//警报电话
	private String tel_no = "";
	
	public String getRoomID() {
		return RoomID;
	}

	public void setRoomID(String roomID) {
		RoomID = roomID;
	}

	public String getRoomName() {
		return RoomName;
	}

	public void setRoomName(String roomName) {
		RoomName = roomName;
	}

	public String getRoomPic() {
		return RoomPic;
	}

	public void setRoomPic(String roomPic) {
		RoomPic = roomPic;
	}
	
	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	
	/**
	 * Accessor names copy the field names exactly, underscores included, so code that matches by
	 * bean property sees names such as temp_clause rather than a camel-case form.
	 */
	public String getTemp_clause() {
		return temp_clause;
	}

	public void setTemp_clause(String temp_clause) {
		this.temp_clause = temp_clause;
	}
	
	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}
	
	public String getHum_clause() {
		return hum_clause;
	}

	public void setHum_clause(String hum_clause) {
		this.hum_clause = hum_clause;
	}
	
	public String getActive_warn() {
		return active_warn;
	}

	public void setActive_warn(String active_warn) {
		this.active_warn = active_warn;
	}
	
	public String getTel_no() {
		return tel_no;
	}

	public void setTel_no(String tel_no) {
		this.tel_no = tel_no;
	}
}
