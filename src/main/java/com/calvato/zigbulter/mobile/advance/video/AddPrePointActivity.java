/*
 * Shows a live camera stream and lets the user save the camera's current position as a named
 * preset through API.addPresetPointInfo. The camera comes from the "info" intent extra. onStart
 * builds a CameraView for it in cameralPanel, and onStop stops it. The header's back action is
 * ignored until delayHandler enables it again, three seconds after each onStart. Saving runs on a
 * worker thread and reports through handler, which also shows the empty-name and repeated-name
 * messages.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public class AddPrePointActivity extends Activity {
	private HeadView headViewSave;
	private ScrollLayout cameralPanel;
	private CameraView cv = null;
	private EditText tvName;
	private IpCameralInfo info;
	private String newPrePointName;
	/**
	 * Name of the last preset saved successfully. MyHandler sets it on status 0, and the save
	 * action compares against it to refuse saving the same name twice in a row.
	 */
	private String isExistDefaultName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_preview_point);
		init();
	}

	private void init() {
		headViewSave = (HeadView) findViewById(R.id.hvHead);
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		tvName = (EditText) findViewById(R.id.pre_point_name);
		// The header's own back handling is off, so back goes through the listener below and its
		// cameralBtnEnable check.
		headViewSave.setCanBack(false);
		headViewSave.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
				if (cameralBtnEnable) {
					cv.stop();
					finish();
				}
			}
		});
		headViewSave.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				final String prePointName;
				newPrePointName = tvName.getText().toString();
				final String uuid = info.getUuid();

				// Takes the text after the last '-' of the uuid, so "a-b-c" gives "c"; with no
				// '-', lastIndexOf returns -1 and the whole uuid is used.
				final String macValue = uuid.substring(uuid.lastIndexOf("-") + 1);
				prePointName = tvName.getText().toString();

				if (TextUtils.isEmpty(prePointName)) {
					Message msg = handler.obtainMessage(2);
					msg.sendToTarget();
				} else if (newPrePointName.equals(isExistDefaultName)) {
					Message msg = handler.obtainMessage(3);
					msg.sendToTarget();
				} else {
					new Thread() {
						public void run() {
							try {

								// The name is URL-encoded as UTF-8 before the API call. If
								// encoding or the call throws, the trace is printed and no message
								// is sent, so no toast appears.
								String prePointNameEncode = URLEncoder.encode(prePointName, "utf-8");

								Status status = API.addPresetPointInfo(prePointNameEncode, macValue);

								Message msg = null;
								msg = handler.obtainMessage(1);
								msg.obj = status;
								msg.sendToTarget();
							} catch (Exception e) {
								e.printStackTrace();
							}
						};
					}.start();
				}
			}
		});
	}

	/**
	 * Starts as false, so back is ignored until the first delayed message arrives.
	 */
	private boolean cameralBtnEnable = false;
	private Handler delayHandler = new MyDelayHandler(this);

	private static final class MyDelayHandler extends Handler {
		private final WeakReference<AddPrePointActivity> mActivity;

		public MyDelayHandler(AddPrePointActivity activity) {
			mActivity = new WeakReference<AddPrePointActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity == null)
				return;
			final AddPrePointActivity activity = mActivity.get();
			if (activity == null)
				return;

			activity.cameralBtnEnable = true;
		}
	};
	Handler handler = new MyHandler(this);

	/**
	 * Static with a weak reference, for the same reason as MyDelayHandler. what 1 is a save
	 * result: a null Status means timeout, and -6 has its own message. what 2 is an empty name and
	 * 3 a repeated name.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<AddPrePointActivity> mActivity;

		public MyHandler(AddPrePointActivity activity) {
			mActivity = new WeakReference<AddPrePointActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity == null)
				return;
			final AddPrePointActivity activity = mActivity.get();
			if (activity == null)
				return;
			switch (msg.what) {
			case 1:
				Status status = (Status) msg.obj;
				if (status != null) {
					if (status.getStatus() == 0) {
						Utils.showToastContent(activity, R.string.pre_poing_success);
						activity.isExistDefaultName = activity.newPrePointName;
					} else if (status.getStatus() == -6) {
						Utils.showToastContent(activity, R.string.pre_poing_outof_bound);
					} else {
						Utils.showToastContent(activity, R.string.pre_poing_fail);
					}
				} else {
					Utils.showToastContent(activity, R.string.add_default_prepoint_timeout);
				}
				break;
			case 2:
				Utils.showToastContent(activity, R.string.pre_point_name_not_null);
				break;
			case 3:
				Utils.showToastContent(activity, R.string.default_point_is_exist);
				break;
			}
		}
	};

	/**
	 * Each start turns back off for 3000 ms and rebuilds the stream view; any exception is
	 * printed, and super.onStart still runs.
	 */
	@Override
	protected void onStart() {

		try {
			cameralBtnEnable = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 3000);
			// items is sized to Rooms.size() and filled in key order, so index i stays in bounds;
			// both branches fill it the same way.
			String[] items = new String[Application.Rooms.size()];
			ArrayList<String> strs = new ArrayList<String>();
			if (info != null && Application.Rooms.get(info.getRoomid()) != null) {
				Iterator<Integer> keys = Application.Rooms.keySet().iterator();
				int i = 0;
				while (keys.hasNext()) {
					items[i] = Application.Rooms.get(keys.next()).getRoom_name();
					strs.add(items[i]);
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
			String macValue;
			String name = info.getIpcamname();
			macValue = name.substring(name.lastIndexOf("-") + 1);
			if (info != null) {
				cv = new CameraView(info, this);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				// Old views are removed, so a restart after onStop shows one stream, not two.
				cameralPanel.removeAllViews();
				cameralPanel.addView(cv.getView(), params);
				// Playback starts only when API.IsConnect() is true; otherwise the view is added
				// but stays idle.
				if (API.IsConnect())
					cv.play();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		// The stream is created and played again in onStart.
		if (cv != null)
			cv.stop();
		super.onStop();
	}

}
