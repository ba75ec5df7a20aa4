/*
 * Shows a room's IP cameras as pages of a ScrollLayout, inside a FrameLayout with a progress
 * overlay on top. Construction, or onRefresh for the same room, queries API.ZbGetIPCameraInfo,
 * destroys the old CameraViews, builds one per camera, and initData1 loads their views into the
 * pager. When the pager reports a page change through swapCameral, the old camera is destroyed,
 * the new one plays if cameraCanBePlay allows, and the overlay plus a scroll lock hold for 3
 * seconds until cameralDelayHandler releases them. Overlay touches drive the shared
 * Application.isCanScroll flag.
 */
package com.calvato.zigbulter.mobile.home.views.subviews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.calvato.zigbulter.camera.CameraView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.slidingmenu.CameralSwapable;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.SPUtils;

import java.util.ArrayList;

public class ScrollCameraView extends LinearLayout implements CameralSwapable{

	private ScrollLayout scrollLayout;
	/**
	 * Indexed by pager screen: getCurScreen() picks the entry, so the indexes line up only while
	 * every CameraView has a non-null view.
	 */
	public CameraView camerals[] ;
	private IpCameralInfoArray cameralArray ;
	private CameraPanel cameraPanel;
	private int roomId;
	/**
	 * Gates playback in cameraCanBePlay only; pausing ignores it.
	 */
	private boolean visiable = true;	
	private long first = 0;
	private long sencond = 0;
	/**
	 * Written only when the query returns an array, so a failed query keeps the previous value.
	 */
	private boolean isHaveCamera = false;
	private LinearLayout canvas_cam;
	
	public ScrollCameraView(Context context,int roomId) {
		super(context);
		this.roomId = roomId;
		initUI();
		initLocalData();
	}
	
