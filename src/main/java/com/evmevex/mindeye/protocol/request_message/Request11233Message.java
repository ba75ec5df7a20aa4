/*
 * Encodes broadcast 11233, which gives a camera the SSID and password of the network to join.
 * getMessage writes the header, the UTF-8 JSON body and the length, in that order, into a new
 * buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11233Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request11233Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request11233Message.class);

	private static final long serialVersionUID = -200469413586965443L;
	private Request11233Entity request11233Entity;
	public Request11233Message() {
		super(MessageID.WIFI_MSG_ID_11233,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request11233Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		// encodeHead writes a zero length placeholder and a fresh request id; encodeLength
		// replaces the placeholder once the body size is known.
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Writes 12 plus the body size at offset 0, for example 72 for a 60-byte body.
		encodeLength(buffer);
		return buffer;
	}

	public Request11233Entity getRequest11233Entity() {
		return request11233Entity;
	}

	public void setRequest11233Entity(Request11233Entity request11233Entity) {
		this.request11233Entity = request11233Entity;
	}

}
