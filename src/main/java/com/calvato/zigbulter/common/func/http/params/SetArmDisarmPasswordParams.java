/*
 * Annotations tie iasWarningDeviceSetArmDisarmPassword.cgi to SetArmDisarmPassword as ParamType
 * and Status as ReturnType. The class declares nothing else, so all its behavior is inherited from
 * HttpParams, and each of its constructors calls the matching HttpParams constructor.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetArmDisarmPassword;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("iasWarningDeviceSetArmDisarmPassword.cgi")
@ParamType(SetArmDisarmPassword.class)
@ReturnType(Status.class)
public class SetArmDisarmPasswordParams extends HttpParams {

	public SetArmDisarmPasswordParams(Object param) {
		super(param);
	}

	public SetArmDisarmPasswordParams() {
		super();
	}

}
