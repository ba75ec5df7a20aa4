/*
 * Condition wrapping one DeviceBind; when ModeObject's type is BIND, its name and MID come from
 * this bind.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.DeviceBind;

public class BindCondition extends Condition{
	
	private DeviceBind bind;

	public DeviceBind getBind() {
		return bind;
	}

	public void setBind(DeviceBind bind) {
		this.bind = bind;
	}

	
	
	
}
