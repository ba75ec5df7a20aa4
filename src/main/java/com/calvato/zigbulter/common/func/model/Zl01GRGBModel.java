package com.calvato.zigbulter.common.func.model;

/**
 * One step of a ZL01G colour light mode: colour (r, g, b) and its on and off times.
 */
public class Zl01GRGBModel extends AbstractModel {
	private int r;
	private int g;
	private int b;
	private int ontime;
	private int offtime;

	public Zl01GRGBModel() {
	}

	public Zl01GRGBModel(int r, int g, int b, int ontime, int offtime) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.ontime = ontime;
		this.offtime = offtime;
	}

	public int getR() {
		return r;
	}

	public int getG() {
		return g;
	}

	public int getB() {
		return b;
	}

	public int getOntime() {
		return ontime;
	}

	public int getOfftime() {
		return offtime;
	}

	public void setR(int r) {
		this.r = r;
	}

	public void setG(int g) {
		this.g = g;
	}

	public void setB(int b) {
		this.b = b;
	}

	public void setOntime(int ontime) {
		this.ontime = ontime;
	}
}
