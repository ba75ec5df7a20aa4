/*
 * Describes a call to shadeControllerOperation.cgi using the generic ClassOperationData parameter
 * and ClassOperationResData result. Unlike ShadeOperationParams, it carries no RecordOperation
 * annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("shadeControllerOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class ShadeControllerOperationParams extends HttpParams {

    /**
     * Passes the payload to HttpParams. Because it is typed Object, ClassOperationData is not
     * enforced here.
     */
    public ShadeControllerOperationParams(Object param) {
        super(param);
    }

    public ShadeControllerOperationParams() {
    }

}
