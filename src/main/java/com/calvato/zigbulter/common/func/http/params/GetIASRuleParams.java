/*
 * Describes a request to getIASRule.cgi. The parameter is typed IASID and the result IASRuleArray.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IASID;
import com.calvato.zigbulter.common.func.model.IASRuleArray;

@CGI("getIASRule.cgi")
@ParamType(IASID.class)
@ReturnType(IASRuleArray.class)
public class GetIASRuleParams extends HttpParams {
    /**
     * The argument is typed Object, so the compiler does not check it against IASID.
     */
    public GetIASRuleParams(Object data) {
        super(data);
    }

    public GetIASRuleParams() {
    }
}
