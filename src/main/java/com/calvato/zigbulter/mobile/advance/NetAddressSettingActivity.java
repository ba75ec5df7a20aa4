/*
 * Runs only the inherited AdvBaseActivity setup and sets no layout or views of its own.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;

public class NetAddressSettingActivity extends AdvBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
