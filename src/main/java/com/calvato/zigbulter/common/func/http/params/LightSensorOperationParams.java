/*
 * Sets up a request on lightSensorOperation.cgi using the shared ClassOperationData argument and
 * ClassOperationResData reply models; it carries no RecordOperation marker, unlike
 * OnOffLightParams or PumpOperationParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("lightSensorOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class LightSensorOperationParams extends HttpParams {

  /**
   * The payload goes to HttpParams as an untyped Object.
   */
  public LightSensorOperationParams(Object data) {
    super(data);
  }

  public LightSensorOperationParams() {
    super();
  }

}
