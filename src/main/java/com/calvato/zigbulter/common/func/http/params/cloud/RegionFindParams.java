/*
 * Declares the region list request: find.do on ZigBeeDeviceRegionController, returning a
 * CityArray. Unlike its siblings, it carries no @ParamType annotation.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CityArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取指定地区列表
 */

@CGI("find.do")
@CloudReq(CloudParamName.ZigBeeDeviceRegionController)
@ReturnType(CityArray.class)
public class RegionFindParams extends CloudHttpParams{

	/**
	 * The argument is forwarded unchecked, since no payload type is declared.
	 */
	public RegionFindParams(Object param) {
		super(param);
	}

	public RegionFindParams() {
		super();
	}
}
