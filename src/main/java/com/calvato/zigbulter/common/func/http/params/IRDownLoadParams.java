/*
 * Binds a request to the IRDownLoad.cgi endpoint, pairing an IRDownload argument model with a
 * Status reply model through class annotations; the class adds no behaviour of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IRDownload;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("IRDownLoad.cgi")
@ParamType(IRDownload.class)
@ReturnType(Status.class)
public class IRDownLoadParams extends HttpParams {

  /**
   * Hands the caller's payload straight to HttpParams without checking it against IRDownload.
   */
  public IRDownLoadParams(Object data) {
    super(data);
  }

  public IRDownLoadParams() {
    super();
  }

}
