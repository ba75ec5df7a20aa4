package com.calvato.zigbulter.common.func.model;

/**
 * Like ClassOperationData with a fourth param, sent to ThermostatOperation.cgi as ieee, ep,
 * operatortype and param1..param4; an unused (null) param goes out as 0.
 */
public class ClassOperationFourParamsData extends AbstractModel {
	private String ieee;
	private String ep;
	private int operatortype;
	private Object param1;
	private Object param2;
	private Object param3;
	private Object param4;

	public ClassOperationFourParamsData(String ieee, String ep, int operatortype, Object param1, Object param2, Object param3, Object param4) {
		this.ieee = ieee;
		this.ep = ep;
		this.operatortype = operatortype;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
		this.param4 = param4;
	}
}
