/*
 * Callback interface whose single method receives a ZBWarningMessage.
 */
package com.calvato.zigbulter.common.message;

public interface ZBMessageReceiveListener {
    void onChange(ZBWarningMessage msg);
}
