/*
 * Marks requests for identifyDevice.cgi that take an IdentifyDevData payload; unlike most sibling
 * classes, no ReturnType annotation is given, so no reply model is declared here.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.IdentifyDevData;

@CGI("identifyDevice.cgi")
@ParamType(IdentifyDevData.class)
public class IdentifyDeviceParams extends HttpParams {

  /**
   * Forwards the payload to HttpParams as received.
   */
  public IdentifyDeviceParams(Object data) {
    super(data);

  }

  public IdentifyDeviceParams() {
    super();
  }
}
