/*
 * Sends protocol requests over the connection in communicationManager60 and turns a watch request
 * into a media connection through a CommonApplyWatchManager. Requests 510, 701 and 702 are each
 * packed into an IoBuffer by ProtocalManager and sent on a new thread. 510 is sent without
 * waiting, while sendApply701 and applyWatch block up to timeout on their own lock until the
 * worker notifies. A successful 702 reply goes to show, which closes any active media connection,
 * asks cawm for a new connection and maps its code into result. Playback, recording and display
 * calls pass through to cawm.
 */
package com.evmevex.mindeye.mindeye_MindeyeApplyWatch;

import android.graphics.Bitmap;
import android.os.Handler;

import com.evmevex.mindeye.CommonApplyWatch.CommonApplyWatchManager;
import com.evmevex.mindeye.CommonApplyWatch.video.SmoothFrame;
import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request510Entity;
import com.evmevex.mindeye.protocol.request_entity.Request701Entity;
import com.evmevex.mindeye.protocol.request_entity.Request702Entity;
import com.evmevex.mindeye.protocol.request_message.Request510Message;
import com.evmevex.mindeye.protocol.request_message.Request701Message;
import com.evmevex.mindeye.protocol.request_message.Request702Message;
import com.evmevex.mindeye.protocol.response_entity.Response701Entity;
import com.evmevex.mindeye.protocol.response_entity.Response702Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.core.buffer.IoBuffer;

public class MindeyeApplyWatchManager {

	
	private CommunicationManager communicationManager60;
	public int apply701Result; //申请701返回的结果状态 0：没回复 1：申请成功
	private int connectType;
	private String deviceID;
	private int channelNo;
	private int streamType;
	private String account;
	private String connectionType; //702回复中的连接类型
	private String nodeID; //母设备编号
	private int nodeType; //母设备类型
	/**
	 * setCawm does not forward the handlers or connection set earlier to a new instance, though
	 * show passes videoHandler to it again before each connection.
	 */
	private CommonApplyWatchManager cawm = new CommonApplyWatchManager();
	private Handler videoHandler;
	
	private Handler refreshFlowUIHandler; //回流界面的Handler
	private CommunicationManager communicationManager702;
	
	private Object Lock701 = new Object();
	private Object Lock702 = new Object();
	/**
	 * Limit in milliseconds for the waits in sendApply701 and applyWatch; when it runs out, they
	 * return whatever the worker has written so far.
	 */
	private Long timeout = 10000L;
	private boolean isPlayingVideo; //正在播放视频
	private boolean isConnect; //是否切换连接
	/**
	 * Outcome of the last applyWatch: 0 when communicationManager60 is not active, 300 while the
	 * reply is pending, otherwise the reply state or a code mapped by show.
	 */
	private int result;
	private boolean isShowVideo;
	private boolean isShowAudio;
	
	/**
	 * Used only by createRequest702IoBuffer; the 510 and 701 builders each create their own
	 * ProtocalManager.
	 */
	private ProtocalManager pm = new ProtocalManager();
	/**
	 * Written by the 701 worker, returned by sendApply701 and cleared by stop.
	 */
	private Response701Entity response701Entity;
	
	public void sendApply510(ArrayList<String> deviceIds, String systemCode) {
		IoBuffer buffer_510 = createRequest510IoBuffer(deviceIds, systemCode);
		
		// 510 is sent with sendData and no reply is read, so this call returns at once with no
		// lock or wait.
		SendApply510Runnable sa510r = new SendApply510Runnable(buffer_510);
		Thread t = new Thread(sa510r);
		t.start();
	}
	
	
	
	private IoBuffer createRequest510IoBuffer(ArrayList<String> deviceIds, String systemCode) {
		ProtocalManager pm = new ProtocalManager();
		
		Request510Entity r510e = new Request510Entity();
		r510e.setDeviceIds(deviceIds);
		r510e.setSystemCode(systemCode);
		
		Request510Message r510m = new Request510Message();
		r510m.setRequest510Entity(r510e);
		
		pm.setMessage(r510m);
		
		IoBuffer ioBuffer = pm.getIoBuffer();
		
		System.out.println("===ioBuffe 510=== "+ioBuffer);
		
		return ioBuffer;
	}
	/**
	 * 发送申请701
	 */
	public Response701Entity sendApply701() {
		// Returns the reply this call parsed, or null if none was parsed in time.
		response701Entity = null;
		// nodeID and nodeType must already be set through their setters.
		IoBuffer buffer_701 = createRequest701IoBuffer(nodeID, nodeType);
		
		SendApply701Runnable sa701r = new SendApply701Runnable(buffer_701);
		Thread t = new Thread(sa701r);
		
		// The worker needs Lock701 to notify, and it only gets the lock once wait releases it, so
		// starting it inside this block means a fast reply cannot notify before the caller waits.
		synchronized (Lock701) {
			t.start();
			try {
				// This returns on notify or after timeout; after a timeout the worker keeps
				// running and may still set response701Entity and apply701Result.
				Lock701.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				System.out.println("701回复超时");
			}
		}
		
		return response701Entity;
	}
	
