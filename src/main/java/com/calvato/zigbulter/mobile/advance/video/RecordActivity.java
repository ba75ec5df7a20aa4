/*
 * Screen for browsing a camera's recorded photos and videos, swapping a RecordPicView or a
 * RecordVideoView into the content container. Each view is created on first use and then kept, so
 * switching back shows the same instance with the data it already loaded. A date picked in the
 * lazily built date dialog goes to whichever view is showing, and going back destroys both views
 * as the activity finishes.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.DateSelectDialog;

public class RecordActivity extends Activity implements View.OnClickListener {
	/**查看照片&&视频的内容*/
	private LinearLayout content;
	private RecordPicView picView;
	private RecordVideoView videoView;
	private LinearLayout llPic;
	private LinearLayout llVideo;
	private View tvLeftView;
	private DateSelectDialog dialog;
	
	/**
	 * Starts false, so the changeToView(true) call in initUI differs from it and shows the photo
	 * view.
	 */
	private boolean isPicView=false;
	private String deviceUuid="";
	private View lLBackView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.record);
		initUI();
		initEvent();
		
	}
	
	/**
	 * 初始化控件
	 */
	private void initUI(){
		content=(LinearLayout) findViewById(R.id.content);
		lLBackView=findViewById(R.id.lLBackView);
		llPic=(LinearLayout) findViewById(R.id.llPic);
		llVideo=(LinearLayout) findViewById(R.id.llVideo);
		tvLeftView=findViewById(R.id.tvLeftView);
		changeToView(true); //默认显示图片
	}
	/**
	 * 初始化事件
	 */
	private void initEvent(){
		lLBackView.setOnClickListener(this);
		llPic.setOnClickListener(this);
		llVideo.setOnClickListener(this);
		tvLeftView.setOnClickListener(this);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// A MindBoxAPI reply handle for channenID is created on every resume. In video mode the
		// video view gets changeToSmall; videoView exists then, because isPicView becomes false
		// only after it is created.
		MindBoxAPI.getInstance().createReplyHandle(MindBoxAPI.channenID);
		if(!isPicView){
			videoView.changeToSmall();
		}
	}
	/**
	 * 切换视图
	 */
	private void changeToView(boolean isPic){
		// XOR is true only when the request differs from the current mode, so tapping the tab
		// already shown does nothing.
		if(isPicView^isPic){
			// 不相等
			isPicView=isPic;
			content.removeAllViews();
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			if(isPic){
				if(picView==null){
					picView=new RecordPicView(this,deviceUuid);
				}
				content.addView(picView, params);
			}else{
				if(videoView==null){
					videoView=new RecordVideoView(this);
				}
				content.addView(videoView, params);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first; only the views that were created are then destroyed,
		// so a view never shown is skipped.
		super.onBackPressed();
		if(videoView!=null){
			videoView.destory();
		}
		if(picView!=null){
			picView.destory();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLBackView:
			onBackPressed();
			break;
		case R.id.tvLeftView:
			showDateDialog();
			break;
		case R.id.llPic:
			changeToView(true);
			break;
		case R.id.llVideo:
			changeToView(false);
			break;
		default:
			break;
		}
	}
	private void showDateDialog(){
		// The dialog and its listener are built once; the listener checks isPicView at tap time,
		// so it follows later tab changes.
		if(dialog==null){
			dialog=new DateSelectDialog(this);
			dialog.setOnDateClickListener(new DateSelectDialog.OnDateClickListener() {
				
				@Override
				public void onDateClick(String dateStr) {
					Log.e("此时选择的时间===>", dateStr);
					if(!isPicView){ //视频
						videoView.getRecord(dateStr);
					}else{ //图片
						picView.initData(dateStr);
					}
					dialog.dismiss();
				}
			});
		}
		dialog.show();
	}
}
