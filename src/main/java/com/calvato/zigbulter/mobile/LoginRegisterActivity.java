/*
 * Registers a new account from a user code, a password and a six-character invite code, then logs
 * in automatically. A click on the register view validates the fields and starts
 * CloudRegisterUser, which calls API.addTFLoginUser off the UI thread and reports to mHandler with
 * what 0 on success and what 3 otherwise. On what 3, OpTask retries through API.addUser, but only
 * if isConfigSuccess is set. After success, isDoLogin is raised and configGetIp reruns
 * Application.init. myHandler2 then logs in on what 5, or on what 4 with both args 2 sends the
 * user to LoginSettingActivity. The invite code can also be filled by scanning with
 * CaptureActivity.
 */
package com.calvato.zigbulter.mobile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.UserInfo;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.LoginUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

public class LoginRegisterActivity extends BaseActivity implements
		View.OnClickListener {
	private HeadView tvAdd;
	/**
	 * Debounce flag for the scan button: getBarcode clears it and delayHandler sets it again 2000
	 * ms later, so taps inside that window are ignored.
	 */
	private boolean cameralBtnEnable = true;
	/**
	 * Set once myHandler2 receives what 5; mHandler reads it to decide whether a failed
	 * registration is retried through OpTask.
	 */
	private Boolean isConfigSuccess = false;
	private EditText etUserCode;
	private EditText etPassword;
	private EditText etInviteCode;

	private TextView tvUserRegister;
	private ImageView ivGetBarcode;
	boolean isNeedConfig;
	private LinearLayout lLayoutHead;
	private Toast myToast = null;
	/**
	 * Raised after a successful registration so that the next what 5 on myHandler2 starts the
	 * automatic login; both the login path and the failure path clear it, so it acts at most once
	 * per registration.
	 */
	private boolean isDoLogin = false;
	private EditText etEmail;
	/**
	 * Receives only the delayed message posted by getBarcode and re-enables the scan button.
	 */
	private Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};
	/**
	 * Static copy of the invite field text, taken when a scan is started.
	 */
	private static String houseIeeeTmp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regeditcount_2);
		// init must run before setListener, which uses the views that init binds.
		init();
		setListener();
	}

	/**
	 * Restarts Application on a worker thread, uninit before init, and passes it myHandler2 so
	 * that its status messages come back to this screen on the UI thread.
	 */
	private void configGetIp() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Application.uninit();
				Application.init(myHandler2, -1, false);
			}
		}).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible again, including on return from the scanner,
		// so the restart is repeated each time.
		configGetIp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the backgrounds that loadBitmap set up, once the screen is gone.
		destoryBitmap();

	}

	private void init() {
		lLayoutHead = (LinearLayout) findViewById(R.id.lLayoutHead);
		etUserCode = (EditText) this.findViewById(R.id.etUserCode);
		etPassword = (EditText) this.findViewById(R.id.etPassword);
		etInviteCode = (EditText) this.findViewById(R.id.etInviteCode);
		tvUserRegister = (TextView) findViewById(R.id.tvUserRegister);
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		// A password input type switches the field to a monospace face; this restores the default
		// one.
		etPassword.setTypeface(Typeface.DEFAULT);
		tvAdd = (HeadView) findViewById(R.id.hvHead);
		tvAdd.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				finish();
			}
		});
		loadBitmap();
		// Read from the launching intent; it defaults to false when the extra is absent.
		isNeedConfig = getIntent().getBooleanExtra("isNeedConfig", false);
	}

	private void loadBitmap() {
		Utils.loadBitMap(etUserCode, R.drawable.login_user_select_bg);
		Utils.loadBitMap(etPassword, R.drawable.login_user_select_bg);
		Utils.loadBitMap(etInviteCode, R.drawable.login_user_select_bg);
	}

	private void destoryBitmap() {
		// lLayoutHead is bound in init, so a non-null value means all four views exist; if init
		// never ran, the check skips recycling.
		if (lLayoutHead != null) {
			Utils.recycleBitMap(lLayoutHead.getBackground());
			Utils.recycleBitMap(etUserCode.getBackground());
			Utils.recycleBitMap(etPassword.getBackground());
			Utils.recycleBitMap(etInviteCode.getBackground());
		}
	}

	private void setListener() {
		tvUserRegister.setOnClickListener(this);
		ivGetBarcode.setOnClickListener(this);
	}

	/**
	 * Blocks the calling thread for time milliseconds; an interruption is printed and swallowed,
	 * so the sleep may end early.
	 */
	private void delay(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread with the outcome posted by CloudRegisterUser.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// what 3 means the first registration call failed; the second route, OpTask with
			// API.addUser, is tried only once myHandler2 has seen what 5.
			case 3:
				if (isConfigSuccess) {
					new OpTask().execute("register");
				} else {
					Utils.showToastContent(LoginRegisterActivity.this,
							R.string.register_fail);
				}
				break;
			case 0:
				// Set before configGetIp so that the what 5 it produces leads to a login with
				// these same fields.
				isDoLogin = true;
				String usercode = etUserCode.getText().toString();
				String password = etPassword.getText().toString();
				// The new credentials also go into the static HttpImpl fields before the restart.
				HttpImpl.Login_UserName = usercode;
				HttpImpl.Login_Password = password;
				saveUserInfo(usercode);
				configGetIp();
				Utils.showToastContent(LoginRegisterActivity.this,
						R.string.register_success);
				Utils.showToastContent(LoginRegisterActivity.this,
						R.string.register_auto_login);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Receives the messages Application posts after configGetIp hands it this handler.
	 */
	private Handler myHandler2 = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5:
				// what 5 marks the configuration as done; if isDoLogin is set, it also logs in
				// with the current field values.
				isConfigSuccess = true;
				if (isDoLogin) {
					isDoLogin = false;
					String usercode = etUserCode.getText().toString();
					String password = etPassword.getText().toString();
					LoginUtils.getInstance(LoginRegisterActivity.this).login(
							usercode, password, null);
				}
				break;
			case 4:
				// what 4 acts only during an auto-login and only when arg1 and arg2 are both 2;
				// any other values are ignored.
				if (isDoLogin && msg.arg1 == 2 && msg.arg2 == 2) {
					isDoLogin = false;
					Utils.showToastContent(LoginRegisterActivity.this,
							R.string.auto_login_failed);
					Intent intent = new Intent(LoginRegisterActivity.this,
							LoginSettingActivity.class);
					// NEW_TASK with CLEAR_TASK drops every activity in the task, so back does not
					// return here.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
		case R.id.ivGetBarcode:
			getBarcode();
			break;
		case R.id.tvUserRegister:
			// Checks run in order, and the first failure shows its toast and stops: user code
			// present, password present, password at least 6 characters, invite present, invite
			// exactly 6 characters. For example, password "12345" stops at the length check, and
			// invite "1234567" stops at the last check.
			String usercode = etUserCode.getText().toString();
			String password = etPassword.getText().toString();
			String invite = etInviteCode.getText().toString();
			if (StringUtil.isStringEmpty(usercode)) {
				Toast.makeText(this, R.string.user_no_null, Toast.LENGTH_LONG)
						.show();
				break;
			} else if (StringUtil.isStringEmpty(password)) {
				Toast.makeText(this, R.string.psw_no_null, Toast.LENGTH_LONG)
						.show();
				break;
			} else if (password.length() < 6) {
				Toast.makeText(this, R.string.psw_less, Toast.LENGTH_LONG)
						.show();
				break;
			} else if (StringUtil.isStringEmpty(invite)) {
				Toast.makeText(this, R.string.invite_not_null,
						Toast.LENGTH_LONG).show();
				break;
			} else if (invite.length() != 6) {
				Toast.makeText(this, R.string.invite_not_less,
						Toast.LENGTH_LONG).show();
				break;
			}

			// Registration runs on its own thread because it makes a network call; the field
			// values are captured when the thread is constructed.
			CloudRegisterUser registerThread = new CloudRegisterUser();
			registerThread.start();
			break;
		default:
			break;
		}

	}

	private void getBarcode() {
		String curCode = etInviteCode.getText().toString();
		// Keeps the invite text from before the scan in houseIeeeTmp.
		houseIeeeTmp = curCode;
		// A second tap within 2000 ms of the first finds the flag false and does nothing.
		if (cameralBtnEnable) {
			cameralBtnEnable = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 2000);
			Intent i = new Intent(this, CaptureActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 2 is the one matched in onActivityResult.
			startActivityForResult(i, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request 2 with result code 0 and a non-null intent are handled; the
		// scanned text comes from the extra "data".
		if (requestCode == 2) {
			if (resultCode == 0 && data != null) // 扫描结果
			{
				String resultData = data.getStringExtra("data");
				// With a dash, the part after the first dash becomes the invite: "AB-123456" gives
				// "123456". Without a dash, a text longer than 6 characters loses its first 6, so
				// "ABCDEF123456" gives "123456"; a text of 6 characters or fewer is used as is.
				String[] split = resultData.split("-");
				if (split.length > 1) { 
					if (split[1].length() > 6) {
						String substring = resultData.substring(6,
								split[1].length());
						etInviteCode.setText(split[1]);
					} else {
						etInviteCode.setText(split[1]);

					}
				} else {
					Log.e("register ==>", resultData);
					if (resultData.length() > 6) {
						resultData = resultData.substring(6, resultData.length());
						etInviteCode.setText(resultData);
					} else {
						etInviteCode.setText(resultData);
					}
				}
			}
		}
	}

	/**
	 * Turns off password remembering both in Application and in shared preferences, saves the user
	 * name, and blanks the in-memory and stored passwords, so the saved login holds only the name.
	 */
	private void saveUserInfo(String usercode) {
		Application.IsRemPwd = false;
		SPUtils.setApplicationBooleanValue(LoginRegisterActivity.this,
				"rem_login_pwd", false);
		SPUtils.setApplicationStringValue(LoginRegisterActivity.this, "userName",
				usercode);
		Application.curPwd = "";
		Application.PassWord = "";
		SPUtils.setApplicationStringValue(LoginRegisterActivity.this,
				"login_password", Application.PassWord);
	}

	/**
	 * These field initialisers run when onClick constructs the thread on the UI thread, so run
	 * works on a snapshot of the three fields.
	 */
	class CloudRegisterUser extends Thread {
		String usercode = etUserCode.getText().toString();
		String password = etPassword.getText().toString();
		String invite = etInviteCode.getText().toString();

		@Override
		public void run() {
			com.calvato.zigbulter.common.func.model.Result result = API.addTFLoginUser(Application.HouseIEEE, usercode,
					password, invite);
			// Result 0 means success; a null result or any other value sends what 3.
			if (result != null && result.getResult() == 0) {
				mHandler.sendEmptyMessage(0);
			} else {
				mHandler.sendEmptyMessage(3);
			}
		}
	}

	/**
	 * Second registration route, started from mHandler on what 3; the flag passed to execute
	 * selects the work, and only "register" is handled.
	 */
	private class OpTask extends AsyncTask<Object, Integer, String> {
		private String flag = "";
		private com.calvato.zigbulter.common.func.model.Status addUserStatus = null;

		private String usercode = "";
		private String password = "";

		@Override
		protected String doInBackground(Object... params) {
			flag = (String) params[0];
			if ("register".equals(flag)) {
				usercode = etUserCode.getText().toString();
				password = etPassword.getText().toString();
				String invite = etInviteCode.getText().toString();
				// The password is passed twice, with -1 and empty strings in the other slots and
				// the invite last.
				UserInfo userInfo = new UserInfo(-1, usercode, "", password,
						password, "", invite);
				addUserStatus = API.addUser(userInfo);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("register".equals(flag)) {
				// A null status means API.addUser returned nothing and is shown as a timeout.
				// Otherwise 0 saves the user and logs in, -2, -1 and -4 each get their own
				// message, and any other code gets a generic failure.
				if (addUserStatus != null) {
					int status = addUserStatus.getStatus();
					if (status == 0) {
						saveUserInfo(usercode);
						Utils.showToastContent(LoginRegisterActivity.this,
								R.string.register_success);
						Utils.showToastContent(LoginRegisterActivity.this,
								R.string.register_auto_login);
						// Unlike the mHandler route, this logs in directly without restarting
						// Application.
						LoginUtils.getInstance(LoginRegisterActivity.this)
								.login(usercode, password, null);
					} else if (status == -2) {
						Toast.makeText(LoginRegisterActivity.this,
								R.string.psw_different, Toast.LENGTH_LONG)
								.show();
					} else if (status == -1) {
						Toast.makeText(LoginRegisterActivity.this,
								R.string.invite_code_error, Toast.LENGTH_LONG)
								.show();
					} else if (status == -4) {
						Toast.makeText(LoginRegisterActivity.this,
								R.string.user_had, Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(LoginRegisterActivity.this,
								R.string.register_fail, Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(LoginRegisterActivity.this,
							R.string.timeout_try_again, Toast.LENGTH_LONG)
							.show();
				}
			}
		}

	}
}
