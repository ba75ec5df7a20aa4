package com.evmevex.mindeye.LANApplyWatch;

import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.request_entity.Request11220Entity;
import com.evmevex.mindeye.protocol.request_message.Request11220Message;

import org.apache.mina.core.buffer.IoBuffer;

public class CreateProtocol {
	private ProtocalManager pm = new ProtocalManager();

	public byte[] createRequest11220Byte(String broadcastName,String type,String port) {
		Request11220Entity r11220e = new Request11220Entity();
		r11220e.setBroadcastName(broadcastName);
		r11220e.setType(type);
		r11220e.setPort(port);

		Request11220Message  r11220m = new Request11220Message();
		r11220m.setRequest11220Entity(r11220e);

		pm.setMessage(r11220m);
		IoBuffer ioBuffer =  pm.getIoBuffer();
		// flip sets the limit to the bytes written and the position to zero, so the array below is
		// exactly the encoded message length.
		ioBuffer.flip();
		System.out.println("ib_11220.flip=== "+ioBuffer);
		byte[] b = new byte[ioBuffer.limit()];
		ioBuffer.get(b);//写入到b中
		return b;
	}

}
