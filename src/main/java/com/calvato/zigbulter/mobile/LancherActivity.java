/*
 * Runs the app's launch screen. It shows a background image chosen by locale and restores the
 * saved manual code. It then opens a usage dialog, and on dismissal starts an update check with
 * this activity as the updater's listener. When afterDismiss is called, handler1 chooses the next
 * screen: the function guide, the first-login screen, or stored-credential login. That login
 * resets Application with handlerConfig, whose messages drive the connection text, failure
 * redirect and re-login. Both handlers reach the activity through weak references and skip work
 * once it has been collected.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.dialog.UseLocationDialog;
import com.calvato.zigbulter.mobile.listeners.AfterOperationListener;
import com.calvato.zigbulter.mobile.update.Config;
import com.calvato.zigbulter.mobile.utils.AppUpdater;
import com.calvato.zigbulter.mobile.utils.LoginUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class LancherActivity extends Activity  implements AfterOperationListener{
    /**
     * Set in MyHandler1 to true when the saved VersionCode differs from the current version code.
     */
    private boolean guidePage =false;
	private LinearLayout lLayoutConnPro;
	private TextView tvConn;
	/**
	 * Kept so onDestroy can recycle the bitmap shown as the background.
	 */
	private Bitmap bitmapBG;
	private AppUpdater appUpdate;
    /**
     * Passed to Application.init in initConfig, so connection-state messages arrive in MyHandler.
     */
    private Handler handlerConfig = new MyHandler(this);

    boolean isShowConnectFailedDialog = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lancher);
		tvConn = (TextView) findViewById(R.id.tvConn);
		lLayoutConnPro = (LinearLayout) findViewById(R.id.lLayoutConnPro);

		Locale  locale  =  this.getResources().getConfiguration().locale;
		String  country  =  locale.getCountry();
		// The country code picks the image: "CN" gives lancher, "TW" gives lancher_tw, and any
		// other value, including an empty country, gives lancher_en.
		if(country.equals("CN")){
			loadLanucherImg(R.drawable.lancher);
		}else if(country.equals("TW")){
			loadLanucherImg(R.drawable.lancher_tw);
		}else {
			loadLanucherImg(R.drawable.lancher_en);
		}

        //load manaul code
        Application.ManualCode =  SPUtils.getApplicationStringValue(
                this, "app_setting", "ManaulCode", Application.ManualCode);

		//检查使用声明
        new UseLocationDialog(this){
            // Runs when the usage dialog closes; a new AppUpdater is created each time and told to
            // report back to this activity.
            @Override
            public void afterDimissing(){
            	appUpdate = new AppUpdater(LancherActivity.this);
        		appUpdate.setAdListener(LancherActivity.this);
        		//检查更新
        		appUpdate.checkUpdateAndUpdate(0);
            }
        };

	}

	/**
	 * Decodes the resource through Utils.readBitmap, shows it as the lyLancher background and
	 * keeps it in bitmapBG for later recycling.
	 */
	public void loadLanucherImg(int resourceId) {
		bitmapBG =  com.calvato.zigbulter.mobile.utils.Utils.readBitmap(resourceId);
		findViewById(R.id.lyLancher).setBackgroundDrawable(new BitmapDrawable(bitmapBG));
	}

	@Override
	protected void onDestroy() {
		// The isRecycled check keeps recycle from running on a bitmap that is already recycled.
		if (bitmapBG != null && !bitmapBG.isRecycled()) {
			bitmapBG.recycle();
		}
		// Clearing the background after recycling stops the view from holding a drawable whose
		// bitmap can no longer be drawn.
		findViewById(R.id.lyLancher).setBackgroundDrawable(null);
		System.gc();
		super.onDestroy();
	}

	/**
	 * Opens LoginSettingActivity with FLAG_ACTIVITY_CLEAR_TOP and closes this screen.
	 */
	private void showDialogOnConnectFailed() {
    	Intent intent0 = new Intent(this, LoginSettingActivity.class);
        intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent0);
        finish();
    }

    public void initConfig() {
        Application.IsRemPwd = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "rem_login_pwd", false);
        
        // uninit comes before init so a new connection attempt starts and reports its states to
        // handlerConfig.
        Application.uninit();
        Application.init(handlerConfig, 0, true);

		ActivityManager am = (ActivityManager) VLCApplication.getAppContext().getSystemService(VLCApplication.getAppContext().ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most one task, whose top activity is read here.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		ComponentName cn = taskInfo.get(0).topActivity;
		if(cn.getClassName().startsWith("com.calvato.zigbulter.mobile.LancherActivity")){
		}
    }

	private void initLogin() {
		// With no saved user name the user is sent to login settings, and the return stops the
		// rest of the method.
		String userName = SPUtils.getApplicationStringValue(this, "userName", "");
    	if("".equals(userName)){
    		Utils.showToastContent(this, R.string.login_failed_no_select_user);
			Intent intent = new Intent(this, LoginSettingActivity.class); 
			startActivity(intent);
    		finish();
    		return;
    	}

        Application.IsRemPwd =  SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "rem_login_pwd", false);
        // Only a remembered, non-empty password is copied into HttpImpl with the user name before
        // connecting; every other case opens LoginActivity.
        if(Application.IsRemPwd){
        	String str = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "login_password", "");
        	if("".equals(str)){
        		Intent intent = new Intent(this, LoginActivity.class); 
        		startActivity(intent);
        		finish();
        	}else{
        		HttpImpl.Login_UserName = userName;
        		HttpImpl.Login_Password = str;
        		initConfig();
        	}
		}else{
			Intent intent = new Intent(this, LoginActivity.class); 
			startActivity(intent);
    		finish();
        }
	}
	@Override
	public void afterDismiss() {
		// Defers the launch decision to handler1 as message 1.
		handler1.sendEmptyMessage(1);
	}
	private Handler handler1 = new MyHandler1(this);
	private static final class MyHandler1 extends Handler {
		/**
		 * Weak reference so queued messages do not keep a destroyed activity in memory.
		 */
		private final WeakReference<LancherActivity> mActivity;

	public MyHandler1(LancherActivity activity) {
			mActivity = new WeakReference<LancherActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				LancherActivity theAc = mActivity.get();
				if (theAc != null) {
				switch (msg.what) {
				case 1:
					int VersionCode = SPUtils.getApplicationIntValue(VLCApplication.getAppContext(),
							"app_setting", "VersionCode", 0);
					// Example: a saved VersionCode of 0 (the default when none is stored) against
					// a current code of 12 makes guidePage true, so the function guide opens and
					// this screen finishes.
					theAc.guidePage = VersionCode == Config.getVerCode(VLCApplication.getAppContext()) ? false : true ;
					if(theAc.guidePage){
						Intent guidePage = new Intent(theAc, FunctionGuideActivity.class);
				        guidePage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				        theAc.startActivity(guidePage);
				        theAc.finish();
					}else{
						theAc.lLayoutConnPro.setVisibility(View.VISIBLE);
						theAc.tvConn.setText("");
						Application.HouseIEEE = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(),
								"app_setting", "HouseIEEE", "");
				    	// An empty HouseIEEE sends the user to FirstLoginActivity after isFirstIn
				    	// is stored as false; otherwise the stored-credential login starts.
				    	if("".equals(Application.HouseIEEE)){
				    		Intent intent = new Intent(theAc, FirstLoginActivity.class); 
	                        SPUtils.setApplicationBooleanValue(theAc,
	    							"app_setting", "isFirstIn", false);
				        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    		theAc.startActivity(intent);
				    		theAc.finish();
				    		return;
				    	}else{
				        	theAc.initLogin();
				    	}
					}
					break;
				default:
					break;
				}
				}
			}
		}
	}


    // Receives connection state updates: 1 inner, 2 outer, 3 cloud, 4 failed, 5 cloud login
    private static final class MyHandler extends Handler {
        /**
         * Held weakly like in MyHandler1; a collected activity makes every message a no-op.
         */
        final WeakReference<LancherActivity> mActivity;

        public MyHandler(LancherActivity activity) {
            mActivity = new WeakReference<LancherActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity != null) {
                LancherActivity theAc = mActivity.get();
                if (theAc != null) {
                    // Message 0 is ignored. Messages 1 to 3 show the inner, outer or cloud
                    // connection text, and 4 hides the progress bar and opens login settings.
                    // Message 5 logs in again, and any other value only hides the progress bar.
                    switch(msg.what){
                    case 0:
                        break;
                    case 1:
                        theAc.tvConn.setText(theAc.getResources().getString(R.string.conn_inner));
                        break;
                    case 2:
                        theAc.tvConn.setText(theAc.getResources().getString(R.string.conn_outer));
                        break;
                    case 3:
                    	theAc.tvConn.setText(theAc.getResources().getString(R.string.conn_cloud));
                        break;
                    case 4:
                        theAc.lLayoutConnPro.setVisibility(View.INVISIBLE);
                        theAc.showDialogOnConnectFailed();
                        break;
                    case 5:
                        // The password is read through the application context and the user name
                        // through the activity, then both go to LoginUtils with a null third
                        // argument.
                        String password =  SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "login_password", "");
            			String login_username = SPUtils.getApplicationStringValue(theAc, "userName", "");
            			LoginUtils.getInstance(theAc).login(login_username, password, null);
                        break;
                    default:
                    	theAc.lLayoutConnPro.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
	}
	
	
}
