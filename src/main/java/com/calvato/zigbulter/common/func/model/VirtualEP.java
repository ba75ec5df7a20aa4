/*
 * Holds eight String fields, dieee, dep, cid, groupaddr, mode, sdevep, sieee and sinvep, each with
 * a getter and setter that pass the value through without checks or conversion.
 */
package com.calvato.zigbulter.common.func.model;

public class VirtualEP extends AbstractModel {
	private String dieee;
	private String dep;
	private String cid;
	/**
	 * Like cid and mode, this is a String; nothing here parses it or checks its format.
	 */
	private String groupaddr;
	private String mode;
	private String sdevep;
	private String sieee;
	private String sinvep;
	
	public VirtualEP() {
	}
	
	/**
	 * Arguments follow field declaration order; as all eight are Strings the compiler cannot catch
	 * two swapped arguments, so callers must keep this order.
	 */
	public VirtualEP(String dieee, String dep, String cid, String groupaddr, String mode, String sdevep, String sieee, String sinvep) {
		this.dieee = dieee;
		this.dep = dep;
		this.cid = cid;
		this.groupaddr = groupaddr;
		this.mode = mode;
		this.sdevep = sdevep;
		this.sieee = sieee;
		this.sinvep = sinvep;
	}

	public String getDieee() {
		return dieee;
	}

	public void setDieee(String dieee) {
		this.dieee = dieee;
	}

	public String getDep() {
		return dep;
	}

	public void setDep(String dep) {
		this.dep = dep;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getGroupaddr() {
		return groupaddr;
	}

	public void setGroupaddr(String groupaddr) {
		this.groupaddr = groupaddr;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSdevep() {
		return sdevep;
	}

	public void setSdevep(String sdevep) {
		this.sdevep = sdevep;
	}

	public String getSieee() {
		return sieee;
	}

	public void setSieee(String sieee) {
		this.sieee = sieee;
	}

	public String getSinvep() {
		return sinvep;
	}

	public void setSinvep(String sinvep) {
		this.sinvep = sinvep;
	}
}
