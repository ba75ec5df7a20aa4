/*
 * Reuses localIASCIEOperation.cgi and its LocalCIEOperationData argument but declares NwkAddr as
 * the reply model and omits RecordOperation, giving a second view of the same endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationData;
import com.calvato.zigbulter.common.func.model.NwkAddr;

@CGI("localIASCIEOperation.cgi")
@ParamType(LocalCIEOperationData.class)
@ReturnType(NwkAddr.class)
public class NwkAddrParams extends HttpParams {

  /**
   * No-argument form; both constructors only delegate to HttpParams.
   */
  public NwkAddrParams() {
    super();
  }

  public NwkAddrParams(Object data) {
    super(data);
  }
}
