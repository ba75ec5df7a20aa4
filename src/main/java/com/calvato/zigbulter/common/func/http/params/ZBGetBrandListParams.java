/*
 * Binds zbGetBrandList.cgi to a ZBGetBrandList payload and a BooleanStatus result, so the declared
 * result is a status rather than BrandArrayList.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.ZBGetBrandList;

@CGI("zbGetBrandList.cgi")
@ParamType(ZBGetBrandList.class)
@ReturnType(BooleanStatus.class)
public class ZBGetBrandListParams extends HttpParams {


    /**
     * obj goes to HttpParams without a type check in this class.
     */
    public ZBGetBrandListParams(Object obj) {
        super(obj);
    }

    public ZBGetBrandListParams() {
    }
}
