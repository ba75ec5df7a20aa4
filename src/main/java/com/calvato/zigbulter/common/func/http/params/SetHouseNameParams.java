/*
 * Names SetHouseName.cgi with HouseName as ParamType and Status as ReturnType through annotations
 * alone. Nothing else is declared, so behavior is inherited from HttpParams, to which each
 * constructor delegates.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HouseName;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetHouseName.cgi")
@ParamType(HouseName.class)
@ReturnType(Status.class)
public class SetHouseNameParams extends HttpParams {

	public SetHouseNameParams(Object param) {
		super(param);
	}

	public SetHouseNameParams() {
		super();
	}

}
