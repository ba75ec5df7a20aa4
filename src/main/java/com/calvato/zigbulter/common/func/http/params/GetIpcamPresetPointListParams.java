/*
 * Describes the request for GetIpcamPresetPointList.cgi, which takes the same PresetPointInfo body
 * model as the bind-list request but declares PresetPointArray as its result.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointArray;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;

@CGI("GetIpcamPresetPointList.cgi")
@ParamType(PresetPointInfo.class)
@ReturnType(PresetPointArray.class)
public class GetIpcamPresetPointListParams extends HttpParams {
    public GetIpcamPresetPointListParams(Object body) {
        super(body);
    }

    /**
     * Creates the request with whatever the HttpParams no-argument constructor sets up.
     */
    public GetIpcamPresetPointListParams(){

    }
}
