package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu Location SDK's LocationClient, which is not served by any registry. It
 * locates nothing: the position is read from Java system properties each time one is delivered,
 * <pre>
 *   baidu.location.city       city name, e.g. as the cloud's city list spells it
 *   baidu.location.latitude   decimal degrees (optional)
 *   baidu.location.longitude  decimal degrees (optional)
 * </pre>
 * With baidu.location.city set the listeners get a location of type 161 (network fix); without it
 * a location of type 62 (no fix) whose city is null and whose coordinates are Double.MIN_VALUE,
 * the SDK's "unknown". start() delivers one location on the main thread, then one every scan span
 * when the option's scan span is 1000 ms or more; requestLocation() delivers one more.
 */
public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = readLocation();
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			deliver.run();
			if (started && option.getScanSpan() >= 1000) {
				handler.postDelayed(this, option.getScanSpan());
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(scan);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
		handler.removeCallbacks(deliver);
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(deliver);
		return 0;
	}

	private static BDLocation readLocation() {
		String city = System.getProperty("baidu.location.city");
		if (city == null || city.length() == 0) {
			return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null);
		}
		return new BDLocation(BDLocation.TypeNetWorkLocation, readDegrees("baidu.location.latitude"),
				readDegrees("baidu.location.longitude"), city);
	}

	private static double readDegrees(String key) {
		try {
			return Double.parseDouble(System.getProperty(key));
		} catch (Exception e) {
			return Double.MIN_VALUE;
		}
	}
}
