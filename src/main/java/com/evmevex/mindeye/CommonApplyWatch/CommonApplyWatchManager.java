/*
 * Runs one watch session against a server and feeds what arrives to the player. The caller sets
 * the server, account and device fields and a CommunicationManager. It then calls
 * applyTransitConnect or applyDirectConnect, which builds a 1502 or 1508 request buffer and sends
 * it on a worker ConnectRunnable while the calling thread waits on the shared Lock for up to ten
 * seconds. start launches HandleDataThread, which moves video frames and audio from the static
 * HandleDataManager.dataQueue into the static VideoPlayer.videoDataQueue. stop closes the
 * connection, tells that thread to exit and stops the player.
 */
package com.evmevex.mindeye.CommonApplyWatch;

import android.graphics.Bitmap;
import android.os.Handler;

import com.evmevex.mindeye.CommonApplyWatch.video.SmoothFrame;
import com.evmevex.mindeye.CommonApplyWatch.video.VideoPlayer;
import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.handledata.HandleDataManager;
import com.evmevex.mindeye.handledata.audio.AudioData;
import com.evmevex.mindeye.handledata.video.VideoInfo;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1502Entity;
import com.evmevex.mindeye.protocol.request_entity.Request1508Entity;
import com.evmevex.mindeye.protocol.request_message.Request1502Message;
import com.evmevex.mindeye.protocol.request_message.Request1508Message;
import com.evmevex.mindeye.protocol.response_entity.Response1502Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * 公共的申请观看管理类
 */
public class CommonApplyWatchManager {
    //连接成功标志
    public static boolean isConnected = false;
    //视频显示的标志
    public static boolean isShowVideo;
    //音频显示的标志
    public static boolean isShowAudio;
    //连接服务器IP地址
    private String serverIP;
    //连接服务器的端口号
    private int serverPort;
    //sessionID，中转连接时需要用到
    private String sessionID;
    //账号，中转连接和直连都需要用到
    private String account;
    //直连时的设备ID
    private String deviceID;
    //直连时的设备通道
    private int channelNo;
    //直连时的码流类型
    private int streamType;
    //协议管理类
    private ProtocalManager pm;
    //mina通信管理类
    private CommunicationManager cm;
    //数据处理线程
    private HandleDataThread hdt;
    //播放器
    private VideoPlayer videoPlayer;
    //创建对象锁
    private Object Lock = new Object();
    //连接结果
    private int result;
    //向UI层传递视频数据
    private Handler handler;
    //向UI层传递流量信息
    private Handler refreshFlowUIHandler;

    public CommonApplyWatchManager() {
        // 300 is the code ConnectRunnable keeps when it gets no JSON reply, so a new manager
        // reports that value until an apply has finished.
        result = 300;
        pm = new ProtocalManager();
        videoPlayer = new VideoPlayer();
    }

    /**
     * mina连接
     */
    public boolean connect(){
        // Returns false when no CommunicationManager has been set, and ConnectRunnable then
        // records code 0. The server address is copied into cm on every call, so setServerIP and
        // setServerPort take effect on the next connect.
        boolean b = false;
        if(cm!=null){
            cm.setServerIP(serverIP);
            cm.setServerPort(serverPort);
            b = cm.clientConnectionNoHeartbeat();
            System.out.println("CommonApplyWatchManager connect");
        }
        return b;
    }

