package com.calvato.zigbulter.common.func.model;

/**
 * Operation on the local CIE, sent to localIASCIEOperation.cgi as operatortype and
 * param1..param3; param1 is a zone id (text) or a number.
 */
public class LocalCIEOperationData extends AbstractModel {
	private int operatortype;
	private Object param1;
	private int param2;
	private int param3;

	public LocalCIEOperationData(int operatortype, Object param1, int param2, int param3) {
		this.operatortype = operatortype;
		this.param1 = param1;
		this.param2 = param2;
		this.param3 = param3;
	}
}
