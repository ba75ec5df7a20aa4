/*
 * Forwards four broadcast actions to a Handler. It sends message what 1 for progress updates, 2
 * for a track change, 3 for playing state and 4 for play mode. Each message carries the whole
 * Intent as obj, so the handler reads the extras itself. Any other action is ignored.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class MusicSeekBarReceiver extends BroadcastReceiver{
	Handler handler = null;
	
	public static final String UPDATE_ACTION = "com.calvato.action.UPDATE_ACTION";
	public static final String Music_change="com.calvato.action.Change";
	public static final String Music_music_state="com.calvato.action.GET_MUSIC_STATE";
	public static final String MUSIC_CURRENT_MODE="com.calvato.action.GET_MUSIC_MODE";


	public MusicSeekBarReceiver(Handler handler){
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(UPDATE_ACTION)){
			int currentTime = intent.getExtras().getInt("currentTime");
			int duration = intent.getExtras().getInt("currentDuration");
			
			// obtainMessage takes a pooled Message already targeted at this handler, so
			// sendToTarget delivers it on the handler's thread rather than the broadcast thread.
			Message msg = handler.obtainMessage(1);
			msg.obj = intent;
			msg.sendToTarget();
			

		}else if(intent.getAction().equals(Music_change)){
			int current =  intent.getExtras().getInt("current");
			Message msg = handler.obtainMessage(2);
			msg.obj = intent;
			msg.sendToTarget();
		}else if (intent.getAction().equals(Music_music_state)) {
			Message msg = handler.obtainMessage(3);
			msg.obj = intent;
			msg.sendToTarget();
		}else if (intent.getAction().equals(MUSIC_CURRENT_MODE)) {
			Message msg = handler.obtainMessage(4);
			msg.obj = intent;
			msg.sendToTarget();
		}
		
	}

}
