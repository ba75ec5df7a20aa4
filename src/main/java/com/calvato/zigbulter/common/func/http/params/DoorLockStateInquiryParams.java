/*
 * Request descriptor for DoorLockStateInquiry.cgi, declaring DoorLockStateInquiry as payload type
 * and Status as reply type; it has the same shape as DoorLockStorageStateInquiryParams and differs
 * only in endpoint and payload model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoorLockStateInquiry;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * ?data={"data": {"ieeeAddr": "0x001f388100000016","nodeId": 0x7a3c,"sourceEpId": 1,"destEpId": 1}, "extend":{"operation": "setBLEPinCodeReq"}}
 */
@CGI("DoorLockStateInquiry.cgi")
@ParamType(DoorLockStateInquiry.class)
@ReturnType(Status.class)
public class DoorLockStateInquiryParams extends HttpParams {

    /**
     * Implicit super() into HttpParams.
     */
    public DoorLockStateInquiryParams(){}
	/**
	 * Payload passed through unchanged.
	 */
	public DoorLockStateInquiryParams(Object data) {
		super(data);
	}

}
