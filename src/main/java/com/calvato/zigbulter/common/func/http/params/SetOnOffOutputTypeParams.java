/*
 * Describes a call to SetOnOffOutputType.cgi, declaring IeeeEpType as its parameter model and
 * Status as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeEpType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetOnOffOutputType.cgi")
@ParamType(IeeeEpType.class)
@ReturnType(Status.class)
public class SetOnOffOutputTypeParams extends HttpParams {

    /**
     * Passes the payload unchanged to HttpParams. The Object type means the declared IeeeEpType is
     * not enforced here.
     */
    public SetOnOffOutputTypeParams(Object param) {
        super(param);
    }

    public SetOnOffOutputTypeParams() {
    }

}
