/*
 * Descriptor class for the GetBrandStyleDataInformation.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BrandStyleArrayList;

/**
 * Declares BrandStyleArrayList as reply type and no payload model.
 */
@CGI("GetBrandStyleDataInformation.cgi")
@ReturnType(BrandStyleArrayList.class)
public class GetBrandStyleDataInformationParams extends HttpParams {


	/**
	 * Passes any supplied payload to HttpParams unchanged.
	 */
	public GetBrandStyleDataInformationParams(Object data) {
		super(data);
	}

	/**
	 * Implicit super().
	 */
	public GetBrandStyleDataInformationParams(){}
}
