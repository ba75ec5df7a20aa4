/*
 * Carries a house and region triple for a cloud request. The constructor sets all three fields as
 * given, and nothing here reads them back.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Cloud request of analysisController/findRegion.do, sent as json={"houseIEEE","regionCode","regionName"}.
 */
public class Orderparam extends AbstractModel {
	private String houseIEEE;
	private String regionCode;
	private String regionName;

	public Orderparam(String houseIEEE, String regionCode, String regionName) {
		this.houseIEEE = houseIEEE;
		this.regionCode = regionCode;
		this.regionName = regionName;
	}
}
