/*
 * Menu screen with three buttons: back to LocationTrackingActivity, device management in
 * DeviceManagerActivity, and base-point settings in BasePointActivity. Each button starts its
 * target and finishes this activity, so it does not stay on the back stack.
 */
package com.calvato.zigbulter.mobile.advance.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

public class ConfigurationActivity extends Activity implements View.OnClickListener{
	
	LinearLayout back ;
	LinearLayout manageLayout;
	LinearLayout setLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_configuration);
		// Must run after setContentView, since it looks up views in that layout.
		Init();
		
	}
	
	public void Init(){
		back = (LinearLayout)findViewById(R.id.locationcfgback);
		back.setOnClickListener(this);	
		
		manageLayout = (LinearLayout)findViewById(R.id.locationconfigmanage);
		manageLayout.setOnClickListener(this);
		
		setLayout=(LinearLayout)findViewById(R.id.locationconfigset);
		setLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {		
		if (view.getId() == R.id.locationcfgback){
			Intent intent = new Intent(ConfigurationActivity.this,LocationTrackingActivity.class);
			startActivity(intent);
			finish();
		}else if(view.getId() == R.id.locationconfigmanage){
			Intent intent = new Intent(ConfigurationActivity.this,DeviceManagerActivity.class);
			startActivity(intent);
			ConfigurationActivity.this.finish();	
		}else if(view.getId()==R.id.locationconfigset){
			Intent intent = new Intent(ConfigurationActivity.this,BasePointActivity.class);
			startActivity(intent);
			ConfigurationActivity.this.finish();
		}
	}	
	

}
