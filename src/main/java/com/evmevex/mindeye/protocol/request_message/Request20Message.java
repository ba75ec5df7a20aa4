/*
 * Builds the MessageID.VIEW_APPLY_CS_DISPACT_MSG_ID request whose JSON body is a Request20Entity.
 * After the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and
 * only then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request20Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request20Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request20Message.class);

	private static final long serialVersionUID = -2581396323537902614L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request20Entity request20Entity;
	public Request20Message() {
		super(MessageID.VIEW_APPLY_CS_DISPACT_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request20Entity);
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

	public Request20Entity getRequest20Entity() {
		return request20Entity;
	}

	public void setRequest20Entity(Request20Entity request20Entity) {
		this.request20Entity = request20Entity;
	}

}
