/*
 * Pairs addScene.cgi with an AddSceneData request. The class declares no reply type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.AddSceneData;

/**
 * 新增场景
 */
@CGI("addScene.cgi")
@ParamType(AddSceneData.class)
public class AddSceneParams extends HttpParams {
    /**
     * Forwards the request object unchanged to HttpParams.
     */
    public AddSceneParams(Object request) {
        super(request);
    }

    /**
     * Builds without a request object.
     */
    public AddSceneParams() {
    }
}
