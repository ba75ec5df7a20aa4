/*
 * Runs the room screen of the mobile client: a camera strip at the top, a mode list and a device
 * list at the bottom, and delay-timer controls. onActivityCreated looks up widgets in the host
 * activity and restores the chosen bottom tab from shared preferences. update starts three
 * background tasks for a room, and initData1, initData2 and initData3 build the camera pages, mode
 * list and device list from camerals, modeArray and epArray. Camera play and pause go through the
 * static checks cameraCanBePlay and cameraCanBeStop, which read the static topPanel, scrollLayout,
 * camerals and modeSelect shared by all instances. Work on worker threads and listener callbacks
 * reports back by posting numbered messages to handlers that run on the main thread, and onDestroy
 * removes the listeners that onCreateView and onActivityCreated register.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.listener.RecordReqListener;
import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.DelayActionData;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDelayListener;
import com.calvato.zigbulter.common.message.OnModeApplyListener;
import com.calvato.zigbulter.mobile.adapter.EpViewAdapter;
import com.calvato.zigbulter.mobile.adapter.ModeAdapter;
import com.calvato.zigbulter.mobile.adapter.ModeListHolder;
import com.calvato.zigbulter.mobile.advance.IRControlActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.component.Panel;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.component.TabHeaderItemView;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.dialog.HourMinuteDialog;
import com.calvato.zigbulter.mobile.slidingmenu.CameralSwapable;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.slidingmenu.SlidingMenu;
import com.calvato.zigbulter.mobile.task.CameralListTask;
import com.calvato.zigbulter.mobile.task.DeviceListTask;
import com.calvato.zigbulter.mobile.task.ModeListTask;
import com.calvato.zigbulter.mobile.task.RoomListTask;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.MessageDialog;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.videolan.libvlc.EventHandler;

public class DevicesFragment extends Fragment implements View.OnClickListener,
		TabHeaderItemView.TabHeaderItemOnclickListener, View.OnTouchListener, RequestFailedListener,
		AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener, RecordReqListener,
		CameralSwapable, OnModeApplyListener, Panel.OnPanelListener,
		OnDelayListener {

	public LinearLayout canvas = null;// 左右侧栏
	public LinearLayout canvas_cam = null;// 切换场景时遮盖摄像头的界面的层
	/**
	 * Overlay toggled by showOrHideDelayPanel; onStart shows it for 3.5 seconds when the mode tab
	 * is selected.
	 */
	public LinearLayout canvas_delay = null;
	private SlidingMenu mSlidingMenu;
	private Activity ctx = null;
	private ImageView imgRoom;
	private AutoScrollTextView tvName;
	private TextView tvTip;
	private TextView tvTimeTip;
	private TabHeaderItemView imgTimer;
	private TabHeaderItemView imgMode;
	private TabHeaderItemView imgDeviceList;
	private LinearLayout lyModePannel;
	private RefreshListView lvDeviceList;
	private RefreshListView lvModeList;
	private TabHeaderItemView imgAdvance;
	private EpViewAdapter epviewadapter = null;
	/**
	 * Room being shown. It is reloaded from the room_select preference before each background
	 * refresh and compared with incoming mode-apply events.
	 */
	private int roomId;
	private Button btnTopPanelHandle;
	
	/**
	 * Index into modeArray of the last tapped mode; delayType uses it to name the mode when a
	 * zbDoMode request is recorded for delay.
	 */
	private int modeIndex = 0;
	/**
	 * True when at least one delay action exists; it decides whether the timer tab opens the delay
	 * list or toggles request recording.
	 */
	private boolean isDelay = false;

	/**
	 * Only this constructor sets mSlidingMenu, which showLeft, showRight, showCenter, onTouch and
	 * waitHandler call into; ctx is replaced by getActivity() in onActivityCreated.
	 */
	public DevicesFragment(SlidingMenu mSlidingMenu, Activity ctx) {
		this.ctx = ctx;
		this.mSlidingMenu = mSlidingMenu;
	}

	public DevicesFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent. The widgets the fragment uses are found later through
		// getActivity().findViewById, not through this view.
		View mView = inflater.inflate(R.layout.device, null);
		HttpImpl impl = (HttpImpl) API.GetAPIImplement();
		// Registers for HTTP failure callbacks, VLC player events and mode-apply broadcasts;
		// onDestroy undoes each one.
		HttpImpl.AddRequestFailedListener(this);
		org.videolan.libvlc.EventHandler em = EventHandler.getInstance();
		em.addHandler(cameralViewInitPicHandler);
		MessageReceiver.addOnModeApplyListener(this);
		return mView;
	}

	@Override
	public void onDestroy() {
		HttpImpl impl = (HttpImpl) API.GetAPIImplement();
		HttpImpl.RemoveRequestFailedListener(this);
		org.videolan.libvlc.EventHandler em = EventHandler.getInstance();
		em.removeHandler(cameralViewInitPicHandler);
		MessageReceiver.removeOnModeApplyListener(this);
		MessageReceiver.removeOnDelayListener(this);
		// Clears the global record listener only if it still points at this fragment, so a
		// listener set by another owner is left in place.
		if (HttpReq.getRecordListener() == this) HttpReq.setRecordListener(null);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		System.gc();
		super.onStart();
		// 等待画面先加载完毕再启动摄像头
		new Thread() {
			@Override
			public void run() {
				try {
					// Message 1 shows the center view at once; message 2 starts the main camera
					// 500 ms later, so the screen has time to settle before playback. Both run on
					// the main thread through waitHandler.
					waitHandler.sendEmptyMessage(1);
					Thread.sleep(500);
					waitHandler.sendEmptyMessage(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

		// Coming back from the IR screen forces the device-list tab. This repeats the device-list
		// branch of tabHeaderItemOnclick, including pausing the main camera and saving the tab
		// choice. initData3 clears the iractivity flag afterwards.
		if (SharedPreferencesUtils.getApplicationBooleanValue(getActivity(),
				"iractivity", false)) {
			lyModePannel.setVisibility(View.GONE);
			lvDeviceList.setVisibility(View.VISIBLE);

			// 底部选项设置选中时的背景
			Utils.setSelectedBackground(imgDeviceList);
			SharedPreferencesUtils.setApplicationBooleanValue(ctx,
					"mode_select", false);
			SharedPreferencesUtils.setApplicationBooleanValue(ctx,
					"devicelist_select", true);
			pauseCameral(true);
			modeSelect = false;
			deviceListSelect = true;
		}

		// The delay panel is hidden first. In mode view it is shown again, and delayHandler hides
		// it after 3500 ms.
		showOrHideDelayPanel(false);
		if (modeSelect) {
			showOrHideDelayPanel(true);
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 3500);
		}
		
		// Redraws the device rows so states changed while the fragment was stopped are shown.
		if(epviewadapter!=null){
			epviewadapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 更新默认房间(之前所选房间)的设备功能模块
	 */
	public void updateDefault() {
		// The delay count is fetched on a separate thread and returned as programHandle message 7.
		// The room comes from preferences; -1 means no room, and update then clears the saved mode
		// selection.
		new Thread() {
			@Override
			public void run() {
				refreshDelayData();
			}
		}.start();
		roomId = SharedPreferencesUtils.getApplicationIntValue(ctx,
				"room_select", -1);
		String roomName = SharedPreferencesUtils.getApplicationStringValue(ctx,
				"room_name", "");

		update(roomId, roomName);
	}

	/**
	 * Sets the room title only while it is still empty, so a name already set by update is kept.
	 */
	public void updateDefaultRoomName(String name) {
		if (tvName.getText().toString().equals(""))
			tvName.SetText(name);
	}

	/**
	 * Destroys each camera view; does nothing when camerals is null.
	 */
	public void destory() {
		if (camerals != null) {
			for (CameraView cv : camerals) {
				cv.destory();
			}
		} else
			return;
	}

	/**
	 * Reloads the current room's endpoints, passing res straight to API.GetEPByRoomIndex. A null
	 * result or error code -1 keeps the old epArray and adapter, but the pull-to-refresh spinner
	 * is ended in every case.
	 */
	public void refreshRoomDevice(final boolean res) {
		new AsyncTask<Object, Object, Object>() {
			EndPointDataArray array;

			@Override
			protected Void doInBackground(Object... params) {
				roomId = SharedPreferencesUtils.getApplicationIntValue(ctx,
						"room_select", roomId);
				array = API.GetEPByRoomIndex(roomId, res);
				if (array != null && array.getErrorCode() != -1) {
					epArray = array;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (array != null && array.getErrorCode() != -1) {
					ArrayList<EndPointData> data = array.getEndPointDatas();
					// The previous adapter is destroyed before it is replaced.
					if (epviewadapter != null) epviewadapter.destory();
					epviewadapter = new EpViewAdapter(
							ZigBulterForMobileActivity.context, data);
					lvDeviceList.setAdapter(epviewadapter);

				}
				lvDeviceList.onRefreshComplete();
			}

		}.execute("");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// ctx is reset to the hosting activity, replacing whatever the constructor passed.
		ctx = getActivity();
		wd = new WaitingDialog(ctx);
		wd.setCanceledOnTouchOutside(false);

		// The widgets live in the activity's layout, so they are looked up through getActivity()
		// rather than through the fragment's own view.
		imgRoom = (ImageView) getActivity().findViewById(R.id.imgRoom);
		btnTopPanelHandle = (Button)getActivity().findViewById(R.id.panelHandle);
		imgAdvance = (TabHeaderItemView) getActivity().findViewById(
				R.id.imgAdvance);
		tvName = (AutoScrollTextView) getActivity().findViewById(R.id.tvName);
		tvTip = (TextView) getActivity().findViewById(R.id.tvTip);
		tvTip.setVisibility(View.INVISIBLE);
		tvTimeTip = (TextView) getActivity().findViewById(R.id.tvTimeTip);
		imgTimer = (TabHeaderItemView) getActivity().findViewById(R.id.imgTime);
		imgMode = (TabHeaderItemView) getActivity().findViewById(R.id.imgMode);
		imgDeviceList = (TabHeaderItemView) getActivity().findViewById(
				R.id.imgDeviceList);
		lyModePannel = (LinearLayout) getActivity().findViewById(
				R.id.modePannel);
		lvDeviceList = (RefreshListView) getActivity().findViewById(
				R.id.deviceList);
		lvDeviceList
				.setonRefreshListener(new RefreshListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Pull-to-refresh on the device list reloads the endpoints with res false.
						refreshRoomDevice(false);
					}

				});

		imgTimer.setTabHeaderItemOnclickListener(this);
		imgMode.setTabHeaderItemOnclickListener(this);
		imgDeviceList.setTabHeaderItemOnclickListener(this);
		imgRoom.setOnClickListener(this);
		imgAdvance.setOnTouchListener(this);
		canvas = (LinearLayout) getActivity().findViewById(R.id.canvas);
		canvas_cam = (LinearLayout) getActivity()
				.findViewById(R.id.canvas_cam);
		// Consumes every touch, so the camera area can't be used while this cover is shown during
		// a camera switch.
		canvas_cam.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		canvas_delay = (LinearLayout) getActivity()
				.findViewById(R.id.canvasDelay);
		// Touches on the side canvas go to onTouch, which opens a side menu.
		canvas.setOnTouchListener(this);

		scrollLayout = (ScrollLayout) getActivity().findViewById(
				R.id.scrollLayout);
		// The strip height is the screen width times Application.video_scale; for example, a width
		// of 1080 and a scale of 0.625 give 675 px. The cover below gets the same height.
		scrollLayout.getLayoutParams().height = (int) (ZigBulterForMobileActivity.width * Application.video_scale);
		Log.e("video scale",
				ZigBulterForMobileActivity.width + ":"
						+ ZigBulterForMobileActivity.width * 10 / 16);
		canvas_cam.getLayoutParams().height = (int) (ZigBulterForMobileActivity.width * Application.video_scale);
		scrollLayout.setCameralSwapable(this);
		// camera_open defaults to true. It sets the panel's starting state and is rewritten by
		// onPanelOpened and onPanelClosed; the handle button is hidden while the panel is open.
		boolean isCameraOpen = SharedPreferencesUtils.getApplicationBooleanValue(ctx, "camera_open", true);
		topPanel = (Panel)getActivity().findViewById(R.id.topPanel);
		if(isCameraOpen){
			topPanel.setOpen(true, false);
			btnTopPanelHandle.setVisibility(View.GONE);
		}else{
			topPanel.setOpen(false, false);
		}
		//添加Panel打开，关闭监听事件
		topPanel.setOnPanelListener(this);

		Utils.setScrollViewPointer(ZigBulterForMobileActivity.context,
				(AbsListView) getActivity().findViewById(android.R.id.list));

		// mode_select defaults to true and devicelist_select to false, so a first run starts on
		// the mode tab. Calling the tab item's onClick replays its click handler to apply the
		// saved choice.
		modeSelect = SharedPreferencesUtils.getApplicationBooleanValue(ctx,
				"mode_select", true);
		deviceListSelect = SharedPreferencesUtils.getApplicationBooleanValue(
				ctx, "devicelist_select", false);

		// 判断底部选项是否被选中，来启动选中项的事件
		if (modeSelect) {
			View v = new View(getActivity());
			v.setId(R.id.imgMode);
			imgMode.onClick(imgMode);
		}
		if (deviceListSelect) {
			View v = new View(getActivity());
			v.setId(R.id.imgDeviceList);
			imgDeviceList.onClick(imgDeviceList);
		}
		tvName.SetText(SharedPreferencesUtils.getApplicationStringValue(ctx,
				"room_name", ""));
		tvName.setClickable(false);

		// android.R.id.list is the same view passed to Utils.setScrollViewPointer above; its
		// height is set to half the screen.
		lvModeList = (RefreshListView) getActivity().findViewById(
				android.R.id.list);
		lvModeList.getLayoutParams().height = (int) (ZigBulterForMobileActivity.height * 0.5);
		lvModeList.setonRefreshListener(this);

		// Makes this fragment the global record listener, so recorded requests reach onRecord.
		HttpReq.setRecordListener(this);
		
		MessageReceiver.addOnDelayListener(this);
	}
	
	/**
	 * 显示或者隐藏delayPanel
	 * @param flag true:显示， false:隐藏
	 */
	public  void showOrHideDelayPanel(boolean flag){
		canvas_delay.setVisibility(flag?View.VISIBLE:View.GONE);
	}

	/**
	 * Static so that the static cameraCanBePlay can read it; the camera plays only while the mode
	 * tab is selected. Both flags are boxed, so reading them before onActivityCreated assigns them
	 * would throw on unboxing.
	 */
	private static Boolean modeSelect;// 判断模式是否选中

	private Boolean deviceListSelect;// 判断设备列表是否选中

	/**
	 * 更新延时数据
	 */
	private void refreshDelayData() {
		// Runs on a worker thread. Message 7 is sent even when the fetch returns nothing, with obj
		// left null so the handler hides the count. An exception skips the message entirely.
		try {
			DelayActionDataArray delayActionDataArray = null;
			delayActionDataArray = API.getDelayActionDataArray();
			Message msg = programHandle.obtainMessage();
			msg.what = 7;
			if (delayActionDataArray != null
					&& delayActionDataArray.getDelayActionDatas() != null) {
				msg.obj = delayActionDataArray.getDelayActionDatas();
			}
			msg.sendToTarget();
		} catch (Exception e) {
		}
	}

	public void showLeft() {
		mSlidingMenu.showLeftView();
	}

	public void showRight() {
		mSlidingMenu.showRightView();
	}

	public void showCenter() {
		mSlidingMenu.showCenterView();
	}

	public void update(int roomID, String roomName) {

		// A roomID of -1 clears the stored mode selection for the current house.
		if(roomID == -1)
		{
			SharedPreferencesUtils.clear(VLCApplication.getAppContext(), Application.HouseIEEE + "_ModeSelect");
		}

		// New tasks start whenever any one of the three tasks is missing or finished. The current
		// camera is first paused on a worker thread, and any exception there is ignored.
		if (deviceListTask == null
				|| deviceListTask.getStatus()
						.equals(AsyncTask.Status.FINISHED)
				|| cameralListTask == null
				|| cameralListTask.getStatus().equals(
						AsyncTask.Status.FINISHED)
				|| modeListTask == null
				|| modeListTask.getStatus().equals(
						AsyncTask.Status.FINISHED)) {
			new Thread() {

				@Override
				public void run() {
					try {
						if (cameraCanBeStop()) {
							camerals[scrollLayout.getCurScreen()].pause();
						}
					} catch (Exception e) {
					}
				}

			}.start();

			// Each task gets this fragment and the room id. The room is saved so that
			// updateDefault and the refresh paths load it again.
			deviceListTask = new DeviceListTask(this, ctx, roomID);
			deviceListTask.execute();
			cameralListTask = new CameralListTask(this, ctx, roomID);
			cameralListTask.execute();
			modeListTask = new ModeListTask(this, ctx, roomID);
			modeListTask.execute();
			if (tvName != null)
				tvName.SetText(roomName);
			SharedPreferencesUtils.setApplicationIntValue(ctx, "room_select",
					roomID);
			SharedPreferencesUtils.setApplicationStringValue(ctx,
					"room_name", roomName);
		}
	}

	DeviceListTask deviceListTask = null;
	CameralListTask cameralListTask = null;
	ModeListTask modeListTask = null;
	RoomListTask roomListTask = null;

	/**
	 * Shared by all instances and indexed by scrollLayout's current screen.
	 */
	public static CameraView[] camerals;

	public static ScrollLayout scrollLayout;

	/**
	 * onRefresh replaces it only with a non-empty result; onItemClick, delayType and onModeApply
	 * read it.
	 */
	public ModeArray modeArray = null;

	public EndPointDataArray epArray = null;

	MessageDialog netStatusDialog = null;

	/**
	 * Blinks the timer icon while request recording is on. Message 0 swaps between two drawables
	 * and reposts itself every 500 ms as long as HttpReq.isStartRecord holds; once recording is
	 * off, the timer background is reset and the loop stops. Message 1 resets the background
	 * directly.
	 */
	private Handler recordHandler = new Handler() {
		// Chooses which of the two timer drawables comes next; it flips after each blink.
		private boolean flag = false;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (flag) {
					imgTimer.setImageResource(R.drawable.timer_down);
				} else {
					imgTimer.setImageResource(R.drawable.timer_down1);
				}

				if (HttpReq.isStartRecord) {
					this.sendMessageDelayed(obtainMessage(), 500);
				} else {
					if (!HttpReq.isStartRecord) {
						Utils.setUnselectedBackground(imgTimer);
						break;
					} else {
						if (flag)
							imgTimer.setImageResource(R.drawable.timer_down1);
					}
				}
				flag = !flag;
				break;
			case 1:
				Utils.setUnselectedBackground(imgTimer);
				break;
			}
		};
	};

	/**
	 * Main-thread sink for results. 1 shows the mode-applied dialog, 3 asks for a delay time for a
	 * recorded URL, 4 reports the delay result, 5 and 6 update the selected mode, and 7 and 8
	 * update the delay count.
	 */
	private Handler programHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					if (netStatusDialog != null) {
						netStatusDialog.isShowing();
					}
				} catch (Exception e) {
				}
				break;
			case 1:
				MessageDialog dialog = new MessageDialog(ctx);
				dialog.setMessage(R.string.mode_apply_success);
				dialog.show();
				break;
			case 2:
				Intent intent = new Intent(ctx, IRControlActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				ctx.startActivity(intent);
			case 3:
				// A missing or empty URL ends handling without opening the time dialog.
				if (msg.obj == null || msg.obj.toString().equals("")) {
					return;
				}
				final String url = msg.obj.toString();
				imgTimer.setImageResource(R.drawable.timer_down1);
				HourMinuteDialog s = new HourMinuteDialog(ctx);
				s.setOKButtonListener(new HourMinuteDialog.OnOkListener() {

					@Override
					public void onOk(final int time) {
						// Shows the waiting dialog, then sends the delay request off the main
						// thread; the outcome comes back as message 4.
						wd.show();
						new Thread() {
							@Override
							public void run() {
								com.calvato.zigbulter.common.func.model.Status ss = null;
								try {
									// Ampersands in the recorded URL are replaced with @ before
									// sending, so a=1&b=2 is sent as a=1@b=2.
									ss = API.SetDelayAction(url.replace("&", "@"), time, delayType(url, 0));
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								Message msg = programHandle.obtainMessage();
								msg.what = 4;
								if (ss != null) {
									msg.arg1 = ss.getStatus();
								} else {
									// -100 marks a call that gave no status, from either a null
									// reply or an encoding failure; case 4 reports it as a
									// timeout.
									msg.arg1 = -100;
								}
								msg.sendToTarget();
							}
						}.start();
					}

				});
				break;
			case 4:// setDelay
				imgTimer.setImageResource(R.drawable.timer);
				int ss = msg.arg1;
				// 0 is success, -100 is a timeout and any other value is a failure; the waiting
				// dialog is hidden in all three cases.
				if (ss == 0) {
					Utils.showToastContent(ctx, R.string.delay_control_delay_success);
				} else if (ss == -100) {
					Utils.showToastContent(ctx, R.string.delay_control_delay_timeout);
				} else {
					Utils.showToastContent(ctx, R.string.delay_control_delay_fail);
				}
				wd.hide();
				break;
			case 5: {
				int selectIndex = msg.arg1;
				modeAdapter.setSelectedIndex(selectIndex);
			}
				break;
			case 6: {
				// arg1 is the ZbDoMode result. On success the row at arg2 is selected; otherwise
				// the row's icon, passed in obj, is cleared.
				if(msg.arg1 == 0){
					modeAdapter.setSelectedIndex(msg.arg2);
				}else{
					ImageView iv =  (ImageView)msg.obj;
					iv.setImageDrawable(null);
				}
			}
				break;
			case 7:
				// A null list hides the count badge. isDelay becomes true only for a non-empty
				// list.
				ArrayList<DelayActionData> delayActionDatas = (ArrayList<DelayActionData>) msg.obj;
				if (delayActionDatas != null) {
					setTimeTip(delayActionDatas.size());
				} else {
					tvTimeTip.setVisibility(View.GONE);
				}
				if (delayActionDatas != null && delayActionDatas.size() == 0) {
					isDelay = false;
				} else if (delayActionDatas == null) {
					isDelay = false;
				} else {
					isDelay = true;
				}
				break;
			case 8:
				// Count pushed by onDelayUpdate; 0 hides the badge and clears isDelay.
				int num = msg.arg1;
				if (num == 0) {
					tvTimeTip.setVisibility(View.GONE);
					isDelay = false;
				} else {
					setTimeTip(num);
					isDelay = true;
				}
				break;
			}
		};
	};

	String requestFailedMsg = "";

	/**
	 * http连接异常监听
	 */
	@Override
	public void onRequestFailed(String url, boolean isNeedResponse,
			Exception exception) {
		// Captures the exception's stack trace as text. A PrintWriter writes into an OutputStream
		// that appends each byte as a char to requestFailedMsg, and the result is posted as
		// message 0 in the form url,trace.
		Message msg = programHandle.obtainMessage();
		msg.what = 0;
		// Reset so that traces from earlier failures don't pile up.
		requestFailedMsg = "";
		OutputStream ow = new OutputStream() {
			@Override
			public void write(int oneByte) throws IOException {
				requestFailedMsg += (char) oneByte;
			}
		};
		@SuppressWarnings("resource")
		PrintWriter pw = new PrintWriter(ow);
		exception.printStackTrace(pw);
		pw.close();
		msg.obj = url + "," + requestFailedMsg;
		msg.sendToTarget();
	}

	private ModeAdapter modeAdapter;
	ModeListHolder holder = null;

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// Adapter positions are one ahead of mode indexes: position 1 maps to mode 0. The row is
		// marked as selecting until ThDoMode reports back through message 6.
		holder = (ModeListHolder) view.getTag();
		holder.ivSelect.setImageResource(R.drawable.mode_selecting);
		ThDoMode doModeTh = new ThDoMode(modeArray.getModeDatas()
				.get(position - 1).getMode(), holder.ivSelect, position - 1);
		modeIndex = position - 1;
		doModeTh.start();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh for the mode list. A null or empty result keeps the old modeArray, but a
		// new adapter is built and the spinner is ended every time.
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... params) {
				roomId = SharedPreferencesUtils.getApplicationIntValue(ctx,
						"room_select", roomId);
				ModeArray array = API.GetRoomAllModeInfo(roomId, false);
				if (array != null && array.getModeDatas() != null
						&& array.getModeDatas().size() != 0) {
					modeArray = array;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				modeAdapter = new ModeAdapter(ctx, lvModeList, modeArray);
				lvModeList.setAdapter(modeAdapter);
				lvModeList.onRefreshComplete();
			}

		}.execute("");
	}

	/**
	 * Destroys the current camera instead of pausing it; tabHeaderItemOnclick calls it before
	 * opening the delay list.
	 */
	public static void stopCameral() {
		if (cameraCanBeStop()) {
			camerals[scrollLayout.getCurScreen()].destory();
		}
	}

	// ******************以下操作避免摄像头重复开关代码相同，写在同一函数，为提高可读性归类到一起 START*******************

	public static void pauseCameral(boolean main) {
		if (cameraCanBeStop()) {
			if (main)
				camerals[scrollLayout.getCurScreen()].pause();
			else {
				if (CameraView.CURRENT != null)
					CameraView.CURRENT.pause();
			}
		}
	}

	/**
	 * Same split as pauseCameral, guarded by cameraCanBePlay.
	 */
	public static void startCameral(boolean main) {
		if (cameraCanBePlay()) {
			if (main)
				startMainCamera();
			else {
				if (CameraView.CURRENT != null)
					CameraView.CURRENT.play();
			}
		}
	}
	public static void startMainCamera() {
		Log.e("msg", "start main camera...");
		// Checked again so direct callers get the same guard.
		if (cameraCanBePlay()) {
			camerals[scrollLayout.getCurScreen()].play();
		}
	}
	// ******************以下操作避免摄像头重复开关代码相同，写在同一函数，为提高可读性归类到一起 END*******************

	public synchronized void initData1() {
		// Rebuilds the camera pager from camerals. Each view is sized to the screen width at 16:10
		// (1080 wide gives 675 high) and added at full size, then screen 0 is shown and camera 0
		// plays if allowed.
		scrollLayout.removeAllViews();
		scrollLayout.setEnableScroll(true);
		if (camerals != null) {
			for (int i = 0; i < camerals.length; i++) {
				camerals[i].setActWidth(ZigBulterForMobileActivity.width);
				camerals[i].setActHeight(ZigBulterForMobileActivity.width
						* 10 / 16);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.FILL_PARENT);
				scrollLayout.addView(camerals[i].getView(), params);
			}
			scrollLayout.setToScreen(0);
			scrollLayout.setVisibility(View.VISIBLE);
			topPanel.setVisibility(View.VISIBLE);
			
			//播放流
			if(modeSelect && cameraCanBePlay())
				camerals[0].play();
		}

		// With no cameras, the pager and the top panel are hidden.
		if (camerals == null || camerals.length == 0){
			scrollLayout.setVisibility(View.GONE);
			topPanel.setVisibility(View.GONE);
		}

		// Saves the selected camera index: 0 when at least one camera exists, otherwise -1.
		if (camerals != null && camerals.length > 0) {
			SharedPreferencesUtils.setApplicationIntValue(
					VLCApplication.getAppContext(), "cameral_select", 0);
		} else {
			SharedPreferencesUtils.setApplicationIntValue(
					VLCApplication.getAppContext(), "cameral_select", -1);
		}
	}

	public synchronized void initData2() {
		// A null modeArray leaves the current adapter in place, but the item click listener is
		// attached either way.
		if(modeArray != null){
			System.out.println("----------------------------");
			modeAdapter = new ModeAdapter(this.getActivity(), lvModeList,
					modeArray);
			lvModeList.setAdapter(modeAdapter);
		}
		lvModeList.setOnItemClickListener(this);
	}

	public synchronized void initData3() {
		if (epArray != null) {
			ArrayList<EndPointData> data = epArray.getEndPointDatas();
			if (epviewadapter != null) epviewadapter.destory();
			epviewadapter = new EpViewAdapter(
					ZigBulterForMobileActivity.context, data);
			lvDeviceList.setAdapter(epviewadapter);
			
			// After a return from the IR screen, the list jumps to its end and the iractivity flag
			// and saved room values are reset, so the jump happens once.
			if (SharedPreferencesUtils.getApplicationBooleanValue(getActivity(),
					"iractivity", false)) {
				lvDeviceList
						.setSelection(epviewadapter.getCount());
				SharedPreferencesUtils.setApplicationBooleanValue(getActivity(),
						"iractivity", false);
				SharedPreferencesUtils.setApplicationStringValue(getActivity(),
						"roomname", "");
				SharedPreferencesUtils.setApplicationIntValue(getActivity(),
						"roomid", 0);
			}
			
		}
	}

	@Override
	public void swapCameral(int mCurScreen, int whichScreen) {
		// Both screen indexes must be inside camerals. The cover blocks touch and scrolling for 3
		// s through message 20000, the old camera is destroyed, message 0x1111 restores its
		// placeholder picture, and the new camera plays if allowed.
		if (camerals != null && mCurScreen < camerals.length
				&& whichScreen < camerals.length) {
			canvas_cam.setVisibility(View.VISIBLE);
			Message msg1 = cameralDelayHandler.obtainMessage();
			msg1.what = 20000;
			scrollLayout.enableScroll = false;
			cameralDelayHandler.sendMessageDelayed(msg1, 3000);
			camerals[mCurScreen].destory();
			Message msg = cameralViewInitPicHandler.obtainMessage();
			msg.what = 0x1111;
			msg.arg1 = mCurScreen;
			msg.arg2 = whichScreen;
			cameralViewInitPicHandler.sendMessage(msg);
			
			if(cameraCanBePlay())camerals[whichScreen].play();
		}

	}

	private Handler cameralDelayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20000:
				canvas_cam.setVisibility(View.GONE);
				scrollLayout.enableScroll = true;
				break;
			}
		}
	};
	
	private WaitingDialog wd = null;
	private Handler waitHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				mSlidingMenu.showCenterView();
				break;
			case 2:
				startCameral(true);
				break;
			}
		}

	};
	private Handler delayHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			showOrHideDelayPanel(false);
		}
		
	};
	/**
	 * Builds the URL-encoded label stored with a delay action. A zbDoMode request gets the current
	 * mode's name, an IAS operation of type 6 or 7 gets a fixed arm/disarm key, and any other
	 * request gets a device-operation key. A modeIndex outside modeArray gives an empty label.
	 */
	private String delayType(String url, int position) throws UnsupportedEncodingException {
		Log.e("delay_cgi",""+url);
		String cmd;
		if(url.contains("zbDoMode.cgi")){
			String doMode="";
			if(modeArray != null && 
					modeArray.getModeDatas() != null &&
					modeIndex < modeArray.getModeDatas().size())
				doMode = modeArray.getModeDatas().get(modeIndex).getMode().getMode_name();
			// UTF-8 URL encoding turns a space into + and non-ASCII letters into %XX escapes.
			cmd=java.net.URLEncoder.encode(doMode, "utf-8");
		}else if(url.contains("localIASCIEOperation.cgi") && 
				(url.contains("operatortype=7") || url.contains("operatortype=6"))){
			cmd=java.net.URLEncoder.encode("delay_control_arm_disarm", "utf-8");
		}else{
			getResources().getString(R.string.delay_control_device_op);
			cmd=java.net.URLEncoder.encode("delay_control_device_op", "utf-8");
		}
		return cmd;
	}

	// 摄像头初始图片及VLC播放事件处理
	private Handler cameralViewInitPicHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			// With NetType 2, only 0x1111 is handled, clearing the background of the camera being
			// switched to. Otherwise 0x1111 puts the placeholder on the old camera, and VLC events
			// are read from the bundle's event int, which is -1 when absent.
			if (HttpImpl.NetType == 2) {
				if (msg.what == 0x1111) {
					camerals[msg.arg2].getView().setBackgroundDrawable(null);
				}
			} else {
				switch (msg.what) {
				case 0x1111:
					if (camerals != null
							&& camerals.length > scrollLayout.getCurScreen()) {
						camerals[msg.arg1].getView().setBackgroundResource(
								R.drawable.camera_init);// 显示初始图片
					}
					break;
				case 20000:
					canvas_cam.setVisibility(View.GONE);
					scrollLayout.enableScroll = true;
					break;
				}

				Log.e("event",
						"vlc-event:" + msg.getData().getInt("event", -1));
				if (msg.getData().getInt("event", -1) == 0x112) {// 开始播放
					if (camerals != null
							&& camerals.length > scrollLayout.getCurScreen()) {
						camerals[scrollLayout.getCurScreen()].getView()
								.setBackgroundDrawable(null);// 清除图片
					}
				}
				if (msg.getData().getInt("event", -1) == 0x109) {// 播放结束
					// Restarts the current camera when its stream ends, if playing is still
					// allowed.
					if(cameraCanBePlay())CameraView.CURRENT.play();
				}
			}

		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgRoom:
			showLeft();
			break;
		}
	}

	/**
	 * Counts over 99 show 99+ and 0 or less hide the badge with GONE; for example, 150 shows 99+
	 * and 7 shows 7.
	 */
	public void setTimeTip(int count) {
		if (count <= 0) {
			tvTimeTip.setVisibility(View.GONE);
		} else {
			tvTimeTip.setVisibility(View.VISIBLE);
			if (count > 99)
				tvTimeTip.setText("99+");
			else
				tvTimeTip.setText(count + "");
		}
	}

	/**
	 * Same rule as setTimeTip, but hides with INVISIBLE, so the badge keeps its space.
	 */
	public void setTip(int count) {
		if (count <= 0) {
			tvTip.setVisibility(View.INVISIBLE);
		} else {
			tvTip.setVisibility(View.VISIBLE);
			if (count > 99)
				tvTip.setText("99+");
			else
				tvTip.setText(count + "");
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any ACTION_DOWN on a watched view first opens the side view that matches the menu's show
		// index, 0 or 2.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mSlidingMenu.getShowIndex() == 0) {
				showLeft();
			} else if (mSlidingMenu.getShowIndex() == 2) {
				showRight();
			}
		}
		// imgAdvance shows press feedback; releasing it opens the right view.
		if (v.getId() == R.id.imgAdvance) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Utils.setSelectedBackground(imgAdvance);
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				Utils.setUnselectedBackground(imgAdvance);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				showRight();
				Utils.setUnselectedBackground(imgAdvance);
			}
		}
		// Always consumes the event, so no further handlers see it.
		return true;
	}

	@Override
	public void tabHeaderItemOnclick(View v) {
		// Timer tab: with pending delays, the camera is stopped and the delay list opens with
		// request code 9. Otherwise request recording is toggled, and recordHandler blinks or
		// resets the icon.
		if (v.getId() == R.id.imgTime) {
			if (isDelay) {
				Intent intent = new Intent(ctx,
						DelayControlListActivity.class);
				if (intent != null) {
					stopCameral();
					ctx.startActivityForResult(intent, REQUEST_DELAYTIME);
				}
			} else {
				if (!SharedPreferencesUtils.getApplicationBooleanValue(ctx,
						"adv_time_set_alert_again", false)) {
					// The dialog takes 80% of the screen width and 60% of its height. Confirming
					// with the box checked saves adv_time_set_alert_again, which skips this block
					// later.
					int width = (int) (ZigBulterForMobileActivity.width*0.8);
					int height = (int) (ZigBulterForMobileActivity.height*0.6);
					final CommonOneBtnWithCheckBoxDialog dialog = new CommonOneBtnWithCheckBoxDialog(
							ctx, width, height);
					dialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
						public void sureClick() {
							boolean currentCheckState = dialog
									.getCurrentCheckState();
							if (currentCheckState) {
								SharedPreferencesUtils
										.setApplicationBooleanValue(ctx,
												"adv_time_set_alert_again",
												currentCheckState);
							}
						}
					});
					dialog.setWithCheckBoxOnCancelClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnCancelClickListener() {
						public void cancelClick() {
							dialog.dismiss();
						}
					});
				}
				if (!HttpReq.isStartRecord) {
					recordHandler.sendEmptyMessage(0);
					HttpReq.startRecord();
				} else {
					recordHandler.sendEmptyMessage(1);
					HttpReq.stopRecord();
				}
			}
		} else if (v.getId() == R.id.imgMode) {
			lyModePannel.setVisibility(View.VISIBLE);
			lvDeviceList.setVisibility(View.GONE);

			// 底部选项设置未选中时的背景
			Utils.setUnselectedBackground(imgDeviceList);
			SharedPreferencesUtils.setApplicationBooleanValue(ctx,
					"mode_select", true);
			SharedPreferencesUtils.setApplicationBooleanValue(ctx,
					"devicelist_select", false);
			// modeSelect must be true before startCameral, because cameraCanBePlay requires it.
			modeSelect = true;
			startCameral(true);
			deviceListSelect = false;
		} else if (v.getId() == R.id.imgDeviceList) {
			lyModePannel.setVisibility(View.GONE);
			lvDeviceList.setVisibility(View.VISIBLE);

			// 底部选项设置未选中时的背景
			Utils.setUnselectedBackground(imgMode);
			SharedPreferencesUtils.setApplicationBooleanValue(ctx,
					"mode_select", false);
			SharedPreferencesUtils.setApplicationBooleanValue(ctx,
					"devicelist_select", true);
			// Device-list tab: the camera is paused and the flags flip the other way, so
			// cameraCanBePlay refuses playback until the mode tab is chosen again.
			pauseCameral(true);
			modeSelect = false;
			deviceListSelect = true;
		}
	}

	/**
	 * Runs a mode off the UI thread. If the mode names an IR device by ieee and endpoint,
	 * IRActivity is opened with that endpoint as JSON and the IR type as the page. The result goes
	 * back as message 6: 0 selects the index, anything else clears the "selecting" icon. An
	 * exception before the result is sent also clears the "selecting" icon.
	 */
	class ThDoMode extends Thread {
		private ModeStruct mode;
		private ImageView ivCheck;
		private int index;

		public ThDoMode(ModeStruct mode, ImageView ivCheck, int index) {
			this.mode = mode;
			this.ivCheck = ivCheck;
			this.index = index;
		}

		@Override
		public void run() {
			// Prevents a second message 6 when the exception comes after the result was posted,
			// for example from the database update.
			boolean sent = false;
			try {
				int res = API.ZbDoMode(mode.getMode_id());
				mode.getMode_name();
				String ieee = mode.getIr_device_ieee();
				String ep = mode.getIr_device_ep();
				int type = mode.getIr_type();
				// An empty ieee or ep skips the IR screen; the endpoint is looked up in
				// Application.AllEPTable under the key ieee_ep.
				if (!ieee.equals("") && !ep.equals("")) {
					Gson gson = new Gson();
					EndPointData ed = Application.AllEPTable.get(ieee + "_"
							+ ep);
					String endpointStr = gson.toJson(ed);
					Intent i = new Intent(ctx, IRActivity.class);
					i.putExtra("endpoint", endpointStr);
					i.putExtra("page", type);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ctx.startActivity(i);
				}
				Message message = programHandle.obtainMessage(6);
				message.arg1 = res;
				message.arg2 = index;
				message.obj = ivCheck;
				programHandle.sendMessage(message);
				sent = true;
				// Only a successful apply sets the mode's flag and saves it.
				if (res == 0) {
					mode.setFlag(1);
					DBManager dbm = DBManager.getInstance();
					dbm.Mode_UpdateFlag(mode);
				}
			} catch (Exception e) {
				if (!sent) {
					programHandle.sendMessage(programHandle.obtainMessage(6, -1, index, ivCheck));
				}
			}
		}
	}

	private static final int REQUEST_DELAYTIME = 9;

	public Handler getRecordHandler() {
		return recordHandler;
	}

	@Override
	public void onRecord(String url) {
		// URLs that pass filterUrl go to message 3, which asks for a delay time. Filtered URLs
		// leave recording switched on, so the next request is still caught.
		if (filterUrl(url)) {
			Message msg = programHandle.obtainMessage();
			msg.what = 3;
			msg.obj = url;
			msg.sendToTarget();
		} else {
			HttpReq.isStartRecord = true;
		}
	}

	/**
	 * Returns false for IAS operation 19, warning-device operation 10, door-lock operations 0 and
	 * 3, and any door-lock time operation; every other URL returns true.
	 */
	private boolean filterUrl(String url) {
		if (url.contains("localIASCIEOperation.cgi")
				&& url.contains("operatortype=19")) {
			return false;
		} else if ((url.contains("iasWarningDeviceOperation.cgi"))
				&& (url.contains("operatortype=10"))) {
			return false;
		} else if (url.contains("doorLockOperation.cgi")
				&& (url.contains("operatortype=3") || url
						.contains("operatortype=0"))) {
			return false;
		} else if (url.contains("doorLockTimeOperation.cgi")) {
			return false;
		}
		return true;
	}

	@Override
	public void onModeApply(int roomid, int modeid) {
		// Ignored unless the event is for the room being shown. The first mode with a matching id
		// is selected through message 5, and its flag is saved.
		if (roomId == roomid) {
			if (modeArray != null) {
				if (modeArray.getModeDatas() != null) {
					ArrayList<Mode> modes = modeArray.getModeDatas();
					for (int i = 0; i < modes.size(); i++) {
						if (modes.get(i).getMode().getMode_id() == modeid) {
							Message msg = programHandle
									.obtainMessage();
							msg.what = 5;
							msg.arg1 = i;
							msg.sendToTarget();
							modes.get(i).getMode().setFlag(1);
							DBManager dbm = DBManager.getInstance();
							dbm.Mode_UpdateFlag(modes.get(i).getMode());
							break;
						}
					}
				}
			}

		}
	}

	@Override
	public void onPanelClosed(Panel panel) {
		// Pauses the main camera, saves the closed state and shows the handle used to reopen the
		// panel.
		if(cameraCanBeStop()) pauseCameral(true);
		SharedPreferencesUtils.setApplicationBooleanValue(ctx,
				"camera_open", false);
		btnTopPanelHandle.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPanelOpened(Panel panel) {
		// Starts the main camera if allowed, saves the open state and hides the handle.
		if(cameraCanBePlay()) startCameral(true);
		SharedPreferencesUtils.setApplicationBooleanValue(ctx,
				"camera_open", true);
		btnTopPanelHandle.setVisibility(View.GONE);
	}

	public static boolean cameraCanBePlay() {
		// Requires all of these: panel open, connected, IP cameras enabled, cameras loaded with
		// the current screen in range, and the mode tab selected.
		return topPanel.isOpen() && API.IsConnect()
				&& Application.enableIpCameral && camerals != null
				&& scrollLayout.getCurScreen() < camerals.length && modeSelect;
	}
	
	public static boolean cameraCanBeStop() {
		// Looser than cameraCanBePlay: it ignores the panel, the camera setting and the selected
		// tab.
		return API.GetAPIImplement() != null && API.IsConnect()
				&& camerals != null
				&& scrollLayout.getCurScreen() < camerals.length;
	}

	/**
	 * 新控制面板
	 */
	public static Panel topPanel;

	@Override
	public void onDelayUpdate(int data) {
		// Forwards the pushed delay count to programHandle as message 8, so the badge is updated
		// on the main thread.
		Message msg = programHandle.obtainMessage();
		msg.what = 8;
		msg.arg1 = data;
		msg.sendToTarget();
	}
}
