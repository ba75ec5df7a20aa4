/*
 * Declares the cloud request for a device's historical alarm data. It ties getHistoryWarnData.do
 * on devicewarnhistoryHouseidYearController to a GetHistoryWarnData payload and a
 * HistoryWarnDataArray reply. The two constructors differ only in whether a payload is passed to
 * CloudHttpParams.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.GetHistoryWarnData;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取设备历史告警数据
 */
@CGI("getHistoryWarnData.do")
@CloudReq(CloudParamName.devicewarnhistoryHouseidYearController)
@ParamType(GetHistoryWarnData.class)
@ReturnType(HistoryWarnDataArray.class)
public class GetHistoryWarnDataParams  extends CloudHttpParams {


	public GetHistoryWarnDataParams(){
		super();
	}

	/**
	 * The argument is typed Object, so nothing here checks it against GetHistoryWarnData before it
	 * reaches the superclass.
	 */
	public GetHistoryWarnDataParams(Object param) {
		super(param);
	}

}
