/*
 * Encodes broadcast 11235, which sets a camera's IP, mask, gateway and MAC. getMessage allocates a
 * new auto-expanding buffer of initial size 1024, then writes the request header, the entity's
 * UTF-8 JSON and finally the length.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11235Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request11235Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request11235Message.class);

	private static final long serialVersionUID = -1818310792300750074L;
	private Request11235Entity request11235Entity;
	public Request11235Message() {
		super(MessageID.WIFI_MSG_ID_11235,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request11235Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		// Must precede the body, because it reserves the four length bytes and the twelve header
		// bytes that encodeLength counts from.
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A 100-byte body ends at position 116, so 112 goes into the length field.
		encodeLength(buffer);
		return buffer;
	}

	public Request11235Entity getRequest11235Entity() {
		return request11235Entity;
	}

	public void setRequest11235Entity(Request11235Entity request11235Entity) {
		this.request11235Entity = request11235Entity;
	}

}
