/*
 * Binds iasCIEOperation.cgi to a ClassOperationData request and a ClassOperationResData reply,
 * without the @RecordOperation marker. ZoneRec replies on this endpoint are declared by
 * IASCIEOperationCommonZoneRecParams instead.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

/**
 * 有些操作需要传入ClassOperationData参数
 *
 */
@CGI("iasCIEOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class IASCIEOperationParams extends HttpParams {
	
	public IASCIEOperationParams(Object data) {
		super(data);
	}

	/**
	 * Creates the binding without giving HttpParams any payload.
	 */
	public IASCIEOperationParams() {

	}

}
