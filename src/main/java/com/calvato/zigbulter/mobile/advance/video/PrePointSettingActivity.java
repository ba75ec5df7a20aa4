/*
 * Shows a live camera view above a pull-to-refresh list of one camera's preset points, fetched
 * from the API by the camera's uuid. Network calls run on new threads and post their results to
 * handler, which updates the list and shows toasts on the main thread. A tap opens the rename
 * screen for that point, and a long press opens a delete dialog. The header add icon opens the add
 * screen. The add icon and the header back action respond only after delayHandler sets
 * cameralBtnEnable, three seconds after each onStart. onStart builds a fresh CameraView each time,
 * and onStop stops it.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.PresetPointArray;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.PrePointSettingAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.component.TextViewSpinner;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;

import java.util.ArrayList;

public class PrePointSettingActivity extends Activity implements
		AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener,
		RefreshListView.OnRefreshListener, View.OnClickListener {
	/**
	 * Last list delivered by message 1, and null until the first load succeeds. Click handlers
	 * index it with the list position minus one.
	 */
	private ArrayList<PresetPointInfo> prePointArrayList;

	private HeadView tvAdd;
	private TextView tvRoom;
	private TextViewSpinner tvSpinner;

	private TextView tvMac;
	private TextView tvCamIp;
	private TextView tvCamPort;
	private TextView tvLocalIp;
	private TextView tvLocalPort;
	private EditText tvName;
	private CameraView cv = null;
	private PrePointSettingAdapter ppsadapter;

	private IpCameralInfo info;
	private PresetPointArray prePoingArray;
	private String PREPOINTLISTTYPE = "-1";
	private String macAddress;
	private View AddView;
	private ImageView ivSetting;
	private RefreshListView lvPrePointList;
	private ImageView ivAddIcon;
	private ScrollLayout cameralPanel;
	/**
	 * Data index of the last long-pressed row. deletePrePoingItem reads this field, not its
	 * argument.
	 */
	private int selectedIndex = 0;
	private LinearLayout prePointItem;
	/**
	 * Set to false at the start of each onStart and back to true by delayHandler. Only the header
	 * back action and the add icon check it. The hardware back key does not.
	 */
	private boolean cameralBtnEnable = false;
	/**
	 * Any message sets the flag; what and obj are ignored.
	 */
	private Handler delayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;

		}
	};
	/**
	 * Created on the thread that builds the activity, so every case runs on the main thread.
	 * Message 1 carries a loaded list, 2 a delete Status (possibly null), and 3 a refresh that
	 * ended without data.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The list is stored in the field of the same name here on the main thread, so the
				// field always matches the list the adapter shows.
				ArrayList<PresetPointInfo> prePointArrayList = (ArrayList<PresetPointInfo>) msg.obj;
				PrePointSettingActivity.this.prePointArrayList = prePointArrayList;
				ppsadapter.setPrePointList(prePointArrayList);
				ppsadapter.notifyDataSetChanged();
				lvPrePointList.onRefreshComplete();
				break;
			case 2:
				Status status = (Status) msg.obj;
				// A null status means the delete call gave no answer, reported as a timeout.
				// Status 0 is success, and a refresh then reloads the list without the deleted
				// point.
				if (status != null) {
					if (status.getStatus() == 0) {
						Toast.makeText(PrePointSettingActivity.this,
								R.string.dele_pre_point_success,
								Toast.LENGTH_SHORT).show();
						onRefresh();
					} else {
						Toast.makeText(PrePointSettingActivity.this,
								R.string.dele_pre_point_fail, Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(PrePointSettingActivity.this,
							R.string.dele_pre_point_timeout,
							Toast.LENGTH_SHORT).show();
				}

				break;
			case 3:
				// Only stops the refresh indicator, so the rows already shown stay.
				lvPrePointList.onRefreshComplete();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pre_point_setting);
		lvPrePointList = (RefreshListView) findViewById(R.id.list);
		lvPrePointList.setDividerHeight(0);
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");
		tvRoom = (TextView) findViewById(R.id.tvRoom);
		tvMac = (TextView) findViewById(R.id.mac);
		tvCamIp = (TextView) findViewById(R.id.camip);
		tvCamPort = (TextView) findViewById(R.id.camport);
		tvLocalIp = (TextView) findViewById(R.id.localip);
		tvLocalPort = (TextView) findViewById(R.id.localport);
		tvName = (EditText) findViewById(R.id.name);
		tvAdd = (HeadView) findViewById(R.id.hvHead);
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);

		// Panel height follows screen width; for example, a width of 720 with a scale of 0.75
		// gives 540 pixels.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);

		ivSetting = (ImageView) findViewById(R.id.iv_pre_point_delete);

		AddView = LayoutInflater.from(this).inflate(R.layout.video_add_icon,
				null);
		ivAddIcon = (ImageView) AddView.findViewById(R.id.imgAddIcon);
		ivAddIcon.setOnClickListener(this);

		lvPrePointList.setOnItemLongClickListener(this);
		lvPrePointList.setOnItemClickListener(this);

		// The uuid is the camera address passed to every list and delete request.
		macAddress = info.getUuid();
		tvAdd.setCanBack(false);
		tvAdd.hideLeftView();
		tvAdd.setRightView(AddView);
		tvAdd.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				// cv is set by onStart, which runs before the header can be used. The camera is
				// paused before the activity finishes.
				if (cameralBtnEnable) {
					Log.e("msg", "back...");
					cv.pause();
					finish();
				}

			}
		});
		ppsadapter = new PrePointSettingAdapter(this);
		lvPrePointList.setAdapter(ppsadapter);
		lvPrePointList.setonRefreshListener(this);
		// onResume calls onRefresh as well, so the first launch starts two fetches.
		onRefresh();
	}

	/**
	 * position must be a valid index into prePointArrayList. The list is read on the new thread.
	 * The camera is stopped before the rename screen opens, and the Intent carries the camera info
	 * and both names of that point.
	 */
	public void prePointSetting(final int position) {
		new Thread() {
			@Override
			public void run() {

				if (cv != null) {
					cv.stop();
				}

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				String presentName = prePointArrayList
						.get(position).getPresetname();
				String displayName = prePointArrayList
						.get(position).getDisplayname();
				bundle.putSerializable("info", info);
				bundle.putSerializable("presentName", presentName);
				bundle.putSerializable("displayName", displayName);
				intent.putExtras(bundle);
				intent.setClass(PrePointSettingActivity.this,
						PrePointChangeNameActivity.class);
				startActivity(intent);
			}
		}.start();
	}

	@Override
	protected void onStart() {
		// Clearing the flag makes the header actions ignore taps until the delayed message
		// arrives.
		cameralBtnEnable = false;
		// Camera buttons are enabled again 3 seconds after start
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		String roomName;
		int i = 0;
		// items gets one slot per room key and is filled in key-set order. Both branches walk the
		// same keys.
		String[] items = new String[Application.Rooms.size()];
		ArrayList<String> strs = new ArrayList<String>();
		if (null != info
				&& Application.Rooms.get(info.getRoomid()) != null) {
			roomName = Application.Rooms.get(info.getRoomid())
					.getRoom_name();
			for (Integer key : Application.Rooms.keySet()) {
				items[i] = Application.Rooms.get(key)
						.getRoom_name();
				strs.add(items[i]);
				if (roomName.equals(items[i])) {
				}
				i++;
			}
		} else {
			for (Integer key : Application.Rooms.keySet()) {
				items[i] = Application.Rooms.get(key)
						.getRoom_name();
				strs.add(items[i]);
				i++;
			}
		}

		String uuid = info.getUuid();
		String name = info.getIpcamname();
		// Keeps the text after the last hyphen. For example, "cam-0042" becomes "0042". Without a
		// hyphen, lastIndexOf gives -1, so the whole string is kept.
		uuid = uuid.substring(uuid.lastIndexOf("-") + 1);
		name = name.substring(name.lastIndexOf("-") + 1);

		// A new view is made on every start. removeAllViews drops the previous one before the new
		// view is added, so the panel holds one camera view.
		cv = new CameraView(info, this);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);

		// Without a connection, the view is added but playback is not started.
		if (API.IsConnect()) {
			cv.play();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (cv != null) {
			cv.stop();
		}
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Pauses rather than stops, then finishes even while the header actions are still
		// disabled.
		if (cv != null) {
			cv.pause();
		}
		finish();
	}

	@Override
	public void onRefresh() {
		new Thread() {
			@Override
			public void run() {
				prePoingArray = API.getIpcamPresetPointList(macAddress);
				if (prePoingArray != null) {
					ArrayList<PresetPointInfo> prePointArrayList = prePoingArray.getPresetPointInfoDatas();
					if (prePointArrayList != null) {
						final Message msg = handler.obtainMessage(1);
						msg.obj = prePointArrayList;
						msg.sendToTarget();
					} else {
						handler.obtainMessage(3).sendToTarget();
					}
				} else {
					Message msg = handler.obtainMessage(3);
					msg.sendToTarget();
				}
			};
		}.start();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// List positions run one ahead of the data index, so one is subtracted. The result stays
		// in selectedIndex for the delete button.
		this.selectedIndex = position - 1;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);

		View inflate = LayoutInflater.from(this).inflate(
				R.layout.pre_poing_dele_dialog, null);
		TextView tvPointName = (TextView) inflate.findViewById(R.id.tvPointName);
		if (prePointArrayList!=null) {
			// The dialog shows the first five characters plus the number after them, plus one. For
			// example, "abcde4" shows as "abcde5". A shorter name or a non-numeric tail throws
			// here, because nothing catches it.
			String presetName=prePointArrayList.get(selectedIndex).getPresetname();
			String leftString=presetName.substring(0, 5);
			int rightNum=Integer.parseInt(presetName.substring(5, presetName.length()))+1;
			String currentPresetName=leftString+rightNum;
			tvPointName.setText(currentPresetName);
		}else{
			tvPointName.setText("");
		}
		// The window exists only after show(), so the custom layout is set on it afterwards.
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		inflate.findViewById(R.id.tv_delete).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Reads selectedIndex when the button is pressed, not when the dialog
						// opened.
						int position = selectedIndex;
						deletePrePoingItem(position);
						dialog.dismiss();
					}
				});

		return true;
	}

	/**
	 * Deletes the entry at selectedIndex on a worker thread. A null or empty name returns without a
	 * request or a message. Otherwise the result goes to the handler as message 2.
	 */
	public void deletePrePoingItem(int position) {
		// The name is read on the calling thread before the worker starts, so a later refresh does
		// not change which point is deleted.
		final String presentName = prePointArrayList
				.get(selectedIndex).getPresetname();
		new Thread() {
			public void run() {
				if (presentName == null || presentName.equals("")) {
					return;
				}
				Status status = API.delPresetPointInfo(presentName, macAddress);
				Message msg = handler.obtainMessage(2);
				msg.obj = status;
				msg.sendToTarget();
			}
		}.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Converts the list position to the data index that prePointSetting expects.
		prePointSetting(position - 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads each time the screen returns, for example after the add or rename screens close.
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		if (cameralBtnEnable) {
			if (v.getId() == R.id.imgAddIcon) {
				if (cv != null) {
					cv.stop();
				}
				// Ends any refresh in progress before the add screen opens, and the camera is
				// stopped first.
				lvPrePointList.onRefreshComplete();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", info);
				intent.putExtras(bundle);
				intent.setClass(PrePointSettingActivity.this,
						AddPrePointActivity.class);
				startActivity(intent);
			}
		}

	}

}
