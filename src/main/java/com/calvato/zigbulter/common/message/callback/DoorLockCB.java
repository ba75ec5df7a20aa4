/*
 * Collects the door-lock callback data in one mutable record: routing ints, IEEE and EP strings, a
 * plain int and string value, and one slot per structured result such as state, storage items,
 * open results, member deletion, control data, fingerprint counts and lock records. Each slot has
 * its own getter and setter and nothing links them, so a consumer reads whichever slots the
 * producer filled and sees null or 0 in the rest. Setting one slot never clears another.
 */
package com.calvato.zigbulter.common.message.callback;

import com.calvato.zigbulter.common.func.model.DeleteDoorLockMemberData;
import com.calvato.zigbulter.common.func.model.DoorLockOpenResData;
import com.calvato.zigbulter.common.func.model.DoorLockState;
import com.calvato.zigbulter.common.func.model.DoorLockStorageStateItem;
import com.calvato.zigbulter.common.func.model.OpenDoorLockResInfo;
import com.calvato.zigbulter.common.func.model.ReadDoorLockControlInfoData;
import com.calvato.zigbulter.common.func.model.ReadFingerprintCountData;
import com.calvato.zigbulter.common.message.ReadDoorLockSwitchLockRecordInfo;

import java.util.ArrayList;

public class DoorLockCB extends DeviceCB {

	private int deviceID;
	private int msgtype;
	private int callbackType;
	private String IEEE; // IEEE地址
	private String EP; // EP
	private int intValue; // 对应的设备的状态
	private String strVaule;  //字符串值
	private DoorLockInfo info;  //存放设备状态信息
	private DoorLockState dls;
	/**
	 * Holds the list passed to setDlssi itself, not a copy.
	 */
	private ArrayList<DoorLockStorageStateItem> dlssi;
	private OpenDoorLockResInfo odlr;  //开锁结果
	private DeleteDoorLockMemberData ddlmd;  //删除成员信息回调
	private DoorLockOpenResData dlord; //DoorLock开关回调
	private ReadDoorLockControlInfoData rdlc;//读取门锁参数回调
	private ReadFingerprintCountData rfcd;//读指纹数回调
	private ReadDoorLockSwitchLockRecordInfo rdlslr;//读锁开关记录回调
	/**
	 * message_id and time default to 0 and null; the class has only the implicit constructor, so
	 * every field starts at its default.
	 */
	private int message_id;
	private String time;
	

	public ReadDoorLockSwitchLockRecordInfo getRdlslr() {
		return rdlslr;
	}

	public void setRdlslr(ReadDoorLockSwitchLockRecordInfo rdlslr) {
		this.rdlslr = rdlslr;
	}

	public DeleteDoorLockMemberData getDdlmd() {
		return ddlmd;
	}

	public void setDdlmd(DeleteDoorLockMemberData ddlmd) {
		this.ddlmd = ddlmd;
	}

	public DoorLockOpenResData getDlord() {
		return dlord;
	}

	public void setDlord(DoorLockOpenResData dlord) {
		this.dlord = dlord;
	}

	public ReadDoorLockControlInfoData getRdlc() {
		return rdlc;
	}

	public void setRdlc(ReadDoorLockControlInfoData rdlc) {
		this.rdlc = rdlc;
	}

	public ReadFingerprintCountData getRfcd() {
		return rfcd;
	}

	public void setRfcd(ReadFingerprintCountData rfcd) {
		this.rfcd = rfcd;
	}

	/**
	 * The property keeps the spelling strVaule, so bean-based serializers expose it under that
	 * name.
	 */
	public String getStrVaule() {
		return strVaule;
	}

	public void setStrVaule(String strVaule) {
		this.strVaule = strVaule;
	}

	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

	/**
	 * These accessors use MsgType with a capital T, so bean-based tools see the property as
	 * msgType, unlike the msgtype used by the sibling callback classes.
	 */
	public int getMsgType() {
		return msgtype;
	}

	public void setMsgType(int msgType) {
		this.msgtype = msgType;
	}

	public int getCallbackType() {
		return callbackType;
	}

	public void setCallbackType(int callbackType) {
		this.callbackType = callbackType;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public DoorLockInfo getInfo() {
		return info;
	}

	public void setInfo(DoorLockInfo info) {
		this.info = info;
	}

	public ArrayList<DoorLockStorageStateItem> getDlssi() {
		return dlssi;
	}

	public void setDlssi(ArrayList<DoorLockStorageStateItem> dlssi) {
		this.dlssi = dlssi;
	}

	public DoorLockState getDls() {
		return dls;
	}

	public void setDls(DoorLockState dls) {
		this.dls = dls;
	}

	public void setOdlr(OpenDoorLockResInfo odlr) {
		this.odlr = odlr;
	}

	public OpenDoorLockResInfo getOdlr() {
		return odlr;
	}

	public int getMessage_id() {
		return message_id;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	

}
