/*
 * Shows a square camera-preview dialog for picking a room picture and, on confirm, copies the
 * camera view's bitmap into the ImageView it was given.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;
import com.calvato.zigbulter.mobile.component.CameraSurfaceView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;

public class TakePhotoDialog extends CustomDiaglog implements View.OnClickListener {

	private TextView tvok;
	private ImageView imgRoomIcon;
	public CameraSurfaceView cameral;
	private RoomAreaDetailsActivity activity;

	/**
	 * The dialog is a square whose side is 80% of Application.width, so a width of 1080 gives 864.
	 * The context must be a RoomAreaDetailsActivity because it is cast to one, and the inherited
	 * tvInfo is hidden.
	 */
	public TakePhotoDialog(Context context, int uRoomId, ImageView imgRoomIcon) {
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) (Application.width * 0.8), R.layout.take_photo);
		this.setTitle(R.string.room_area_choosephoto);
		tvInfo.setVisibility(View.GONE);
		tvok = (TextView) this.findViewById(R.id.tvok);
		tvok.setOnClickListener(this);
		cameral = (CameraSurfaceView) this.findViewById(R.id.cameral);
		this.imgRoomIcon = imgRoomIcon;
		activity = (RoomAreaDetailsActivity) context;
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		// Reads cameral.mBitmap at tap time, then closes the dialog.
		case R.id.tvok:
			imgRoomIcon.setImageBitmap(cameral.mBitmap);
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

}
