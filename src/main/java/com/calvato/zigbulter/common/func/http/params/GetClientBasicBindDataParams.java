/*
 * Describes a request to GetClientBasicBindData.cgi. The annotations give GetClientBasicBindData
 * as the parameter type and ClientBasicBindDataArray as the result type. The constructors only
 * pass a payload on to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClientBasicBindDataArray;
import com.calvato.zigbulter.common.func.model.GetClientBasicBindData;

@CGI("GetClientBasicBindData.cgi")
@ParamType(GetClientBasicBindData.class)
@ReturnType(ClientBasicBindDataArray.class)
public class GetClientBasicBindDataParams extends HttpParams {
    /**
     * The argument is typed Object, so the compiler does not check it against the declared
     * GetClientBasicBindData type.
     */
    public GetClientBasicBindDataParams(Object data) {
        super(data);
    }

    public GetClientBasicBindDataParams() {
    }
}
