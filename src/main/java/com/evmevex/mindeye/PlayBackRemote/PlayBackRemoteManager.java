/*
 * Requests remote playback of a device's recorded stream and hands the stream connection to a
 * CommonApplyWatchManager. start runs ApplyPlayBackRemoteThread, which sends an 803 request over
 * communicationManager60, while the caller blocks up to 10 seconds on Lock until applyDone is set.
 * A successful reply, parsed into Response803Entity, drives show, which connects cawm to the
 * returned view address, closes any active watch connection, then asks for a transit or direct
 * connection. seek sends a 1512 request on its own thread without waiting. The shared result field
 * carries the outcome back to start, and communicationManager60 and the request fields must be set
 * before start.
 */
package com.evmevex.mindeye.PlayBackRemote;

import android.os.Handler;

import com.evmevex.mindeye.CommonApplyWatch.CommonApplyWatchManager;
import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1512Entity;
import com.evmevex.mindeye.protocol.request_entity.Request803Entity;
import com.evmevex.mindeye.protocol.request_message.Request1512Message;
import com.evmevex.mindeye.protocol.request_message.Request803Message;
import com.evmevex.mindeye.protocol.response_entity.Response803Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class PlayBackRemoteManager {
	/**
	 * Monitor that start waits on and ApplyPlayBackRemoteThread notifies; applyDone is tested and
	 * set to true under it, so the wake-up is not lost even if the thread finishes before start
	 * begins waiting.
	 */
	private Object Lock = new Object();// Thread "Lock"
	private boolean applyDone;
	private CommunicationManager communicationManager60;// Play back remote communication Object
	/**
	 * start returns this even when its wait times out, so a start that gets no reply within 10
	 * seconds yields 300 on first use, or whatever an earlier request left here.
	 */
	private int result = 300;// applyPlayBackRemote return  result
	private ProtocalManager pm = new ProtocalManager();
	private ResponseJsonMessage responseJsonMessage;
	private String deviceID; // device ID
	private String channelNo;// channel number
	private String streamType;// stream type
	private String startTime;// The start time of the playback
	private String endTime;	// The end time of the playback
	private String connectType;	// requested connection type
	/**
	 * Flag that the close-wait loops in show test; show sets it and stop clears it.
	 */
	private boolean isConnect;
	private CommonApplyWatchManager cawm = new CommonApplyWatchManager();
	private String connectionType; // The stream connection type returned by the server
    private Handler videoHandler;
    private String account;

	public PlayBackRemoteManager() {
		super();
		// show later reads this manager's connector and closes it, so it must exist before any
		// reply arrives.
		cawm.setCommunicationManager702(new CommunicationManager(ConnectPurpose.connect_watch));
	}

	/**
	 * Start the playback remote thread and wait up to 10 seconds for its result
	 * 
	 * @return the request result
	 */
	public int start() {
		ApplyPlayBackRemoteThread apbrt = new ApplyPlayBackRemoteThread();
		// Cleared before the thread starts so a completion flag left by an earlier call cannot end
		// this wait at once.
		applyDone = false;
		apbrt.start();
		synchronized (Lock) {
			try {
				long deadline = System.currentTimeMillis() + 10000;
				// Looping guards against spurious wake-ups; Math.max keeps the timeout at least 1
				// ms, because wait(0) would block with no limit, e.g. when the clock passes the
				// deadline between the check and the call.
				while (!applyDone && System.currentTimeMillis() < deadline) {
					Lock.wait(Math.max(1, deadline - System.currentTimeMillis()));
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Start the playback seek thread
	 * 
	 * @param seekTime
	 */
	public void seek(String seekTime) {
		ApplyPlayBackSeekThread apbst = new ApplyPlayBackSeekThread(seekTime);
		apbst.start();
	}
	
	class ApplyPlayBackRemoteThread extends Thread {
		@Override
		public void run() {
			super.run();
			// Without an active connector no request is sent and result is 0; either way applyDone
			// is set so start stops waiting.
			if (communicationManager60 != null && communicationManager60.getConnector().isActive()) {
				applyPlayBackRemote();
			} else {
				result = 0;
			}
			synchronized (Lock) {
				applyDone = true;
				Lock.notifyAll();
			}
		}

	}

	class ApplyPlayBackSeekThread extends Thread {
	   private String seekTime;
		public ApplyPlayBackSeekThread(String seekTime) {
			this.seekTime = seekTime;
		}
		@Override
		public void run() {
			super.run();
			// Nothing waits for or is notified by this thread; it writes the same result field
			// that start returns.
			if (communicationManager60 != null && communicationManager60.getConnector().isActive()) {
				applyPlayBackRemoteSeek(seekTime);
			} else {
				result = 0;
			}
		}
	}
	
	/**
	 * stop
	 */
	public void stop() {
		if (cawm != null) {
			cawm.stop();
		}
		// Clearing isConnect lets the close-wait loops in show stop on their next check.
		isConnect = false;
		System.out.println("PlayBackRemoteManager stop isConnect: " + isConnect);
	}

	private IoBuffer createRequest803IoBuffer(String deviceID, String channelNo, String streamType, String startTime, String endTime, String connectType) {

		Request803Entity r803e = new Request803Entity(deviceID, channelNo,streamType,startTime,endTime,connectType); 

		Request803Message r803m = new Request803Message();
		r803m.setRequest803Entity(r803e);

		// pm holds the message between setMessage and getIoBuffer, and the seek request uses the
		// same pm, so these two calls must run as a pair.
		pm.setMessage(r803m);

		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 803=== " + ioBuffer);
		return ioBuffer;
	}

	/**
	 * Play back remote
	 */
	public void applyPlayBackRemote() {

		IoBuffer ib803 = createRequest803IoBuffer(deviceID, channelNo,streamType,startTime,endTime,connectType);

		Object o = communicationManager60.send(ib803);

		JsonUtils jsonUtils = new JsonUtils();
		// A null reply sets 300; a non-null reply of another type leaves result as it was.
		if (o != null) {
			if (o instanceof ResponseJsonMessage) {
				responseJsonMessage = (ResponseJsonMessage) o;
				if (responseJsonMessage != null) {
					result = responseJsonMessage.getResponseState();
					// Only state 1 with a non-empty body reaches show, which may overwrite result
					// with the stream connection outcome.
					if (result == 1) {
						if (responseJsonMessage.getBody() != null && !"".equals(responseJsonMessage.getBody())) {
							Response803Entity response803Entity = jsonUtils
									.json2JavaBean(responseJsonMessage.getBody(), Response803Entity.class);
								if (response803Entity != null) {
									System.out.println("response803Entity=== Start " + response803Entity.getStart());
									System.out.println("response803Entity=== End " + response803Entity.getEnd());
									show(response803Entity);
								}
					      }

					}

				}
			}
		} else {
			result = 300;
		}
	}

	

	private IoBuffer createRequest1512IoBuffer(String seekTime) {

		Request1512Entity r1512e = new Request1512Entity(); 
		r1512e.setSeekTime(seekTime);
		Request1512Message r1512m = new Request1512Message();
		r1512m.setRequest1512Entity(r1512e);

		pm.setMessage(r1512m);

		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 1512=== " + ioBuffer);
		return ioBuffer;
	}
	
	public void applyPlayBackRemoteSeek(String seekTime) {

		IoBuffer ib1512 = createRequest1512IoBuffer(seekTime);

		Object o = communicationManager60.send(ib1512);

		JsonUtils jsonUtils = new JsonUtils();
		if (o != null) {
			if (o instanceof ResponseJsonMessage) {
				responseJsonMessage = (ResponseJsonMessage) o;
				if (responseJsonMessage != null) {
					// Only the response state is kept; the body is read and discarded.
					result = responseJsonMessage.getResponseState();
					if (result == 1) {
						if (responseJsonMessage.getBody() != null) {
							responseJsonMessage.getBody();
						}

					}

				}
			}
		} else {
			result = 300;
		}
	}

	
	/**
	 * show
	 * @param response803Entity
	 */
	public void show(Response803Entity response803Entity) {
		connectionType = response803Entity.getConnectType();
		cawm.setVideoHandler(videoHandler);
		cawm.setServerIP(response803Entity.getViewIP());
		// A non-numeric view port makes Integer.valueOf throw, which ends
		// ApplyPlayBackRemoteThread before it sets applyDone, so start returns only after its
		// 10-second wait.
		cawm.setServerPort(Integer.valueOf(response803Entity.getViewPort()));

		// If connecting to the view address fails, result becomes 0 and cawm.start is skipped.
		boolean b = cawm.connect();
		if (b) {
			if (response803Entity != null) {
				if ("0".equals(connectionType)) { // Transit connection
					cawm.setSessionID(response803Entity.getSessionID());// sessionID
					cawm.setAccount(account);// account
					// Wait until the previous watch connection is closed
					isConnect = true;
					// Closes the active watch connection and polls every 200 ms until its
					// connector is null or inactive, or until stop clears isConnect.
					while (isConnect) {
						System.out.println("show PlayBackRemoteManager--------isConnect" + isConnect);
						if (cawm.getCommunicationManager702().getConnector() != null && cawm.getCommunicationManager702().getConnector().isActive()) {
							cawm.getCommunicationManager702().closeConnection();
							System.out.println("show PlayBackRemoteManager--------isConnect" + isConnect);
									try {
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}else{
									isConnect = false;
								}
					}

					// Maps transit codes: 0 and 1 pass through, 2 to 5 become 101 to 104 (e.g. 3
					// gives 102), 300 stays 300; any other code leaves result at the 1 from the
					// 803 reply.
					int cawmResult = cawm.applyTransitConnect();// Request a channel to deviceID
					if (cawmResult == 0) {
						result = 0;
					} else if (cawmResult == 1) {
						result = 1;
					} else if (cawmResult == 2) {
						result = 101;
					} else if (cawmResult == 3) {
						result = 102;
					} else if (cawmResult == 4) {
						result = 103;
					} else if (cawmResult == 5) {
						result = 104;
					} else if (cawmResult == 300) {
						result = 300;
					}
				} else if ("1".equals(connectionType) || "2".equals(connectionType)) { // Direct connection
					cawm.setDeviceID(response803Entity.getDeviceID());// deviceID
					// Channel is fixed to 0 here rather than taken from channelNo; the stream type
					// string from the reply must parse as an integer.
					cawm.setChannelNo(0);
					cawm.setStreamType(Integer.valueOf(response803Entity.getStreamType()));// stream
					cawm.setAccount(account);

					// Wait until the previous watch connection is closed
					isConnect = true;
					while (isConnect) {
						System.out.println("show PlayBackRemoteManager--------isConnect" + isConnect);
						if (cawm.getCommunicationManager702().getConnector() != null && cawm.getCommunicationManager702().getConnector().isActive()) {
							cawm.getCommunicationManager702().closeConnection();
							System.out.println("show PlayBackRemoteManager--------isConnect" + isConnect);
									try {
										Thread.sleep(200);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}else{
									isConnect = false;
								}
					}

					// Its return value is ignored, so result stays at 1 from the 803 reply.
					cawm.applyDirectConnect();// Request a direct connection start playback

				}
			}
		} else {
			result = 0;
			return;
		}
		// Runs even when connectionType was neither 0, 1 nor 2.
		cawm.start(); // Get video playback

	}

	public CommunicationManager getCommunicationManager60() {
		return communicationManager60;
	}


	/**
	 * Must be given a connected manager before start or seek; otherwise both threads set result to
	 * 0 without sending.
	 */
	public void setCommunicationManager60(
			CommunicationManager communicationManager60) {
		this.communicationManager60 = communicationManager60;
	}


	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public String getStreamType() {
		return streamType;
	}

	public void setStreamType(String streamType) {
		this.streamType = streamType;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getConnectType() {
		return connectType;
	}

	public void setConnectType(String connectType) {
		this.connectType = connectType;
	}

	public Handler getVideoHandler() {
		return videoHandler;
	}

	public void setVideoHandler(Handler videoHandler) {
		this.videoHandler = videoHandler;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	
}
