/*
 * Carries requests to onOffOutputOperation.cgi using a ClassOperationData argument and a
 * ClassOperationResData reply, marked with RecordOperation; OnOffSwitchOperationParams shares both
 * models but not the marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("onOffOutputOperation.cgi")
@ParamType(ClassOperationData.class)
@RecordOperation
@ReturnType(ClassOperationResData.class)
public class OnOffOutputOperationParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams without changes.
     */
    public OnOffOutputOperationParams(Object data) {
        super(data);
    }

    public OnOffOutputOperationParams() {
        super();
    }
}
