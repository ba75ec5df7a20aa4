/*
 * Descriptor class for the DoorLockSetDoorlock.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoorLockSetDoorlock;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * The annotations name the endpoint, the DoorLockSetDoorlock payload model and a Status reply
 * model.
 */
@CGI("DoorLockSetDoorlock.cgi")
@ParamType(DoorLockSetDoorlock.class)
@ReturnType(Status.class)
public class DoorLockSetDoorlockParams extends HttpParams {

	/**
	 * The blank body still runs the HttpParams no-argument constructor implicitly.
	 */
	public DoorLockSetDoorlockParams(){
		
	}
	public DoorLockSetDoorlockParams(Object data) {
		super(data);
	}
}
