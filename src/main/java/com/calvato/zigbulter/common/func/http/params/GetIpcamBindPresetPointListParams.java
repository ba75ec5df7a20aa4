/*
 * Describes the request for GetIpcamBindPresetPointList.cgi: annotations name PresetPointInfo as
 * the body model and PresetPointBindArray as the result, and HttpParams supplies the rest.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointBindArray;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;

@CGI("GetIpcamBindPresetPointList.cgi")
@ParamType(PresetPointInfo.class)
@ReturnType(PresetPointBindArray.class)
public class GetIpcamBindPresetPointListParams extends HttpParams {
    /**
     * Hands the body to HttpParams as is; its class is not checked against PresetPointInfo.
     */
    public GetIpcamBindPresetPointListParams(Object body) {
        super(body);
    }

    public GetIpcamBindPresetPointListParams(){

    }
}
