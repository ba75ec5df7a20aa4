/*
 * Holds ieee, ep and ias_cie_address strings; the accessors expose them as IEEE, EP and
 * IAS_CIE_Address, and the constructor stores its arguments unchecked.
 */
package com.calvato.zigbulter.common.func.model;

public class ChangeZoneIASCIEAddressData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Kept as a plain String, and this class checks neither its format nor its length.
	 */
	private String ias_cie_address;

	public ChangeZoneIASCIEAddressData() {
	}

	public ChangeZoneIASCIEAddressData(String iEEE, String eP, String iAS_CIE_Address) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.ias_cie_address = iAS_CIE_Address;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		this.ep = eP;
	}

	public String getIAS_CIE_Address() {
		return ias_cie_address;
	}

	public void setIAS_CIE_Address(String iAS_CIE_Address) {
		this.ias_cie_address = iAS_CIE_Address;
	}
}
