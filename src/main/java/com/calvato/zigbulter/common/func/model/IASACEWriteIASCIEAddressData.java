package com.calvato.zigbulter.common.func.model;

/**
 * Sent to IASACEWriteIASCIEAddressData.cgi as ieee, ep and cie_addr.
 */
public class IASACEWriteIASCIEAddressData extends AbstractModel {
	private String ieee;
	private String ep;
	private String cie_addr;

	public IASACEWriteIASCIEAddressData(String ieee, String ep, String cie_addr) {
		this.ieee = ieee;
		this.ep = ep;
		this.cie_addr = cie_addr;
	}
}
