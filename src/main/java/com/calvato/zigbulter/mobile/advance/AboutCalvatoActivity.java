/*
 * Shows the about screen: the installed version, link rows, and entries for app updates, gateway
 * updates, feedback and the service page. On each start a background task fetches the gateway
 * update record through API and the app version list from the update server, storing both in
 * fields; onPostExecute then shows the new-version markers on the UI thread. Gateway update state
 * is kept in shared preferences under the 203UPDATE keys, and the gateway row's click handler
 * reads it to choose between a toast and NewVersionActivity.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Z203UpdateVersion;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.update.Config;
import com.calvato.zigbulter.mobile.update.NetworkTool;
import com.calvato.zigbulter.mobile.utils.AppUpdater;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AboutCalvatoActivity extends AdvBaseActivity {
	private TextView tv_new1 , tv_new2 ;
	private TextView tv_versionid1 , tv_versionid2 ;
	/** 安卓更新 */
	private AppUpdater appUpdate;
	private RelativeLayout rlNewVersion2;
	private RelativeLayout rlOpinion;
	private Integer newVerCode;
	private String newVerName;
	private String curVerName;
	private String shortVerName;
	public ProgressDialog pBar;
	private Integer currentVercode;
	private boolean hasnewVersion; 
	private Z203UpdateVersion checkHasUpdateVersion;
	private String noNewVersion;
	private TextView tvVersion;
	private ImageView logo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_about);
		noNewVersion = VLCApplication.getAppContext().getResources().getString(R.string.no_new_version);		

		this.tv_new1   =  (TextView)  findViewById(R.id.tv_new1);
		this.tv_new2   =  (TextView)  findViewById(R.id.tv_new2);
		this.tv_versionid1   =  (TextView)  findViewById(R.id.tv_versionid1);
		this.tv_versionid2   =  (TextView)  findViewById(R.id.tv_versionid2);
		tvVersion = (TextView) findViewById(R.id.version);
		
		// Starts as the installed version name; getServerVerCode overwrites it when the server
		// list parses.
		newVerName = Config.getVerName(this);			
		currentVercode = Config.getVerCode(this);
		
		this.curVerName = Config.getVerName(this);
		// Requires the version name to contain at least one dot, e.g. "2.3.15" gives shortVerName
		// "2.3".
		String[] vers = curVerName.split("\\.");
		this.shortVerName = vers[0]+"."+vers[1];
		tvVersion.setText("version:"+this.shortVerName);
		
		
		TextView about_app_blog     = (TextView)findViewById(R.id.about_app_blog);
		TextView about_app_service  = (TextView)findViewById(R.id.about_app_service);
		TextView about_app_wechat   = (TextView)findViewById(R.id.about_app_wechat);
		TextView about_app_website  = (TextView)findViewById(R.id.about_app_website);
		//software version  OnClickListener
		rlNewVersion2 =  (RelativeLayout)findViewById(R.id.rlCheckVersion2);//软件版本
		rlNewVersion2.setOnClickListener(new RelativeLayout2OnclickListener());
		
		RelativeLayout rlNewVersion1 =  (RelativeLayout)findViewById(R.id.rlCheckVersion1);//网关版本
		rlNewVersion1.setOnClickListener(new RelativeLayout1OnclickListener());
		//意见反馈
		rlOpinion =  (RelativeLayout)findViewById(R.id.rlOpinion);//意见反馈
		rlOpinion.setOnClickListener(new RelativeLayout3OnclickListener());
		// Blog, WeChat and website rows become links, while the service row is plain text that
		// opens CalvatoServiceActivity through its listener.
		setLinkText(about_app_blog, R.string.about_app_blog,R.string.about_app_blog_website);

		about_app_service.setText(R.string.about_app_service);
		setLinkText(about_app_wechat, R.string.about_app_wechat,R.string.about_app_wechat_website);
		setLinkText(about_app_website, R.string.about_app_website,R.string.about_app_website_website);
		about_app_service.setOnClickListener(new RelativeLayout4OnclickListener());
		//点击logo切换版本号显示
		logo = (ImageView) findViewById(R.id.logo);
		logo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles between full and short forms: a tap on "version:2.3" shows
				// "version:2.3.15", and the next tap switches back.
				if(tvVersion.getText().equals("version:"+curVerName)){
					tvVersion.setText("version:"+shortVerName);
				}else{
					tvVersion.setText("version:"+curVerName);
				}
				
			}
		});
	}
	
	@Override
	protected void onStart() {
		checkHasUpdateVersion = null;		
		// The check reruns on every start, so returning from NewVersionActivity or the feedback
		// screen refreshes the markers.
		new checkVersionTask().execute("");
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		// Releases the panel background bitmap and requests garbage collection before the activity
		// finishes.
		Utils.recycleBitMap(findViewById(R.id.main_pannel_bg).getBackground());
		System.gc();
		super.onBackPressed();
	}
	
	/**
	 * Makes the whole text of strid a single link to the URL in urlid; LinkMovementMethod is what
	 * lets the span receive taps.
	 */
	public void setLinkText(TextView tv,int strid,int urlid){
		String strText ="" + getResources().getText(strid);
		String strUrl  ="" + getResources().getText(urlid);
		SpannableString sps = new SpannableString(strText);
		MyURLSpan urlSpan = new MyURLSpan(strUrl);		
		sps.setSpan(urlSpan, 0, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(sps);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		
	}
	/**
	 * 关于网关版本更新。
	 * */
	class RelativeLayout1OnclickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Status 1 is written by checkVersionTask when the gateway check returned a non-empty
			// version; any other value, including the default 0 before any check completes, only
			// shows the no-new-version toast.
			int status = SPUtils.getApplicationIntValue(getApplicationContext(),"203UPDATESTATUS",0);
			if(status != 1){
				Toast.makeText(AboutCalvatoActivity.this,noNewVersion, Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent(AboutCalvatoActivity.this, NewVersionActivity.class);
				startActivity(intent);
			}
			
		}
	}
	
	/**
	 * 关于软件版本更新。
	 * */
	class RelativeLayout2OnclickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {

			// Builds a new AppUpdater on each tap, replacing the one held in appUpdate.
			appUpdate = new AppUpdater(AboutCalvatoActivity.this);
			appUpdate.checkUpdateAndUpdate(1);
		}
	}
	
	/**
	 * 意见反馈。
	 * */
	class RelativeLayout3OnclickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(AboutCalvatoActivity.this,
					AppOpinionActivity.class);
			startActivity(intent);
		}
	}
	/**
	 * Relativelayout4 go to calvato service activity
	 * */
	class RelativeLayout4OnclickListener implements OnClickListener{
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(AboutCalvatoActivity.this, CalvatoServiceActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 检查是否有最新版本.
	 * */
	private class checkVersionTask extends AsyncTask<Object, Integer, Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... arg0) {
			// Both network calls run off the UI thread; their results reach onPostExecute through
			// fields, not through the return value.
			checkHasUpdateVersion = API.CheckHasUpdateVersion();
			// getServerVerCode also sets newVerCode, newVerName and the Config APK names as side
			// effects.
			hasnewVersion = getServerVerCode();
			return null;
		}
        
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if(hasnewVersion){
				// The app row is marked only when the server code is greater, e.g. installed 20
				// and server 21; newVerCode stays null when the server array was empty, which the
				// null check covers.
				if(newVerCode != null && currentVercode<newVerCode){
					tv_new1.setVisibility(View.VISIBLE);
					tv_versionid1.setText(""+newVerName);
				}
			}
			
			// A null record leaves the stored status unchanged, so the gateway row keeps its last
			// known state; an empty version string resets the status to 0.
			if(checkHasUpdateVersion != null){
				if(!checkHasUpdateVersion.getVersion().equals("")){
					SPUtils.setApplicationStringValue(getApplicationContext(),"203UPDATETIME", checkHasUpdateVersion.getUpdate_time());
					SPUtils.setApplicationStringValue(getApplicationContext(),"203UPDATEDESCRIPTION", checkHasUpdateVersion.getDescription());
					SPUtils.setApplicationStringValue(getApplicationContext(), "203UPDATEVERSION", checkHasUpdateVersion.getVersion());
					SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATEID", checkHasUpdateVersion.getId());
					SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATESTATUS", 1);
				}else{
					SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATESTATUS", 0);
				}
			}
		
				// Reads the status back from preferences, so the marker reflects this run or, if
				// it returned nothing, an earlier one.
				int status = SPUtils.getApplicationIntValue(getApplicationContext(),"203UPDATESTATUS",0);
				if(status ==1){
					tv_new2.setVisibility(View.VISIBLE);
					tv_versionid2.setText(""+SPUtils.getApplicationStringValue(getApplicationContext(),"203UPDATEVERSION",""));
					tv_versionid2.setVisibility(View.VISIBLE);
				}else{
					tv_new2.setVisibility(View.INVISIBLE);
					tv_versionid2.setVisibility(View.INVISIBLE);
				}
		
			
		}
		
	}
	
	
	private class MyURLSpan extends URLSpan {
		public MyURLSpan(String strUrl){
			super(strUrl);
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			// Draws link text in a fixed opaque colour (115,144,173) with no underline; click
			// handling is inherited from URLSpan.
			ds.setColor(Color.argb(255,115,144,173));
			ds.setUnderlineText(false);
		}
	}
	/**
	 * Downloads verV2.json from the update server and reads only its first element. Returns true
	 * when the JSON parsed, including an empty array where no field is set. Returns false on
	 * network or JSON errors, or when a field is missing or verCode is not an integer; in that
	 * case newVerCode becomes -1 and newVerName becomes empty.
	 */
	private boolean getServerVerCode() {
		boolean result = false;
		try {
			String verjson = NetworkTool.getContent(Config.getUpdateSvr()+"verV2.json");
			JSONArray array = new JSONArray(verjson);
			if (array.length() > 0) {
				JSONObject obj = array.getJSONObject(0);
				try {
					newVerCode = Integer.parseInt(obj.getString("verCode"));
					newVerName = obj.getString("verName");
					Config.UPDATE_APKNAME = obj.getString("apkname");
					// Every dot is replaced with "._", e.g. "app.apk" becomes "app._apk".
					Config.UPDATE_SAVENAME =obj.getString("apkname").replace(".", "._");
				} catch (Exception e) {
					newVerCode = -1;
					newVerName = "";
					return result;
				}
			}
			result = true;
		} catch (Exception e) {
		}
		return result;
	}	
}
