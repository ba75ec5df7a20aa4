/*
 * Gives one entry point for finding devices on the local network and watching their video.
 * send11220 broadcasts a discovery request over UDP and turns the JSON replies queued by
 * UDPServerDatagram0 into device records. startUDPServer and stopUDPServer toggle the static
 * UDPServerDatagram.isRun flag and create or close a listener. All TCP work (channel list, stream
 * request, reconnecting watch) goes to one TCPServer, and the handler setters forward their
 * handler to that same server. startVideo creates the video manager that the TCPServer's
 * connection watcher later reads.
 */
package com.evmevex.mindeye.LANApplyWatch;

import android.os.Handler;

import com.evmevex.mindeye.CommonApplyWatch.CommonApplyWatchManager;
import com.evmevex.mindeye.LANApplyWatch.TCP.TCPServer;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPClientDatagram;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPInfo;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPServerDatagram;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPServerDatagram0;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceChannelInfoLANWatch;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceInfoLANWatch;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.response_entity.Response11221Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class LANApplyWatchManager {

	public LANApplyWatchManager() {
	}

	/**
	 * Replaced by a new list on each send11220, so the list handed back by an earlier call is
	 * never modified afterwards.
	 */
	private ArrayList<DeviceInfoLANWatch> deviceInfoList = new ArrayList<DeviceInfoLANWatch>();

	private CreateProtocol createProtocol = new CreateProtocol();
	private UDPClientDatagram uDPClientDatagram = new UDPClientDatagram();
	private UDPServerDatagram udpServerDatagram;

	private UDPServerDatagram0 uDPServerDatagram0 = new UDPServerDatagram0();

	private TCPServer tcpServer = new TCPServer();
	
	private CommonApplyWatchManager cawm;
	
	private Handler toastHandler_3000;
	private Handler toastHandler_1508;
	private Handler toastHandler_NetState;
	
	
	// 开始发送发现设备的消息
	public ArrayList<DeviceInfoLANWatch> send11220() {
		deviceInfoList = new ArrayList<DeviceInfoLANWatch>();
		// Broadcast name "evmevex" and type "0" are fixed; the port is UDPInfo's broadcast server
		// port written as decimal text.
		byte[] data = createProtocol.createRequest11220Byte("evmevex", "0",
				String.valueOf(UDPInfo.getBROADCAST_SERVER_PORT()));
		uDPClientDatagram.send(data);
		// 收到返回的json消息
		LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = uDPServerDatagram0
				.receiveDelay();
		JsonUtils jsonUtils = new JsonUtils();		
		if (jsonMsgQueue.size() > 0) {
			// The size is fixed before the loop, so take() runs exactly once per queued reply and
			// never waits for replies that arrive later.
			int size = jsonMsgQueue.size();
			for (int i = 0; i < size; i++) {
				try {
					// Each reply body is parsed as a Response11221Entity, and its device id, IP
					// and port are copied into a new DeviceInfoLANWatch.
					Response11221Entity response11221Entity = jsonUtils
							.json2JavaBean(jsonMsgQueue.take().getBody(),
									Response11221Entity.class);
					DeviceInfoLANWatch deviceInfo = new DeviceInfoLANWatch();
					deviceInfo.setDeviceID(response11221Entity.getDeviceID());
					deviceInfo.setIP(response11221Entity.getIp());
					deviceInfo.setPort(response11221Entity.getPort());
					deviceInfoList.add(deviceInfo);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return deviceInfoList;
	}

	public void startUDPServer() {
		// isRun is static, so the flag is shared by every UDPServerDatagram. It is set before the
		// new listener is built.
		UDPServerDatagram.isRun = true;
		udpServerDatagram = new UDPServerDatagram();
	}

	/**
	 * Returns null until startUDPServer has run at least once.
	 */
	public List<DeviceInfoLANWatch> getResponse() {
		if (udpServerDatagram != null) {
			return udpServerDatagram.getResponse();
		}
		return null;
	}

	public void stopUDPServer() {
		// The shared flag is cleared before the socket is closed.
		UDPServerDatagram.isRun = false;
		if (udpServerDatagram != null) {
			udpServerDatagram.closeUDP();
		}

	}
	
	/**
	 * Returns at once, because TCPServer does the connect and requests on its own thread; results
	 * arrive only through the toast handlers.
	 */
	public void applyWatch(final String IP,final String port,final String deviceID,final String account,final int channelNo) {
			tcpServer.applyWatch(IP, port, deviceID, account, channelNo);
	}
	/**
	 * Blocks for up to TCPServer's 10-second timeout and returns a copy of the parsed channel
	 * list. It returns null only if setTcpServer has installed null.
	 */
	public ArrayList<DeviceChannelInfoLANWatch> sendApply3000(final String IP,final String port,final String deviceID){
		if (tcpServer != null) {
			return tcpServer.sendApply3000(IP, port, deviceID);
		}
		return null;
	}
	/**
	 * Sends on a background thread and returns without waiting for any reply.
	 */
	public void sendApply1508(final String deviceID,final int channelNo,final int streamType,final String account) {
		System.out.println("sendApply1508== tcpServer "+tcpServer);
		if (tcpServer != null) {
			tcpServer.sendApply1508(deviceID, channelNo, streamType, account);
			System.out.println("sendApply1508== deviceID "+deviceID);
			System.out.println("sendApply1508== channelNo "+channelNo);
			System.out.println("sendApply1508== streamType "+streamType);
			System.out.println("sendApply1508== account "+account);
		}
	}
	
	public void stopTCP() {
		if (tcpServer != null) {
			tcpServer.closeConnection();
		}
	}
	/**
	 * TCPServer's connection watcher reads this manager's video player, so startVideo must run
	 * before a stream request starts that watcher.
	 */
	public void startVideo(Handler handler) {
		cawm = new CommonApplyWatchManager();
		cawm.setVideoHandler(handler);
		// isShowVideo is static and is set before the manager is started.
		CommonApplyWatchManager.isShowVideo = true;
		cawm.start();
		tcpServer.setCawm(cawm);
	}
	public void stopVideo() {
		if (cawm!=null) {
			cawm.stop();
		}
	}
	
	
	public Handler getToastHandler_3000() {
		return toastHandler_3000;
	}

	/**
	 * The handler goes to the TCPServer held now; a server installed later through setTcpServer
	 * does not receive it.
	 */
	public void setToastHandler_3000(Handler toastHandler_3000) {
		this.toastHandler_3000 = toastHandler_3000;
		tcpServer.setToastHandler_3000(toastHandler_3000);
	}

	public Handler getToastHandler_1508() {
		return toastHandler_1508;
	}

	public void setToastHandler_1508(Handler toastHandler_1508) {
		this.toastHandler_1508 = toastHandler_1508;
		tcpServer.setToastHandler_1508(toastHandler_1508);
	}

	public TCPServer getTcpServer() {
		return tcpServer;
	}

	/**
	 * The handlers and the video manager set earlier are not copied onto the new server.
	 */
	public void setTcpServer(TCPServer tcpServer) {
		this.tcpServer = tcpServer;
	}


	public Handler getToastHandler_NetState() {
		return toastHandler_NetState;
	}


	public void setToastHandler_NetState(Handler toastHandler_NetState) {
		this.toastHandler_NetState = toastHandler_NetState;
		tcpServer.setToastHandler_NetState(toastHandler_NetState);
	}
	
}
