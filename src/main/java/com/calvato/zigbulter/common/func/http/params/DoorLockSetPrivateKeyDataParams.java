/*
 * Request descriptor for doorLockSetPrivateKeyData.cgi with a SetPrivateKeyData payload and no
 * declared return model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SetPrivateKeyData;

/**
 * http://192.168.1.107/cgi-bin/xml_action.cgi?
 * data={"data": {"privateKey": "","id": 1000}, "extend":{"operation": "setBLEPinCodeReq"}}
 */
@CGI("doorLockSetPrivateKeyData.cgi")
@ParamType(SetPrivateKeyData.class)
public class DoorLockSetPrivateKeyDataParams extends HttpParams {

	/**
	 * Forwards the payload to HttpParams; this class adds no handling of the key data itself.
	 */
	public DoorLockSetPrivateKeyDataParams(Object data) {
		super(data);
	}
	/**
	 * Implicit super().
	 */
	public DoorLockSetPrivateKeyDataParams()
	{}
}
