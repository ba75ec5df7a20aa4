/*
 * Holds one text value taken from a reply. There is no setter, so data stays null unless the field
 * is filled directly.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Reply of getNdd.cgi: {"data":"..."}.
 */
public class NddData extends AbstractModel {
	private String data;

	public NddData() {
	}

	public String getData() {
		return data;
	}
}
