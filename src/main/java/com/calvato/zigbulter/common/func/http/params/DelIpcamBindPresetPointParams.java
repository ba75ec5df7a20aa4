/*
 * Maps zbDeleteIpcamBindPresetPoint.cgi to a PresetPointBind payload and a Status reply; the
 * endpoint string carries a zb prefix that the class name does not.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointBind;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbDeleteIpcamBindPresetPoint.cgi")
@ParamType(PresetPointBind.class)
@ReturnType(Status.class)
public class DelIpcamBindPresetPointParams extends HttpParams {
    /**
     * Hands the payload to HttpParams, typed only as Object.
     */
    public DelIpcamBindPresetPointParams(Object param) {
        super(param);
    }

    public DelIpcamBindPresetPointParams() {
    }
}
