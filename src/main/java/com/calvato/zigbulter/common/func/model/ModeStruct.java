/*
 * Holds one mode record tied to an infrared device and a room, as a plain mutable bean. It can be
 * built by either constructor, and every value can be changed afterwards through its setter. The
 * no-argument constructor leaves ir_device_ieee and ir_device_ep as empty strings, the other
 * strings null and the ints 0. No accessor checks or transforms what it stores.
 */
package com.calvato.zigbulter.common.func.model;

public class ModeStruct extends AbstractModel {

	/**
	 * Neither constructor sets this, so it reads 0 until setFlag is called.
	 */
	private int flag;
	/**
	 * Starts as an empty string rather than null, as does ir_device_ep below, so a default-built
	 * instance returns "" for both.
	 */
	private String ir_device_ieee = ""; // 红外设备ieee
	private String ir_device_ep = ""; // 红外设备ep
	private int mode_id; // 模式 ID
	private String mode_name; // 模式显示名称
	private String mode_pic; // 模式图标
	private String mode_description;// 模式说明
	private int mode_roomid; // 该模式属于哪个房间
	private int ir_type; // 模式属于哪个红外类型
	private int mode_shortcutid; // 模式的快捷方式

	public ModeStruct() {
		
	}
	
    /**
     * Parameter order differs from field order: the device ieee and ep come after the room id.
     * Callers passing arguments by position must follow this list, not the field list.
     */
    public ModeStruct(int mode_id, String mode_name, String mode_pic, String mode_description,
			int mode_roomid, String ir_device_ieee, String ir_device_ep,
			int ir_type, int mode_shortcutid) {
		super();
		this.mode_id = mode_id;
		this.mode_name = mode_name;
		this.mode_pic = mode_pic;
		this.mode_description = mode_description;
		this.mode_roomid = mode_roomid;
		this.ir_device_ieee = ir_device_ieee;
		this.ir_device_ep = ir_device_ep;
		this.ir_type = ir_type;
		this.mode_shortcutid = mode_shortcutid;
	}

	public int getMode_id() {
		return mode_id;
	}

	public void setMode_id(int mode_id) {
		this.mode_id = mode_id;
	}

	public String getMode_name() {
		return mode_name;
	}

	public void setMode_name(String mode_name) {
		this.mode_name = mode_name;
	}

	public String getMode_pic() {
		return mode_pic;
	}

	public void setMode_pic(String mode_pic) {
		this.mode_pic = mode_pic;
	}

	public String getMode_description() {
		return mode_description;
	}

	public void setMode_description(String mode_description) {
		this.mode_description = mode_description;
	}

	public int getMode_roomid() {
		return mode_roomid;
	}

	public void setMode_roomid(int mode_roomid) {
		this.mode_roomid = mode_roomid;
	}

	public String getIr_device_ieee() {
		return ir_device_ieee;
	}

	public void setIr_device_ieee(String ir_device_ieee) {
		this.ir_device_ieee = ir_device_ieee;
	}

	public String getIr_device_ep() {
		return ir_device_ep;
	}

	public void setIr_device_ep(String ir_device_ep) {
		this.ir_device_ep = ir_device_ep;
	}

	public int getIr_type() {
		return ir_type;
	}

	public void setIr_type(int ir_type) {
		this.ir_type = ir_type;
	}

	public int getMode_shortcutid() {
		return mode_shortcutid;
	}

	public void setMode_shortcutid(int mode_shortcutid) {
		this.mode_shortcutid = mode_shortcutid;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

}
