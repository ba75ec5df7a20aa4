/*
 * Request descriptor for DoorLockStorageStateInquiry.cgi: a DoorLockStorageStateInquiry payload
 * with a Status reply type. The class holds no fields, so construction is the only behaviour it
 * defines.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoorLockStorageStateInquiry;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * ?data={"data": {"ieeeAddr": "0x001f388100000016","nodeId": 0x7a3c,"sourceEpId": 1,"destEpId": 1}, "extend":{}
 */
@CGI("DoorLockStorageStateInquiry.cgi")
@ParamType(DoorLockStorageStateInquiry.class)
@ReturnType(Status.class)
public class DoorLockStorageStateInquiryParams extends HttpParams {

    /**
     * Empty body; the HttpParams no-argument constructor runs implicitly.
     */
    public DoorLockStorageStateInquiryParams()
    {}
	/**
	 * Delegates the payload to HttpParams.
	 */
	public DoorLockStorageStateInquiryParams(Object data) {
		super(data);
	}
}
