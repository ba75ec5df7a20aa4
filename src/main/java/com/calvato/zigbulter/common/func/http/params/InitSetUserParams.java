/*
 * Declares the InitSetUser.cgi request, taking an IRDownload model as its parameter type, the same
 * model IRDownLoadParams declares, and expecting a Status reply.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IRDownload;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("InitSetUser.cgi")
@ParamType(IRDownload.class)
@ReturnType(Status.class)
public class InitSetUserParams extends HttpParams {

  /**
   * Passes the supplied payload to HttpParams with no conversion.
   */
  public InitSetUserParams(Object data) {
    super(data);
  }

  public InitSetUserParams() {
    super();
  }

}
