/*
 * Shows a waiting screen while the app rebuilds its gateway connection, then logs in with a fixed
 * account and routes to the next screen based on the answer. onCreate looks up the views, calls
 * initConfig to tear down and re-run Application.init with MyHandler, and starts a background
 * thread that steps the four waiting dots through loadingHandler while loading is true. MyHandler
 * reacts to two message codes: 4 stops the animation and shows the failure dialog, and 5 starts
 * the opTask login. opTask's result decides between ResetPasswordActivity, the main screen,
 * LoginSettingActivity or the failure dialog. The loading flag and isShowConnectFailedDialog are
 * shared by the thread, both handlers and the task.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.User;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * 首次连接初始化
 */
public class FirstConnectActivity extends Activity {
	private LinearLayout lyLoading;
	AlertDialog connectFailedDialog;
	/**
	 * Drives the animation thread; it is cleared on a connect failure (what 4) and when the login
	 * task finishes, which ends both loops of that thread.
	 */
	private boolean loading = true;

	/**
	 * Handed to Application.init; being a static class holding a WeakReference, queued messages do
	 * not keep a finished activity alive.
	 */
	private Handler handler = new MyHandler(this);
	private Handler loadingHandler = new LoadingHandler(this);

	private ImageView ivWaiting1;
	private ImageView ivWaiting2;
	private ImageView ivWaiting3;
	private ImageView ivWaiting4;
	private TextView tvLoadText;

