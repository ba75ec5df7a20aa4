/*
 * Descriptor class for the getBindList.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetBindListData;
import com.calvato.zigbulter.common.func.model.GetBindListResData;

/**
 * Pairs a GetBindListData payload with a GetBindListResData reply, a dedicated reply model rather
 * than the shared Status.
 */
@CGI("getBindList.cgi")
@ParamType(GetBindListData.class)
@ReturnType(GetBindListResData.class)
public class GetBindListParams extends HttpParams{

	 /**
	  * Passes the payload to HttpParams unchanged.
	  */
	 public GetBindListParams(Object data) {
			super(data);
	}
	 public GetBindListParams()
	 {}
}
