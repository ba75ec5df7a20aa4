/*
 * Declares adduser.cgi, taking a UserInfo request and expecting a Status reply. The endpoint name
 * is all lowercase, unlike the class name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.UserInfo;

/**
 * <br>filename:AddUserParams.java
 * <br>function:增加用户
 */
@CGI("adduser.cgi")
@ParamType(UserInfo.class)
@ReturnType(Status.class)
public class AddUserParams extends HttpParams {
    /**
     * Forwards the request object to HttpParams unchanged.
     */
    public AddUserParams(Object request) {
        super(request);
    }

    /**
     * Builds without a request object, leaving HttpParams to its defaults.
     */
    public AddUserParams() {
    }
}
