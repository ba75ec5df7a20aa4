/*
 * Request descriptor for DoorLockRemoteDeleteUser.cgi, pairing a DoorLockRemoteDeleteUser payload
 * with a Status reply type, the same reply type DoorLockRemoteAddUserParams declares.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoorLockRemoteDeleteUser;
import com.calvato.zigbulter.common.func.model.Status;

/**
 *
 * ?action=DoorlockRemoteDeleteUser&
 * data={“data”:{"id":1000,"ieeeAddr":"0x001f388100000016","sourceEpId":1,"destEpId":1, "nodeId": 0x7a3c}, "extend":{}
 *
 * 该参数示例是删除蓝牙模块下蓝牙序号为1000的用户码
 */
@CGI("DoorLockRemoteDeleteUser.cgi")
@ParamType(DoorLockRemoteDeleteUser.class)
@ReturnType(Status.class)
public class DoorLockRemoteDeleteUserParams extends HttpParams {

	/**
	 * Passes the payload object to the HttpParams constructor without checking its type.
	 */
	public DoorLockRemoteDeleteUserParams(Object data) {
		super(data);
	}
	/**
	 * Implicit super() into HttpParams.
	 */
	public DoorLockRemoteDeleteUserParams()
	{}
}
