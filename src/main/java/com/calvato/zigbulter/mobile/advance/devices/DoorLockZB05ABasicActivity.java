/*
 * Main screen for one ZB05A door lock endpoint. onCreate parses the endpoint JSON, stacks the
 * rename, lock/unlock password and door-status views at the top, and registers for device
 * callbacks. onStart sends three state inquiries ("1", "2", "5") from staggered background
 * threads. Callbacks for this endpoint are posted to MsgHandler: what=1 for a lock status, what=2
 * for an alarm state. The handler updates voice mode, screen language, normally-open mode, volume
 * and alarm text. The cached language and volume are handed to
 * DoorLockZB05AUserDetailSettingActivity when their rows are tapped.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DoorLockState;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.basic.DoorAndLockStatusView;
import com.calvato.zigbulter.mobile.advance.devices.basic.LockUnLockPswView;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**智能门锁ZB05A主页*/
public class DoorLockZB05ABasicActivity extends AdvBaseActivity implements View.OnClickListener,OnDeviceCallBackListener {
	private LinearLayout lLayoutContentTop;
	private EndPointData endpoint = null;
	/**
	 * These stay -1 until the first status callback arrives, and a row tapped before that passes
	 * -1 on to the detail screen.
	 */
	private int voiceMode = -1;
	private int language = -1;
	private int volumeLevel = -1;
	/**
	 * Kept as the raw string so it can be forwarded unchanged in startIntent.
	 */
	private String endpointStr = "";
	private LinearLayout lLayoutScreenLanguage;
	private LinearLayout lLayoutScreenLevel;
	private LinearLayout lLayoutLanguageMode;
	private TextView tvLanguageMode,tvScreenLanguage,tvVolumeLevel;
	private TextView tvAlarmStatus,tvIsAlwaysOpen;
	private ChangeDeviceNameView cdnv = null;
	private LockUnLockPswView lupv = null;

	private Handler msgHandler = new MsgHandler(this);

	/**
	 * Static with a weak reference so pending messages do not hold a destroyed activity; messages
	 * arriving after it is gone are dropped.
	 */
	private static final class MsgHandler extends Handler{
		private final WeakReference<DoorLockZB05ABasicActivity> mActivity;

		public MsgHandler(DoorLockZB05ABasicActivity activity) {
			mActivity = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mActivity!=null){
				DoorLockZB05ABasicActivity activity = mActivity.get();
				if(activity!=null){
					DoorLockCB dlcb = (DoorLockCB) msg.obj;
					
					if(dlcb != null){
						// Callbacks of any type other than DoorLockStatus or AlarmState arrive
						// with what left at 0 and match neither branch.
						if(msg.what == 1){
							DoorLockState state = dlcb.getDls();
							if(state != null){
								activity.voiceMode = state.getVoiceMode();
								// Only 0 and 1 change the text; any other value is still stored in
								// voiceMode, but the previous text stays.
								if(activity.voiceMode == 0){
									activity.tvLanguageMode.setText(R.string.doorlock_zb05a_speech_mode_alert);
								}else if(activity.voiceMode == 1){
									activity.tvLanguageMode.setText(R.string.doorlock_zb05a_speech_mode);
								}
								
								activity.language = state.getLanguageSelect();
								if(activity.language == 0){
									activity.tvScreenLanguage.setText(R.string.doorlock_zb05a_screen_language_chinese);
								}else if(activity.language == 1){
									activity.tvScreenLanguage.setText(R.string.doorlock_zb05a_screen_language_english);
								}
								
								int normallyOpenMode = state.getNormallyOpenMode();
								if(normallyOpenMode == 0){
									activity.tvIsAlwaysOpen.setText(R.string.dev_mng_unuse);
								}else if(normallyOpenMode == 1){
									activity.tvIsAlwaysOpen.setText(R.string.dev_mng_use);
								}
								
								activity.volumeLevel = state.getVolumeLevel();
								// 1 to 4 map to high, medium, low and silent. Any other value
								// leaves the text unchanged but is still kept in volumeLevel and
								// passed on when the row is tapped.
								switch(activity.volumeLevel){
									case 1:
										activity.tvVolumeLevel.setText(R.string.doorlock_zb05a_volume_level_high);
										break;
									case 2:
										activity.tvVolumeLevel.setText(R.string.doorlock_zb05a_volume_level_medium);
										break;
									case 3:
										activity.tvVolumeLevel.setText(R.string.doorlock_zb05a_volume_level_low);
										break;
									case 4:
										activity.tvVolumeLevel.setText(R.string.doorlock_zb05a_volume_level_slience);
										break;
								}
							}
						}else if(msg.what == 2){
							int value = dlcb.getIntValue();
							int resId;
							int color;
							// Zero shows the normal text in black and anything else is red. Values
							// are matched whole, not bit by bit. For example, 0x03 matches no case
							// and shows the generic warning, while 0x0A has its own text.
							if(value == 0x00){
								resId = R.string.doorlock_zb05a_alarm_status_normal;
								color = android.graphics.Color.BLACK;
							}else{
								color = android.graphics.Color.RED;
								switch(value){
									case 0x01:
										resId = R.string.doorlock_zb05a_alarm_status_keyboad_locked;
										break;
									case 0x02:
										resId = R.string.doorlock_zb05a_alarm_status_prying_resistant;
										break;
									case 0x04:
										resId = R.string.doorlock_zb05a_alarm_status_tapered_tongue;
										break;
									case 0x08:
										resId = R.string.doorlock_zb05a_alarm_status_low_voltage;
										break;
									case 0x0A:
										resId = R.string.doorlock_zb05a_alarm_status_force;
										break;
									default:
										resId = R.string.adv_wm_other_warning;
										break;
								}
							}
							activity.tvAlarmStatus.setText(resId);
							activity.tvAlarmStatus.setTextColor(color);
						}
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_zb05a_basic);
		endpointStr = getIntent().getStringExtra("endpoint");
		try {
			// If parsing fails, endpoint stays null and is still passed to the top views and
			// inquiries.
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,new JSONObject(endpointStr),"" );
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initUI must run first: it looks up the rows that initListeners attaches to, and
		// addTopView needs endpoint already parsed.
		initUI();
		initListeners();

		MessageReceiver.addDeviceCallBackListeners(this);
	}


	@Override
	protected void onStart() {
		super.onStart();
		
		// The three inquiries are sent after sleeps of 0, 200 and 400 ms so they go out spaced
		// apart. They run on every onStart, so returning from the detail screen refreshes the
		// values.
		new Thread(){
			@Override
			public void run() {
				API.DoorLockStateInquiry(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "1");
			}
		}.start();
		
		new Thread(){
			@Override
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				API.DoorLockStateInquiry(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "2");
			}
		}.start();
		
		new Thread(){
			@Override
			public void run() {
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				API.DoorLockStateInquiry(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "5");
			}
		}.start();
	}

