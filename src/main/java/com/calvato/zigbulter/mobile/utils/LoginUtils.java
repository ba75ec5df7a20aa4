/*
 * Runs a user login off the main thread and, when it finishes, routes the app according to which
 * screen supplied the context. A single shared instance holds the most recent context passed to
 * getInstance, and onPostExecute branches on that context's type. The launcher and register
 * screens go to the home screen on status 0, or back to a login screen otherwise. Any other caller
 * gets a handler message, a sound and a toast for each status code. On success the credentials go
 * to preferences and the house record is stored through API, while the isLogining flag drops
 * requests made during a running login.
 */
package com.calvato.zigbulter.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.HouseInfo;
import com.calvato.zigbulter.common.func.model.User;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.LancherActivity;
import com.calvato.zigbulter.mobile.LoginActivity;
import com.calvato.zigbulter.mobile.LoginRegisterActivity;
import com.calvato.zigbulter.mobile.LoginSettingActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;

public class LoginUtils {
	private static LoginUtils loginUtils =null;
	/**
	 * Replaced on every getInstance call, so navigation, toasts and preferences all use whichever
	 * context was passed most recently; set to null after a login if that activity is finishing.
	 */
	private static Context ctx = null;
	private boolean isLogining = false;
	private MediaPlayer failedMediaPlayer01,failedMediaPlayer02,sucessMediaPlayer;
	private LoginUtils() {
		initMediaPlay();
	}
	/**
	 * The context is stored before the null check because the constructor's media setup reads ctx;
	 * later calls keep the existing instance and its media players but swap the context.
	 */
	public static LoginUtils getInstance(Context context){
		ctx = context;
		if(loginUtils==null){
			loginUtils = new LoginUtils();
		}
		return loginUtils;
	}
	
	/**
	 * 用户登陆
	 * @param username
	 * @param password
	 * @param defaultHandler
	 */
	public void login(String username,String password,Handler defaultHandler){
		// A call made while a task is running is ignored along with its handler; the flag is
		// cleared only at the end of onPostExecute.
		if(!isLogining){
			isLogining = true;
			// doInBackground reads these three objects by index, so the order username, password,
			// handler must be kept.
			new LoginTask().execute(username, password,defaultHandler);
		}
	}

	/**
	 * 保存户信息
	 */
	private void saveHouseInfo() {
		// Built entirely from static Application and HttpImpl fields, so it must run after
		// doInBackground has set HttpImpl.Login_UserName.
		HouseInfo info=new HouseInfo();
		info.setHouse_ieee(Application.HouseIEEE);
		info.setHouse_name(Application.HOME_NAME);
		info.setLogin_name(HttpImpl.Login_UserName);
		info.setLogin_pwd(Application.PassWord);
		info.setProxy_ip(Application.ProxyIP);
		info.setRouter_ip(Application.RouterIP);
		info.setProxy_port(Application.ProxyPort);
		info.setRouter_port(80);
		info.setIsRemPwd(Application.IsRemPwd);
		API.addHouseInfo(info);
	}
	
	/**
	 * 跳转到登录界面
	 */
	private void jumpToLoginActivity() {
		Intent intent = new Intent(ctx,LoginActivity.class);
		// NEW_TASK with CLEAR_TASK empties the current task so the new screen stands alone; ctx
		// must be an Activity because of the cast that follows.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ctx.startActivity(intent);
		((Activity)ctx).finish();
	}

