/*
 * Lets the user choose either the screen language or the volume level of one door lock endpoint,
 * and sends the choice to the lock. onCreate rebuilds the endpoint from the JSON extra, reads the
 * mode flags, fills a checked list and registers for device callbacks. Tapping an item starts a
 * thread that calls API.DoorLockSetDoorlock. The lock's RemoteSetDoorlock reply comes back through
 * onCallBack, which passes it to MsgHandler to show a success or failure toast.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.ListCheckedAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * ZB05A language and volume setting <br>
 */
public class DoorLockZB05AUserDetailSettingActivity extends AdvBaseActivity
		implements OnDeviceCallBackListener {
	/**
	 * Stays null if the "endpoint" extra is missing or fails to parse.
	 */
	private EndPointData endpoint = null;
	private ListView lvList;
	private boolean isLanguage = false;
	private boolean isVolumeLevel = false;
    private boolean isVoiceMode = false;
    private Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_language);
		try {
			Class<EndPointData> c = EndPointData.class;

			String endpointStr = getIntent().getStringExtra("endpoint");
			JSONObject obj = new JSONObject(endpointStr);

			endpoint = HttpReq.Convert2EndPoint(c, obj, "");

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		context = this;
		lvList = (ListView) findViewById(R.id.languageList);
		HeadView hv = (HeadView) findViewById(R.id.hvHead);
		
		hv.setOnBackListener(new HeadView.OnBackListener() {
			
			@Override
			public void onBack() {
				MessageReceiver.removeDeviceCallBackListeners(DoorLockZB05AUserDetailSettingActivity.this);
				DoorLockZB05AUserDetailSettingActivity.this.finish();
			}
		});
		
		// When both flags are set, the list and clicks follow language, but the title ends up as
		// the volume title because it is set second.
		isLanguage = getIntentBool("language");
		if(isLanguage)hv.setTitle(R.string.doorlock_zb05a_screen_language);
		isVolumeLevel = getIntentBool("volumeLevel");
		if(isVolumeLevel)hv.setTitle(R.string.doorlock_zb05a_volume_level);
		
		if(isLanguage) {
			String[] screenLanguageStr = new String[] {
					Utils.getTextFromResId(R.string.doorlock_zb05a_screen_language_chinese),
					Utils.getTextFromResId(R.string.doorlock_zb05a_screen_language_english)};
			// Index of the entry to check, or -1 when the extra is absent. Index 0 is Chinese and
			// 1 is English, the same numbers sent on click.
			int value = getIntentInt("language");
			ListCheckedAdapter adapter = new ListCheckedAdapter(this, screenLanguageStr, value);
			lvList.setAdapter(adapter);
			
			adapter.setListener(screenLanguageListener);
			
			
		}else if(isVolumeLevel) {
			String[] screenLanguageStr = new String[] {
					Utils.getTextFromResId(R.string.doorlock_zb05a_volume_level_high),
					Utils.getTextFromResId(R.string.doorlock_zb05a_volume_level_medium),
					Utils.getTextFromResId(R.string.doorlock_zb05a_volume_level_low),
					Utils.getTextFromResId(R.string.doorlock_zb05a_volume_level_slience)};
			int value = getIntentInt("volumeLevel");
			
			
			// Device levels start at 1, so a stored level of 2 checks index 1. volumnLevelListener
			// adds the one back. A missing extra gives -1 and so an index of -2.
			ListCheckedAdapter adapter = new ListCheckedAdapter(this, screenLanguageStr, value - 1);
			lvList.setAdapter(adapter);
			
			adapter.setListener(volumnLevelListener);
		}


		// From here on, matching door lock callbacks reach onCallBack until onBack, onBackPressed
		// or onDestroy removes the listener.
		MessageReceiver.addDeviceCallBackListeners(this);
	}
	
	private AdapterView.OnItemClickListener screenLanguageListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position,
				long id) {
			// The request runs on a new thread so the click returns at once. Its result is not
			// read here; it arrives later as a RemoteSetDoorlock callback.
			new Thread() {
				int value = position;
				@Override
				public void run() {
					// Sends attribute "1" with the clicked position as the value, e.g. tapping
					// English (position 1) sends "1".
					API.DoorLockSetDoorlock(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "1",
							value+"");

				}
			}.start();
		}
	};
	
	private AdapterView.OnItemClickListener volumnLevelListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position,
				long id) {
			new Thread() {
				int value = position;
				@Override
				public void run() {
					// Sends attribute "3" with position plus one, e.g. the third entry (position
					// 2) sends "3" and the last entry sends "4".
					API.DoorLockSetDoorlock(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "3",
							(value+1)+"");

				}
			}.start();
		}
	};
	
	

	/**
	 * Flags are stored under the key plus "_flag", so "language" reads "language_flag". An absent
	 * flag reads as false.
	 */
	private boolean getIntentBool(String key) {
		return getIntent().getBooleanExtra(key+"_flag", false);
	}
	
	private int getIntentInt(String key) {
		return getIntent().getIntExtra(key, -1);
	}
	
	/**
	 * Holds the activity only weakly so a queued message does not keep a closed activity
	 * reachable. If it has been collected, the message does nothing.
	 */
	private final static class MsgHandler extends Handler {
		
	    private final WeakReference<DoorLockZB05AUserDetailSettingActivity> mActivity;

	    public MsgHandler(DoorLockZB05AUserDetailSettingActivity activity) {
	    	mActivity = new WeakReference<DoorLockZB05AUserDetailSettingActivity>(activity);
	    }

	    @Override
	    public void handleMessage(Message msg) {
	    	if(mActivity != null){
	    		DoorLockZB05AUserDetailSettingActivity activity = mActivity.get();
		        if(activity != null){
		        	DoorLockCB dlcb = (DoorLockCB)msg.obj;
		        	// Only what == 1 is handled, as set in onCallBack. A result of 0 means
		        	// success; any other value means failure.
		        	if(dlcb != null && msg.what == 1){
		        		int value = dlcb.getIntValue();
		        		if(value == 0){
		        			if(activity.isLanguage) 
		        				Utils.showToastContent(activity.context, activity.context.getText(R.string.dev_mng_success_alert)+ "");
		        			else if(activity.isVolumeLevel)
		        				Utils.showToastContent(activity.context, activity.context.getText(R.string.dev_mng_success_alert)+ "");
		        		}else {
		        			if(activity.isLanguage) 
		        				Utils.showToastContent(activity.context, activity.context.getText(R.string.dev_mng_fail_alert)+ "");
		        			else if(activity.isVolumeLevel)
		        				Utils.showToastContent(activity.context, activity.context.getText(R.string.dev_mng_fail_alert)+ "");
		        		}
		        	}
		        	
		        }
	    	}
	        
	    }

	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread building the activity, so messages
	 * are handled there.
	 */
	private Handler msgHandler = new MsgHandler(this);


	@Override
	public void onCallBack(DeviceCB deviceCB) {
		// Drops callbacks for other devices, endpoints or callback types, and everything when
		// neither mode flag is set.
		if (deviceCB instanceof DoorLockCB
				&&((DoorLockCB) deviceCB).getIEEE().equals(Utils.getIEEE(endpoint))
				&& ((DoorLockCB) deviceCB).getEP().equals(Utils.getEP(endpoint))
				&& ((DoorLockCB) deviceCB).getCallbackType() == DoorlockCallBackType.RemoteSetDoorlock.getType()
				&& (isLanguage || isVolumeLevel)) {
			Message msg = msgHandler.obtainMessage();
			msg.obj = (DoorLockCB) deviceCB;
			msg.what = 1;
			msgHandler.sendMessage(msg);
		}
		
	}
	
	public void onBackPressed() {
		super.onBackPressed();
		// Unregisters as soon as the user leaves. onDestroy removes the listener again.
		if(Application.MessageReceiver != null){
			Application.MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}

	@Override
	protected void onDestroy() {
		MessageReceiver.removeDeviceCallBackListeners(this);
		super.onDestroy();
	}
}
