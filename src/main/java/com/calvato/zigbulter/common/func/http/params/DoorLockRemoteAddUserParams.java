/*
 * Request descriptor for DoorLockRemoteAddUser.cgi: the payload type is DoorLockRemoteAddUser and
 * the declared reply type is Status, the same reply type used by the remote delete, state inquiry
 * and set-lock descriptors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoorLockRemoteAddUser;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * http://192.168.1.107/cgi/DoorLockRemoteAddUser.cgi?data={“data”:{"id":1000,"pinCode":"8888","ieeeAddr":"0x001f388100000016","sourceEpId":1,"destEpId":1, "nodeId": 0x7a3c}, "extend":{}
 * @desc 远程蓝牙密码插入
 * 参数示例
 */
@CGI("DoorLockRemoteAddUser.cgi")
@ParamType(DoorLockRemoteAddUser.class)
@ReturnType(Status.class)
public class DoorLockRemoteAddUserParams extends HttpParams {

    /**
     * Implicit super() into HttpParams.
     */
    public DoorLockRemoteAddUserParams()
    {}
	/**
	 * Forwards the payload to HttpParams as is.
	 */
	public DoorLockRemoteAddUserParams(Object data) {
		super(data);
	}

}
