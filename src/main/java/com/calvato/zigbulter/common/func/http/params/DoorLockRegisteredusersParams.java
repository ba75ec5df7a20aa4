/*
 * Binds DoorLockRegisteredusers.cgi to the DoorLockRegisteredusersModel payload type; the class
 * declares no fields, so any per-instance state comes from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DoorLockRegisteredusersModel;

/**
 * @desc
 * http://192.168.1.192/cgi-bin/xml_action.cgi?
 * action=DoorLockRegisteredusers&data={“data”:{"ieeeAddr":"0x001f388100000016","sourceEpId":1,"destEpId":1}, "extend":{"operation": "getUserListReq"}}
 */
@CGI("DoorLockRegisteredusers.cgi")
@ParamType(DoorLockRegisteredusersModel.class)
public class DoorLockRegisteredusersParams extends HttpParams{

	 /**
	  * Empty body; Java calls the HttpParams no-argument constructor implicitly.
	  */
	 public DoorLockRegisteredusersParams()
	 {}
	public DoorLockRegisteredusersParams(Object data) {
		super(data);
	}

}
