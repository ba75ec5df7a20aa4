/*
 * Request descriptor for doorLockTimeOperation.cgi whose payload model is TimeStruct; no reply
 * model is declared, unlike the Status-returning door-lock descriptors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.TimeStruct;

/**
 * http://192.168.1.107/cgi-bin/xml_action.cgi?
 * data={"data": {"ieeeAddr": "0x001f388100000016","sourceEpId": 1,"destEpId": 1,"predate": 147852,"mode": 0,"settingTime": true}, "extend":{}}
 */
@CGI("doorLockTimeOperation.cgi")
@ParamType(TimeStruct.class)
public class DoorLockTimeOperationParams extends HttpParams {
    /**
     * Passes the payload object to HttpParams; there is no type check against TimeStruct here.
     */
    public DoorLockTimeOperationParams(Object data) {
        super(data);
    }
    public DoorLockTimeOperationParams()
    {}
}
