/*
 * Shares an image, with optional text, to a ShareSDK platform chosen by name, then passes the
 * platform's result to one optional ShareResultListener. share2 initializes the SDK, builds the
 * ShareParams, registers this object as the platform's action listener and calls share. The SDK
 * then calls onComplete, onError or onCancel here, and each forwards to the listener if one is
 * set.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;

import java.util.HashMap;

public class ShareUtil implements PlatformActionListener {
	/**
	 * Null until setShareResultListener is called. While it is null, every callback is dropped.
	 */
	private ShareResultListener shareResultListener;
	private Context context;
	public ShareUtil(Context context) {
		this.context = context;
	}
	
	public ShareResultListener getShareResultListener() {
		return shareResultListener;
	}
	
	public void setShareResultListener(ShareResultListener shareResultListener) {
		this.shareResultListener = shareResultListener;
	}
	
	/**
	 * playform must be non-null, because equals is called on it. For "QZone" the params carry
	 * text, image, site and title fields. For "Line" they carry no text but add a URL.
	 */
	public void share2(String path, String text, String playform) {
		ShareSDK.initSDK(context);
		Platform plat = ShareSDK.getPlatform(context, playform);
		plat.SSOSetting(true);
		Platform.ShareParams sp = new Platform.ShareParams();
		if (!playform.equals("Line"))
			sp.setText(text);
		sp.setShareType(Platform.SHARE_IMAGE);
		sp.setImagePath(path);
		if (playform.equals("QZone")) {
			sp.setSite(VLCApplication.getAppResources().getString(R.string.calvato));
			sp.setSiteUrl(VLCApplication.getAppResources().getString(R.string.about_app_website_website));
			sp.setTitle(VLCApplication.getAppResources().getString(R.string.app_notification_title));
			sp.setTitleUrl(VLCApplication.getAppResources().getString(R.string.about_app_website_website));
		}
		if (playform.equals("Line")) {
			sp.setSiteUrl(VLCApplication.getAppResources().getString(R.string.about_app_website_website));
			sp.setTitle(VLCApplication.getAppResources().getString(R.string.app_notification_title));
			sp.setSite(VLCApplication.getAppResources().getString(R.string.calvato));
			sp.setTitleUrl(VLCApplication.getAppResources().getString(R.string.about_app_website_website));
			sp.setUrl(VLCApplication.getAppResources().getString(R.string.about_app_website_website));
		}
		System.out.println(path);
		// The listener is registered before share is called, so whichever callback the platform
		// raises reaches this object.
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (shareResultListener != null)
			shareResultListener.onShareCancel();
	}

	@Override
	public void onComplete(Platform platform, int action,
						   HashMap<String, Object> data) {
		// A completion from the platform named "WechatMoments" is not passed on, so
		// onShareComplete does not fire for it. Errors and cancels from that platform still reach
		// the listener.
		if (shareResultListener != null && !platform.getName().equals("WechatMoments"))
			shareResultListener.onShareComplete();  
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		if (shareResultListener != null)
			shareResultListener.onShareError(throwable);
	}
	
	public interface ShareResultListener {
		void onShareComplete();
		void onShareError(Throwable throwable);
		void onShareCancel();
	}
}
