/*
 * Descriptor for Get3GSignalIntensity.cgi; it declares only the endpoint, with no payload or reply
 * model annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI("Get3GSignalIntensity.cgi")
public class Get3GSignalIntensityParams extends HttpParams {

	public Get3GSignalIntensityParams(Object data) {
		super(data);
	}

	public Get3GSignalIntensityParams(){}
}
