/*
 * Requests a voice talk with a device over the connection in communicationManager702 and, once the
 * server accepts, hands the talk to a CommonTalkManager. start() launches an ApplyVoiceThread and
 * waits on Lock for up to ten seconds. The worker builds a 1530 request through ProtocalManager,
 * sends it, copies the reply's state into result and wakes the waiter. deviceID, channelNo,
 * account and communicationManager702 should be set before start(). Audio options set here are
 * passed on to the CommonTalkManager.
 */
package com.evmevex.mindeye.mindeye_MindeyeTalk;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.mindeye_CommonTalk.CommonTalkManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1530Entity;
import com.evmevex.mindeye.protocol.request_message.Request1530Message;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * 语音申请管理
 *
 */
public class MindeyeTalkManager {

    /**
     * State from the latest 1530 reply; the value 1 is the one that starts the common talk.
     */
    private int responseState1530;

    public ResponseJsonMessage responseJsonMessage;
    private Object Lock = new Object();
    /**
     * Written by the worker thread and read by start() after its wait, hence volatile; 300 is the
     * value kept when no reply state replaces it.
     */
    private volatile int result = 300;
    /**
     * Longest time, in milliseconds, that start() blocks for the worker (10 * 1000 = 10 s).
     */
    private Long timeout = 10 * 1000L;

    private String deviceID;
    private int channelNo;
    private String account;
    private CommunicationManager communicationManager60, communicationManager702;

    private ProtocalManager protocolManager;
    private boolean isCollectSilent;
    private boolean isEncodeAudio;
    private int voiceType;

    private CommonTalkManager ctm;

    public MindeyeTalkManager() {
        protocolManager = new ProtocalManager();
        ctm = new CommonTalkManager();
    }

    /**
     * The worker is started while Lock is held, so its notifyAll cannot run until wait() releases
     * Lock and the signal cannot be lost. If ten seconds pass without a signal, start() returns
     * whatever result holds at that moment; on interrupt the trace is printed and result is
     * returned as well.
     */
    public int start() {
        Thread applyTalkThread = new Thread(new ApplyVoiceThread());
        synchronized (Lock) {
            applyTalkThread.start();
            try {
                Lock.wait(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public void stop() {
        if (ctm != null) {
            ctm.stop();
        }
    }

    class ApplyVoiceThread implements Runnable {
        @Override
        public void run() {
            // Reset so a state left by an earlier call is not reported for this attempt.
            result = 300;
            System.out.println("communicationManager702------1 " + communicationManager702);
            // With no active connector nothing is sent, and the caller is woken with result still
            // 300.
            if (communicationManager702 != null && communicationManager702.getConnector() != null && communicationManager702.getConnector().isActive()) {
                IoBuffer ib1530 = createRequest1530IoBuffer(deviceID, channelNo, account);
                // A null reply from send is treated as a timeout and leaves result at 300.
                Object o = communicationManager702.send(ib1530);
                System.out.println("ApplyVoiceThread------o " + o);
                JsonUtils jsonUtils = new JsonUtils();
                if (o != null) {
                    if (o instanceof ResponseJsonMessage) {
                        responseJsonMessage = (ResponseJsonMessage) o;
                        responseState1530 = responseJsonMessage.getResponseState();
                        System.out.println("toastHandler_1530==ResponseState  " + responseState1530);
                        result = responseState1530;
                        // Accepted: the common talk starts on this worker thread before the caller
                        // is woken, so start() returns only after ctm.start() has run.
                        if (responseState1530 == 1) {
                            startCommonTalk();
                        }
                    }

                } else {// 1530超时处理
                    result = 300;
                }
            }
            // Reached on every path, so start() never has to wait out the full timeout after the
            // worker finishes.
            synchronized (Lock) {
                Lock.notifyAll();
            }

        }
    }

    /**
     * Copies the current target into ctm, with channelNo as text, and lets ctm share the same 702
     * connection used for the 1530 request.
     */
    public void startCommonTalk() {
        ctm.setDeviceID(deviceID);
        ctm.setChannelNo(String.valueOf(channelNo));
        ctm.setAccount(account);
        ctm.setCommunicationManager(communicationManager702);
        ctm.start();
        System.out.println("communicationManager702------3 " + communicationManager702);
    }

    // 创建1530协议消息包
    private IoBuffer createRequest1530IoBuffer(String deviceID, int channelNo, String account) {
        Request1530Entity r1530e = new Request1530Entity(deviceID, String.valueOf(channelNo), account);
        Request1530Message r1530m = new Request1530Message();
        r1530m.setRequest1530Entity(r1530e);
        // protocolManager is shared, so setMessage and getIoBuffer must run back to back for the
        // buffer to hold this 1530 message.
        protocolManager.setMessage(r1530m);
        IoBuffer ioBuffer = protocolManager.getIoBuffer();
        System.out.println("===ioBuffer 1530=== " + ioBuffer);
        System.out.println("===ioBuffer 1530===deviceID " + deviceID);
        System.out.println("===ioBuffer 1530===channelNo " + String.valueOf(channelNo));
        System.out.println("===ioBuffer 1530===account " + account);
        return ioBuffer;
    }

    ///采集静音，默认不采集
    public boolean isCollectSilent() {
        return isCollectSilent;
    }

    ///采集静音，默认不采集
    public void setCollectSilent(boolean isCollectSilent) {
        // Kept locally and also forwarded, so a ctm that is already running picks up the change.
        this.isCollectSilent = isCollectSilent;
        if (ctm != null) {
            ctm.setCollectSilent(isCollectSilent);
        }
    }

    public boolean isEncodeAudio() {
        // Returns ctm's value rather than the field that setEncodeAudio stores.
        return ctm.isEncodeAudio();
    }

    public void setEncodeAudio(boolean isEncodeAudio) {
        this.isEncodeAudio = isEncodeAudio;
        if (ctm != null) {
            ctm.setEncodeAudio(isEncodeAudio);
            System.out.println("ctm==ctm: " + ctm);
        }
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public CommunicationManager getCommunicationManager60() {
        return communicationManager60;
    }

    public void setCommunicationManager60(CommunicationManager communicationManager60) {
        this.communicationManager60 = communicationManager60;
    }

    public CommunicationManager getCommunicationManager702() {
        return communicationManager702;
    }

    public void setCommunicationManager702(CommunicationManager communicationManager702) {
        this.communicationManager702 = communicationManager702;
    }

    public int getResponseState1530() {
        return responseState1530;
    }

    public void setResponseState1530(int responseState1530) {
        this.responseState1530 = responseState1530;
    }

    public CommonTalkManager getCommonTalkManager() {
        return ctm;
    }

    /**
     * Later setters and startCommonTalk act on the replacement; with null, the setters stop
     * forwarding.
     */
    public void setCommonTalkManager(CommonTalkManager ctm) {
        this.ctm = ctm;
    }

}
