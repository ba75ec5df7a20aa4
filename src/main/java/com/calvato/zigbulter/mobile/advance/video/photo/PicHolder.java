/*
 * Plain holder tying one row's progress views and image view to its photo info and decoded bitmap,
 * shared by loader and UI.
 */
package com.calvato.zigbulter.mobile.advance.video.photo;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.cloud.PhotoInfo;

	public class PicHolder{	
		public TextView tvPro;
		public LinearLayout llPro;
		public ProgressBar pb;
		public PhotoView photoView;
		public PhotoInfo info;
		public Bitmap bmp;
	}
