/*
 * Holds a single link key string, set through the constructor or the setter and read back
 * unchanged.
 */
package com.calvato.zigbulter.common.func.model;

public class Linkkey extends AbstractModel{
	private String  linkkey;
	
	public Linkkey(){}

	public Linkkey(String key){
		this.linkkey=key;
	}
	public String getLinkkey() {
		return linkkey;
	}

	public void setLinkkey(String key) {
		this.linkkey = key;
	}
}
