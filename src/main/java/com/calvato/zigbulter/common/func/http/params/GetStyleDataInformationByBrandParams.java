/*
 * Describes the request for GetStyleDataInformationByBrand.cgi, declaring a Brand body and a
 * StyleDataInformationArrayList result through annotations; all behaviour is inherited from
 * HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Brand;
import com.calvato.zigbulter.common.func.model.StyleDataInformationArrayList;

@CGI("GetStyleDataInformationByBrand.cgi")
@ParamType(Brand.class)
@ReturnType(StyleDataInformationArrayList.class)
public class GetStyleDataInformationByBrandParams extends HttpParams {

    /**
     * Hands the body to HttpParams; nothing here checks that it is a Brand.
     */
    public GetStyleDataInformationByBrandParams(Object body) {
        super(body);
    }

    public GetStyleDataInformationByBrandParams(){

    }
}
