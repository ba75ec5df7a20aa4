/*
 * Declares ChangeIRDisplayName.cgi with a ChangeIRDisplayNameMolde payload and a Status result,
 * relying on HttpParams for everything beyond these annotations and the two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ChangeIRDisplayNameMolde;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 修改红外显示的名称 
 */
@CGI("ChangeIRDisplayName.cgi")
@ParamType(ChangeIRDisplayNameMolde.class)
@ReturnType(Status.class)
public class ChangeIRDisplayNameParams extends HttpParams {

	/**
	 * The argument is typed Object, so nothing here checks that it is a ChangeIRDisplayNameMolde.
	 */
	public ChangeIRDisplayNameParams(Object params) {
		super(params);
	}
	public ChangeIRDisplayNameParams() {
		
	}

}
