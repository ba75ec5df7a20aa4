/*
 * Shows a live camera view above a pull-to-refresh list of preset point bindings for one camera.
 * Each binding has a preset name, an ieee and an ep. onRefresh fetches the bindings on a worker
 * thread and posts message 1 for a non-empty list, 4 for an empty one and 2 when nothing came
 * back. A long press opens a delete dialog whose result returns as message 3 and triggers a
 * reload. The header add icon opens the bind setup screen, but only after delayHandler re-enables
 * buttons three seconds after onStart. The list reloads in every onStart.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.PresetPointBind;
import com.calvato.zigbulter.common.func.model.PresetPointBindArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AlarmSettAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;

import java.util.ArrayList;

public class PresetPointBindListActivity extends Activity implements
		AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener,
		AdapterView.OnItemLongClickListener,View.OnClickListener {
	private CameraView cv = null;
	private IpCameralInfo info;
	/**
	 * Written by the worker thread on each refresh.
	 */
	private PresetPointBindArray presnetPointBindArray;
	private ArrayList<PresetPointBind> presentPointBind;
	private String GETALLPRESENTPOINT = "-1";
	private RefreshListView lvPrePointList;
	/**
	 * The list the adapter shows, replaced by messages 1 and 4. The long-press dialog and deletes
	 * index it with selectedIndex.
	 */
	private ArrayList<PresetPointBind> prePointArrayList;
	private ArrayList<ZoneRecArrayItem> zoneList;
	private AlarmSettAdapter alarmSetAdapter;
	private String macAddress;
	private View AddView;
	private ImageView ivAddIcon;
	private ScrollLayout cameralPanel;
	/**
	 * Data index of the last long-pressed row. The delete thread reads it when it runs.
	 */
	int selectedIndex = 0;
	private ArrayList<String> zoneNames = new ArrayList<String>();
	private boolean cameralBtnEnable = false;
	private Handler delayHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
			
		}
	};
	/**
	 * Runs on the thread that built the activity, so every case updates views on the main thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				prePointArrayList = (ArrayList<PresetPointBind>) msg.obj;
				// onRefresh sends message 1 only with a non-empty list, so this guard passes for
				// the messages it sends.
				if (prePointArrayList != null) {
					alarmSetAdapter.setPrePointBindList(prePointArrayList);
					alarmSetAdapter.notifyDataSetChanged();
					lvPrePointList.onRefreshComplete();

				}
				break;
			case 2:
				// Sent when the fetch returned no array at all.
				lvPrePointList.onRefreshComplete();
				Toast.makeText(PresetPointBindListActivity.this,
						R.string.get_pre_point_bind_list_timeout,
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Status status = (Status) msg.obj;
				// A null status is shown as a timeout. Status 0 shows success and reloads the
				// list.
				if (status != null) {
					if (status.getStatus() == 0) {
						Toast.makeText(
								PresetPointBindListActivity.this,
								PresetPointBindListActivity.this
										.getResources().getText(
												R.string.delete_success),
								Toast.LENGTH_SHORT).show();
						onRefresh();
					} else {
						Toast.makeText(
								PresetPointBindListActivity.this,
								PresetPointBindListActivity.this
										.getResources().getText(
												R.string.delete_failed),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							PresetPointBindListActivity.this,
							PresetPointBindListActivity.this
									.getResources().getText(
											R.string.dele_pre_point_bind_timeout),
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 4:
				// Giving the adapter the empty list clears the old rows. The case falls through
				// into default, which only breaks.
				prePointArrayList = (ArrayList<PresetPointBind>) msg.obj;
				Toast.makeText(PresetPointBindListActivity.this,
						R.string.no_pre_point_bind_list, Toast.LENGTH_SHORT)
						.show();
				alarmSetAdapter.setPrePointBindList(prePointArrayList);
				alarmSetAdapter.notifyDataSetChanged();
				lvPrePointList.onRefreshComplete();
			default:
				break;
			}
		}
	};

	private HeadView tvAdd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_conn);

		tvAdd = (HeadView) findViewById(R.id.hvHead);

		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// Same height rule as the other camera screens: screen width times the video scale.
		cameralPanel.getLayoutParams().height = (int) (Application.width*Application.video_scale);

		lvPrePointList = (RefreshListView) findViewById(R.id.list);
		lvPrePointList.setDividerHeight(0);
		info = (IpCameralInfo) getIntent().getSerializableExtra("info");
		macAddress = info.getUuid();

		alarmSetAdapter = new AlarmSettAdapter(this);
		lvPrePointList.setAdapter(alarmSetAdapter);
		lvPrePointList.setonRefreshListener(this);
		// Only the long-click listener is set on this list.
		lvPrePointList.setOnItemLongClickListener(this);

		AddView = LayoutInflater.from(this).inflate(R.layout.video_add_icon,
				null);
		ivAddIcon = (ImageView) AddView.findViewById(R.id.imgAddIcon);

		ivAddIcon.setOnClickListener(this);
		tvAdd.hideLeftView();
		tvAdd.setRightView(AddView);
		tvAdd.setCanBack(false);
		tvAdd.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				// cv exists once onStart has run. It is paused before the activity finishes.
				if (cameralBtnEnable) {
					Log.e("msg", "back...");
					cv.pause();
					finish();
				}

			}
		});
	}

	@Override
	protected void onStart() {
		cameralBtnEnable = false;
		// Camera buttons are enabled again 3 seconds after start
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		int i = 0;
		String[] items = new String[Application.Rooms.size()];
		ArrayList<String> strs = new ArrayList<String>();
		if (null != info
				&& Application.Rooms.get(info.getRoomid()) != null) {
			String roomName = Application.Rooms.get(
					info.getRoomid()).getRoom_name();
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

		// A new view is built on each start. removeAllViews keeps a single view in the panel.
		cv = new CameraView(info, this);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		cameralPanel.removeAllViews();
		cameralPanel.addView(cv.getView(), params);

		if (API.IsConnect()) {
			cv.play();
		}
		// Reloading here means every return to this screen refetches. onResume does not refresh.
		onRefresh();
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
				presnetPointBindArray = API.getIpcamBindPresetPointList(
						GETALLPRESENTPOINT, macAddress);
				if (presnetPointBindArray != null) {
					// Empty and non-empty lists use different codes, so only the empty case shows
					// the no-bindings toast.
					if (presnetPointBindArray.getPresetPointBindDatas().size() > 0) {
						Message msg = handler.obtainMessage();
						msg.obj = presnetPointBindArray
								.getPresetPointBindDatas();
						msg.what = 1;
						handler.sendMessage(msg);
					} else {
						Message msg = handler.obtainMessage(4);
						msg.obj = presnetPointBindArray
								.getPresetPointBindDatas();
						msg.sendToTarget();

					}
				} else {
					Message msg = handler.obtainMessage(2);
					msg.sendToTarget();
				}
			}
		}.start();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		// List positions run one ahead of the data index. The shifted value stays in selectedIndex for the
		// delete button.
		this.selectedIndex = position - 1;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);

		View inflate = LayoutInflater.from(this).inflate(
				R.layout.pre_point_bind_delete, null);
		TextView tvPointName = (TextView) inflate
				.findViewById(R.id.tvPointName);
		// The title is "point" plus the number after the first five characters, plus one. For
		// example, "abcde2" becomes "point3". Any failure, such as a short name, a non-numeric
		// tail or a bad index, is caught and leaves the text as inflated.
		if (prePointArrayList != null) {

			try {
				String subStr = prePointArrayList.get(selectedIndex).getPresetname();
				int subInt=Integer.parseInt(subStr.substring(5, subStr.length()))+1;
				tvPointName.setText("point"+subInt);
			} catch (Exception e) {
			}

		} else {
			tvPointName.setText("");
		}
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		inflate.findViewById(R.id.tv_delete).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int position = selectedIndex;
						deletePrePoingItem(position);
						dialog.dismiss();
					}
				});

		return true;
	}

	/**
	 * Reads the binding at selectedIndex on a worker thread. The name, camera address, ieee and ep
	 * together identify what is removed.
	 */
	public void deletePrePoingItem(int position) {
		new Thread() {
			public void run() {
				// The name is read on the worker thread, so it comes from whatever list and
				// selectedIndex hold when the thread runs.
				String presentName = prePointArrayList
						.get(selectedIndex).getPresetname();
				if (presentName == null || presentName.equals("")) {
					return;
				}
				Log.e("msg", "================poss = " + selectedIndex);
				// Name, camera address, ieee and ep are all taken from the same entry.
				Status status = API.delIpcamBindPresetPoint(presentName,
						macAddress, prePointArrayList.get(selectedIndex).getIeee(),
						prePointArrayList.get(selectedIndex).getEp());
				Message msg = handler.obtainMessage(3);
				msg.obj = status;
				msg.sendToTarget();
			}
		}.start();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		// Every id reaches the same break, so the code after the switch runs for any view routed
		// here while the flag is set.
		if (cameralBtnEnable) {
			switch (v.getId()) {
			case R.id.imgAddIcon:
			default:
				break;
			}
			// The camera is stopped before the bind setup screen opens, and the Intent carries
			// only the camera info.
			if(cv!=null){
				cv.stop();
			}
			
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", info);
			intent.putExtras(bundle);
			intent.setClass(this, PresetPointBindSetActivity.class);
			startActivity(intent);
		}
		
	}
}
