package com.calvato.zigbulter.common.func.model;

/**
 * Sent to startUpdataVersion.cgi as id and oper.
 */
public class StartUpdateVersion extends AbstractModel {
	private int id;
	private int oper;

	public void setId(int id) {
		this.id = id;
	}

	public void setOper(int oper) {
		this.oper = oper;
	}
}
