/*
 * Annotations name setEpOrder.cgi, EpOrderInfo as ParamType and Status as ReturnType. The class
 * adds no fields or methods to HttpParams, and both constructors only forward to the matching
 * superclass constructor.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EpOrderInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("setEpOrder.cgi")
@ParamType(EpOrderInfo.class)
@ReturnType(Status.class)
public class SetEpOrderParams extends  HttpParams{

	public SetEpOrderParams(Object param) {
		super(param);
	}

	public SetEpOrderParams() {
		super();
	}

}
