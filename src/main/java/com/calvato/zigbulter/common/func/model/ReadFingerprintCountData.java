/*
 * Holds an int status, an int Fingerprintcount and an int Fingeremaining.
 */
package com.calvato.zigbulter.common.func.model;

public class ReadFingerprintCountData extends AbstractModel {
	public int getFingeremaining() {
		return Fingeremaining;
	}

	public void setFingeremaining(int fingeremaining) {
		Fingeremaining = fingeremaining;
	}

	public ReadFingerprintCountData() {
		super();
	}

	/**
	 * Sets only status and Fingerprintcount. Fingeremaining stays 0 until setFingeremaining runs.
	 */
	public ReadFingerprintCountData(int status,
			int Fingerprintcount) {
		super();
		this.status = status;
		this.Fingerprintcount = Fingerprintcount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getFingerprintcount() {
		return Fingerprintcount;
	}

	public void setFingerprintcount(int fingerprintcount) {
		Fingerprintcount = fingerprintcount;
	}

	private int status;

	private int Fingeremaining;

	private int Fingerprintcount;
}
