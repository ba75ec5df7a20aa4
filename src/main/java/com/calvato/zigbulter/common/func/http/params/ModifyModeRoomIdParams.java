/*
 * Same shape as ModifyDeviceRoomIdParams but for ModifyModeRoomId.cgi, taking a
 * ModifyModeRoomIdModel and declaring a Status reply; the class body holds only delegating
 * constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ModifyModeRoomIdModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ModifyModeRoomId.cgi")
@ParamType(ModifyModeRoomIdModel.class)
@ReturnType(Status.class)
public class ModifyModeRoomIdParams extends HttpParams {

	/**
	 * Passes the payload to HttpParams without inspecting it.
	 */
	public ModifyModeRoomIdParams(Object data) {
		super(data);
	}
	public ModifyModeRoomIdParams() {
		super();
	}

}
