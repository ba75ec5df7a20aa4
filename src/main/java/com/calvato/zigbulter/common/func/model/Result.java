package com.calvato.zigbulter.common.func.model;

/**
 * Result code of the cloud calls: {"result":N}.
 */
public class Result extends AbstractModel {
	private int result;

	public Result() {
	}

	public int getResult() {
		return result;
	}
}
