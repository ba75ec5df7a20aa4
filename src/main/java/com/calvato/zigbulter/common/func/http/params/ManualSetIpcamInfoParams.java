/*
 * Maps the class onto zbManualSetIpcamInfo.cgi with a ManualSetIpcamInfo argument and a Status
 * reply; the CGI name carries a zb prefix the class name lacks, so search by the annotation value.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ManualSetIpcamInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbManualSetIpcamInfo.cgi")
@ParamType(ManualSetIpcamInfo.class)
@ReturnType(Status.class)
public class ManualSetIpcamInfoParams extends HttpParams {

  /**
   * Hands the payload to HttpParams untouched.
   */
  public ManualSetIpcamInfoParams(Object data) {
    super(data);
  }

  public ManualSetIpcamInfoParams() {
    super();
  }

}
