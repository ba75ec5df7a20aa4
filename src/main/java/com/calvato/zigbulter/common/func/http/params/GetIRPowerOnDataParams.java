/*
 * Describes the request for GetIRPowerOnData.cgi, whose annotations declare PageIRTypeBrand as the
 * body model and IRPowerOnDataArray as the reply model; it adds no behaviour beyond HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IRPowerOnDataArray;
import com.calvato.zigbulter.common.func.model.PageIRTypeBrand;

@CGI("GetIRPowerOnData.cgi")
@ParamType(PageIRTypeBrand.class)
@ReturnType(IRPowerOnDataArray.class)
public class GetIRPowerOnDataParams extends HttpParams {
    public GetIRPowerOnDataParams(Object body){
        super(body);
    }

    /**
     * Leaves the body to the HttpParams no-argument constructor.
     */
    public GetIRPowerOnDataParams(){

    }
}