	/**
	 * 申请701
	 */
	private IoBuffer createRequest701IoBuffer(String nodeID, int nodeType) {
		ProtocalManager pm = new ProtocalManager();
		
		Request701Entity r701e = new Request701Entity(nodeID, nodeType);
		
		Request701Message r701m = new Request701Message();
		r701m.setRequest701Entity(r701e);
		
		pm.setMessage(r701m);
		
		IoBuffer ioBuffer = pm.getIoBuffer();
		
		System.out.println("===ioBuffe 701=== "+ioBuffer);
		
		return ioBuffer;
		
	}
	
	public int applyWatch() {
		// Playback is marked as started before the request is sent; stop clears the flag.
		isPlayingVideo = true;
		IoBuffer buffer_702 = createRequest702IoBuffer(connectType, deviceID, channelNo, streamType);
		ConnectRunnable cr = null;
		cr = new ConnectRunnable(buffer_702);
		Thread t = new Thread(cr);
		
		// The thread is started inside the lock for the same reason as in sendApply701.
		synchronized (Lock702) {
			t.start();
			try {
				Lock702.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// For example, reply state 1 followed by code 2 from cawm gives 101, and a timeout while
		// send is still blocked gives 300.
		return result;
	}
	
	class ConnectRunnable implements Runnable {
		private ResponseJsonMessage responseJsonMessage;
		private IoBuffer ioBuffer;
		
		public ConnectRunnable(IoBuffer ioBuffer) {
			this.ioBuffer = ioBuffer;
		}
		
		@Override
		public void run() {
			// This preset means a caller released by the timeout sees 300 while send is still
			// waiting.
			result = 300;
			if (communicationManager60 != null && communicationManager60.getConnector() != null && communicationManager60.getConnector().isActive()) {
				
				// send returns the reply object; anything other than a ResponseJsonMessage leaves
				// result at 300.
				Object o = communicationManager60.send(ioBuffer);
				JsonUtils jsonUtils = new JsonUtils();
				if(o != null && o instanceof ResponseJsonMessage) {
					responseJsonMessage = (ResponseJsonMessage)o;
					
					if(responseJsonMessage != null) {
						result = responseJsonMessage.getResponseState();
						// Only a state-1 reply with a non-empty body is parsed and passed to show,
						// which can overwrite result with a mapped code; any other state is
						// returned as it is.
						if(result == 1) {
							if (responseJsonMessage.getBody() != null && !"".equals(responseJsonMessage.getBody())) {
								Response702Entity response702Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(), Response702Entity.class);
								if(response702Entity != null) {
									show(response702Entity);
								}
							}
						}
					}
				}
			}else {
				result = 0;
			}
			// Notifying on every path lets the caller wake as soon as the worker ends, instead of
			// waiting out the full timeout.
			synchronized (Lock702) {
				Lock702.notifyAll();
			}
			
		}
	}

	/**
	 * Points cawm at the server IP and port from the 702 reply, then branches on the reply's
	 * connect type. "0" passes the session ID, "1" or "2" pass device, channel and stream type,
	 * and both branches then call applyTransitConnect. Any other type leaves result as the caller
	 * set it.
	 */
	public void show(Response702Entity response702Entity) {
		cawm.setVideoHandler(videoHandler);
		cawm.setServerIP(response702Entity.getIP());
		cawm.setServerPort(response702Entity.getPort());
		
		if(response702Entity != null){
			connectionType = response702Entity.getConnectType();
			//和设备建立 tcp 连接
			if("0".equals(connectionType)){
				cawm.setSessionID(response702Entity.getSessionID());
				cawm.setAccount(account);
				
				isConnect = true;//切流的标志
				//如果tcp存在，需要断开
				while (isConnect) {
					System.out.println("show MindeyeApplyWatchManager--------isConnect 0: "+isConnect);
					if(cawm.getCommunicationManager702() != null && cawm.getCommunicationManager702().getConnector() != null && cawm.getCommunicationManager702().getConnector().isActive()){
						cawm.getCommunicationManager702().closeConnection();
						System.out.println("show MindeyeApplyWatchManager--------isConnect 1: "+isConnect);
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {// 睡眠时被打断
							e.printStackTrace();
						}
					}else{
						isConnect = false;
					}
				}
				
				int cawmResult = cawm.applyTransitConnect();
				// The codes from applyTransitConnect map as 0 to 0, 1 to 1, 2 to 5 to 101 to 104,
				// and 300 to 300; any other code leaves result at the reply state 1.
				if (cawmResult == 0) {
					result = 0;//发送失败
				}else if (cawmResult == 1) {
					result = 1;//设备成功，转发
				}else if (cawmResult == 2) {
					result = 101;//设备转发，不存在
				}else if (cawmResult == 3) {
					result = 102;//没有可用的媒体流转发线程
				}else if (cawmResult == 4) {
					result = 103;//未跟设备连接
				}else if (cawmResult == 5) {
					result = 104;//删除设备转发
				}else if (cawmResult == 300) {
					result = 300;
				}
				
			}else if("1".equals(connectionType) || "2".equals(connectionType)){
				//相互建立直连
				cawm.setDeviceID(response702Entity.getDeviceID());
				cawm.setChannelNo(response702Entity.getChannelNo());
				cawm.setStreamType(Integer.valueOf(response702Entity.getStreamType()));
				cawm.setAccount(account);
				
				isConnect = true;
				//和设备直连，如果tcp存在，需要断开
				while (isConnect) {
					System.out.println("show MindeyeApplyWatchManager--------isConnect"+isConnect);
					if(cawm.getCommunicationManager702().getConnector() != null && cawm.getCommunicationManager702().getConnector().isActive()){
						cawm.getCommunicationManager702().closeConnection();
						System.out.println("show MindeyeApplyWatchManager--------isConnect"+isConnect);
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {// 睡眠时被打断
							e.printStackTrace();
						}
					}else{
						isConnect = false;
					}
				}
				
				//和设备直连
				int cawmResult = cawm.applyTransitConnect();
				// The mapping is the same as in the "0" branch.
				if (cawmResult == 0) {
					result = 0;//发送失败
				}else if (cawmResult == 1) {
					result = 1;//设备成功，转发
				}else if (cawmResult == 2) {
					result = 101;//设备转发，不存在
				}else if (cawmResult == 3) {
					result = 102;//没有可用的媒体流转发线程
				}else if (cawmResult == 4) {
					result = 103;//未跟设备连接
				}else if (cawmResult == 5) {
					result = 104;//删除设备转发
				}else if (cawmResult == 300) {
					result = 300;
				}
			}
		}
	}

	private IoBuffer createRequest702IoBuffer(int connectType, String deviceID, int channelNo, int streamTypeString) {
		
		Request702Entity r702e = new Request702Entity(connectType, deviceID, channelNo, streamTypeString);
		
		Request702Message r702m = new Request702Message();
		r702m.setRequest702Entity(r702e);
		
		// This reuses the shared pm and replaces its previous message before the buffer is built.
		pm.setMessage(r702m);
		
		IoBuffer ioBuffer = pm.getIoBuffer();
		
		System.out.println("===ioBuffe 702r=== "+ioBuffer);
		
		return ioBuffer;
	}
	
	class SendApply701Runnable implements Runnable {
		private ResponseJsonMessage responseJsonMessage;
		private IoBuffer ioBuffer;

		public SendApply701Runnable(IoBuffer ioBuffer) {
			this.ioBuffer = ioBuffer;
		}
		
		@Override
		public void run() {
			// Reset first, so that the state of this reply, or 0 when none comes, is what is read.
			apply701Result = 0;
			// When there is no active connection nothing is sent, apply701Result stays 0 and
			// response701Entity stays null.
			if (communicationManager60 != null && communicationManager60.getConnector().isActive()) {
				
				Object o = communicationManager60.send(ioBuffer);
				JsonUtils jsonUtils = new JsonUtils();
				if(o != null && o instanceof ResponseJsonMessage) {
					responseJsonMessage = (ResponseJsonMessage)o;
					if(responseJsonMessage != null) {
						// The reply state is stored as received; only state 1 with a non-empty
						// body is parsed into response701Entity.
						apply701Result = responseJsonMessage.getResponseState();
						if(apply701Result == 1) {
							if (responseJsonMessage.getBody() != null && !"".equals(responseJsonMessage.getBody())) {
								response701Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(), Response701Entity.class);
							}
						}
					}
				}
			}
			
			// Notifying on every path releases sendApply701 right away, even when nothing was
			// sent.
			synchronized (Lock701) {
				Lock701.notifyAll();
			}
		}
	}
	
