/*
 * Describes a request to GetEmDevice.cgi. The parameter is typed ClassOperationModel and the
 * result GetTemplateArray.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.GetTemplateArray;

@CGI("GetEmDevice.cgi")
@ParamType(ClassOperationModel.class)
@ReturnType(GetTemplateArray.class)
public class GetEmDeviceParams extends HttpParams {
    /**
     * The argument is typed Object, so the compiler does not check it against ClassOperationModel.
     */
    public GetEmDeviceParams(Object data) {
        super(data);
    }

    public GetEmDeviceParams() {
    }
}
