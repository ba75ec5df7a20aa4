/*
 * Moves a Window down or up by setting its LayoutParams y offset from 0 toward endY - startY. Run
 * as a normal Animation, applyTransformation writes the params straight to the window. start()
 * overrides that path and does not call super.start(). It spawns a thread that computes each step
 * and posts a fresh LayoutParams to programHandle as message what 5.
 */
package com.calvato.zigbulter.mobile.animation;

import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TimerAnimation extends Animation {

	private Window window;
	private Handler programHandle;
	private WindowManager.LayoutParams params;
	
	private int endY;
	private int startY;
	
	public TimerAnimation(Window window, Handler programHandle, int duration, int startY, int endY) {
		this.setDuration(duration);
		this.programHandle = programHandle;
		this.window = window;
		this.params = window.getAttributes();
		this.startY = startY;
		this.endY = endY;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		super.applyTransformation(interpolatedTime, t);

		if (interpolatedTime < 1.0f) {
			// y is an offset from 0, not from startY: with startY 100 and endY 300, y is 100 at
			// 0.5. The frame at 1.0 is skipped, so y stops just short of the full distance.
			int py = (endY - startY);
			py = (int)(py*interpolatedTime);
			params.x=0;
			params.y=py;
			window.setAttributes(params);
		}
	}

	@Override
	public void start() {
		
		// base is copied once so each message carries its own LayoutParams object instead of one
		// shared params changed from another thread.
		final WindowManager.LayoutParams base = new WindowManager.LayoutParams();
		base.copyFrom(params);
		new Thread(){
			public void run(){
				long duration = getDuration();
				long priod = duration;
				float interpolatedTime = 0;
				// Makes one step per unit of duration, sleeping at least 1 ms each time, so the
				// real run lasts longer than duration ms. With duration 300, the steps go 1/300 up
				// to 1.0. The last step posts nothing, so 299 messages are sent.
				while (duration > 0) {
					duration--;
					interpolatedTime = ((priod - duration)*1.0f)/priod;
					if (interpolatedTime < 1.0f) {
						int py = (endY - startY);
						py = (int)(py*interpolatedTime);
						WindowManager.LayoutParams p = new WindowManager.LayoutParams();
						p.copyFrom(base);
						p.x=0;
						p.y=py;
						Message message = null;
						message =programHandle.obtainMessage();
						message.what = 5;
						message.obj = p;
						message.sendToTarget();
					}
					try {
						sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

}
