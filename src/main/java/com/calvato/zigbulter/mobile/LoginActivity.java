/*
 * Runs the login screen: an on-screen digit keypad builds a password in an EditText, key and
 * result sounds play, and decorative animations frame the attempt. Tapping the login button
 * validates the stored user name and the password, saves or clears the remembered password, and
 * passes handler to Application.init. Messages arriving on handler with codes 0 to 4 report
 * connection progress or failure. Code 0 also starts a background thread that steps loadinHandler
 * through its four-indicator display every 500 ms while the shared loading flag stays true.
 * userName is re-read from SPUtils on creation, on each login attempt and on a returning request
 * 0.
 */
package com.calvato.zigbulter.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.component.LoginUserSelectDialog;
import com.calvato.zigbulter.mobile.utils.LoginUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("deprecation")
public class LoginActivity extends BaseActivity implements View.OnClickListener,View.OnLongClickListener,TextWatcher{
	/**
	 * Status line whose text the progress messages on handler replace.
	 */
	private TextView tvLoadText=null;
	
	/**
	 * Password field. Digits only arrive through the keypad's onClick, because
	 * setShowSoftInputOnFocus tries to suppress the soft keyboard.
	 */
	private EditText tvPwd;
	/**
	 * The two failure players start together in playFailedSound. onDestroy releases all four
	 * players.
	 */
	private MediaPlayer failedMediaPlayer01;
	private MediaPlayer failedMediaPlayer02;
	private MediaPlayer sucessMediaPlayer;
	private MediaPlayer keyMediaPlayer;
	private ImageView ivNumber0;
	private ImageView ivNumber1;
	private ImageView ivNumber2;
	private ImageView ivNumber3;
	private ImageView ivNumber4;
	private ImageView ivNumber5;
	private ImageView ivNumber6;
	private ImageView ivNumber7;
	private ImageView ivNumber8;
	private ImageView ivNumber9;

	private ImageView ivLogin;
	private ImageView ivDelete;
	private ImageView ivSet;
	private ImageView ivRem;
	private ImageView ivUser;
	private ImageView ivQuadrangle;
	private ImageView ivShadow;
	private ImageView ivLineUP;
	private ImageView ivLineDown;
	// add for loading animation.
	private ImageView ivLoad;
	private ImageView ivWaiting1;
	private ImageView ivWaiting2;
	private ImageView ivWaiting3;
	private ImageView ivWaiting4;
	
	/**
	 * Frame animations taken from the view backgrounds each time loginAnimation runs.
	 */
	private AnimationDrawable quadrangleAnim;
	private AnimationDrawable shadowAnim;

