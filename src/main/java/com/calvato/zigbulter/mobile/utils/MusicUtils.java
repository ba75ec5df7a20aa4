/*
 * Acts as a front end for PlayerService: each playback or mode call puts an integer command in the
 * "MSG" extra of an Intent and delivers it with startService. Replies arrive as broadcasts caught
 * by a MusicSeekBarReceiver, which hands them to refreshHandler. The handler caches the current
 * time and mode and passes each intent to whichever callback is set. Start, resume, next and
 * previous begin MediaRecordUtils recording, while pause and stop end it; level readings come back
 * through getValue to the registered dbCallBack. Normally one shared instance exists, and
 * getInstance with init true replaces it.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.MediaRecordUtils;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.Mp3Info;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.MusicSeekBarReceiver;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.PlayerUtil;
import com.calvato.zigbulter.mobile.service.PlayerService;

import java.util.ArrayList;

public class MusicUtils implements MediaRecordUtils.dbCallBack {
	private static MusicUtils utils =null;
	private Context ctx;
	private static final String UPDATE_ACTION = "com.calvato.action.UPDATE_ACTION";
	/**
	 * Command codes sent in the MSG extra; getCurrentMusicState and synMusicMode send the literals
	 * 9 and 10 alongside these.
	 */
	private static final int PLAY_MUSIC = 0;
	private static final int PAUSE_MUSIC = 1;
	private static final int STOP_MUSIC = 2;

	private static final int KEEP_MUSIC = 3;
	private static final int PRE_MUSIC = 4;
	private static final int NEXT_MUSIC = 5;
	private static final int REFRESH_PROGRESS = 6;
	private static final int MUSIC_MODE = 8;
	public static final String Music_music_state="com.calvato.action.GET_MUSIC_STATE";

	public static final String MUSIC_CURRENT_MODE = "com.calvato.action.GET_MUSIC_MODE";
	
	private static final String Music_change = "com.calvato.action.Change";
	
	/**
	 * Stays -1 until the first what 1 message arrives.
	 */
	private int currentTime = -1;
	

	public static final int MODE_SINGLE = 1;
	public static final int MODE_ALL = 2;
	public static final int MODE_SEQUENCE = 3;
	public static final int MODE_RANDOM = 4;
	/**
	 * Static, so mode and state survive an instance rebuilt by getInstance(ctx, true); the state
	 * changes only in start, stop, pause and resume, not in pre or next.
	 */
	private static int currentPlayerMode = MODE_SEQUENCE;
	private static int currentplayerState = STOP_MUSIC;
	
	private static final int SET_MUSIC=0;
	private static final int SET_MODE=1;
	
	private MediaRecordUtils recordUtils;
	
	
	private dbCallBack myCallback;
	public void setDBCallBack(dbCallBack callBack){
		this.myCallback = callBack;
	}
	
	/**
	 * Relays MediaRecordUtils level readings; readings are dropped while no dbCallBack is set.
	 */
	@Override
	public void getValue(double db) {
		if(myCallback != null){
			myCallback.getValue(db);
		}
	}
	
	public interface dbCallBack{
		void getValue(double db);
	}
	public interface MusicDataCallback {
		void getCallBackMessage(Intent intent);
	}
	
	public interface CompleteDataCallback{
		void getComCallBackMessage(Intent intent);
	}
	

	public interface MusicStateCallBack{
		void getMusicState(Intent intent);
	}
	
	private MusicStateCallBack musicSateCallback;
	
	public void setMusicStateCallBack(MusicStateCallBack musicSateCallback){
		this.musicSateCallback = musicSateCallback;
	}

	private MusicDataCallback callback;
	
	private CompleteDataCallback comCallback;

	private ArrayList<Mp3Info> mp3Infos;
	private MusicSeekBarReceiver receiver;
	
	/**
	 * Created without a Looper argument, so it binds to the thread that builds the instance. what
	 * 1 caches currentTime and feeds callback, what 2 feeds comCallback, what 3 feeds
	 * musicSateCallback, and what 4 caches the mode, defaulting to MODE_SEQUENCE when the extra is
	 * absent.
	 */
	Handler refreshHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			Intent i = (Intent) msg.obj;
			if(msg.what == 1){
				currentTime = i.getExtras().getInt("currentTime");
				if (callback!=null) {
					callback.getCallBackMessage(i);
				}
			}else if(msg.what == 2){
				if (comCallback!=null) {
					comCallback.getComCallBackMessage(i);
				}
			}else if(msg.what == 3){
				if(musicSateCallback!=null){
					musicSateCallback.getMusicState(i);
				}
			}else if(msg.what == 4){
				currentPlayerMode = i.getIntExtra("currentMode", MODE_SEQUENCE);
			}
		}
		
	};
	
	private MusicUtils(Context ctx){
		this.ctx = ctx;
		registerBrocast();
		recordUtils = MediaRecordUtils.getInstance();
		recordUtils.setDBCallBack(this);
	}
	
	/**
	 * With init false the context counts only on the first call. With init true the old receiver
	 * is unregistered, and a receiver that is no longer registered is only logged. A fresh
	 * instance then replaces the old one, so callbacks set on the old instance no longer receive
	 * anything.
	 */
	public static MusicUtils getInstance(Context ctx,boolean init){
		if(!init){
			if(utils==null){
				utils = new MusicUtils(ctx);
			}
			
		}else{
			if(utils!=null && utils.receiver!=null){
				try{
					utils.ctx.unregisterReceiver(utils.receiver);
				}catch(IllegalArgumentException e){
					Log.e("utils", "receiver not registered");
				}
				utils.receiver = null;
			}
			utils = new MusicUtils(ctx);
		}
			
		return utils;
	}
	
	/**
	 * A time of -1 omits SeekBarTime entirely; the position goes under the key "current", whereas
	 * pre and next use "currentPosition".
	 */
	public void start(Mp3Info mp3Info,int time,int currentPosition){
		recordUtils.startRecord();
		currentplayerState = PLAY_MUSIC;
		
		Intent intent = new Intent();
		intent.putExtra("MSG", PLAY_MUSIC);
		intent.putExtra("url", mp3Info.getUrl());
		intent.putExtra("current", currentPosition);
		if(time != -1){
			intent.putExtra("SeekBarTime",time);
		}
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
		Log.e("utils", "playing");
	}
	
	public void stop(){
		recordUtils.stopRecord();
		currentplayerState = STOP_MUSIC;
		
		Intent intent = new Intent();
		intent.putExtra("MSG", STOP_MUSIC);
		// Sends SeekBarTime 0 with the stop command.
		intent.putExtra("SeekBarTime", 0);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
		
	}
	
	public void pause(){
		recordUtils.stopRecord();
		currentplayerState = PAUSE_MUSIC;
		Intent intent = new Intent();
		intent.putExtra("MSG", PAUSE_MUSIC);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
	}
	
	/**
	 * Sends the PLAY_MUSIC command with SeekBarTime 0 but records KEEP_MUSIC, so getCurrentState
	 * returns 3 after resume and 0 after start.
	 */
	public void resume(Mp3Info mp3Info){
		recordUtils.startRecord();
		currentplayerState = KEEP_MUSIC;
		Intent intent = new Intent();
		intent.putExtra("url", mp3Info.getUrl());
		intent.putExtra("MSG", PLAY_MUSIC);
		intent.putExtra("SeekBarTime",0);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
	}
	
	public void pre(Mp3Info mp3Info,int currentPosition){
		recordUtils.startRecord();
		Intent intent = new Intent();
		intent.putExtra("url", mp3Info.getUrl());
		intent.putExtra("MSG", PRE_MUSIC);
		intent.putExtra("currentPosition", currentPosition);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
	}
	
	public void next(Mp3Info mp3Info,int currentPosition){
		recordUtils.startRecord();
		Intent intent = new Intent();
		intent.putExtra("url", mp3Info.getUrl());
		intent.putExtra("MSG", NEXT_MUSIC);
		intent.putExtra("currentPosition", currentPosition);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
	}
	
	/**
	 * Each known mode is cached and sent as MSG 8 with a "mode" extra; for example, setMode(4)
	 * stores MODE_RANDOM and sends mode 4, while an unknown value sends nothing and leaves the
	 * cached mode unchanged.
	 */
	public void setMode(int mode){
		Intent intent = new Intent();
		intent.putExtra("MSG", MUSIC_MODE);
		switch (mode) {
			case MODE_SINGLE:
				currentPlayerMode = MODE_SINGLE;
				intent.putExtra("mode", MODE_SINGLE);
				intent.setClass(ctx, PlayerService.class);
				ctx.startService(intent);
				break;
			case MODE_ALL:
				currentPlayerMode = MODE_ALL;
				intent.putExtra("mode", MODE_ALL);
				intent.setClass(ctx, PlayerService.class);
				ctx.startService(intent);	
				break;
			case MODE_SEQUENCE:
				currentPlayerMode = MODE_SEQUENCE;
				
				intent.putExtra("mode", MODE_SEQUENCE);
				intent.putExtra("MSG", MUSIC_MODE);
				intent.setClass(ctx, PlayerService.class);
				ctx.startService(intent);
				break;
			case MODE_RANDOM:
				currentPlayerMode = MODE_RANDOM;
				intent.putExtra("mode", MODE_RANDOM);
				intent.putExtra("MSG", MUSIC_MODE);
				intent.setClass(ctx, PlayerService.class);
				ctx.startService(intent);
				break;
			
			default:
				break;
		}
		
		
	}
	
	public int getCurrentMode(){
		return currentPlayerMode;
	}
	
	public int getCurrentState(){
		return currentplayerState;
	}
	
	/**
	 * Returns nothing: the list from PlayerUtil is kept in mp3Infos and also published to the
	 * static Application.mp3Infos.
	 */
	public void getMusicList(){
		mp3Infos = PlayerUtil.getInstance(ctx).getMp3Infos();
		Application.mp3Infos = mp3Infos;
	}
	
	public void setMusicDataCallback(MusicDataCallback myCallback){
		this.callback = myCallback;
	}
	
	public void setCompleteDataCallback(CompleteDataCallback myCallback){
		this.comCallback = myCallback;
	}
	
	public int getCurrentTime(){
		return currentTime;
	}
	
	/**
	 * Asks the service for its state; the answer comes back as a broadcast handled by
	 * refreshHandler, not as a return value.
	 */
	public void getCurrentMusicState(){
		Intent intent = new Intent();
		intent.putExtra("MSG", 9);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
	}
	
	public void synMusicMode(){
		Intent intent = new Intent();
		intent.putExtra("MSG", 10);
		intent.setClass(ctx, PlayerService.class);
		ctx.startService(intent);
	}
	
	/**
	 * Called from the constructor; a further call registers another receiver and overwrites the
	 * field, so getInstance(ctx, true) unregisters only the newest one.
	 */
	public void registerBrocast(){
		receiver = new MusicSeekBarReceiver(refreshHandler);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(UPDATE_ACTION);
		intentFilter.addAction(Music_change);
		intentFilter.addAction(Music_music_state);
		intentFilter.addAction(MUSIC_CURRENT_MODE);
		ctx.registerReceiver(receiver, intentFilter);
	}
	
	/**
	 * Only stops PlayerService; the receiver stays registered and recording is not stopped here.
	 */
	public void exitService(){
		Intent i = new Intent();
		i.setClass(ctx, PlayerService.class);
		ctx.stopService(i);
	}
}
