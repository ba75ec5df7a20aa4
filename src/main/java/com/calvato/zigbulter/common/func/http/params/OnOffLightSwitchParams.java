/*
 * Targets onOffLightSwitchOperation.cgi with the shared ClassOperationData and
 * ClassOperationResData models and no RecordOperation marker, which separates it from
 * OnOffLightParams beyond the endpoint name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("onOffLightSwitchOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class OnOffLightSwitchParams extends HttpParams {

    /**
     * The payload is handed to HttpParams as given.
     */
    public OnOffLightSwitchParams(Object data) {
        super(data);
    }

    public OnOffLightSwitchParams() {
        super();
    }
}