	class SendApply510Runnable implements Runnable {

		private IoBuffer ioBuffer;

		public SendApply510Runnable(IoBuffer ioBuffer) {
			this.ioBuffer = ioBuffer;
		}
		
		@Override
		public void run() {
			// The request is sent only over an active connection; otherwise it is dropped without
			// notice.
			if (communicationManager60 != null && communicationManager60.getConnector().isActive()) {
				communicationManager60.sendData(ioBuffer);
			}
		}
	}
	
	/**
	 * 启动视频回放
	 */
	public void start() {
		cawm.start();
	}

	/**
	 * 停止视频回放
	 */
	public void stop() {
		// The playback flag and cawm are stopped first, then isConnect is cleared so that a
		// close-and-recheck loop in show running on another thread stops.
		isPlayingVideo = false;
		cawm.stop();
		isConnect = false;
		System.out.println("MindeyeApplyWatchManager stop isConnect: "+isConnect);
		if (response701Entity != null)
			response701Entity = null;
		// System.gc only requests a collection.
		System.gc();
	}
	
	public void setVideoHandler(Handler handler) {
		videoHandler = handler;
		// show passes this handler to cawm again before each connection.
		cawm.setVideoHandler(videoHandler);
	}
	
	public LinkedBlockingQueue<byte[]> getOriginalDataQueue() {
		return cawm.getOriginalDataQueue();
	}