	/**
	 * Only shown when non-null, and at most once per activity, guarded by
	 * isShowConnectFailedDialog.
	 */
	AlertDialog connectFailedDialog;
	/**
	 * Set on the first display of connectFailedDialog. Nothing in this class resets it, so later
	 * failures do not show the dialog again.
	 */
	boolean isShowConnectFailedDialog = false;
	/**
	 * Taken from the "userName" preference with "" as the default. An empty value blocks login in
	 * loginAnimation.
	 */
	String userName;
	private LinearLayout llLine;
	private LinearLayout llStartLine;
	private ImageView ivStartLine;
	LoginUserSelectDialog dialog;
	/**
	 * Kept as a field so onDestroy can recycle it and detach it from llParent.
	 */
	private Bitmap bitmapBG;
	private LinearLayout lyLoading ;
	@SuppressWarnings("rawtypes")
	private Handler handler= new  Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Starts the indicator thread, which sets loading true before the status text
				// changes.
				playLoadAnimation();
				tvLoadText.setText("load server information...");
				break;
			case 1:
				tvLoadText.setText("try to connect LAN...");
				break;
			case 2:
				tvLoadText.setText("try to connect WAN...");
				break;
			case 3:
				tvLoadText.setText("try to connect Cloud...");
				break;
			case 4:
				// Clearing loading ends the indicator thread at its next check, which comes at
				// most one 500 ms sleep later.
				loading=false;
				tvLoadText.setText("connect failed...");
				ivLoad.setImageResource(R.drawable.connect_failed);
				showDialogOnConnectFailed();
				playFailedSound();
				// The failure reason comes from arg1 and arg2. For example, arg1=2 with arg2=2
				// gives the wrong user/password toast, 2 with 3 gives the already-logged-in toast,
				// and any other pair gives the timeout toast.
				if (msg.arg1 == 2 && msg.arg2 == 2)
					Toast.makeText(LoginActivity.this, R.string.user_psw_error, Toast.LENGTH_LONG).show();
				else if (msg.arg1 == 2 && msg.arg2 == 3)
					Toast.makeText(LoginActivity.this, R.string.user_has_logined, Toast.LENGTH_LONG).show();
				else
					Toast.makeText(LoginActivity.this, R.string.login_timeout, Toast.LENGTH_LONG).show();
				break;
			case 5:
				// Logs in again through LoginUtils using the current userName and whatever the
				// password field holds now, skipping loginAnimation's validation.
				String password = tvPwd.getText().toString();
				LoginUtils.getInstance(LoginActivity.this).login(userName, password, null);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Does nothing while connectFailedDialog is null or has already been shown once.
	 */
	private void showDialogOnConnectFailed(){
		if (connectFailedDialog != null) 
		{
			if (!isShowConnectFailedDialog) 
			{
				isShowConnectFailedDialog = true;
				connectFailedDialog.show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// initUI must run first, because the lines below use tvPwd and ivRem, which it assigns.
		initUI();
		setShowSoftInputOnFocus();
		// With remember-password on, the field is prefilled from Application.PassWord; otherwise
		// it gets Application.curPwd.
		if (Application.IsRemPwd) {
			ivRem.setImageResource(R.drawable.remember_psw_after);
			tvPwd.setText(Application.PassWord);
		} else {
			ivRem.setImageResource(R.drawable.remember_psw_before);
			tvPwd.setText(Application.curPwd);
		}
		userName = SPUtils.getApplicationStringValue(this, "userName","");
	}

	private void initUI() {
		tvLoadText = (TextView) findViewById(R.id.loadtext);
		ivNumber1 = (ImageView) findViewById(R.id.ivNumber1);
		ivNumber1.setOnClickListener(this);
		ivNumber2 = (ImageView) findViewById(R.id.ivNumber2);
		ivNumber2.setOnClickListener(this);
		ivNumber3 = (ImageView) findViewById(R.id.ivNumber3);
		ivNumber3.setOnClickListener(this);
		ivNumber4 = (ImageView) findViewById(R.id.ivNumber4);
		ivNumber4.setOnClickListener(this);
		ivNumber5 = (ImageView) findViewById(R.id.ivNumber5);
		ivNumber5.setOnClickListener(this);
		ivNumber6 = (ImageView) findViewById(R.id.ivNumber6);
		ivNumber6.setOnClickListener(this);
		ivNumber7 = (ImageView) findViewById(R.id.ivNumber7);
		ivNumber7.setOnClickListener(this);
		ivNumber8 = (ImageView) findViewById(R.id.ivNumber8);
		ivNumber8.setOnClickListener(this);
		ivNumber9 = (ImageView) findViewById(R.id.ivNumber9);
		ivNumber9.setOnClickListener(this);
		ivNumber0 = (ImageView) findViewById(R.id.ivNumber0);
		ivNumber0.setOnClickListener(this);
		ivLogin = (ImageView) findViewById(R.id.ivLogin);
		ivLogin.setOnClickListener(this);
		ivDelete = (ImageView) findViewById(R.id.ivDelete);
		ivDelete.setOnClickListener(this);
		ivSet = (ImageView) findViewById(R.id.ivSet);
		ivSet.setOnClickListener(this);
		ivRem = (ImageView) findViewById(R.id.ivRem);
		ivRem.setOnClickListener(this);
		tvPwd = (EditText) findViewById(R.id.tvPwd);
		tvPwd.addTextChangedListener(this);
		
		
		failedMediaPlayer01 = MediaPlayer.create(this, R.raw.login_failed_01);
		failedMediaPlayer02 = MediaPlayer.create(this, R.raw.login_failed_02);
		sucessMediaPlayer = MediaPlayer.create(this, R.raw.login_sucess_sound);
		keyMediaPlayer = MediaPlayer.create(this, R.raw.keys_sound);
		ivQuadrangle = (ImageView) findViewById(R.id.ivQuadrangle);
		ivShadow = (ImageView) findViewById(R.id.ivShadow);
		ivUser = (ImageView) findViewById(R.id.ivUser);
		ivUser.setOnClickListener(this);
		ivLineUP = (ImageView) findViewById(R.id.ivLineUP);
		ivLineDown = (ImageView) findViewById(R.id.ivLineDown);
		// add loading for animation.
		ivLoad=(ImageView) findViewById(R.id.imgLoad);
		ivWaiting1=(ImageView) findViewById(R.id.imgwaiting1);
		ivWaiting2=(ImageView) findViewById(R.id.imgwaiting2);
		ivWaiting3=(ImageView) findViewById(R.id.imgwaiting3);
		ivWaiting4=(ImageView) findViewById(R.id.imgwaiting4);
		
		llLine = (LinearLayout) findViewById(R.id.llLine);

		llStartLine = (LinearLayout) findViewById(R.id.llStartLine);
		ivStartLine = (ImageView) findViewById(R.id.ivStartLine);
		// Moves the start line vertically from -135 to +135 px over 800 ms and repeats forever.
		// loginAnimation hides its container.
		TranslateAnimation animation = new TranslateAnimation(0f, 0f, -135f, 135f);
		animation.setDuration(800);
		animation.setRepeatCount(Animation.INFINITE);  
		ivStartLine.startAnimation(animation);
		
		// Background bitmap, which onDestroy later recycles.
		bitmapBG = Utils.readBitmap(R.drawable.new_login_bg);
		findViewById(R.id.llParent).setBackgroundDrawable(new BitmapDrawable(bitmapBG));
	}

	/*
	 * Keeps the soft keyboard from showing when the password field gets focus,
	 * where the platform offers setShowSoftInputOnFocus.
	 */
	private void setShowSoftInputOnFocus(){
		Class<EditText> cls = EditText.class;
		try {
			// The method is looked up by reflection. Where the platform lacks it,
			// NoSuchMethodException is caught and printed, and the keyboard may still appear on
			// focus.
			Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
			setShowSoftInputOnFocus.setAccessible(false);
			setShowSoftInputOnFocus.invoke(tvPwd, false);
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
	public void onClick(View v) {
		// Digit keys append one character through setText. That fires afterTextChanged, which
		// moves the cursor back to the end.
		int id = v.getId();
		if (id == R.id.ivNumber0) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "0");
		} else if (id == R.id.ivNumber1) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "1");
		} else if (id == R.id.ivNumber2) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "2");
		} else if (id == R.id.ivNumber3) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "3");
		} else if (id == R.id.ivNumber4) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "4");
		} else if (id == R.id.ivNumber5) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "5");
		} else if (id == R.id.ivNumber6) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "6");
		} else if (id == R.id.ivNumber7) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "7");
		} else if (id == R.id.ivNumber8) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "8");
		} else if (id == R.id.ivNumber9) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "9");
		} else if (id == R.id.ivNumber0) {
			keyMediaPlayer.start();
			tvPwd.setText(tvPwd.getText() + "0");
		} else if (id == R.id.ivDelete) {
			String str = tvPwd.getText().toString();
			// Drops the last character. For example "123" becomes "12", and both "1" and "" become
			// "".
			if (str.length() - 1 > 0)
				str = str.substring(0, str.length() - 1);
			else
				str = "";
			tvPwd.setText(str);
		} else if (id == R.id.ivSet) {
			Intent i = new Intent(this, LoginSettingActivity.class);
			// Opens the settings screen with isConfig false and finishes this activity, so
			// returning needs a new launch.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("isConfig", false);
			startActivity(i);
			finish();
		} else if (id == R.id.ivRem) {
			// nothing to do
		} else if (id == R.id.ivUser) {
			// nothing to do
		} else if (id == R.id.ivLogin) {
			// Starts the animations, validation and login together.
			loginAnimation();
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning false leaves the long click unconsumed.
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Keeps the cursor after the last digit, since setText would otherwise leave it at
		// position 0.
		tvPwd.setSelection(s.length());
	}

	@Override
	protected void onDestroy() {
		Log.e("onDestory", "LoginActivity=>onDestory...");
		// Stops any indicator thread before views and players go away.
		loading=false;
		if (failedMediaPlayer01 != null) failedMediaPlayer01.release();
		if (failedMediaPlayer02 != null) failedMediaPlayer02.release();
		if (sucessMediaPlayer != null) sucessMediaPlayer.release();
		if (keyMediaPlayer != null) keyMediaPlayer.release();
		// The background is cleared after recycling, so llParent does not keep a drawable whose
		// bitmap is recycled.
		if (bitmapBG != null && !bitmapBG.isRecycled()) {
			bitmapBG.recycle();
			bitmapBG = null;
			findViewById(R.id.llParent).setBackgroundDrawable(null);
		}
		System.gc();
		super.onDestroy();
	}

	/**
	 * Sleeps on the calling thread. From loginAnimation and playFailedSound, that is the main
	 * thread.
	 */
	private void delay(long timer)
	{
		try {
			Thread.sleep(timer);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The three delays (20, 30 and 20 ms) block the main thread for about 70 ms before the line
	 * animations start.
	 */
	private void loginAnimation()
	{
		llStartLine.setVisibility(LinearLayout.GONE);
		// Re-read here so a user chosen elsewhere since onCreate is picked up.
		userName = SPUtils.getApplicationStringValue(this, "userName", "");
		
		delay(20);
		ivQuadrangle.setBackgroundResource(R.anim.login_quadrangle);
		// The cast relies on R.anim.login_quadrangle being an animation-list drawable, because
		// getBackground returns whatever that resource inflates to.
		quadrangleAnim = (AnimationDrawable)ivQuadrangle.getBackground();
		quadrangleAnim.start();
		
		delay(30);
		ivShadow.setVisibility(View.VISIBLE);
		ivShadow.setBackgroundResource(R.anim.login_shadow);
		shadowAnim = (AnimationDrawable)ivShadow.getBackground();
		shadowAnim.start();
		
		delay(20);
		llLine.setVisibility(View.VISIBLE);
		
		TranslateAnimation animationUP = new TranslateAnimation(0, 0, 0, -120f);
		animationUP.setDuration(100);
		ivLineUP.startAnimation(animationUP);
		
		TranslateAnimation animationDown = new TranslateAnimation(0, 0, 0, 120f);
		animationDown.setDuration(100);
		ivLineDown.startAnimation(animationDown);	
		// LoadDataTask waits in the background for both 100 ms line animations to end, then hides
		// llLine on the main thread.
		LoadDataTask animationTask = new LoadDataTask();
		animationTask.execute("animation");
		
		// The remembered password is saved before validation, so even an invalid entry is stored
		// when IsRemPwd is on.
		if (Application.IsRemPwd) {
			SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "login_password", tvPwd.getText().toString());
			
		} else {
			SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "login_password", "");
		}
		
		String password = tvPwd.getText().toString();
		// Checks run in order: user chosen, password non-empty, then at least 6 characters. For
		// example, user set with "12345" shows only the pwd_not_less toast.
		if (StringUtil.isStringEmpty(userName))
			Toast.makeText(this, R.string.login_failed_no_select_user, Toast.LENGTH_LONG).show();
		else if (StringUtil.isStringEmpty(password))
			Toast.makeText(this, R.string.psw_no_null, Toast.LENGTH_LONG).show();
		else if (password.length() < 6)
			Toast.makeText(this, R.string.pwd_not_less, Toast.LENGTH_LONG).show();
		else
		{
			// While HttpImpl reports a connection in progress, this only shows a toast and starts
			// no second login.
			if(HttpImpl.connecting){
				Utils.showToastContent(this, R.string.network_conning);
			}
			else{
				// The credentials are placed in HttpImpl statics before Application is
				// re-initialised with this activity's handler.
				HttpImpl.Login_UserName = userName;
				HttpImpl.Login_Password = password;
				Application.uninit();
				Application.init(handler, -1, true);	
			}
		}
	}
	
	private void playLoadAnimation()
	{
		// Set before the thread starts, so its first loop check sees true.
		loading=true;
		new Thread(){
			@Override
			public void run() {
				while (loading){
					// One pass sends steps 0 to 4, 500 ms apart, so a full cycle takes 2.5 s.
					// loading is checked before each step.
					for (int i=0;i<5 && loading;i++)
					{
						loadinHandler.sendEmptyMessage(i);
						try {
							sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
		}.start();
		
	}
	
	// play failed sound.
	private void playFailedSound()
	{
		// Returns early while the activity is finishing, before onDestroy releases the players.
		if (isFinishing()) return;
		failedMediaPlayer01.start();
		failedMediaPlayer02.start();
		// Blocks the main thread for 60 ms after both sounds start.
		delay(60);
	}
	
	@Override
	public void onBackPressed()
	{
		// Ends the whole process instead of finishing only this activity.
		System.exit(0);
	}
	
	/**
	 * Background wait whose action depends on the string flag passed to execute. Only "animation"
	 * does anything.
	 */
	private class LoadDataTask extends AsyncTask<Object, Integer, String> {
		private String flag = "";
		
		@Override
		protected String doInBackground(Object... params) {
			// Stored in the field so onPostExecute, which runs on the main thread, can tell which
			// task finished.
			flag = (String)params[0];
			if("animation".equals(flag)){
				// The animations are read once. If either view has none, the loop below exits at
				// once and llLine is hidden straight away.
				Animation animationDown = ivLineDown.getAnimation();
				Animation animationUP = ivLineUP.getAnimation();
				
				while (ivLineDown != null && ivLineUP != null &&
				animationDown != null && animationUP != null &&
				!animationDown.hasEnded() && !animationUP.hasEnded())
					delay(10);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {//更新UI
			super.onPostExecute(result);
			// Runs after the polling loop, so the line layout disappears once both translations
			// have ended.
			if("animation".equals(flag)){
				llLine.setVisibility(LinearLayout.GONE);
			}
		}
	}

	@SuppressWarnings("static-access")
	private boolean loading=true;
	@SuppressWarnings("rawtypes")
	Handler loadinHandler= new  Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 1:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 2:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 3:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading1));
				break;
			case 4:
				ivWaiting1.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting2.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting3.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
				ivWaiting4.setImageDrawable(VLCApplication.getAppContext().getResources().getDrawable(R.drawable.connect_loading2));
			// Case 4 falls through into default, which only breaks.
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		// Request 0 takes the user name from the result extras, or from preferences when no data
		// came back.
		case 0:
			String name;
			if(data !=null)
				name = data.getExtras().getString("userName");
			else
				name = SPUtils.getApplicationStringValue(this, "userName", "");
			// A new, non-empty name replaces userName and clears the password. For example, stored
			// "a" with returned "b" sets userName to "b" and empties the field, while returned "a"
			// changes nothing.
			if(!StringUtil.isStringEmpty(name) && !name.equals(userName))
			{
				userName = name;
				tvPwd.setText("");
			}

			break;
		default:
			break;

		}
	}
}
