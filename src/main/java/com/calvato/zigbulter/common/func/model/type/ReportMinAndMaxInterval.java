/*
 * Mutable holder for a pair of report intervals, a minimum and a maximum, with no check that the
 * minimum stays at or below the maximum.
 */
package com.calvato.zigbulter.common.func.model.type;

public class ReportMinAndMaxInterval {

	private int mininterval;
	private int maxinterval;

	/**
	 * The no-argument form leaves both intervals at 0.
	 */
	public ReportMinAndMaxInterval() {
	}

	public ReportMinAndMaxInterval(int mininterval, int maxinterval) {
		super();
		this.mininterval = mininterval;
		this.maxinterval = maxinterval;
	}

	public int getMininterval() {
		return mininterval;
	}

	public void setMininterval(int mininterval) {
		this.mininterval = mininterval;
	}

	public int getMaxinterval() {
		return maxinterval;
	}

	public void setMaxinterval(int maxinterval) {
		this.maxinterval = maxinterval;
	}
	
	
	
}
