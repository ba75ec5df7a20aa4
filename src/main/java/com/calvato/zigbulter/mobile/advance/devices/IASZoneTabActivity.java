/*
 * Builds a tab screen for one IAS zone endpoint after refreshing the zone list in the background.
 * onCreate shows a waiting dialog and starts a thread that reloads the zone table, then posts
 * message 1 so that init runs on the handler's thread. init parses the endpoint JSON held by the
 * base class and looks the endpoint up in the zone table by IEEE address and endpoint id. It adds
 * a basic tab only when a zone record exists, then settings and about tabs. The registration flag
 * set there also decides which widget slot each tab uses when its icon is redrawn on tab change.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TabHost;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class IASZoneTabActivity extends BaseTabActivity{
    /**
     * Created once in onCreate; onDestroy reads it without a null check, so it relies on onCreate
     * having run.
     */
    private WaitingDialog wd = null;
    /**
     * Starts true, so if parsing the endpoint in init throws, the screen is built as for a
     * registered zone with all three tabs.
     */
    private boolean isRegister = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(wd == null){
            wd = new WaitingDialog(this);
        }
        wd.show();
        // The zone list loads off the main thread; the empty message 1 hands control back to
        // msgHandler, so tabs are built only after the table is refreshed.
        new Thread(){
            public void run() {
                Application.doLoadZoneList(false);
                msgHandler.sendEmptyMessage(1);
            }
        }.start();
        
    }
    
    /**
     * Bound to the thread that creates the activity, so handleMessage, and with it init, runs on
     * that thread's looper.
     */
    private Handler msgHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
            case 1:
                
                init();
                wd.hide();
                break;
            }
        }
    };

    public void init() {

        try {
            EndPointData endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr), "");
            String ieee = Utils.getIEEE(endpoint);
            String ep = Utils.getEP(endpoint);
            // Zone table keys are the IEEE address and the endpoint id joined by an underscore.
            ZoneRecArrayItem zr = Application.AllZoneTable.get(ieee + "_" + ep);
            if(zr != null){
                isRegister = true;
            }else{
                isRegister = false;
            }
        } catch (Exception e) {
            
            e.printStackTrace();
        }
        // Tab "0" exists only for a registered zone; when it is skipped, tabs "1" and "2" sit at
        // widget slots 0 and 1.
        if(isRegister){
            TabHost.TabSpec ts0 = tabHost.newTabSpec("0");
            ts0.setIndicator(Utils.getTabView(this, R.drawable.adv_devices_iaswarning_alarm_down_new, R.string.dev_mng_basic_msg1, true));
            Intent intent = new  Intent(this, IASZoneBasicActivity.class);
            intent.putExtra("endpoint", endpointStr);
            ts0.setContent(intent);
            tabHost.addTab(ts0);
        }
        int img = R.drawable.ias_cie_setting_tab_setting_new;
        if(!isRegister){
            img = R.drawable.ias_cie_setting_tab_setting_down_new;
        }
        TabHost.TabSpec ts1 = tabHost.newTabSpec("1");
        // The last argument marks the settings tab as selected when it is the first tab, that is,
        // when the zone is not registered.
        ts1.setIndicator(Utils.getTabView(this, img, R.string.ias_cie_setting, !isRegister));
        Intent intent = new  Intent(this, DeviceSetActivity.class);
        intent.putExtra("endpoint", endpointStr);
        ts1.setContent(intent);
        tabHost.addTab(ts1);
     
        TabHost.TabSpec ts2 = tabHost.newTabSpec("2");
        ts2.setIndicator(Utils.getTabView(this, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false));
        Intent intent2 = new  Intent(this, AboutDeviceActivity.class);
        intent2.putExtra("endpoint", endpointStr);
        ts2.setContent(intent2);
        tabHost.addTab(ts2);
        // Each branch redraws every indicator by widget slot, so slot numbers depend on
        // isRegister: tab "1" is slot 1 when registered but slot 0 otherwise.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            
            @Override
            public void onTabChanged(String tabId) {
                if(tabId.equals("0")){
                    Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_down_new, R.string.dev_mng_basic_msg1, true);
                    Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false);
                    Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
                }else if(tabId.equals("1")){
                    if(isRegister){
                        Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_up_new, R.string.dev_mng_basic_msg1, false);
                        Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_down_new, R.string.ias_cie_setting, true);
                        Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
                    }else{
                        // The unregistered layout has only two slots, with settings at 0 and about
                        // at 1.
                        Utils.changeTabView(tabwidget, 0, R.drawable.ias_cie_setting_tab_setting_down_new, R.string.ias_cie_setting, true);
                        Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_about_new, R.string.ias_cie_about1, false);
                    }
                }else if(tabId.equals("2")){
                    if(isRegister){
                        Utils.changeTabView(tabwidget, 0, R.drawable.adv_devices_iaswarning_alarm_up_new, R.string.dev_mng_basic_msg1, false);
                        Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false);
                        Utils.changeTabView(tabwidget, 2, R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1, true);
                    }else{
                        Utils.changeTabView(tabwidget, 0, R.drawable.ias_cie_setting_tab_setting_new, R.string.ias_cie_setting, false);
                        Utils.changeTabView(tabwidget, 1, R.drawable.ias_cie_setting_about_down_new, R.string.ias_cie_about1, true);
                    }
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the waiting dialog if it is still up, so it is not left attached to a finished
        // activity.
        if(wd.isShowing() || wd.isVisible()){
            wd.dismiss();
        }
    }
    
    
}
