package com.calvato.zigbulter.common.func.model;

/**
 * Yes/no reply of the commissioning and IR CGIs: {"status":true}.
 */
public class BooleanStatus extends AbstractModel {
	private boolean status;

	public BooleanStatus() {
	}

	public boolean isStatus() {
		return status;
	}
}
