package com.calvato.zigbulter.mobile;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.component.HeadView;

/**
 * Shows one cloud advert message: its "title" in the header and the page at its "url" below.
 * CloudMessageService starts it for every message the cloud returns.
 */
public class CloudMessageActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_dialog);

		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");

		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setTitle(title);
		hvHead.hideLeftView();

		webView = new WebView(this);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		LinearLayout llContent = (LinearLayout) findViewById(R.id.llContent);
		llContent.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		webView.loadUrl(url);
	}
}
