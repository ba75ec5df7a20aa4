package com.calvato.zigbulter.common.func.model;

/**
 * Position sent to zbGetZBNodeByIndex.cgi and zbGetEndPointByIndex.cgi as index.
 */
public class Index extends AbstractModel {
	private int index;

	public Index(int index) {
		this.index = index;
	}
}
