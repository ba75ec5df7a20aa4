/*
 * Encodes broadcast 11232, the request for the Wi-Fi networks a camera sees, from the deviceId in
 * request11232Entity. getMessage rebuilds the buffer and draws a new request id on every call.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11232Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request11232Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request11232Message.class);

	private static final long serialVersionUID = -3746008998695200906L;
	private Request11232Entity request11232Entity;
	public Request11232Message() {
		super(MessageID.WIFI_MSG_ID_11232,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request11232Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			// UTF-8 is supported by every Java platform, so the catch below is not expected to
			// run; if it did, the message would carry a header only.
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For a 20-byte body the length field becomes 32: the 12 header bytes after it plus the
		// body.
		encodeLength(buffer);
		return buffer;
	}

	public Request11232Entity getRequest11232Entity() {
		return request11232Entity;
	}

	public void setRequest11232Entity(Request11232Entity request11232Entity) {
		this.request11232Entity = request11232Entity;
	}

}
