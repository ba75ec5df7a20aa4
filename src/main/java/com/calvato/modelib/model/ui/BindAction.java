/*
 * Action wrapping one DeviceBind, which is held by reference and returned as set.
 */
package com.calvato.modelib.model.ui;

import com.calvato.modelib.model.mode.DeviceBind;

public class BindAction extends Action{
	
	private DeviceBind bind;

	public DeviceBind getBind() {
		return bind;
	}

	public void setBind(DeviceBind bind) {
		this.bind = bind;
	}

	
	
	
}
