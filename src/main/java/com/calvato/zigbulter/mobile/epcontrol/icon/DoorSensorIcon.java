/*
 * Shows a door sensor as one of four drawables chosen by two flags: open or closed (alarm) and in
 * use or bypassed. Both flags are restored from application preferences keyed by the endpoint's
 * IEEE and EP. They change when alarm, warning or bypass messages arrive from MessageReceiver.
 * Each callback only updates a flag and posts what=1 to msgHandler, which calls setImage to redraw
 * and write both flags back to preferences. The three listeners registered in the constructor are
 * removed only by destory.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBAlarmMessage;
import com.calvato.zigbulter.common.message.ZBAlarmMessageListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBUpdateByPass;
import com.calvato.zigbulter.common.message.ZBUpdateByPassListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class DoorSensorIcon extends CustomIcon implements ZBMessageReceiveListener, ZBAlarmMessageListener , ZBUpdateByPassListener {
    /**
     * True when the last matching alarm message had alarm1 or alarm2 set; selects an "open"
     * drawable.
     */
    private boolean isAlarm = false;
    /**
     * False when the zone is bypassed; selects an "unuse" drawable.
     */
    private boolean isUse = false;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the icon, and setImage runs there.
     */
    private Handler msgHandler = new MyHandler(this);

    /**
     * Static, with a weak reference, so a queued message does not keep the icon alive; if the icon
     * has been collected, the message is dropped.
     */
    private static final class MyHandler extends Handler {

        private final WeakReference<DoorSensorIcon> mIcon;

        public MyHandler(DoorSensorIcon icon) {
            mIcon = new WeakReference<DoorSensorIcon>(icon);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mIcon != null) {
                DoorSensorIcon icon = mIcon.get();
                if (icon != null) {
                    // 1 is the only message code this class posts.
                    if (msg.what == 1) {
                        icon.setImage();
                    }
                }
            }
        }
    }

    private EndPointData endpoint;

    public DoorSensorIcon(Context context, EndPointData endpoint) {
        super(context, endpoint);
        this.endpoint = endpoint;

        if (!loadCustomIcon()) {
            setImageResource(R.drawable.doorsensor_use_close);
        }

        MessageReceiver.addZBUpdateByPassListener(this);
        MessageReceiver.addZBMessageReceiveListeners(this);
        MessageReceiver.addZBAlarmMessageReceiveListeners(this);

        // An endpoint with IEEE A and EP 1 gives the keys "A_1_alarm" and "A_1_bypass"; setImage
        // builds the same strings, so the two places must stay identical.
        String key_alarm = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_alarm";
        String key_bypass = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_bypass";
        isAlarm = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), key_alarm, false);
        // With no stored record, a sensor shows as not alarmed and in use.
        isUse = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), key_bypass, true);

        setImage();
    }

    @Override
    protected void onAtrributeChange(ZBAttribute attribute) {

    }

    @Override
    protected String getCustomIconName() {
        return ".png";
    }

    /**
     * Maps the flags to a drawable, for example isUse true and isAlarm false gives
     * doorsensor_use_close, then saves both flags so the next icon for this endpoint starts from
     * the same state.
     */
    public void setImage() {
        int drawableid = 0;
        if (isUse) {
            if (isAlarm) {
                drawableid = R.drawable.doorsensor_use_open;
            } else {
                drawableid = R.drawable.doorsensor_use_close;
            }
        } else {
            if (isAlarm) {
                drawableid = R.drawable.doorsensor_unuse_open;
            } else {
                drawableid = R.drawable.doorsensor_unuse_close;
            }
        }
        setImageResource(drawableid);

        String key_alarm = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_alarm";
        String key_bypass = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_bypass";
        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), key_alarm, isAlarm);
        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), key_bypass, isUse);
    }

    @Override
    public void onAlarmChange(ZBAlarmMessage message) {
        // Exact string match against this endpoint, without the trimming that onBPChange applies.
        if (message.getIEEEE().equals(Utils.getIEEE(endpoint)) && message.getEP().equals(Utils.getEP(endpoint))) {
            if (message.getValue().isAlerm1() || message.getValue().isAlerm2()) {
                isAlarm = true;
            } else {
                isAlarm = false;
            }

            // Hands the alarm message to API before the redraw is queued.
            API.updateZoneIASStatus(message);

            // The redraw is posted rather than done here, so setImage and its preference writes
            // run on msgHandler's thread.
            msgHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onChange(ZBWarningMessage message) {

        if (message.getZone_ieee().equals(Utils.getIEEE(endpoint)) && message.getZone_ep().equals(Utils.getEP(endpoint))) {
            // Only the exact value "-2" marks the zone as bypassed; every other mode, including
            // other negative strings, counts as in use.
            if (message.getW_mode().equals("-2")) {
                isUse = false;
            } else {
                isUse = true;
            }

            msgHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void destory() {
        super.destory();
        // Undoes the three registrations made in the constructor.
        MessageReceiver.removeZBMessageReceiveListeners(this);
        MessageReceiver.removeZBAlarmMessageReceiveListeners(this);
        MessageReceiver.removeZBUpdateByPassListeners(this);
    }

    @Override
    public void onBPChange(ZBUpdateByPass message) {
        // Both sides are trimmed before comparison, so surrounding spaces in the message or the
        // endpoint's IDs do not prevent a match.
        String ieee=message.getZONE_IEEE().trim();
        String ep=message.getZONE_EP().trim();

        if (ieee.equals(Utils.getIEEE(endpoint).trim())&& ep.equals(Utils.getEP(endpoint).trim())) {
            // Case-sensitive: only "bypass" clears isUse, and any other state, such as "Bypass",
            // sets it.
            if (message.getSTATE().equals("bypass")){
                isUse = false;
            } else {
                isUse = true;
            }

            msgHandler.sendEmptyMessage(1);

        }
    }

}
