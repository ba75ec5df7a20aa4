/*
 * Offers the same camera-or-gallery choice as PhotoChooseDialog, built on CustomDiaglog with a
 * title, its tvInfo view hidden and two text rows. tvcameral starts image capture with request
 * code 0, and tvfolder starts an image picker with request code 2. Both are launched through the
 * context field inherited from CustomDiaglog.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;

public class PhotoChooserDialog extends CustomDiaglog implements android.view.View.OnClickListener {

    private TextView tvFromCameral,tvFolder;
    private ImageView imgRoomIcon;    
    private int roomId;
        
    public PhotoChooserDialog(Context context,int roomid, ImageView imgRoomIcon) {
        // Width and height are both 80 percent of Application.width, so the dialog is square; with
        // a width of 1080 it is 864 by 864.
        super(context, R.style.Theme_dialog,(int) (Application.width * 0.8), (int) (Application.width * 0.8), R.layout.photo_choose);        
        setTitle(R.string.room_area_choosephoto);
        this.tvInfo.setVisibility(View.GONE);        
        tvFromCameral = (TextView)findViewById(R.id.tvcameral);
        tvFromCameral.setOnClickListener(this);
        tvFolder = (TextView)findViewById(R.id.tvfolder);
        tvFolder.setOnClickListener(this);
        
        roomId = roomid;
        this.imgRoomIcon = imgRoomIcon; 
    }
    
    /**
     * Empty body, so attribute changes have no effect on this dialog.
     */
    @Override
    protected void onAtrributeChange(ZBAttribute attribute) {
    }
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tvcameral) {
			Intent captrueIntent_m = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			captrueIntent_m.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) context).startActivityForResult(
					captrueIntent_m, 0);
			this.dismiss();
		} else if (id == R.id.tvfolder) {
			Intent intent_m;
			System.out.println("Build.MODEL:" + Build.MODEL);
			if (Build.MODEL.contains("HUAWEI G700-U00")) {
				intent_m = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			} else {
				intent_m = new Intent(Intent.ACTION_GET_CONTENT);
				intent_m.setType("image/*");
				intent_m.putExtra("crop", true);
				intent_m.putExtra("return-data", true);
			}
			this.dismiss();
			// Requires the context to be a RoomAreaDetailsActivity, while the camera branch only
			// needs an Activity.
			intent_m.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((RoomAreaDetailsActivity) context).startActivityForResult(
					intent_m, 2);
		}

	}
}
