/*
 * Binds ReadCurrentWorkType.cgi to an IeeeAndEp argument and a Status reply; the annotations hold
 * the whole mapping and the constructors delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ReadCurrentWorkType.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(Status.class)
public class ReadCurrentWorkTypeParams extends HttpParams {

  public ReadCurrentWorkTypeParams() {
    super();
  }

  /**
   * Accepts the IeeeAndEp payload as a plain Object and passes it on without checking its type.
   */
  public ReadCurrentWorkTypeParams(Object data) {
    super(data);
  }
}
