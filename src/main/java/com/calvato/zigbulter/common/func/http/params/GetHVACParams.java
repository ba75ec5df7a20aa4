/*
 * Describes a request to getHVAC.cgi. The parameter is typed HVACID and the result HVACArray.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HVACArray;
import com.calvato.zigbulter.common.func.model.HVACID;

@CGI("getHVAC.cgi")
@ParamType(HVACID.class)
@ReturnType(HVACArray.class)
public class GetHVACParams extends HttpParams {
    /**
     * The argument is typed Object, so the compiler does not check it against HVACID.
     */
    public GetHVACParams(Object data) {
        super(data);
    }

    public GetHVACParams() {
    }
}
