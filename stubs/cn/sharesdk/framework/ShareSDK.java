package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry class, which is not served by any registry. No platform is
 * reachable in this build: getPlatform returns a Platform whose share() reports onError.
 */
public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
