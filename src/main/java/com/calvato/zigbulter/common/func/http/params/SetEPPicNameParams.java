/*
 * Pairs SetEPPicName.cgi with IeeeEpPicname as ParamType and Status as ReturnType by annotation,
 * adding no members of its own. Both constructors delegate directly to HttpParams, which supplies
 * all behavior.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeEpPicname;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetEPPicName.cgi")
@ParamType(IeeeEpPicname.class)
@ReturnType(Status.class)
public class SetEPPicNameParams extends HttpParams {

	public SetEPPicNameParams(Object param) {
		super(param);
	}

	public SetEPPicNameParams() {
		super();
	}

   
   
}
