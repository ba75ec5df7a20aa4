package com.calvato.zigbulter.mobile;

import android.os.Bundle;
import android.webkit.WebView;

import com.calvato.zigbulter.mobile.component.HeadView;

/**
 * Fault information of one device model, opened from the "error info" icon of AboutDeviceActivity
 * with the model id in "error_modelId". The page is a local asset named after the model,
 * errorinfo/&lt;model id&gt;.html, shown in a WebView like the service terms.
 */
public class DeviceErrorInfoActivity extends BaseActivity {

	private WebView webErrorInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_error_info);

		String modelId = getIntent().getStringExtra("error_modelId");

		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setTitle(modelId);
		hvHead.hideLeftView();

		webErrorInfo = (WebView) findViewById(R.id.webErrorInfo);
		webErrorInfo.getSettings().setDefaultTextEncodingName("utf-8");
		webErrorInfo.loadUrl("file:///android_asset/errorinfo/" + modelId + ".html");
	}
}
