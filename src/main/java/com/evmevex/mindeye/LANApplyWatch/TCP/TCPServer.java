/*
 * Runs one TCP session with a device through a CommunicationManager. sendApply3000 connects on a
 * worker thread, sends request 3000 and parses the reply into a channel list, while the caller
 * waits on Lock for up to 10 seconds. applyWatch connects, sends 3000 and on success sends request
 * 1508 through Send1508Runnable, which starts a CheckTcpConnectStateThread. That thread polls the
 * connector and the video data queue and calls applyWatch again to reconnect. Failures are
 * reported to Android Handlers as integer codes. The watcher reconnects with the IP, port, device
 * id, channel and account fields stored by sendApply3000 and sendApply1508.
 */
package com.evmevex.mindeye.LANApplyWatch.TCP;

import android.os.Handler;

import com.evmevex.mindeye.CommonApplyWatch.CommonApplyWatchManager;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceChannelInfoLANWatch;
import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1508Entity;
import com.evmevex.mindeye.protocol.request_entity.Request3000Entity;
import com.evmevex.mindeye.protocol.request_message.Request1508Message;
import com.evmevex.mindeye.protocol.request_message.Request3000Message;
import com.evmevex.mindeye.protocol.response_entity.Response3000Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.mina.core.buffer.IoBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class TCPServer {
	/**
	 * The current connection watcher, or null. Send1508Runnable replaces it, and
	 * exitCheckTcpThread tells it to stop.
	 */
	private CheckTcpConnectStateThread checkTcpConnectStateThread; 
	/**
	 * Filled by parserResponseJson3000 and cleared at the start of each sendApply3000; both happen
	 * while holding Lock.
	 */
	private ArrayList<DeviceChannelInfoLANWatch> deviceChannelInfoList = new ArrayList<DeviceChannelInfoLANWatch>();
	private Handler toastHandler_3000;
	private Handler toastHandler_1508;
	private CommunicationManager cm;
	private CommonApplyWatchManager cawm;
	public TCPServer() {
	}
	
	/**
	 * Any existing connection is closed first, which alone takes at least about 500 ms. The port
	 * must be decimal text, or Integer.valueOf throws NumberFormatException.
	 */
	public boolean connect(String IP, String port) {
		closeConnection();
		
		cm = new CommunicationManager(ConnectPurpose.connect_control_center);
		cm.setServerIP(IP);
		cm.setServerPort(Integer.valueOf(port));
		return cm.clientConnection(60 * 1000L, 7, 2);
	}

	/**
	 * Target of the watcher's reconnects. sendApply3000 stores IP, port and deviceID, and
	 * sendApply1508 stores channelNo and account; applyWatch itself stores none of them.
	 */
	private String IP;
	private String port;
	private String deviceID;
	private int channelNo;
	private String account;
	
	
	/**
	 * Guards deviceChannelInfoList and lets the worker thread wake the caller waiting in
	 * sendApply3000.
	 */
	private Object Lock = new Object();
	/**
	 * Longest wait for the channel list, in milliseconds (10,000 ms = 10 s).
	 */
	private Long timeout = 10 * 1000L;

	
	public void exitCheckTcpThread() {
		if (checkTcpConnectStateThread != null) {

			// The watcher sees this flag at its next loop test, at most one 50 ms sleep later.
			// Dropping the reference lets a new watcher be started.
			checkTcpConnectStateThread.isCheckTcpThreadExit = true;
			checkTcpConnectStateThread = null;
		}
		return;
	}
	public ArrayList<DeviceChannelInfoLANWatch> sendApply3000(final String IP,final String port,final String deviceID){
		setIP(IP);
		setPort(port);
		setDeviceID(deviceID);
		Thread thread = new Thread(new Runnable() {
			private Response3000Entity response3000Entity;
			private ResponseJsonMessage responseJsonMessage;
			
			@Override
			public void run() {
				System.out.println("tcp connect===== sendApply3000");
				synchronized (Lock) {
					// Clearing under Lock keeps the caller's copy from mixing the lists of two
					// requests.
					deviceChannelInfoList.clear();//初始化
				}
				if (connect(IP, port)) {
					Object o = null;
					IoBuffer io3000 = createRequest3000IoBuffer(deviceID);
					o = cm.send(io3000);
					JsonUtils jsonUtils = new JsonUtils();
					if (o != null) {
						if (o instanceof ResponseJsonMessage) {
							responseJsonMessage = (ResponseJsonMessage) o;
							if (responseJsonMessage != null) {
								int result = responseJsonMessage.getResponseState();
								// Only response state 1 leads to parsing; any other state is
								// passed to toastHandler_3000 as the message code.
								if (result == 1) {
									// With state 1 but an empty body, Lock is not notified, so the
									// caller waits out the full timeout and gets an empty list.
									if (responseJsonMessage.getBody()!=null&&!responseJsonMessage.getBody().isEmpty()) {
										System.out.println("response3000Entity====DvId "+responseJsonMessage.getBody());
										synchronized (Lock) {
											parserResponseJson3000(responseJsonMessage.getBody(),IP,port);
											Lock.notifyAll();
										}
									}
								} else {
									synchronized (Lock) {
										Lock.notifyAll();
									}
									toastHandler_3000.sendEmptyMessage(result);
								}
							}
						}
					} else {
						// Code 200: send returned no response. Lock is not notified here either,
						// so the caller waits the full timeout.
						toastHandler_3000.sendEmptyMessage(200);
					}
				} else {
					// Code 100: connect failed. toastHandler_3000 must be set before this path
					// runs.
					toastHandler_3000.sendEmptyMessage(100);
				}
			}
		});thread.start();
		synchronized (Lock) {
			try {
				// Wakes on notifyAll from the worker or after 10 s. The copy keeps later additions
				// by the worker out of the returned list.
				Lock.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return new ArrayList<DeviceChannelInfoLANWatch>(deviceChannelInfoList);
		}
	}
	/**
	 * Reads every top-level value of a JSON object as a string. Returns null if the text is not a
	 * JSON object; if an error is raised during the loop, the entries read so far are returned.
	 */
	public static Map<String, String> jsonToMap(String json) {

		JSONObject jsonObject;
		Map<String, String> result = null;
		try {
			jsonObject = new JSONObject(json);
			result = new HashMap<String, String>();
			String value;
			Iterator<String> iterator = jsonObject.keys();
			String key;
			while (iterator.hasNext()) {
				key = iterator.next();
				value = jsonObject.getString(key);
				result.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Expects keys dvId, dvName and chNum, plus chId, chName and chOnline suffixed 0, 1, 2 and so
	 * on. It appends to the list without clearing it first. For example, chNum "2" reads chId0,
	 * chName0, chOnline0, chId1, chName1 and chOnline1 and adds two entries.
	 */
	public ArrayList<DeviceChannelInfoLANWatch> parserResponseJson3000 (String json,String ip,String port) {
		
		Map<String, String> map = jsonToMap(json);
		if (map == null) {
			return deviceChannelInfoList;
		}

		String dvId = map.get("dvId");
		String dvName = map.get("dvName");
		String chNum = map.get("chNum");
		int num;
		try {
			num = Integer.parseInt(chNum);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return deviceChannelInfoList;
		}
		// 通道数不会超过响应中的字段数
		num = Math.min(num, map.size());
		System.out.println("==parserResponseJson3000==dvId "+dvId);
		System.out.println("==parserResponseJson3000==dvName "+dvName);
		System.out.println("==parserResponseJson3000==chNum"+chNum);
		for (int i = 0; i < num; i++) {
			// A missing key gives null for that field, and the entry is still added.
			String chId = map.get("chId"+i);
			String chName = map.get("chName"+i);
			String chOnline = map.get("chOnline"+i);
			System.out.println("==parserResponseJson3000==chId"+i+" "+chId);
			System.out.println("==parserResponseJson3000==chName"+i+" "+chName);
			System.out.println("==parserResponseJson3000==chOnline"+i+" "+chOnline);
			DeviceChannelInfoLANWatch deviceChannelInfo = new DeviceChannelInfoLANWatch();
			deviceChannelInfo.setDeviceID(dvId);
			deviceChannelInfo.setDeviceName(dvName);
			deviceChannelInfo.setIP(ip);
			deviceChannelInfo.setPort(port);
			deviceChannelInfo.setChId(chId);
			deviceChannelInfo.setChName(chName);
			deviceChannelInfo.setChOnline(chOnline);
			deviceChannelInfoList.add(deviceChannelInfo);
		}
		
		return deviceChannelInfoList;
	}
	/**
	 * Stores channelNo and account for later reconnects, then sends on a new thread and returns
	 * without waiting.
	 */
	public void sendApply1508(final String deviceID,final int channelNo,final int streamType,final String account) {
		setChannelNo(channelNo);
		setAccount(account);
		Thread send1508 = new Thread(new Send1508Runnable(deviceID, channelNo, streamType, account));
		send1508.start();
	}
	/**
	 * Each attempt runs on a new thread. An empty body (code 300) or no response (code 100) leads
	 * to another applyWatch call, which starts another thread. A failed connect reports 100 and
	 * does not retry.
	 */
	public void applyWatch(final String IP,final String port,final String deviceID,final String account,final int channelNo) {
		Thread thread = new Thread(new Runnable() {
			private Response3000Entity response3000Entity;
			private ResponseJsonMessage responseJsonMessage;

			@Override
			public void run() {
				System.out.println("tcp connect===== applyWatch");
				if (connect(IP, port)) {
					IoBuffer io3000 = createRequest3000IoBuffer(deviceID);
					Object o = cm.send(io3000);
					System.out.println("response3000Entity====o "+o);
					JsonUtils jsonUtils = new JsonUtils();
					if (o!=null) {
						if (o instanceof ResponseJsonMessage) {
							responseJsonMessage = (ResponseJsonMessage) o;
							System.out.println("response3000Entity====responseJsonMessage "+responseJsonMessage);
							if (responseJsonMessage!=null) {
								System.out.println("response3000Entity====getBody "+responseJsonMessage.getBody());
								if (responseJsonMessage.getBody()!=null&&!responseJsonMessage.getBody().isEmpty()) {
									// The device id sent with 1508 comes from the response, not
									// from the deviceID argument, and the stream type is fixed at
									// 1.
									response3000Entity = jsonUtils.json2JavaBean(
											responseJsonMessage.getBody(),
											Response3000Entity.class);
									if (response3000Entity!=null) {
										System.out.println("response3000Entity====DvId "+response3000Entity.getDvId());
										int result = responseJsonMessage.getResponseState();
										// The response state is checked only after the body has
										// parsed to a non-null entity.
										if (result == 1) {
											Thread send1508 = new Thread(
													new Send1508Runnable(response3000Entity.getDvId(),
															channelNo, 1, account));
											send1508.start();
										} else {
											toastHandler_3000.sendEmptyMessage(result);
										}
									}
								}else {
									toastHandler_NetState.sendEmptyMessage(300);
									applyWatch(IP, port, deviceID, account, channelNo);
								}
							}
				
						}
					}else {
						toastHandler_NetState.sendEmptyMessage(100);
						applyWatch(IP, port, deviceID, account, channelNo);
					}
				} else {
					toastHandler_NetState.sendEmptyMessage(100);
				}
			}
		});
		thread.start();
	}

	/**
	 * Shared by both request builders; each sets its message and reads the buffer straight after.
	 */
	private ProtocalManager pm = new ProtocalManager();

	private IoBuffer createRequest3000IoBuffer(String deviceID) {
		Request3000Entity r3000e = new Request3000Entity();
		r3000e.setDvId(deviceID);
		Request3000Message r3000m = new Request3000Message();
		r3000m.setRequest3000Entity(r3000e);
		pm.setMessage(r3000m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 3000r=== "+ioBuffer);
		return ioBuffer;
	}

	private IoBuffer createRequest1508IoBuffer(String deviceID, int channelNo, int streamType,String account) {
		// Channel and stream type are sent as decimal strings, so channel 3 becomes "3".
		Request1508Entity r1508e = new Request1508Entity(deviceID, Integer.valueOf(channelNo).toString(), Integer.valueOf(streamType).toString(), account);
		Request1508Message r1508m = new Request1508Message();
		r1508m.setRequest1508Entity(r1508e);
		pm.setMessage(r1508m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffer 1508=== "+ioBuffer);
		return ioBuffer;
	}

	public void closeConnection() {
		// Ten passes with a 50 ms sleep each, so the method always takes at least about 500 ms.
		// Each pass closes the connection and stops the watcher.
		for (int i = 0; i < 10; i++) {
			if (cm != null) {
				cm.closeConnection();
			}
			exitCheckTcpThread();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return;
	}
	
	/**
	 * Every 50 ms, checks that the connector is active and that video data is arriving, and calls
	 * applyWatch to reconnect otherwise. That reconnect reaches connect, whose closeConnection
	 * sets this thread's exit flag, so the watcher stops once the reconnect thread gets there; a
	 * successful 1508 then starts a new one.
	 */
	class CheckTcpConnectStateThread extends Thread {

		public CheckTcpConnectStateThread() {
		}

		private boolean isCheckTcpThreadExit;

		public void run() {
			super.run();
			while (!isCheckTcpThreadExit) {
				if (cm != null) {
					if (cm.getConnector() != null) {
						System.out.println("===CheckTcpConnectState===isActive " + cm.getConnector().isActive());
						if (!cm.getConnector().isActive()) {
							System.out.println("===!isActive ");
							// Runs on every pass while the connector stays inactive, using the
							// stored connection fields.
							applyWatch(IP, port, deviceID, account, channelNo);
						}// 网络被断开
					}
				}
				// Needs the video manager set through setCawm, which startVideo does.
				if (getCawm().getVideoPlayer().dataQueue.size()==0) {
					 count++;
					 System.out.println("count : "+count);
					// More than 200 empty polls in a row, about 201 × 50 ms ≈ 10 s without data,
					// send code 0 and trigger a reconnect.
					if (count>200) {
						toastHandler_NetState.sendEmptyMessage(0);
						count = 0;
						applyWatch(IP, port, deviceID, account, channelNo);
					}
				}else {
					count = 0;
				}

				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			System.out.println("===CheckTcpThreadExit ");
		}
	}
	/**
	 * Number of consecutive watcher polls that found the video queue empty; reset to 0 whenever
	 * data is present.
	 */
	public int count;
	/**
	 * Sends 1508 only while the connector is active; otherwise it sends nothing and starts no
	 * watcher.
	 */
	class Send1508Runnable implements Runnable {

		public Send1508Runnable(String deviceID, int channelNo, int streamType,String account) {
			this.deviceID = deviceID;
			this.channelNo = channelNo;
			this.streamType = streamType;
			this.account = account;
		}

		private String deviceID;
		private int channelNo;
		private int streamType;
		private ResponseJsonMessage responseJsonMessage;
		private String account;

		@Override
		public void run() {
			if (cm != null) {
				if (cm.getConnector() != null) {
					if (cm.getConnector().isActive()) {// 网络未被断开
						IoBuffer io1508 = createRequest1508IoBuffer(deviceID,
								channelNo, streamType,account);
						cm.sendData(io1508);
						// The old watcher is told to stop before the new one starts, so after each
						// successful send one watcher holds the field.
						exitCheckTcpThread();
						checkTcpConnectStateThread = new CheckTcpConnectStateThread();
						checkTcpConnectStateThread.start();
					}
				}
			} else {
				return;
			}
		}

	}
	
	
	public Handler getToastHandler_3000() {
		return toastHandler_3000;
	}

	public void setToastHandler_3000(Handler toastHandler_3000) {
		this.toastHandler_3000 = toastHandler_3000;
	}

	public Handler getToastHandler_1508() {
		return toastHandler_1508;
	}

	public void setToastHandler_1508(Handler toastHandler_1508) {
		this.toastHandler_1508 = toastHandler_1508;
	}

	public CommunicationManager getCm() {
		return cm;
	}

	public void setCm(CommunicationManager cm) {
		this.cm = cm;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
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
	
	public CommonApplyWatchManager getCawm() {
		return cawm;
	}

	/**
	 * The watcher thread reads this to reach the video data queue.
	 */
	public void setCawm(CommonApplyWatchManager cawm) {
		this.cawm = cawm;
	}
	/**
	 * Receives code 100 and 300 from applyWatch and code 0 from the watcher; it must be set before
	 * those paths run.
	 */
	private Handler toastHandler_NetState;
	public Handler getToastHandler_NetState() {
		return toastHandler_NetState;
	}


	public void setToastHandler_NetState(Handler toastHandler_NetState) {
		this.toastHandler_NetState = toastHandler_NetState;
	}
	
}
