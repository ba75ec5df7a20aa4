/*
 * Login screen: it checks the typed user name and password, stores them in HttpImpl, and starts a
 * connection through Application.init with the handler below as the message target. Handler cases
 * drive a loading overlay. Case 0 starts a background thread that cycles four indicator images
 * through loadinHandler while the shared loading flag is true; cases 4 and 6 clear that flag, hide
 * the overlay and re-enable the inputs. Saved user records feed a drop-down popup and the text
 * watcher, and both fill the password from a record whose remember flag is "1". The
 * remember-password toggle keeps Application.IsRemPwd and the "rem_login_pwd" preference in step.
 */
package com.calvato.zigbulter.mobile;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.adapter.UserSelectAdapter;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.model.UserInfoModel;
import com.calvato.zigbulter.mobile.utils.LoginUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.UserInfoUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Activity that is also the click listener for its links and the text watcher on the user name
 * field.
 */
public class LoginSettingActivity extends BaseActivity implements

View.OnClickListener, TextWatcher {
	private TextView tvLoadText = null;
	private ImageView ivDisUserList;
	private ToggleView toggleRemPsw;
	private TextView tvLogin;
	private TextView tvLoginCQ5;
	private TextView tvConnSet;
	private TextView tvForgetPwd;
	private TextView tvRegisterUser;
	private TextView tvInitNewHouse;
	private EditText etUserName;
	private EditText etPassword;
	private ListView mlvUserInfo;
	private ImageView ivUser;
	private LinearLayout lLayoutUser;
	private LinearLayout lLayoutPwd;
	private LinearLayout lyLoading;
	private UserInfoUtils userInfoUtils;
	private UserSelectAdapter adapter;
	/**
	 * Built once in initPopwindow and stays null until then; its rows index into userInfos.
	 */
	private PopupWindow mUserPopwindow = null;
	/**
	 * Both failure players are created in initMediaPlay, started together on a failed login, and
	 * released and nulled in onDestroy.
	 */
	private MediaPlayer failedMediaPlayer01;
	private MediaPlayer failedMediaPlayer02;

	/**
	 * Saved user records loaded in initUserInfo; popup row positions and the text watcher's scan
	 * both read this list.
	 */
	private ArrayList<UserInfoModel> userInfos;

	AlertDialog forgetPwDialog;
	AlertDialog connectFailedDialog;
	/**
	 * Tracks whether connectFailedDialog is currently shown, so it is not shown twice and case 6
	 * dismisses it only while it is up.
	 */
	boolean isShowConnectFailedDialog = false;
	/**
	 * Read from the "isResetPwd" intent extra; when true the password starts empty and the watcher
	 * skips autofill while the name still equals the saved one.
	 */
	private boolean isResetPwd;
	/**
	 * Name read from the "userName" preference in initUserInfo; afterTextChanged compares typed
	 * text against it.
	 */
	private String userName;
	private String UserPwd;

	/**
	 * Sets the same enabled state on all seven views together: false while a connection attempt
	 * runs, true when it ends. The CQ5 login link, the list arrow and the toggle are not changed.
	 */
	public void enableBottomLink(boolean enable) {
		if (enable) {
			etUserName.setEnabled(true);
			etPassword.setEnabled(true);
			tvLogin.setEnabled(true);
			tvConnSet.setEnabled(true);
			tvForgetPwd.setEnabled(true);
			tvInitNewHouse.setEnabled(true);
			tvRegisterUser.setEnabled(true);
		} else {
			etUserName.setEnabled(false);
			etPassword.setEnabled(false);
			tvLogin.setEnabled(false);
			tvConnSet.setEnabled(false);
			tvForgetPwd.setEnabled(false);
			tvInitNewHouse.setEnabled(false);
			tvRegisterUser.setEnabled(false);
		}
	}

	/**
	 * Progress and result messages for a login attempt. Case 0 starts the animation, cases 1 to 3
	 * only change the status text, case 4 is failure, case 5 calls LoginUtils.login with the
	 * current fields and this same handler, and case 6 is success.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				playLoadAnimation();
				tvLoadText.setText(getResources().getString(R.string.conn_load_info));
				break;
			case 1:
				tvLoadText.setText(getResources().getString(R.string.conn_inner));
				break;
			case 2:
				tvLoadText.setText(getResources().getString(R.string.conn_outer));
				break;
			case 3:
				tvLoadText.setText(getResources().getString(R.string.conn_cloud));
				break;
			case 4:
				// Clearing loading makes the animation thread stop at its next check, within one
				// 500 ms step.
				loading = false;
				lyLoading.setVisibility(View.GONE);
				enableBottomLink(true);
				playFailedSound();
				// Result codes: arg1 2 with arg2 2 shows the wrong-credentials toast, and arg1 2
				// with arg2 3 shows the already-logged-in toast. Any other pair, such as arg1 2
				// with arg2 5, falls to the timeout toast.
				if(msg.arg1==2&&msg.arg2==2){
					Toast.makeText(LoginSettingActivity.this, 
							R.string.user_psw_error,
							Toast.LENGTH_LONG).show();
				}else if(msg.arg1==2&&msg.arg2==3){
					Toast.makeText(LoginSettingActivity.this, 
							R.string.user_has_logined,
							Toast.LENGTH_LONG).show();
				}else{
				Toast.makeText(LoginSettingActivity.this, 
						R.string.login_timeout,
						Toast.LENGTH_LONG).show();
				}
				break;

			case 5:
				String username = etUserName.getText().toString();
				String password = etPassword.getText().toString();
				LoginUtils.getInstance(LoginSettingActivity.this).login(
						username, password, handler);
				break;

			case 6:
				loading = false;
				tvLoadText.setText("connect success...");
				lyLoading.setVisibility(View.GONE);
				enableBottomLink(true);
				
				// Dismisses the failure dialog only while the flag says it is up, and resets the
				// flag so the dialog can be shown again later.
				if (connectFailedDialog != null&& isShowConnectFailedDialog) {
					isShowConnectFailedDialog = false;
					connectFailedDialog.dismiss();
				}
				break;

			// Hides the overlay and re-enables the inputs but leaves loading unchanged, so a
			// running animation thread keeps posting frames.
			default:
				lyLoading.setVisibility(View.GONE);
				enableBottomLink(true);
				break;
			}
		}
	};

	/**
	 * Restores the down arrow whenever the user popup closes, whether by a row pick or a touch
	 * outside it.
	 */
	private PopupWindow.OnDismissListener userListListener = new PopupWindow.OnDismissListener() {

		@Override
		public void onDismiss() {
			Utils.loadBitMap(ivDisUserList, R.drawable.arraw_down_icon);
		}
	};

	/**
	 * Written on the UI thread by initConfig and handler cases 4 and 6, and read by the animation
	 * thread's loop.
	 */
	private boolean loading = true;
	/**
	 * Frame i draws connect_loading2 on the first i indicators and connect_loading1 on the rest.
	 * For example, what 2 fills images 1 and 2, what 0 fills none, and what 4 fills all four.
	 */
	Handler loadinHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 1:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 2:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 3:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 4:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext()
						.getResources().getDrawable(R.drawable.connect_loading2));
				break;
			}
		}
	};
	private ImageView ivWaiting1;
	private ImageView ivWaiting2;
	private ImageView ivWaiting3;
	private ImageView ivWaiting4;

	/**
	 * Shows the failure dialog only if initConfig built it and the flag says it is not already up.
	 */
	private void showDialogOnConnectFailed() {
		if (connectFailedDialog != null&& !isShowConnectFailedDialog) {
			isShowConnectFailedDialog = true;
			connectFailedDialog.show();
		}
	}

	/**
	 * Puts the screen into connecting state and restarts Application with this activity's handler.
	 * It then builds the connection-failed dialog, but only when this activity is on top of the
	 * most recent task. The reconfigure button clears back to LoginConnectSettingActivity and
	 * finishes this screen; the exit button ends cameraDeamon and kills the process.
	 */
	public void initConfig() {
		lyLoading.setVisibility(View.VISIBLE);
		enableBottomLink(false);
		loading = true;
		// uninit runs before init on every login attempt, and init receives handler, whose cases
		// process the results.
		Application.uninit();
		Application.init(handler, -1, true);

		ActivityManager am = (ActivityManager) VLCApplication.getAppContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// If another activity's class name is on top, connectFailedDialog keeps its earlier value,
		// which is null before the first build.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String className = cn.getClassName();
		if (className.startsWith("com.calvato.zigbulter.mobile.LoginSettingActivity")) {
			// The dialog is built on the application context rather than this activity, which is
			// why its window type is changed below.
			connectFailedDialog = new AlertDialog.Builder(
					VLCApplication.getAppContext())
					.setMessage(R.string.connect_failed)
					.setPositiveButton(R.string.reconfig,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									isShowConnectFailedDialog = false;
									Intent i = new Intent(
											LoginSettingActivity.this,
											LoginConnectSettingActivity.class);
									i.putExtra("fromAc", "loginSetAc");
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
								}
							})
					.setNegativeButton(R.string.exit,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
									Application.cameraDeamon.end();
									android.os.Process.killProcess(android.os.Process
											.myPid());
								}
							}).create();
			// shown as a system alert window
			connectFailedDialog.getWindow().setType(
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}

	}

	/**
	 * Order matters: init loads userInfos before initPopwindow builds the adapter from it, and
	 * initPopwindow runs before setListener so the popup exists when its dismiss listener is
	 * attached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_setting);
		
		init();//加载资源文件，加载布局
		initPopwindow(this);//加载popwin
		setListener();
	}

	

	/**
	 * Recycles the backgrounds loaded by loadBitmap and frees both media players.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != ivUser) {
			destoryBitmap();
		}
		if (failedMediaPlayer01 != null) {
			failedMediaPlayer01.release();
			failedMediaPlayer01 = null;
		}
		if (failedMediaPlayer02 != null) {
			failedMediaPlayer02.release();
			failedMediaPlayer02 = null;
		}
	}

	/**
	 * Reads the reset flag, binds the views, hides the overlay, then fills the fields, sets the
	 * toggle and loads the backgrounds.
	 */
	private void init() {
		SPUtils.setApplicationBooleanValue(this, "app_setting", "isFirstIn", true);//是否 是第一启动
		Intent intentFlag = getIntent();
		if(intentFlag != null){
			isResetPwd = intentFlag.getBooleanExtra("isResetPwd",false);
		}
		lLayoutUser = (LinearLayout) findViewById(R.id.lLayoutUser);
		lLayoutPwd = (LinearLayout) findViewById(R.id.lLayoutPwd);
		
		ivUser = (ImageView) findViewById(R.id.ivUser);
		etUserName = (EditText) findViewById(R.id.etUserName);//UserName EdiText
		etPassword = (EditText) findViewById(R.id.etPassword);//Password EditText
		//Toggle
		toggleRemPsw = (ToggleView) findViewById(R.id.toggleRemPsw);
		
		
		tvLogin = (TextView) findViewById(R.id.tvLogin);//login
		tvLoginCQ5 = (TextView) findViewById(R.id.tvLoginCQ5);
		tvConnSet = (TextView) findViewById(R.id.tvConnSet);//connect set
		
		
		tvForgetPwd = (TextView) findViewById(R.id.tvForgetPwd);//forget
		tvRegisterUser = (TextView) findViewById(R.id.tvRegisterUser);//register
		tvInitNewHouse = (TextView) findViewById(R.id.tvInitNewHouse);
		ivDisUserList = (ImageView) findViewById(R.id.ivDisUserList);//user list

		ivWaiting1 = (ImageView) findViewById(R.id.imgwaiting1);
		ivWaiting2 = (ImageView) findViewById(R.id.imgwaiting2);
		ivWaiting3 = (ImageView) findViewById(R.id.imgwaiting3);
		ivWaiting4 = (ImageView) findViewById(R.id.imgwaiting4);

		tvLoadText = (TextView) findViewById(R.id.loadtext);
		lyLoading = (LinearLayout) findViewById(R.id.lyLoading);
		lyLoading.setVisibility(View.GONE);
		enableBottomLink(true);
		initMediaPlay();
		initUserInfo();//初始化userinfo
		initTogStatus();//初始化保存密码toggle
		loadBitmap();

	}

	/**
	 * MediaPlayer.create returns null when it cannot prepare the resource, which is why
	 * playFailedSound checks each player.
	 */
	private void initMediaPlay() {
		failedMediaPlayer01 = MediaPlayer.create(this, R.raw.login_failed_01);
		failedMediaPlayer02 = MediaPlayer.create(this, R.raw.login_failed_02);
	}

	/**
	 * These setText calls run before setListener adds the text watcher, so afterTextChanged does
	 * not override the password chosen here.
	 */
	private void initUserInfo() {
		userInfoUtils = UserInfoUtils.getInstance(this);
		userInfos = userInfoUtils.getUserInfos();
		userName = SPUtils.getApplicationStringValue(this, "userName", "");
		etUserName.setText(userName);
		// Password source: reset flag set gives empty, remembering on gives Application.PassWord,
		// otherwise Application.curPwd. With no saved name the field is always empty.
		if (!"".equals(userName) && null != userName) {
			if(isResetPwd){
				etPassword.setText("");
			}else{
				if(Application.IsRemPwd){
					etPassword.setText(Application.PassWord);
				}else{
					etPassword.setText(Application.curPwd);
				}
			}
		} else {
			etPassword.setText("");
		}
	}

	/**
	 * Copies Application.IsRemPwd into the toggle and the "rem_login_pwd" preference so the two
	 * start out matching.
	 */
	private void initTogStatus() {
		if (Application.IsRemPwd) {
			toggleRemPsw.setYes(true);
			SPUtils.setApplicationBooleanValue(this, "rem_login_pwd", true);
		} else {
			toggleRemPsw.setYes(false);
			SPUtils.setApplicationBooleanValue(this, "rem_login_pwd", false);
		}
		SPUtils.getApplicationStringValue(
				VLCApplication.getAppContext(), "protocol", "http");
	}

	/**
	 * Applies one remember flag to the toggle, Application.IsRemPwd and the preference; the popup
	 * calls it with each user's own stored flag.
	 */
	public void initUserData(boolean isRemPwd) {
		toggleRemPsw.setYes(isRemPwd);
		Application.IsRemPwd = isRemPwd;
		SPUtils.setApplicationBooleanValue(this, "rem_login_pwd", isRemPwd);
	}

	private void loadBitmap() {
		Utils.loadBitMap(ivDisUserList, R.drawable.arraw_down_icon);
		Utils.loadBitMap(lLayoutUser, R.drawable.login_user_select_bg);
		Utils.loadBitMap(lLayoutPwd, R.drawable.login_user_select_bg);
	}

	/**
	 * Recycles the three backgrounds set by loadBitmap; onDestroy calls it once.
	 */
	private void destoryBitmap() {
		Utils.recycleBitMap(ivDisUserList.getBackground());
		Utils.recycleBitMap(lLayoutUser.getBackground());
		Utils.recycleBitMap(lLayoutPwd.getBackground());
	}

	private void setListener() {
		ivDisUserList.setOnClickListener(this);

		toggleRemPsw.setOnClickListener(this);
		
		tvConnSet.setOnClickListener(this);
		tvForgetPwd.setOnClickListener(this);
		tvRegisterUser.setOnClickListener(this);

		tvLogin.setOnClickListener(this);
		tvLoginCQ5.setOnClickListener(this);
		
		// Non-null here because onCreate runs initPopwindow first.
		if (mUserPopwindow != null) {
			mUserPopwindow.setOnDismissListener(userListListener);
		}
		tvInitNewHouse.setOnClickListener(this);
		// Added last, after initUserInfo has set the name, so only later edits reach
		// afterTextChanged.
		etUserName.addTextChangedListener(this);//开启监听 用户输入
	}

	/**
	 * Opens only when at least one record exists. xoff aligns the popup's right edge with the user
	 * row: a 900 px row and an 810 px popup give xoff 90.
	 */
	private void disLocalUserList() {
		if (userInfos != null && userInfos.size() > 0) {

			int xoff = lLayoutUser.getWidth() - mUserPopwindow.getWidth();
			mUserPopwindow.showAsDropDown(lLayoutUser, xoff, 0);
			mUserPopwindow.update();
			Utils.loadBitMap(ivDisUserList, R.drawable.arraw_up_icon);
		}
	}

	/**
	 * Flips the remember flag in all three places; the confirmation toast appears only when
	 * turning it on.
	 */
	private void remPsw() {
		if (Application.IsRemPwd) {
			toggleRemPsw.setYes(false);
			SPUtils.setApplicationBooleanValue(this, "rem_login_pwd", false);
			Application.IsRemPwd = false;
		} else {
			toggleRemPsw.setYes(true);
			SPUtils.setApplicationBooleanValue(this, "rem_login_pwd", true);
			Application.IsRemPwd = true;
			Utils.showToastContent(this, R.string.remember_pwd);
		}
	}

	private void login() {
		String userName = etUserName.getText().toString();
		String password = etPassword.getText().toString();

		// Checks run in order and stop at the first failure. For example, a name with password
		// "abc12" (5 characters) gets the too-short toast before the connecting check is reached.
		if (StringUtil.isStringEmpty(userName)) {
			Toast.makeText(LoginSettingActivity.this, R.string.login_failed_no_select_user,
					Toast.LENGTH_LONG).show();
		} else if (StringUtil.isStringEmpty(password)) {
			Toast.makeText(LoginSettingActivity.this,
					R.string.psw_no_null, Toast.LENGTH_LONG).show();
		} else if (password.length() < 6) {
			Toast.makeText(LoginSettingActivity.this,
					R.string.pwd_not_less, Toast.LENGTH_LONG).show();
		} else if(HttpImpl.connecting){
			Utils.showToastContent(this, R.string.network_conning);
		}else {
			// Credentials are stored in HttpImpl's static fields before initConfig starts the
			// connection.
			HttpImpl.Login_UserName = userName;
			HttpImpl.Login_Password = password;

			// loading
			initConfig();
		}
	}

	private void connectSet() {
		Application.resetCacheIpInfo();
		Intent i = new Intent(this, LoginConnectSettingActivity.class);
		i.putExtra("fromAc", "loginSetAc");
		SPUtils.setApplicationStringValue(this, "userName", etUserName
				.getText().toString());
		// Saves the current name and password into the same preference and fields that
		// initUserInfo reads.
		Application.PassWord = etPassword.getText().toString();
		Application.curPwd = etPassword.getText().toString();
		startActivity(i);
	}

	/**
	 * Builds the dialog on the first call and reuses it afterwards; its exit row only dismisses
	 * it.
	 */
	private void forgetPwd() {
		if (forgetPwDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			forgetPwDialog = builder.create();
			forgetPwDialog.setCancelable(true);
			View inflate = LayoutInflater.from(this).inflate(
					R.layout.forget_pwd_dialog, null);
			// show() runs before setContentView so the custom layout replaces the content the
			// AlertDialog installs when it is first shown.
			forgetPwDialog.show();
			forgetPwDialog.getWindow().setContentView(inflate);

			inflate.findViewById(R.id.lLayoutExit).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							forgetPwDialog.dismiss();
						}
					});
		} else {
			forgetPwDialog.show();
		}
	}

	/**
	 * Saves the typed name before opening registration, with isNeedConfig set to false.
	 */
	private void register() {
		Intent i = new Intent(this, LoginRegisterActivity.class);
		SPUtils.setApplicationStringValue(this, "userName", etUserName
				.getText().toString());
		i.putExtra("isNeedConfig",false);
		startActivity(i);
	}

	/**
	 * Clears back to FirstLoginActivity with a back button and finishes this screen.
	 */
	private void initNewHouse() {
		Intent i = new Intent(this, FirstLoginActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("isHasBackButton", true);
		startActivity(i);
		finish();
	}

	private void playFailedSound() {
		if (failedMediaPlayer01 != null) {
			failedMediaPlayer01.start();
		}
		if (failedMediaPlayer02 != null) {
			failedMediaPlayer02.start();
		}
		// Reached from handler case 4, so this blocks the UI thread for 60 ms after starting both
		// sounds.
		delay(60);
	}

	/**
	 * If interrupted, the stack trace is printed and the method returns early.
	 */
	private void delay(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call starts a new thread. It sends frames 0 to 4 every 500 ms, one full cycle per 2.5
	 * s, and repeats until loading turns false.
	 */
	private synchronized void playLoadAnimation() {
		new Thread() {

			public void run() {
				while (loading) {
					for (int i = 0; i < 5; i++) {
						if (loading) {
							loadinHandler.sendEmptyMessage(i);
							try {
								sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} else {
							break;
						}
					}
				}
			};
		}.start();
	}

	private void initPopwindow(Context context) {

		if (mUserPopwindow == null) {
			View contentview = LayoutInflater.from(context).inflate(
					R.layout.login_user_lv, null);
			mlvUserInfo = (ListView) contentview.findViewById(R.id.lvUserInfo);
			if (userInfos != null) {
				adapter = new UserSelectAdapter(this, userInfos);
				mlvUserInfo.setAdapter(adapter);
			}
			mlvUserInfo
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Setting the name fires afterTextChanged, which writes the password
							// once; the code below then overrides it.
							etUserName.setText(userInfos.get(position)
									.getUserName());
							String oldUserName = SPUtils.getApplicationStringValue(
									LoginSettingActivity.this, "userName", "");
							String newUserName = etUserName.getText().toString();
							// The remember flag is stored per user under the name followed by
							// "rem_login_pwd", defaulting to false.
							Boolean isrempwd = SPUtils.getApplicationBooleanValue(
									LoginSettingActivity.this,
									etUserName.getText().toString()
											+ "rem_login_pwd", false);
							initUserData(isrempwd);

							if (userInfos != null&& userInfos.get(position) != null) {
								UserInfoModel userInfoModel = userInfos
										.get(position);
								// For "1" the stored value is passed through
								// userInfoUtils.getPassword; for "0" the field is cleared. Any
								// other value keeps what the watcher wrote.
								if ("1".equals(userInfoModel.getRemPwd())) {
									String uPwd = userInfos.get(position).getUserPwd();
									etPassword.setText(userInfoUtils.getPassword(uPwd));
								} else if ("0".equals(userInfoModel.getRemPwd())) {
									etPassword.setText("");
								}
								Utils.loadBitMap(ivDisUserList,R.drawable.arrows_down);
							}

							if (mUserPopwindow.isShowing()) {
								mUserPopwindow.dismiss();
							}

						}
					});
			mUserPopwindow = new PopupWindow(contentview,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mUserPopwindow.setFocusable(true);
			mUserPopwindow.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.user_list_bg));
			final int width = Utils.dip2px(this, 270);
			final int maxHeight=Utils.dip2px(this, 120);
			mUserPopwindow.setWidth(width);
			// Width is fixed at 270 dp; height is capped at 120 dp only with more than three
			// records, otherwise it wraps content.
			if(userInfos != null && userInfos.size()>3){
			mUserPopwindow.setHeight(maxHeight);
			}
			mUserPopwindow.setOutsideTouchable(true);
		}
	}

	/**
	 * Dispatches by view id. Ids without a case, including tvLoginCQ5, do nothing.
	 */
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
		case R.id.ivDisUserList:
			disLocalUserList();
			break;

		case R.id.tvConnSet:
			connectSet();
			break;

		case R.id.tvForgetPwd:
			forgetPwd();
			break;

		case R.id.tvRegisterUser:
			register();
			break;

		case R.id.tvInitNewHouse:
			initNewHouse();
			break;

		case R.id.tvLogin:
			login();
			break;

		case R.id.toggleRemPsw:
			remPsw();
			break;

		default:
			break;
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
		String uname = s.toString();
		boolean hasUser = true;
		if(userInfos != null){
			// After a reset, leaves the password as typed while the field still holds the saved
			// name.
			if(userName.equals(uname) && isResetPwd){
				return;
			}
		// Every record that does not match clears the password, and the first match fills it or
		// clears it and stops the scan. With no match the field ends empty. For example, with
		// records a and b, typing "b" clears at a, then fills from b if its flag is "1".
		for (int i = 0; i < userInfos.size(); i++) {
			
			if (hasUser) {
				UserInfoModel userInfoModel = userInfos.get(i);
				// A null record ends the scan, leaving whatever earlier iterations set.
				if (userInfoModel == null) {
					return;
				}
				if (uname.equals(userInfoModel.getUserName())) {
					if ("1".equals(userInfoModel.getRemPwd())) {
						etPassword.setText(userInfoUtils.getPassword(userInfoModel.getUserPwd()));
					} else {
						etPassword.setText("");
					}
					break;
				} else {
					etPassword.setText("");
				}
			}
			
		}
		}
	}

}