	private void initUI(){
		lLayoutContentTop = (LinearLayout)findViewById(R.id.lLayoutContentTop);
		addTopView();
		lLayoutScreenLanguage = (LinearLayout)findViewById(R.id.lLayoutScreenLanguage);
		lLayoutScreenLevel = (LinearLayout)findViewById(R.id.lLayoutScreenLevel);
		lLayoutLanguageMode = (LinearLayout)findViewById(R.id.lLayoutLanguageMode);
		tvIsAlwaysOpen = (TextView)findViewById(R.id.tvIsAlwaysOpen);
		tvAlarmStatus = (TextView)findViewById(R.id.tvAlarmStatus);
		tvScreenLanguage = (TextView)findViewById(R.id.tvScreenLanguage);
		tvVolumeLevel = (TextView)findViewById(R.id.tvVolumeLevel);
		tvLanguageMode = (TextView)findViewById(R.id.tvLanguageMode);
		HeadView hvHead = (HeadView)findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				// The header's left button saves any pending name edit; cdnv is set in addTopView,
				// which runs before this listener is attached.
				if(cdnv != null)
					cdnv.runSave();
			}
		});
	}
	
	/**
	 * Returns a fresh one-pixel, full-width line each time, since a view can only have one parent.
	 */
	public TextView getDivider(){
		TextView tv = new TextView(this);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		tv.setLayoutParams(lp);
		tv.setBackgroundColor(getResources().getColor(R.color.divide_line_color));
		return tv;
	}

	/**
	 * Stacks name, password and door-status views, each followed by a divider, in that order.
	 */
	private void addTopView(){
		cdnv = new ChangeDeviceNameView(this,endpoint);
		cdnv.setAc(this);
		lLayoutContentTop.addView(cdnv);
		lLayoutContentTop.addView(getDivider());
		lupv = new LockUnLockPswView(this,endpoint);
		lLayoutContentTop.addView(lupv);
		lLayoutContentTop.addView(getDivider());
		DoorAndLockStatusView dasv = new DoorAndLockStatusView(this,endpoint);
		lLayoutContentTop.addView(dasv);
		lLayoutContentTop.addView(getDivider());
	}

	private void initListeners(){
		lLayoutScreenLanguage.setOnClickListener(this);
		lLayoutScreenLevel.setOnClickListener(this);
		lLayoutLanguageMode.setOnClickListener(this);
	}

	/**
	 * Sends both the value and a companion flag, for example startIntent("language", 1) puts
	 * language=1 and language_flag=true.
	 */
	private void startIntent(String key,int value){
		Intent intent = new Intent(this,DoorLockZB05AUserDetailSettingActivity.class);
		intent.putExtra("endpoint", endpointStr);
		intent.putExtra(key, value);
		intent.putExtra(key+"_flag", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if(vid == R.id.lLayoutScreenLanguage){
			startIntent("language",language);
		}else if(vid == R.id.lLayoutScreenLevel){
			startIntent("volumeLevel",volumeLevel);
		}
	}
	
	@Override
	public void onCallBack(DeviceCB callback) {
		if(callback instanceof DoorLockCB){
			if(((DoorLockCB) callback).getIEEE().equals(Utils.getIEEE(endpoint))
					&&((DoorLockCB) callback).getEP().equals(Utils.getEP(endpoint))){
				DoorLockCB dlc = (DoorLockCB) callback;
				Message msg = msgHandler.obtainMessage();
				// Other callback types leave what at 0, which MsgHandler ignores.
				if(((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.DoorLockStatus.getType()){
					msg.what = 1;
				}else if(((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.AlarmState.getType()){
					msg.what = 2;
				}
				msg.obj = dlc;
				msgHandler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
		// Lets the password view drop the listeners it registered.
		if(lupv != null)
			lupv.removeListeners();
	}
}
