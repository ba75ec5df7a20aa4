/*
 * Shows a projector infrared panel with power, page forward and back, and zoom in and out buttons.
 * The base class reads each button field's IRSeq values by reflection, wires clicks and sends the
 * current value when tapped. Only power has a pair of codes.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

/** 
* 功能       : 投影仪简单版红外
*/
public class TyySimpleIR extends BaseSimpleIR {
	/**
	 * Codes in this panel lie between this base and 40027.
	 */
	public static final int IRSEQ_BASE = 40000;

	/**
	 * Two codes for the power toggle.
	 */
	@IRSeq({ 40001, 40000 })
	private CustomIRSimpleOperateButton cobPower;

	@IRSeq(40026)
	private CustomIRSimpleOperateButton cobPageNext;

	@IRSeq(40027)
	private CustomIRSimpleOperateButton cobPagePrevious;

	@IRSeq(40012)
	private CustomIRSimpleOperateButton cobZoomin;

	@IRSeq(40013)
	private CustomIRSimpleOperateButton cobZoomout;

	public TyySimpleIR(Context context, EndPointData endpoint) {
		super(context, R.layout.ir_simple_operate_tyy, endpoint);
	}

	@Override
	public void loadAllIcon() {
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		cobPagePrevious = (CustomIRSimpleOperateButton) findViewById(R.id.cobPagePrevious);
		cobPageNext = (CustomIRSimpleOperateButton) findViewById(R.id.cobPageNext);
		cobZoomin = (CustomIRSimpleOperateButton) findViewById(R.id.cobZoomin);
		cobZoomout = (CustomIRSimpleOperateButton) findViewById(R.id.cobZoomout);
	}

	@Override
	public void loadStatus() {
		
	}

}
