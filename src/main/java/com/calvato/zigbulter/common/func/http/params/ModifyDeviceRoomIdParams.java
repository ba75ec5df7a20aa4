/*
 * Expresses the ModifyDeviceRoomId.cgi call with a ModifyDeviceRoomIdModel argument and a Status
 * reply; the class is nothing but annotation metadata and delegating constructors over HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ModifyDeviceRoomIdModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ModifyDeviceRoomId.cgi")
@ParamType(ModifyDeviceRoomIdModel.class)
@ReturnType(Status.class)
public class ModifyDeviceRoomIdParams extends HttpParams {

	/**
	 * The payload is forwarded as a plain Object, so a mismatched model is not caught here.
	 */
	public ModifyDeviceRoomIdParams(Object data) {
		super(data);
	}
	public ModifyDeviceRoomIdParams() {
		super();
	}

}
