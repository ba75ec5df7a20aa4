/*
 * Subclass of HttpParams that adds no fields or logic; the CGI and ParamType annotations name
 * ReadDoorLockSwitchLockRecord.cgi and ReadControlInfoData, and each constructor just forwards to
 * its HttpParams counterpart.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ReadControlInfoData;

@CGI("ReadDoorLockSwitchLockRecord.cgi")
@ParamType(ReadControlInfoData.class)
public class ReadDoorLockSwitchLockRecordParams extends  HttpParams{

	public ReadDoorLockSwitchLockRecordParams(Object param) {
		super(param);
	}

	public ReadDoorLockSwitchLockRecordParams() {
		super();
	}

	
	
}
