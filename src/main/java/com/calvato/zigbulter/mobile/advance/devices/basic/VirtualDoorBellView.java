/*
 * Provides a button that rings the doorbell siren and feeds a doorbell alarm into the app's own
 * message handling. A click looks up an IAS warning device among all known endpoints and starts
 * its doorbell warning on a separate thread. It then builds a DoorbellStruct describing this
 * endpoint and its room, serialises it with Gson and passes it to MessageReceiver.handlePack as an
 * incoming message. sendTemAlarm builds the same kind of message with different mode and
 * description values. The attribute, save and listener hooks do nothing here.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.TemperatureAlarm;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VirtualDoorBellView extends BaseBasicView {

	private EndPointData endpoint = null;
	
	public VirtualDoorBellView(Context context,EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_virtual_doorbell, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		ImageView ivStartDoorbell = (ImageView)findViewById(R.id.ivStartDoorbell);
		ivStartDoorbell.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the endpoint table is null no siren starts, but the alarm message below is
				// still built and handled.
				if(Application.AllEPTable != null)
				{
					for(EndPointData wdep : Application.AllEPTable.values())
					{
						// Only the first matching warning device is used, since the loop breaks
						// after starting one thread; if none matches, no command is sent.
						if(wdep.getDevice_id() == DeviceType.IASWarningDevice.getValue())
						{
							new Thread(){
								public void run() {
									// Runs on its own thread so the call does not block the click
									// handler.
									API.StartWarningDoorBell(wdep, 3);
								}
							}.start();
							break;
						}
					}
				}
				try{
					// The message goes through MessageReceiver.handlePack as if it had arrived,
					// with empty cie fields. Any exception while building or handling it is
					// logged, and the bell command above has already started by then.
					DoorbellStruct ds=new DoorbellStruct(3,"6","Doorbell",Application.HouseIEEE,"00","Hourse1",
									endpoint.getRid()+"",getRoomNameByRoomId(endpoint.getRid()),
									new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
									Utils.getIEEE(endpoint),
									Utils.getEP(endpoint),
									Utils.getName(endpoint),"","","");
					// The JSON keys are the DoorbellStruct field names as written.
					Gson gson=new Gson();
					String startDBStr=gson.toJson(ds);
					MessageReceiver.handlePack(startDBStr, true);
				}catch(Exception e){
					Log.e("VirtualDoorBellView", "Doorbell message could not be built or handled", e);
					
				}
				
			}
		});
	}
	
	
	/**
	 * Holds a door-lock alarm's fields; the constructor only copies its arguments and the class
	 * has no getters.
	 */
	private class DoorLockAlarm{
		private int msgtype;
		private String IEEE;
		private String EP;
		private int deviceID;
		private int callbackType;
		private int value;
		private String time;
		public DoorLockAlarm(int deviceID,int msgtype, int callbackType, String iEEE,
				String eP, int value, String time) {
			super();
			this.deviceID = deviceID;
			this.msgtype = msgtype;
			this.callbackType = callbackType;
			IEEE = iEEE;
			EP = eP;
			this.value = value;
			this.time = time;
		}
		
		
	}
	
	private  class DeviceUsingAlarmList{
		private int msgtype;
		private String time;
		ArrayList<DeviceUsingAlarm> value =null;
		public void setMsgType(int type){
			this.msgtype=type;
		}
		public DeviceUsingAlarmList(int msgtype, String time,
				ArrayList<DeviceUsingAlarm> value) {
			super();
			this.msgtype = msgtype;
			this.time = time;
			this.value = value;
		}
		
	}
	
	public  class DeviceUsingAlarm{
		private String roomname;
		private String ieee;
		private String ep;
		private String devicename;
		public DeviceUsingAlarm(String roomname, String ieee, String ep,
				String devicename) {
			super();
			this.roomname = roomname;
			this.ieee = ieee;
			this.ep = ep;
			this.devicename = devicename;
		}
		
	}
	
	private class TemAlarm{
		private int msgtype;
		private String time;
		ArrayList<TemperatureAlarm> value =null;
		public void setMsgType(int type){
			this.msgtype=type;
		}
		public TemAlarm(int msgtype, String time,
				ArrayList<TemperatureAlarm> value) {
			super();
			this.msgtype = msgtype;
			this.time = time;
			this.value = value;
		}
		
	}
	
	private class CieNotArm{
		private int msgtype;
		private String time;
		public CieNotArm(int msgtype, String time) {
			super();
			this.msgtype = msgtype;
			this.time = time;
		}
		
	}
	
	/**
	 * Unlike the click path, it has no try/catch, so an exception from building or handling the
	 * message reaches the caller; it also passes false instead of true to handlePack.
	 */
	public void sendTemAlarm(){
		Gson gson=new Gson();
		DoorbellStruct ds=new DoorbellStruct(3,"13","lb",Application.HouseIEEE,"00","Hourse1",
				endpoint.getRid()+"",getRoomNameByRoomId(endpoint.getRid()),
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
				Utils.getIEEE(endpoint),
				Utils.getEP(endpoint),
				Utils.getName(endpoint),"","","");
		String startDBStr=gson.toJson(ds);
		MessageReceiver.handlePack(startDBStr, false);
	}

	/**
	 * Gson writes each field under its own name, so renaming a field changes the message
	 * handlePack receives. The time field uses the pattern yyyy-MM-dd HH:mm:ss in the device's
	 * default time zone.
	 */
	class DoorbellStruct{
		int msgtype;
		String w_mode;
		String w_description;
		String houseIEEE;
		String home_id;
		String home_name;
		String roomId;
		String room_name;
		String time;
		String zone_ieee;
		String zone_ep;
		String zone_name;
		String cie_ieee;
		String cie_ep;
		String cie_name;
		public DoorbellStruct(int msgtype, String w_mode, String w_description,
				String houseIEEE, String home_id, String home_name,
				String roomId, String room_name, String time, String zone_ieee,
				String zone_ep, String zone_name, String cie_ieee,
				String cie_ep, String cie_name) {
			super();
			this.msgtype = msgtype;
			this.w_mode = w_mode;
			this.w_description = w_description;
			this.houseIEEE = houseIEEE;
			this.home_id = home_id;
			this.home_name = home_name;
			this.roomId = roomId;
			this.room_name = room_name;
			this.time = time;
			this.zone_ieee = zone_ieee;
			this.zone_ep = zone_ep;
			this.zone_name = zone_name;
			this.cie_ieee = cie_ieee;
			this.cie_ep = cie_ep;
			this.cie_name = cie_name;
		}
		
	}
	/**
	 * Scans the room list linearly and returns the first room whose id matches, or "unknown" when
	 * none does. roomArray and its list must be non-null, or the loop throws.
	 */
	private String getRoomNameByRoomId(int roomId){
		String ret="unknown";
		 ArrayList<Room> rooms = Application.roomArray.getRoomDatas();
		 for(Room room :rooms){
			 if(room.getRoom().getRoom_id()==roomId){
				 ret=room.getRoom().getRoom_name();
				 break;
			 }
		 }
		return ret;
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}

	@Override
	public void runSave() {
		
	}

	@Override
	public void removeListeners() {
		
	}

}
