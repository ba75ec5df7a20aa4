/*
 * Holds up to four group and scene id pairs for one device, identified by ieee and ep strings.
 * Each pair sits in slot 0 to 3. A slot can be written pairwise through set0 to set3, field by
 * field, or all at once through setAllData from an interleaved array. Every id starts at -1, so a
 * slot never written keeps -1 in both its ids. It does not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

public class SceneConfigure {

	/**
	 * Initialised to -1 rather than Java's default 0, so the no-arg constructor leaves all eight
	 * ids at -1.
	 */
	private int group_id_0 = -1;
	private int group_id_1 = -1;
	private int group_id_2 = -1;
	private int group_id_3 = -1;
	private int scene_id_0 = -1;
	private int scene_id_1 = -1;
	private int scene_id_2 = -1;
	private int scene_id_3 = -1;

	private String ieee;
	private String ep;

	public SceneConfigure() {
		super();
	}

	/**
	 * Takes the four group ids first and then the four scene ids, an order that differs from the
	 * pairwise layout setAllData expects.
	 */
	public SceneConfigure(String ieee, String ep, int group_id_0,
			int group_id_1, int group_id_2, int group_id_3, int scene_id_0,
			int scene_id_1, int scene_id_2, int scene_id_3) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.group_id_0 = group_id_0;
		this.group_id_1 = group_id_1;
		this.group_id_2 = group_id_2;
		this.group_id_3 = group_id_3;
		this.scene_id_0 = scene_id_0;
		this.scene_id_1 = scene_id_1;
		this.scene_id_2 = scene_id_2;
		this.scene_id_3 = scene_id_3;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public int getgroup_id_0() {
		return group_id_0;
	}

	public void setgroup_id_0(int group_id_0) {
		this.group_id_0 = group_id_0;
	}

	public int getgroup_id_1() {
		return group_id_1;
	}

	public void setgroup_id_1(int group_id_1) {
		this.group_id_1 = group_id_1;
	}

	public int getgroup_id_2() {
		return group_id_2;
	}

	public void setgroup_id_2(int group_id_2) {
		this.group_id_2 = group_id_2;
	}

	public int getgroup_id_3() {
		return group_id_3;
	}

	public void setgroup_id_3(int group_id_3) {
		this.group_id_3 = group_id_3;
	}

	public int getscene_id_0() {
		return scene_id_0;
	}

	public void setscene_id_0(int scene_id_0) {
		this.scene_id_0 = scene_id_0;
	}

	public int getscene_id_1() {
		return scene_id_1;
	}

	public void setscene_id_1(int scene_id_1) {
		this.scene_id_1 = scene_id_1;
	}

	public int getscene_id_2() {
		return scene_id_2;
	}

	public void setscene_id_2(int scene_id_2) {
		this.scene_id_2 = scene_id_2;
	}

	public int getscene_id_3() {
		return scene_id_3;
	}

	public void setscene_id_3(int scene_id_3) {
		this.scene_id_3 = scene_id_3;
	}

	/**
	 * Sets slot 0's group and scene ids together. set1 to set3 do the same for slots 1 to 3.
	 */
	public void set0(int group_id_0, int scene_id_0) {
		this.group_id_0 = group_id_0;
		this.scene_id_0 = scene_id_0;
	}

	public void set1(int group_id_1, int scene_id_1) {
		this.group_id_1 = group_id_1;
		this.scene_id_1 = scene_id_1;
	}

	public void set2(int group_id_2, int scene_id_2) {
		this.group_id_2 = group_id_2;
		this.scene_id_2 = scene_id_2;
	}

	public void set3(int group_id_3, int scene_id_3) {
		this.group_id_3 = group_id_3;
		this.scene_id_3 = scene_id_3;
	}

	/**
	 * Reads the array as group, scene pairs in slot order. For {10, 1, 20, 2, 30, 3, 40, 4}, slot
	 * 0 gets group 10 and scene 1, and slot 3 gets group 40 and scene 4. A null array, or any
	 * length other than eight, changes nothing and raises no error, so no slot is ever partly
	 * updated.
	 */
	public void setAllData(int[] allData) {
		if (allData != null && allData.length == 8) {
			group_id_0 = allData[0];
			scene_id_0 = allData[1];
			group_id_1 = allData[2];
			scene_id_1 = allData[3];
			group_id_2 = allData[4];
			scene_id_2 = allData[5];
			group_id_3 = allData[6];
			scene_id_3 = allData[7];
		}
	}

}
