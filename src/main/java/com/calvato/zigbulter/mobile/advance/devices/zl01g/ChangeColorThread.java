/*
 * Posts a message to the given Handler, with the current interval in arg1, and then sleeps that
 * many milliseconds, repeating while playing is set. startThread must be called before start();
 * otherwise run finds playing false and returns at once. pauseThread blocks the loop at its next
 * check until resumeThread or stopThread wakes it.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ChangeColorThread extends Thread{
	Handler handler;
	int time = 1000;
	boolean playing;
	boolean pause;
	public ChangeColorThread(Handler handler) {
		super();
		this.handler = handler;
		
	}
	public void setTime(int t){
		this.time = t;
		Log.d("thTime", time+"");
	}
	
	public void startThread(){
		playing = true;
	}
	public void stopThread(){
		synchronized(this){
			playing = false;
			notifyAll();
		}
		
	}
	
	public void pauseThread(){
		pause = true;
	}
	public void resumeThread(){
		synchronized(this){
			pause = false;
			notifyAll();
		}
		
	}
	
	@Override
	public void run() {
		while(playing){
			synchronized(this){
				// Also tests playing, so that stopThread can free a paused loop and end it.
				while(pause && playing){
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			try {
				Message m = handler.obtainMessage();
				m.arg1 = time;
				m.sendToTarget();
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
