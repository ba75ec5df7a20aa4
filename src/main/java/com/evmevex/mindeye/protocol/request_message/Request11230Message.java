/*
 * Encodes broadcast 11230, which looks for cameras whose Wi-Fi can be set. A new auto-expanding
 * buffer gets the request header, then the UTF-8 JSON of request11230Entity, then the length.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11230Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request11230Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request11230Message.class);

	private static final long serialVersionUID = 412472113610901811L;
	private Request11230Entity request11230Entity;
	public Request11230Message() {
		super(MessageID.WIFI_MSG_ID_11230,1024);
	}
	
	/**
	 * Converts the entity through JsonUtils and logs the text at debug level before it is encoded.
	 */
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request11230Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Called only once the body is in place, since it measures position minus 4; the returned
		// buffer is left unflipped at its end.
		encodeLength(buffer);
		return buffer;
	}

	public Request11230Entity getRequest11230Entity() {
		return request11230Entity;
	}

	public void setRequest11230Entity(Request11230Entity request11230Entity) {
		this.request11230Entity = request11230Entity;
	}

}
