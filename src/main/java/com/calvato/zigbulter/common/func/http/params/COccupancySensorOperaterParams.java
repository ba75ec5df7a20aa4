/*
 * Declares COccupancySensorOperater.cgi with the generic ClassOperationData payload and
 * ClassOperationResData result that the light and consumption-awareness requests also declare, so
 * only the CGI name tells these requests apart.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("COccupancySensorOperater.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class COccupancySensorOperaterParams extends HttpParams {

	public COccupancySensorOperaterParams(Object params) {
		super(params);
	}
	/**
	 * No payload is passed up here.
	 */
	public COccupancySensorOperaterParams() {}

}
