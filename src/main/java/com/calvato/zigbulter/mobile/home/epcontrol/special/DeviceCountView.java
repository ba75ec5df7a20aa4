/*
 * Grid cell that inflates the device-count layout and opens the advanced add-device screen when
 * its add label is tapped. It reports a fixed space value of 11 to the grid and releases nothing
 * on teardown.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.special;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvAddDeviceActivity;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;

public class DeviceCountView extends AbstractSquare {
    private TextView tvDevCount;
    private TextView tvAreaCount;
    private TextView tvExceptionCount;
    private TextView tvAdd;

    private Context context;
    private boolean hasValue = false;
    
    public DeviceCountView(Context context, EndPointData data) {
        super(context, data);
        this.context = context;
        // The layout is set before the lookup below so that tvAdd is found inside it.
        setContentView(R.layout.cell_devicecount);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,AdvAddDeviceActivity.class);
                // If an add-device activity is already in the task, the activities above it are
                // closed rather than a second copy being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getSpace() {
        return 11;
    }

    @Override
    protected void destory() {
    }

}
