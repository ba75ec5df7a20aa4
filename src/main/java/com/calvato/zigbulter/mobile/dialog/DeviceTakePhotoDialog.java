/*
 * Captures a device picture from a CameraSurfaceView inside a square pop-up and, on confirm, shows
 * it, uploads it and closes. It is opened from DevicePhotoChooserDialog with the device's ieee,
 * ep, picture name and the ImageView to update.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CameraSurfaceView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.task.UpLoadDevicePicTask;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class DeviceTakePhotoDialog extends CustomDiaglog implements android.view.View.OnClickListener {
	private ImageView imgDeviceIcon;
	private CameraSurfaceView cameral;
	private TextView tvok;
	private String ieee;
	private String ep;
	private String picName;
	private Activity ac;
	public DeviceTakePhotoDialog(Activity ac,String ieee,String ep,String picName,ImageView imgRoomIcon) {
		super(ac, R.style.Theme_dialog, (int)(Application.width*0.8), (int)(Application.width*0.8), R.layout.take_photo);
		
		setTitle(R.string.room_area_choosephoto);
		tvInfo.setVisibility(View.GONE);
		tvok=(TextView)findViewById(R.id.tvok);
		tvok.setOnClickListener(this);
		cameral=(CameraSurfaceView)findViewById(R.id.cameral);
		this.ieee=ieee;
		this.ep=ep;
		this.picName=picName;
		this.imgDeviceIcon=imgRoomIcon;
		this.ac=ac;
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attr) {
	
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvok:
			// Confirm sets the isChange preference and puts cameral.mBitmap into the caller's
			// ImageView at once. It then starts UpLoadDevicePicTask with that same bitmap and the
			// device identifiers, so the view updates before the upload finishes.
			SPUtils.setApplicationBooleanValue(context, "isChange", true);
			imgDeviceIcon.setImageBitmap(cameral.mBitmap);
			new UpLoadDevicePicTask(ac, cameral.mBitmap,picName,ieee,ep).execute();
			 dismiss();
			break;

		default:
			break;
		}
	}

}
