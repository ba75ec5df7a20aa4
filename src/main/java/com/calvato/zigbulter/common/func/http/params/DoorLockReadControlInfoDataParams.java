/*
 * Request descriptor for doorLockReadControlInfoData.cgi with ReadControlInfoData as payload type
 * and no declared return model or operation recording.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ReadControlInfoData;

/**
 *
 * http://192.168.1.107/cgi-bin/xml_action.cgi?
 * data={"data": {"maxNumberOfUser": 0,"mafuName": "","sdklVersion": 0,"sdkuVersion": 0,"alidCustomerNumber": 0}, "extend":{"operation": "readContolInfoReq"}}
 */
@CGI("doorLockReadControlInfoData.cgi")
@ParamType(ReadControlInfoData.class)
public class DoorLockReadControlInfoDataParams extends HttpParams {

	/**
	 * Delegates the payload to HttpParams; no copying or validation happens in this class.
	 */
	public DoorLockReadControlInfoDataParams(Object data) {
		super(data);
	}
	/**
	 * Implicit super() only.
	 */
	public DoorLockReadControlInfoDataParams()
	{}
}
