/*
 * Builds the MessageID.APPLY_MSG_ID_1512 request whose JSON body is a Request1512Entity. After the
 * entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only then
 * calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1512Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request1512Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request1512Message.class);

	private static final long serialVersionUID = -2724010713594282898L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request1512Entity request1512Entity;
	public Request1512Message() {
		super(MessageID.APPLY_MSG_ID_1512,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request1512Entity);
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

	public Request1512Entity getRequest1512Entity() {
		return request1512Entity;
	}

	public void setRequest1512Entity(Request1512Entity request1512Entity) {
		this.request1512Entity = request1512Entity;
	}

}
