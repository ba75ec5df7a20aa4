/*
 * Shows basic status for one security zone endpoint, parsed from the JSON in the "endpoint" intent
 * extra. onCreate binds the views and sets the power-source text. It then adds a status icon
 * chosen by device kind, adds a mute control when the endpoint supports it, and fills in the name
 * and battery. It ends with initValue, which looks the zone up in Application.AllZoneTable.
 * setValue then overwrites the battery and fills the registration, heartbeat, trouble,
 * supervision, alarm and zone-type fields from that record.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.ZoneType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.set.MuteView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.epcontrol.icon.AirMonitorIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.DoorSensorIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.IASACEIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.IASZoneIcon;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class IASZoneBasicActivity extends AdvBaseActivity {
	private TextView tvHeartBeatHour;
	private TextView tvHeartBeatMinute;
	private TextView tvIsTrouble;
	private TextView tvIsActrouble;
	private TextView tvIsTimedReport;
	private TextView tvIASType;
	private ImageView ivBatteryLevel;
	private TextView tvBatteryLevel;
	/**
	 * Stays null if the extra cannot be parsed.
	 */
	private EndPointData endpoint = null;
	private LinearLayout lLayoutMute = null;
	private TextView tvName = null;
	private TextView tvAlarm1 = null;
	private TextView tvAlarm2 = null;

	private TextView tvIsRegister;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_iaszone_basic);
		try{
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,  new JSONObject(getIntent().getStringExtra("endpoint")), "");
		}catch(Exception e){
		}
		
		tvName = (TextView)findViewById(R.id.tvName);
		tvAlarm1 = (TextView)findViewById(R.id.tvAlarm1);
		tvAlarm2 = (TextView)findViewById(R.id.tvAlarm2);
		
		ivBatteryLevel = (ImageView)findViewById(R.id.ivBatteryLevel);
		tvBatteryLevel = (TextView)findViewById(R.id.tvBatteryLevel);
		tvIsRegister = (TextView)findViewById(R.id.tvIsRegister);
		tvHeartBeatHour = (TextView)findViewById(R.id.tvHeartBeatHour);
		tvHeartBeatMinute = (TextView)findViewById(R.id.tvHeartBeatMinute);
		tvIsTrouble = (TextView)findViewById(R.id.tvIsTrouble);
		tvIsActrouble = (TextView)findViewById(R.id.tvIsActrouble);
		tvIsTimedReport = (TextView)findViewById(R.id.tvIsTimedReport);
		tvIASType = (TextView)findViewById(R.id.tvIASType);
		lLayoutMute = (LinearLayout)findViewById(R.id.lLayoutMute);

		// A value of -1 leaves the text unchanged. Only 1 uses getCurpowersource; any other code
		// shows the battery_source resource, so 2 shows that resource rather than "Rechargeable
		// Battery".
		int elecType = endpoint.getCurpowersource();
		if(elecType!=-1)
		{
			if(elecType == 1){
				String source = getCurpowersource(elecType);
				tvIsActrouble.setText(source);
			}else{
				tvIsActrouble.setText(R.string.battery_source);
			}
		}
		
		try{
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,  new JSONObject(getIntent().getStringExtra("endpoint")), "");
	        // The checks run in this order, so a door sensor wins over the device-id and model
	        // tests; "ZA06E3R" is a model-ID prefix test, and anything unmatched gets the generic
	        // zone icon.
	        if(DeviceUtils.isDoorSensor(endpoint))
	        	((LinearLayout)findViewById(R.id.lLayoutStatus)).addView(new DoorSensorIcon(this, endpoint));
	        else if(endpoint.getDevice_id()==DeviceType.IASACE.getValue()){
	        	((LinearLayout)findViewById(R.id.lLayoutStatus)).addView(new IASACEIcon(this, endpoint));
	        }else if(Utils.getZBNode(endpoint).getModelID().startsWith("ZA06E3R")){
	        	((LinearLayout)findViewById(R.id.lLayoutStatus)).addView(new AirMonitorIcon(this, endpoint));
	        	
	        }	else
	        	((LinearLayout)findViewById(R.id.lLayoutStatus)).addView(new IASZoneIcon(this, endpoint));
	        
	        String interModelId = Utils.getInterModelId(endpoint);
	        
			// A non-blank internal model ID decides muting through its function codes; otherwise
			// the node's model ID is checked against DeviceUtils.MuteViewByModelId.
			if(!interModelId.trim().equals(""))
			{
				int[] farr = Utils.getEpFunctions(interModelId);
				
				// function code 10 means the endpoint supports muting
				for(int i=0;i<farr.length;i++)
					if(farr[i] == 10)
					{
						MuteView view = new MuteView(this,endpoint);
						lLayoutMute.addView(view);
						lLayoutMute.setVisibility(View.VISIBLE);
						// The break ensures that only one MuteView is added even if code 10
						// appears more than once.
						break;
					}
			}
			else
			{
				if(DeviceUtils.isThisType(Utils.getZBNode(endpoint).getModelID(),DeviceUtils.MuteViewByModelId)){
					MuteView view = new MuteView(this,endpoint);
					lLayoutMute.addView(view);
					lLayoutMute.setVisibility(View.VISIBLE);
				}
					
			}
			tvName.setText(Utils.getName(endpoint));
		}catch(Exception e){
			e.printStackTrace();
		}

		// Sets an initial battery display from the endpoint's own level; setValue may replace it
		// with the zone record's level.
		Utils.setBatteryView(endpoint.getCurpowersourcelevel(),endpoint,ivBatteryLevel, tvBatteryLevel);
		
		HeadView hvHead = (HeadView)findViewById(R.id.hvHead);
		hvHead.setOnBackListener(new HeadView.OnBackListener(){
			@Override
			public void onBack() {
				// Listeners are removed before finishing so that views created on this screen stop
				// receiving updates.
				DeviceUtils.removeViewsListeners();
				IASZoneBasicActivity.this.finish();
			}
		});
		initValue();
	}
	
	/**
	 * Builds the key as ieee + "_" + ep, for example "A1" and "01" give "A1_01". With no entry,
	 * the registration and zone fields keep their layout defaults.
	 */
	private void initValue(){
		
		String ieee = Utils.getIEEE(endpoint);
		String ep = Utils.getEP(endpoint);
		ZoneRecArrayItem zr = Application.AllZoneTable.get(ieee+"_"+ep);
		if(zr!=null)
		setValue(zr);
	}
	
	/**
	 * Does nothing on null; otherwise the zone is shown as registered in black.
	 */
	public void setValue(ZoneRecArrayItem result){
		if(result!=null){
			tvIsRegister.setText(R.string.adv_device_iaswarningdevice_yes);
			tvIsRegister.setTextColor(Color.BLACK);
			ZoneRec zoneMsg = result.getCie();
			int batteryLevel = zoneMsg.getZoneStatus().getBatteryLevel();
			
			Utils.setBatteryView(batteryLevel,endpoint,ivBatteryLevel, tvBatteryLevel);
			
			// Splits a minute count into hour and minute fields, so 150 gives 2 and 30.
			int heartbeat = zoneMsg.getZoneheartbeat();
			int hour = heartbeat/60;
			int minute = heartbeat%60;
			tvHeartBeatHour.setText(new StringBuilder().append(hour).toString());
			tvHeartBeatMinute.setText(new StringBuilder().append(minute).toString());
			// Red marks the states needing attention: trouble set, supervision reports off, or an
			// alarm bit set.
			if(zoneMsg.getZoneStatus().isbTrouble()){
				tvIsTrouble.setText(R.string.adv_device_iaswarningdevice_yes);
				tvIsTrouble.setTextColor(Color.RED);
			}
			else{
				tvIsTrouble.setText(R.string.adv_device_iaswarningdevice_no);
				tvIsTrouble.setTextColor(Color.BLACK);
			}
			if(zoneMsg.getZoneStatus().isbSupervisionReports()){
				tvIsTimedReport.setText(R.string.dev_mng_use);
				tvIsTimedReport.setTextColor(Color.BLACK);
			}
			else{
				tvIsTimedReport.setText(R.string.dev_mng_unuse);
				tvIsTimedReport.setTextColor(Color.RED);
			}
			
			if(zoneMsg.getZoneStatus().isbALarm1()){
				
				tvAlarm1.setText(R.string.ias_cie_setting_has_alarm);
				tvAlarm1.setTextColor(Color.RED);
			}else{
				tvAlarm1.setText(R.string.ias_cie_setting_normal);
				tvAlarm1.setTextColor(Color.BLACK);
			}
			
			if(zoneMsg.getZoneStatus().isbALarm2()){
				tvAlarm2.setText(R.string.ias_cie_setting_has_alarm);
				tvAlarm2.setTextColor(Color.RED);
			}else{
				tvAlarm2.setText(R.string.ias_cie_setting_normal);
				tvAlarm2.setTextColor(Color.BLACK);
			}
			
			tvIASType.setText(ZoneType.getDescript(zoneMsg.getZoneType()));
		}
	}
	

	
	/**
	 * Maps codes 1, 2 and 4 to fixed English labels and returns "------" for any other code;
	 * onCreate calls it only with 1.
	 */
	public String getCurpowersource(int id){
		String str="------";
		switch(id){
			case 1:str = "Constant (Mains) power";		break;
			case 2:str = "Rechargeable Battery";		    break;
			case 4:str = "Disposable Battery";			    break;
		}
		return str;
	}

	


}
