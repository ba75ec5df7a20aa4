/*
 * Represents the LoginUserInfo.cgi call, which takes a User model and is declared to return a
 * Status model; the annotations carry this mapping and the constructors add nothing beyond
 * delegation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.User;

@CGI("LoginUserInfo.cgi")
@ParamType(User.class)
@ReturnType(Status.class)
public class LoginUserInfoParams extends HttpParams {

  /**
   * Forwards the User payload, typed only as Object, to HttpParams.
   */
  public LoginUserInfoParams(Object data) {
    super(data);

  }

  public LoginUserInfoParams() {
    super();
  }

}
