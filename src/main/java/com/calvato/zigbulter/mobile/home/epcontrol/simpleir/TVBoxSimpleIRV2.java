/*
 * Remote with two power pairs, volume buttons and cobPindao buttons, bound to fixed codes in the
 * 20000 range. The base class reads the IRSeq values by reflection and sends a button's current
 * code on click.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

public class TVBoxSimpleIRV2 extends BaseSimpleIRV2 {

	public static final int IRSEQ_BASE = 20000;

	/**
	 * 开关按钮 第一个是point on的指令 第二个是point off
	 */
	@IRSeq({ 20001, 20000 })
	private CustomIRSimpleOperateButton cobPower;

	/**
	 * A second power pair, written as literals equal to IRSEQ_BASE + 4 and IRSEQ_BASE + 3.
	 */
	@IRSeq({ 20004, 20003 })
	private CustomIRSimpleOperateButton cobPowerTV;
	
	
	@IRSeq(value = { IRSEQ_BASE + 22 })
	private CustomIRSimpleOperateButton cobVolumeUp;

	@IRSeq(value = { IRSEQ_BASE + 23 })
	private CustomIRSimpleOperateButton cobVolumeDown;

	@IRSeq(value = { IRSEQ_BASE + 20 })
	private CustomIRSimpleOperateButton cobPindaoUp;

	@IRSeq(value = { IRSEQ_BASE + 21 })
	private CustomIRSimpleOperateButton cobPindaoDown;
	public TVBoxSimpleIRV2(Context context, EndPointData endpoint) {
		super(context, R.layout.v2_ir_simple_operate_tvbox, endpoint);
	}

	@Override
	public void loadAllIcon() {
		// Every field must be found here, since the base class reads them by reflection right
		// after this method.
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
