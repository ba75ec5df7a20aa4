/*
 * Declares the cloud delete.do request under houseenergydeviceController. Like AddOrUpdateParams
 * it takes a CloudDevice and returns a Result, so the endpoint name alone tells the two apart.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("delete.do") 
@CloudReq(CloudParamName.houseenergydeviceController)
@ParamType(CloudDevice.class)
@ReturnType(Result.class)
public class DeleteParams extends CloudHttpParams {
	public DeleteParams(Object param) {
		super(param);
	}

	public DeleteParams(){}  
}
