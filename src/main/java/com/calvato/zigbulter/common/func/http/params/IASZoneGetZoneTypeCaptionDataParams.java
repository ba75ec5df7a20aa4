/*
 * Binds iasZoneGetZoneTypeCaptionData.cgi to a GetZoneTypeCaptionData request and a
 * GetZoneNameData reply. The class comment says it fetches the string for a zone type, though the
 * reply model named here is the zone-name one.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetZoneNameData;
import com.calvato.zigbulter.common.func.model.GetZoneTypeCaptionData;

/**
 * 获取ZoneType对应的String
 *
 */
@CGI("iasZoneGetZoneTypeCaptionData.cgi")
@ParamType(GetZoneTypeCaptionData.class)
@ReturnType(GetZoneNameData.class)
public class IASZoneGetZoneTypeCaptionDataParams extends HttpParams {
	
	public IASZoneGetZoneTypeCaptionDataParams(Object data){
		super(data);
	}
	
	public IASZoneGetZoneTypeCaptionDataParams() {
	}
}
