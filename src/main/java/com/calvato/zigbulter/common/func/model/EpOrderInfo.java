/*
 * Pairs a source ieee/ep with a destination ieee/ep as four Strings in an AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;


public class EpOrderInfo extends AbstractModel {

	private String srcIeee;

	private String srcEp;

	private String destIeee;

	private String destEp;

	/**
	 * Order is srcIeee, srcEp, destIeee, destEp; all four are Strings, so passing source and
	 * destination in swapped positions compiles and silently reverses the pair.
	 */
	public EpOrderInfo(String srcIeee, String srcEp, String destIeee,
			String destEp) {
		this.srcIeee = srcIeee;
		this.srcEp = srcEp;
		this.destIeee = destIeee;
		this.destEp = destEp;
	}

	public EpOrderInfo() {

	}

	public String getSrcIeee() {
		return srcIeee;
	}

	public void setSrcIeee(String srcIeee) {
		this.srcIeee = srcIeee;
	}

	public String getSrcEp() {
		return srcEp;
	}

	public void setSrcEp(String srcEp) {
		this.srcEp = srcEp;
	}

	public String getDestIeee() {
		return destIeee;
	}

	public void setDestIeee(String destIeee) {
		this.destIeee = destIeee;
	}

	public String getDestEp() {
		return destEp;
	}

	public void setDestEp(String destEp) {
		this.destEp = destEp;
	}

}
