/*
 * Shows the live video of the visitor cameras passed in the intent, together with controls for the
 * door lock linked to the same room. onCreate wakes the screen, binds the views and registers this
 * object as a listener. Each onStart rebuilds one CameraView per camera in the scroll panel, plays
 * the first, and queries the lock on worker threads. Results come back through wayHandler, which
 * updates the status and state fields and redraws through setDoorImage. Unlocking goes through a
 * popup number pad, and lock callbacks are routed to msgHandler for toasts. The static cameral
 * array and cameralPanel are also read by stopCameral and cameralViewInitPicHandler.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07SettingTabActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.HeadView.OnBackListener;
import com.calvato.zigbulter.mobile.slidingmenu.CameralSwapable;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * One object serves as the click, focus, text, device-callback, attribute and camera-swap
 * listener, so each callback must tell its sources apart by view id or callback type.
 */
public class VisitorManageActivity extends AdvBaseActivity implements OnClickListener,
		OnDeviceCallBackListener, CameralSwapable, OnFocusChangeListener, TextWatcher, OnZBAttributeChangeListener {
	private LockWay lockWay = LockWay.ErrorOccurs;
	private ImageView ivTalk;
	private ImageView ivOpenDoor;
	private ImageView ivCloseDoor;
	private TextView tvTip;
	/**
	 * Toggled in onClick, which also writes it to the application preferences under the key
	 * "isTalking".
	 */
	private boolean isTalking = false;
	private LinearLayout llPopShowBg = null;
	ArrayList<IpCameralInfo> camerals = null;
	private int roomId;
	private int deviceId;
	private EndPointData endPointData;
	/**
	 * Assigned in init and read by the static stopCameral and cameralViewInitPicHandler.
	 */
	public static ScrollLayout cameralPanel;
	private IpCameralInfo info;
	/**
	 * Rebuilt in each onStart so that index i matches child i of cameralPanel and camerals.get(i).
	 */
	public static CameraView[] cameral;
	public static CameraView cv = null;
	/**
	 * status and state are written by wayHandler and onChange and read only by setDoorImage.
	 */
	private Lockstatus status = Lockstatus.Unlock;
	private DoorState state = DoorState.Open;
	private ImageView ivDoor = null;
	private ImageView ivLock = null;
	private PopupWindow popupWindow = null;
	private LinearLayout llParent = null;
	private LinearLayout llDoorLock = null;
	private LinearLayout lLayoutDoorTalk = null;
	private Button btnNum1 = null;
	private Button btnNum2 = null;
	private Button btnNum3 = null;
	private Button btnNum4 = null;
	private Button btnNum5 = null;
	private Button btnNum6 = null;
	private Button btnNum7 = null;
	private Button btnNum8 = null;
	private Button btnNum9 = null;
	private Button btnNum0 = null;
	private ImageButton btnDelect = null;
	private EditText etUsername = null;
	private EditText etPassword = null;
	/**
	 * These flags pick which field the popup number pad and delete button write to; when both are
	 * false, key presses do nothing.
	 */
	private boolean usernameHasFocus = false;
	private boolean passwordHasFocus = false;
	private Button btnBack = null;
	private Button btnQueRen = null;
	/**
	 * Stays ErrorOccurs until wayHandler handles message 1; while it is ErrorOccurs, the confirm
	 * button sends nothing.
	 */
	public LockWay isUsePassword = LockWay.ErrorOccurs;
	/**
	 * Set false at each onStart and set true by delayHandler 3000 ms later, so back presses are
	 * ignored for that time.
	 */
	private boolean canBack = false;
	private TextView tvLine;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_visitor_manage);
		// These flags let the screen open over the lock screen, turn the display on and keep it on
		// while the video runs.
		getWindow().addFlags(   
	            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON  
	            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  
	            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED  
	            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		// init must come first: Listener uses the views it binds, including the popup buttons
		// created in initPopupWindow.
		init();
		Listener();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		canBack = false;
		// The delayed message carries no data; delayHandler treats any message as the end of the
		// back-press lockout.
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		
		// Registering as the swap target makes the panel call swapCameral when the user scrolls
		// between screens.
		cameralPanel.setCameralSwapable(VisitorManageActivity.this);
		if (null != camerals && camerals.size() > 0) {
			info = camerals.get(0);
		} else {
			tvTip.setVisibility(View.VISIBLE);
		}
		if (null != Application.AllRoomAndDeviceIdTable) {
			// The key is roomId, an underscore and the door lock type value, so roomId 3 looks up
			// "3_" followed by DeviceType.DoorLock.getValue().
			endPointData = Application.AllRoomAndDeviceIdTable
					.get(String.valueOf(roomId) + "_"
							+ String.valueOf(deviceId));
			// Without a matching endpoint there is no lock to talk to, so the lock and talk rows
			// and the divider are hidden.
			if(endPointData==null){
				lLayoutDoorTalk
				.setVisibility(View.INVISIBLE);
		llDoorLock
				.setVisibility(View.INVISIBLE);
		 tvLine.setVisibility(View.INVISIBLE);
			}
			// No talk runs when the screen starts, so the flag is reset before the icon is drawn.
			isTalking = false;
			if (isTalking) {
				ivTalk.setImageResource(R.drawable.saying_to_someone);
			} else {
				ivTalk.setImageResource(R.drawable.say_to_someone);
			}
			if (null != info) {
				Application.Rooms.get(info.getRoomid())
						.getRoom_name();
				String uuid = info.getUuid();
				String name = info.getIpcamname();
				name.substring(name.lastIndexOf("-") + 1);
				uuid.substring(uuid.lastIndexOf("-") + 1);
				// The view that was playing before is paused before the panel's views are
				// replaced.
				if (CameraView.CURRENT != null) {
					CameraView.CURRENT.pause();
				}
				cameral = new CameraView[camerals.size()];
				cameralPanel.removeAllViews();
				for (int i = 0; i < camerals.size(); i++) {
					IpCameralInfo info = camerals.get(i);
					cv = new CameraView(info, this);
					android.view.ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					cameralPanel.addView(cv.getView(), p);
					cameral[i] = cv;
				}
				// 播放当前
				// 当没有网络的时候不能使用.
				if (API.IsConnect() && cameral != null && cameral.length > 0) {
					cameral[0].play();
				}
			} else {
				tvTip.setVisibility(View.VISIBLE);
			}
			// The three workers start 0, 100 and 200 ms apart and post message codes 1, 2 and 3 to
			// wayHandler. The first sends a fixed EncryptedLock, so isUsePassword becomes
			// EncryptedLock whenever an endpoint is found.
			if (null != endPointData) {
				new Thread() {
					public void run() {
						LockWay isPermit = LockWay.EncryptedLock;
						Message msg = wayHandler.obtainMessage();
						msg.obj = isPermit;
						msg.what = 1;
						wayHandler.sendMessage(msg);
					};
				}.start();
				new Thread() {
					public void run() {
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						;
						// The blocking query runs on the worker thread, and its result is applied
						// on the handler's thread in case 2.
						LockState lockStatus = API.GetLockState(endPointData);
						Message msg = wayHandler.obtainMessage();
						msg.obj = lockStatus;
						msg.what = 2;
						wayHandler.sendMessage(msg);
					};
				}.start();
				new Thread() {
					public void run() {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						;
						
						DoorState doorState = API.GetDoorState(endPointData);
						Message msg = wayHandler.obtainMessage();
						msg.obj = doorState;
						msg.what = 3;
						wayHandler.sendMessage(msg);
					};
				}.start();
			}
		}

	}

	private void init() {
		ivTalk = (ImageView) findViewById(R.id.ivTalk);
		ivTalk = (ImageView) findViewById(R.id.ivTalk);
		ivOpenDoor = (ImageView) findViewById(R.id.ivOpenDoor);
		ivCloseDoor = (ImageView) findViewById(R.id.ivCloseDoor);
		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// The video height follows the screen width. For example, a width of 1080 and a
		// video_scale of 0.75 give a height of 810 pixels.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);
		FrameLayout flVideo = (FrameLayout) findViewById(R.id.flVideo);
		flVideo.getLayoutParams().height = (int) (Application.width * Application.video_scale);
		ivOpenDoor = (ImageView) findViewById(R.id.ivOpenDoor);
		ivCloseDoor = (ImageView) findViewById(R.id.ivCloseDoor);
		tvTip = (TextView) findViewById(R.id.tvTip);
		Intent intent = getIntent();
		camerals = (ArrayList<IpCameralInfo>) intent
				.getSerializableExtra("camerals");
		// A missing extra gives -4, so the endpoint lookup key then starts with "-4_".
		roomId = intent.getIntExtra("roomId", -4);
		// The device id is always the door lock type value and is not taken from the intent.
		deviceId = DeviceType.DoorLock.getValue();
		System.out.println("Application.AllRoomAndDeviceIdTable"
				+ Application.AllRoomAndDeviceIdTable);
		ivDoor = (ImageView) findViewById(R.id.ivDoor);
		ivLock = (ImageView) findViewById(R.id.ivLock);
		llParent = (LinearLayout) findViewById(R.id.llParent);
		lLayoutDoorTalk = (LinearLayout) findViewById(R.id.lLayoutDoorTalk);
		llDoorLock = (LinearLayout) findViewById(R.id.llDoorLock);
		llPopShowBg = (LinearLayout) findViewById(R.id.llPopShowBg);
		tvLine = (TextView) findViewById(R.id.tvLine);
		if(!Utils.isHasDoorLockDevices()){
			lLayoutDoorTalk
					.setVisibility(View.INVISIBLE);
			llDoorLock
					.setVisibility(View.INVISIBLE);
			 tvLine.setVisibility(View.INVISIBLE);
		}
		initPopupWindow();
		// These registrations are undone both in onBackPressed and in onDestroy.
		MessageReceiver.addAttributeChangeListeners(this);
		MessageReceiver.addDeviceCallBackListeners(this);

	}

	private void initPopupWindow() {
		LinearLayout v = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.visitor_popupwindow, null);
		v.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// The popup takes half the screen height; a height of 1920 gives 960 pixels.
		int height =  (int) (Application.height * 0.5);
		popupWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT,height);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.visitor_pop_animation);
		btnNum1 = (Button) v.findViewById(R.id.btnNum1);
		btnNum2 = (Button) v.findViewById(R.id.btnNum2);
		btnNum3 = (Button) v.findViewById(R.id.btnNum3);
		btnNum4 = (Button) v.findViewById(R.id.btnNum4);
		btnNum5 = (Button) v.findViewById(R.id.btnNum5);
		btnNum6 = (Button) v.findViewById(R.id.btnNum6);
		btnNum7 = (Button) v.findViewById(R.id.btnNum7);
		btnNum8 = (Button) v.findViewById(R.id.btnNum8);
		btnNum9 = (Button) v.findViewById(R.id.btnNum9);
		btnNum0 = (Button) v.findViewById(R.id.btnNum0);
		btnDelect = (ImageButton) v.findViewById(R.id.btnDelect);
		btnBack = (Button) v.findViewById(R.id.btnBack);
		btnQueRen = (Button) v.findViewById(R.id.btnQueRen);
		etUsername = (EditText) v.findViewById(R.id.etUsername);
		etPassword = (EditText) v.findViewById(R.id.etPassword);
		// The system keyboard is turned off for both fields, so input comes only from the popup
		// digit buttons through keyboardInput.
		setShowSoftInputOnFocus(etUsername);
		setShowSoftInputOnFocus(etPassword);
		// Any dismissal, whether from btnBack, a successful unlock or another route, restores the
		// main controls through popHide.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				popHide();
			}
		});
	}

	private void Listener() {
		ivOpenDoor.setOnClickListener(this);
		ivCloseDoor.setOnClickListener(this);
		ivTalk.setOnClickListener(this);
		etUsername.setOnFocusChangeListener(this);
		etPassword.setOnFocusChangeListener(this);
		btnNum1.setOnClickListener(this);
		btnNum2.setOnClickListener(this);
		btnNum3.setOnClickListener(this);
		btnNum4.setOnClickListener(this);
		btnNum5.setOnClickListener(this);
		btnNum6.setOnClickListener(this);
		btnNum7.setOnClickListener(this);
		btnNum8.setOnClickListener(this);
		btnNum9.setOnClickListener(this);
		btnNum0.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnDelect.setOnClickListener(this);
		btnQueRen.setOnClickListener(this);
		etUsername.addTextChangedListener(this);
		etPassword.addTextChangedListener(this);
		HeadView hvHead = (HeadView)findViewById(R.id.hvHead);
		// The header back button goes through onBackPressed, so the canBack lockout applies to it
		// as well.
		hvHead.setOnBackListener(new OnBackListener() {
			@Override
			public void onBack() {
				onBackPressed();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// While canBack is false, the press is dropped. Otherwise the current camera is paused,
		// the listeners are removed and the activity finishes.
		if(canBack){
		try {
			// Any exception from the pause, such as an index outside the array, is swallowed so
			// that finish still runs.
			if(cameral!=null){
				cameral[cameralPanel.getCurScreen()].pause();
			}
		} catch (Exception e) {
		}
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
			MessageReceiver.removeAttributeChangeListeners(this);
		}
		finish();
		}
	}

	/**
	 * Pauses the camera view on the current screen, and only while API.IsConnect() is true.
	 */
	public static void stopCameral() {
		if(API.IsConnect()){
			if (cameral != null && cameralPanel != null && cameralPanel.getCurScreen() < cameral.length) {
				cameral[cameralPanel.getCurScreen()].pause();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removing the listeners here as well clears them when the activity is destroyed without
		// going through back.
		MessageReceiver.removeDeviceCallBackListeners(this);
		MessageReceiver.removeAttributeChangeListeners(this);
		super.onDestroy();
	}
	
	public void refreshDoorLockState(){
    	// The returned values are not read here; the images change only when wayHandler or
    	// onChange update status and state.
    	API.GetLockState(endPointData);
    	API.GetDoorState(endPointData);
    }

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.ivOpenDoor:
			// ZB07 models open a separate settings screen, with the endpoint serialised to JSON
			// under "endpoint". Other models get the popup pad.
			if(Utils.getModelId(endPointData).startsWith("ZB07")){
				Gson gson = new Gson();
				String endpointStr = gson.toJson(endPointData);
				Intent intent = new Intent(VisitorManageActivity.this, DoorLockZB07SettingTabActivity.class);
				intent.putExtra("endpoint", endpointStr);
				startActivity(intent);
				return;
			}
			// The popup is anchored at the bottom of the screen, and popShow hides the lock and
			// talk rows behind it.
			popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
			popShow();
		
			break;
		case R.id.ivTalk:
		// Talk is toggled on the camera view on the current screen. Nothing happens without
		// camera info.
		if (null != info) {
			if (isTalking) {
				isTalking = false;
				ivTalk.setImageResource(R.drawable.say_to_someone);
				SPUtils.setApplicationBooleanValue(this, "isTalking", isTalking);
				cameral[cameralPanel.getCurScreen()].stopTalk();
			} else {
				isTalking = true;
				ivTalk.setImageResource(R.drawable.saying_to_someone);
				SPUtils.setApplicationBooleanValue(this, "isTalking", isTalking);
				cameral[cameralPanel.getCurScreen()].startTalk();
			}
		}
		break;
	case R.id.ivCloseDoor:
			// Locking runs on a worker thread, waits 200 ms and then queries the lock and door
			// state again.
			if(endPointData!=null){
				new Thread(){
		            public void run() {
		            API.LockDoor(endPointData);
		            try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					};
		            refreshDoorLockState();
		            };
		         }.start();
			}
			break;
		case R.id.btnBack:
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			break;
		case R.id.btnNum1:
			keyboardInput("1");
			break;
		case R.id.btnNum2:
			keyboardInput("2");
			break;
		case R.id.btnNum3:
			keyboardInput("3");
			break;
		case R.id.btnDelect:
			// Delete removes the last character of the focused field: "123" becomes "12", and "1"
			// or "" becomes "".
			if (usernameHasFocus) {
				String content = etUsername.getText().toString();
				if ((content.length() - 1) > 0) {
					content = content.substring(0, content.length() - 1);
				} else {
					content = "";
				}
				etUsername.setText(content);
			} else if (passwordHasFocus) {
				String content = etPassword.getText().toString();
				if ((content.length() - 1) > 0) {
					content = content.substring(0, content.length() - 1);
				} else {
					content = "";
				}
				etPassword.setText(content);
			}
			break;
		case R.id.btnNum4:
			keyboardInput("4");
			break;
		case R.id.btnNum5:
			keyboardInput("5");
			break;
		case R.id.btnNum6:
			keyboardInput("6");
			break;
		case R.id.btnNum7:
			keyboardInput("7");
			break;
		case R.id.btnNum8:
			keyboardInput("8");
			break;
		case R.id.btnNum9:
			keyboardInput("9");
			break;
		case R.id.btnNum0:
			keyboardInput("0");
			break;
		case R.id.btnQueRen:
			// The unlock call runs on a worker thread. In encrypted mode the username is parsed as
			// an Integer, so an empty username becomes -1 through getUsername. A non-numeric
			// username throws, and the catch below handles it. Ordinary mode unlocks without
			// credentials.
			new Thread() {
				public void run() {
					if (isUsePassword == LockWay.EncryptedLock) {
						try {
							API.PermitOperatorData(endPointData,
									Lockstatus.Unlock, Integer
											.valueOf(getUsername()),
									getPassword());
							// Only ZB05A models get a state query 200 ms after the request.
							if(Utils.getModelId(endPointData).startsWith("ZB05A")){
								try {
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								};
								refreshDoorLockState();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
				// Message 4 is posted even after a caught exception, so the images are redrawn
				// from the current fields either way.
				wayHandler.sendEmptyMessage(4);
			} else if (isUsePassword == LockWay.OrdinaryLock) {
				API.UnLockDoor(endPointData);
				wayHandler.sendEmptyMessage(4);
			}
		    }
	      }.start();
			break;
		default:
			break;
		}
	}

	/**
	 * Blank or whitespace-only text gives "-1"; any other text is returned untrimmed.
	 */
	public String getUsername() {
		return ("" + etUsername.getText()).trim().equals("") ? "-1" : ""
				+ etUsername.getText();
	}

	public String getPassword() {
		return "" + etPassword.getText();
	}
	

	/**
	 * The digit is appended to whichever field has focus. setText then triggers afterTextChanged,
	 * which moves the cursor to the end.
	 */
	private void keyboardInput(String content) {
		if (usernameHasFocus) {
			etUsername.setText(etUsername.getText() + content);
		} else if (passwordHasFocus) {
			etPassword.setText(etPassword.getText() + content);
		}
	}

	@Override
	public void onCallBack(DeviceCB arg0) {
		// Only PermitOperatorData callbacks whose IEEE and EP match this endpoint are passed on.
		// The Handler was created with the activity, so the toast work runs on the main thread.
		if (arg0 instanceof DoorLockCB) {
			if (((DoorLockCB) arg0).getCallbackType() == DoorlockCallBackType.PermitOperatorData
					.getType()) {
				if (((DoorLockCB) arg0).getIEEE()
						.equals(Utils.getIEEE(endPointData))
						&& ((DoorLockCB) arg0).getEP().equals(
								Utils.getEP(endPointData))) {
					Message msg = msgHandler.obtainMessage();
					msg.obj = arg0;
					msgHandler.sendMessage(msg);
				}
			}
		}
	}

	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			DoorLockCB arg0 = (DoorLockCB) msg.obj;
			try {
				// Result codes: 0 shows success and closes the popup, 1 shows failure, 5 shows
				// unknown username and 6 shows wrong password. Any other value shows nothing.
				int value = arg0.getIntValue();
				if (value == 0) {
					Utils.showToastContent(
							VisitorManageActivity.this,
							R.string.dev_mng_doorlock_operate_success);
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
				} else if (value == 1) {
					Utils.showToastContent(
							VisitorManageActivity.this,
							R.string.dev_mng_doorlock_operate_fail);
				} else if (value == 5) {
					Utils.showToastContent(
							VisitorManageActivity.this,
							R.string.dev_mng_doorlock_username_not_exists);
				} else if (value == 6) {
					Utils.showToastContent(
							VisitorManageActivity.this,
							R.string.dev_mng_doorlock_password_error);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		};
	};



	/**
	 * The images are chosen from status and state together. Lock with Closed shows a closed door
	 * and a lock, and Unlock with Open shows an open door and an unlock. If either value is
	 * ErrorOccurs, the images stay as they were.
	 */
	public void setDoorImage() {
		if (status == Lockstatus.Lock) {
			if (state == DoorState.Closed) {
				ivDoor.setImageResource(R.drawable.visitor_door_close);
				ivLock.setImageResource(R.drawable.visitor_lock);
			} else if (state != DoorState.ErrorOccurs) {
				ivDoor.setImageResource(R.drawable.visitor_door_open);
				ivLock.setImageResource(R.drawable.visitor_lock);
			}
		} else if (status != Lockstatus.ErrorOccurs) {
			if (state == DoorState.Closed) {
				ivDoor.setImageResource(R.drawable.visitor_door_close);
				ivLock.setImageResource(R.drawable.visitor_unlock);
			} else if (state != DoorState.ErrorOccurs) {
				ivDoor.setImageResource(R.drawable.visitor_door_open);
				ivLock.setImageResource(R.drawable.visitor_unlock);
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler wayHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Message codes: 1 is the lock way, 2 is the lock state, 3 is the door state and 4 is
			// a plain redraw.
			switch (msg.what) {
			case 1:
				LockWay way = (LockWay) msg.obj;
				// Any other LockWay leaves isUsePassword unchanged.
				if (way == LockWay.OrdinaryLock) {
					isUsePassword = LockWay.OrdinaryLock;
				} else if (way == LockWay.EncryptedLock) {
					isUsePassword = LockWay.EncryptedLock;
				}
				break;
			case 2:
				LockState lockStatus = (LockState) msg.obj;
				// Any LockState other than Locked or Unlocked leaves status unchanged, but the
				// images are still redrawn.
				if (lockStatus == LockState.Locked) {
					status = Lockstatus.Lock;
				} else if (lockStatus == LockState.Unlocked) {
					status = Lockstatus.Unlock;
				}
				setDoorImage();
				break;
			case 3:
				DoorState doorState = (DoorState) msg.obj;
				// The door state is stored as it comes, including ErrorOccurs, which setDoorImage
				// then skips.
				state = doorState;
				setDoorImage();
				break;

			case 4:
				setDoorImage();
				break;
			}
		};
	};

	@Override
	public void swapCameral(int curScreen, int whichScreen) {
		// 当你滚屏的时候就更新主页面
		if (null != camerals && curScreen < cameral.length
				&& whichScreen < cameral.length) {
			System.out.println("swapCameral--curScreen:" + curScreen
					+ "whichScreen:" + whichScreen);
			cameral[curScreen].pause();
			cameral[curScreen].destory();
			Message msg = cameralViewInitPicHandler.obtainMessage();
			msg.what = 0x1111;
			msg.arg1 = curScreen;
			msg.arg2 = whichScreen;
			cameralViewInitPicHandler.sendMessage(msg);
			cameral[whichScreen].play();
		}
	}

	private static Handler cameralViewInitPicHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Nothing is done when HttpImpl.NetType equals 2.
			if (HttpImpl.NetType != 2) {
				switch (msg.what) {
				case 0x1111:// 滑动屏幕初始化图片
					if (null != cameral
							&& cameralPanel.getCurScreen() < cameral.length) {
						// arg1 is the screen being left, so its view gets the camera_init
						// background in place of the last frame.
						cameral[msg.arg1].getView().setBackgroundResource(
								R.drawable.camera_init);
					}
					break;
				default:
					break;
				}
			}
		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each field's flag follows its own focus; a view with any other id is ignored.
		int viewId = v.getId();
		switch (viewId) {
		case R.id.etUsername:
			if (hasFocus) {
				usernameHasFocus = true;
			} else {
				usernameHasFocus = false;
			}
			break;
		case R.id.etPassword:
			if (hasFocus) {
				passwordHasFocus = true;
			} else {
				passwordHasFocus = false;
			}
			break;
		default:
			break;
		}
	}

	// Keeps the system soft keyboard hidden; the popup provides its own number pad
	private void setShowSoftInputOnFocus(EditText et) {
		// The public method is looked up by reflection. If any step fails, the error is printed
		// and the field keeps the default keyboard behaviour.
		Class<EditText> cls = EditText.class;
		Method setShowSoftInputOnFocus;
		try {
			setShowSoftInputOnFocus = cls.getMethod(
					"setShowSoftInputOnFocus", boolean.class);
			setShowSoftInputOnFocus.setAccessible(false);
			setShowSoftInputOnFocus.invoke(et, false);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Moving the cursor to the end after each change keeps the next digit from keyboardInput
		// at the end of the text.
		if (usernameHasFocus) {
			etUsername.setSelection(s.length());
		} else if (passwordHasFocus) {
			etPassword.setSelection(s.length());
		}
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		if (null != endPointData) {
			// Both states are derived from the same attribute. ErrorOccurs results leave the
			// fields unchanged, any other non-Lock value counts as Unlock, and any other
			// non-Closed value counts as Open.
			Lockstatus lockStatus = API.getLockStatusCallBack(endPointData,
					attribute);
			DoorState statu = API.getOpenCloseStatusCallBack(endPointData,
					attribute);
			if (lockStatus == Lockstatus.Lock) {
				status = Lockstatus.Lock;
			} else if (lockStatus != Lockstatus.ErrorOccurs) {
				status = Lockstatus.Unlock;
			}
			if (statu == DoorState.Closed) {
				state = DoorState.Closed;
			} else if (statu != DoorState.ErrorOccurs) {
				state = DoorState.Open;
			}
			// The redraw is posted through wayHandler rather than done directly in this callback.
			wayHandler.sendEmptyMessage(4);
		}

	}

	private void popShow() {
		// popShow and popHide are exact opposites: the dimmed background shows only while the lock
		// and talk rows are hidden.
		llPopShowBg.setVisibility(View.VISIBLE);
		lLayoutDoorTalk.setVisibility(View.GONE);
		llDoorLock.setVisibility(View.GONE);
	}

	private void popHide() {
		llPopShowBg.setVisibility(View.GONE);
		lLayoutDoorTalk.setVisibility(View.VISIBLE);
		llDoorLock.setVisibility(View.VISIBLE);
	}

	private Handler delayHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// One message is posted per onStart, so back is enabled 3000 ms after each start.
			canBack = true;
		};
	};

}
