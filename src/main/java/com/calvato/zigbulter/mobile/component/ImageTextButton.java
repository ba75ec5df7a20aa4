/*
 * Wraps the single ImageView of an inflated layout in a LinearLayout and forwards image,
 * background and size calls to it.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

public class ImageTextButton extends LinearLayout{
	private Context context;
	private ImageView button = null;
	
	public ImageTextButton(Context context,AttributeSet attrs
			) {
		super(context, attrs);
		init(context);
	}
	
	
	public ImageTextButton(Context context) {
		super(context);
		this.context = context;
		init(context);
	}

	/**
	 * Both constructors run this. Attaching the inflated layout to this view is what lets
	 * findViewById locate the image.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.imagetextbutton, this,true);
		button  = (ImageView)findViewById(R.id.button);
	}
	
	public void setImageResource(int image_id){
		button.setImageResource(image_id);
	}
	
	public void setImageBitmap(Bitmap bitmap){
		if(button!=null)
		button.setImageBitmap(bitmap);
	}
	
	/**
	 * The width and height here act only as minimum sizes; setWidth and setHeight cap the maximum.
	 */
	public void setBackgroundDrawable(Drawable drawable,int Width,int Hdight){
		if(button!=null){
			button.setBackgroundDrawable(drawable);
			button.setMinimumHeight(Hdight);
			button.setMinimumWidth(Width);
		}
	}
	
	//设置图片最大宽度
	public void setWidth(int width){
		button.setMaxWidth(width);
	}
	
	//设置图片最大高度
	public void setHeight(int height){
		button.setMaxHeight(height);
	}
}
