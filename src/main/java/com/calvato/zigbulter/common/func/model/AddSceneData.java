/*
 * Describes adding one device endpoint to a scene within a group: group and scene ids, a
 * transition time, a scene name and an extension field set string.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 此信息由用户说明，待加入场景的设备IEEE地址
 *
 */
public class AddSceneData extends AbstractModel {

	/**
	 * 待加入场景的设备IEEE地址
	 */
	private String ieee;
	/**
	 * 设备的端点号
	 */
	private String ep;
	/**
	 * 待加入场景的设备所在的组ID
	 */
	private int group_id;
	/**
	 * 待加入设备的场景的ID
	 */
	private int scene_id;
	/**
	 * 状态改变时的过渡时间
	 */
	private int transitiontime;
	/**
	 * 待加入设备的场景的名字
	 */
	private String scenename;
	/**
	 * Kept as an opaque string; nothing here parses or validates it.
	 */
	private String extensionfieldsets;
	public AddSceneData() {
	}
	/**
	 * Arguments map in order, so new AddSceneData("a","1",2,3,0,"Home",null) gives group_id 2,
	 * scene_id 3, transitiontime 0 and a null extension string. The no-argument constructor leaves
	 * the three ints at 0.
	 */
	public AddSceneData(String iEEE, String eP, int groupid, int sceneid,
			int transitiontime, String scenename, String extensionfieldsets) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.group_id = groupid;
		this.scene_id = sceneid;
		this.transitiontime = transitiontime;
		this.scenename = scenename;
		this.extensionfieldsets = extensionfieldsets;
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
	public int getSceneid() {
		return scene_id;
	}
	public void setSceneid(int sceneid) {
		this.scene_id = sceneid;
	}
	
	/**
	 * No unit or range is enforced here; the value is passed through as given.
	 */
	public int getTransitiontime() {
		return transitiontime;
	}
	public void setTransitiontime(int transitiontime) {
		this.transitiontime = transitiontime;
	}
	public String getScenename() {
		return scenename;
	}
	public void setScenename(String scenename) {
		this.scenename = scenename;
	}
	public String getExtensionfieldsets() {
		return extensionfieldsets;
	}
	public void setExtensionfieldsets(String extensionfieldsets) {
		this.extensionfieldsets = extensionfieldsets;
	}
	
}
