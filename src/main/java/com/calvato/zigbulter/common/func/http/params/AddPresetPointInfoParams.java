/*
 * Declares zbAddPresetPointInfo.cgi with a PresetPointInfo request and a Status reply. The class
 * adds nothing beyond HttpParams apart from these annotations and its two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddPresetPointInfoParams.java
 * <br>function:添加预设点信息
 */
@CGI("zbAddPresetPointInfo.cgi")
@ParamType(PresetPointInfo.class)
@ReturnType(Status.class)
public class AddPresetPointInfoParams extends HttpParams {
    /**
     * Hands the request object straight to the HttpParams constructor.
     */
    public AddPresetPointInfoParams(Object request) {
        super(request);
    }

    /**
     * Constructs without a request object, relying on what HttpParams sets by default.
     */
    public AddPresetPointInfoParams() {
    }
}
