package com.calvato.zigbulter.common.func.model;

/**
 * Operation on one endpoint, sent to the per-device-class CGIs (onOffLightOperation.cgi, ...) as
 * ieee, ep, operatortype and param1..param3. The params are Objects so that callers can pass
 * numbers, text or null; an unused (null) param goes out as 0.
 */
public class ClassOperationData extends AbstractModel {
	private String ieee;
	private String ep;
	private int operatortype;
	private Object param1;
	private Object param2;
	private Object param3;

	public ClassOperationData(String ieee, String ep, int operatortype, Object param1, Object param2, Object param3) {
		this.ieee = ieee;
		this.ep = ep;
		this.operatortype = operatortype;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
	}
}
