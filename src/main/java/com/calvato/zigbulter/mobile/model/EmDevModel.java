/*
 * Plain value holder for a home-page shortcut to an EM device: its type name, type, relation id,
 * channel and command list.
 */
package com.calvato.zigbulter.mobile.model;

import com.calvato.zigbulter.common.func.model.CmdData;

import java.util.ArrayList;

/**
 * A home-page shortcut to one EM device, kept as JSON in the preferences under the device's
 * ieee_ep key.
 */
public class EmDevModel {
	private String typeName;
	private int type;
	private int relId;
	private int channel;
	/**
	 * The list passed in is stored as the same reference, so changes made through getFunc show up
	 * in this model.
	 */
	private ArrayList<CmdData> func;

	/**
	 * type, relId and channel have no setters and are fixed once built. Only typeName and func can
	 * change.
	 */
	public EmDevModel(String typeName, int type, int relId, int channel, ArrayList<CmdData> func) {
		this.typeName = typeName;
		this.type = type;
		this.relId = relId;
		this.channel = channel;
		this.func = func;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getType() {
		return type;
	}

	public int getRelId() {
		return relId;
	}

	public int getChannel() {
		return channel;
	}

	public ArrayList<CmdData> getFunc() {
		return func;
	}

	public void setFunc(ArrayList<CmdData> func) {
		this.func = func;
	}
}
