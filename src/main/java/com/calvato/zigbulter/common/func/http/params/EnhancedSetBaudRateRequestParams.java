/*
 * Descriptor class for the EnhancedSetBaudRateRequest.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EnhancedSetBaudRateRequestModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * The payload type is EnhancedSetBaudRateRequestModel and the reply type is Status; the reply type
 * matches EnhancedGetBaudRateRequestParams but the payload model differs.
 */
@CGI("EnhancedSetBaudRateRequest.cgi")
@ParamType(EnhancedSetBaudRateRequestModel.class)
@ReturnType(Status.class)
public class EnhancedSetBaudRateRequestParams extends HttpParams {

    /**
     * Hands the payload to HttpParams.
     */
    public EnhancedSetBaudRateRequestParams(Object data) {
        super(data);
    }
   /**
    * Implicit super().
    */
   public EnhancedSetBaudRateRequestParams(){}
}
