/*
 * Describes the orderFamilyPageEp.cgi request, which takes a FamilyPageEpInfo model and declares a
 * Status reply; the class adds only delegating constructors to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageEpInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("orderFamilyPageEp.cgi")
@ParamType(FamilyPageEpInfo.class)
@ReturnType(Status.class)
public class OrderFamilyPageEpParams extends HttpParams {

  /**
   * The FamilyPageEpInfo payload is accepted as Object and passed on as is.
   */
  public OrderFamilyPageEpParams(Object data) {
    super(data);

  }

  public OrderFamilyPageEpParams() {
    super();
  }

}
