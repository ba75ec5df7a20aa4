/*
 * Sends an OverTurnCamera model to zbSetIpcamVideoMirrorAndFlip.cgi and declares a Status reply;
 * the endpoint name, not the class name, identifies the mirror and flip call.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.OverTurnCamera;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbSetIpcamVideoMirrorAndFlip.cgi")
@ParamType(OverTurnCamera.class)
@ReturnType(Status.class)
public class OverTurnCameraParams extends HttpParams {

  /**
   * Delegates the payload to HttpParams unchanged.
   */
  public OverTurnCameraParams(Object data) {
    super(data);
  }

  public OverTurnCameraParams() {
    super();
  }

}
