/*
 * Ties localIASCIEOperation.cgi to a LocalCIEOperationData argument and a LocalCIEOperationResData
 * reply, and flags the request with RecordOperation. NwkAddrParams targets the same CGI name with
 * a different reply model and no such flag.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationData;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationResData;

@CGI("localIASCIEOperation.cgi")
@ParamType(LocalCIEOperationData.class)
@RecordOperation
@ReturnType(LocalCIEOperationResData.class)
public class LocalIASCIEOperationParams extends HttpParams {

  /**
   * Delegates the payload to HttpParams unchanged.
   */
  public LocalIASCIEOperationParams(Object data) {
    super(data);
  }

  public LocalIASCIEOperationParams() {
    super();
  }

}
