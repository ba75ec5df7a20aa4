/*
 * Shows a television infrared panel with power, volume and channel buttons. The base class reads
 * each field's IRSeq values by reflection, gives them to the button and sends the current one on
 * tap. Only power has a pair of codes.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

/**
 * 功能:电视机简单红外
 * 
 */
public class TVSimpleIR extends BaseSimpleIR {

	/**
	 * Codes in this panel lie between this base and 10021.
	 */
	public static final int IRSEQ_BASE = 10000;

	/**
	 * Two codes for the power toggle.
	 */
	@IRSeq({ 10001, 10000 })
	private CustomIRSimpleOperateButton cobPower;

	@IRSeq(10020)
	private CustomIRSimpleOperateButton cobVolumeUp;

	@IRSeq(10021)
	private CustomIRSimpleOperateButton cobVolumeDown;

	@IRSeq(10018)
	private CustomIRSimpleOperateButton cobPindaoUp;

	@IRSeq(10019)
	private CustomIRSimpleOperateButton cobPindaoDown;

	public TVSimpleIR(Context context, EndPointData endpoint) {
		super(context, R.layout.ir_simple_operate_tv, endpoint);
	}

	/**
	 * 说    明： 加载实例对象
	 */
	@Override
	public void loadAllIcon() {
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		cobVolumeUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeUp);
		cobVolumeDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeDown);
		cobPindaoUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobPindaoUp);
		cobPindaoDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobPindaoDown);
	}

	/**
	 * 说    明： 显示状态
	 */
	@Override
	public void loadStatus() {

	}
}
