/*
 * Request descriptor for getBrandModelsFromCloud.cgi, taking a NameParam payload and declaring
 * CloudBrandStyleModelArray as the reply type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CloudBrandStyleModelArray;
import com.calvato.zigbulter.common.func.model.NameParam;

/**
 * ?action=GetBrandModelsFromCloud&name=标准&subType=A
 */
@CGI("getBrandModelsFromCloud.cgi")
@ParamType(NameParam.class)
@ReturnType(CloudBrandStyleModelArray.class)
public class GetBrandModelsFromCloudParams extends HttpParams {

	/**
	 * Forwards the payload to HttpParams without conversion; the NameParam type is not enforced
	 * here.
	 */
	public GetBrandModelsFromCloudParams(Object data) {
		super(data);
	}
	/**
	 * Implicit super().
	 */
	public GetBrandModelsFromCloudParams()
	{}

}
