/*
 * Maps GetDeviceACIRData.cgi to an IeeeAndEp payload and, unlike the delete requests here,
 * declares DeviceACIRData rather than Status as its reply type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceACIRData;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;

@CGI("GetDeviceACIRData.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(DeviceACIRData.class)
public class DeviceACIRDataParams extends HttpParams {
    /**
     * Forwards the IeeeAndEp payload to HttpParams.
     */
    public DeviceACIRDataParams(Object param) {
        super(param);
    }

    public DeviceACIRDataParams() {
    }
}
