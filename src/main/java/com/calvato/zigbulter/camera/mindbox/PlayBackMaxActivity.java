/*
 * Full-screen playback screen: it places a PlayBackView switched to full-screen mode inside the
 * llCam layout, closes on a click of the back text, and registers as the time scale's scroll
 * listener, though both scroll callbacks do nothing.
 */
package com.calvato.zigbulter.camera.mindbox;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.TimeScaleView;

public class PlayBackMaxActivity extends Activity implements View.OnClickListener,TimeScaleView.OnScrollListener{
	private TextView tvBack;
	private PlayBackView playBackView;
	private TimeScaleView timeScale;
	private long recordTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_back_max);
        // Views must be found before initEvevt attaches listeners to them, so this order matters.
        initUI();
        initEvevt();
        initData();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen asks the API again for a playback
		// handle on the shared channel id.
		MindBoxAPI.getInstance().createReplyHandle(MindBoxAPI.channenID);
	}

	private void initUI(){
    	LinearLayout llCam = (LinearLayout)findViewById(R.id.llCam);
    	playBackView = new PlayBackView(this);
    	playBackView.changeToFullScreen(true);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
    	llCam.addView(playBackView,params);
    	tvBack = (TextView)findViewById(R.id.tvBack);
    	timeScale = (TimeScaleView)findViewById(R.id.timeScale);
    }
    
    private void initEvevt(){
    	tvBack.setOnClickListener(this);
    	timeScale.setScrollListener(this);
    }
    
    private void initData(){
    }

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onScroll(int hour,int min,int sec) {
		
	}

	@Override
	public void onScrollFinish(int hour,int min,int sec) {
	}
}
