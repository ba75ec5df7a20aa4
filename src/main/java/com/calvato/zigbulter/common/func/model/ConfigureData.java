/*
 * Holds seven values: a short direction, an int attributeid, a short attributetype, int
 * minreportinterval and maxreportinterval, an int reportchange and an int timeperiod. The
 * seven-argument constructor copies them as given, and the setters replace them one at a time with
 * no checks between them.
 */
package com.calvato.zigbulter.common.func.model;

public class ConfigureData extends AbstractModel {

	/**
	 * A short, so an int value must be cast to fit, and the cast wraps anything above 32767:
	 * (short) 40000 stores -25536.
	 */
	private short direction;
	private int attributeid;
	private short attributetype;
	private int minreportinterval;
	private int maxreportinterval; 
	private int reportchange;
	private int timeperiod;
	
	public ConfigureData() {
	}
	
	/**
	 * Nothing here checks that minreportinterval is no greater than maxreportinterval; passing 300
	 * and 60 stores exactly those values.
	 */
	public ConfigureData(short direction, int attributeid, short attributetype, int minreportinterval,
			int maxreportinterval, int reportchange, int timeperiod) {
		this.direction = direction;
		this.attributeid = attributeid;
		this.attributetype = attributetype;
		this.minreportinterval = minreportinterval;
		this.maxreportinterval = maxreportinterval;
		this.reportchange = reportchange;
		this.timeperiod = timeperiod;
	}
		
	public short getDirection() {
		return direction;
	}

	public void setDirection(short direction) {
		this.direction = direction;
	}

	public int getAttributeid() {
		return attributeid;
	}

	public void setAttributeid(int attributeid) {
		this.attributeid = attributeid;
	}

	public short getAttributetype() {
		return attributetype;
	}

	public void setAttributetype(short attributetype) {
		this.attributetype = attributetype;
	}

	public int getMinreportinterval() {
		return minreportinterval;
	}

	public void setMinreportinterval(int minreportinterval) {
		this.minreportinterval = minreportinterval;
	}

	public int getMaxreportinterval() {
		return maxreportinterval;
	}

	public void setMaxreportinterval(int maxreportinterval) {
		this.maxreportinterval = maxreportinterval;
	}

	public int getReportchange() {
		return reportchange;
	}

	public void setReportchange(int reportchange) {
		this.reportchange = reportchange;
	}

	public int getTimeperiod() {
		return timeperiod;
	}

	public void setTimeperiod(int timeperiod) {
		this.timeperiod = timeperiod;
	}

}
