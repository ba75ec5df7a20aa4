/*
 * Adapts the lower-level ReceiveAlarmInfoListener to the app's ReceiveAlarmListener. Each pushed
 * message's JSON body is turned into a Response505Entity with JsonUtils and handed to the listener
 * registered through setReceiveAlarmListener.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.listener;

import android.content.Context;

import com.evmevex.mindeye.handledata.MindeyeInterface.ReceiveAlarmInfoListener;
import com.evmevex.mindeye.mindeye_ModuleCoordination.MindeyeInterface.ReceiveAlarmListener;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.response_entity.Response505Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

/**
 * @ClassName: AlarmInfoListener
 * @Description: 接受报警信息的监听
 */
public class AlarmInfoListener implements ReceiveAlarmInfoListener {
    private Context context;
    private ReceiveAlarmListener receiveAlarmListener;

    public AlarmInfoListener(Context context) {
        this.context = context;
    }

    @Override
    public void receiveAlarmInfo(ResponseJsonMessage responseJsonMessage) {
        if (responseJsonMessage != null) {
            JsonUtils jsonUtils = new JsonUtils();
            Response505Entity alarmInfo = jsonUtils.json2JavaBean(responseJsonMessage.getBody(), Response505Entity.class);
            if (receiveAlarmListener != null) {
                receiveAlarmListener.receiveAlarmInfo(alarmInfo);
            }
        }
    }


    public ReceiveAlarmListener getReceiveAlarmListener() {
        return receiveAlarmListener;
    }

    public void setReceiveAlarmListener(ReceiveAlarmListener receiveAlarmListener) {
        this.receiveAlarmListener = receiveAlarmListener;
    }
}
