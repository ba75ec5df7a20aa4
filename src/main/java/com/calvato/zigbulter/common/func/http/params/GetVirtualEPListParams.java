/*
 * Binds RemoteControl.cgi to a GetVirtualEPListData request and a VirtualEPArray reply. The
 * endpoint name differs from the class name, so when tracing this call, search by class rather
 * than by endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetVirtualEPListData;
import com.calvato.zigbulter.common.func.model.VirtualEPArray;

@CGI("RemoteControl.cgi")
@ParamType(GetVirtualEPListData.class)
@ReturnType(VirtualEPArray.class)
public class GetVirtualEPListParams extends HttpParams {
	
	public GetVirtualEPListParams(Object data) {
		super(data);
	}
	
	public GetVirtualEPListParams(){}
}
