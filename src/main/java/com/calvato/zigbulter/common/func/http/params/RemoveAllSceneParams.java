/*
 * Names removeAllScene.cgi and reuses SceneOpeData, the same ParamType as RecallSceneParams and
 * RemoveSceneParams, with no ReturnType; both constructors simply delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SceneOpeData;

@CGI("removeAllScene.cgi")
@ParamType(SceneOpeData.class)
public class RemoveAllSceneParams extends HttpParams {

    public RemoveAllSceneParams(Object param) {
        super(param);
    }

    public RemoveAllSceneParams() {
        super();
    }

}
