/*
 * Request descriptor for doorLockPermitOperatorData.cgi carrying a PermitOperatorData payload;
 * like DoorLockOperationCommonParams it is marked @RecordOperation, but it declares no return
 * model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.model.PermitOperatorData;

/**
 * http://192.168.1.107/cgi-bin/xml_action.cgi?
 * data={"data": {"opbits": "00000000","defaultTime": 1408800,"userId": 2,"pinCode": 0,"id": 1000}, "extend":{"operation": "readContolInfoReq"}}
 */
@CGI("doorLockPermitOperatorData.cgi")
@ParamType(PermitOperatorData.class)
@RecordOperation
public class DoorLockPermitOperatorDataParams extends HttpParams {

	/**
	 * Passes the payload to HttpParams unchanged; nothing here checks that it is a
	 * PermitOperatorData instance.
	 */
	public DoorLockPermitOperatorDataParams(Object data) {
		super(data);
	}
	public DoorLockPermitOperatorDataParams()
	{}
}
