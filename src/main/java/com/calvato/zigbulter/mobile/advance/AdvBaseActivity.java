/*
 * Base for the advance screens: after the parent onCreate it calls Utils.AppRecovery and returns
 * early when that reports false.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;

import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

public class AdvBaseActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (!Utils.AppRecovery(this)) {
			return;
		}
	}
}
