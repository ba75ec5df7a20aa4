/*
 * Play/pause tile for a background music device, addressed by its node's IEEE address. initData
 * sets the name, the address and the starting state from the MusicDevice model. Music callbacks go
 * through mHandler, which stores the reported playing value and redraws the background. A tap
 * sends BGPlay or BGPause on a new thread and flips the state at once. The next callback overrides
 * that.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MusicDevice;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.YZMusicListener;
import com.calvato.zigbulter.common.message.callback.YZMusicCB;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.AutoScaleTextView;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;

public class MusicDeviceSquare extends NormalDeviceSquare implements YZMusicListener{
	private EndPointData endPoint;
	private AutoScaleTextView tvName;
	/**
	 * Filled from the node's IEEE address in initData. It is passed to BGPlay and BGPause.
	 */
	private String mMac = "";
	private LinearLayout lLImage;
	//播放状态   1:正在播放  0:暂停
	private int playStatus = 0;
	/**
	 * Only what == 1 is handled, with obj as a YZMusicCB. playStatus takes any value getPlaying
	 * returns. For a value other than 0 or 1, setBg leaves the background alone and playOrPause
	 * ignores taps until a 0 or 1 arrives.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				YZMusicCB music = (YZMusicCB)msg.obj;
				playStatus = music.getPlaying();
				setBg(playStatus);
				Log.e("music", "playStatus:"+playStatus);
				break;
			default:
				break;
			}
		};
	};

	public MusicDeviceSquare(Context context, EndPointData endPoint) {
		super(context, endPoint);
		this.endPoint = endPoint;
    	setContentView(R.layout.adv_background_music_square);
    	tvName = (AutoScaleTextView)findViewById(R.id.tvName);
    	lLImage = (LinearLayout)findViewById(R.id.lLImage);
    	MessageReceiver.addYZMusicListener(this);
    	initData();
	}
	
	/**
	 * Only the exact strings "RUNNING" (1) and "NORUN" (0) are recognised. A null or any other
	 * string keeps playStatus at 0 and sets no background.
	 */
	private void initData() {
		MusicDevice model = (MusicDevice)endPoint.getDevparam();
		this.mMac = model.getNode().getIEEE();
		this.tvName.setText(model.getNode().getName());
		if(model.getPlay_status() != null){
			if(model.getPlay_status().equals("RUNNING")){
				playStatus = 1;
				lLImage.setBackgroundResource(R.drawable.adv_music_device_control_play_bg);
			}else if(model.getPlay_status().equals("NORUN")){
				playStatus = 0;
				lLImage.setBackgroundResource(R.drawable.adv_music_device_control_pause_bg);
			}
		}
	}
	
	private void setBg(int playStatus){
		if(playStatus == 0){
			lLImage.setBackgroundResource(R.drawable.adv_music_device_control_pause_bg);
		}else if(playStatus ==1){
			lLImage.setBackgroundResource(R.drawable.adv_music_device_control_play_bg);
		}
	}
	
	@Override
	public int getSpace() {
		return 21;
	}

	@Override
	public void OnIconClick(View v) {
		// The tap acts on the last known state, which is either set locally or reported through
		// mHandler.
		playOrPause(playStatus);
	}

	/**
	 * The background and playStatus update right away on the caller's thread while the command
	 * runs on its own thread. If BGPlay or BGPause fails, the tile shows the new state until a
	 * callback says otherwise.
	 */
	private void playOrPause(int status) {
		if(status == 0){
			new Thread(){
				public void run() {
					API.BGPlay(mMac);
				};
			}.start();
			setBg(1);
			playStatus = 1;
		}else if(status ==1){
			new Thread(){
				public void run() {
					API.BGPause(mMac);
				};
			}.start();
			setBg(0);
			playStatus = 0;
		}
	}

	@Override
	public void onYZMusicBack(YZMusicCB music) {
		// A null callback is dropped. The callback is not compared with mMac here, so every
		// non-null callback the receiver delivers updates this tile.
		if(music != null){
			Message msg = mHandler.obtainMessage();
			msg.what =1;
			msg.obj = music;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	protected void destory() {
		// Calls the parent cleanup first, then removes the music subscription added in the
		// constructor.
		super.destory();
		MessageReceiver.removeYZMusicListener(this);
	}
	
}
