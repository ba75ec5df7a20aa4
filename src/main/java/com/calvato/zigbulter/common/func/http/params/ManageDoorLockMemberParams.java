/*
 * Links ManageDoorLockMember.cgi to a ManageDoorLockMemberModel argument and declares a Status
 * reply; the constructors merely delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ManageDoorLockMemberModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ManageDoorLockMember.cgi")
@ParamType(ManageDoorLockMemberModel.class)
@ReturnType(Status.class)
public class ManageDoorLockMemberParams extends HttpParams {

  /**
   * The payload is not type-checked against ManageDoorLockMemberModel here.
   */
  public ManageDoorLockMemberParams(Object data) {
    super(data);
  }

  public ManageDoorLockMemberParams() {
    super();
  }

}
