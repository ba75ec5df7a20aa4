/*
 * Playback view that stacks a VideoView, a bottom control panel and a loading overlay, and
 * forwards play, pause and screenshot to MindBoxAPI using a start time set beforehand. A single
 * tap on the video area toggles the panel; once shown, a delayed message hides it after 4 seconds,
 * and any control use restarts that delay. Both handlers run on the thread that built the view, so
 * showLoading can be called from other threads.
 */
package com.calvato.zigbulter.camera.mindbox;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.camera.ControlListener;
import com.calvato.zigbulter.camera.IPlayBack;
import com.calvato.zigbulter.camera.PlayBackPanelBottom;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PlayBackView extends FrameLayout implements IPlayBack,View.OnTouchListener {
	private PlayBackPanelBottom bottom;
	private IpCameralInfo info;
    private VideoView vv = null;
    private long startTime;
    private LinearLayout loading;
    /**
     * arg1 of 1 shows the overlay; any other value hides it.
     */
    private Handler loadingHandler = new Handler(){
		public void handleMessage(Message msg) {
			loading.setVisibility(msg.arg1 == 1?View.VISIBLE:View.GONE);
		};
	};

    public PlayBackView(Context context){
    	super(context);
    	FrameLayout fl = new FrameLayout(context);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
    	addView(fl,params);
    	
    	lyContainer = new RelativeLayout(context);
    	
    	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
    	lyContainer.addView(getVideoView(context),params1);
    	
    	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
    	fl.addView(lyContainer,params2);
    	
    	loading = new LinearLayout(context);
    	loading.setBackgroundResource(R.drawable.camera_init);
    	loading.setVisibility(View.GONE);
    	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
    	// Added to the frame after the video container, so it draws on top of the video and panel
    	// while visible.
    	fl.addView(loading,params3);
    	
    	bottom = new PlayBackPanelBottom(context,this);
    	bottom.setVisibility(View.GONE);
    	RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, Utils.dip2px(context, 50));
        pa.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lyContainer.addView(bottom, pa);
        
        lyContainer.setOnTouchListener(this);
        bottom.setControlListener(new ControlListener(){

			@Override
			public void onControl(View source, boolean isStop) {
				// Removing any pending hide before posting a new one restarts the 4-second
				// countdown instead of stacking timers.
				handler.removeMessages(0);
				Message msg = handler.obtainMessage(0);
				handler.sendMessageDelayed(msg, 4000);
			}});
        
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
        	 public boolean onSingleTapUp(android.view.MotionEvent e) {
        		 // Hiding by tap also cancels the pending timed hide; showing schedules a new one.
        		 if(isVisiable){
        			 bottom.setVisibility(View.GONE);
        			 handler.removeMessages(0);
	            }else{
	            	bottom.setVisibility(View.VISIBLE);
	            	Message msg = handler.obtainMessage(0);
	    	  		handler.sendMessageDelayed(msg, 4000);
	            }
        		isVisiable = !isVisiable;
        		return super.onSingleTapUp(e);
        	 };
        });
    }
    
    /**
     * 显示或者隐藏加载进度
     */
    protected void showLoading(boolean show){
    	 Message msg = loadingHandler.obtainMessage();
		 msg.arg1 = show?1:0;
		 msg.sendToTarget();
	}
    
    private View getVideoView(Context context) {
		vv = new VideoView(context);
		return vv;
	}

    // hides the control panel once it has been idle
    private Handler handler = new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		bottom.setVisibility(View.GONE);
    		// Resetting the flag makes the next tap show the panel rather than hide it again.
    		isVisiable = false;
    		super.handleMessage(msg);
    	};
    };
    private boolean isMax = false;

	/**
	 * startTime starts at 0 and goes to every recordPlay and recordPause call, so set it before
	 * play.
	 */
	public void setStartTime(long time){
		startTime = time;
	}
	
	public void changeToFullScreen(boolean isMax){
		this.isMax = isMax;
		bottom.changeToMax(isMax);
	}

	@Override
	public void pause() {
		MindBoxAPI.getInstance().recordPause(vv,startTime);
	}

	@Override
	public void play() {
		MindBoxAPI.getInstance().recordPlay(vv,startTime);
	}
	
	public void playWithTime(long time){
		// The API is given the target time first, then play runs with the stored startTime.
		MindBoxAPI.getInstance().setRecordTime(time);
		play();
	}

	@Override
	public void screenShot() {
		MindBoxAPI.getInstance().screenShoot(getContext(),MindBoxAPI.channenID,false);
	}

	@Override
	public void screenMax() {
		Intent intent = new Intent(getContext(),PlayBackMaxActivity.class);
		getContext().startActivity(intent);
	}
	private boolean isVisiable = false;
	private RelativeLayout lyContainer;
	private GestureDetector mGestureDetector;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mGestureDetector.onTouchEvent(event);
		// Returning true keeps the container receiving the rest of the touch sequence, which the
		// detector needs to recognise a tap.
		return true;
	}

	@Override
	public void stop() {
        // Pauses only when the API reports recording is active; otherwise nothing happens.
        if(MindBoxAPI.getInstance().isRecording()){
        	MindBoxAPI.getInstance().recordPause(vv,startTime);
        }
	}
}
