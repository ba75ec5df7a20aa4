/*
 * Two public String fields, IEEE and EP, that are read and written directly; there are no
 * accessors, and it is not an AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

public class EPAttr{
	public String IEEE;
	public String EP;
}
