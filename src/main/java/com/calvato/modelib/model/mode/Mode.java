/*
 * Bundles mode data in three lists, mains, subs and device checks, each bound by @NodePath to a
 * separate path under /DeviceInfo/Mode. The lists start empty, and the getters return them
 * directly, so callers add or remove entries in place.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

/**
 * 模式属性类
 */
public class Mode extends ParseableObject {
	/**
	 * Must stay unchanged for earlier serialized Mode instances to deserialize.
	 */
	private static final long serialVersionUID = 2750157758780228428L;
	
	@NodePath("/DeviceInfo/Mode/Main/*")
	private ArrayList<ModeMain> mains = new ArrayList<ModeMain>();
	@NodePath("/DeviceInfo/Mode/Sub/*")
	private ArrayList<ModeSub> subs = new ArrayList<ModeSub>();
	@NodePath("/DeviceInfo/Mode/DeviceCheck/*")
	private ArrayList<DeviceCheck> deviceCheck = new ArrayList<DeviceCheck>();
	
	public ArrayList<ModeMain> getMains() {
		return mains;
	}

	public void setMains(ArrayList<ModeMain> mains) {
		this.mains = mains;
	}

	public ArrayList<ModeSub> getSubs() {
		return subs;
	}

	public void setSubs(ArrayList<ModeSub> subs) {
		this.subs = subs;
	}

	public ArrayList<DeviceCheck> getDeviceCheck() {
		return deviceCheck;
	}

	public void setDeviceCheck(ArrayList<DeviceCheck> deviceCheck) {
		this.deviceCheck = deviceCheck;
	}
}
