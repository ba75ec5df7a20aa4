/*
 * Callback that CloudChannel calls with a decoded camera picture and the mac string sent along
 * with it.
 */
package com.calvato.zigbulter.common.func.xmpp;

import android.graphics.Bitmap;

public interface CapturePicListener {
	public void onCapturePic(String mac,Bitmap bitmap);
}
