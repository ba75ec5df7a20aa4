/*
 * Simple infrared remote panel with five buttons: power, previous page, next page, zoom in and
 * zoom out. Each button field carries an @IRSeq annotation with its sequence number in the 40000
 * range, and the power button lists two numbers. loadAllIcon binds the fields to views in the
 * layout that the constructor hands to the base class.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;

public class TyySimpleIRV2 extends BaseSimpleIRV2{
	
	/**
	 * Lowest IR sequence number for this panel. The power button's second number equals it, and
	 * the other buttons' numbers (40012 to 40027) sit just above it.
	 */
	public static final int IRSEQ_BASE = 40000;
	
	//power on|off
	@IRSeq({40001,40000})
	private CustomIRSimpleOperateButton cobPower;
	
	//prepage
	@IRSeq(40027)
	private CustomIRSimpleOperateButton cobPagePrevious;
	
	//next page
	@IRSeq(40026)
	private CustomIRSimpleOperateButton cobPageNext;
	
	//zoom in
	@IRSeq(40012)
	private CustomIRSimpleOperateButton cobZoomin;

	//zoom out
	@IRSeq(40013)
	private CustomIRSimpleOperateButton cobZoomout;
	
	public TyySimpleIRV2(Context context,EndPointData endPoint) {
		// The panel's layout id is passed to the base class, and it must contain every id that
		// loadAllIcon looks up.
		super(context,R.layout.v2_ir_simple_operate_tyy,endPoint);
	}

	@Override
	public void loadAllIcon() {
		// Each cast assumes the view with that id in the layout is a CustomIRSimpleOperateButton,
		// otherwise a ClassCastException is thrown.
		cobPower = (CustomIRSimpleOperateButton)findViewById(R.id.cobPower);
		cobPagePrevious = (CustomIRSimpleOperateButton)findViewById(R.id.cobPagePrevious);
		cobPageNext = (CustomIRSimpleOperateButton)findViewById(R.id.cobPageNext);
		cobZoomin = (CustomIRSimpleOperateButton)findViewById(R.id.cobZoomin);
		cobZoomout = (CustomIRSimpleOperateButton)findViewById(R.id.cobZoomout);
	}

	@Override
	public void loadStatus() {
		
	}
	
}
