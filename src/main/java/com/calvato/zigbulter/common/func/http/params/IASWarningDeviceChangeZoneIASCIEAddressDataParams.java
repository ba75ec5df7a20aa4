/*
 * Binds iasWarningDeviceChangeZoneIASCIEAddressData.cgi to a ChangeZoneIASCIEAddressData request
 * with no declared reply type. The class comment describes changing a zone's IAS CIE address.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ChangeZoneIASCIEAddressData;

/**
 * 改变ZoneIASCIEaddress
 *
 */
@CGI("iasWarningDeviceChangeZoneIASCIEAddressData.cgi")
@ParamType(ChangeZoneIASCIEAddressData.class)
public class IASWarningDeviceChangeZoneIASCIEAddressDataParams extends HttpParams {

	public IASWarningDeviceChangeZoneIASCIEAddressDataParams() {
	}
	
	/**
	 * Only this form forwards the change data to HttpParams.
	 */
	public IASWarningDeviceChangeZoneIASCIEAddressDataParams(Object data) {
		super(data);
	}
}
