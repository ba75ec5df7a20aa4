/*
 * Keeps a single client, set up for GPS, bd09ll coordinates and addresses. start starts the client
 * only if it is not already running. Each received location goes to the listener. A network-type
 * fix also stops the client and sends the position to the gateway on a new thread.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calvato.zigbulter.common.func.API;

/**
 * One-shot phone location through the Baidu client: the listener (if any) gets each location,
 * and the first fix is uploaded to the gateway (SetLocation, degrees x 1e6) before the client
 * stops.
 */
public class BaiduLocation implements BDLocationListener {

	public interface locationFackBackListener {
		public void onLocation(BDLocation location);
	}

	private static BaiduLocation instance;

	private LocationClient client;
	private locationFackBackListener listener;

	private BaiduLocation(Context context) {
		// The application context keeps the shared instance from holding an activity.
		client = new LocationClient(context.getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.registerLocationListener(this);
	}

	public static synchronized BaiduLocation getInstance(Context context) {
		if (instance == null) {
			instance = new BaiduLocation(context);
		}
		return instance;
	}

	public void setLocationFackBackListener(locationFackBackListener listener) {
		this.listener = listener;
	}

	public void start() {
		if (!client.isStarted()) {
			client.start();
		}
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		if (listener != null) {
			listener.onLocation(location);
		}
		// Only network-located fixes stop the client; other types reach only the listener, and the
		// client keeps running.
		if (location != null && location.getLocType() == BDLocation.TypeNetWorkLocation) {
			client.stop();
			new Thread() {
				public void run() {
					// Degrees times 1,000,000, cut toward zero: 31.2304 becomes 31230400.
					API.SetLocation((int) (location.getLatitude() * 1000000),
							(int) (location.getLongitude() * 1000000));
				}
			}.start();
		}
	}
}
