/*
 * Offers three ways to set a device picture, identified by ieee, ep and picName, in a square
 * pop-up. Taking a photo hands the same identifiers and the target ImageView to a new
 * DeviceTakePhotoDialog and closes this one. Picking from the gallery closes this dialog and
 * starts a content chooser whose result returns to the activity under request code 2. Using the
 * default icon only stores a preference flag.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class DevicePhotoChooserDialog extends CustomDiaglog implements View.OnClickListener {
	private TextView tvFromCameral;
	private TextView tvFolder;
	private TextView tvUseDefault;
	private String ieee;
	private String ep;
	private String picName;
	private ImageView imgRoomIcon;
	private Activity ac;
	public DevicePhotoChooserDialog(Activity context,String ieee,String ep,String picName,ImageView imgRoomIcon) {
		// Both sides are 0.8 × Application.width; for example, a width of 1080 gives an 864 × 864
		// window.
		super(context, R.style.Theme_dialog,(int)(Application.width*0.8), (int)(Application.width*0.8), R.layout.photo_choose);
		setTitle(R.string.room_area_choosephoto);
		tvInfo.setVisibility(View.GONE);
		
		tvFromCameral =  (TextView) findViewById(R.id.tvcameral);
		tvFromCameral.setOnClickListener(this);
		tvFolder = (TextView) findViewById(R.id.tvfolder);
		tvFolder.setOnClickListener(this);
		tvUseDefault = (TextView) findViewById(R.id.tvUseDefault);
		tvUseDefault.setOnClickListener(this);
		
		ac=context;
		
		this.ieee=ieee;
		this.ep=ep;
		this.picName= picName;
		this.imgRoomIcon=imgRoomIcon;
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attr) {
		
		

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.tvcameral:// 拍照
			DeviceTakePhotoDialog dg=new DeviceTakePhotoDialog(ac,ieee,ep,picName,imgRoomIcon);
			dg.show();
			dismiss();
			break;
		case R.id.tvfolder://从相册选择
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			intent.putExtra("crop", true);
			intent.putExtra("return-data", true);
			this.dismiss();
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The result arrives in the activity's onActivityResult with request code 2, so that
			// activity must handle this code to apply the chosen image.
			ac.startActivityForResult(intent, 2);
			
			break;
		case R.id.tvUseDefault://使用默认图标
			SPUtils.setApplicationBooleanValue(context, "isUseDefault",true);
			break;
		}
	}

}
