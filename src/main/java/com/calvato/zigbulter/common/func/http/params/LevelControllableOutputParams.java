/*
 * Maps LevelControllableOutput.cgi to a ClassOperationData argument and a ClassOperationResData
 * reply, the same pair of models that several other operation requests use, with no
 * RecordOperation marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("LevelControllableOutput.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class LevelControllableOutputParams extends HttpParams {

  /**
   * Both constructors only delegate to HttpParams; the payload is not inspected here.
   */
  public LevelControllableOutputParams(Object data) {
    super(data);
  }
  public LevelControllableOutputParams() {
    super();
  }
}
