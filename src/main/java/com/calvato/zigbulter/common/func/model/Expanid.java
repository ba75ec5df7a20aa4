/*
 * Holds a single panid string, set through the constructor or setter; the no-argument form leaves
 * it null.
 */
package com.calvato.zigbulter.common.func.model;

public class Expanid extends AbstractModel {

	private String panid;

	public Expanid() {

	}

	public Expanid(String panid) {
		this.panid = panid;
	}

	public String getPanid() {
		return panid;
	}

	public void setPanid(String panid) {
		this.panid = panid;
	}
}
