package com.calvato.zigbulter.common.func.model;

/**
 * Sent to BackGroundMusicOperation.cgi as ieee (the player's MAC), ep, operatortype and
 * param1..param2 (null goes out as 0).
 */
public class BackGroundMusicOperateData extends AbstractModel {
	private String ieee;
	private int ep;
	private int operatortype;
	private Object param1;
	private Object param2;

	public BackGroundMusicOperateData(String ieee, int ep, int operatortype, Object param1, Object param2) {
		this.ieee = ieee;
		this.ep = ep;
		this.operatortype = operatortype;
		this.param1 = param1;
		this.param2 = param2;
	}
}
