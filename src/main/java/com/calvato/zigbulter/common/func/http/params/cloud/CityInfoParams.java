/*
 * Declares the cloud find.do request under RegionController, sending a CityInfoParam and reading
 * back a CityInfoItemArray. Other requests in this package also name find.do, but under other
 * CloudReq groups, so the group and models must be read together with the endpoint name.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CityInfoParam;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("find.do")  
@CloudReq(CloudParamName.RegionController)
@ParamType(CityInfoParam.class)
@ReturnType(CityInfoItemArray.class)
public class CityInfoParams extends CloudHttpParams{
	public CityInfoParams(){}
	public CityInfoParams(Object obj){
		super(obj);
	}
}
