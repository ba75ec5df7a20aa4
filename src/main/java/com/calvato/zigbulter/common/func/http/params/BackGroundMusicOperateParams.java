/*
 * Binds the BackGroundMusicOperation.cgi request to BackGroundMusicOperateData as its payload type
 * and Status as its result type, purely through class annotations on an HttpParams subclass that
 * adds no fields or methods.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BackGroundMusicOperateData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("BackGroundMusicOperation.cgi")
@ParamType(BackGroundMusicOperateData.class)
@ReturnType(Status.class)
public class BackGroundMusicOperateParams extends HttpParams {

	/**
	 * Takes any Object, so the compiler does not check the argument against the declared payload
	 * type.
	 */
	public BackGroundMusicOperateParams(Object params) {
		super(params);
	}
	public BackGroundMusicOperateParams() {
		
	}

}
