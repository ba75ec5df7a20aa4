/*
 * Minimal tile for a simple on/off switch endpoint. It only hands construction to AbstractSquare,
 * returns space 11 and has no cleanup.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;

/**
 * 全开全关,简单开关
 *
 */
public class OnOffSwitchSquare extends AbstractSquare {

	public OnOffSwitchSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
	}

	@Override
	public int getSpace() {
		return 11;
	}

	@Override
	protected void destory() {
		
	}

}
