package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

/**
 * One function of an EM device: its display name and its function code (the key the screens
 * select by). Passed between screens inside an Intent, hence Serializable.
 */
public class CmdData extends AbstractModel implements Serializable {
	private String name;
	private String func;

	public String getName() {
		return name;
	}

	public String getFunc() {
		return func;
	}
}
