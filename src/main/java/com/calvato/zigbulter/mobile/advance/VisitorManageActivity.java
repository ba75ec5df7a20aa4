/*
 * Shows a visitor screen for one room: live camera views in a paged panel, two-way talk on the
 * current camera, and the state and controls of a door lock. onCreate runs init and then Listener.
 * onStart picks the first camera, builds one CameraView per camera and starts worker threads whose
 * results reach the UI through wayHandler (1 sets the lock way, 2 the lock state, 3 the door
 * state, 4 redraws). A popup number pad fills the username and password fields, and its confirm
 * button unlocks on a thread. Lock callbacks arrive in onCallBack and onChange and end up in
 * toasts or in setDoorImage through handlers.
 */
package com.calvato.zigbulter.mobile.advance;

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
 * The activity is its own listener for clicks, focus changes, text edits, device callbacks,
 * attribute changes and camera page swaps, so each callback switches on the view id or message
 * type.
 */
public class VisitorManageActivity extends AdvBaseActivity implements OnClickListener, OnDeviceCallBackListener, CameralSwapable, OnFocusChangeListener,
		TextWatcher, OnZBAttributeChangeListener {
	/**
	 * Static so that the static stopCameral and cameralViewInitPicHandler can reach the panel and
	 * its views; they hold whatever the latest instance set in init and onStart.
	 */
	public static ScrollLayout cameralPanel;
	/**
	 * One view per entry of camerals, indexed by panel screen; rebuilt on each onStart that finds
	 * a first camera.
	 */
	public static CameraView[] cameral;
	public static CameraView cv = null;

	private ImageView ivTalk;
	private ImageView ivOpenDoor;
	private ImageView ivCloseDoor;
	/**
	 * First camera of the list; while null, the talk button does nothing and no camera views are
	 * built.
	 */
	private IpCameralInfo info;
	/** 提示没有摄像头文本的TextView */
	private TextView tvTip;
	private TextView tvLine;
	/**
	 * Always the DoorLock type value; joined with roomId as roomId_deviceId to look up the lock
	 * endpoint.
	 */
	private int deviceId;

	private LockWay lockWay = LockWay.ErrorOccurs;

	/** 是否正在对讲 */
	private boolean isTalking = false;
	/**
	 * 摄像头数组
	 */
	ArrayList<IpCameralInfo> camerals = null;
	/** 是否上锁上门标志 */
	private Lockstatus status = Lockstatus.Unlock;
	/**
	 * Together with status, picks the door and lock icons in setDoorImage.
	 */
	private DoorState state = DoorState.Open;
	private ImageView ivDoor = null;
	private ImageView ivLock = null;

	private PopupWindow popupWindow = null;

	private LinearLayout llParent = null;

	// 开门对讲按钮的背景
	private LinearLayout llDoorLock = null;

	private LinearLayout lLayoutDoorTalk = null;

	/**
	 * Shown only while the number pad popup is open, see popShow and popHide.
	 */
	private LinearLayout llPopShowBg = null;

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
	 * Kept by onFocusChange; the pad keys and the delete key edit the username when this is true,
	 * else the password when passwordHasFocus is true, else nothing.
	 */
	private boolean usernameHasFocus = false;

	private boolean passwordHasFocus = false;

	private Button btnBack = null;

	private Button btnQueRen = null;

	/**
	 * Set by wayHandler message 1; confirm sends credentials only for EncryptedLock, a plain
	 * unlock only for OrdinaryLock, and nothing while it is still ErrorOccurs.
	 */
	public LockWay isUsePassword = LockWay.ErrorOccurs;

	/**
	 * Back presses are ignored until delayHandler sets this.
	 */
	private boolean canBack = false;

	/**
	 * Fires once per onStart, three seconds later, to allow leaving the screen.
	 */
	private Handler delayHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			canBack = true;
		}

	};

	/**
	 * Read from the intent, -4 when absent.
	 */
	private int roomId;
	/**
	 * Null when the table has no lock for this room; the lock controls are then hidden and lock
	 * commands skip their threads.
	 */
	private EndPointData endPointData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_visitor_manage);
		// Turns the screen on, keeps it on and shows it above the keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		// init must come first, since Listener attaches to the views and popup fields that init
		// finds.
		init();
		Listener();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each start re-arms the back guard: a start at time t lets back work from t + 3000 ms.
		canBack = false;
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3 * 1000);
		// Page swaps in the panel call back into swapCameral.
		cameralPanel.setCameralSwapable(this);
		if (camerals != null && camerals.size() > 0) {
			info = camerals.get(0);
		} else {
			tvTip.setVisibility(View.VISIBLE);
		}

		if (Application.AllRoomAndDeviceIdTable != null) {
			// Key example: roomId 3 gives "3_" followed by the DoorLock type value.
			endPointData = Application.AllRoomAndDeviceIdTable.get(roomId + "_" + deviceId);
			// No lock for this room, so the talk and lock controls are hidden.
			if (endPointData == null) {
				lLayoutDoorTalk.setVisibility(View.INVISIBLE);
				llDoorLock.setVisibility(View.INVISIBLE);
				tvLine.setVisibility(View.INVISIBLE);
			}
			// No talk runs when the screen starts, so the flag is reset before the icon is drawn.
			isTalking = false;
			if (isTalking == true) {
				ivTalk.setImageResource(R.drawable.saying_to_someone);
			} else {
				ivTalk.setImageResource(R.drawable.say_to_someone);
			}

			if (info != null) {
				@SuppressWarnings("unused")
				String 房间名 = Application.Rooms.get(info.getRoomid()).getRoom_name();
				String uuid = info.getUuid();
				// 设备名
				String 摄像头名 = info.getIpcamname();
				// Keeps the text after the last hyphen; with no hyphen lastIndexOf gives -1 and
				// the whole string stays.
				摄像头名 = 摄像头名.substring(摄像头名.lastIndexOf("-") + 1);
				uuid = uuid.substring(uuid.lastIndexOf("-") + 1);
				// Pauses any view that is still playing before the panel is rebuilt.
				if (CameraView.CURRENT != null) {
					CameraView.CURRENT.pause();
				}
				// The array and the panel are rebuilt together so array index i matches panel
				// screen i.
				cameral = new CameraView[camerals.size()];
				cameralPanel.removeAllViews();
				for (int i = 0; i < camerals.size(); i++) {
					IpCameralInfo info = camerals.get(i);
					cv = new CameraView(info, this);
					LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					cameralPanel.addView(cv.getView(), layoutParams);
					cameral[i] = cv;
				}
				// Only the first camera plays now; the others start when swapCameral moves to
				// them.
				if (API.IsConnect() && cameral != null && cameral.length > 0) {
					cameral[0].play();
				}
			} else {
				tvTip.setVisibility(View.VISIBLE);
			}

			// The threads post to wayHandler: the lock way at once, then lock state after 100 ms
			// and door state after 200 ms, which staggers the two API queries; the handler applies
			// each result on the UI thread.
			if (endPointData != null) {
				new Thread() {
					@Override
					public void run() {
						// The way is fixed to EncryptedLock rather than queried, so once this
						// lands confirm always sends username and password.
						LockWay way = LockWay.EncryptedLock;
						Message msg = wayHandler.obtainMessage();
						msg.obj = way;
						msg.what = 1;
						wayHandler.sendMessage(msg);
					}
				}.start();
				new Thread() {
					public void run() {
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						LockState state = API.GetLockState(endPointData);
						Message msg = wayHandler.obtainMessage();
						msg.obj = state;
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
						DoorState state = API.GetDoorState(endPointData);
						Message msg = wayHandler.obtainMessage();
						msg.obj = state;
						msg.what = 3;
						wayHandler.sendMessage(msg);
					};
				}.start();
			}
		}

	}

	/**
	 * Static handler that puts the placeholder background back on the view just left; it acts only
	 * when HttpImpl.NetType is not 2 and the panel's current screen is inside the array.
	 */
	private static Handler cameralViewInitPicHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (HttpImpl.NetType != 2) {
				switch (msg.what) {
				case 0x1111:
					if (null != cameral && cameralPanel.getCurScreen() < cameral.length) {
						// arg1 is the screen that was left, set in swapCameral.
						cameral[msg.arg1].getView().setBackgroundResource(R.drawable.camera_init);
					}
					break;
				}
			}
		}
	};

	private void init() {
		ivTalk = (ImageView) findViewById(R.id.ivTalk);
		ivTalk = (ImageView) findViewById(R.id.ivTalk);

		ivOpenDoor = (ImageView) findViewById(R.id.ivOpenDoor);
		ivCloseDoor = (ImageView) findViewById(R.id.ivCloseDoor);

		cameralPanel = (ScrollLayout) findViewById(R.id.cameralPanel);
		// Video height follows screen width, for example width 1080 and scale 0.75 give 810 px.
		cameralPanel.getLayoutParams().height = (int) (Application.width * Application.video_scale);
		FrameLayout flVideo = (FrameLayout) findViewById(R.id.flVideo);
		flVideo.getLayoutParams().height = (int) (Application.width * Application.video_scale);

		ivOpenDoor = (ImageView) findViewById(R.id.ivOpenDoor);
		ivCloseDoor = (ImageView) findViewById(R.id.ivCloseDoor);
		tvTip = (TextView) findViewById(R.id.tvTip);
		Intent intent = getIntent();
		camerals = (ArrayList<IpCameralInfo>) intent.getSerializableExtra("camerals");
		roomId = intent.getIntExtra("roomId", -4);
		deviceId = DeviceType.DoorLock.getValue();

		System.out.println("Application.AllRoomAndDeviceIdTable" + Application.AllRoomAndDeviceIdTable);

		ivDoor = (ImageView) findViewById(R.id.ivDoor);
		ivLock = (ImageView) findViewById(R.id.ivLock);

		llParent = (LinearLayout) findViewById(R.id.llParent);

		lLayoutDoorTalk = (LinearLayout) findViewById(R.id.lLayoutDoorTalk);
		llDoorLock = (LinearLayout) findViewById(R.id.llDoorLock);

		llPopShowBg = (LinearLayout) findViewById(R.id.llPopShowBg);
		tvLine = (TextView) findViewById(R.id.tvLine);

		// Hides the lock controls when no door lock device exists at all, before onStart checks
		// this room's endpoint.
		if (!Utils.isHasDoorLockDevices()) {
			lLayoutDoorTalk.setVisibility(View.INVISIBLE);
			llDoorLock.setVisibility(View.INVISIBLE);
			tvLine.setVisibility(View.INVISIBLE);
		}
		// The popup and its fields must exist before Listener attaches to them.
		initPopupWindow();

		// These listeners are removed in onBackPressed and onDestroy.
		MessageReceiver.addAttributeChangeListeners(this);
		MessageReceiver.addDeviceCallBackListeners(this);

	}

	private void initPopupWindow() {
		LinearLayout view = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.visitor_popupwindow, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// The pad takes half the screen height, for example 1920 gives 960 px.
		int height = (int) (Application.height * 0.5);

		popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, height);

		// Focusable so the edit texts can take focus; the background drawable lets taps outside
		// dismiss the popup.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.visitor_pop_animation);

		btnNum1 = (Button) view.findViewById(R.id.btnNum1);

		btnNum2 = (Button) view.findViewById(R.id.btnNum2);

		btnNum3 = (Button) view.findViewById(R.id.btnNum3);

		btnNum4 = (Button) view.findViewById(R.id.btnNum4);

		btnNum5 = (Button) view.findViewById(R.id.btnNum5);

		btnNum6 = (Button) view.findViewById(R.id.btnNum6);

		btnNum7 = (Button) view.findViewById(R.id.btnNum7);

		btnNum8 = (Button) view.findViewById(R.id.btnNum8);

		btnNum9 = (Button) view.findViewById(R.id.btnNum9);

		btnNum0 = (Button) view.findViewById(R.id.btnNum0);

		btnDelect = (ImageButton) view.findViewById(R.id.btnDelect);

		btnBack = (Button) view.findViewById(R.id.btnBack);

		btnQueRen = (Button) view.findViewById(R.id.btnQueRen);

		etUsername = (EditText) view.findViewById(R.id.etUsername);

		etPassword = (EditText) view.findViewById(R.id.etPassword);

		// The fields are filled by the pad, so the soft keyboard is kept from opening on focus.
		setShowSoftInputOnFocus(etUsername);
		setShowSoftInputOnFocus(etPassword);

		// Every dismissal, by btnBack, a successful unlock or an outside tap, restores the lock
		// controls.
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

		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		// The header back button goes through onBackPressed, so the same three second guard
		// applies.
		hvHead.setOnBackListener(new OnBackListener() {

			@Override
			public void onBack() {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Before the guard opens, back does nothing; after it, the current camera is paused (any
		// exception such as a bad screen index is swallowed), listeners are removed and the
		// activity finishes.
		if (canBack == true) {
			try {
				if (cameral != null) {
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
	 * Pauses the camera view on the current screen.
	 */
	public static void stopCameral() {
		// Pauses only when connected and the current screen index lies inside the array.
		if (API.IsConnect()) {
			if (cameral != null && cameralPanel != null && cameralPanel.getCurScreen() < cameral.length) {
				cameral[cameralPanel.getCurScreen()].pause();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the same listeners as onBackPressed, so they are also dropped when the activity
		// ends another way.
		MessageReceiver.removeDeviceCallBackListeners(this);
		MessageReceiver.removeAttributeChangeListeners(this);
		super.onDestroy();
	}

	/**
	 * Called on worker threads after lock commands; the returned values are discarded, so icons
	 * change only when onChange or wayHandler later updates status and state.
	 */
	public void refreshDoorLockState() {
		API.GetLockState(endPointData);
		API.GetDoorState(endPointData);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.ivOpenDoor:
			// ZB07 models open their own settings screen with the endpoint sent as JSON; other
			// models open the number pad.
			if (Utils.getModelId(endPointData).startsWith("ZB07")) {
				Gson gson = new Gson();
				String endpointStr = gson.toJson(endPointData);
				Intent intent = new Intent(VisitorManageActivity.this, DoorLockZB07SettingTabActivity.class);
				intent.putExtra("endpoint", endpointStr);
				startActivity(intent);
			} else {
				popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
				popShow();
			}
			break;
		case R.id.ivTalk:

			if (info != null) {
				// Toggles talk on the camera shown now and stores the flag under "isTalking" in
				// the shared preferences.
				if (isTalking == true) {
					isTalking = false;
					ivTalk.setImageResource(R.drawable.say_to_someone);
					SPUtils.setApplicationBooleanValue(VisitorManageActivity.this, "isTalking", isTalking);
					// Talk goes through the camera view on the current screen.
					cameral[cameralPanel.getCurScreen()].stopTalk();
				} else {
					isTalking = true;
					ivTalk.setImageResource(R.drawable.saying_to_someone);
					SPUtils.setApplicationBooleanValue(VisitorManageActivity.this, "isTalking", isTalking);
					cameral[cameralPanel.getCurScreen()].startTalk();

				}
			}
			break;
		case R.id.ivCloseDoor:
			// Locks on a thread, then after 200 ms asks for fresh lock and door state.
			if (endPointData != null) {
				new Thread() {
					public void run() {
						API.LockDoor(endPointData);
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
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

		case R.id.btnDelect:
			// Removes the last character of the focused field, for example "123" becomes "12"; a
			// length of 1 or 0 gives "".
			if (usernameHasFocus) {
				String username = etUsername.getText().toString();
				String tmpUsername = null;
				if (username.length() - 1 > 0) {
					tmpUsername = username.substring(0, username.length() - 1);
				} else {
					tmpUsername = "";
				}
				etUsername.setText(tmpUsername);
			} else if (passwordHasFocus) {
				String password = etPassword.getText().toString();
				String tmpPassword = null;
				if (password.length() - 1 > 0) {
					tmpPassword = password.substring(0, password.length() - 1);
				} else {
					tmpPassword = "";
				}
				etPassword.setText(tmpPassword);
			}
			break;

		case R.id.btnQueRen:
			// 加密锁携带用户名和密码请求开锁，普通锁直接开锁
			new Thread() {
				@Override
				public void run() {
					// getUsername returns "-1" for a blank field; text that is not an integer
					// makes Integer.valueOf throw, which is caught and printed, and message 4 is
					// still sent. Only ZB05A models also refresh the state after 200 ms.
					if (isUsePassword == LockWay.EncryptedLock) {
						try {
							API.PermitOperatorData(endPointData, Lockstatus.Unlock, Integer.valueOf(getUsername()), getPassword());
							if (Utils.getModelId(endPointData).startsWith("ZB05A")) {
								try {
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								refreshDoorLockState();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						wayHandler.sendEmptyMessage(4);
					} else if (isUsePassword == LockWay.OrdinaryLock) {
						API.UnLockDoor(endPointData);
						wayHandler.sendEmptyMessage(4);
					}
				}
			}.start();
			break;

		}
	}

	/**
	 * Returns "-1" when the text is empty after trimming; otherwise it returns the text as typed,
	 * untrimmed.
	 */
	public String getUsername() {
		if ((etUsername.getText() + "").trim().equals("")) {
			return "-1";
		} else {
			return etUsername.getText() + "";
		}
	}

	public String getPassword() {
		return etPassword.getText() + "";
	}

	/**
	 * Appends a digit to the focused field; setText then triggers afterTextChanged, which moves
	 * the cursor to the end.
	 */
	private void keyboardInput(String content) {
		if (usernameHasFocus) {
			etUsername.setText(etUsername.getText() + content);
		} else if (passwordHasFocus) {
			etPassword.setText(etPassword.getText() + content);
		}
	}

	/**
	 * Maps the callback's int value: 0 shows success and closes the pad, 1 failure, 5 unknown
	 * username, 6 wrong password; other values show nothing.
	 */
	private Handler msgHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			DoorLockCB cb = (DoorLockCB) msg.obj;
			try {
				int cbType = cb.getIntValue();
				if (cbType == 0) {
					Utils.showToastContent(VisitorManageActivity.this, R.string.dev_mng_doorlock_operate_success);
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
				} else if (cbType == 1) {
					Utils.showToastContent(VisitorManageActivity.this, R.string.dev_mng_doorlock_operate_fail);
				} else if (cbType == 5) {
					Utils.showToastContent(VisitorManageActivity.this, R.string.dev_mng_doorlock_username_not_exists);
				} else if (cbType == 6) {
					Utils.showToastContent(VisitorManageActivity.this, R.string.dev_mng_doorlock_password_error);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	@Override
	public void onCallBack(DeviceCB deviceCB) {
		if (deviceCB instanceof DoorLockCB) { // 门锁
			DoorlockCallBackType type = DoorlockCallBackType.PermitOperatorData;
			// Only PermitOperatorData callbacks whose IEEE and EP match this lock pass; they go
			// through msgHandler so the toast and dismissal run on the handler's thread.
			if (((DoorLockCB) deviceCB).getCallbackType() == type.getType() && ((DoorLockCB) deviceCB).getIEEE().equals(Utils.getIEEE(endPointData)) && ((DoorLockCB) deviceCB).getEP().equals(Utils.getEP(endPointData))) {
				Message msg = msgHandler.obtainMessage();
				msg.obj = deviceCB;
				msgHandler.sendMessage(msg);
			}
		}
	}

	private Handler wayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				LockWay way = (LockWay) msg.obj;
				if (way == LockWay.OrdinaryLock) {
					// 普通锁
					isUsePassword = LockWay.OrdinaryLock;
				} else if (way == LockWay.EncryptedLock) {
					// 加密锁
					isUsePassword = LockWay.EncryptedLock;
				}
				break;
			case 2:
				// A LockState other than Locked or Unlocked leaves status as it was, but the icons
				// are redrawn.
				LockState tmpStatus = (LockState) msg.obj;
				if (tmpStatus == LockState.Locked) {
					status = Lockstatus.Lock;
				} else if (tmpStatus == LockState.Unlocked) {
					status = Lockstatus.Unlock;
				}
				setDoorImage();
				break;
			case 3:
				state = (DoorState) msg.obj;
				setDoorImage();
				break;
			case 4:
				setDoorImage();
				break;
			}
		}
	};

	/**
	 * Lock with Closed shows the closed door, lock with any other non-error state shows the open
	 * door, both with the lock icon; any status other than Lock or ErrorOccurs shows the same
	 * doors with the unlock icon; ErrorOccurs in status or state leaves the icons unchanged.
	 */
	public void setDoorImage() {
		if (status == Lockstatus.Lock) {
			// 上锁了
			if (state == DoorState.Closed) {
				// 门关闭
				ivDoor.setImageResource(R.drawable.visitor_door_close);
				ivLock.setImageResource(R.drawable.visitor_lock);
			} else if (state == DoorState.ErrorOccurs) {
				// 错误
			} else {
				// 门打开
				ivDoor.setImageResource(R.drawable.visitor_door_open);
				ivLock.setImageResource(R.drawable.visitor_lock);
			}

		} else if (status == Lockstatus.ErrorOccurs) {
			// 错误
		} else {
			// 未上锁
			if (state == DoorState.Closed) {
				// 门关闭
				ivDoor.setImageResource(R.drawable.visitor_door_close);
				ivLock.setImageResource(R.drawable.visitor_unlock);
			} else if (state == DoorState.ErrorOccurs) {
				// 错误
			} else {
				// 门打开
				ivDoor.setImageResource(R.drawable.visitor_door_open);
				ivLock.setImageResource(R.drawable.visitor_unlock);
			}
		}
	}

	@Override
	public void swapCameral(int curScreen, int whichScreen) {
		if (null != camerals && curScreen < cameral.length && whichScreen < cameral.length) {
			System.out.println("swapCameral--curScreen:" + curScreen + "whichScreen:" + whichScreen);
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

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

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

		}
	}

	/**
	 * Calls EditText.setShowSoftInputOnFocus(false) by reflection; if the lookup or call fails,
	 * the exception is printed and the keyboard keeps its default behavior.
	 */
	private void setShowSoftInputOnFocus(EditText et) {
		Class<EditText> cls = EditText.class;
		Method setShowSoftInputOnFocus;
		try {
			setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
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
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (usernameHasFocus) {
			etUsername.setSelection(s.length());
		} else if (passwordHasFocus) {
			etPassword.setSelection(s.length());
		}
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		if (endPointData != null) {
			Lockstatus stuatus = API.getLockStatusCallBack(endPointData, attribute);
			DoorState ds = API.getOpenCloseStatusCallBack(endPointData, attribute);
			if (stuatus == Lockstatus.Lock) {
				status = Lockstatus.Lock;
			} else if (stuatus == Lockstatus.ErrorOccurs) {

			} else {
				status = Lockstatus.Unlock;
			}
			if (ds == DoorState.Closed) {
				state = DoorState.Closed;
			} else if (ds == DoorState.ErrorOccurs) {

			} else {
				state = DoorState.Open;
			}
			wayHandler.sendEmptyMessage(4);
		}
	}

	/**
	 * Shows the pad backdrop and hides the talk and lock controls while the pad is open.
	 */
	private void popShow() {
		llPopShowBg.setVisibility(View.VISIBLE);
		lLayoutDoorTalk.setVisibility(View.GONE);
		llDoorLock.setVisibility(View.GONE);
	}

	/**
	 * Reverses popShow; it runs from the popup's dismiss listener.
	 */
	private void popHide() {
		llPopShowBg.setVisibility(View.GONE);
		lLayoutDoorTalk.setVisibility(View.VISIBLE);
		llDoorLock.setVisibility(View.VISIBLE);
	}

}
