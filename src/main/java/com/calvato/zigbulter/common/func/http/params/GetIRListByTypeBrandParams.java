/*
 * Describes a request to GetIRListByTypeBrand.cgi. The parameter is typed IrtypeAndBrand and the
 * result GetIRListByTypeBrandResDataArray. The constructors only pass a payload on to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeBrandResDataArray;
import com.calvato.zigbulter.common.func.model.IrtypeAndBrand;

@CGI("GetIRListByTypeBrand.cgi")
@ParamType(IrtypeAndBrand.class)
@ReturnType(GetIRListByTypeBrandResDataArray.class)
public class GetIRListByTypeBrandParams extends HttpParams {
    /**
     * Takes any Object. The declared IrtypeAndBrand type is recorded only in the annotation, so
     * the compiler does not enforce it.
     */
    public GetIRListByTypeBrandParams(Object data) {
        super(data);
    }

    public GetIRListByTypeBrandParams() {
    }
}
