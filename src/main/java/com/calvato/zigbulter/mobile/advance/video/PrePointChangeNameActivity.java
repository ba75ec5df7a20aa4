/*
 * Shows a camera stream, moves the camera to a chosen preset, and lets the user rename that
 * preset's display name through API.changePresetPointDisplayName. The intent supplies the camera
 * ("info"), the preset id ("presentName") and the current label ("displayName"), which fills the
 * name field. init starts a worker that sends the camera to the preset, and onStart builds and
 * plays the stream. Rename results come back to handler as what 1 and appear as toasts.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public class PrePointChangeNameActivity extends Activity {
	private HeadView headViewSave;
	private ScrollLayout cameralPanel;
	private CameraView cv = null;
	private EditText tvName;
	private IpCameralInfo info;
	private String presentName;
	private String displayName;

	private String macAddress;
	private String currentNameEncode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_point_change_name);
		init();
	}

	public void init() {
		headViewSave = (HeadView) findViewById(R.id.hvHead);
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");
		presentName = (String) getIntent().getSerializableExtra("presentName");
		displayName = (String) getIntent().getSerializableExtra("displayName");
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// Panel height is screen width times the video scale, truncated to int; for example, 1080
		// × 0.75 gives 810.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);
		
		tvName = (EditText) findViewById(R.id.pre_point_change_name);
		tvName.setText(displayName);
		headViewSave.setCanBack(false);
		headViewSave.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				// Back through the header works only after delayHandler has enabled it, 3000 ms
				// after onStart.
				if (cameralBtnEnable) {
					cv.stop();
					finish();
				}
			}
		});
		headViewSave.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

			@Override
			public void onLeftViewClick() {
				// Sends the full uuid, not the suffix after the last '-'.
				macAddress = info.getUuid();
				String currentName = tvName.getText().toString();

				try {
					// If encoding throws, currentNameEncode keeps its earlier value (null on first
					// use), and the thread still runs.
					currentNameEncode = URLEncoder.encode(currentName, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				new Thread() {
					public void run() {

						// A null Status is passed on, and handler shows it as a timeout.
						Status status = API.changePresetPointDisplayName(presentName, currentNameEncode, macAddress);
						Message msg = handler.obtainMessage(1);
						msg.obj = status;
						msg.sendToTarget();

					}
				}.start();
			}
		});
		
		// Runs after the extras are read, so the camera moves to the preset being renamed while
		// the screen loads.
		gotoPresetPoint(presentName, info.getUuid());
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				Status status = (Status) msg.obj;
				if (status != null) {
					if (status.getStatus() == 0) {
						Toast.makeText(PrePointChangeNameActivity.this, R.string.change_name_success, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(PrePointChangeNameActivity.this, R.string.change_name_fail, Toast.LENGTH_SHORT).show();
					}
				} else {
					Utils.showToastContent(PrePointChangeNameActivity.this, R.string.preset_point_timeout);
				}
				break;
			}
		};
	};

	private boolean cameralBtnEnable = false;
	/**
	 * Sets the back flag to true when the delayed message from onStart arrives.
	 */
	private Handler delayHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		};
	};

	@Override
	protected void onStart() {
		cameralBtnEnable = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		String[] items = new String[Application.Rooms.size()];
		ArrayList<String> strs = new ArrayList<String>();
		if (info != null && Application.Rooms.get(info.getRoomid()) != null) {
			String roomName = Application.Rooms.get(info.getRoomid()).getRoom_name();
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			int i = 0;
			while (keys.hasNext()) {
				items[i] = Application.Rooms.get(keys.next()).getRoom_name();
				strs.add(items[i]);
				if (roomName.equals(items[i])) {

				}
				i++;
			}
		} else {
			Iterator<Integer> keys = Application.Rooms.keySet().iterator();
			int i = 0;
			while (keys.hasNext()) {
				items[i] = Application.Rooms.get(keys.next()).getRoom_name();
				strs.add(items[i]);
				i++;
			}
		}
		String uuid = info.getUuid();
		String macValue;
		String name = info.getIpcamname();
		macValue = name.substring(name.lastIndexOf("-") + 1);
		name = macValue;
		macValue = uuid.substring(uuid.lastIndexOf("-") + 1);
		// Any earlier stream is stopped before a new CameraView replaces it in the panel.
		if (cv != null) {
			cv.stop();
		}
		cv = new CameraView(info, this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);
		// Plays only when API.IsConnect() is true.
		if (API.IsConnect())
			cv.play();

		super.onStart();
	}

	/**
	 * The back key is not gated by cameralBtnEnable. It stops the stream before finishing.
	 */
	@Override
	public void onBackPressed() {
		if (cv != null) {
			cv.stop();
		}
		finish();
	}

	/*
	 * 跳转preset point的view
	 */
	public void gotoPresetPoint(final String positionId, final String macAdd) {
		// Runs in the background without reporting back: any exception from the move is swallowed,
		// and nothing reaches the UI.
		new Thread() {
			public void run() {
				try {
					API.gotoPresetPoint(positionId, macAdd);
				} catch (Exception e) {
				}
			}
		}.start();

	}

}
