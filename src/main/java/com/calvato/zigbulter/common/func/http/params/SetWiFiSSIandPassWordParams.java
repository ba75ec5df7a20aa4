/*
 * Describes a call to SetWiFiSSIDandPassWord.cgi, declaring SetWiFiSSIandPassWord as its parameter
 * model and Status as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetWiFiSSIandPassWord;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetWiFiSSIDandPassWord.cgi")
@ParamType(SetWiFiSSIandPassWord.class)
@ReturnType(Status.class)
public class SetWiFiSSIandPassWordParams extends HttpParams {

    /**
     * Passes the payload unchanged to HttpParams. Nothing here checks that it matches the declared
     * model class.
     */
    public SetWiFiSSIandPassWordParams(Object param) {
        super(param);
    }

    public SetWiFiSSIandPassWordParams() {
    }

}
