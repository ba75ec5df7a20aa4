/*
 * Base tab screen that inflates a shared tab layout and caches the TabWidget and TabHost, with the
 * tab strip turned off. It keeps the raw endpoint JSON extra in endpointStr for subclasses.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.app.TabActivity;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class BaseTabActivity extends TabActivity {

    protected TabWidget tabwidget;
    protected TabHost tabHost;
    protected String endpointStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_devices_iaswarningdevice);
        tabwidget = (TabWidget) findViewById(android.R.id.tabs);
        tabHost = getTabHost();
        tabHost.getTabWidget().setStripEnabled(false);
        endpointStr = getIntent().getStringExtra("endpoint");
        // Returns early when AppRecovery reports true, though nothing follows the check here.
        if (Utils.AppRecovery(this)) {
            return;
        }
    }
}
