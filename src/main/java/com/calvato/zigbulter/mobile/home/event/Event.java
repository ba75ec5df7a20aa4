/*
 * Integer codes that identify events broadcast through the event manager. Handlers compare a
 * message's what field against them to choose a branch.
 */
package com.calvato.zigbulter.mobile.home.event;

public class Event {
	
	/**
	 * Codes 100 through 108 are written in decimal and the rest in hex. 0x6D through 0x79 are 109
	 * through 121, so they carry on the decimal run without a clash.
	 */
	public static final int EVENT_MSG_REMOVEIRSHORTCUT = 101;
	public static final int EVENT_MSG_ADDIRSHORTCUT = 100;
	
	//update camera ui
	public static final int EVENT_MSG_REFRESH_CAMERA = 102;
	
	public static final int EVENT_MSG_IAS_ZONE = 103;
	
	public static final int EVENT_MSG_TO_WARN_MESSAGE = 104;
	
	public static final int EVENT_MSG_ENABLE_CAM_SOUND = 105;
	
	public static final int EVENT_MSG_DISABLE_CAM_SOUND = 106;
	
	public static final int EVENT_MSG_ENABLE_CAM = 107;
	
	public static final int EVENT_MSG_DISABLE_CAM = 108;
	
	
	/**
	 * 0xC8 is 200, which keeps it apart from the 100s run and from the 300s record codes.
	 */
	public static final int EVENT_MSG_SHARE = 0xC8;
	
	public static final int EVENT_MSG_REFRESH_HOMEMODE = 0x6D;
	
	public static final int EVENT_MSG_REFRESH_DEVICE_DATA = 0x6E;
	
	public static final int EVENT_MSG_REFRESH_DEVICE_DATA_HOME = 0x6F;
	
	public static final int EVENT_MSG_REFRESH_DEVICE_ROOM = 0x70;
	
	public static final int EVENT_MSG_REFRESH_TROUBLE_COUNT = 0x71;
	
	public static final int EVENT_MSG_REFRESH_ZL01GMODE = 0x72;
	
	public static final int EVENT_MSG_REFRESH_HOME_ZL01GMODE = 0x73;
	
	public static final int EVENT_MSG_REFRESH_DOORLOCK_BIND_USER = 0x74;
	
	public static final int EVENT_MSG_REFRESH_EMDEVICE = 0x75;
	
	public static final int EVENT_MSG_REFRESH_MODEEDIT = 0x76;

	public static final int EVENT_MSG_REFRESH_DEV_COUNT = 0x77;

	public static final int EVENT_MSG_REFRESH_MYPHOTO = 0x78;
	
	public static final int EVENT_NET_STATE_CHANGE = 0x79;
	
	/**
	 * 0x12C and the code after it are 300 and 301.
	 */
	public static final int EVENT_GET_RECORD = 0x12C;
	
	public static final int EVENT_RECORD_TIME = 0x12D;
}
