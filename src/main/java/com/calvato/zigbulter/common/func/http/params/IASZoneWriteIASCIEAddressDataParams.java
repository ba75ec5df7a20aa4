/*
 * Binds iasZoneWriteIASCIEAddressData.cgi to a WriteIASCIEAddressData request with no declared
 * reply type. The ACE counterpart, IASACEWriteIASCIEAddressDataParams, declares a Status reply
 * instead.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.WriteIASCIEAddressData;

/**
 * 写入IASCIEaddress
 *
 */
@CGI("iasZoneWriteIASCIEAddressData.cgi")
@ParamType(WriteIASCIEAddressData.class)
public class IASZoneWriteIASCIEAddressDataParams extends HttpParams {
	/**
	 * Only this form forwards the address data to HttpParams.
	 */
	public IASZoneWriteIASCIEAddressDataParams(Object data){
		super(data);
	}
	
	public IASZoneWriteIASCIEAddressDataParams(){
		
	}
	
}
