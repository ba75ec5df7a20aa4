package com.example.timetest1;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import com.jalroria.aios.SSO.SystemTime;
import com.jalroria.app.sdk.R;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final TextView textView = (TextView) findViewById(com.calvato.zigbulter.mobile.R.id.visible);

		// Asks for the server time asynchronously; the callback runs on the request's thread, logs
		// the value and hands the raw millisecond count to the UI thread to show as digits.
		SystemTime internetTime = new SystemTime(this);
		internetTime.getServerTime(new SystemTime.AsynTaskListener() {

			@Override
			public void done(final long serverTime) {
				Log.e("TEST", serverTime + "1111");
				runOnUiThread(new Runnable() {
					public void run() {
						textView.setText(serverTime + "");
					}
				});
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.calvato.zigbulter.mobile.R.menu.activity_main, menu);
		return true;
	}
}
