/*
 * Icon for a music host endpoint: it stores the endpoint, offers ".png" as its custom-icon name,
 * and ignores attribute changes, setting no built-in drawable in its constructor.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;

/**
 * 音乐主机图标
 */
public class MusicDeviceIcon extends CustomIcon {

    private EndPointData endpoint;

    public MusicDeviceIcon(Context context, EndPointData endpoint) {
        super(context, endpoint);
        this.endpoint = endpoint;
    }

    @Override
    protected String getCustomIconName() {
        return ".png";
    }

    @Override
    protected void onAtrributeChange(ZBAttribute attribute) {

    }

}
