/*
 * Binds zbSendRawMessageToComPort.cgi to its argument and its Status reply through annotations
 * only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SendRawMessageToComPort;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * Request for zbSendRawMessageToComPort.cgi with a SendRawMessageToComPort argument; the reply is read as Status.
 */
@CGI("zbSendRawMessageToComPort.cgi")
@ParamType(SendRawMessageToComPort.class)
@ReturnType(Status.class)
public class ZBSendRawMessageToComPortParams extends HttpParams {

	public ZBSendRawMessageToComPortParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSendRawMessageToComPortParams() {
	}

}
