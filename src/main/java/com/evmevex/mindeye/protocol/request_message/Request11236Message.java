/*
 * Encodes broadcast 11236 from the deviceId and type in request11236Entity. getMessage builds a
 * new buffer each time, so buffers it returned earlier are not reused or changed.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11236Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request11236Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request11236Message.class);

	private static final long serialVersionUID = 3740893605494895174L;
	private Request11236Entity request11236Entity;
	public Request11236Message() {
		super(MessageID.WIFI_MSG_ID_11236,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request11236Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		// Replaces the buffer field with a new 1024-byte auto-expanding buffer, so getMessage can
		// be called again for a resend, with a new request id.
		initIoBuffer();
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The length excludes its own four bytes: a 40-byte body gives 52.
		encodeLength(buffer);
		return buffer;
	}

	public Request11236Entity getRequest11236Entity() {
		return request11236Entity;
	}

	public void setRequest11236Entity(Request11236Entity request11236Entity) {
		this.request11236Entity = request11236Entity;
	}

}
