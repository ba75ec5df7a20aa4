/*
 * Shows a DVD infrared panel with power, play, pause and volume buttons. Each button field carries
 * its sequence numbers in an IRSeq annotation; the base class reads these by reflection and sends
 * them on tap. The power button gets two values, and the others get one.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

/** 
* 功能       : DVD简单版红外
*/
public class DVDSimpleIR extends BaseSimpleIR {
	/**
	 * Every code in this panel is this base plus an offset, from 30000 to 30043.
	 */
	public static final int IRSEQ_BASE = 30000;
	
    /**
     * Two values for the power toggle.
     */
    @IRSeq({30001, 30000})
    private CustomIRSimpleOperateButton cobPower;

    @IRSeq(30041)
    private CustomIRSimpleOperateButton cobPlay;

    @IRSeq(30043)
    private CustomIRSimpleOperateButton cobPause;

    @IRSeq(30025)
    private CustomIRSimpleOperateButton cobVolumeUp;

    @IRSeq(30026)
    private CustomIRSimpleOperateButton cobVolumeDown;
	
	public DVDSimpleIR(Context context, EndPointData endpoint) {
		super(context, R.layout.ir_simple_operate_dvd, endpoint);
	}

	/**
	 * 说	   明： 加载实例对象
	 */
	@Override
	public void loadAllIcon() {
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		cobPlay = (CustomIRSimpleOperateButton) findViewById(R.id.cobPlay);
		cobPause = (CustomIRSimpleOperateButton) findViewById(R.id.cobPause);
		cobVolumeUp = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeUp);
		cobVolumeDown = (CustomIRSimpleOperateButton) findViewById(R.id.cobVolumeDown);
	}

	/**
	 * 说	   明： 显示状态
	 */
	@Override
	public void loadStatus() {

	}

}
