/*
 * Declares ConsumptionAwarenessDevice.cgi with the shared ClassOperationData payload and
 * ClassOperationResData result. The same model types therefore serve this request, the occupancy
 * sensor and the color dimmable light.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("ConsumptionAwarenessDevice.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class ConsumptionAwarenessDeviceParams extends HttpParams {

	/**
	 * Any object is forwarded, and nothing here checks that it is a ClassOperationData.
	 */
	public ConsumptionAwarenessDeviceParams(Object params) {
		super(params);
	}

	public ConsumptionAwarenessDeviceParams() {
		
	}
}
