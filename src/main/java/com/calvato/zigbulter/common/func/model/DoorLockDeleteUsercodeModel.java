/*
 * Groups four strings (ieee, ep, userid and superkey) into one AbstractModel value, built empty
 * and filled by setters or all at once by the four-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class DoorLockDeleteUsercodeModel extends AbstractModel {
	
	private String ieee;
	
	private String ep;
	
	private String userid;
	
	private String superkey;
	
	public DoorLockDeleteUsercodeModel(){
		
	}
	
	/**
	 * Arguments map to fields in the order ieee, ep, userid, superkey; all four are Strings, so a
	 * swapped pair compiles without error.
	 */
	public DoorLockDeleteUsercodeModel(String ieee,String ep,String userid,String superkey){
		this.ieee=ieee;
		this.ep=ep;
		this.userid=userid;
		this.superkey=superkey;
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

	public String getSuperkey() {
		return superkey;
	}

	public void setSuperkey(String superkey) {
		this.superkey = superkey;
	}
	
	
	
}
