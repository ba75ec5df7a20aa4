/*
 * Callback interface whose single method receives a ZBAlarmMessage on alarm change.
 */
package com.calvato.zigbulter.common.message;

public interface ZBAlarmMessageListener {
    void onAlarmChange(ZBAlarmMessage msg);
}
