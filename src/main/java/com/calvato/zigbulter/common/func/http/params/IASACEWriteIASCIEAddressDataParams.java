/*
 * Binds IASACEWriteIASCIEAddressData.cgi to an IASACEWriteIASCIEAddressData request and a Status
 * reply. The class comment describes writing the CIE address of an ACE device.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IASACEWriteIASCIEAddressData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 写ACE的CIEaddr
 *
 */
@CGI("IASACEWriteIASCIEAddressData.cgi")
@ParamType(IASACEWriteIASCIEAddressData.class)
@ReturnType(Status.class)
public class IASACEWriteIASCIEAddressDataParams extends HttpParams {

	public IASACEWriteIASCIEAddressDataParams() {
	}
	/**
	 * Only this constructor forwards a payload to HttpParams.
	 */
	public IASACEWriteIASCIEAddressDataParams(Object data) {
		super(data);
	}

}
