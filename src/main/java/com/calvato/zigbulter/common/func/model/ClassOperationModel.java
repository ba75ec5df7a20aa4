package com.calvato.zigbulter.common.func.model;

/**
 * Endpoint address sent as ieee and ep by the Get...Request CGIs and GetEmDevice.cgi.
 */
public class ClassOperationModel extends AbstractModel {
	private String ieee;
	private String ep;

	public ClassOperationModel(String ieee, String ep) {
		this.ieee = ieee;
		this.ep = ep;
	}
}
