/*
 * Describes the door-lock super-key change request for the HTTP layer: the class annotations tie
 * the endpoint doorLockModifySuperKeyData.cgi to the ModifySuperKeyData payload model, and both
 * constructors defer to HttpParams. No return model is declared for this request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.ModifySuperKeyData;

/**
 * http://192.168.1.114/cgi-bin/xml_action.cgi
 * ?action=doorLockOperation
 *  &devices=name=.44567180DB0151EA,epTypeId=0x01040000,devTypeId=ZGW.DoorLock,eps=0x01_0x01:onOff,profileId=0x0104
 * &deviceType=DoorLock&frameCount=2&operType=setThreeKeyAttr
 * &sourceAddr=0x0000&devAddr=0x0000&sourceEp=0x11&devEp=0x1&profileId=0xc25b&UID=0x0000&rssi=0&linkCost=0&timestamp=0
 * &requestId=1488938856775170201&responseId=0&operationName=&dataRouteFrameDurationMS=0&dataRouteFrameIntervalMS=0&dataRouteFrameRetry=0&pollRequestDurationMS=0&pollRequestIntervalMS=0&pollRequestRetry=0&protocolType=ZigBee&token=<token>
 * &data={"data": {"superKey": "12345678","newSuperKey": "112233445566","superKeyStatus": 128,"superKeyLength": 6}, "extend":{"operDevName": "DoorLock","operDevId": "0x001f388100000016"}}
 */
@CGI("doorLockModifySuperKeyData.cgi")
@ParamType(ModifySuperKeyData.class)
public class DoorLockModifySuperKeyDataParams extends HttpParams {

	/**
	 * Hands the payload straight to the HttpParams constructor; whatever checks or storage apply
	 * to it happen there, not in this class.
	 */
	public DoorLockModifySuperKeyDataParams(Object data) {
		super(data);
	}
	/**
	 * The body is empty, so Java inserts an implicit super() call and the HttpParams no-argument
	 * constructor runs.
	 */
	public DoorLockModifySuperKeyDataParams()
	{}
}
