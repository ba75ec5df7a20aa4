/*
 * Talks to devices on the local network over UDP to find them and set up their Wi-Fi. Each
 * sendNNNNN call builds a request with CreateProtocol and sends it through the shared
 * UDPClientDatagram. It then reads replies from a queue returned by the shared UDPServerDatagram0
 * and maps each JSON body onto a response entity with JsonUtils. send11230 collects every queued
 * reply, while the other calls read only the first and return null or 0 when none arrived.
 */
package com.evmevex.mindeye.wifisetup;

import com.evmevex.mindeye.protocol.WifiInfoEvmevex;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.response_entity.Response11231Entity;
import com.evmevex.mindeye.protocol.response_entity.Response11232Entity;
import com.evmevex.mindeye.protocol.response_entity.Response11233Entity;
import com.evmevex.mindeye.protocol.response_entity.Response11236Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;
import com.evmevex.mindeye.LANApplyWatch.CreateProtocol;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPClientDatagram;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPInfo;
import com.evmevex.mindeye.LANApplyWatch.UDP.UDPServerDatagram0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class WifiSetUpManager {

	/**
	 * Replaced by a new list on each send11230 call, so a list returned earlier is not changed by
	 * later calls.
	 */
	private ArrayList<Response11231Entity> response11231List = new ArrayList<Response11231Entity>();
	private CreateProtocol createProtocol = new CreateProtocol();
	private UDPClientDatagram uDPClientDatagram = new UDPClientDatagram();
	/**
	 * Supplies the reply queues: receiveDelay() for the discovery request, receive() for the rest.
	 */
	private UDPServerDatagram0 uDPServerDatagram = new UDPServerDatagram0();

	public ArrayList<Response11231Entity> send11230() {
		response11231List = new ArrayList<Response11231Entity>();
		// The broadcast server port goes into the request as a decimal string.
		byte[] typeByte = createProtocol.createRequest11230Byte("evmevex", "0",
				String.valueOf(UDPInfo.getBROADCAST_SERVER_PORT()));
		uDPClientDatagram.send(typeByte);
		LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = uDPServerDatagram.receiveDelay();
		JsonUtils jsonUtils = new JsonUtils();
		if (jsonMsgQueue.size() > 0) {
			// The size is read once before draining, so take() is called once for each message
			// counted here.
			int size = jsonMsgQueue.size();
			for (int i = 0; i < size; i++) {
				try {
					ResponseJsonMessage response = jsonMsgQueue.take();
					Response11231Entity response11231Entity = jsonUtils.json2JavaBean(response.getBody(),
							Response11231Entity.class);
					response11231List.add(response11231Entity);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return response11231List;
	}

	/**
	 * Sends a request for one device and returns the first reply as a Response11236Entity, or null
	 * when the queue is empty.
	 */
	public Response11236Entity send11236(String deviceId, String type) {
		System.out.println("send11236===type " + type);
		byte[] typeByte = createProtocol.createRequest11236Byte(deviceId, type);
		uDPClientDatagram.send(typeByte);
		LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = uDPServerDatagram.receive();
		JsonUtils jsonUtils = new JsonUtils();
		Response11236Entity response11236Entity = null;
		if (jsonMsgQueue.size() > 0) {
			try {
				ResponseJsonMessage response = jsonMsgQueue.take();
				response11236Entity = jsonUtils.json2JavaBean(response.getBody(), Response11236Entity.class);
				System.out.println("response11236Entity===" + response11236Entity.getDeviceId());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return response11236Entity;
	}

	/**
	 * Returns the Wi-Fi list from the first reply, or null when there is no reply, the body maps
	 * to null, or it has no list; an empty list is returned as is.
	 */
	public List<WifiInfoEvmevex> send11232(String deviceId) {
		byte[] typeByte = createProtocol.createRequest11232Byte(deviceId);
		uDPClientDatagram.send(typeByte);
		LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = uDPServerDatagram.receive();
		JsonUtils jsonUtils = new JsonUtils();
		int size = jsonMsgQueue.size();
		try {
			if (size > 0) {
				ResponseJsonMessage response = jsonMsgQueue.take();
				Response11232Entity response11232Entity = jsonUtils.json2JavaBean(response.getBody(),
						Response11232Entity.class);
				if (response11232Entity != null && response11232Entity.getWifiList()!= null) {
					for (int i = 0; i < response11232Entity.getWifiList().size(); i++) {
						System.out.println("response11232Entity===wifi[" + i + "] EncryptType:"
								+ response11232Entity.getWifiList().get(i).getEncryptType());
						System.out.println(
								"response11232Entity===wifi[" + i + "] Ssid:" + response11232Entity.getWifiList().get(i).getSsid());

					}
					return response11232Entity.getWifiList();

				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the SSID and password for the device and returns the first reply's entity, or null
	 * when none arrived.
	 */
	public Response11233Entity send11233(String deviceId, String ssid, String password) {
		byte[] typeByte = createProtocol.createRequest11233Byte(deviceId, ssid, password);
		uDPClientDatagram.send(typeByte);
		LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = uDPServerDatagram.receive();
		JsonUtils jsonUtils = new JsonUtils();
		Response11233Entity response11233Entity = null;
		if (jsonMsgQueue.size() > 0) {
			try {
				ResponseJsonMessage response = jsonMsgQueue.take();
				response11233Entity = jsonUtils.json2JavaBean(response.getBody(), Response11233Entity.class);
				System.out.println("response11233Entity===DeviceId " + response11233Entity.getDeviceId());
				System.out.println("response11233Entity===Type " + response11233Entity.getType());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return response11233Entity;
	}

	/**
	 * Returns the response state of the first reply, or 0 when no reply is queued;
	 * createRequest11235Byte takes type second, unlike this method's parameter order.
	 */
	public int send11235(String deviceId, String ip, String mask, String gateway, String mac, String type) {
		byte[] typeByte = createProtocol.createRequest11235Byte(deviceId, type, ip, mask, gateway, mac);
		uDPClientDatagram.send(typeByte);
		LinkedBlockingQueue<ResponseJsonMessage> jsonMsgQueue = uDPServerDatagram.receive();
		if (jsonMsgQueue.size() > 0) {
			ResponseJsonMessage responseJsonMessage = null;
			try {
				responseJsonMessage = jsonMsgQueue.take();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.out.println("responseJsonMessage.getResponseState()== " + (int) responseJsonMessage.getResponseState());
			if (responseJsonMessage != null) {
				return responseJsonMessage.getResponseState();
			} else {
				return 0;
			}
		}
		return 0;

	}
	
	/**
	 * Sends nothing and reads the response state from the receiver's responseJsonMessage field,
	 * which must be public because it is read from another package.
	 */
	public int getResult(){
		return uDPServerDatagram.responseJsonMessage.getResponseState();
		
	}
}
