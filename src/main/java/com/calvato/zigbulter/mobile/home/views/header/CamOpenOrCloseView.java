/*
 * Camera toggle icon that starts in the closed state. Each click reads the global
 * Application.isCameraOpen flag, shows the opposite icon, and tells the listener to close or open.
 * The flag is never written here, so the branch a click takes depends only on the flag's value at
 * that moment.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.listener.CameraStatusChangeListener;

public class CamOpenOrCloseView extends ImageView implements View.OnClickListener {
	
	private CameraStatusChangeListener cameraChangeListener  = null;
	
	public CamOpenOrCloseView(Context context) {
		super(context);
		init(context);
	}

	public CamOpenOrCloseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public void setCameraChangeListener(
			CameraStatusChangeListener cameraChangeListener) {
		this.cameraChangeListener = cameraChangeListener;
	}

	private void init(Context c){
		// The closed icon is drawn no matter what the global flag holds, until a click or an
		// outside setImageResource changes it.
		setImageResource(R.drawable.cam_close);
		this.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(Application.isCameraOpen){
			this.setImageResource(R.drawable.cam_close);
			// With no listener set, the click still swaps the icon but reaches no one.
			if(cameraChangeListener != null){
				cameraChangeListener.onCameraClose();
			}
		}else{
			this.setImageResource(R.drawable.cam_open);
			if(cameraChangeListener != null){
				cameraChangeListener.onCameraOpen();
			}
		}
	}
	
	
}