	/**
	 * Guards against showing the failure dialog twice; set whenever it is shown and cleared when
	 * it is dismissed or the reconfigure button is pressed.
	 */
	boolean isShowConnectFailedDialog = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_connect);
		// Must run before initConfig, which makes lyLoading visible.
		init();

		// 重置路由IP信息
		Application.resetCacheIpInfo();

		initConfig();

		playLoadAnimation();

	}

	private void init() {
		ivWaiting1 = (ImageView) findViewById(R.id.imgwaiting1);
		ivWaiting2 = (ImageView) findViewById(R.id.imgwaiting2);
		ivWaiting3 = (ImageView) findViewById(R.id.imgwaiting3);
		ivWaiting4 = (ImageView) findViewById(R.id.imgwaiting4);
		tvLoadText = (TextView) findViewById(R.id.loadtext);
		lyLoading = (LinearLayout) findViewById(R.id.lyLoading);

	}

	/**
	 * Posts steps 0 to 4 every 500 ms, so the dots appear one by one and then all hide: one full
	 * cycle takes 2.5 s. Checking loading in the inner loop as well lets the thread stop within
	 * one sleep after loading turns false.
	 */
	private void playLoadAnimation() {
		new Thread() {
			public void run() {
				while (loading) {
					for (int i = 0; i < 5 && loading; i++) {
						loadingHandler.sendEmptyMessage(i);
						try {
							sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}.start();
	}

	/**
	 * Starts from a clean state (uninit) before init, so the old house settings are dropped. The
	 * failure dialog is only built here, not shown.
	 */
	public void initConfig() {
		lyLoading.setVisibility(View.VISIBLE);
		loading = true;
		Application.uninit();
		Log.e("===================houseieee_before", Application.HouseIEEE);
		// init app
		HttpImpl.Login_UserName = "shcadmin";
		HttpImpl.Login_Password = "123456";
		Application.init(handler, 0, true);
		Log.e("===================houseieee_after", Application.HouseIEEE);

		ActivityManager am = (ActivityManager) VLCApplication.getAppContext()
				.getSystemService(ACTIVITY_SERVICE);
		// The dialog is built only when this activity tops the current task; otherwise
		// connectFailedDialog stays null and every show path below skips it.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		if (cn.getClassName().startsWith(
				"com.calvato.zigbulter.mobile.FirstConnectActivity")) {
			// Built on the application context, which has no activity window, so the window type
			// is switched to a system alert further down.
			connectFailedDialog = new AlertDialog.Builder(
					VLCApplication.getAppContext())
					.setMessage(R.string.connect_failed)
					.setPositiveButton(R.string.reconfig,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									isShowConnectFailedDialog = false;
									Intent i = new Intent(
											FirstConnectActivity.this,
											FirstLoginActivity.class);
									// Makes FirstLoginActivity show its ivGoHome button.
									i.putExtra("isHasBackButton", true);
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									finish();
								}
							})
					.setNegativeButton(R.string.exit,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									// The exit button finishes the screen, stops the camera daemon
									// and then kills the whole process.
									finish();
									Application.cameraDeamon.end();
									android.os.Process.killProcess(android.os.Process.myPid());
								}
							}).create();
			// 设置点击其他地方不能取消对话框
			connectFailedDialog.setCancelable(false);
			connectFailedDialog.getWindow().setType(
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
	}

	/**
	 * Shows the dialog at most once until the flag is cleared.
	 */
	private void showDialogOnConnectFailed() {
		if (connectFailedDialog != null && !isShowConnectFailedDialog) {
			isShowConnectFailedDialog = true;
			connectFailedDialog.show();
		}
	}

	/**
	 * Maps each step to the dots: step 0 shows dot 1, 1 shows dot 2, 2 shows dot 3, 3 shows dot 4,
	 * and step 4 hides all four so the cycle restarts.
	 */
	private static final class LoadingHandler extends Handler {
		private final WeakReference<FirstConnectActivity> mActivity;

		public LoadingHandler(FirstConnectActivity activity) {
			mActivity = new WeakReference<FirstConnectActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity != null) {
				FirstConnectActivity activity = mActivity.get();
				if (activity != null) {
					switch (msg.what) {
					case 0:
						activity.ivWaiting1.setVisibility(View.VISIBLE);

						break;
					case 1:
						activity.ivWaiting2.setVisibility(View.VISIBLE);
						break;
					case 2:
						activity.ivWaiting3.setVisibility(View.VISIBLE);
						break;
					case 3:
						activity.ivWaiting4.setVisibility(View.VISIBLE);
						break;
					case 4:
						activity.ivWaiting1.setVisibility(View.INVISIBLE);
						activity.ivWaiting2.setVisibility(View.INVISIBLE);
						activity.ivWaiting3.setVisibility(View.INVISIBLE);
						activity.ivWaiting4.setVisibility(View.INVISIBLE);
						break;
					}
				}
			}
		}

	}

	/**
	 * Receives the connection result from Application.init. Code 4 ends loading and offers the
	 * failure dialog; code 5 starts the login and dismisses the dialog if an earlier code 4 had
	 * put it up. Other codes are ignored.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<FirstConnectActivity> mActivity;

		public MyHandler(FirstConnectActivity activity) {
			mActivity = new WeakReference<FirstConnectActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity != null) {
				FirstConnectActivity activity = mActivity.get();
				if (activity != null) {
					switch (msg.what) {
					case 4:
						activity.loading = false;
						activity.showDialogOnConnectFailed();
						break;

					case 5:
						activity.new opTask().execute("defLogin");
						if ((activity.connectFailedDialog != null)
								&& (activity.isShowConnectFailedDialog)) {
							activity.isShowConnectFailedDialog = false;
							activity.connectFailedDialog.dismiss();
						}
						break;

					}
				}
			}
		}

	}

	/**
	 * 自动登陆
	 */
	private class opTask extends AsyncTask<Object, Integer, String> {
		private String flag;
		private com.calvato.zigbulter.common.func.model.Status status;

		@Override
		protected String doInBackground(Object... params) {
			// Only the "defLogin" flag does any work; any other flag leaves status null, which
			// onPostExecute treats as a network failure.
			flag = (String) params[0];
			if ("defLogin".equals(flag)) {
				User user = new User("shcadmin", "123456");
				HttpImpl.Login_UserName = "shcadmin";
				HttpImpl.Login_Password = "123456";
				// Runs on the background thread; the result is read back on the UI thread in
				// onPostExecute.
				status = API.loginUserInfo(user);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The animation stops whatever the outcome.
			loading = false;
			if (status == null) {
				Utils.showToastContent(FirstConnectActivity.this,
						R.string.network_set_error);

				if (connectFailedDialog != null && !isShowConnectFailedDialog) {
					isShowConnectFailedDialog = true;
					connectFailedDialog.show();
				}

			} else {
				if ("defLogin".equals(flag)) {
					int s = status.getStatus();
					int ss = status.getErrorCode();
					// An error code of 0 means the call reached the gateway; a status of 0 means
					// the login succeeded, and SHC_STEPUP then picks the screen: 1000 goes to
					// password reset, 0 goes to the main screen, any other value to
					// LoginSettingActivity.
					if (ss == 0) {
						if (s == 0) {
							if (HttpImpl.SHC_STEPUP == 1000) {
								Intent i = new Intent(FirstConnectActivity.this,
										ResetPasswordActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
								Log.e("HttpImpl.SHC_STEPUP", ""+HttpImpl.SHC_STEPUP);
							} else if (HttpImpl.SHC_STEPUP == 0) {
								// The house code and user name are saved before entering the main
								// screen; the password is saved only when Application.IsRemPwd is
								// set.
								SPUtils.setApplicationStringValue(
										FirstConnectActivity.this,
										"app_setting", "HouseIEEE",
										Application.HouseIEEE);
								SPUtils.setApplicationStringValue(
										FirstConnectActivity.this, "userName",
										HttpImpl.Login_UserName);
								if (Application.IsRemPwd) {
									SPUtils.setApplicationStringValue(
											FirstConnectActivity.this,
											"login_password",
											HttpImpl.Login_Password);
								}
								// HttpImpl gets the house code and the application context before
								// DBManager.resetDB runs and the main screen opens.
								HttpImpl.HouseIEEE = Application.HouseIEEE;
								HttpImpl.Context = VLCApplication
										.getAppContext();
								DBManager.resetDB();
								// 有网络直接进去主页
								Intent i = new Intent(FirstConnectActivity.this,
										ZigBulterForMobileV2Activity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(FirstConnectActivity.this,
										LoginSettingActivity.class);
								i.putExtra("isConfig", false);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();
							}

						} else {
							// A login refused with a non-zero status sends the user to the login
							// settings with isConfig false.
							Intent i = new Intent(FirstConnectActivity.this,
									LoginSettingActivity.class);
							i.putExtra("isConfig", false);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(i);
							finish();
						}
					} else {
						// A non-zero error code shows the configuration error toast and the
						// failure dialog, guarded the same way as in showDialogOnConnectFailed.
						Utils.showToastContent(FirstConnectActivity.this,
								R.string.network_config_error);
						if (connectFailedDialog != null
								&& !isShowConnectFailedDialog) {
							isShowConnectFailedDialog = true;
							connectFailedDialog.show();
						}
					}
				}

			}
		}
	}
}
