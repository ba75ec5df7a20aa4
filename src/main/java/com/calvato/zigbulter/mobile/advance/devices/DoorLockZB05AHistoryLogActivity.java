/*
 * Full-screen page showing the history of one ZB05A lock. It reads the endpoint JSON from the
 * "endpoint" extra. It then places a single LockHistoryView, built with the parsed endpoint, in
 * the content layout at full width and wrap-content height.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.basic.LockHistoryView;

import org.json.JSONObject;

/**智能门锁ZB05A历史记录页*/
public class DoorLockZB05AHistoryLogActivity extends AdvBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_full_screen);
		
		String endpointStr = getIntent().getStringExtra("endpoint");
		EndPointData endpoint = null;
		try {
			// On failure the exception is only printed and null is passed to LockHistoryView.
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,new JSONObject(endpointStr),"" );
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LinearLayout lLayoutContent = (LinearLayout)findViewById(R.id.lLayoutContent);
		lLayoutContent.addView(new LockHistoryView(this,endpoint), 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
