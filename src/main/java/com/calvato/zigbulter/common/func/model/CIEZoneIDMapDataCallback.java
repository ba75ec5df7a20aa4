/*
 * Carries an IEEE string, an EP string and an int array ZoneMap, filled by either constructor or
 * by the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class CIEZoneIDMapDataCallback extends AbstractModel {
	private String IEEE;
	private String EP;
	/**
	 * Holds 16 zeros until the constructor or setZoneMap swaps in the caller's own array rather
	 * than a copy.
	 */
	private int ZoneMap[] = new int[16];

	public CIEZoneIDMapDataCallback() {
	}

	public CIEZoneIDMapDataCallback(String iEEE, String eP,
			int[] zoneMap) {
		super();
		IEEE = iEEE;
		EP = eP;
		ZoneMap = zoneMap;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public int[] getZoneMap() {
		return ZoneMap;
	}

	public void setZoneMap(int[] zoneMap) {
		ZoneMap = zoneMap;
	}

}
