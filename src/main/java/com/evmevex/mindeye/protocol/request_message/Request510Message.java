/*
 * Builds the MessageID.APPLY_MSG_ID_510 request whose JSON body is a Request510Entity. After the
 * entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only then
 * calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request510Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request510Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request510Message.class);

	private static final long serialVersionUID = -2612999551325847173L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request510Entity request510Entity;
	public Request510Message() {
		super(MessageID.APPLY_MSG_ID_510,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request510Entity);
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
		encodeLength(buffer);
		return buffer;
	}

	public Request510Entity getRequest510Entity() {
		return request510Entity;
	}

	public void setRequest510Entity(Request510Entity request510Entity) {
		this.request510Entity = request510Entity;
	}

}