	public void setIsRecordVideo(boolean isRecordVideo) {
		cawm.setIsRecordVideo(isRecordVideo);
	}
	
	public ArrayList<Integer> getTempTimeList(){
		return cawm.getTempTimeList();
	}

	public int getMaxPosition(){
		return cawm.getMaxPosition();
	}
	
	public Bitmap getVideoTempImg(){
		return cawm.getVideoTempImg();
	}
	
	public SmoothFrame getSmoothFrame(){
		// cawm can be null here only after setCawm(null).
		if (cawm!=null){
			return cawm.getSmoothFrame();
		}
		return null;
	}
	
	public void setShowVideo(boolean isShowVideo) {
		cawm.setShowVideo(isShowVideo);
	}
	public void setShowAudio(boolean isShowAudio) {
		cawm.setShowAudio(isShowAudio);
	}
	
	public int getVoiceType() {
		System.out.println("MindeyeApplyWatchManager=== "+cawm.getVoiceType());
		return cawm.getVoiceType();
	}



	public void setCommunicationManager702(CommunicationManager communicationManager702) {
		this.communicationManager702 = communicationManager702;
		// The connection is stored here and forwarded, but getCommunicationManager702 reads it
		// back from cawm, not from this field.
		cawm.setCommunicationManager702(communicationManager702);
	}

	public void setRefreshFlowUIHandler(Handler refreshFlowUIHandler) {
		this.refreshFlowUIHandler = refreshFlowUIHandler;
		cawm.setRefreshFlowUIHandler(refreshFlowUIHandler);
	}

	public CommunicationManager getCommunicationManager702() {
		return cawm.getCommunicationManager702();
	}

	public boolean isPlayingVideo() {
		return isPlayingVideo;
	}

	public CommunicationManager getCommunicationManager60() {
		return communicationManager60;
	}

	public void setCommunicationManager60(CommunicationManager communicationManager60) {
		this.communicationManager60 = communicationManager60;
	}

	public int getConnectType() {
		return connectType;
	}

	public void setConnectType(int connectType) {
		this.connectType = connectType;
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

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public CommonApplyWatchManager getCawm() {
		return cawm;
	}

	public void setCawm(CommonApplyWatchManager cawm) {
		this.cawm = cawm;
	}

	public String getNodeID() {
		return nodeID;
	}

	public void setNodeID(String nodeID) {
		this.nodeID = nodeID;
	}

	public int getNodeType() {
		return nodeType;
	}

	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}

	public int getApply701Result() {
		return apply701Result;
	}

	public void setApply701Result(int apply701Result) {
		this.apply701Result = apply701Result;
	}

	
}
