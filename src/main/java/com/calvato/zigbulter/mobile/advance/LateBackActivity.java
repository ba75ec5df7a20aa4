/*
 * Activity that only runs the onCreate of AdvBaseActivity and adds nothing.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;

public class LateBackActivity extends AdvBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
