/*
 * Descriptor class for the GetCacheMessageQuantity.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Num;

/**
 * Only the reply type Num is declared; no payload model is named.
 */
@CGI("GetCacheMessageQuantity.cgi")
@ReturnType(Num.class)
public class GetCacheMessageQuantityParam extends HttpParams {

	/**
	 * The blank body runs the HttpParams no-argument constructor implicitly.
	 */
	public GetCacheMessageQuantityParam(){
		
	}

	public GetCacheMessageQuantityParam(Object data) {
		super(data);
	}
}
