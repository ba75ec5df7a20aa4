/*
 * Runs a CQ5 single sign-on login as soon as the activity is created, passing SSO_CQ5 this
 * activity, a result handler and three resource strings. SSO_CQ5 reports back by sending a message
 * to the handler, and the message code picks the outcome. On success the handler plays a sound and
 * starts the main activity in a fresh task; on any of the three failure codes it shows a reason
 * and plays the failure sounds. The activity finishes after any message, and onDestroy releases
 * the sound players created before the login.
 */
package com.calvato.zigbulter.mobile.sso.cq5;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.widget.Toast;

import com.calvato.zigbulter.common.sso.cq5.SSO_CQ5;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;

public class SSO_CQ5Activity extends Activity {

	private MediaPlayer failedMediaPlayer01;
	private MediaPlayer failedMediaPlayer02;
	private MediaPlayer keyMediaPlayer;
	private MediaPlayer sucessMediaPlayer;
	SSO_CQ5 sso_cq5 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Players are created before login() so they already exist when the handler calls start()
		// on them.
		initMediaPlay();
		setTitle(R.string.cq5_auth);
		String title = getResources().getString(
				R.string.cq5_auth_invitecode);
		String success = getResources().getString(
				R.string.cq5_auth_success);
		String failed = getResources().getString(
				R.string.cq5_auth_cloud);
		// The handler field is initialized when the instance is constructed, so it already exists
		// when it is handed to SSO_CQ5 here.
		sso_cq5 = new SSO_CQ5(this, handler, title, success,
				failed);
		sso_cq5.login();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		releasePlayer(failedMediaPlayer01);
		releasePlayer(failedMediaPlayer02);
		releasePlayer(sucessMediaPlayer);
		releasePlayer(keyMediaPlayer);
		super.onDestroy();
	}

	private void releasePlayer(MediaPlayer player) {
		if (player != null) {
			player.release();
		}
	}
	
	/**
	 * 初始化各种提示声音。
	 */
	private void initMediaPlay(){
		failedMediaPlayer01 = MediaPlayer.create(this, R.raw.login_failed_01);
		failedMediaPlayer02 = MediaPlayer.create(this, R.raw.login_failed_02);
		sucessMediaPlayer = MediaPlayer.create(this, R.raw.login_sucess_sound);
		keyMediaPlayer = MediaPlayer.create(this, R.raw.keys_sound);
	}
	
	/**
	 * 播放登陆失败提示音。
	 */
	private void playFailedSound(){
		failedMediaPlayer01.start();
		failedMediaPlayer02.start();
		// Both failure sounds start together rather than one after the other, then the handler's
		// thread pauses for 60 ms.
		delay(60);
	}
	
	/**
	 * 播放登陆成功提示音。
	 */
	private void playSuccessSound(){
		sucessMediaPlayer.start();
		delay(60);
	}
	
	/**
	 * 延时操作。
	 * @param time 时间。
	 */
	private void delay(long time){
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				playSuccessSound();
				Intent i = new Intent(SSO_CQ5Activity.this, ZigBulterForMobileActivity.class);
				// NEW_TASK with CLEAR_TASK drops the existing task, so the main activity becomes
				// the root of a new task and Back does not return to this login screen.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
			} else if (msg.what == 1) {
				Toast.makeText(SSO_CQ5Activity.this, R.string.cq5_auth_fail, Toast.LENGTH_LONG).show();
				playFailedSound();
			} else if (msg.what == 2) {
				Toast.makeText(SSO_CQ5Activity.this, R.string.cq5_auth_cloud, Toast.LENGTH_LONG).show();
				playFailedSound();
			} else if (msg.what == 3) {
				Toast.makeText(SSO_CQ5Activity.this, R.string.invite_code_error, Toast.LENGTH_LONG).show();
				playFailedSound();
			}
			
			// Runs for every message, including codes other than 0 to 3, so the activity closes
			// after the first result it receives.
			finish();
			super.handleMessage(msg);
		}
	};

}
