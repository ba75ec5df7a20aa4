/*
 * Shows a non-cancelable "learning" dialog with four images that light up one after another.
 * showic starts a thread that sends messages 0 to 3 to the handler every 500 ms for as long as
 * shows is true. Message 0 resets the row to only the first image, and 1 to 3 reveal the others,
 * so a full cycle takes about 2 seconds. setShows(true) must be called before showic, or the
 * thread sees false and exits at once. The animation is stopped only through setShows(false); show
 * and dismiss leave the flag alone.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;

/**自定义Dialog:红外匹配对话框 
 *
 */
public class LearningDialog extends CustomAlertDialog {

	private ImageView one = null;
	private ImageView two = null;
	private ImageView three = null;
	private ImageView four = null;
	private Thread sh = null;
	private boolean shows = false;

	/**
	 * The handler is created with the constructing thread's looper, so the visibility changes
	 * happen there even though the messages come from the worker thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					one.setVisibility(View.VISIBLE);
					two.setVisibility(View.INVISIBLE);
					three.setVisibility(View.INVISIBLE);
					four.setVisibility(View.INVISIBLE);
					break;
				case 1:
					two.setVisibility(View.VISIBLE);
					break;
				case 2:
					three.setVisibility(View.VISIBLE);
					break;
				case 3:
					four.setVisibility(View.VISIBLE);
					break;
			}
		}
	};

	public LearningDialog(Context context) {
		super(context,  600, 450);
		this.setTitle(R.string.learn_match);
		this.setCanceledOnTouchOutside(false);
		
		View view = LayoutInflater.from(context).inflate(R.layout.ir_learningdialog, null);		
		this.setView(view);
		
		one = (ImageView) findViewById(R.id.one);
		two = (ImageView) findViewById(R.id.two);
		three = (ImageView) findViewById(R.id.three);
		four = (ImageView) findViewById(R.id.four);
		// The positive button carries the cancel label and only dismisses; it does not clear
		// shows.
		this.setPositiveButton(R.string.cancel, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	/**
	 * Each call starts a new thread and overwrites sh. The loop checks shows only between full 0
	 * to 3 cycles, so after setShows(false) it can run up to about 2 seconds more.
	 */
	public void showic() {
		sh = new Thread() {
			public void run() {
				while(shows) {
					for(int i = 0; i < 4; i++) {
						handler.sendEmptyMessage(i);
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		sh.start();
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	public boolean isShows() {
		return shows;
	}

	public void setShows(boolean shows) {
		this.shows = shows;
	}
	
}
