/*
 * Descriptor class for the EnhancedGetBaudRateRequest.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * Declares ClassOperationModel as payload type and Status as reply type;
 * EnhancedSetBaudRateRequestParams uses a different payload model.
 */
@CGI("EnhancedGetBaudRateRequest.cgi")
@ParamType(ClassOperationModel.class)
@ReturnType(Status.class)
public class EnhancedGetBaudRateRequestParams extends HttpParams {

    /**
     * Passes the payload to HttpParams unchanged.
     */
    public EnhancedGetBaudRateRequestParams(Object data) {
        super(data);
    }
    public EnhancedGetBaudRateRequestParams()
    {}
}
