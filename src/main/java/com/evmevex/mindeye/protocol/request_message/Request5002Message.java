/*
 * Builds the MessageID.user_resetpwd_MSG_ID request whose JSON body is a Request5002Entity. After
 * the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only
 * then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request5002Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request5002Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request5002Message.class);

	private static final long serialVersionUID = -346827169519021639L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request5002Entity request5002Entity;
	public Request5002Message() {
		super(MessageID.user_resetpwd_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request5002Entity);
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

	public Request5002Entity getRequest5002Entity() {
		return request5002Entity;
	}

	public void setRequest5002Entity(Request5002Entity request5002Entity) {
		this.request5002Entity = request5002Entity;
	}

}
