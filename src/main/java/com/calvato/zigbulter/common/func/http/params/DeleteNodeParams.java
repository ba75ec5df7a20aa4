/*
 * Declares the deleteNode.cgi request, keyed by an IEEE payload and answered with Status, the same
 * types that DelDeviceCheckDataParams declares.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("deleteNode.cgi")
@ParamType(IEEE.class)
@ReturnType(Status.class)
public class DeleteNodeParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; any Object is accepted.
     */
    public DeleteNodeParams(Object param) {
        super(param);
    }
    public DeleteNodeParams() {

    }
}
