/*
 * Builds the MessageID.voice_stopTalker_MSG_ID request whose JSON body is a Request1531Entity.
 * After the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and
 * only then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1531Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request1531Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request1531Message.class);

	private static final long serialVersionUID = 2114106076261808966L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request1531Entity request1531Entity;
	public Request1531Message() {
		super(MessageID.voice_stopTalker_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request1531Entity);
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

	public Request1531Entity getRequest1531Entity() {
		return request1531Entity;
	}

	public void setRequest1531Entity(Request1531Entity request1531Entity) {
		this.request1531Entity = request1531Entity;
	}

}
