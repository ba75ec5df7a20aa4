/*
 * Holds the values for one registered user in an AbstractModel: ieee, ep and userid strings, int
 * mode and user_type, a PassWordOrCardNum string, expiration_time and unlock_times strings, and an
 * int id. An instance is built empty and filled by setters, or all at once by the nine-argument
 * constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class DoorLockRegisteredusersModel extends AbstractModel {

	private String ieee;

	private String ep;

	private String userid;

	/**
	 * mode and user_type are kept exactly as passed; this class checks no range, so any int is
	 * stored and returned.
	 */
	private int mode;

	private int user_type;

	/**
	 * The setter writes this field without this because its parameter differs only in the case of
	 * the first letter.
	 */
	private String PassWordOrCardNum;

	/**
	 * expiration_time and unlock_times are Strings rather than numbers, so any parsing or format
	 * check must happen outside this class.
	 */
	private String expiration_time;

	private String unlock_times;

	/**
	 * The int id is separate from the String userid; neither is derived from the other here.
	 */
	private int id;

	public DoorLockRegisteredusersModel() {

	}

	/**
	 * Nine arguments in field order; ieee, ep and userid are adjacent Strings and mode and
	 * user_type are adjacent ints, so a swap within either group compiles unnoticed.
	 */
	public DoorLockRegisteredusersModel(String ieee, String ep, String userid,
			int mode, int user_type, String PassWordOrCardNum,
			String expiration_time, String unlock_times, int id) {
		this.ieee = ieee;
		this.ep = ep;
		this.userid = userid;
		this.mode = mode;
		this.user_type = user_type;
		this.PassWordOrCardNum = PassWordOrCardNum;
		this.expiration_time = expiration_time;
		this.unlock_times = unlock_times;
		this.id = id;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public String getPassWordOrCardNum() {
		return PassWordOrCardNum;
	}

	public void setPassWordOrCardNum(String passWordOrCardNum) {
		PassWordOrCardNum = passWordOrCardNum;
	}

	public String getExpiration_time() {
		return expiration_time;
	}

	public void setExpiration_time(String expiration_time) {
		this.expiration_time = expiration_time;
	}

	public String getUnlock_times() {
		return unlock_times;
	}

	public void setUnlock_times(String unlock_times) {
		this.unlock_times = unlock_times;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
