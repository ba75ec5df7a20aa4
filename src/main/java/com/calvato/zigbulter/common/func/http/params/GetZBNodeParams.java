/*
 * Binds getZBNode.cgi to a NodeDataArray reply and declares no request type. The two constructors
 * differ only in whether a payload is passed to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.NodeDataArray;

/**
 * 获取ZigBee节点信息
 *
 */
@CGI("getZBNode.cgi")
@ReturnType(NodeDataArray.class)
public class GetZBNodeParams extends HttpParams {
	public GetZBNodeParams(Object data) {
		super(data);
	}
	
	public GetZBNodeParams() {
		
	}
}
