/*
 * Picks one of nine drawables for a value. getNumber maps the value to a resource ID, and
 * changePic decodes that resource once, caches the bitmap by ID and shows it. Every constructor
 * stretches the image to the view and starts on the value-0 picture.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;

import java.util.HashMap;

/**
 * 根据数值更换图片
 *
 */
public class LevelImageView extends ImageView {
	private  HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	private int showNum=-1;
	private Context context;

	public LevelImageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
		// context must be set before changePic, because decoding reads its resources.
		this.context = context;
		changePic(0);
	}

	public LevelImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_XY);
		this.context = context;
		changePic(0);
	}

	public LevelImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.FIT_XY);
		this.context = context;
		changePic(0);
	}
	
	public void changePic(int value){
		int show = getNumber(value);
			// Bitmaps stay cached until clear, so each drawable is decoded at most once between
			// clears.
			Bitmap bitmap = bitmaps.get(show);
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(context.getResources(), show);
				bitmaps.put(show, bitmap);
			}

			this.setImageBitmap(bitmaps.get(show));
	}
	
	public int getNumber(int value){
		// 0 keeps the first image; other values fall in bands of 36, e.g. 100 < 108 gives the
		// fourth. Only exactly 255 gives the ninth, values above 255 keep the first, and negatives
		// get the second.
		int i=R.drawable.color_dimmiable_light1;
		 if(value!=0){
			 if(value<36){
				 i=R.drawable.color_dimmiable_light2;
			 }else if(value<72){
				 i= R.drawable.color_dimmiable_light3;
			 }else if(value<108){
				 i= R.drawable.color_dimmiable_light4;
			 }else if(value<144){
				 i= R.drawable.color_dimmiable_light5;
			 }else if(value<180){
				 i= R.drawable.color_dimmiable_light6;
			 }else if(value<216){
				 i= R.drawable.color_dimmiable_light7;
			 }else if(value<255){
				 i= R.drawable.color_dimmiable_light8;
			 }else if(value==255){
				 i= R.drawable.color_dimmiable_light9;
			 }
		 }
		return i;
	}
	
	public void clear(){
		// The image already shown stays; the next changePic decodes afresh.
		bitmaps.clear();
	}

}
