/*
 * Declares colorDimmableLightOperation.cgi with the shared ClassOperationData payload and
 * ClassOperationResData result, and marks it with RecordOperation, as CallMobilePhnoeNumberParams
 * also is.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("colorDimmableLightOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
@RecordOperation
public class ColorDimmableLightParams extends HttpParams {

	/**
	 * Passes no payload; this compiles only because HttpParams offers a no-argument constructor.
	 */
	public ColorDimmableLightParams() {

	}
	
	public ColorDimmableLightParams(Object params){
		super(params);
	}
}
