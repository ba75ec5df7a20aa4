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

		// Asks for the server time asynchronously; the callback logs the value and shows the raw
		// millisecond count as digits in the text view.
		SystemTime internetTime = new SystemTime(this);
		internetTime.getServerTime(new SystemTime.AsynTaskListener() {

			@Override
			public void done(long serverTime) {
				Log.e("TEST", serverTime + "1111");
				textView.setText(serverTime + "");
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.calvato.zigbulter.mobile.R.array.historydata_type, menu);
		return true;
	}
}
