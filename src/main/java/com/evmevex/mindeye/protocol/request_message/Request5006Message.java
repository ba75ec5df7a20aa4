/*
 * Builds the MessageID.REGISTER_MSG_ID_5006 request whose JSON body is a Request5006Entity. After
 * the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only
 * then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request5006Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request5006Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request5006Message.class);

	private static final long serialVersionUID = -3693376184399934338L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request5006Entity request5006Entity;
	public Request5006Message() {
		super(MessageID.REGISTER_MSG_ID_5006,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request5006Entity);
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

	public Request5006Entity getRequest5006Entity() {
		return request5006Entity;
	}

	public void setRequest5006Entity(Request5006Entity request5006Entity) {
		this.request5006Entity = request5006Entity;
	}

}
