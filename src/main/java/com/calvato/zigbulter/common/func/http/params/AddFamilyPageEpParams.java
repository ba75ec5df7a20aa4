/*
 * Binds addFamilyPageEp.cgi to a DelSmartPageEpModel request and a Status reply.
 * AddSmartPageEpParam declares the same request type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelSmartPageEpModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename AddFamilyPageEpParams.java
 */
@CGI("addFamilyPageEp.cgi")
@ParamType(DelSmartPageEpModel.class)
@ReturnType(Status.class)
public class AddFamilyPageEpParams extends HttpParams {

    /**
     * Sends the request object on to HttpParams unchanged.
     */
    public AddFamilyPageEpParams(Object request) {
        super(request);
    }

    /**
     * Builds the params without any request object.
     */
    public AddFamilyPageEpParams() {
    }
}
