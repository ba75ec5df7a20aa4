/*
 * Shows a set-top box infrared panel with its own power, a television power, volume and channel
 * buttons. The base class wires each annotated button by reflection and sends its sequence number
 * on tap. The two power buttons get value pairs, and the rest get single values.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

/**
 * function:机顶盒简单版红外
 * 
 */
public class TVBoxSimpleIR extends BaseSimpleIR {
	/**
	 * Codes in this panel range from this base up to 20023.
	 */
	public static final int IRSEQ_BASE = 20000;

	@IRSeq({ 20001, 20000 })
	private CustomIRSimpleOperateButton cobPower;

	/**
	 * A second toggle for the television, with its own pair of codes.
	 */
	@IRSeq({ 20004, 20003 })
	private CustomIRSimpleOperateButton cobPowerTV;

	@IRSeq(20022)
	private CustomIRSimpleOperateButton cobVolumeUp;

	@IRSeq(20023)
	private CustomIRSimpleOperateButton cobVolumeDown;

	@IRSeq(20020)
	private CustomIRSimpleOperateButton cobPindaoUp;

	@IRSeq(20021)
	private CustomIRSimpleOperateButton cobPindaoDown;

	public TVBoxSimpleIR(Context context, EndPointData endpoint) {
		super(context, R.layout.ir_simple_operate_tvbox, endpoint);
	}

	@Override
	public void loadAllIcon() {
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		cobPowerTV = (CustomIRSimpleOperateButton) findViewById(R.id.cobPowerTV);
		cobVolumeUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeUp);
		cobVolumeDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeDown);
		cobPindaoUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobPindaoUp);
		cobPindaoDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobPindaoDown);
	}

	@Override
	public void loadStatus() {
		
	}

}
