/*
 * Holds Nwk and EP as long numbers, unlike the String ep used by the other zone classes, so the
 * values must be converted when moving between them.
 */
package com.calvato.zigbulter.common.func.model;

public class ZoneTroubleDataCallback extends AbstractModel {
	private long Nwk;
	private long EP;
	
	public ZoneTroubleDataCallback() {
	}
	
	public ZoneTroubleDataCallback(long nwk, long eP) {
		this.Nwk = nwk;
		this.EP = eP;
	}

	public long getNwk() {
		return Nwk;
	}

	public void setNwk(long nwk) {
		this.Nwk = nwk;
	}

	public long getEP() {
		return EP;
	}

	public void setEP(long eP) {
		this.EP = eP;
	}


	
}
