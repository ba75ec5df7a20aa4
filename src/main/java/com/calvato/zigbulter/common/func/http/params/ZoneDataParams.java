/*
 * Declares the local IAS CIE operation request, with ZoneData as the parameter model and
 * LocalCIEOperationResData as the reply model. Its CGI name, localIASCIEOperation.cgi, does not
 * follow the class name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;
import com.calvato.zigbulter.common.func.model.ZoneData;

@CGI("localIASCIEOperation.cgi")
@ParamType(ZoneData.class)
@ReturnType(LocalCIEOperationResData.class)
public class ZoneDataParams extends HttpParams {

	/**
	 * Both constructors call HttpParams explicitly, and this one passes no argument.
	 */
	public ZoneDataParams() {
		super();
	}

	public ZoneDataParams(Object param) {
		super(param);
	}

}
