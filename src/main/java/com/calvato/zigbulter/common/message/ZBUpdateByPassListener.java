/*
 * Callback interface whose single method receives a ZBUpdateByPass on change.
 */
package com.calvato.zigbulter.common.message;

public interface ZBUpdateByPassListener {
    void onBPChange(ZBUpdateByPass msg);
}
