/*
 * Declares the manageLeaveNode.cgi request with an IEEE argument model and, lacking a ReturnType
 * annotation, no declared reply model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.IEEE;

@CGI("manageLeaveNode.cgi")
@ParamType(IEEE.class)
public class ManageLeaveNodeParams extends HttpParams {

  /**
   * Passes the payload through to HttpParams.
   */
  public ManageLeaveNodeParams(Object data) {
    super(data);
  }

  public ManageLeaveNodeParams() {
    super();
  }

}
