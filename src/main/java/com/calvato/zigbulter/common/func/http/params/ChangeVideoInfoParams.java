/*
 * Declares zbChangeIpcamUserInformation.cgi with a ChangeCameraInfoModel payload and a Status
 * result; the annotation records the CGI name, which differs from the class name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ChangeCameraInfoModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbChangeIpcamUserInformation.cgi")
@ParamType(ChangeCameraInfoModel.class)
@ReturnType(Status.class)
public class ChangeVideoInfoParams extends HttpParams {

	/**
	 * Forwards any object, of whatever type, to the superclass constructor.
	 */
	public ChangeVideoInfoParams(Object params) {
		super(params);
	}
	public ChangeVideoInfoParams() {
		
	}

}
