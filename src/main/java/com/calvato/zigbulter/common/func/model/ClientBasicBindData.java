/*
 * Holds destieee, destep and cidlist strings plus an int cidcount; unlike its neighbours, it does
 * not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

public class ClientBasicBindData {
	private String destieee = null;
	private String destep = null;
	private String cidlist = null;
	/**
	 * Nothing here ties cidcount to the contents of cidlist, so setting one leaves the other
	 * unchanged.
	 */
	private int cidcount;

	public String getDestieee() {
		return destieee;
	}

	public void setDestieee(String destieee) {
		this.destieee = destieee;
	}

	public String getDestep() {
		return destep;
	}

	public void setDestep(String destep) {
		this.destep = destep;
	}

	public String getCidlist() {
		return cidlist;
	}

	public void setCidlist(String cidlist) {
		this.cidlist = cidlist;
	}

	public int getCidcount() {
		return cidcount;
	}

	public void setCidcount(int cidcount) {
		this.cidcount = cidcount;
	}

}
