package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Functions of an EM device (the value of push msgtype 68): result 1 ok, -4 template exists.
 */
public class GetCmdDataArray extends AbstractModel {
	private int result;
	private ArrayList<CmdData> cmds;

	public GetCmdDataArray() {
	}

	public int getResult() {
		return result;
	}

	public ArrayList<CmdData> getCmds() {
		return cmds;
	}
}
