/*
 * Builds the MessageID.APPLY_MSG_ID_3000 request whose JSON body is a Request3000Entity. After the
 * entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only then
 * calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request3000Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request3000Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request3000Message.class);

	private static final long serialVersionUID = -682520326222676866L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request3000Entity request3000Entity;
	public Request3000Message() {
		super(MessageID.APPLY_MSG_ID_3000,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request3000Entity);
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

	public Request3000Entity getRequest3000Entity() {
		return request3000Entity;
	}

	public void setRequest3000Entity(Request3000Entity request3000Entity) {
		this.request3000Entity = request3000Entity;
	}

}
