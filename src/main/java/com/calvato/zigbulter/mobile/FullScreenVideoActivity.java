/*
 * Plays one camera full screen. The camera is described by the `IpCameralInfo` passed as the
 * Serializable extra "info", and a `CameraView` built from it replaces the first layout. `onStart`
 * starts playback and arms a 3000 ms delay; the handler then sets `canBack`. Until that happens,
 * back presses and double taps, which both go through `onBackPressed`, do nothing. After it, they
 * leave full-screen mode, stop the camera and finish.
 */
package com.calvato.zigbulter.mobile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.wfc1.WFC1CameraView;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;

import java.lang.ref.WeakReference;

/**
 * 摄像头全屏界面
 * 
 */
public class FullScreenVideoActivity extends BaseActivity{
	private CameraView cv;
	private IpCameralInfo info;
	private boolean canBack = false;
	/**
	 * Holds the activity only weakly, so a pending delayed message does not keep it alive.
	 */
	private Handler delayHandler = new DelayHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lancher);
		// Needs extras containing "info".
		info = (IpCameralInfo) getIntent().getExtras().getSerializable("info");
		cv = new CameraView(info, this);
		cv.setFullScreen(true);
		// The stored width is passed as the view's height and the stored height as its width.
		cv.setActHeight(Application.width);
		cv.setActWidth(Application.height);
		((CameraViewBase) cv.getView()).changeToFullScreen(true);
		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// Replaces the first layout with the camera view, filling the parent.
		setContentView(cv.getView(), params);
		
		mGestureDetector = new GestureDetector(this,
		    new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				onBackPressed();
				return super.onDoubleTap(e);
			}
		    });
	}

	@Override
	protected void onStart() {
		// Each `onStart` posts a fresh message; once `canBack` is true it stays true.
		Message msg = delayHandler.obtainMessage();
		delayHandler.sendMessageDelayed(msg, 3000);
		if(cv != null){
			// For the P2401 code, the static `WFC1CameraView.needPlay` flag is cleared before
			// playing.
			if(info.getIpcamcode().equals(CameraView.P2401)){
				WFC1CameraView.needPlay = false;
			}
			cv.play();
		}
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}

	@Override
	public void onBackPressed() {
		if(canBack){
			if(cv != null){
				if(info.getIpcamcode().equals(CameraView.P2401)){
					WFC1CameraView.needPlay = false;
					WFC1CameraView.needStop = false;
				}
				((CameraViewBase) cv.getView()).changeToFullScreen(false);
				cv.stop();			
			}
			super.onBackPressed();
		}
	}
	
	/**
	 * Created in `onCreate`; `dispatchTouchEvent` relies on that having happened.
	 */
	GestureDetector mGestureDetector = null;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every touch, and normal dispatch then continues whatever it reports.
		mGestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	private static final class DelayHandler extends Handler{
		private final WeakReference<FullScreenVideoActivity> mActivity;
		public DelayHandler(FullScreenVideoActivity activity){
			mActivity = new WeakReference<FullScreenVideoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null){
				FullScreenVideoActivity activity = mActivity.get();
				if(activity != null){
					activity.canBack = true;
				}
			}
		}
	}
	
	
}
