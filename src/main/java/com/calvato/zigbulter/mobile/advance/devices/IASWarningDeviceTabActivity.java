/*
 * Builds a tabbed detail screen for one warning device. onCreate shows a waiting dialog and loads
 * the zone list on a background thread. That thread then sends message 1 to msgHandler, which runs
 * init on the main thread and dismisses the dialog. init reads the ieee and ep extras, passes them
 * and endpointStr to every tab, and adds a GSM tab only for models whose ID starts with "Z602B".
 * isHasGsm is set there and is later read by the tab-change listener to work out where each
 * indicator sits.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TabHost;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class IASWarningDeviceTabActivity extends BaseTabActivity{
	/**
	 * Created and shown in onCreate and dismissed by the handler only after init has built the
	 * tabs.
	 */
	private WaitingDialog wd = null;
	private String ieee = null;
	private String ep = null;
	/**
	 * Set only in init; while false the widget has three indicators instead of four.
	 */
	private boolean isHasGsm = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wd = new WaitingDialog(this);
		wd.show();
		// Keeps the zone-list load off the UI thread; sending message 1 afterwards is what moves
		// tab building back to the main thread.
		new Thread(){
			public void run(){
				Application.doLoadZoneList(false);
				msgHandler.sendEmptyMessage(1);
			}
		}.start();
	}
	public void init(){
		ieee = getIntent().getStringExtra("ieee");
		ep = getIntent().getStringExtra("ep");
		
		Intent intent0 = new Intent(this,IASWarningDeviceAlarmActivity.class);
		intent0.putExtra("ieee", ieee);
		intent0.putExtra("ep", ep);
		intent0.putExtra("endpoint", endpointStr);
		// The tags "0" to "3" are the ids the change listener compares; this first tab's indicator
		// is built in the selected style (true) because it opens as the current tab.
		TabHost.TabSpec ts0 = tabHost.newTabSpec("0");
		ts0.setIndicator(Utils.getTabView(this, R.drawable.adv_devices_iaswarning_alarm_down_new, R.string.dev_mng_basic_msg1,true));
		ts0.setContent(intent0);
		tabHost.addTab(ts0);
		
		Intent intent2 = new Intent(this,DeviceSetActivity.class);
		intent2.putExtra("ieee", ieee);
		intent2.putExtra("ep", ep);
		intent2.putExtra("endpoint", endpointStr);
		TabHost.TabSpec ts2 = tabHost.newTabSpec("1");
		ts2.setIndicator(Utils.getTabView(this, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false));
		ts2.setContent(intent2);
		tabHost.addTab(ts2);
		// The GSM tab is added only when the first five characters of the model ID are "Z602B",
		// for example "Z602B1" but not "Z602A1". Any exception here skips the tab and leaves
		// isHasGsm false, and the about tab below is still added.
		try{
			EndPointData endpoint = HttpReq.Convert2EndPoint(EndPointData.class,  new JSONObject(endpointStr), "");
			IASWarningDevice iasw = (IASWarningDevice)endpoint.getDevparam();
			if(iasw.getNode().getModelID().substring(0, 5).equals("Z602B")){
				isHasGsm = true;
				Intent intent1 = new Intent(this,IASWarningDeviceGSMSettingActivity.class);
				intent1.putExtra("ieee", ieee);
				intent1.putExtra("ep", ep);
				intent1.putExtra("endpoint", endpointStr);
				TabHost.TabSpec ts1 = tabHost.newTabSpec("2");
				ts1.setIndicator(Utils.getTabView(this, R.drawable.adv_devices_iaswarning_gsm_up_new, R.string.adv_device_iaswarningdevice_gsm, false));
				ts1.setContent(intent1);
				tabHost.addTab(ts1);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}catch(ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}

		Intent intent3 = new Intent(this,AboutDeviceActivity.class);
		intent3.putExtra("ieee", ieee);
		intent3.putExtra("ep", ep);
		intent3.putExtra("endpoint", endpointStr);
		// Tabs are added in tag order, so with GSM this tab sits at widget index 3; without GSM it
		// sits at index 2 but keeps tag "3".
		TabHost.TabSpec ts3 = tabHost.newTabSpec("3");
		ts3.setIndicator(Utils.getTabView(this, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false));
		ts3.setContent(intent3);
		tabHost.addTab(ts3);		
		
		// Each change repaints every indicator: the chosen tab gets its down drawable and the true
		// flag, and the rest get the normal style. Indexes shift by one after the setting tab when
		// there is no GSM tab.
		tabHost.setOnTabChangedListener(
			new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if(tabId.equals("0")){
					Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_down_new, R.string.dev_mng_basic_msg1,true);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false);
					if(isHasGsm){
						Utils.changeTabView(tabwidget, 2, R.drawable.adv_devices_iaswarning_gsm_up_new, R.string.adv_device_iaswarningdevice_gsm, false);
						Utils.changeTabView(tabwidget, 3, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);	
					}else{
						Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
					}
				}else if(tabId.equals("1")){
					Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_up_new, R.string.dev_mng_basic_msg1,false);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_down_new, R.string.ias_cie_setting, true);
					if(isHasGsm){
						Utils.changeTabView(tabwidget, 2, R.drawable.adv_devices_iaswarning_gsm_up_new, R.string.adv_device_iaswarningdevice_gsm, false);
						Utils.changeTabView(tabwidget, 3, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);	
					}else{
						Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
					}
				}else if(tabId.equals("2")){
					Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_up_new, R.string.dev_mng_basic_msg1,false);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false);
					if(isHasGsm){
						Utils.changeTabView(tabwidget, 2, R.drawable.adv_devices_iaswarning_gsm_down_new, R.string.adv_device_iaswarningdevice_gsm, true);
						Utils.changeTabView(tabwidget, 3, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);	
					}else{
						Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
					}
				}else if(tabId.equals("3")){
					Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_up_new, R.string.dev_mng_basic_msg1,false);
					Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false);
					if(isHasGsm){
						Utils.changeTabView(tabwidget, 2, R.drawable.adv_devices_iaswarning_gsm_up_new, R.string.adv_device_iaswarningdevice_gsm, false);
						Utils.changeTabView(tabwidget, 3, R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1, true);	
					}else{
						Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1, true);	
					}	
				}
			}
		});
	}
	
	/**
	 * Holds the activity through a WeakReference, so a message delivered after the activity has
	 * been collected finds null and does nothing.
	 */
	private static final class MyHandler extends Handler {
	    final WeakReference<IASWarningDeviceTabActivity> mActivity;
	    public MyHandler(IASWarningDeviceTabActivity activity) {   
	    	mActivity = new WeakReference<IASWarningDeviceTabActivity>(activity);
	    }
	    @Override   
	    public void handleMessage(Message msg)   
	    {   
	    	if(mActivity!=null){
	    		IASWarningDeviceTabActivity activity = mActivity.get();
		    	if(activity != null){
			        switch(msg.what)   
			        {
				        case 1://装载数据到界面
				        	// init must run before the dialog is dismissed so the tabs exist when
				        	// the screen becomes usable.
				        	activity.init();
				        	activity.wd.dismiss();
				        	break;
				        default:
				        	break;
			        }
		    	}
	    	}
	    }
	}
	/**
	 * Initialised while the activity is constructed on the main thread, so messages from the
	 * loader thread are handled on the main thread.
	 */
	private Handler msgHandler = new MyHandler(this);
}
