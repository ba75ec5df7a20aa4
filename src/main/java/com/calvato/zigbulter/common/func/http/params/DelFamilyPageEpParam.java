package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelSmartPageEpModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * Request for delFamilyPageEp.cgi. The payload is a DelSmartPageEpModel (ieee, ep and irType), as
 * for addFamilyPageEp.cgi.
 */
@CGI("delFamilyPageEp.cgi")
@ParamType(DelSmartPageEpModel.class)
@ReturnType(Status.class)
public class DelFamilyPageEpParam extends HttpParams {
    /**
     * Passes the given payload to HttpParams.
     */
    public DelFamilyPageEpParam(Object param){super(param);}

    public DelFamilyPageEpParam() {

    }
}
