package com.calvato.zigbulter.common.func.model;

/**
 * IR code to share, sent to shareir.cgi as ieee, ep, irType, brandName and modelName; passed
 * between screens as JSON.
 */
public class IrShareModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int irType;
	private String brandName;
	private String modelName;

	public String getIeee() {
		return ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public void setIrType(int irType) {
		this.irType = irType;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
}
