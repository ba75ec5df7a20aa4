/*
 * A SeekBar whose thumb is a circle image scaled to the screen height; both constructors install
 * it.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.SeekBar;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CustomSeekBar extends SeekBar {

	public static final int THUNB_SIZE = 107;

	public CustomSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CustomSeekBar(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		DisplayMetrics dm = Utils.getDisplayMetrics(getContext());
		// Side length is heightPixels * 107 / 1280 with integer division. For example, a height of
		// 1920 gives 205440 / 1280 = 160 px for both width and height.
		Bitmap bmp = Utils.convertResToBm(getContext(),
				R.drawable.zl01g_progress_circle, dm.heightPixels
						* THUNB_SIZE / 1280, dm.heightPixels * THUNB_SIZE
						/ 1280);
		Drawable d = new BitmapDrawable(bmp);
		this.setThumb(d);
		// An offset of 0 removes the SeekBar's default horizontal thumb offset.
		this.setThumbOffset(0);
	}
}
