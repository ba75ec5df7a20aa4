/*
 * Shows a centred tip dialog with a message, an optional image and OK and Cancel buttons. The
 * constructor sizes the window and wires both buttons to onClick. OK only forwards to the
 * registered OnSureClickListener, while Cancel dismisses. An image set through setTipImg is kept
 * in bitmapBG, and dismiss recycles it and clears the image view's background, so a dialog shown
 * again has no image until setTipImg is called again.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DevTipDialog extends Dialog implements View.OnClickListener {

	private TextView tvOK, tvMessage, tvCancel;
	private Bitmap bitmapBG;


	private ImageView ivTipImg;
	private OnSureClickListener sureListener;
	private Context myContext;

	public DevTipDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.modeeditor_tip_dialog);
		myContext = context;

		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;
		// The width is taken from the display's pixel width, so 1080 gives (int)(1080 * 0.9) =
		// 972, and the height follows the content.
		params.width = (int) (getDisplayMetrics()[0] * (0.9));
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		// Touching outside cancels the dialog, which ends in dismiss and so also releases the tip
		// bitmap.
		setCanceledOnTouchOutside(true);
		tvCancel = (TextView) findViewById(R.id.tvCancel);
		tvOK = (TextView) findViewById(R.id.tvOK);
		tvMessage = (TextView) findViewById(R.id.tvMessage);
		ivTipImg = (ImageView) findViewById(R.id.ivTipImg);

		tvOK.setOnClickListener(this);
		tvCancel.setOnClickListener(this);


	}

	public void setMessage(String str) {
		tvMessage.setText(str);
	}

	public void setMessage(int id) {
		tvMessage.setText(getContext().getResources().getString(id));
	}

	public void setTipImg(int resID) {

		loadLanucherImg(resID);
	}

	/**
	 * Returns {width, height} in pixels of the window manager's default display, and only index 0
	 * is used for sizing.
	 */
	public int[] getDisplayMetrics() {
		int[] displays = new int[2];

		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);

		displays[0] = display.getWidth();
		displays[1] = display.getHeight();
		return displays;
	}

	@Override
	public void onClick(View v) {

		int vid = v.getId();
		switch (vid) {
		// OK does not close the dialog, so the listener decides whether to dismiss it. With no
		// listener set, the tap does nothing.
		case R.id.tvOK:
			if (sureListener != null) {
				sureListener.sureClick();
			}
			break;
		case R.id.tvCancel:
			dismiss();
			break;
		}
	}

	public interface OnSureClickListener {
		public void sureClick();
	}

	public void setOnSureClickListener(OnSureClickListener sureListener) {
		this.sureListener = sureListener;
	}

	@Override
	public void dismiss() {
		// The check stops a second dismiss, or one with no image loaded, from recycling a null or
		// already released bitmap.
		if (bitmapBG != null && !bitmapBG.isRecycled()) {
			bitmapBG.recycle();
		}

		ivTipImg.setBackgroundDrawable(null);
		System.gc();
		super.dismiss();
	}

	/**
	 * Keeps the bitmap read by Utils.readBitmap in bitmapBG so that dismiss can recycle it later.
	 */
	public void loadLanucherImg(int resID) {
		bitmapBG = Utils.readBitmap(resID);
		ivTipImg.setBackgroundDrawable(new BitmapDrawable(bitmapBG));

	}

}
