/*
 * Maps zbDeleteIpcamPresetPoint.cgi to a PresetPointInfo payload and a Status reply;
 * DelIpcamBindPresetPointParams covers the matching bind endpoint with PresetPointBind.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbDeleteIpcamPresetPoint.cgi")
@ParamType(PresetPointInfo.class)
@ReturnType(Status.class)
public class DelPresetPointInfoParams extends HttpParams {
    /**
     * Forwards the PresetPointInfo payload to HttpParams.
     */
    public DelPresetPointInfoParams(Object param) {
        super(param);
    }

    public DelPresetPointInfoParams() {
    }
}
