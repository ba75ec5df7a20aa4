/*
 * Describes a call to InitCheckDevice.cgi whose argument is an IEEE model and whose answer is a
 * Status model, all declared through annotations, while the constructors only delegate to
 * HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("InitCheckDevice.cgi")
@ParamType(IEEE.class)
@ReturnType(Status.class)
public class InitCheckDeviceParams extends HttpParams {

  /**
   * The payload is typed as Object, so nothing here enforces that it is an IEEE instance.
   */
  public InitCheckDeviceParams(Object data) {
    super(data);
  }

  public InitCheckDeviceParams() {
    super();
  }

}
