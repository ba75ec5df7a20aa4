package com.calvato.zigbulter.common.func.model;

/**
 * On/off switch sent to zbEnablePermitJoinIEEECheck.cgi and zbDeviceConfigureReportCheck.cgi as check.
 */
public class Check extends AbstractModel {
	private boolean check;

	public Check(boolean check) {
		this.check = check;
	}
}
