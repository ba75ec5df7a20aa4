/*
 * Holds display settings for the location map: switches for iBeacon, RFID and ZigBee markers and
 * for device names, all true by default, plus a map value and a scale that are set here.
 * MyTitleSprite reads the device-name switch when a tap toggles a sprite.
 */
package com.calvato.zigbulter.mobile.advance.location;

public class MyScene {

	private float map;
	private float Scale;
	private int CAMERA_WIDTH;
	private int CAMERA_HEIGHT;
	
	private boolean isShowIbeacon = true;
	private boolean isShowRFID = true;
	private boolean isShowZigbee = true;
	private boolean isShowDeviceName = true;
	
	public void setmap(float state){
		map=state;
	}
	
	public void setScale(float state){
		Scale=state;
	}
	
	public void setisShowIbeacon(boolean state){
		isShowIbeacon=state;
	}
	
	public void setisShowRFID(boolean state){
		isShowRFID=state;
	}
	
	public void setisShowZigbee(boolean state){
		isShowZigbee=state;
	}
	
	public void setisShowDeviceName(boolean state){
		isShowDeviceName=state;
	}
	
	public boolean getisShowIbeacon(){
		return isShowIbeacon;
	}
	
	public boolean getisShowRFID(){
		return isShowRFID;
	}
	
	public boolean getisShowZigbee(){
		return isShowZigbee;
	}
	
	public boolean getisShowDeviceName(){
		return isShowDeviceName;
	}
}
