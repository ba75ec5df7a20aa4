/*
 * Icon for a light sensor: it uses a custom icon with the ".png" name when one loads, otherwise
 * the built-in light sensor drawable, and ignores attribute changes.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

public class LightSensorIcon extends CustomIcon {

    private EndPointData endpoint;

    public LightSensorIcon(Context context, EndPointData endpoint) {
        super(context, endpoint);
        this.endpoint = endpoint;
        if (!loadCustomIcon()) {
            setImageResource(R.drawable.dev_mng_light_sensor);
        }
    }

    @Override
    protected String getCustomIconName() {
        return ".png";
    }

    @Override
    protected void onAtrributeChange(ZBAttribute attribute) {
    }
}
