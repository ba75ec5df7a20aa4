/*
 * Callback interface whose one method receives a count typed as a string, not a number.
 */
package com.calvato.zigbulter.common.func.http.listener;

public interface SumDeviceReqListener {

    void onSumCount(String count);

}
