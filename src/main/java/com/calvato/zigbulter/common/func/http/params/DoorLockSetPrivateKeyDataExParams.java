/*
 * Request descriptor for doorLockSetPrivateKeyDataEx.cgi using DoorLockAddRemoteUserModel as
 * payload type, with no return model declared; it differs from DoorLockSetPrivateKeyDataParams in
 * both endpoint and payload model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DoorLockAddRemoteUserModel;

/**
 * @hide
 * http://192.168.1.107/cgi-bin/xml_action.cgi?
 * data={"data": {"pinCode": "2019","id": 1000}, "extend":{"operation": "setBLEPinCodeReq"}}
 */
@CGI("doorLockSetPrivateKeyDataEx.cgi")
@ParamType(DoorLockAddRemoteUserModel.class)
public class DoorLockSetPrivateKeyDataExParams extends HttpParams {


	/**
	 * Hands the payload to HttpParams unchanged.
	 */
	public DoorLockSetPrivateKeyDataExParams(Object data) {
		super(data);
	}
	/**
	 * Implicit super().
	 */
	public DoorLockSetPrivateKeyDataExParams()
	{}
}
