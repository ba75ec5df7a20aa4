/*
 * Names removeScene.cgi with SceneOpeData as ParamType and no ReturnType, matching
 * RecallSceneParams apart from the CGI string; its constructors only forward to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SceneOpeData;

@CGI("removeScene.cgi")
@ParamType(SceneOpeData.class)
public class RemoveSceneParams extends HttpParams {

    public RemoveSceneParams(Object param) {
        super(param);
    }

    public RemoveSceneParams() {
        super();
    }

}
