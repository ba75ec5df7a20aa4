/*
 * Describes a call to LoginUserInfo.cgi, declaring LoginUserInfo as its parameter model and Status
 * as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LoginUserInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("LoginUserInfo.cgi")
@ParamType(LoginUserInfo.class)
@ReturnType(Status.class)
public class UserLoginParams extends HttpParams {

    /**
     * Passes the payload to HttpParams. Its Object type means LoginUserInfo is not enforced at
     * compile time.
     */
    public UserLoginParams(Object param) {
        super(param);
    }

    public UserLoginParams() {
    }
}
