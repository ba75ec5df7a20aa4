package com.evmevex.mindeye.handledata.MindeyeInterface;

import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

/**
 * Told of each alarm (message 505) the control center pushes, with its JSON body unparsed.
 */
public interface ReceiveAlarmInfoListener {
	public void receiveAlarmInfo(ResponseJsonMessage responseJsonMessage);
}
