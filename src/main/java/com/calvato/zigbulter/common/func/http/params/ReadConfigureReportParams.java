/*
 * Declares readConfigureReport.cgi with a ReadConfigureRepData argument and no ReturnType
 * annotation, so no reply model is given here.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ReadConfigureRepData;

@CGI("readConfigureReport.cgi")
@ParamType(ReadConfigureRepData.class)
public class ReadConfigureReportParams extends HttpParams {

  /**
   * Delegates the payload to HttpParams.
   */
  public ReadConfigureReportParams(Object data) {
    super(data);

  }

  public ReadConfigureReportParams() {
    super();
  }

}
