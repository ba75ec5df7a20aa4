/*
 * Builds the MessageID.REGISTER_MSG_ID_20003 request whose JSON body is a Request20003Entity.
 * After the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and
 * only then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request20003Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request20003Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request20003Message.class);

	private static final long serialVersionUID = -325336950533798434L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request20003Entity request20003Entity;
	public Request20003Message() {
		super(MessageID.REGISTER_MSG_ID_20003,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request20003Entity);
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

	public Request20003Entity getRequest20003Entity() {
		return request20003Entity;
	}

	public void setRequest20003Entity(Request20003Entity request20003Entity) {
		this.request20003Entity = request20003Entity;
	}

}
