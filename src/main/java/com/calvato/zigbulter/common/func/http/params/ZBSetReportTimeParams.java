package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SetReportTime;

/**
 * Request for zbSetReportTime.cgi with a SetReportTime argument; the reply is not read.
 */
@CGI("zbSetReportTime.cgi")
@ParamType(SetReportTime.class)
public class ZBSetReportTimeParams extends HttpParams {

	public ZBSetReportTimeParams(Object param) {
		super(param);
	}

	public ZBSetReportTimeParams() {
	}

}
