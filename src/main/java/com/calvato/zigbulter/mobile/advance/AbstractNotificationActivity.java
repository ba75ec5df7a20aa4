/*
 * Acts as a pass-through screen: on start it posts a warn-message event with what 104 through
 * EventManager, then brings ZigBulterForMobileV2Activity forward and finishes itself.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;

public class AbstractNotificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(android.R.layout.activity_list_item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		fireAddIrShoutCutEvent();
		Intent intent = new Intent();
		// CLEAR_TOP removes the activities above an existing main-screen instance instead of
		// stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(AbstractNotificationActivity.this, 
				ZigBulterForMobileV2Activity.class);
		startActivity(intent);
		finish();
	}
	
	private void fireAddIrShoutCutEvent() {
		EventMessage message = new EventMessage();
		message.what = 104;
		EventManager.getInstance().callback(Event.EVENT_MSG_TO_WARN_MESSAGE, message);
	}
}
