/*
 * Shows a bundled HTML service page in a full-screen WebView, picking the Taiwan page when the
 * device locale's country is TW and the default page otherwise.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;
import android.webkit.WebView;

import com.calvato.zigbulter.mobile.BaseActivity;

public class CalvatoServiceActivity extends BaseActivity {
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		// UTF-8 is used for asset pages that declare no charset of their own.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		String fileName =  "";
		try{
			if(getResources().getConfiguration().locale.getCountry().equals("TW")){
				fileName =  "netvoxservice_tw.html";
			}else{
				fileName =  "netvoxservice.html";
			}
				
		}catch(Exception e){
		}
		webView.loadUrl("file:///android_asset/"+fileName);
		setContentView(webView);
		
	}
}
