/*
 * Remote with power, volume and cobPindao buttons bound to fixed codes in the 10000 range. The
 * base class attaches listeners and the IRSeq codes by reflection, and a click sends the button's
 * current code.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

public class TVSimpleIRV2 extends BaseSimpleIRV2 {

	/**
	 * Codes here are offsets from this base, for example 10020 for cobVolumeUp; the other remotes
	 * use 20000 and 30000.
	 */
	public static final int IRSEQ_BASE = 10000;

	/**
	 * 开关按钮 第一个是point on的指令 第二个是point off
	 */
	@IRSeq({ IRSEQ_BASE + 1, IRSEQ_BASE })
	private CustomIRSimpleOperateButton cobPower;

	@IRSeq(value = { IRSEQ_BASE + 20 })
	private CustomIRSimpleOperateButton cobVolumeUp;
	
	@IRSeq(value = { IRSEQ_BASE + 21 })
	private CustomIRSimpleOperateButton cobVolumeDown;
	
	@IRSeq(value = { IRSEQ_BASE + 18 })
	private CustomIRSimpleOperateButton cobPindaoUp;
	
	@IRSeq(value = { IRSEQ_BASE + 19 })
	private CustomIRSimpleOperateButton cobPindaoDown;

	public TVSimpleIRV2(Context context, EndPointData endpoint) {
		super(context, R.layout.v2_ir_simple_operate_tv, endpoint);
	}

	@Override
	public void loadAllIcon() {
		// All five fields must be set here, because the base class reads them by reflection right
		// after this method.
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		cobVolumeUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeUp);
		cobVolumeDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeDown);
		cobPindaoUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobPindaoUp);
		cobPindaoDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobPindaoDown);
		
	}

	@Override
	public void loadStatus() {

	}

}
