/*
 * Describes a call to SyncIrDataFromLibToDevice.cgi, declaring SyncIrDataFromLibToDevice as its
 * parameter model and Status as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.SyncIrDataFromLibToDevice;

@CGI("SyncIrDataFromLibToDevice.cgi")
@ParamType(SyncIrDataFromLibToDevice.class)
@ReturnType(Status.class)
public class SyncIrDataFromLibToDeviceParams extends HttpParams {

    /**
     * Hands the payload to HttpParams as is. The Object type means the declared model is not
     * enforced at compile time.
     */
    public SyncIrDataFromLibToDeviceParams(Object param) {
        super(param);
    }

    public SyncIrDataFromLibToDeviceParams() {
    }
}
