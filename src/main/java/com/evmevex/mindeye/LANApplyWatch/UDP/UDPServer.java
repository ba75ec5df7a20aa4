/*
 * Joins the UDPInfo multicast group on the server port and collects incoming datagrams as UTF-8
 * strings in a shared static queue, using a background thread started by the constructor.
 * getResponse then blocks for 8 s, stops the loop, closes the socket, and turns the queued JSON
 * into DeviceInfoLANWatch objects, keeping one per device ID. The receive loop runs only while the
 * static isRun flag is true. Because isRun starts false, it must be set before construction, or
 * the thread exits without receiving.
 */
package com.evmevex.mindeye.LANApplyWatch.UDP;

import com.evmevex.mindeye.LANApplyWatch.entity.DeviceInfoLANWatch;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.mina.core.buffer.IoBuffer;

public class UDPServer implements Runnable {

	private MulticastSocket multicastSocket;
	InetAddress receiveAddress;
	/**
	 * Static and bounded at 100 strings, so it is shared by every instance. add throws when the
	 * queue is full, and the outer catch then drops that datagram.
	 */
	public static LinkedBlockingQueue<String> jsonMsgQueue = new LinkedBlockingQueue<String>(100);	
	private List<DeviceInfoLANWatch> deviceInitialInfoList = new ArrayList<DeviceInfoLANWatch>();
	private ResponseJsonMessage responseJsonMessage;
	/**
	 * Volatile, so that getResponse setting it false on the caller's thread is seen by the receive
	 * loop on its next check.
	 */
	public static volatile boolean isRun = false;
	
	public UDPServer() {
		try {
			multicastSocket = new MulticastSocket(UDPInfo.getBROADCAST_SERVER_PORT());
			receiveAddress = InetAddress.getByName(UDPInfo.getBROADCAST_IP());
			multicastSocket.joinGroup(receiveAddress);
			// The thread starts only after the group is joined. If creating the socket or joining
			// the group throws, no thread is started.
			new Thread(this).start();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void run() {	
		byte[] buf = new byte[1024];
		DatagramPacket dp = new DatagramPacket(buf, 1024);
		while (isRun) {
			System.out.println("UDPServer===========receive");
			try {
				// Blocks with no timeout. It returns only on a packet or when closeUDP closes the
				// socket, which makes it throw into the catch below.
				multicastSocket.receive(dp);
				System.out.println("receive content : " + new String(buf, 0, dp.getLength()));

				// Only the received bytes are wrapped. getString without a length reads up to a
				// zero byte or dp.getLength().
				IoBuffer ioBuffer = IoBuffer.wrap(buf, 0, dp.getLength());
				CharsetDecoder charsetDecoder = Charset.forName("UTF-8").newDecoder();
				String s = null;  		
				try {
					s = ioBuffer.getString(charsetDecoder);
				} catch (CharacterCodingException e) {
					e.printStackTrace();
				}
				System.out.println("UDPServer===========s " + s);

				// s is null if decoding failed; getResponse skips null and empty entries.
				jsonMsgQueue.add(s);
				Thread.sleep(10);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void closeUDP() {
		if(multicastSocket!=null){
			try {
				multicastSocket.leaveGroup(receiveAddress);
				multicastSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
	}
	
	// waits for replies, stops listening, then parses the queued JSON into a device list without duplicate IDs
	public List<DeviceInfoLANWatch> getResponse(){
		try {
			Thread.sleep(8000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The flag is cleared before the socket is closed, so the exception thrown out of the
		// blocked receive ends the loop instead of starting another receive.
		isRun = false;
		closeUDP();
		
		JsonUtils jsonUtils = new JsonUtils();		
		// take cannot block here: this is the only consumer, and the receiver has been stopped, so
		// the size checked is still there.
		while(jsonMsgQueue.size()>0){
            try {
            	String deviceInitialInfoMsg = jsonMsgQueue.take();
                if (deviceInitialInfoMsg !=null && !"".equals(deviceInitialInfoMsg)) {
                	DeviceInfoLANWatch deviceInitialInfo = jsonUtils.json2JavaBean(deviceInitialInfoMsg, DeviceInfoLANWatch.class);
                	 System.out.println("deviceInitialInfo====deviceID " + deviceInitialInfo.getDeviceID());
                     System.out.println("deviceInitialInfo====Port " + deviceInitialInfo.getPort());
                    // The first reply seen for a device ID wins. For IDs A, B, A in the queue, the
                    // list becomes [A, B].
                    if(deviceInitialInfoList.size()>0){
                    	boolean isHaveSame = false;
                    	for(int i=0;i<deviceInitialInfoList.size();i++){
                    		if(deviceInitialInfo.getDeviceID().equals(deviceInitialInfoList.get(i).getDeviceID())){
                    			isHaveSame = true;
                    		}
                    	}
                    	if(!isHaveSame){
                    		deviceInitialInfoList.add(deviceInitialInfo);
                    	}
                    }else{
                    	deviceInitialInfoList.add(deviceInitialInfo);           		
                    }           		               		
                	
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
		}
		 
		System.out.println("deviceInitialInfoList size " + deviceInitialInfoList.size());
		// The list is an instance field and is never cleared here, so a second call on the same
		// instance adds to the earlier results.
		return deviceInitialInfoList;
	}
}
