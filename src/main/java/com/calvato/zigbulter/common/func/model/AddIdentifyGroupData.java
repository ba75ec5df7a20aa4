/*
 * Names a device endpoint and the group it is to be added to, by numeric id and display name.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 此信息由用户说明，待分组的设备的IEEE地址
 *
 */
public class AddIdentifyGroupData extends AbstractModel{

	/**
	 * 待分组的设备的IEEE地址
	 */
	private String ieee;
	/**
	 * 待分组的设备的端点号
	 */
	private String ep;
	/**
	 * 组ID
	 */
	private int group_id;
	/**
	 * 组名称
	 */
	private String groupname;
	public AddIdentifyGroupData() {
	}
	/**
	 * groupid is stored in group_id, so the accessor name differs from the field name the detail
	 * dump prints. Without this constructor group_id stays 0.
	 */
	public AddIdentifyGroupData(String iEEE, String eP, int groupid,
			String groupname) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.group_id = groupid;
		this.groupname = groupname;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public int getGroupid() {
		return group_id;
	}
	public void setGroupid(int groupid) {
		this.group_id = groupid;
	}
	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
}
