/*
 * Callback interface whose one method receives a request as a string.
 */
package com.calvato.zigbulter.common.func.http.listener;

public interface RecordReqListener {

    void onRecord(String req);

}
