package com.calvato.zigbulter.mobile.advance.video.photo;

import android.graphics.RectF;

/**
 * Where a photo is shown: the view's rectangle and the picture's rectangle in it, on screen. A
 * PhotoView animates from or to such a place.
 */
public class Info {
	private RectF rect;
	private RectF imgRect;

	public Info(RectF rect, RectF imgRect) {
		this.rect = rect;
		this.imgRect = imgRect;
	}

	public RectF getRect() {
		return rect;
	}

	public RectF getImgRect() {
		return imgRect;
	}
}