	public ScrollCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		roomId = -2;
		initUI();
		initLocalData();
	}
	public CameraPanel getCameraPanel() {
		return cameraPanel;
	}

	public void setCameraPanel(CameraPanel cameraPanel) {
		this.cameraPanel = cameraPanel;
	}

	/**
	 * DOWN and MOVE clear the static flag, UP and CANCEL set it, and any other action leaves it as
	 * it is.
	 */
	public void setIntercept(int action) {
		switch(action){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				Application.isCanScroll = false;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				Application.isCanScroll = true;				
				break;
			default:
					break;			
		}
	}
	
	private void initUI()
	{
		scrollLayout = new ScrollLayout(getContext());
		scrollLayout.setCameralSwapable(this);
		//Progress
		canvas_cam = new LinearLayout(getContext());
		canvas_cam.setGravity(Gravity.CENTER);
		canvas_cam.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Hidden until swapCameral shows it during a page switch.
		canvas_cam.setVisibility(View.GONE);
		canvas_cam.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setIntercept(event.getAction());
				// Returning true consumes every touch, so while the overlay is visible none reach
				// the pager beneath it.
				return true;
			}
		});
		FrameLayout layout = new FrameLayout(getContext());		
		layout.addView(scrollLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout.addView(canvas_cam, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public void swapCameral(int mCurScreen,int whichScreen) {
		// Both screen indexes must be below the array length, otherwise nothing happens and no
		// lock is set.
		if(camerals!=null && mCurScreen<camerals.length && whichScreen<camerals.length)
		{
			canvas_cam.setVisibility(View.VISIBLE);

			Message msg1 = cameralDelayHandler
					.obtainMessage();
			msg1.what = 20000;
			scrollLayout.enableScroll = false;
			// Message 20000 fires after 3000 ms, hides the overlay and sets enableScroll back, so
			// each switch locks paging for 3 seconds.
			cameralDelayHandler.sendMessageDelayed(msg1, 3000);
			// The old camera is destroyed even when the play check below fails and the new page
			// stays idle.
			camerals[mCurScreen].destory();
			if(cameraCanBePlay()){
				camerals[whichScreen].play();
			}
		}
	}
	
	private void initLocalData()
	{
		cameralArray = API.ZbGetIPCameraInfo(roomId,true);
		ArrayList<IpCameralInfo> ics = null;
		if(cameralArray!=null){
			ics = cameralArray.getIpCameralInfoDatas();
			if(ics.size()>0){
				isHaveCamera = true;
			}else{
				isHaveCamera = false;
			}
		}
		// When the query returns null, the existing cameras are kept and initData1 rebuilds the
		// pager from them.
		if(ics!=null)
		{
			if(camerals!=null){
				for (int i = 0; i < camerals.length ; i++) {
					camerals[i].destory();
				}
			}
			// An empty list gives a zero-length array, which initData1 treats the same as no
			// cameras.
			camerals  = new CameraView[ics.size()];
			for (int i = 0; i < camerals.length ; i++) {
				CameraView cv = new CameraView(ics.get(i),getContext());
				cv.setExpandOrcollapseVisiable(false);
				if(cv.getView()!=null){
					cv.getView().setBackgroundResource(R.drawable.camera_init);
				}
				camerals[i] = cv;
			}
		}
		initData1();
	}
	
	public void onRefresh(int roomId) {
		if(this.roomId == roomId){
			initLocalData();
		}
	}
	
	/**
	 * Synchronized on this view; it clears and refills the pager each call.
	 */
	public synchronized void initData1() {
		scrollLayout.removeAllViews();
		scrollLayout.setEnableScroll(true);
		if(camerals!=null){
			for (int i = 0; i < camerals.length ; i++) {
					camerals[i].setActWidth(Application.width);
					// Height uses a 16:10 ratio in integer math, for example width 1080 gives 675.
					camerals[i].setActHeight(Application.width * 10 / 16);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				if(camerals[i].getView()!=null){
					scrollLayout.addView(camerals[i].getView(), params);
				}
			}
			// Jumps back to the first page, matching the 0 stored under "cameral_select" below.
			scrollLayout.setToScreen(0);
			scrollLayout.setVisibility(View.VISIBLE);
		}
		
		if(camerals==null || camerals.length==0){
			// This method only hides the view; it never sets it visible again.
			this.setVisibility(View.GONE);
		}
		if(camerals!=null && camerals.length > 0){
			SPUtils.setApplicationIntValue(VLCApplication.getAppContext(),"cameral_select",0);
		}else{
			SPUtils.setApplicationIntValue(VLCApplication.getAppContext(),"cameral_select",-1);
		}
	}
	
	
	public boolean cameraCanBePlay(){
		// Requires a connection, the global camera switch, a current screen inside the array, and
		// the visiable flag.
		return API.IsConnect()&&Application.enableIpCameral&&camerals!=null&&scrollLayout.getCurScreen()<this.camerals.length&&this.visiable;
	}

	public boolean cameraCanBeStop(){
		// Unlike cameraCanBePlay, it skips the enableIpCameral and visiable checks, so a hidden
		// view can still pause.
		return API.GetAPIImplement()!= null&&API.IsConnect()&&camerals!=null&&scrollLayout.getCurScreen()<this.camerals.length;
	}
	
	public void pauseCameral(boolean main){
		if(cameraCanBeStop()&&main){
			camerals[scrollLayout.getCurScreen()].pause();
		}
	}
	
	public void startCameral(boolean main){
		if(cameraCanBePlay()&&main){
			camerals[scrollLayout.getCurScreen()].play();				
		}
	}
	
	public boolean isVisiable() {
		return visiable;
	}

	public void setVisiable(boolean visiable) {
		this.visiable = visiable;
	}
	
	public boolean roomHasCamera(){
		return isHaveCamera;
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, so message
	 * 20000 runs there.
	 */
	private Handler cameralDelayHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20000:
				canvas_cam.setVisibility(View.GONE);
				scrollLayout.enableScroll = true;
				break;
			default:
				break;
			}
		}
	};
}
