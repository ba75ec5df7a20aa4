/*
 * Request descriptor for DoorLockOpenDoorRemote.cgi whose payload type is
 * DoorLockOpenDoorRemoteModel; it adds no fields or logic beyond the annotations and HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DoorLockOpenDoorRemoteModel;

/**
 *http://192.168.1.107/cgi-bin/xml_action.cgi?
 *data={“data”: {"deviceType": "DoorLock","ieeeAddr": "0x001f388100000016","sourceEpId": 1,"destEpId": 1, "nodeId": 0x7a3c}, "extend":{}
 * 参数示例
 */
@CGI("DoorLockOpenDoorRemote.cgi")
@ParamType(DoorLockOpenDoorRemoteModel.class)
public class DoorLockOpenDoorRemoteParams extends HttpParams {

	/**
	 * Passes the payload object unchanged to HttpParams.
	 */
	public DoorLockOpenDoorRemoteParams(Object data) {
		super(data);
	}
	 /**
	  * Relies on the implicit super() call into HttpParams.
	  */
	 public DoorLockOpenDoorRemoteParams()
	 {}
}
