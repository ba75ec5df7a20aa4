package com.calvato.zigbulter.mobile.service;

import android.content.Context;

/**
 * The loader of mode pictures, with a cache of its own apart from the room and device pictures.
 */
public class ModeImageLoader extends ImageLoader {

	public ModeImageLoader(Context context) {
		super(context);
	}
}
