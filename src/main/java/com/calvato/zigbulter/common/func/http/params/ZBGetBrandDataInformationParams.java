/*
 * Binds ZBGetBrandDataInformation.cgi, whose name starts with a capital Z, to a BrandArrayList
 * result; no @ParamType is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BrandArrayList;

@CGI("ZBGetBrandDataInformation.cgi")
@ReturnType(BrandArrayList.class)
public class ZBGetBrandDataInformationParams extends HttpParams {

    /**
     * Accepts a payload even though no parameter type is declared, and forwards it to HttpParams.
     */
    public ZBGetBrandDataInformationParams(Object param) {
        super(param);
    }

    public ZBGetBrandDataInformationParams() {
    }
}
