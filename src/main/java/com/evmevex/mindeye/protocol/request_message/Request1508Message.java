/*
 * Builds the MessageID.VIDEO_DIRECT_MEG_ID request whose JSON body is a Request1508Entity. After
 * the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and only
 * then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1508Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request1508Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request1508Message.class);

	private static final long serialVersionUID = 1986756004220637682L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request1508Entity request1508Entity;
	public Request1508Message() {
		super(MessageID.VIDEO_DIRECT_MEG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request1508Entity);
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

	public Request1508Entity getRequest1508Entity() {
		return request1508Entity;
	}

	public void setRequest1508Entity(Request1508Entity request1508Entity) {
		this.request1508Entity = request1508Entity;
	}

}
