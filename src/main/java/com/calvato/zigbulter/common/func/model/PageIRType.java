package com.calvato.zigbulter.common.func.model;

/**
 * Sent to GetIRListByType.cgi as pageindex, pagesize and irtype.
 */
public class PageIRType extends AbstractModel {
	private int pageindex;
	private int pagesize;
	private int irtype;

	public PageIRType(int pageindex, int pagesize, int irtype) {
		this.pageindex = pageindex;
		this.pagesize = pagesize;
		this.irtype = irtype;
	}
}
