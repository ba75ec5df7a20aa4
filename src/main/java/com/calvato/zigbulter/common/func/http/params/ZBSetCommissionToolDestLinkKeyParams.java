/*
 * Binds zbSetCommissionToolDestLinkKey.cgi to its Key argument through annotations only; there is
 * no @ReturnType, so no reply type is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.Key;

/**
 * Request for zbSetCommissionToolDestLinkKey.cgi with a Key argument; the reply is not read.
 */
@CGI("zbSetCommissionToolDestLinkKey.cgi")
@ParamType(Key.class)
public class ZBSetCommissionToolDestLinkKeyParams extends HttpParams {

	public ZBSetCommissionToolDestLinkKeyParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetCommissionToolDestLinkKeyParams() {
	}

}
