/*
 * Builds the MessageID.activate_device_MSG_ID request whose JSON body is a Request5004Entity.
 * After the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and
 * only then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request5004Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request5004Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request5004Message.class);

	private static final long serialVersionUID = 2609940239485327915L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request5004Entity request5004Entity;
	public Request5004Message() {
		super(MessageID.activate_device_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request5004Entity);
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

	public Request5004Entity getRequest5004Entity() {
		return request5004Entity;
	}

	public void setRequest5004Entity(Request5004Entity request5004Entity) {
		this.request5004Entity = request5004Entity;
	}

}
