/*
 * Lists the IP cameras known to the gateway. It also lets the user switch all cameras and all
 * camera sound on or off, and starts search, refresh, add, detail and delete flows. onRefresh
 * fetches the list on a background thread and posts it to programHandler, which replaces the
 * adapter and hides the waiting dialog on the UI thread. The same list is kept in camerals, which
 * onItemClick and onItemLongClick index by row position. delayHandler turns item clicks and the
 * back button back on two seconds after a camera is opened.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.camera.wfc1.FosCameraManger;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.VideoListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.PullDownViewC;
import com.calvato.zigbulter.mobile.component.dragsort.DragSortListView;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click, touch, item-click, long-click and pull-down-item listener for its own views,
 * and each callback picks its action from the view id or the pull-down index.
 */
public class VideoSettingActivity extends AdvBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,View.OnTouchListener, 
AdapterView.OnItemLongClickListener, PullDownViewC.OnPullDownItemClickListener {
	private LinearLayout lyEnableCameral = null;
	private LinearLayout lyEnableCameralSound;
	private DragSortListView lvVideo;
	private TextView tvEnableCameral;
	private TextView tvEnableCameralSound;
	private String enableCameral;
	private String disableCameral;
	private VideoListAdapter adapter;
	
	private TextView tvRefresh;
	private TextView tvSearch;
	/**
	 * Stays true until the first non-null fetch, and is cleared only on the worker thread. It
	 * chooses the call made with true as its second argument, and on that path only a null array
	 * counts as failure.
	 */
	private boolean isFirstLoad = true;
	
	WaitingDialog wd = null;
	
	/**
	 * Only setRrefreshFlag writes this. When it is true, the back button sends a camera refresh
	 * event with what = 102 before finishing.
	 */
	private boolean isRefreshControl = false;
	
	private PullDownViewC pullDown;
	private ImageView ivAddIcon;
	private View AddView;

	ArrayList<IpCameralInfo> infos = new ArrayList<IpCameralInfo>();
	/**
	 * Message codes: 1 carries a fetched list, 3 shows the waiting dialog before a search or
	 * refresh, 4 reports a failed first load and 5 reports a failed later load. Codes 1, 4 and 5
	 * always hide the dialog.
	 */
	private Handler programHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				infos = (ArrayList<IpCameralInfo>) msg.obj;
				// A null list only hides the dialog, so the previous adapter and camerals stay in
				// place.
				if(infos == null){
					wd.hide();
					return;
				}
				// camerals must change together with the adapter, so that the positions passed to
				// onItemClick and onItemLongClick index the same list the rows were built from.
				camerals = infos;
				adapter = new VideoListAdapter(VideoSettingActivity.this, infos);
				lvVideo.setAdapter(adapter);
				wd.hide();
				break;
			case 3:
				wd.show();
				break;
			case 4:
				wd.hide();
				Utils.showToastContent(VideoSettingActivity.this, Application.FAIL_TIP);
				break;
			case 5:
				wd.hide();
				Utils.showToastContent(VideoSettingActivity.this, Application.FAIL_TIP);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_video);
		wd = new WaitingDialog(VideoSettingActivity.this);
		lvVideo = (DragSortListView) findViewById(R.id.videoList);
		lvVideo.setDividerHeight(0);
		lvVideo.setOnItemClickListener(this);
		lvVideo.setOnItemLongClickListener(this);
		lyEnableCameral = (LinearLayout) findViewById(R.id.lyEnableIpCameral);
		lyEnableCameral.setOnClickListener(this);
		lyEnableCameralSound = (LinearLayout) findViewById(R.id.lyEnableIpCameralSound);
		lyEnableCameralSound.setOnClickListener(this);
		tvEnableCameral = (TextView) findViewById(R.id.tvEnableIpCameral);
		tvEnableCameralSound = (TextView) findViewById(R.id.tvEnableIpCameralSound);
		AddView = LayoutInflater.from(this).inflate(R.layout.video_add_icon, null);
		ivAddIcon = (ImageView) AddView.findViewById(R.id.imgAddIcon);
		ivAddIcon.setOnClickListener(this);
		tvRefresh = (TextView) findViewById(R.id.tvRefresh);
		tvRefresh.setOnClickListener(this);
		tvRefresh.setOnTouchListener(this);
		tvSearch = (TextView) findViewById(R.id.tvSearch);
		tvSearch.setOnClickListener(this);
		tvSearch.setOnTouchListener(this);
		enableCameral = VLCApplication.getAppContext().getString(R.string.video_enable);
		disableCameral = VLCApplication.getAppContext().getString(R.string.video_disable);
		// The two rows start from the stored flags. onClick applies the same colour, text and
		// background pair whenever a flag toggles.
		if (Application.enableIpCameral) {
			tvEnableCameral.setTextColor(0xff18B3B7);
			tvEnableCameral.setText(enableCameral);
			tvEnableCameral.setBackgroundResource(R.drawable.speed_first_bg);
		} else {
			tvEnableCameral.setTextColor(0xff919191);
			tvEnableCameral.setText(disableCameral);
			tvEnableCameral.setBackgroundResource(R.drawable.qulitify_first);
		}
		if (VideoUtils.isEnableAllSound()) {
			tvEnableCameralSound.setTextColor(0xff18B3B7);
			tvEnableCameralSound.setText(enableCameral);
			tvEnableCameralSound.setBackgroundResource(R.drawable.speed_first_bg);
		} else {
			tvEnableCameralSound.setTextColor(0xff919191);
			tvEnableCameralSound.setText(disableCameral);
			tvEnableCameralSound.setBackgroundResource(R.drawable.qulitify_first);
		}
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.hideLeftView();
		hvHead.setRightView(AddView);
		
		hvHead.setOnBackListener(new HeadView.OnBackListener() {
			
			@Override
			public void onBack() {
				// Back is ignored while cameralBtnEnable is false, that is, for two seconds after
				// a camera is opened.
				if(cameralBtnEnable){
					if (isRefreshControl) {
						// 通知刷新排序
						EventMessage eventMessage = new EventMessage();
						eventMessage.what = 102;
						EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_CAMERA, eventMessage);
						Log.e("更新排序", "true");
					}
					finish();
				}
			}
		});
		initAdvance();
	}
	
	/** 初始化高级窗口 */
	private void initAdvance() {
		pullDown = new PullDownViewC(this);
		// The pull-down holds a single entry, so its index 0 is the only case onPullDownItemClick
		// handles.
		List<String> data = new ArrayList<String>();
		data.add(getResources().getString(R.string.camera));
		pullDown.setData(data);
		pullDown.setOnPullDownItemClickListener(this);
	}
	
	public void setRrefreshFlag(boolean refresh) {
		isRefreshControl = refresh;
	};
	@Override
	protected void onStart() {
		// Runs every time the screen becomes visible, including on return from the add or detail
		// screens, so the list reflects additions and edits.
		onRefresh();
		super.onStart();
	}
	
	/** 重新获取摄像头列表并刷新界面 */
	private void onRefresh(){
		// Every call starts a new thread, so a search followed by a refresh can have two fetches
		// in flight. The adapter then shows whichever list message arrives last.
		new Thread(){
			public void run() {
				if (isFirstLoad) {
					IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2 ,true);
					if(array==null){
					programHandler.sendEmptyMessage(4);
					}else
					{
						ArrayList<IpCameralInfo> camerals = array.getIpCameralInfoDatas();
						// Application.OnlineCameras is refreshed with each successful list, on the
						// worker thread.
						Application.OnlineCameras = camerals;
						Message msg = programHandler.obtainMessage();
						msg.obj = camerals;
						msg.what = 1;
						programHandler.sendMessage(msg);
						isFirstLoad = false;
					}
				} else {
					IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2,false);
					// Later loads also treat a null list, or an error code of -1, as failure and
					// send message 5.
					if(array == null || array.getIpCameralInfoDatas() == null || array.getErrorCode() == -1){
						programHandler.sendEmptyMessage(5);
					}else{
						ArrayList<IpCameralInfo> camerals = array.getIpCameralInfoDatas();
						Application.OnlineCameras=camerals;
						Message msg = programHandler.obtainMessage();
						msg.obj = camerals;
						msg.what = 1;
						programHandler.sendMessage(msg);
					}
				}
			};
		}.start();
	}
	
	@Override
	public void onClick(View v) {
		int keyID = v.getId();
		switch (keyID) {
		case R.id.lyEnableIpCameral:
			// Toggles the global camera flag, restyles the row and sends the matching enable or
			// disable event. After the if/else, the new value is stored with SPUtils under
			// "app_setting" / "enableIpCameral".
			if (Application.enableIpCameral) {
				Application.enableIpCameral = false;
				tvEnableCameral.setTextColor(0xff919191);
				tvEnableCameral.setText(disableCameral);
				tvEnableCameral.setBackgroundResource(R.drawable.qulitify_first);
				EventMessage msg = new EventMessage();
				EventManager.getInstance().callback(Event.EVENT_MSG_DISABLE_CAM, msg);
			} else {
				Application.enableIpCameral = true;
				tvEnableCameral.setTextColor(0xff18B3B7);
				tvEnableCameral.setText(enableCameral);
				tvEnableCameral.setBackgroundResource(R.drawable.speed_first_bg);
				EventMessage msg = new EventMessage();
				EventManager.getInstance().callback(Event.EVENT_MSG_ENABLE_CAM, msg);
			}
			SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "app_setting", "enableIpCameral", Application.enableIpCameral);

			break;
		case R.id.lyEnableIpCameralSound:
			// The sound flag is read and written through VideoUtils, so this branch stores nothing
			// through SPUtils.
			if (VideoUtils.isEnableAllSound()) {
				tvEnableCameralSound.setTextColor(0xff919191);
				tvEnableCameralSound.setText(disableCameral);
				tvEnableCameralSound.setBackgroundResource(R.drawable.qulitify_first);
				VideoUtils.enableAllSound(false);
				EventMessage msg = new EventMessage();
				EventManager.getInstance().callback(Event.EVENT_MSG_DISABLE_CAM_SOUND, msg);
			} else {
				tvEnableCameralSound.setTextColor(0xff18B3B7);
				tvEnableCameralSound.setText(enableCameral);
				tvEnableCameralSound.setBackgroundResource(R.drawable.speed_first_bg);
				VideoUtils.enableAllSound(true);
				EventMessage msg = new EventMessage();
				EventManager.getInstance().callback(Event.EVENT_MSG_ENABLE_CAM_SOUND, msg);
			}
			break;
		case R.id.tvSearch:
			// 搜索
			programHandler.sendEmptyMessage(3);
			new Thread(){
				public void run() {
					API.zbSearchIpcamInfo();
					onRefresh();//重新获取摄像头信息,更新列表
				};
			}.start();
			break;
		case R.id.tvRefresh:
			// 刷新
			programHandler.sendEmptyMessage(3);
			onRefresh();
			break;
		case R.id.imgAddIcon:
			pullDown.show(v);
			break;

		default:
			break;
		}
	}
	
	/**
	 * The last list delivered through message 1; it is null until the first successful fetch.
	 */
	ArrayList<IpCameralInfo> camerals = null;
	private boolean cameralBtnEnable  = true;//摄像头按钮响应状态标记
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Debounces taps: the first tap clears the flag and delayHandler sets it back 2000 ms
		// later. For example, taps at 0 ms and 500 ms open one detail screen, and a tap at 2100 ms
		// is accepted again. The flag is cleared even when the tap then returns early.
		if(cameralBtnEnable){
			cameralBtnEnable = false;
			//2秒之内按钮不响应事件
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 2000);

			IpCameralInfo info = null;
			if (camerals == null) {
				//摄像头列表信息为空,返回
				return;
			}else{
				// Rows past the end of the list leave info null, so nothing is opened.
				if (position < camerals.size()) {
					info = camerals.get(position);
				}
				if (info != null) {
					Intent intent = new Intent(VideoSettingActivity.this, VideoDetailsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cameral", info);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.tvSearch) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_CANCEL:
				break;

			default:
				break;
			}
		}
		if (v.getId() == R.id.tvRefresh) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_CANCEL:
				break;

			default:
				break;
			}
		}
		return false;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// info is final so the delete callback can use it after this method returns.
		final IpCameralInfo info = camerals.get(position);
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				VideoSettingActivity.this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);

		View inflate = LayoutInflater.from(VideoSettingActivity.this).inflate(
				R.layout.video_set_delete_camera, null);
		dialog.show();
		Window window = dialog.getWindow();

		// The window's content is set after show(), which replaces the dialog's default layout
		// with the delete layout.
		window.setContentView(inflate);
		View tvDelete = inflate.findViewById(R.id.tv_delete);

		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disconnects by getUid, then deletes by getUuid, then reloads the list. The
				// dialog is dismissed at once without waiting for this thread.
				new Thread(){
					public void run() {
						FosCameraManger.getInstance().disConnect(info.getUid());
						API.deleteIPCameraInfo(info.getUuid());
						onRefresh();//删除后重新获取摄像头列表 ,刷新界面显示
					}
				}.start();
				dialog.dismiss();
			}
		});
		View tvCancel = inflate.findViewById(R.id.tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Returning true consumes the long press, so onItemClick does not also run for it.
		return true;
	}

	@Override
	public void onPullDownItemClick(int index, int id) {
		// 添加按钮处理
		Intent intent = null;
		switch (index) {
		case 0:
			intent = new Intent(VideoSettingActivity.this, AddNetCameraActivity.class);
			break;

		default:
			break;
		}
		if (null != intent) {
			startActivity(intent);
		}
	}
	
	/**
	 * Any message re-enables item clicks and the back button; onItemClick sends exactly one per
	 * accepted tap.
	 */
	private Handler delayHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};
}