	/**
	 * 跳到网关设置界面
	 */
	private void jumpToLoginSettingActivity() {
		Intent intent = new Intent(ctx,LoginSettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ctx.startActivity(intent);
		((Activity)ctx).finish();
	}
	
	/**
	 * 跳到主界面
	 */
	private void jumpToHomeActivity() {
		Intent i = new Intent(ctx,ZigBulterForMobileV2Activity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ctx.startActivity(i);
		((Activity)ctx).finish();
	}
	
	private void initMediaPlay(){
		// The application context keeps the players independent of the activity that first created
		// the singleton; they are created once per instance.
		failedMediaPlayer01 = MediaPlayer.create(ctx.getApplicationContext(), R.raw.login_failed_01);
		failedMediaPlayer02 = MediaPlayer.create(ctx.getApplicationContext(), R.raw.login_failed_02);
		sucessMediaPlayer = MediaPlayer.create(ctx.getApplicationContext(), R.raw.login_sucess_sound);
	}
	
	/**
	 * Both failure clips start together, then a 60 ms sleep follows; this runs from onPostExecute,
	 * so the sleep holds the main thread.
	 */
	private void playFailedSound(){
		failedMediaPlayer01.start();
		failedMediaPlayer02.start();
		delay(60);
	}
	private void playSuccessSound(){
		sucessMediaPlayer.start();
		delay(60);
	}
	/**
	 * An interruption is printed and otherwise ignored, ending the sleep early.
	 */
	private void delay(long time){
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The background step only performs the request; the returned String is always null and the
	 * outcome is carried in status for onPostExecute.
	 */
	private class LoginTask  extends AsyncTask<Object, Integer, String> {
		private String password = "";
		private String username = "";
		private com.calvato.zigbulter.common.func.model.Status status;
		private Handler defaultHandler = null;
		@Override
		protected String doInBackground(Object... params) {
			username = (String) params[0];
			password = (String) params[1];
			// The handler is optional; if it is null, defaultHandler stays null and no message is
			// sent afterwards.
			if(params[2]!=null){
				defaultHandler = (Handler)params[2];
			}
			User user = new User(username, password);
			// The credentials are written to static HttpImpl fields before the request, so they
			// hold these values even when login fails.
			HttpImpl.Login_UserName = username;
			HttpImpl.Login_Password = password;
			// A null status is handled as a timeout in every branch below, and getStatus() of 0 as
			// success.
			status = API.loginUserInfo(user);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Launcher branch: timeouts and failures go back to LoginActivity with a toast.
			if(ctx instanceof LancherActivity){//闪屏启动界面
				if (status==null) {
					jumpToLoginActivity();
					Utils.showToastContent(ctx,R.string.login_timeout);
				} else {
					if (status.getStatus() == 0) {// 登录成功!
						saveHouseInfo();
						SPUtils.setApplicationStringValue(ctx, "curr_username", HttpImpl.Login_UserName);
						SPUtils.setApplicationStringValue(ctx, "curr_password", HttpImpl.Login_Password);
						if(Application.IsRemPwd){
							SPUtils.setApplicationBooleanValue(ctx, HttpImpl.Login_UserName+"rem_login_pwd",true);
						}else{
							SPUtils.setApplicationBooleanValue(ctx, HttpImpl.Login_UserName+"rem_login_pwd",false);
						}
						jumpToHomeActivity();
					} else {
						jumpToLoginActivity();
						Utils.showToastContent(ctx,R.string.auto_login_failed);
					}
				}
			}else if(ctx instanceof LoginRegisterActivity){//登陆设置界面
				if (status==null) {
					jumpToLoginSettingActivity();
					Utils.showToastContent(ctx,R.string.login_timeout);
				} else {
					if (status.getStatus() == 0) {// 登录网关成功!
						// These are set before DBManager.resetDB() runs and before any preferences
						// are written.
						HttpImpl.HouseIEEE=Application.HouseIEEE;
						HttpImpl.Context = VLCApplication.getAppContext();
						//重置导据库
						DBManager.resetDB();
						
						//保存首选项内容
						SPUtils.setApplicationStringValue(ctx, "app_setting", "HouseIEEE",Application.HouseIEEE);
						SPUtils.setApplicationStringValue(ctx, "userName",HttpImpl.Login_UserName);
						if(Application.IsRemPwd){
							SPUtils.setApplicationStringValue(ctx, "login_password",HttpImpl.Login_Password);
						}
						SPUtils.setApplicationStringValue(ctx, "curr_username", HttpImpl.Login_UserName);
						SPUtils.setApplicationStringValue(ctx, "curr_password", HttpImpl.Login_Password);

						//保存帐号信息
						UserInfoUtils userInfoUtils = UserInfoUtils.getInstance(ctx);
						// The password is passed to setPassword only when IsRemPwd is set,
						// otherwise an empty string; this branch always saves the remember flag as
						// "0".
						String JiaMPassword = userInfoUtils.setPassword(Application.IsRemPwd ? password : "");
						userInfoUtils.saveUserInfo(username,JiaMPassword,"0");

						saveHouseInfo();
						jumpToHomeActivity();
					} else {
						jumpToLoginSettingActivity();
						Utils.showToastContent(ctx,R.string.auto_login_failed);
					}
				}
			}else{
				// Sent with what 0x0010 before the status is examined, so the caller is notified
				// on timeout, failure and success alike.
				if(defaultHandler!=null){
					defaultHandler.sendEmptyMessage(0x0010);
				}
				if (status ==null) {
					playFailedSound();
					Utils.showToastContent(ctx,R.string.login_timeout);
				} else {

					// Each non-zero code picks its own toast after the failure sound; for example,
					// s of 5 shows user_psw_error, and a code matching none of 0, 5, 6, 7, 100,
					// 101 or 102 falls to login_failed.
					int s = status.getStatus();
					if(s ==0){
						Application.curPwd="";
						SPUtils.setApplicationStringValue(ctx, "curr_username", HttpImpl.Login_UserName);
						// This stores the task's own password field rather than
						// HttpImpl.Login_Password.
						SPUtils.setApplicationStringValue(ctx, "curr_password", password);
						if(Application.IsRemPwd){
							SPUtils.setApplicationBooleanValue(ctx, HttpImpl.Login_UserName+"rem_login_pwd",true);
						}else{
							SPUtils.setApplicationBooleanValue(ctx, HttpImpl.Login_UserName+"rem_login_pwd",false);
						}
						playSuccessSound();
						UserInfoUtils userInfoUtils = UserInfoUtils.getInstance(ctx);
						String JiaMPassword = userInfoUtils.setPassword(Application.IsRemPwd ? password : "");
						String urem;
						// Unlike the register branch, the saved remember flag follows IsRemPwd
						// here: "1" when set, "0" otherwise.
						if(Application.IsRemPwd){
							urem = "1";
						}else{
							urem = "0";
						}
						userInfoUtils.saveUserInfo(username,JiaMPassword,urem);

						SPUtils.setApplicationStringValue(ctx, "userName",username);

						//保存首选项内容
						if(Application.IsRemPwd){
							Application.PassWord = password;
							//保存首选项内容
							SPUtils.setApplicationStringValue(ctx, "login_password",Application.PassWord);
						}

						saveHouseInfo();
						jumpToHomeActivity();

					}else if(s==7){
						playFailedSound();
						Utils.showToastContent(ctx,R.string.user_locked);
					}else if(s==100){
						playFailedSound();
						Utils.showToastContent(ctx,R.string.timeout_try_again);
					}else if(s == 101){
						playFailedSound();
						Utils.showToastContent(ctx,R.string.cloud_psw_error);
					}else if(s==102){
						playFailedSound();
						Utils.showToastContent(ctx,R.string.user_has_logined);
					}else if(s==5){//密码错误
						playFailedSound();
						Utils.showToastContent(ctx,R.string.user_psw_error);
					}else if(s==6){//账号不存在
						playFailedSound();
						Utils.showToastContent(ctx,R.string.login_user_no_exist);
					}else{
						playFailedSound();
						Utils.showToastContent(ctx,R.string.login_failed);
					}
				}
			}
			// Cleared before the context check so the next login can start; the jump methods call
			// finish(), so after a navigation isFinishing() is true and ctx is released.
			isLogining = false;
			if(ctx instanceof Activity && ((Activity)ctx).isFinishing()){
				ctx = null;
			}
		}
	}
}
