/*
 * Binds GetUserAccountNumberBack.cgi to a UserInfoReq request and a UserAccount reply through its
 * class annotations. The class holds no fields or logic beyond its two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.UserAccount;
import com.calvato.zigbulter.common.func.model.UserInfoReq;

@CGI("GetUserAccountNumberBack.cgi")
@ParamType(UserInfoReq.class)
@ReturnType(UserAccount.class)
public class GetUserAccountNumberBackParams extends HttpParams{
	/**
	 * The argument is typed Object, so nothing at compile time ties it to UserInfoReq.
	 */
	public GetUserAccountNumberBackParams(Object data){
		super(data);
	}
	
	public GetUserAccountNumberBackParams(){}
}
