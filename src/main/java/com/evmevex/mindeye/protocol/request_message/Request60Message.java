/*
 * Builds the MessageID.VIEW_APPLY_CS_MSG_ID request whose JSON body is a Request60Entity. After
 * the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only
 * then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request60Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request60Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request60Message.class);

	private static final long serialVersionUID = 3176574053851226987L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request60Entity request60Entity;
	public Request60Message() {
		super(MessageID.VIEW_APPLY_CS_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request60Entity);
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

	public Request60Entity getRequest60Entity() {
		return request60Entity;
	}

	public void setRequest60Entity(Request60Entity request60Entity) {
		this.request60Entity = request60Entity;
	}

}
