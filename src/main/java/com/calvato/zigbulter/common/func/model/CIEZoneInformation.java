/*
 * Holds a short ZoneID, an int Zonetype and a short array IEEE, with a getter and a setter for
 * each.
 */
package com.calvato.zigbulter.common.func.model;

public class CIEZoneInformation extends AbstractModel {
	private short ZoneID;
	private int Zonetype;
	/**
	 * Holds eight zeros by default; the constructor and setIEEE keep the passed array reference,
	 * and getIEEE returns that same array.
	 */
	private short IEEE[] = new short[8];

	public CIEZoneInformation() {
	}

	public CIEZoneInformation(short zoneID, int zonetype, short iEEE[]) {
		super();
		ZoneID = zoneID;
		Zonetype = zonetype;
		IEEE = iEEE;
	}

	public short getZoneID() {
		return ZoneID;
	}

	public void setZoneID(short zoneID) {
		ZoneID = zoneID;
	}

	public int getZonetype() {
		return Zonetype;
	}

	public void setZonetype(int zonetype) {
		Zonetype = zonetype;
	}

	public short[] getIEEE() {
		return IEEE;
	}

	public void setIEEE(short[] iEEE) {
		IEEE = iEEE;
	}
}
