package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Item of GetEmDevice.cgi: one EM device added on an endpoint, with its functions.
 */
public class EmDeviceList extends AbstractModel {
	private String name;
	private int relId;
	private int type;
	private int channel;
	private ArrayList<CmdData> cmds;

	public String getName() {
		return name;
	}

	public int getRelId() {
		return relId;
	}

	public int getType() {
		return type;
	}

	public int getChannel() {
		return channel;
	}

	public ArrayList<CmdData> getCmds() {
		return cmds;
	}
}
