package com.calvato.zigbulter.common.func.model;

/**
 * Reply of zbGetZBNodeCount.cgi and zbGetEndPointCount.cgi: {"count":N}.
 */
public class Count extends AbstractModel {
	private int count;

	public Count() {
	}

	public int getCount() {
		return count;
	}
}
