/*
 * Header for the on/off toggle control screen. It inflates the shared setting_head layout, sets a
 * fixed title, and makes itself the camera toggle's listener. It then passes each camera open or
 * close on to the outer listener set through setCameraStatusChangeListener. It also exposes the
 * timer's record handler and lets callers show, hide or reskin the camera area.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.listener.CameraStatusChangeListener;

/** 
 * control edit
 * 
 */
public class ControlHeader extends BaseHeader implements CameraStatusChangeListener{
	private TextView tvTitle;
    private LinearLayout llModeEdit;
    private TimerView timerView;
    private LinearLayout lLayoutCam;
    private CamOpenOrCloseView cam;
    
    private CameraStatusChangeListener cameraChangeListener  = null;
	
    public ControlHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.setting_head, this, true);
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        llModeEdit = (LinearLayout) findViewById(R.id.llModeEdit);
        tvTitle.setText(R.string.onoff_toggle_control);
        
        timerView = (TimerView) findViewById(R.id.timerView);
        lLayoutCam = (LinearLayout) findViewById(R.id.lLayoutCam);
        cam = (CamOpenOrCloseView) findViewById(R.id.cam);
        // Camera events reach this header first. Until setCameraStatusChangeListener is called,
        // clicks only change the icon.
        cam.setCameraChangeListener(this);
    }
    
    @Override
    public View getActionBar() {
        return this;
    }
    
    /**
     * Hands out the handler owned by the embedded TimerView, so callers post to the timer
     * directly.
     */
    public Handler getrecordHandler(){
    	return timerView.getrecordHandler();
    }
    
    public void setTitle(String title){
        tvTitle.setText(title);
    }

	@Override
	public void refresh() {
	}

	public void setCameraStatusChangeListener(CameraStatusChangeListener cameraChangeListener) {
		this.cameraChangeListener = cameraChangeListener;
	}

	@Override
	public void onCameraOpen() {
		if(cameraChangeListener != null){
			cameraChangeListener.onCameraOpen();
		}
	}

	@Override
	public void onCameraClose() {
		if(cameraChangeListener != null){
			cameraChangeListener.onCameraClose();
		}
	}
	
	public void hideCamView(){
		lLayoutCam.setVisibility(View.GONE);
	}
	
	public void showCamView(){
		lLayoutCam.setVisibility(View.VISIBLE);
	}

	/**
	 * Forwards to the camera toggle, so callers can make the icon match the real camera state.
	 */
	public void setImageResource(int resid) {
		cam.setImageResource(resid);
	}
}
