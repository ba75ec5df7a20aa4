/*
 * Extends DeviceInfo into a root object whose fields are each tagged with @NodePath. These are one
 * house ID, four lists of rooms, devices, bindings and picture sets under /DeviceInfo, and seven
 * nested section objects. The nested sections carry a bare @NodePath, while classes such as
 * Scheme, Mode, Macro and Scene declare their own absolute /DeviceInfo paths on their list fields.
 * Every field is initialised eagerly, so a fresh instance returns empty lists and section objects
 * rather than null.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.DeviceInfo;

import java.util.ArrayList;

public class MDeviceInfo extends DeviceInfo{
	@NodePath(value = "/DeviceInfo/House/Main/ID[1]", isList = false)
	private String HouseID = "";

	@NodePath("/DeviceInfo/Room/Main/*")
	private ArrayList<Room> rooms = new ArrayList<Room>();
	
	@NodePath("/DeviceInfo/Device/Main/*")
	private ArrayList<Device> devices = new ArrayList<Device>();
	
	@NodePath("/DeviceInfo/DeviceBind/Main/*")
	private ArrayList<DeviceBind> deviceBinds = new ArrayList<DeviceBind>();
	
	@NodePath("/DeviceInfo/DevicePicSet/Main/*")
	private ArrayList<DevicePicSet> devicePicSets = new ArrayList<DevicePicSet>();
	
	@NodePath
	private Scheme scheme = new Scheme();
	
	@NodePath
	private IAS ias = new IAS();
	
	@NodePath
	private HVAC hvac = new HVAC();

	@NodePath
	private Mode mode = new Mode();
	
	@NodePath
	private Macro macro = new Macro();
	
	@NodePath
	private Group group = new Group();
	
	@NodePath
	private Scene scene = new Scene();
	
	
	
	public MDeviceInfo() {
		super();
	}

	public String getHouseID() {
		return HouseID;
	}

	public void setHouseID(String houseID) {
		HouseID = houseID;
	}

	public ArrayList<Room> getRooms() {
		return rooms;
	}
	
	/**
	 * Setters replace the reference rather than copying, and getters return the live list, so
	 * edits through either side change this object; passing null makes the matching getter return
	 * null.
	 */
	public void setRooms(ArrayList<Room> rooms) {
		this.rooms = rooms;
	}

	public ArrayList<Device> getDevices() {
		return devices;
	}

	public void setDevices(ArrayList<Device> devices) {
		this.devices = devices;
	}

	public ArrayList<DeviceBind> getDeviceBinds() {
		return deviceBinds;
	}

	public void setDeviceBinds(ArrayList<DeviceBind> deviceBinds) {
		this.deviceBinds = deviceBinds;
	}

	public ArrayList<DevicePicSet> getDevicePicSets() {
		return devicePicSets;
	}

	public void setDevicePicSets(ArrayList<DevicePicSet> devicePicSets) {
		this.devicePicSets = devicePicSets;
	}

	public Scheme getScheme() {
		return scheme;
	}

	public void setScheme(Scheme scheme) {
		this.scheme = scheme;
	}

	public IAS getIas() {
		return ias;
	}

	public void setIas(IAS ias) {
		this.ias = ias;
	}

	public HVAC getHvac() {
		return hvac;
	}

	public void setHvac(HVAC hvac) {
		this.hvac = hvac;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public Macro getMacro() {
		return macro;
	}

	public void setMacro(Macro macro) {
		this.macro = macro;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}
}
