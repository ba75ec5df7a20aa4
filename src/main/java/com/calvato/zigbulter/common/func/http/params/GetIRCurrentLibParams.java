/*
 * Describes a request to GetIRCurrentLib.cgi. It declares IeeeAndEp as the parameter type and
 * BrandStyleIrtypeArray as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtypeArray;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;

@CGI("GetIRCurrentLib.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(BrandStyleIrtypeArray.class)
public class GetIRCurrentLibParams extends HttpParams {
    /**
     * The argument is typed Object, so the compiler does not check it against IeeeAndEp.
     */
    public GetIRCurrentLibParams(Object data) {
        super(data);
    }

    public GetIRCurrentLibParams() {
    }
}
