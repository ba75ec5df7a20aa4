/*
 * Request descriptor for GetCacheMessage.cgi with AlarmModelList as reply type; the payload type
 * is the model package's Number, written fully qualified so it is not read as java.lang.Number,
 * which every Java file sees implicitly.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.AlarmModelList;

/**
 * ?funIdx=4&action=GetCacheMessage&data={"data":2000}
 */
@CGI("GetCacheMessage.cgi")
@ParamType(com.calvato.zigbulter.common.func.model.Number.class)
@ReturnType(AlarmModelList.class)
public class GetCacheMessageParam extends HttpParams {
	/**
	 * 
	 * @desc 获取缓存报警信息
	 */
	public GetCacheMessageParam(Object data) {
		// Passes the payload to HttpParams unchanged.
		super(data);
	}
	public GetCacheMessageParam()
	{}

}
