/*
 * Holds one device's state text, name, MAC string and x/y map position as a plain mutable object
 * with no checks; the floats read 0 and the strings null until they are set.
 */
package com.calvato.zigbulter.mobile.advance.location;

public class LocationDevice {

	private String devicestate;
	private float xlocation;
	private float ylocation;
	private String name;
	private String mac;
	
	public void setdevicestate(String state){
		devicestate=state;
	}
	
	public void setname(String na){
		name=na;
	}
	
	public void setmac(String st){
		mac=st;
	}
	
	public void setxlocation(float st){
		xlocation=st;
	}
	
	public void setylocation(float st){
		ylocation=st;
	}
	
	public String getdevicestate(){
		return devicestate;
	}
	
	public float getxlocation(){
		return xlocation;
	}
	
	public float getylocation(){
		return ylocation;
	}
	
	public String getname(){
		return name;
	}
	
	public String getmac(){
		return mac;
	}
}
