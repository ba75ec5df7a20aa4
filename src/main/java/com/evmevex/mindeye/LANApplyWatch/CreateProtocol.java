/*
 * Builds the encoded byte form of the LAN discovery and Wi-Fi setup requests numbered 11220 to
 * 11236. Each public method fills a request entity from its string arguments and wraps it in the
 * matching message object. It then hands that message to one shared ProtocalManager and copies the
 * buffer it produces into a new array. The 11220 method does this copy inline and also prints the
 * buffer, while the others go through toBytes. Because the encoder is shared, each call sets its
 * own message on it right before reading the buffer.
 */
package com.evmevex.mindeye.LANApplyWatch;

import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11220Entity;
import com.evmevex.mindeye.protocol.request_entity.Request11230Entity;
import com.evmevex.mindeye.protocol.request_entity.Request11232Entity;
import com.evmevex.mindeye.protocol.request_entity.Request11233Entity;
import com.evmevex.mindeye.protocol.request_entity.Request11235Entity;
import com.evmevex.mindeye.protocol.request_entity.Request11236Entity;
import com.evmevex.mindeye.protocol.request_message.Request11220Message;
import com.evmevex.mindeye.protocol.request_message.Request11230Message;
import com.evmevex.mindeye.protocol.request_message.Request11232Message;
import com.evmevex.mindeye.protocol.request_message.Request11233Message;
import com.evmevex.mindeye.protocol.request_message.Request11235Message;
import com.evmevex.mindeye.protocol.request_message.Request11236Message;

import org.apache.mina.core.buffer.IoBuffer;

public class CreateProtocol {
	/**
	 * One encoder serves every builder method; each call sets its message on it and reads the
	 * buffer straight after.
	 */
	private ProtocalManager pm = new ProtocalManager();

	/**
	 * The port is sent as text, not as a number, like every other field of these requests.
	 */
	public byte[] createRequest11220Byte(String broadcastName,String type,String port) {
		Request11220Entity r11220e = new Request11220Entity();
		r11220e.setBroadcastName(broadcastName);
		r11220e.setType(type);
		r11220e.setPort(port);

		Request11220Message  r11220m = new Request11220Message();
		r11220m.setRequest11220Entity(r11220e);

		pm.setMessage(r11220m);
		IoBuffer ioBuffer =  pm.getIoBuffer();
		// flip() moves the limit to the current position and the position to 0, so limit() is the
		// number of encoded bytes; for example, a buffer holding 40 written bytes gives limit 40
		// and a 40-byte array.
		ioBuffer.flip();
		System.out.println("ib_11220.flip=== "+ioBuffer);
		byte[] b = new byte[ioBuffer.limit()];
		ioBuffer.get(b);//写入到b中
		return b;
	}

	// Wi-Fi setup broadcasts, used by WifiSetUpManager

	public byte[] createRequest11230Byte(String broadcastName,String type,String port) {
		Request11230Entity r11230e = new Request11230Entity();
		r11230e.setBroadcastName(broadcastName);
		r11230e.setType(type);
		r11230e.setPort(port);

		Request11230Message r11230m = new Request11230Message();
		r11230m.setRequest11230Entity(r11230e);
		return toBytes(r11230m);
	}

	/**
	 * Carries only the device id, with no network settings.
	 */
	public byte[] createRequest11232Byte(String deviceId) {
		Request11232Entity r11232e = new Request11232Entity();
		r11232e.setDeviceId(deviceId);

		Request11232Message r11232m = new Request11232Message();
		r11232m.setRequest11232Entity(r11232e);
		return toBytes(r11232m);
	}

	/**
	 * The SSID and password go into the entity exactly as given; nothing here checks or transforms
	 * them.
	 */
	public byte[] createRequest11233Byte(String deviceId,String ssid,String password) {
		Request11233Entity r11233e = new Request11233Entity();
		r11233e.setDeviceId(deviceId);
		r11233e.setSsid(ssid);
		r11233e.setPassword(password);

		Request11233Message r11233m = new Request11233Message();
		r11233m.setRequest11233Entity(r11233e);
		return toBytes(r11233m);
	}

	/**
	 * All six values are passed through as strings, and this method does not check the address
	 * formats.
	 */
	public byte[] createRequest11235Byte(String deviceId,String type,String ip,String mask,String gateway,String mac) {
		Request11235Entity r11235e = new Request11235Entity();
		r11235e.setDeviceId(deviceId);
		r11235e.setType(type);
		r11235e.setIp(ip);
		r11235e.setMask(mask);
		r11235e.setGateway(gateway);
		r11235e.setMac(mac);

		Request11235Message r11235m = new Request11235Message();
		r11235m.setRequest11235Entity(r11235e);
		return toBytes(r11235m);
	}

	/**
	 * Builds the message from a device id and a type only.
	 */
	public byte[] createRequest11236Byte(String deviceId,String type) {
		Request11236Entity r11236e = new Request11236Entity();
		r11236e.setDeviceId(deviceId);
		r11236e.setType(type);

		Request11236Message r11236m = new Request11236Message();
		r11236m.setRequest11236Entity(r11236e);
		return toBytes(r11236m);
	}

	// the encoded message as exactly as many bytes as were written
	private byte[] toBytes(RequestJsonMessage message) {
		// Same steps as the inline copy in createRequest11220Byte, without the print. The flip
		// comes before the read, so reading starts at the first encoded byte and stops at the end
		// of the written data.
		pm.setMessage(message);
		IoBuffer ioBuffer = pm.getIoBuffer();
		ioBuffer.flip();
		byte[] b = new byte[ioBuffer.limit()];
		ioBuffer.get(b);
		return b;
	}

}
