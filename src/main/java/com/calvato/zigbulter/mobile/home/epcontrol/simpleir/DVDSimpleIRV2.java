/*
 * Fixed remote with power, play, pause and two volume buttons, each bound to a code offset from
 * IRSEQ_BASE. The base class attaches listeners and codes by reflection, and a click sends the
 * button's current code.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

/**
 * DVD红外操作Layout！
 */
public class DVDSimpleIRV2 extends BaseSimpleIRV2 {
	/**
	 * Every code on this remote is this base plus an offset; for example, play is 30041.
	 */
	public static final int IRSEQ_BASE = 30000;

	/**
	 * 开关按钮 第一个是point on的指令 第二个是point off
	 */
	@IRSeq({ IRSEQ_BASE + 1, IRSEQ_BASE })
	private CustomIRSimpleOperateButton cobPower;

	@IRSeq({ IRSEQ_BASE + 41 })
	private CustomIRSimpleOperateButton cobPlay;

	@IRSeq({ IRSEQ_BASE + 43 })
	private CustomIRSimpleOperateButton cobPause;

	@IRSeq({ IRSEQ_BASE + 25 })
	private CustomIRSimpleOperateButton cobVolumeUp;

	@IRSeq({ IRSEQ_BASE + 26 })
	private CustomIRSimpleOperateButton cobVolumeDown;

	public DVDSimpleIRV2(Context context, EndPointData endpoint) {
		super(context, R.layout.v2_ir_simple_operate_dvd, endpoint);
	}

	@Override
	public void loadAllIcon() {
		// Each lookup must succeed, because the base class wires these fields right after this
		// method and a null field stops that wiring.
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		cobPlay = (CustomIRSimpleOperateButton) findViewById(R.id.cobPlay);
		cobPause = (CustomIRSimpleOperateButton) findViewById(R.id.cobPause);
		cobVolumeUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeUp);
		cobVolumeDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeDown);
	}

	@Override
	public void loadStatus() {

	}

}
