/*
 * Binds viewScene.cgi to a SceneOpeData payload through annotations, with no @ReturnType, the same
 * shape as ViewGroupParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SceneOpeData;

@CGI("viewScene.cgi")
@ParamType(SceneOpeData.class)
public class ViewSceneParams extends HttpParams {
    public ViewSceneParams(Object param) {
        super(param);
    }
    /**
     * The no-arg form leaves the payload to HttpParams's own no-arg constructor.
     */
    public ViewSceneParams(){}
}
