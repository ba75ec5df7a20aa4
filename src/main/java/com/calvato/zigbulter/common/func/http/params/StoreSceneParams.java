/*
 * Describes a call to storeScene.cgi with a SceneOpeData parameter. No ReturnType annotation is
 * declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SceneOpeData;

@CGI("storeScene.cgi")
@ParamType(SceneOpeData.class)
public class StoreSceneParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams with no type check.
     */
    public StoreSceneParams(Object param) {
        super(param);
    }

    public StoreSceneParams() {
    }

}
