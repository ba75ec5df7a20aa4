/*
 * Builds the MessageID.voice_talker_MSG_ID request whose JSON body is a Request1530Entity. After
 * the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only
 * then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1530Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request1530Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request1530Message.class);

	private static final long serialVersionUID = -3591032286360842554L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request1530Entity request1530Entity;
	public Request1530Message() {
		super(MessageID.voice_talker_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request1530Entity);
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

	public Request1530Entity getRequest1530Entity() {
		return request1530Entity;
	}

	public void setRequest1530Entity(Request1530Entity request1530Entity) {
		this.request1530Entity = request1530Entity;
	}

}
