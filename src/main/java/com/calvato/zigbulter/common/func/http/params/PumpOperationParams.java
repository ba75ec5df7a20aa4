/*
 * Sends requests to pumpOperation.cgi with a ClassOperationData argument and a
 * ClassOperationResData reply and marks them with RecordOperation, the same annotations
 * MainsOutLetParams and RangeExtenderParams carry apart from the endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("pumpOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
@RecordOperation
public class PumpOperationParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams without checking it.
     */
    public PumpOperationParams(Object data) {
        super(data);
    }

    public PumpOperationParams() {
        super();
    }
}
