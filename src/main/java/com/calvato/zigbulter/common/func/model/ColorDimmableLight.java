/*
 * Holds a ZBNode reference with ep, name and ep_model_id strings and level, hues, saturation,
 * on_off_status and trans_time ints. The nine-argument constructor fills every field. The
 * no-argument constructor leaves the node and the strings null and the ints at zero until the
 * setters fill them.
 */
package com.calvato.zigbulter.common.func.model;

public class ColorDimmableLight extends AbstractModel {

	public ColorDimmableLight() {
	}

	/**
	 * The five int parameters follow one another, so a call that swaps level and hues still
	 * compiles and stores the wrong values, and no range check is applied to any of them.
	 */
	public ColorDimmableLight(ZBNode node, String ep, String name, String ep_model_id, int level, int hues,
			int saturation, int on_off_status, int trans_time) {
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.ep_model_id = ep_model_id;
		this.level = level;
		this.hues = hues;
		this.saturation = saturation;
		this.on_off_status = on_off_status;
		this.trans_time = trans_time;
	}

	/**
	 * Stored by reference, so changes made elsewhere to that ZBNode show through getNode.
	 */
	private ZBNode node;
	private String ep;
	private String name;
	private String ep_model_id;
	private int level;
	private int hues;
	private int saturation;
	private int on_off_status;
	private int trans_time;

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getHues() {
		return hues;
	}

	public void setHues(int hues) {
		this.hues = hues;
	}

	public int getSaturation() {
		return saturation;
	}

	public void setSaturation(int saturation) {
		this.saturation = saturation;
	}

	public int getOn_off_status() {
		return on_off_status;
	}

	public void setOn_off_status(int on_off_status) {
		this.on_off_status = on_off_status;
	}

	public int getTrans_time() {
		return trans_time;
	}

	public void setTrans_time(int trans_time) {
		this.trans_time = trans_time;
	}
}
