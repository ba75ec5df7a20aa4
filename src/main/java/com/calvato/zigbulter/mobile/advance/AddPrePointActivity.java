/*
 * Shows a live view of one IP camera passed in the intent as "info" and lets the user save the
 * current view as a preset point under a typed name. Each onStart builds a new CameraView into
 * cameralPanel and plays it when the API reports a connection, and onStop stops and releases it.
 * The header's left button URL-encodes the name as UTF-8 and calls API.addPresetPointInfo on a
 * worker thread with the MAC taken from the camera UUID; handler turns the result into a toast.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.TextViewSpinner;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.videolan.Util;

public class AddPrePointActivity extends Activity{
	
	private  HeadView headViewSave;
	private  CameraView cv = null;
	private  EditText tvName;
	private  TextView  tvRoom;
	private  TextView  tvLocalIp;
	private  TextView  tvLocalPort;
	private  TextView  tvCamIp;
	private  TextView  tvCamPort;
	private  TextViewSpinner tvSpinner;
	private  TextView  tvMac;
	private String newPrePointName;
	private  IpCameralInfo info;
	/**
	 * Name of the last successful save; submitting the same name again is refused with message 3
	 * and not sent.
	 */
	private  String isExistDefaultName = null;
	/**
	 * False for three seconds after each onStart until delayHandler sets it; while false the
	 * header back action does nothing.
	 */
	private  boolean cameralBtnEnable = false;
	private ScrollLayout cameralPanel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_preview_point);
		init();
	}
	public void init(){

		headViewSave = (HeadView) findViewById(R.id.hvHead);
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");
		cameralPanel = (ScrollLayout)findViewById(R.id.cameralPanel);
		tvName = (EditText)findViewById(R.id.pre_point_name);
		// With the header's own back handling turned off, leaving goes through the OnBackListener
		// below, which stops the camera before finishing.
		headViewSave.setCanBack(false);
		headViewSave.setOnBackListener(new HeadView.OnBackListener() {
			
			@Override
			public void onBack() {
				if (cameralBtnEnable) {
					Log.e("msg", "back...");
					cv.stop();
					finish();
				}
			}
		});
		headViewSave.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			
			@Override
			public void onLeftViewClick() {
				newPrePointName = tvName.getText().toString();
				final String uuid = info.getUuid();
				// The MAC is the text after the last '-' in the UUID, so "a-b-001122" gives
				// "001122"; a UUID without '-' yields the whole string, since lastIndexOf returns
				// -1.
				final String macValue = uuid.substring(uuid.lastIndexOf("-")+1);
				if (!newPrePointName.equals(isExistDefaultName)) {
					new Thread() {

						@Override
						public void run() {

							// The name is read again on the worker thread; an empty name is posted
							// as message 2 and never reaches the API.
							String prePointName = tvName.getText().toString();
							String prePointNameEncode = null;
							try {
								prePointNameEncode = URLEncoder.encode(prePointName, "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							if (!prePointName.equals("")) {

								Status status = API.addPresetPointInfo(prePointNameEncode,macValue);

								Message msg = handler.obtainMessage(1);
								msg.obj = status;
								msg.sendToTarget();
							} else {
								Message msg = handler.obtainMessage(2);
								msg.sendToTarget();
							}

						}
					}.start();
				}else {
					Message msg = handler.obtainMessage(3);
					msg.sendToTarget();
				}

			}
		});
	}
	private  Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};
	@Override
	protected void onStart() {
		cameralBtnEnable = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		// Room names are gathered from Application.Rooms in key-set order into items and strs, the
		// same way in both branches.
		final String[] items = new String[Application.Rooms.size()];
		final ArrayList<String> strs = new ArrayList<String>();
		if (info != null && Application.Rooms.get(info.getRoomid()) != null) {
			String roomName = Application.Rooms.get(info.getRoomid()).getRoom_name();
			int i = 0;
			for (Integer key : Application.Rooms.keySet()) {
				items[i] = Application.Rooms.get(key).getRoom_name();
				strs.add(items[i]);
				if (roomName.equals(items[i])) {
				}
				i++;
			}
		} else {
			int i = 0;
			for (Integer key : Application.Rooms.keySet()) {
				items[i] = Application.Rooms.get(key).getRoom_name();
				strs.add(items[i]);
				i++;
			}
		}
		final String uuid = info.getUuid();
		String name = info.getIpcamname();
		String camName = name.substring(name.lastIndexOf("-")+1);
		String macValue = uuid.substring(uuid.lastIndexOf("-")+1);
			
		
		// The panel is cleared before the new view is added, so only this start's CameraView is
		// shown; playback begins only when API.IsConnect() is true.
		if (info != null) {
			cv = new CameraView(info, this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			cameralPanel.removeAllViews();
			cameralPanel.addView(cv.getView(), params);
			if (API.IsConnect()) {
				cv.play();
			}
		}
		super.onStart();
	}
	@Override
	protected void onStop() {
		// Stops playback and drops the view so the next onStart creates a fresh one.
		if (cv != null) {
			cv.stop();
			cv = null;
		}
		super.onStop();
	}
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Status 0 reports success and remembers the name, -6 reports the preset limit
			// reached, other codes report failure, and a null status is shown as a timeout.
			case 1:
				Status status = (Status) msg.obj;
				if (status != null) {
					if (status.getStatus() == 0) {
						Toast.makeText(AddPrePointActivity.this, R.string.pre_poing_success,Toast.LENGTH_SHORT).show();
						isExistDefaultName = newPrePointName;
					} else if(status.getStatus() == -6){
						Toast.makeText(AddPrePointActivity.this,R.string.pre_poing_outof_bound,Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(AddPrePointActivity.this, R.string.pre_poing_fail,Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(AddPrePointActivity.this, R.string.add_default_prepoint_timeout,Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				Toast.makeText(AddPrePointActivity.this,R.string.pre_point_name_not_null,Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Util.toaster(AddPrePointActivity.this, R.string.default_point_is_exist);
				break;
			default:
				break;
			}
		}
	};
}
