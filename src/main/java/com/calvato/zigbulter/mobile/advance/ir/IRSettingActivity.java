/*
 * Shows the remote-control settings screen for IR devices. Its one toggle controls the "ISIRSHACK"
 * flag stored through SPUtils, which defaults to false. The toggle starts from the stored flag.
 * Each click flips the flag, vibrates only when it turns on, and then redraws the toggle from the
 * stored value.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.os.Bundle;
import android.view.View;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

/**
 * 遥控设置的界面  只是针对红外类的
 * 
 */
public class IRSettingActivity extends AdvBaseActivity {

    /**
     * Reflects the "ISIRSHACK" preference.
     */
    private ToggleView settingshack;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_ir_setting);
        initView();
      //震动功能
      settingshack = (ToggleView) findViewById(R.id.settingshack);
      settingshack.setYes(SPUtils.getApplicationBooleanValue(getApplicationContext(), "ISIRSHACK", false));
      settingshack.setOnClickListener(new View.OnClickListener(){

          @Override
          public void onClick(View arg0) {
              // The stored preference, not the toggle's drawn state, decides the new value, so the
              // two cannot drift apart after a click.
              if(SPUtils.getApplicationBooleanValue(getApplicationContext(), "ISIRSHACK", false)){
                  SPUtils.setApplicationBooleanValue(getApplicationContext(), "ISIRSHACK", false);
              }else{
                  SPUtils.setApplicationBooleanValue(getApplicationContext(), "ISIRSHACK", true);
                  VibratorUtils.vibrate();
              }
              // The toggle is re-read from storage after the write, so it shows what was actually
              // saved.
              settingshack.setYes(SPUtils.getApplicationBooleanValue(getApplicationContext(), "ISIRSHACK", false));
              settingshack.changeStatus();
          }});
    }

   
    /**
     * 初始化view
     */
    public void initView() {
        HeadView headview = (HeadView) findViewById(R.id.hvHead);
        headview.setTitle(R.string.home_register_setting);
    }
}
