/*
 * Listens with a plain datagram socket on the UDPInfo server port and queues each datagram's
 * sender IP with its UTF-8 text. A background thread started by the constructor does this, and the
 * queue is static and shared. getResponse waits 8 s, stops and closes the listener, and parses
 * each queued body as JSON into a DeviceInfoLANWatch. It stamps each one with the sender IP,
 * because that address comes from the packet and not from the JSON. It keeps the first entry per
 * device ID. As in UDPServer, the static isRun flag must be true before construction for the loop
 * to run.
 */
package com.evmevex.mindeye.LANApplyWatch.UDP;

import com.evmevex.mindeye.LANApplyWatch.entity.DeviceInfoLANWatch;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceInitialInfoMsg;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.core.buffer.IoBuffer;

public class UDPServerDatagram implements Runnable {

	private DatagramSocket socket;
	/**
	 * Bounded to 100 entries. When the queue is full, add throws, and that datagram is dropped by
	 * the catch in run.
	 */
	public static LinkedBlockingQueue<DeviceInitialInfoMsg> jsonMsgQueue = new LinkedBlockingQueue<DeviceInitialInfoMsg>(100);	
	private List<DeviceInfoLANWatch> deviceInitialInfoList = new ArrayList<DeviceInfoLANWatch>();
	public static volatile boolean isRun = false;
	
	public UDPServerDatagram() {
		try {
			socket = new DatagramSocket(UDPInfo.getBROADCAST_SERVER_PORT());
			// With the 8 s timeout, receive throws SocketTimeoutException when nothing arrives.
			// The catch absorbs it, and the loop re-checks isRun, so the thread can notice a stop
			// even without traffic.
			socket.setSoTimeout(8000);
			new Thread(this).start();

		} catch (SocketException e1) {
			e1.printStackTrace();
		}

	}


	@Override
	public void run() {	
		// Clears leftovers from an earlier run, because the queue is static. Packets already
		// queued by another instance are lost here.
		jsonMsgQueue.clear();
		deviceInitialInfoList.clear();
		
		byte[] buffer = new byte[1024];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

		while (isRun) {
			System.out.println("UDPServer===========receive");
			try {
				socket.receive(packet);
				System.out.println("receive content : " + new String(buffer, 0, packet.getLength()));

				System.out.println("UDPServer===========HostAddress " + packet.getAddress().getHostAddress());
				System.out.println("UDPServer===========HostName " + packet.getAddress().getHostName());
				// The whole 1024-byte buffer is wrapped, and the read below is limited to
				// packet.getLength(). A reply of 40 bytes yields at most 40 bytes of text, even
				// though the buffer still holds older bytes after position 40.
				IoBuffer ioBuffer = IoBuffer.wrap(buffer);

				CharsetDecoder charsetDecoder = Charset.forName("UTF-8").newDecoder();
				String s = null;  		
				try {
					s = ioBuffer.getString(packet.getLength(), charsetDecoder);
				} catch (CharacterCodingException e) {
					e.printStackTrace();
				}
				System.out.println("UDPServer===========s " + s);
				
				// keep the sender's address alongside the JSON body
				DeviceInitialInfoMsg msg = new DeviceInitialInfoMsg();
				// The sender's address is taken from the packet, so it is correct even if the JSON
				// body carries no IP.
				msg.setIP(packet.getAddress().getHostAddress());
				msg.setMsgBody(s);

				jsonMsgQueue.add(msg);
				Thread.sleep(10);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void closeUDP() {
		if(socket!=null){			
			socket.disconnect();
			socket.close();
		}
	}
	
	// waits for replies, stops listening, then parses the queued messages into a device list without duplicate IDs
	public List<DeviceInfoLANWatch> getResponse(){
		try {
			Thread.sleep(8000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		isRun = false;
		// Closing makes any receive still blocked throw at once, so the thread stops without
		// waiting for the 8 s timeout. Because isRun is already false, the thread does not loop
		// again.
		closeUDP();
		
		JsonUtils jsonUtils = new JsonUtils();		
		while(jsonMsgQueue.size()>0){
            try {
            	DeviceInitialInfoMsg deviceInitialInfoMsg = jsonMsgQueue.take();
                if (deviceInitialInfoMsg !=null) {
                	
                	// Assumes a non-null body. A body that failed to decode reaches json2JavaBean
                	// as null.
                	DeviceInfoLANWatch deviceInitialInfo = jsonUtils.json2JavaBean(deviceInitialInfoMsg.getMsgBody(), DeviceInfoLANWatch.class);
                	deviceInitialInfo.setIP(deviceInitialInfoMsg.getIP());
                	 System.out.println("deviceInitialInfo====deviceID " + deviceInitialInfo.getDeviceID());
                     System.out.println("deviceInitialInfo====Port " + deviceInitialInfo.getPort());
                     System.out.println("deviceInitialInfo====IP " + deviceInitialInfo.getIP());
                    if(deviceInitialInfoList.size()>0){
                    	boolean isHaveSame = false;
                    	for(int i=0;i<deviceInitialInfoList.size();i++){
                    		// A device already listed is skipped whole, including its IP. With
                    		// replies A from one host, B, then A from another host, the list holds
                    		// A with the first host's IP, then B.
                    		if(deviceInitialInfo.getDeviceID().equals(deviceInitialInfoList.get(i).getDeviceID())){
                    			isHaveSame = true;                    			
                    		}
                    	}
                    	if(!isHaveSame){
                    		deviceInitialInfoList.add(deviceInitialInfo);
                    		System.out.println("deviceInitialInfo====deviceID mm " + deviceInitialInfo.getDeviceID());
                    	}
                    }else{
                    	deviceInitialInfoList.add(deviceInitialInfo);           		
                    }           		               		
                	
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
				// A 10 ms pause after every message, so draining 100 messages adds about 1 s.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		 
		System.out.println("deviceInitialInfoList size " + deviceInitialInfoList.size());
		return deviceInitialInfoList;
	}
}
