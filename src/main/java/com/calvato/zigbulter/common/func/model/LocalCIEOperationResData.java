package com.calvato.zigbulter.common.func.model;

/**
 * Reply of localIASCIEOperation.cgi and of the zone CGIs of the local CIE:
 * {"param1":...,"param2":...}. The getters return whole numbers as Integer (Long beyond the int
 * range, or when sent as a string of digits), as ClassOperationResData does.
 */
public class LocalCIEOperationResData extends AbstractModel {
	private Object param1;
	private Object param2;

	public LocalCIEOperationResData() {
	}

	public Object getParam1() {
		return ClassOperationResData.toNumber(param1);
	}

	public Object getParam2() {
		return ClassOperationResData.toNumber(param2);
	}
}
