/*
 * Declares ModifyUserInfo.cgi with a ModifyUserInfoModel argument and a Status reply, whereas
 * LoginUserInfoParams sends a User model; the constructors only delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ModifyUserInfoModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ModifyUserInfo.cgi")
@ParamType(ModifyUserInfoModel.class)
@ReturnType(Status.class)
public class ModifyUserInfoParams extends HttpParams {

  /**
   * The payload is typed Object, so no model type check happens in this class.
   */
  public ModifyUserInfoParams(Object data) {
    super(data);
  }

  public ModifyUserInfoParams() {
    super();
  }

}
