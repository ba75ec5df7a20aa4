/*
 * Hosts the phone app's main screen, a three-pane sliding menu with rooms on the left, devices in
 * the centre and advanced settings on the right, each pane filled by a fragment. onCreate starts
 * the message and notification services, registers broadcast receivers and HTTP and ZigBee message
 * listeners, and loads gateway data on a worker thread. That thread posts 102 and then 101 to the
 * private handler, so the loading dialog is shown and later dismissed on the main thread. Device
 * events update the shared Application tables directly or post to programHandle, which routes the
 * work to the fragments. onDestroy unbinds the service, unregisters the broadcast receivers and
 * stops the services.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestListener;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.OnIndoorTempListener;
import com.calvato.zigbulter.common.message.OnZBAddDevicesListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.OnZBLowBatteryListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.common.message.ZBIndoorTempMessage;
import com.calvato.zigbulter.common.message.ZBLowBatteryMessage;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.PassWordSettingActivity;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.notification.CloudMessageService;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.calvato.zigbulter.mobile.notification.ZBNotificationIBinder;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.receiver.AppMessageReceiver;
import com.calvato.zigbulter.mobile.receiver.HomeKeyEventBroadCastReceiver;
import com.calvato.zigbulter.mobile.receiver.NetChangeReceiver;
import com.calvato.zigbulter.mobile.receiver.ScreenStatReceiver;
import com.calvato.zigbulter.mobile.slidingmenu.SlidingMenu;
import com.calvato.zigbulter.mobile.utils.ScreenShot;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.Date;

public class ZigBulterForMobileActivity extends FragmentActivity implements
		SlidingMenu.OnPageChangeListaner, RoomSelectFragment.OnSetRoomListener, RequestListener,
		OnZBAttributeChangeListener, OnZBLowBatteryListener,
		OnIndoorTempListener, OnZBAddDevicesListener, OnCIEMessageListener,
		CommonTwoBtnMsgDialog.onSureClickListener, CommonTwoBtnMsgDialog.onCancleClickListener, RequestFailedListener {

	/**
	 * Static references shared with other code. context is set to this activity late in onCreate,
	 * and isOPen and sureClick rely on it being set. ad is the loading dialog built in onCreate.
	 * toast is created lazily by ConnectFailedHandler and then reused.
	 */
	public static Context context = null;
	static AlertDialog ad = null;
	public static Toast toast = null;

	/**
	 * Set by MyConn once ZBNotificationService is bound and null until then, so each use checks
	 * for null first.
	 */
	public ZBNotificationIBinder myBinder = null;
	public MyConn conn;
	/**
	 * Screen size in pixels captured in onCreate. Dialogs are sized as fractions of it, so a width
	 * of 1080 gives a dialog 864 wide.
	 */
	public static int width, height;// 屏幕宽度和高度

	SlidingMenu mSlidingMenu;
	RoomSelectFragment leftFragment;
	public DevicesFragment centerFragment;
	public static AdvanceFragment rightFragment;
	
	
	private ScreenStatReceiver screenStatReceiver;
	private NetChangeReceiver netChangeReceiver;
	private HomeKeyEventBroadCastReceiver homeKeyEventBroadCastReceiver;
	private AppMessageReceiver exitReceiver = null;
	private AppMessageReceiver recoveryReceiver = null;
	private AppMessageReceiver playCameraReceiver = null;

	/**
	 * Read from the app_setting preferences in onCreate, defaulting to false. When true, handler
	 * cases 100 and 101 check the location providers and either start location updates or build
	 * the settings prompt.
	 */
	private boolean isGetLocation; // 是否获取当前位置
	/**
	 * onActivityResult pairs this request code with RESULT_ADD_DELAYTIME to start recording. A
	 * result of 0 for the same request stops recording.
	 */
	private final static int REQUEST_DELAYTIME = 9;
	private final static int RESULT_ADD_DELAYTIME = 9;

	private CommonTwoBtnMsgDialog twoBtnMsgDialog;

	/**
	 * Request code for the location settings screen opened by sureClick. When that screen returns,
	 * onActivityResult checks the providers again.
	 */
	public static int REQUESTCODE = 2; // 请求码

	private boolean GET_OUT_OF_LOCATION_LOOPER = false;

	/**
	 * 定位client
	 */
	private LocationClient mLocationClient = null;

	/**
	 * handle接受连接失败信息
	 */
	public static Handler ConnectFailedHandler = new Handler() {
		// Runs for each failed request that onRequestFailed does not filter out. The toast is
		// built once with the HttpImpl context and then re-shown, so repeated failures do not
		// stack new toasts.
		public void handleMessage(Message msg) {
			if (ZigBulterForMobileActivity.toast == null) {
				ZigBulterForMobileActivity.toast = Toast.makeText(
						HttpImpl.Context, R.string.adv_ir_apply_fail,
						Toast.LENGTH_SHORT);
			}
			ZigBulterForMobileActivity.toast.show();
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		
		// The location client is owned by the application object, and this activity only starts
		// it, in upLoadLocation.
		mLocationClient = ((VLCApplication) getApplication()).mLocationClient; // 获取当前位置信息

		isGetLocation = (Boolean) SharedPreferencesUtils
				.getApplicationBooleanValue(this, "app_setting",
						"is_use_location", false);
		
		// True when the activity is relaunched to bring the app back. It decides between
		// re-initialising Application with this activity's handler and calling Utils.AppRecovery.
		boolean recovery = getIntent().getBooleanExtra("recovery", false);
		Log.e("msg", "recovery:"+recovery);
		
		registReceivers();// 注册广播
		
		Intent intent = new Intent(this, MessageService.class);
		this.startService(intent);

		Intent intent2 = new Intent(this, CloudMessageService.class);
		this.startService(intent2);

		//前台从恢复
		if (recovery) 
		{
			// Uninit runs before init so the application is set up again with this activity's
			// handler as the target of its messages.
			Application.uninit();
			Application.init(handler, 0, false);
		}
		if (!recovery) 
		{
			Utils.AppRecovery();
		}

		String loadingText = VLCApplication.getAppResources().getString(R.string.loading);
		// The dialog is built on the application context, not the activity, so it needs the
		// system-alert window type set below before it can be shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(VLCApplication.getAppContext());
		builder.setTitle("");
		builder.setMessage(loadingText);
		ad = builder.create();
		ad.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		ad.setCanceledOnTouchOutside(false);

		/*异步获取数据*/
		new Thread() 
		{
			@Override
			public void run() 
			{
				Log.e("msg", "First load...");
				
				// 102 and 101 go to handler so the dialog is shown and dismissed on the main
				// thread. The load between them runs on this worker thread and is skipped when no
				// API implementation is set; the dialog is then dismissed right away.
				Message message = handler.obtainMessage(102);
				message.sendToTarget();
				
				if (API.GetAPIImplement() != null) {
					API.LoadDataFromZ203(null);
				}

				handler.obtainMessage(101).sendToTarget();
			}
		}.start();

		// The same intent is used to start and then bind the service, so the service outlives the
		// binding. MyConn fills myBinder when the connection completes.
		Intent intent1 = new Intent(this, ZBNotificationService.class);
		this.startService(intent1);

		conn = new MyConn();
		this.bindService(intent1, this.conn, Context.BIND_AUTO_CREATE);
		
		context = this;
		
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		// width and height come from the Display getters in pixels.
		width = display.getWidth();
		height = display.getHeight();

		mSlidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		mSlidingMenu.setLeftView(getLayoutInflater().inflate(
				R.layout.room_frame, null));
		mSlidingMenu.setRightView(getLayoutInflater().inflate(
				R.layout.advance_frame, null));
		mSlidingMenu.setCenterView(getLayoutInflater().inflate(
				R.layout.device_frame, null));
		mSlidingMenu.setListener(this);

		// Each fragment gets this activity as its callback. rightFragment is also held in a static
		// field so other code can reach it.
		centerFragment = new DevicesFragment(mSlidingMenu,this);
		leftFragment = new RoomSelectFragment(this);
		rightFragment = new AdvanceFragment(this);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction t = fm.beginTransaction();
		t.replace(R.id.left_frame, leftFragment);
		t.replace(R.id.right_frame, rightFragment);
		t.replace(R.id.center_frame, centerFragment);
		// commitAllowingStateLoss lets the transaction go through even after state has been saved,
		// at the cost of the change being lost on restore.
		t.commitAllowingStateLoss();

		/** 注册Http事件 **/
		HttpImpl.RemoveAllRequestListener();
		// All request listeners are cleared first so only this activity receives onRequest, which
		// toasts each URL while debug mode is on.
		HttpImpl.AddRequestListener(this);
		
		//注册ZBMessage事件
		//属性变化
		MessageReceiver.addAttributeChangeListeners(this);
		//低压报警
		MessageReceiver.addLowBatteryListener(this);
		//室内温度
		MessageReceiver.addOnIndoorTempListener(this);
		//添加MESSAGE接口
		MessageReceiver.addOnZBAddDevicesListener(this);
		//CIE接口
		MessageReceiver.addCieMessageListener(this);
	}

	/**
	 * Sends the broadcast that starts message push. It is called from handler case 5.
	 */
	private void StartMessageService() 
	{
		//启动消息推送服务
		Intent i = new Intent();
		i.setAction("com.calvato.zigbulter.mobile.messageService.receiver");
		VLCApplication.getAppContext().sendBroadcast(i);
	}

	/**
	 * Index of the pane the sliding menu is currently showing.
	 */
	public int getSlidingMenuCurrentPage() {
		return mSlidingMenu.getShowIndex();
	}

	/**
	 * Opens DeviceMngActivity only while HttpImpl.SHC_STEPUP is between 2000 and 3000 inclusive.
	 * flag is 1 at exactly 3000 and 2 otherwise, so 2500 gives 2. isChange is set so onStart
	 * refreshes the room devices on return, and IP camera use is turned off first.
	 */
	public void jumpToDeviceMng() {
		if ((HttpImpl.SHC_STEPUP >= 2000)
				&& (HttpImpl.SHC_STEPUP <= 3000)) 
		{
			SharedPreferencesUtils.setApplicationBooleanValue(this,"isChange", true);
			Application.enableIpCameral = false;
			Intent intent = new Intent(this, DeviceMngActivity.class);
			int flag = (HttpImpl.SHC_STEPUP == 3000) ? 1: 2;
			intent.putExtra("flag", flag);
			this.startActivity(intent);
		}
	}

	public void updateDefaultRoomName(String roomName) {
		this.centerFragment.updateDefaultRoomName(roomName);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// AllEPTable is keyed by IEEE and endpoint joined with an underscore. For an unknown
		// device the lookup yields null, which is passed straight to Utils.
		String key = attribute.getDeviceIeee() + "_" + attribute.getDeviceEp();
		EndPointData ed = Application.AllEPTable.get(key);
		Utils.changeEndpointAttributeValue(attribute, ed);
	}

	/**
	 * State for the hidden debug toggle in onKeyDown.
	 */
	private int debugFlagCount = 0;
	private boolean debug = false;
	private Date lastMenuPress = new Date();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			synchronized (this) {
				// A gap of more than 3000 ms since the last MENU press restarts the count. Ten
				// presses, each within 3 s of the one before, flip debug, which makes onRequest
				// toast every request URL.
				if (System.currentTimeMillis() - lastMenuPress.getTime() > 3000) {
					debugFlagCount = 0;
				}
				lastMenuPress = new Date();
				debugFlagCount++;
				if (debugFlagCount >= 10) {
					debug = !debug;
					Toast.makeText(this, "debug:" + debug, Toast.LENGTH_SHORT)
							.show();
					debugFlagCount = 0;
				}
			}
		}
		// BACK never gets default handling. The service is asked to keep the app running in the
		// background and false is returned. onBackPressed is empty as well, so BACK does not
		// finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (myBinder != null) {
				myBinder.callRunInBackground(this);
			}
			return false;
		}
		
		
		// Every other key also goes to ScreenShot before the default handling.
		screenShot.shotActivity(this, keyCode, event);
		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Initialised with the instance, so it exists before any key event arrives.
	 */
	private ScreenShot screenShot = new ScreenShot();

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 重复点击屏蔽
		if (event.getRepeatCount() > 0) {
			// Auto-repeated MENU events are consumed here, so holding the key down does not count
			// as many presses toward the debug toggle.
			if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDestroy() {
		
		// Each cleanup step is wrapped on its own, so a failure in one still lets the later
		// service stops and super.onDestroy run.
		try 
		{
			this.releaseBindServiceAndReceiver();
			centerFragment.destory();
		} catch (Exception e) 
		{
		}
		
		try {
			Intent intent = new Intent(this, MessageService.class);
			this.stopService(intent);
		} catch (Exception e) 
		{
		}
		
		try {
			Intent intent2 = new Intent(this, CloudMessageService.class);
			this.stopService(intent2);
		} catch (Exception e) 
		{
		}
		
		super.onDestroy();
	}

	public void registReceivers() 
	{
		// The screen and network receivers are given programHandle so they can post work to the
		// main thread.
		screenStatReceiver = new ScreenStatReceiver(programHandle);
		netChangeReceiver = new NetChangeReceiver(programHandle);
		homeKeyEventBroadCastReceiver=new HomeKeyEventBroadCastReceiver();
		this.registerReceiver(homeKeyEventBroadCastReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
		
		IntentFilter screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction("android.intent.action.USER_PRESENT");
		this.registerReceiver(screenStatReceiver, screenFilter);

		IntentFilter netInfoFilter = new IntentFilter();
		netInfoFilter.addAction("com.calvato.zigbulter.mobile.action.NET_CHANGE");
		this.registerReceiver(netChangeReceiver, netInfoFilter);

		// Exit and recovery each get their own AppMessageReceiver instance, one per filter.
		exitReceiver = new AppMessageReceiver(this);
		this.registerReceiver(exitReceiver, new IntentFilter(
				"android.intent.action.EXIT_APP"));

		recoveryReceiver = new AppMessageReceiver(this);
		this.registerReceiver(recoveryReceiver, new IntentFilter(
				"android.intent.action.RECOVERY_APP"));
		playCameraReceiver = new AppMessageReceiver(this);
	}

	/**
	 * Each unbind and unregister is wrapped, so an item that was already released and throws does
	 * not stop the rest. The method also stops all three services.
	 */
	public void releaseBindServiceAndReceiver() 
	{
		try {
			this.unbindService(this.conn);
		} catch (Exception e) {
		}
		try {
			this.unregisterReceiver(screenStatReceiver);
		} catch (Exception e) {
		}
		try {
			this.unregisterReceiver(netChangeReceiver);
		} catch (Exception e) {
		}

		Intent intent = new Intent(this, ZBNotificationService.class);
		this.stopService(intent);

		Intent intent1 = new Intent(this, MessageService.class);
		this.stopService(intent1);

		Intent intent2 = new Intent(this, CloudMessageService.class);
		this.stopService(intent2);

		try {
			this.unregisterReceiver(exitReceiver);
		} catch (Exception e) {
		}
		try {
			this.unregisterReceiver(playCameraReceiver);
		} catch (Exception e) {
		}
		try {
			this.unregisterReceiver(recoveryReceiver);
		} catch (Exception e) {
		}
		try {
			this.unregisterReceiver(homeKeyEventBroadCastReceiver);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// Runs on every return to this screen. It cancels the background notification once the
		// binder exists, and reopens device management when endpoints are loaded and the setup
		// step calls for it. It also applies flags that other screens left in preferences.
		Application.isAdvance = false;
		if (myBinder != null) 
		{
			myBinder.callCancleRunInBackGroundNotification();
		}
		if (Application.AllEPTable != null && Application.AllEPTable.size() > 0) 
		{
			jumpToDeviceMng();
		}
		//重新刷新Ep
		if (SharedPreferencesUtils.getApplicationBooleanValue(context,"isChange", false)) 
		{
			// isChange is set by jumpToDeviceMng before device management opens, and is cleared
			// here after one refresh.
			centerFragment.refreshRoomDevice(true);
			SharedPreferencesUtils.setApplicationBooleanValue(context,"isChange", false);
		}
		if (SharedPreferencesUtils.getApplicationBooleanValue(this, "iractivity",false)) 
		{
			// When iractivity is set, the room saved under roomid and roomname (defaulting to 0
			// and an empty name) is selected again.
			setRoom(SharedPreferencesUtils.getApplicationIntValue(this, "roomid", 0),
						SharedPreferencesUtils.getApplicationStringValue(this, "roomname", ""));
			SharedPreferencesUtils.setApplicationBooleanValue(this, "devicelist_select", true);
		}
		
		// Failed-request listeners are reset on each start so that only this activity reports
		// failures.
		HttpImpl.RemoveAllRequestFailedListener();
		HttpImpl.AddRequestFailedListener(this);
		
	}

	@Override
	public void onBackPressed() 
	{
		
	}

	@Override
	public void onChange(int index) 
	{
		// Pane index 1 hides the centre fragment's canvas, and any other index shows it.
		if (index == 1) 
		{
			centerFragment.canvas.setVisibility(View.GONE);
		} 
		else 
		{
			centerFragment.canvas.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setRoom(int rid ,String rname) 
	{
		// A room id of -100 skips the room update and only brings the centre pane into view.
		if (rid != -100) 
		{
			centerFragment.update(rid,rname);
		}
		centerFragment.showCenter();
	}

	
	@Override
	public void onRequest(String url, boolean bool) 
	{
		// Only in debug mode. The URL goes through programHandle case 1 so the toast is shown on
		// the main thread, whatever thread the request callback runs on.
		if(debug)
		{
			Message msg = programHandle.obtainMessage();
			msg.what = 1;
			msg.obj = url;
			msg.sendToTarget();
		}
	}

	public void startCameral() 
	{
		DevicesFragment.startCameral(false);
	}

	public void stopCameral() 
	{
		DevicesFragment.pauseCameral(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Adds no items but returns true, so the menu is allowed to show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case 3:
			// Item id 3 reloads the gateway data off the main thread.
			new Thread() 
			{
				@Override
				public void run() {
					API.LoadDataFromZ203(null);
				}
			}.start();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void upLoadLocation() 
	{
		// Location starts only when HttpImpl.NetType is 0 and the client exists. start is skipped
		// while the client is already running, so repeated calls do not restart it.
		if(HttpImpl.NetType == 0 &&
				mLocationClient != null) 
		{
			if (!mLocationClient.isStarted()) 
			{
				
                mLocationClient.start();
      
            }
		}
	}

	@Override
	public void onLowBattery(ZBLowBatteryMessage message) 
	{
		// The IEEE_EP key is added to deviceAlarmList only once, even when the same alarm repeats.
		// The toast needs the endpoint to be in AllEPTable and shows its room, its name and the
		// low-battery text.
		String deviceId = message.getIEEE() + "_" + message.getEP();
		
		//加入报警列表
		if(!Application.deviceAlarmList.contains(deviceId))
		{
			Application.deviceAlarmList.add(deviceId);
		}
			
		//报警消息
		if(Application.AllEPTable != null)
		{
			EndPointData data = Application.AllEPTable.get(deviceId);
			
			if(data != null)
			{
				String roomname= Utils.getRoomNameByRoomId(data.getRid());
				String epName = Utils.getName(data);
				String alarmText = this.getResources().getText(R.string.adv_wm_low_battery)+"";
				Toast.makeText(this, roomname+" "+epName+" "+alarmText, Toast.LENGTH_SHORT).show();
			}
			
			
		}
	}

	public void showDialog() 
	{
		// Sized to 80% of the screen width and 60% of its height. This activity handles both
		// buttons, and sureClick opens the location settings.
		twoBtnMsgDialog = new CommonTwoBtnMsgDialog(context,(int) (width * 0.8), (int) (height * 0.6));
		twoBtnMsgDialog.setTitle(R.string.tip);
		twoBtnMsgDialog.setMsg(R.string.get_location_fail);
		twoBtnMsgDialog.setSureMsg(R.string.go_to_set);
		twoBtnMsgDialog.setOnSureClickListener(ZigBulterForMobileActivity.this);
		twoBtnMsgDialog.setOnCancleClickListener(ZigBulterForMobileActivity.this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) 
	{
		
		super.onActivityResult(requestCode, resultCode, data);
		// On return from location settings, location starts only if a provider is now on.
		if (requestCode == REQUESTCODE && isOPen()) 
		{
			upLoadLocation();
		}
		// For this request, RESULT_ADD_DELAYTIME starts recording unless HttpReq reports a
		// recording already running, and posts 0 to the centre fragment's record handler. A result
		// of 0 posts 1 and stops recording. Other results do nothing.
		if (requestCode == REQUEST_DELAYTIME)
		{
			if (resultCode == RESULT_ADD_DELAYTIME) 
			{
				boolean isStartRecord = HttpReq.isStartRecord;
				if (!isStartRecord) 
				{
					centerFragment.getRecordHandler().sendEmptyMessage(0);
					HttpReq.startRecord();
				}
			} 
			else if (resultCode == 0) 
			{
				centerFragment.getRecordHandler().sendEmptyMessage(1);
				HttpReq.stopRecord();
			}
		}

	}

	/**
	 * True when either the GPS or the network provider is enabled. It uses the static context, so
	 * onCreate must have run first.
	 */
	public final static boolean isOPen() 
	{
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		boolean gps = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		if (gps || network) 
		{
			return true;
		}
		return false;
	}

	@Override
	public void onIndoorTemp(ZBIndoorTempMessage message) 
	{
		String attributeName = message.getAttributename();

		if ("temp".equals(attributeName)) 
		{
			String string = message.getValue();
			// Only the integer part is kept, so 23.7 becomes 23 and -4.5 becomes -4. A value with
			// no dot is parsed whole, and a non-numeric value throws NumberFormatException.
			int decimal = string.indexOf(".");
			int value = Integer.parseInt(decimal < 0 ? string : string.substring(0, decimal));
			
			// Posted as 8193 so programHandle updates the left fragment's temperature on the main
			// thread.
			Message msg = programHandle.obtainMessage();
			msg.what = 8193;
			msg.arg1 = value;
			msg.sendToTarget();
		}
	}

	@Override
	public void OnZBAddDevicesBack(IeeeAndEp ieeeAndEp) 
	{
		// Each new device reloads the endpoint array, with results sent to handler, and updates
		// the device tip in the advance pane.
		Application.loadEpArray(handler, false);
		rightFragment.refreshDeviceTip();
		
	}

	@Override
	public void sureClick() 
	{
		// Started through the static context cast to Activity, so the result returns to
		// onActivityResult with REQUESTCODE.
		Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		((Activity) context).startActivityForResult(i, REQUESTCODE);
	}

	@Override
	public void cancleClick() {
		
	}
	
	/**
	 * Stores the bound service's binder as ZBNotificationIBinder. A disconnection leaves the old
	 * binder in myBinder.
	 */
	public class MyConn implements ServiceConnection 
	{
		@Override
		public void onServiceConnected(ComponentName name,IBinder binder) 
		{
			myBinder = (ZBNotificationIBinder) binder;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) 
		{
			
		}
	}
	
	/**
	 * Main-thread handler for receivers and listeners. 4097 stops the camera and 4098 starts it.
	 * 8193 sets the indoor temperature from arg1, 1 toasts msg.obj, and 4100 refreshes the centre
	 * fragment. Other codes are ignored.
	 */
	public Handler programHandle = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case 4097:
				stopCameral();
				break;
			case 4098:
				startCameral();
				break;
			case 8193:
				int temp = msg.arg1;
				leftFragment.setIndoorTemp(temp);
				break;
			case 1: //DEBUG
				Toast.makeText(ZigBulterForMobileActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 4100:
				centerFragment.updateDefault();
				break;
			default:
				break;
			}
			
		}
	};

	/**
	 * Handler given to Application and to the first-load thread. Case 5 loads all data, starts
	 * message push and refreshes both fragments. Case 100 refreshes and may start location. Case
	 * 101, sent after the first load in onCreate, also dismisses the loading dialog and checks the
	 * login. Case 102 shows the loading dialog.
	 */
	private Handler handler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case 5:
				Log.e("msg", "All EPTable...");
				Application.loadAllData(true);
				StartMessageService();
				leftFragment.updateDefault();
				centerFragment.updateDefault();
				jumpToDeviceMng();
				
				break;
				
			case 100:
				Log.e("msg", "All EPTable...");
				Application.loadAllData(true);
				leftFragment.updateDefault();
				centerFragment.updateDefault();
				
				if (isGetLocation) // 如果需要上传位置信息
				{
					if (isOPen()) 
					{
						Log.e("====================>msg", "============================》gps开启le ");
						upLoadLocation();
					}
					else 
					{
						showDialog();
					}
				}
				jumpToDeviceMng();
				break;
				
			case 101:
				ad.dismiss();
				Application.loadAllData(true);
				leftFragment.updateDefault();
				centerFragment.updateDefault();
				
				if (isGetLocation) // 如果需要上传位置信息
				{
					if (isOPen()) 
					{
						upLoadLocation();
					}
					else 
					{				
						showDialog();				
					}
				}
				
				checkOrigenUserData();
				jumpToDeviceMng();
				break;
			case 102:
				ad.show();
				break;
			default:
				break;
			}
		}

	};

	@Override
	public void onRequestFailed(String url, boolean bool, Exception e) 
	{
		
		// Failures of the snapshot, version, proxy lookup and house lookup requests are ignored.
		// Every other failure shows the shared failure toast through ConnectFailedHandler.
		if (url.contains("zbgetIpcamSnapshot.cgi")
				|| url.contains("getversion.cgi")
				|| url.contains("proxyserverController/find.do")
				|| url.contains("houseController/find.do"))
		{
			return;
		}
		ConnectFailedHandler.obtainMessage().sendToTarget();
	}

	public void checkOrigenUserData() 
	{
		String eu = HttpImpl.Login_UserName;
		String ep = HttpImpl.Login_Password;
		// A password-change dialog is built only when the login matches a fixed built-in user name
		// and password pair. Its confirm button opens PassWordSettingActivity with checkOrigen set
		// to false.
		if (eu.equals("shcadmin") && ep.equals("123456")) 
		{
			final CommonTwoBtnMsgDialog dialog = new CommonTwoBtnMsgDialog(context,(int) (width * 0.8), (int) (height * 0.4));
			dialog.setTitle(R.string.tip);
			dialog.setMsg(R.string.is_change_password);
			dialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() 
			{

				@Override
				public void cancleClick() 
				{
					dialog.dismiss();
				}
			});
			dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() 
			{
				@Override
				public void sureClick()
				{
					Intent intent = new Intent();
					intent.setClass(context, PassWordSettingActivity.class);
					intent.putExtra("checkOrigen", false);
					startActivity(intent);
				}
			});
		}
	}
	
	
	@Override
	public void onCieMessageReceive(ZBCIEMessage message) 
	{
		// Only messages from the endpoint stored in Application.endpointCIE count, matched on both
		// IEEE and EP. A status of disarm, in any letter case, clears IsArm, and any other status
		// sets it.
		if(Application.endpointCIE != null)
		{
			String ieeeCie = Utils.getIEEE(Application.endpointCIE);
			String epCie = Utils.getEP(Application.endpointCIE);
			
			if(ieeeCie.equals(message.getIEEE()) && epCie.equals(message.getEP()))
			{
				if(message.getStatus().toLowerCase().equals("disarm"))
				{
					SharedPreferencesUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
				}
				else
				{
					SharedPreferencesUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
				}
			}
		}
		
		
	}

}
