/*
 * Hosts the main screen of the mobile client: it starts the message, push and polling services,
 * loads the home's device data, and switches four tabbed panels inside one container. onCreate
 * builds the views, then init registers receivers, starts and binds services, and posts work to
 * the main-thread handlers. A worker thread posts 102 to show the loading dialog, loads data, then
 * posts 101, which starts the room list task and the second data load. The activity is the only
 * registered listener for device messages and HTTP requests, and it stores incoming values in
 * shared preferences and the endpoint table. onDestroy stops the services again.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.camera.mindeye.TempValue;
import com.calvato.zigbulter.camera.wfc1.FosCameraManger;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestListener;
import com.calvato.zigbulter.common.func.http.listener.SumDeviceReqListener;
import com.calvato.zigbulter.common.func.impl.ConnectTry;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Z203UpdateVersion;
import com.calvato.zigbulter.common.func.model.type.BusyStatus;
import com.calvato.zigbulter.common.func.model.type.CallBackParmName;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.OnIndoorTempListener;
import com.calvato.zigbulter.common.message.OnOutdoorTempListener;
import com.calvato.zigbulter.common.message.OnUserConflictListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.OnZBLowBatteryListener;
import com.calvato.zigbulter.common.message.UserLoginConflict;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import com.calvato.zigbulter.common.message.ZBAlarmMessageListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.common.message.ZBIndoorTempMessage;
import com.calvato.zigbulter.common.message.ZBLowBatteryMessage;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBOutdoorTempMessage;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.NewVersionActivity;
import com.calvato.zigbulter.mobile.advance.PassWordSettingActivity;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.home.views.ControlView;
import com.calvato.zigbulter.mobile.home.views.HomeBaseView;
import com.calvato.zigbulter.mobile.home.views.HomeView;
import com.calvato.zigbulter.mobile.home.views.SettingView;
import com.calvato.zigbulter.mobile.home.views.WarnMessageView;
import com.calvato.zigbulter.mobile.home.views.bottom.HomeBottomView;
import com.calvato.zigbulter.mobile.home.views.listener.OnHomeBottomItemCheckedListener;
import com.calvato.zigbulter.mobile.notification.CloudMessageService;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.calvato.zigbulter.mobile.notification.ZBNotificationIBinder;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.receiver.AppMessageReceiver;
import com.calvato.zigbulter.mobile.receiver.ConnectionChangeReceiver;
import com.calvato.zigbulter.mobile.receiver.HomeKeyEventBroadCastReceiver;
import com.calvato.zigbulter.mobile.service.PollDataService;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.RoomListTask;
import com.calvato.zigbulter.mobile.utils.BaiduLocation;
import com.calvato.zigbulter.mobile.utils.BugfreeInfo;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.ScreenShot;
import com.calvato.zigbulter.mobile.utils.ShareUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EvmevexApiFactory;

import java.util.Date;

public class ZigBulterForMobileV2Activity extends FragmentActivity implements RequestListener, OnZBAttributeChangeListener,
		OnZBLowBatteryListener, OnIndoorTempListener, OnOutdoorTempListener, OnCIEMessageListener,
		CommonTwoBtnMsgDialog.onSureClickListener, CommonTwoBtnMsgDialog.onCancleClickListener, ShareUtil.ShareResultListener, ZBMessageReceiveListener,
		OnHomeBottomItemCheckedListener, RequestFailedListener, ZBAlarmMessageListener,SumDeviceReqListener,OnUserConflictListener {
	/**
	 * Static so panels and other classes can reach the bottom tab bar; it is assigned in initView,
	 * so it is null until onCreate has run.
	 */
	public static HomeBottomView bottomView;

	public static int REQUESTCODE = 2;

	public static int REQUEST_SHARE = 11;
	public static int RESULT_SHARE = 1;

    /**
     * Set to this activity in init and read by the static isOPen as well as by the dialogs, so
     * those calls need init to have run first.
     */
    public static Context context = null;
	/**
	 * Static and created only once in init, so later instances of the activity reuse the same
	 * dialog.
	 */
	static AlertDialog loadingDialog = null;
    /**
     * Cleared in onDestroy so that a delayed 103 check posted by init does nothing once the
     * activity is gone.
     */
    private static boolean isLogin = true;
	public static Toast toast = null;

	/**
	 * Posted by onRequestFailed; the toast is built once, from HttpImpl's context, and then
	 * reused, so a burst of failures shows one toast instead of stacking many.
	 */
	public static Handler ConnectFailedHandler = new Handler() {
		public void handleMessage(Message message) {
			if (toast == null) {
				toast = Toast.makeText(HttpImpl.Context, R.string.adv_ir_apply_fail, Toast.LENGTH_SHORT);
			}
			toast.show();

			super.handleMessage(message);
		}
	};

	public ZBNotificationIBinder myBinder = null;
	private RoomListTask task = null;
	private AppMessageReceiver recoveryReceiver = null;
	private AppMessageReceiver exitReceiver = null;
	private int debugFlagCount = 0;
	private boolean debug = false;
	private Date lastMenuPress = new Date();
	private ScreenShot screenShot = new ScreenShot();


	/**
	 * Same values, 0 to 3, as the VIEW_ constants below; bottom bar positions are passed straight
	 * to changeToView, so tab order must match these numbers.
	 */
	public static final int HOME = 0;
	public static final int CONTROL = 1 ;
	public static final int WARN = 2 ;
	public static final int SET = 3 ;


	public static final int VIEW_HOME = 0 ;
	public static final int VIEW_CONTROL = 1 ;
	public static final int VIEW_WARN = 2 ;
	public static final int VIEW_SET = 3 ;

	private HomeView homeView ;
	private ControlView controlView ;
	private WarnMessageView warnMessageView ;
	private SettingView settingView ;
	/**
	 * Only the panel that is currently attached gets show and hide calls from onStart, onPause and
	 * changeToView.
	 */
	private HomeBaseView currentView ;//当前被选中的VIEW
	
	/**
	 * Taken from the home or control panel in changeToView; message 0 is always sent together with
	 * HttpReq.startRecord and message 1 with HttpReq.stopRecord.
	 */
	private Handler recordHandler;
	
	private LinearLayout llMainHead ;
	private LinearLayout lycontainer ;
	private CommonOneBtnDialog loginConclictDialog ;

	/**
	 * Main-thread handler for the startup sequence: init's worker thread posts 102 then 101, 101
	 * passes this handler to Application.loadAllDataV2, and 103 and 104 check the message
	 * connection again.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message message) {
			switch (message.what) {
			case 5:
				// Reload all data, then broadcast to the message service receiver before any jump
				// to device management.
				Application.loadAllData(true);
				StartMessageService();
				jumpToDeviceMng();
				break;
			case 6:
				Utils.showToastContent(ZigBulterForMobileV2Activity.this, R.string.line_not_install);
				break;
			case 100:
				Application.loadAllData(true);
				// Location upload is only attempted when the user setting is on and the network
				// type is 0; with providers off, the settings prompt path is taken.
				if(isGetLocation&&HttpImpl.NetType==0){
					if(isOPen()){
						upLoadLocation() ;
					}else{
						showDialog();
					}
				}
				jumpToDeviceMng();
				break;
			case 101: // 获取初始房间成功
				// Starts the room list task and then the second data load, which gets this
				// handler.
				updateDefault();
				Application.loadAllDataV2(handler,true);
				break;
			case 102: // 弹出正在加载房间状态对话框
				// The check keeps a second 102 from calling show on a dialog that is already
				// visible.
				if (!loadingDialog.isShowing()) {
					loadingDialog.show();
				}
				break;
			case 103://检测消息连接情况
			    // Runs only for network types 1 and 2; the connect attempt blocks, so it runs on
			    // its own thread and reports success back here as 104.
			    if(isLogin&&(HttpImpl.NetType==1||HttpImpl.NetType==2)){
			        new Thread(){
			            public void run(){
			               boolean res = ConnectTry.connect(HttpImpl.NetType);
			               if(res){
			                   Message msg = handler.obtainMessage();
			                   msg.what = 104 ;
			                   handler.sendMessage(msg);
			               }
			            }
			        }.start();
			    }
			    break;
			case 104 ://重新连接消息服务器
	                // Stopping before starting makes the message service restart and reconnect
	                // instead of leaving the running instance in place.
	                Intent service = new Intent(ZigBulterForMobileV2Activity.this, MessageService.class);
	                stopService(service);
	                startService(service);
	                break;
			case 105 : 
				// Ends the loading phase: show the home panel, handle location, then check for a
				// gateway update and the default account before any jump to device management.
				loadingDialog.dismiss();
				changeToView(VIEW_HOME);
				if(isGetLocation&&HttpImpl.NetType==0){
					if(isOPen()){
						upLoadLocation() ;
					}else{
						showDialog();
					}
				}
				checkVersion() ;
				checkOrigenUserData() ;
				jumpToDeviceMng();
				break ;
			}
		}
	};

	/**
	 * Handler for work that must run on the main thread: 1 shows a request string in debug mode,
	 * 515 opens the exit screen after a login conflict, and 8193 carries the integer indoor
	 * temperature from onIndoorTemp.
	 */
	public Handler programHandle = new Handler() {
		public void handleMessage(Message message) {
			switch (message.what) {
			case 1 :
				Toast.makeText(ZigBulterForMobileV2Activity.this, message.obj.toString(), Toast.LENGTH_LONG).show();
				break ;
			case 515:
				Intent intent = new Intent(ZigBulterForMobileV2Activity.this, ExitSystemActivity.class);
				startActivity(intent);
				break;
			case 8193 :
				int temp = message.arg1 ;
				break ;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_v2);
		// initView must run before init, since the views and the bottom bar listener are in place
		// before any handler message switches panels.
		initView() ;		
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (myBinder != null) {
			// The binder is null until the notification service connection has been made, so the
			// background notification is only cancelled once it has.
			myBinder.callCancleRunInBackGroundNotification();
		}

		// If endpoint data is already loaded, the device management check runs again each time the
		// activity becomes visible.
		if (Application.AllEPTable != null && Application.AllEPTable.size() > 0) {
			this.jumpToDeviceMng();
		}
		
		// A one-shot flag: when set, the control tab is opened and the flag is reset to false, so
		// it only takes effect on the next start after it was written.
		Boolean isGoHomeCtrl = SPUtils.getApplicationBooleanValue(ZigBulterForMobileV2Activity.this,
                "go_application_actity", false);
		SPUtils.setApplicationBooleanValue(context, "deviceCountHasValue", false);
		if (isGoHomeCtrl) {
			this.changeToView(VIEW_CONTROL);
			bottomView.setCurPosition(VIEW_CONTROL);
			SPUtils.setApplicationBooleanValue(context, "go_application_actity", false);
		}
		
		if(currentView!=null){
			currentView.show();
		}
		
		// Removing all failure listeners first leaves this activity as the only one, even if
		// onStart runs many times.
		HttpImpl.RemoveAllRequestFailedListener() ;
		HttpImpl.AddRequestFailedListener(this); 
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(currentView!=null){
			currentView.hide() ;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
	    // Each shutdown step has its own try block, so a failure in one still lets the following
	    // ones run and super.onDestroy be called.
	    isLogin = false ;
		try {
			releaseBindServiceAndReceiver();
		} catch (Exception e) {
		}
		try {
			Intent service = new Intent(this, MessageService.class);
			stopService(service);
		} catch (Exception e) {
		}
		try{
			//关闭提醒消息 Service
			Intent cloudService = new Intent(this, CloudMessageService.class);
			stopService(cloudService);
		} catch(Exception e) {
		}
		super.onDestroy();
	}

	private void init() {
		// InitFlag lives outside the activity, so the camera libraries are set up once per process
		// even when the activity is created again; setup errors are ignored.
		if (!VLCApplication.InitFlag) {
			VLCApplication.InitFlag = true;
			try {
				FosCameraManger.getInstance().init();
			} catch (Exception e) {
			}

			if (CameraView.enable) {
				try {
					TempValue.api = EvmevexApiFactory.createApi("", VLCApplication.getAppContext());
                    TempValue.api.setServerDefault();
				} catch (Exception e) {
				}
				try {
					MindBoxAPI.getInstance().init();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Read once here; both location paths in the handler depend on it.
		isGetLocation = SPUtils.getApplicationBooleanValue(this, "app_setting", "is_use_location", false);
		// A recovery start reinitialises Application with this handler; any other start calls
		// Utils.AppRecovery instead.
		boolean isRecovery = getIntent().getBooleanExtra("recovery", false);

		// 注册应用程序所用的广播接收器
		registReceivers();

		Intent service = new Intent(this, MessageService.class);
		startService(service);
		
			//启动推送提醒消息Service
			service = new Intent(this, CloudMessageService.class);
			startService(service);
		service = new Intent(this, PollDataService.class); 
		startService(service); 

		try{
			BaiduLocation.getInstance(this.getApplicationContext()).start();
		}catch(Exception e){
			Log.e("百度地图执行异常", "异常==");
		}
		
		if (isRecovery) { // 从最小化状态回复时
			Application.uninit();
			Application.init(handler, 0, false);
		}

		// 非恢复启动时，初始化应用程序的一些数据设置
		if (!isRecovery)
			Utils.AppRecovery();

		String loadingText = VLCApplication.getAppResources().getString(R.string.loading);

		// The builder uses the application context, so the dialog's window is given the system
		// alert type; a dialog from a non-activity context has no activity window to attach to.
		AlertDialog.Builder builder = new AlertDialog.Builder(VLCApplication.getAppContext());

		builder.setTitle("");
		builder.setMessage(loadingText);

		// The dialog must exist before the worker thread below starts, since that thread's 102
		// message shows it.
		if (loadingDialog == null) {
			loadingDialog = builder.create();
			loadingDialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
			loadingDialog.setCanceledOnTouchOutside(false);
		}

		// 在子线程中通知主线程弹出正在加载对话框，
		// 加载完数据后再通知主线程刷新房间信息
		new Thread() {
			public void run() {
				Message message = handler.obtainMessage(102);
				message.sendToTarget();

				// Data is loaded from the gateway only when an API implementation is set; 101 is
				// posted either way so the room list still loads.
				if (API.GetAPIImplement() != null) {
					API.LoadDataFromZ203(null);
				}
				Message message1 = handler.obtainMessage(101);
				message1.sendToTarget();
			}
		}.start();

		// The service is started and then bound, so it keeps running on its own start and MyConn
		// hands back its binder for the back key and onStart.
		Intent intent = new Intent(this, ZBNotificationService.class);
		startService(intent);
			
		conn = new MyConn();
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
		context = this;

		getDisplayMetrics();

		// Clearing all listeners first makes this activity the only receiver of device messages
		// and HTTP request callbacks.
		MessageReceiver.clearAllListener();
		HttpImpl.RemoveAllRequestListener();
		HttpImpl.AddRequestListener(this);
		HttpReq.setSumListener(this);
		

		MessageReceiver.addAttributeChangeListeners(this);
		MessageReceiver.addLowBatteryListener(this);
		MessageReceiver.addOnIndoorTempListener(this);
		MessageReceiver.addOnOutdoorTempListener(this);
		MessageReceiver.addCieMessageListener(this);

		MessageReceiver.addZBMessageReceiveListeners(this);
		MessageReceiver.addZBAlarmMessageReceiveListeners(this);

		MessageReceiver.addUserConflictListener(this);
		
		//1分钟后检测消息连接情况
		isLogin = true ;
		// Delayed by 1000 * 60 ms, one minute; the 103 check is posted once per init and does not
		// reschedule itself.
		Message msg = handler.obtainMessage() ;
		msg.what = 103 ;
		handler.sendMessageDelayed(msg, 1000*60) ;
		
		new Thread(){
			public void run(){
				new BugfreeInfo(ZigBulterForMobileV2Activity.this).addDebugInfo() ;
			}
		}.start();
	}
	

	private void initView() {
		llMainHead = (LinearLayout) this.findViewById(R.id.llMainHead) ;
		lycontainer = (LinearLayout) this.findViewById(R.id.container) ;
		bottomView = (HomeBottomView) this.findViewById(R.id.bottomView) ;
		
		setListener() ;
	}

	/**
	 * Application.width and height are what later dialogs are sized from, as fractions such as 0.8
	 * and 0.6 of the screen.
	 */
	private void getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);

		Application.width = display.getWidth();
		Application.height = display.getHeight();
	}
	private void setListener(){
		bottomView.setOnHomeBottomItemCheckedListener(this);
		
		// Registers the anonymous event handler so event 104 from elsewhere can switch to the
		// warning tab.
		EventManager.getInstance().addHandler(eventHandler);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ten menu presses, each within 3 seconds of the one before, flip debug mode; for example
		// a four-second pause after the sixth press sets the count back to 0 and the next press
		// counts as 1.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			synchronized (this) {
				if (System.currentTimeMillis() - lastMenuPress.getTime() > 1000 * 3) {
					debugFlagCount = 0;
				}

				lastMenuPress = new Date();

				debugFlagCount++;
				if (debugFlagCount >= 10) {
					debug = !debug;
					Toast.makeText(this, "debug:" + debug, Toast.LENGTH_SHORT).show();
					debugFlagCount = 0;
				}
			}
		}

		// super.onKeyDown is skipped for back, so the default back handling there does not run;
		// the service is only asked to run in the background.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (myBinder != null) {
				myBinder.callRunInBackground(this);
			}
			return false;
		}
		this.screenShot.shotActivity(this, keyCode, event) ;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Auto-repeat menu events from a held key are consumed here, so holding the key never adds
		// repeats to the debug press count.
		if (event.getRepeatCount() > 0
				&& event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return true;
		}

		return super.dispatchKeyEvent(event);
	}
	private void StartMessageService() {
		Intent intent = new Intent();
		intent.setAction("com.calvato.zigbulter.mobile.messageService.receiver");
		VLCApplication.getAppContext().sendBroadcast(intent);
	}

	/**
	 * Stores the binder when the notification service connects; nothing is cleared on disconnect.
	 */
	public class MyConn implements ServiceConnection {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			myBinder = (ZBNotificationIBinder) service;
		}
	}

	public MyConn conn;
	
	  /**
	   * Returns true when either the GPS or the network location provider is enabled; it reads the
	   * static context, so it needs init to have set it.
	   */
	  public static final boolean isOPen() {
		         LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		                                boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		                                       boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
		                                              if (gps || network) {
		             return true;
		                                   }
		
		               return false; 
		         }
	  
	  private boolean isGetLocation = false ;
	  /**
	   * The location client is started again only for network type 0, the same condition the
	   * handler checks.
	   */
	  public void upLoadLocation(){
		  if(HttpImpl.NetType==0){
			  BaiduLocation.getInstance(this.getApplicationContext()).start() ;
		  }
	  }
	 private void showDialog(){
			// The cast assumes context holds an activity; nothing is done if that activity is
			// finishing.
			if (!((Activity) context).isFinishing()) {
				CommonTwoBtnMsgDialog msg2Btngd = new CommonTwoBtnMsgDialog(context, (int) (Application.width * .8),
						(int) (Application.height * .6));
				msg2Btngd.setTitle(R.string.tip);
				msg2Btngd.setMsg(R.string.get_location_fail);
				msg2Btngd.setSureMsg(R.string.go_to_set);
				msg2Btngd.setOnSureClickListener(this);
				msg2Btngd.setOnCancleClickListener(this);
			}
		}
	  @Override
	   public void sureClick() {
			((Activity) context).startActivityForResult(
		      new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUESTCODE);
		  }
		@Override
	   public void cancleClick() {
		   
		  }

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Three request codes are handled: REQUESTCODE for location settings, REQUEST_SHARE for
		// the share screen, and 9 for the recording prompt.
		if(requestCode == REQUESTCODE){
			if(isOPen()){
				upLoadLocation() ;
			}
		}else if (requestCode == REQUEST_SHARE) {
			// RESULT_SHARE carries path, word and playfrom extras for ShareUtil; result 0 only
			// shows a cancel toast.
			if (resultCode == RESULT_SHARE) {
				Bundle bd = data.getExtras();
				ShareUtil su = new ShareUtil(ZigBulterForMobileV2Activity.this);
				su.setShareResultListener(ZigBulterForMobileV2Activity.this);
				
				String path = bd.getString("path");
				String word = bd.getString("word");
				String playfrom = bd.getString("playfrom");
				
				su.share2(path, word, playfrom);	
				
			} else if (resultCode == 0) {
				Utils.showToastContent(this, R.string.share_cancel);
			}
		}else if(requestCode==9){
			if(resultCode==9){
				// The stored value is the checkbox state from the last confirmation; while it is
				// true, recording starts without asking again.
				boolean isAccess = SPUtils.getApplicationBooleanValue(context, "adv_time_set_alert_again", false);
				if(!isAccess){
					final CommonOneBtnWithCheckBoxDialog dialog = new CommonOneBtnWithCheckBoxDialog(context,
							(int)(Application.width * .8), (int)(Application.height * .6));
					dialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
						
						@Override
						public void sureClick() {
							// The checkbox state is saved before recording starts, so a checked
							// box skips this dialog next time.
							boolean isCheck = dialog.getCurrentCheckState();
							SPUtils.setApplicationBooleanValue(context, "adv_time_set_alert_again", isCheck);
							if (recordHandler != null) {
								recordHandler.sendEmptyMessage(0);
							}
							HttpReq.startRecord();
						}
					});
					dialog.setWithCheckBoxOnCancelClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnCancelClickListener() {
						
						@Override
						public void cancelClick() {
							if (recordHandler != null) {
								recordHandler.sendEmptyMessage(1);
							}
							HttpReq.stopRecord();
							dialog.dismiss();
						}
					});
					dialog.show();
					
				}else{
					if (recordHandler != null) {
						recordHandler.sendEmptyMessage(0);
					}
					HttpReq.startRecord();
				}
			}else if(resultCode==0){
				if (recordHandler != null) {
					recordHandler.sendEmptyMessage(1);
				}
				HttpReq.stopRecord();
			}
		}
	}

	
	@Override
	public void onShareComplete() {
		shareHandler.sendEmptyMessage(0);
	}

	@Override
	public void onShareError(Throwable e) {
		//检测是否为微信错误
		if("cn.sharesdk.wechat.utils.WechatClientNotExistException".equals(e.toString())) {
			shareHandler.sendEmptyMessage(4);
		} else if(e.toString().startsWith("cn.sharesdk.line.LineClientNotExistException")) {
			handler.sendEmptyMessage(6);
		}
		else {
			shareHandler.sendEmptyMessage(1);
		}
		
		
	}

	@Override
	public void onShareCancel() {
		shareHandler.sendEmptyMessage(2);
	}
	
	@Override
	public void onChange(ZBWarningMessage message) {
		programHandle.sendEmptyMessage(514) ;
	}
	/**
	 * Maps share outcomes to toasts: 0 success, 1 the common failure tip, 2 cancelled, 4 a share
	 * error plus an install hint.
	 */
	private Handler shareHandler = new Handler() {
		public void handleMessage(Message message) {
			if (message.what == 0) {
				Toast.makeText(ZigBulterForMobileV2Activity.this,VLCApplication.getAppResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
			} else if (message.what == 1) {
				Utils.showToastContent(ZigBulterForMobileV2Activity.this,Application.FAIL_TIP);
			} else if (message.what == 2) {
				Toast.makeText(ZigBulterForMobileV2Activity.this,VLCApplication.getAppResources().getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
			} else if (message.what == 4){
				Utils.showToastContent(ZigBulterForMobileV2Activity.this,VLCApplication.getAppResources().getString(R.string.share_error)+VLCApplication.getAppResources().getString(R.string.installwechat));
			}
		};
	};

	
	public void checkVersion(){
		// The empty string only satisfies execute; doInBackground ignores its parameters.
		new checkVersionTask().execute(""); 
	}
	
	public void checkOrigenUserData(){
		String userName = HttpImpl.Login_UserName; 
		String password = HttpImpl.Login_Password;
		// Compares the logged-in user with a fixed built-in name and password pair and builds a
		// prompt to open the password settings screen for it; a null user name would throw here.
		if(userName.equals("shcadmin")&&password.equals("123456")){
			final CommonTwoBtnMsgDialog dialog = new CommonTwoBtnMsgDialog(context, (int)(Application.width * .8),
					(int)(Application.height * .4));
			dialog.setTitle(R.string.tip);
			dialog.setMsg(R.string.is_change_password);
			dialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
				@Override
				public void cancleClick() {
					dialog.dismiss();
				}
			});
			dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
				@Override
				public void sureClick() {
					Intent intent = new Intent();
	  				intent.setClass(context, PassWordSettingActivity.class);
	  				intent.putExtra("checkOrigen",false);
	  				startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * The update query runs in doInBackground off the main thread; onPostExecute reads the result
	 * on the main thread.
	 */
	private class checkVersionTask  extends AsyncTask<Object, Integer, Object>  {
		private Z203UpdateVersion checkHasUpdateVersion;
		@Override
		protected Object doInBackground(Object... params) {
			checkHasUpdateVersion = API.CheckHasUpdateVersion();
			return null;
		} 
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// A null result or empty version means no update; otherwise the update details are
			// stored and status 1 is written before the dialog is built.
			if(checkHasUpdateVersion != null&&!checkHasUpdateVersion.getVersion().equals("")) {
					SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATETIME", checkHasUpdateVersion.getUpdate_time());
					SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATEDESCRIPTION", checkHasUpdateVersion.getDescription());
					SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATEVERSION", checkHasUpdateVersion.getVersion());
					SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATEID", checkHasUpdateVersion.getId());
					SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATESTATUS",1);
					
					String tip =getResources().getString(R.string.z203_version_update_tip)+" V"+checkHasUpdateVersion.getVersion()  ;
					final CommonTwoBtnMsgDialog dialog = new CommonTwoBtnMsgDialog(context, (int)(Application.width * .8),
							(int)(Application.height * .4));
					dialog.setTitle(R.string.z203_version_tips);
					dialog.setMsg(tip);
					dialog.setSureMsg(R.string.z203_version_update_now);
					dialog.setCancleMsg(R.string.z203_version_ignore);
					dialog.setSureDrawBg(R.drawable.dialog_sure_update_bg);
					dialog.setCancleTextColor(ZigBulterForMobileV2Activity.this.getResources().getColor(R.color.sm_select_low_gray));
					dialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
						@Override
						public void cancleClick() {
							dialog.dismiss();
						}
					});
					dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
						@Override
						public void sureClick() {
							Intent intent = new Intent();
			  				intent.setClass(context, NewVersionActivity.class);
			  				startActivity(intent);
						}
					});
			}
		}
	}
	
	private void checkMiuiVersion(){
	}
	
	/**
	 * 跳到设备管理
	 */
	public void jumpToDeviceMng() {
		// Only SHC_STEPUP values from 2000 to 3000 inclusive open device management; exactly 3000
		// sends flag 1 and any other value in range sends 2, so 2500 gives 2.
		if (HttpImpl.SHC_STEPUP >= 2000 && HttpImpl.SHC_STEPUP <= 3000) {
			SPUtils.setApplicationBooleanValue(this, "isChange", true);
			Application.enableIpCameral = false ;
			Intent intent = new Intent(this, DeviceMngActivity.class);
			intent.putExtra("flag", (HttpImpl.SHC_STEPUP != 3000) ? 2 : 1);
			startActivity(intent);
		}
	}

	private HomeKeyEventBroadCastReceiver homeKeyEventBroadCastReceiver;
	/**
	 * Two receivers share one class but are registered for different actions, exit and recovery;
	 * each is kept in a field so it can be unregistered.
	 */
	public void registReceivers() {
		homeKeyEventBroadCastReceiver = new HomeKeyEventBroadCastReceiver();
		this.registerReceiver(homeKeyEventBroadCastReceiver,
				new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		exitReceiver = new AppMessageReceiver(this);
		registerReceiver(exitReceiver, new IntentFilter("android.intent.action.EXIT_APP"));

		recoveryReceiver = new AppMessageReceiver(this);
		registerReceiver(recoveryReceiver, new IntentFilter("android.intent.action.RECOVERY_APP"));

		// Turns on the connectivity receiver declared as a component; DONT_KILL_APP keeps the
		// running process alive while the setting changes.
		ComponentName connectivityReceiver = new ComponentName(this, ConnectionChangeReceiver.class);
		PackageManager pm = this.getPackageManager();
		try {
			pm.setComponentEnabledSetting(connectivityReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
		} catch (Exception e) {
		}
	}

	public void releaseBindServiceAndReceiver() {
		// Unbinding comes before stopService; each unregister is wrapped because
		// unregisterReceiver throws for a receiver that is not registered.
		try {
			unbindService(conn);
		} catch (Exception e) {
		}
		Intent service = new Intent(this, ZBNotificationService.class);
		stopService(service);

		service = new Intent(this, MessageService.class);
		stopService(service);
		
		//关闭提醒消息 Service
		service = new Intent(this, CloudMessageService.class);
		stopService(service);
		
		try {
			unregisterReceiver(exitReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(recoveryReceiver);
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(homeKeyEventBroadCastReceiver);
		} catch (Exception e) {
		}
	}

	
	/**
	 * Panels are created on first use and cached, so later switches reuse the same instances;
	 * recordHandler follows the home or control panel and is kept as it was for the other two.
	 */
	private void changeToView(int type) {
		HomeBaseView hbv = null ;
		if(type == VIEW_HOME){
			if(homeView==null){
				homeView = new HomeView(this) ;
			}
			hbv = homeView ;
			recordHandler = homeView.getrecordHandler();//get recordHandler
		}else if(VIEW_CONTROL == type){
			if(controlView==null){
				controlView = new ControlView(this) ;
				
			}
			hbv = controlView ;
			recordHandler = controlView.getrecordHandler();
			// The control panel is refreshed on every switch request, even when it is already the
			// current panel.
			controlView.refresh();
		}else if(VIEW_WARN == type){
			if(warnMessageView==null){
				warnMessageView = new WarnMessageView(this) ;
			}
			hbv = warnMessageView ;
			
		}else if(VIEW_SET == type){
			if(settingView==null){
				settingView = new SettingView(this);
			}
			hbv = settingView ;
		}
		// Unknown types and the current panel return before any layout change, so tapping the
		// selected tab does nothing more.
		if(hbv==currentView||hbv==null){ //状态点击同一
			return ;
		}
		
		lycontainer.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lycontainer.addView(hbv,layoutParams);
		View headView = hbv.getActionBar() ;
		changeHeadView(headView) ;
		
		// The new panel is shown before the old one is hidden, and currentView is updated last.
		hbv.show();
		if(currentView!=null){
			currentView.hide();
		}
		currentView = hbv ;	
		
		// An active recording is stopped whenever the panel changes, with message 1 sent to the
		// new panel's record handler.
		if (HttpReq.isStartRecord) {
			if (recordHandler != null) {
				recordHandler.sendEmptyMessage(1);
			}
			HttpReq.stopRecord();
		}
	}
	
	/**
	 * A null action bar keeps the previous header in place.
	 */
	private void changeHeadView(View headView){
		if(headView!=null){
			llMainHead.removeAllViews();
			LinearLayout.LayoutParams lyparm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			llMainHead.addView(headView,lyparm);
		}
	}
	


	/**
	 * 刷新加载 默认 房间信息
	 */
	public void updateDefault() {
		// A new task is created only when none exists or the last one has finished, because an
		// AsyncTask instance can execute once and two concurrent loads are avoided.
		if (task == null || task.getStatus().equals(AsyncTask.Status.FINISHED)) {
			task = new RoomListTask(this);
			task.execute();
		}
	}

	@Override
	public void onRequest(String request, boolean isSystem) {
		// Requests are only shown while debug mode is on; programHandle puts the toast on the main
		// thread whatever thread the request callback comes from.
		if (debug) {
			Message message = programHandle.obtainMessage();
			message.what = 1;
			message.obj = request;
			message.sendToTarget();
		}
	}

	@Override
	public void onChange(ZBAttribute attribute){
		// The endpoint table key is ieee and endpoint joined by an underscore; the same attribute
		// is then stored by the occupancy and battery helpers.
		EndPointData ed = Application.AllEPTable.get(attribute.getDeviceIeee() + "_" + attribute.getDeviceEp());
		Utils.changeEndpointAttributeValue(this, attribute, ed);
		//是否有人占用
		saveOccupied(attribute, ed) ;
		//电池电量值
		saveBatteryVoltage(attribute, ed);
	}
	
	private void saveBatteryVoltage(ZBAttribute attribute, EndPointData ed) {
		if(attribute.getAttributename().equals(CallBackParmName.BatteryVoltage.getName())){
			// The battery value is stored as a raw string under ieee_ep_batteryVoltage.
			String key = Utils.getIEEE(ed) + "_" + Utils.getEP(ed) + "_"	+ "batteryVoltage";
			String value = attribute.getValue() ;
			SPUtils.setApplicationStringValue(this, key, value);
		}
		
	}

	private void saveOccupied(ZBAttribute attribute, EndPointData ed){
		if(attribute.getAttributename().equals(CallBackParmName.Occupied.getName())){
			String occupied = attribute.getValue();//拿到后存入sp
			String key = "occupied" + Utils.getIEEE(ed)	+ Utils.getEP(ed);
			// Busy stores false and Idle stores true under a key with no separators; any other
			// number stores nothing, and a non-numeric value makes parseInt throw.
			if(Integer.parseInt(occupied) == BusyStatus.Busy.getValue()) {
				SPUtils.setApplicationBooleanValue(context, key, false);
			}else if(Integer.parseInt(occupied) == BusyStatus.Idle.getValue()) {
				SPUtils.setApplicationBooleanValue(context, key, true);
			}
		}	
	}
	@Override
	public void onLowBattery(ZBLowBatteryMessage message) {
		String key = message.getIEEE() + "_" + message.getEP();
		// The ieee_ep key is added to the alarm list only once; the toast needs the endpoint to be
		// in the table.
		if (!Application.deviceAlarmList.contains(key)){
			Application.deviceAlarmList.add(key);
		}
		EndPointData ep = null;
		if (Application.AllEPTable != null){
			ep = Application.AllEPTable.get(key);
			if (ep != null){
				String roomname = Utils.getRoomNameByRoomId(ep.getRid());
				String epname = Utils.getName(ep);
				String lowBatteryText = getResources().getText(R.string.adv_wm_low_battery) + "";
				Toast.makeText(this, roomname+" "+epname+" "+lowBatteryText, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onIndoorTemp(ZBIndoorTempMessage message) {
		String type = message.getAttributename();
		if("temp".equals(type)){
			String value = message.getValue();
			// Stores the raw value under ieee, endpoint and SpKey.Temp with no separator, then
			// copies the message fields into a ZBAttribute so the shared attribute update can be
			// reused.
			SPUtils.setApplicationStringValue(context, message.getDeviceIeee() + message.getDeviceEp() + SpKey.Temp, value+"");
			EndPointData ed = Application.AllEPTable.get(message.getDeviceIeee() + "_" + message.getDeviceEp());
			ZBAttribute attribute = new ZBAttribute();
			attribute.setHouseIEEE(message.getHouseIEEE());
			attribute.setRoomId(message.getRoomId());
			attribute.setDeviceIeee(message.getDeviceIeee());
			attribute.setDeviceEp(message.getDeviceEp());
			attribute.setClusterId(message.getClusterId());
			attribute.setAttributeId(message.getAttributeId());
			attribute.setValue(message.getValue());
			attribute.setAttributename(message.getAttributename());
			Utils.changeEndpointAttributeValue(this, attribute, ed);
			
			// Only the integer part is sent, e.g. "23.5" gives 23; a value without '.' is sent whole.
			int point = value.indexOf(".");
			int i = Integer.parseInt(point < 0 ? value : value.substring(0, point));
			Message m = this.programHandle.obtainMessage() ;
			m.what = 8193 ;
			m.arg1 = i ;
			m.sendToTarget();
		}
	}

	@Override
	public void onOutdoorTemp(ZBOutdoorTempMessage message) {
		String type = message.getAttributename();
		if("temp".equals(type)){
			String value = message.getValue();
			// Same storage and attribute update as onIndoorTemp, but no integer value is posted.
			SPUtils.setApplicationStringValue(context, message.getDeviceIeee() + message.getDeviceEp() + SpKey.Temp, value+"");
			EndPointData ed = Application.AllEPTable.get(message.getDeviceIeee() + "_" + message.getDeviceEp());
			ZBAttribute attribute = new ZBAttribute();
			attribute.setHouseIEEE(message.getHouseIEEE());
			attribute.setRoomId(message.getRoomId());
			attribute.setDeviceIeee(message.getDeviceIeee());
			attribute.setDeviceEp(message.getDeviceEp());
			attribute.setClusterId(message.getClusterId());
			attribute.setAttributeId(message.getAttributeId());
			attribute.setValue(message.getValue());
			attribute.setAttributename(message.getAttributename());
			Utils.changeEndpointAttributeValue(this, attribute, ed); 
		}
	}
	@Override
	public void onCieMessageReceive(ZBCIEMessage message)
	{
		// Messages are ignored until the CIE endpoint is known.
		if (Application.endpointCIE == null)
		{
			return;
		}
		String zb_ieee = Utils.getIEEE(Application.endpointCIE);
		String zb_ep = Utils.getEP(Application.endpointCIE);
		if (zb_ieee.equals(message.getIEEE()) && zb_ep.equals(message.getEP())){
			// Only the CIE endpoint's own messages count; a case-insensitive disarm clears IsArm
			// and any other status sets it.
			if (message.getStatus().toLowerCase().equals("disarm")){
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext() , "IsArm", false);
			}else{
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext() , "IsArm", true);
			}
		}
	}

	private EventHandler eventHandler = new EventHandler() {
		@Override
		public void handleMessage(EventMessage message) {
			// Event 104 opens the warning panel and moves the bottom bar to match.
			if(message.what == 104){
				changeToView(VIEW_WARN) ;
				bottomView.setCurPosition(VIEW_WARN); 
			}
		}
	};

	@Override
	public void onHomeBottomItemChecked(int position) {
		// The position is used unchanged as a VIEW_ constant.
		changeToView(position) ;
	}
	@Override
	public void onRequestFailed(String url, boolean isSystem,
			Exception exception) {
		// Failures of requests whose URL contains any of these four paths show no toast; every
		// other failure posts to the static failure handler.
		if (!url.contains("zbgetIpcamSnapshot.cgi") && !url.contains("getversion.cgi")
				&& !url.contains("proxyserverController/find.do")
	              && !url.contains("houseController/find.do")) {
			ConnectFailedHandler.obtainMessage().sendToTarget();
		}
	}
	@Override
	public void onAlarmChange(ZBAlarmMessage message) {
		
	}
	@Override
	public void onSumCount(String request){
		sumCount(request);
	}
	/**
	 * Reads ieee, ep and hadaemonindex from the request's query text and counts the use in the
	 * database. Each value is read up to the next '&' or the end of the text. A parameter found
	 * at index 0 is skipped because the check is begin > 0.
	 */
	private void sumCount(String request){
		// Nothing is counted while HttpReq.isSumCount is off.
		if(HttpReq.isSumCount){
	        //统计被点击次数，存数据库
	        String ieee = "";
	        String ep = "";
	        int hadaemonindex = -1;
	        String tmp = null;
	        if(request != null && request.length() > 0){
	            request = request.trim();
	            int begin = request.indexOf("ieee=");
	            if(begin >0){
	                int end = request.indexOf('&', begin);
	                // With no later '&' the value runs to the end, so "?ieee=00AB&ep=01" gives
	                // ieee 00AB and ep 01.
	                ieee = request.substring(begin + "ieee=".length(), end < 0 ? request.length() : end);
	            }
	            begin = request.indexOf("ep=");
	            if(begin > 0){
	                int end = request.indexOf('&', begin);
	                ep = request.substring(begin + "ep=".length(), end < 0 ? request.length() : end);
	            }
	            begin = request.indexOf("hadaemonindex=");
	            if(begin > 0){
	                int end = request.indexOf('&', begin);
	                tmp = request.substring(begin + "hadaemonindex=".length(), end < 0 ? request.length() : end);
	                try{
	                    // Integer division by 10000 keeps the leading digits, so 30001 becomes 3;
	                    // a value that fails to parse leaves -1.
	                    hadaemonindex = Integer.parseInt(tmp)/(10000);
	                }catch(Exception e){
	                }
	            }
	            // The database count only changes when DeviceUtils accepts the parsed values.
	            if (DeviceUtils.isAviable(ieee, ep, hadaemonindex)){
	                DBManager.getInstance().auto_count_homeDevice(ieee, ep, hadaemonindex);
	            }
	        }
		}
    }

	@Override
	public void onUserConflict(UserLoginConflict data) {
		// programHandle opens the exit screen on the main thread.
		programHandle.sendEmptyMessage(515) ;
	}

}