    /**
     * 申请观看中转连接的方法
     * @return 连接的错误码
     */
    public int applyTransitConnect() {
        System.out.println("CommonApplyWatchManager applyTransitConnect");
        // The buffer is built on the calling thread from sessionID and account, so both must be
        // set before this call.
        IoBuffer buffer_1502 = createRequest1502IoBuffer(sessionID, account);//中转连接账号
        ConnectRunnable cr = new ConnectRunnable(buffer_1502);
        Thread t = new Thread(cr);
        t.start();
        synchronized (Lock) {
            try {
                // The deadline is fixed once, and each pass recomputes the time left, so an early
                // wakeup does not extend the wait. For example, a wakeup after 4 s with done still
                // false waits about 6000 ms more. On timeout the worker keeps running, and the
                // method returns whatever code the worker holds at that moment.
                long end = System.currentTimeMillis() + 10*1000;
                long left;
                while (!cr.done && (left = end - System.currentTimeMillis()) > 0) {
                    Lock.wait(left);
                }
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
            // After an interrupt the wait ends early, and the worker's current code is returned,
            // which is usually still 300.
            result = cr.code;
        }
        return result;
    }

    /**
     * 申请观看直连的方法
     * @return 连接的错误码
     */
    public int applyDirectConnect() {
        System.out.println("CommonApplyWatchManager applyDirectConnect");
        // Same handshake as the transit path, but built from deviceID, channelNo, streamType and
        // account.
        IoBuffer buffer_1508 = createRequest1508IoBuffer(deviceID, channelNo, streamType, account);//直连连接账号
        ConnectRunnable cr = new ConnectRunnable(buffer_1508);
        Thread t = new Thread(cr);
        t.start();
        synchronized (Lock) {
            try {
                long end = System.currentTimeMillis() + 10*1000;
                long left;
                while (!cr.done && (left = end - System.currentTimeMillis()) > 0) {
                    Lock.wait(left);
                }
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
            result = cr.code;
        }
        return result;
    }

    /**
     * Carries one request for each connect attempt. It sets its own result code to 0 on connect
     * failure, to the response state on a JSON reply, and leaves it at 300 on any other reply or a
     * null one.
     */
    class ConnectRunnable implements Runnable {
        private IoBuffer ioBuffer;
        /**
         * Volatile because the worker writes it outside the lock and the waiting thread can read
         * it after a timeout, before done is ever set.
         */
        private volatile int code = 300;
        /**
         * Set and read only while holding Lock. If the worker finishes before the caller enters
         * its synchronized block, the wait loop sees done already true and skips waiting, so the
         * notify is not missed.
         */
        private boolean done = false;
        private ResponseJsonMessage responseJsonMessage;

        public ConnectRunnable(IoBuffer ioBuffer) {
            this.ioBuffer = ioBuffer;
        }

        @Override
        public void run() {
            // Reset so that a reply that is null or not a ResponseJsonMessage leaves 300 as the
            // result.
            code = 300;
            if(connect()) {//申请观看登陆基站
                if(cm!=null){
                    Object o = cm.send(ioBuffer);
                    JsonUtils jsonUtils = new JsonUtils();
                    if (o != null && o instanceof ResponseJsonMessage) {
                        responseJsonMessage = (ResponseJsonMessage) o;//执行登陆回应
                        // The body is parsed as Response1502Entity on both paths and used only for
                        // the printed session ID. The response state below is taken whether or not
                        // a body exists.
                        if (responseJsonMessage.getBody()!=null&&
                                !responseJsonMessage.getBody().equals("")) {
                            Response1502Entity response1502Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(), Response1502Entity.class);
                            System.out.println("response1502Entity====SessionID " + response1502Entity.getSessionID());
                        }
                        code = responseJsonMessage.getResponseState();//连接结果
                    }
                }
            } else {
                code = 0;//0为连接失败错误码
            }
            // done is set and notifyAll is called under the same lock the waiting thread holds,
            // which pairs with its done check.
            synchronized (Lock) {
                done = true;
                Lock.notifyAll();
            }
        }
    }

    /**
     * 启动播放线程
     */
    public void start(){
        // Each call creates a fresh thread, and stop only signals the one currently held in hdt.
        hdt = new HandleDataThread();
        hdt.start();
        videoPlayer.start();
    }


    /**
     * 结束播放
     */
    public void stop() {
        // This flag is static, so clearing it here affects every instance.
        isConnected = false;
        //关闭通信连接
        if(cm!=null){
            cm.closeConnection();
            if(cm.getMessageIoHandlerAdapter() != null
                    && cm.getMessageIoHandlerAdapter().getHandleDataManager() != null) {
                // Drops any buffered incoming data held by the communication handler, so a later
                // session does not play stale packets.
                cm.getMessageIoHandlerAdapter().getHandleDataManager().clear();
            }
        }
        if (hdt != null) {
            // The thread checks this flag at the top of each loop pass, so it ends by itself.
            // Setting hdt to null only drops this object's reference to it.
            hdt.threadExitFlag = true;
            hdt = null;
        }
        if ((videoPlayer != null)) {
            videoPlayer.stop();
        }
        //关闭通信
        if(cm!=null){
            cm.closeConnection();
        }

        //回收内存
        System.gc();
    }

    class HandleDataThread extends Thread {
        /**
         * Volatile so that the flag written by stop on another thread is seen by the loop.
         */
        volatile boolean threadExitFlag = false;
        /**
         * False until a key frame has been accepted since the thread started or since the last
         * backlog purge. While it is false, frames with isKey 0 are discarded.
         */
        public boolean firstKeyUsed= false;
        @Override
        public void run() {
            System.out.println("===uuu=== HandleDataManager dataQueue size "+HandleDataManager.dataQueue.size());
            // Clears the player and any data that queued up before this thread started, so
            // playback begins with newly received packets.
            videoPlayer.clear();
            if(HandleDataManager.dataQueue.size()>0){
                HandleDataManager.dataQueue.clear();
            }
            while (true) {
                System.out.println("size()===HandleDataManager.dataQueue.size()== "+HandleDataManager.dataQueue.size());
                if(threadExitFlag)
                    return;
                // The loop checks the size before calling take, so take normally does not block.
                // When the queue is empty the thread sleeps 10 ms and checks the exit flag again.
                if(HandleDataManager.dataQueue.size()>0) {
                    try {
                        //将视频数据放视频线程队列
                        Object object = HandleDataManager.dataQueue.take();
                        if (object instanceof VideoInfo) {
                            VideoInfo ii = (VideoInfo) object;
                            //获取视频宽度
                            int Width = ii.getImgWidth();
                            System.out.println("VideoPlayer.myBitmapCount== "+VideoPlayer.myBitmapCount);
                            // The backlog limit on myBitmapCount depends on width: 150 up to 352,
                            // 70 from 353 to 699, 40 from 700 to 1279, and 13 from 1280 up. More
                            // than 300 queued items triggers a purge at any width. For example, a
                            // 640-wide frame with myBitmapCount at 71 clears both player queues,
                            // resets the count and clears firstKeyUsed, so frames are then dropped
                            // until the next key frame.
                            if(Width<=352){
                                if(VideoPlayer.videoDataQueue.size()>300 || VideoPlayer.myBitmapCount>150){//视频帧达到一定数量进行操作
                                    VideoPlayer.myBitmapCount = 0;
                                    firstKeyUsed=false;
                                    VideoPlayer.videoDataQueue.clear();
                                    VideoPlayer.dataQueue.clear();
                                }
                            }else if(Width > 352 && Width < 700){
                                if(VideoPlayer.videoDataQueue.size()>300 || VideoPlayer.myBitmapCount>70){//视频帧达到一定数量进行操作
                                    VideoPlayer.myBitmapCount = 0;
                                    firstKeyUsed=false;
                                    VideoPlayer.videoDataQueue.clear();
                                    VideoPlayer.dataQueue.clear();
                                }
                            }else if(Width>=700&&Width<1280){
                                if(VideoPlayer.videoDataQueue.size()>300||VideoPlayer.myBitmapCount>40){//视频帧达到一定数量进行操作
                                    VideoPlayer.myBitmapCount = 0;
                                    firstKeyUsed=false;
                                    VideoPlayer.videoDataQueue.clear();
                                    VideoPlayer.dataQueue.clear();
                                }
                            }else if(Width>=1280){//1080
                                if(VideoPlayer.videoDataQueue.size()>300||VideoPlayer.myBitmapCount>13){// 视频帧达到一定数量进行操作
                                    VideoPlayer.myBitmapCount = 0;
                                    firstKeyUsed=false;
                                    VideoPlayer.videoDataQueue.clear();
                                    VideoPlayer.dataQueue.clear();
                                }
                            }
                            // A frame with isKey 1 opens the gate. A value other than 0 or 1
                            // passes through without opening it.
                            if(!firstKeyUsed){
                                //没有取出过关键帧
                                if(ii.getIsKey()==1){
                                    firstKeyUsed=true;
                                }else if(ii.getIsKey()==0){
                                    // Skips the frame without queuing or counting it, and goes
                                    // back to the exit check.
                                    continue;
                                }
                            }
                            VideoPlayer.videoDataQueue.add(ii);
                            // Counts only video frames; audio below is not counted.
                            VideoPlayer.videoPacketCount += 1;
                        } else if(object instanceof AudioData){
                            AudioData audioData = (AudioData) object;
                            // Audio goes into the same queue as video. It bypasses the key-frame
                            // gate and the backlog check.
                            VideoPlayer.videoDataQueue.add(audioData);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        this.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * pm holds a single message: setMessage replaces it and getIoBuffer encodes whatever is
     * current, so the two calls must stay together.
     */
    private IoBuffer createRequest1502IoBuffer(String sessionID, String account) {
        Request1502Entity r1502e = new Request1502Entity(sessionID, account);
        Request1502Message r1502m = new Request1502Message();
        r1502m.setRequest1502Entity(r1502e);
        pm.setMessage(r1502m);
        IoBuffer ioBuffe = pm.getIoBuffer();
        System.out.println("===ioBuffe 1502r=== "+ioBuffe);
        return ioBuffe;
    }

    private IoBuffer createRequest1508IoBuffer(String deviceID, int channelNo, int streamType, String account) {
        // channelNo and streamType are sent as decimal strings; for example, channel 2 becomes
        // "2".
        Request1508Entity r1508e = new Request1508Entity(deviceID, Integer.valueOf(
                channelNo).toString(), Integer.valueOf(streamType).toString(),
                account);
        Request1508Message r1508m = new Request1508Message();
        r1508m.setRequest1508Entity(r1508e);
        pm.setMessage(r1508m);
        IoBuffer ioBuffe = pm.getIoBuffer();
        System.out.println("===ioBuffer 1508=== "+ioBuffe);
        return ioBuffe;
    }

    public void setRefreshFlowUIHandler(Handler refreshFlowUIHandler){
        this.refreshFlowUIHandler = refreshFlowUIHandler;
        // The handler is passed only to the player held now. A player set later with
        // setVideoPlayer does not receive it.
        videoPlayer.setRefreshFlowUIHandler(refreshFlowUIHandler);
    }

    public void setVideoHandler(Handler handler){
        this.handler = handler;
        videoPlayer.setHandler(handler);
    }

    /**
     * This and the following getters expose static VideoPlayer state that every player instance
     * shares.
     */
    public LinkedBlockingQueue<byte[]> getOriginalDataQueue(){
        return VideoPlayer.originalDataQueue;
    }

    public void setIsRecordVideo(boolean isRecordVideo) {
        VideoPlayer.isRecordVideo = isRecordVideo;
    }

    public ArrayList<Integer> getTempTimeList() {
        return VideoPlayer.tempTimeList;
    }

    public int getMaxPosition() {
        return VideoPlayer.maxPosition;
    }

    public Bitmap getVideoTempImg() {
        return VideoPlayer.videoTempImg;
    }

    public SmoothFrame getSmoothFrame(){
        if(videoPlayer != null){
            // The null check is on the instance, but the frame comes from a static method.
            return VideoPlayer.getSmoothFrame();
        }else {
            return null;
        }
    }

    /**
     * 获取当前语音数据类型
     * @return 当前语音数据类型，没有播放器时为0
     */
    public int getVoiceType(){
        if(videoPlayer != null){
            System.out.println("CommonApplyWatchManager===videoPlayer.getVoiceType() "+videoPlayer.getVoiceType());
            return videoPlayer.getVoiceType();
        }else{
            return 0;
        }
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public CommunicationManager getCommunicationManager702() {
        return cm;
    }

    /**
     * Must be called before connect or any apply. Without it connect returns false and the apply
     * methods return 0.
     */
    public void setCommunicationManager702(CommunicationManager cm) {
        this.cm = cm;
    }

    public boolean isShowVideo() {
        return isShowVideo;
    }

    public void setShowVideo(boolean isShowVideo) {
        // Writes the static field through the instance, so every manager sees the change.
        this.isShowVideo = isShowVideo;
    }

    public boolean isShowAudio() {
        return isShowAudio;
    }

    public void setShowAudio(boolean isShowAudio) {
        this.isShowAudio = isShowAudio;
    }

    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

}
