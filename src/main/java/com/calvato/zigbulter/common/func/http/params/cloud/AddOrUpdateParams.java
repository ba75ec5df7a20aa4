/*
 * Declares a cloud request to addOrUpdate.do under the houseenergydeviceController group, sending
 * a CloudDevice and expecting a Result. Because it extends CloudHttpParams, the parameter is
 * serialized with Gson into a single GBK url-encoded form field named json.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("addOrUpdate.do") 
@CloudReq(CloudParamName.houseenergydeviceController)
@ParamType(CloudDevice.class)
@ReturnType(Result.class)
public class AddOrUpdateParams extends CloudHttpParams {
	public AddOrUpdateParams(Object param) {
		super(param);
	}

	public AddOrUpdateParams(){}  
}
