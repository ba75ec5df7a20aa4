/*
 * Declares configureReport.cgi with a ConfigureReportData payload and no ReturnType annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ConfigureReportData;

@CGI("configureReport.cgi")
@ParamType(ConfigureReportData.class)
public class ConfigureReportParams extends HttpParams{

	/**
	 * Passes the data object to HttpParams without checking it against ConfigureReportData.
	 */
	public ConfigureReportParams(Object data) {
		super(data);
	}

public ConfigureReportParams() {
		
	}
}
