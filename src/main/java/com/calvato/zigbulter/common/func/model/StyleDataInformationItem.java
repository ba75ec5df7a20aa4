/*
 * Holds one style name from a list reply. It has only a getter, and style stays null unless
 * filled.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Item of GetStyleDataInformationByBrand.cgi: {"style":"..."}.
 */
public class StyleDataInformationItem extends AbstractModel {
	private String style;

	public StyleDataInformationItem() {
	}

	public String getStyle() {
		return style;
	}
}
