/*
 * Builds the MessageID.APPLY_VIEW_CAMERA_MSG_ID request whose JSON body is a Request702Entity.
 * After the entity is set, getMessage runs initIoBuffer and encodeHead, puts the UTF-8 JSON, and
 * only then calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request702Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request702Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request702Message.class);

	private static final long serialVersionUID = -1050155670283337899L;
	/**
	 * Null until the setter runs; Gson then turns it into the text null, which becomes the body.
	 */
	private Request702Entity request702Entity;
	public Request702Message() {
		super(MessageID.APPLY_VIEW_CAMERA_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		// Gson leaves out fields of the entity that are null, so unset values are absent from the
		// JSON.
		String jsonString = jsonUtils.javaBean2json(request702Entity);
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

	public Request702Entity getRequest702Entity() {
		return request702Entity;
	}

	public void setRequest702Entity(Request702Entity request702Entity) {
		this.request702Entity = request702Entity;
	}

}
