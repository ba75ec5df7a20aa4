/*
 * Fetches a server timestamp over HTTP on a background thread and reports it through a listener.
 * getServerTime starts a thread that first resolves the endpoint with getLauncherIp and then
 * passes it to httpGet. getLauncherIp starts from a built-in default. It replaces that default
 * with the value stored under a fixed key in the JSON text of a content provider's url column.
 * httpGet reads the whole response body, parses it as JSON, and passes either the parsed timestamp
 * or -1 to the listener.
 */
package com.jalroria.aios.SSO;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemTime {

	/**
	 * Used only to reach the content resolver in getLauncherIp.
	 */
	private Context mContext;

	public SystemTime(Context context) {
		this.mContext = context;
	}

	/**
	 * Receives the parsed timestamp, or -1 after a failure; it runs on the worker thread started
	 * by getServerTime, so UI work inside it must be posted back to the main thread.
	 */
	public interface AsynTaskListener {
		public void done(long serverTime);
	}

	/*
	 * 获取服务器系统时间
	 */
	public void getServerTime(final AsynTaskListener listener) {
		// Both the provider query and the network call run off the calling thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				httpGet(getLauncherIp(), listener);
			}
		}).start();
	}

	/*
	 * 使用get方法，仅在成功或发生异常时回调
	 */
	static void httpGet(String url, AsynTaskListener asynTaskListener) {
		// 定义字符串，存结果信息
		String result = "";
		// Sentinel passed to done when an exception occurs before a timestamp is parsed.
		long serverTime = -1;
		// 定义读取流
		BufferedReader in = null;
		try {
			// 将字符串转换成urk对象
			URL realUrl = new URL(url);
			// 打开和url之间的连接
			URLConnection con = realUrl.openConnection();
			// 设置连接的通用属性
			con.setRequestProperty("accept", "*/*");
			con.setRequestProperty("connection", "Keep-Alive");
			con.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;" + " SV1)");
			// Separate 30-second limits for connecting and reading, so a stalled server ends in an
			// exception and a done(-1) call.
			con.setConnectTimeout(30000);
			con.setReadTimeout(30000);
			// 建立实施连接
			con.connect();
			// 获得所有响应头字段
			Map<String, List<String>> map = con.getHeaderFields();
			// 遍历所有响应头字段
			for (String key : map.keySet()) {
			}
			// 定义实际读取流去读取url内容
			in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String line;
			// 循环读取
			while ((line = in.readLine()) != null) {

				// readLine drops line terminators, so the body is joined into one string before
				// parsing; JSON does not need the whitespace between tokens.
				result += line;
			}
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.has("error")) {
				// Example: a body of {"error":"correct","timestamp":"12345"} leads to done(12345).
				// Any other error value, or no error key, returns without calling done.
				if ("correct".equals(jsonObject.get("error"))) {
					// parseLong throws NumberFormatException for a non-numeric timestamp; the
					// catch below turns that into done(-1).
					serverTime = Long.parseLong(jsonObject.getString("timestamp"));
					asynTaskListener.done(serverTime);
				}
			}
		} catch (Exception e) {
			// A bad URL, a network error or a non-JSON body all end here with serverTime still -1.
			asynTaskListener.done(serverTime);
		} finally {
			// 最终需要关闭结果阅读流
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
					Log.e("TEST", ex.toString());
				}
			}
		}
	}

	/**
	 * 从uri中获取url
	 * 
	 * @return uri对应的url
	 */
	public String getLauncherIp() {
		// Default endpoint, kept when the provider is absent or empty, or when no row has the key.
		String url = "http://tvlau.vendor.example/user_app/api/mobileuser/timestamp";
		Uri uri_url = Uri.parse("content://com.jalroria.control.provider/url");
		Cursor cursor = mContext.getContentResolver().query(uri_url, null,
				null, null, null);
		// query returns null when nothing answers for that authority; the default is then kept.
		if (cursor != null) {
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				// Every row is scanned, so when several rows carry the key, the last one's value
				// wins.
				while (!cursor.isAfterLast()) {
					int urlIndext = cursor.getColumnIndex("url");
					String urlValue = cursor.getString(urlIndext);
					try {
						// Each row's url column holds JSON text; a row that fails to parse is
						// logged and skipped.
						JSONObject jsonObject = new JSONObject(urlValue);
						if (jsonObject != null) {
							String key = "uri_user_login_timestamp";
							if (jsonObject.has(key)) {
								// The value must be a JSON string for this cast; the JSONException
								// handler does not cover a ClassCastException.
								url = (String) jsonObject.get(key);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		Log.i("url", url);
		return url;
	}

}
