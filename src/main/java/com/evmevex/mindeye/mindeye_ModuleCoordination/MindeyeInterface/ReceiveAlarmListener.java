/*
 * Callback that receives a server-pushed alarm already parsed into a Response505Entity.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.MindeyeInterface;

import com.evmevex.mindeye.protocol.response_entity.Response505Entity;

public interface ReceiveAlarmListener {
    //接收服务器推送报警信息
    public void receiveAlarmInfo(Response505Entity response505Entity);

}
