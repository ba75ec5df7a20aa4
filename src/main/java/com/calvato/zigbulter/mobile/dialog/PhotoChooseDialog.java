/*
 * Centered dialog that offers two ways to get a room picture. lLayoutChange launches the camera
 * with request code 0, and lLayoutExit opens an image picker with request code 2. Both are started
 * from the hosting activity, so their results arrive in its onActivityResult. The dialog shows
 * itself when constructed and dismisses itself on either choice.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;

public class PhotoChooseDialog extends Dialog implements
		android.view.View.OnClickListener {

	private LinearLayout lLayoutChange, lLayoutExit;
	private ImageView imgRoomIcon;
	private Context context;
	private int roomId;

	public PhotoChooseDialog(Context context, int contentWidth,
			int contentHeight, int roomId, ImageView imgRoomIcon) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.select_photo_dialog);

		this.context = context;

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.dimAmount = (float) 0.35;// 设置背景阴暗的比例0.35
		lp.width = contentWidth;
		lp.height = contentHeight;

		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);

		setCanceledOnTouchOutside(true);

		lLayoutChange = (LinearLayout) findViewById(R.id.lLayoutChange);
		lLayoutExit = (LinearLayout) findViewById(R.id.lLayoutExit);

		lLayoutChange.setOnClickListener(this);
		lLayoutExit.setOnClickListener(this);

		this.roomId = roomId;
		this.imgRoomIcon = imgRoomIcon;

		this.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLayoutChange:
			Intent captrueIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The context must be an Activity, or the cast on the next call throws
			// ClassCastException.
			captrueIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity) context).startActivityForResult(
					captrueIntent, 0);
			this.dismiss();
			break;
		case R.id.lLayoutExit:
			Intent intent;
			System.out.println("Build.MODEL:" + Build.MODEL);
			if (Build.MODEL.contains("HUAWEI G700-U00")) {
				intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			} else {
				intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				intent.putExtra("crop", true);
				intent.putExtra("return-data", true);
			}
			this.dismiss();
			// Here the context must be a RoomAreaDetailsActivity, a narrower cast than the
			// Activity cast in the camera branch.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((RoomAreaDetailsActivity) context).startActivityForResult(
					intent, 2);
			break;
		default:
			break;
		}
	}
}
