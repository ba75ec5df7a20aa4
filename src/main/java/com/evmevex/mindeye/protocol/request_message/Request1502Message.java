/*
 * Encodes request 1502 under MessageID.RS_Viewer_MSG_ID, asking to receive video relayed through
 * the media server of a session. The sessionID and account come from request1502Entity, are turned
 * into JSON and are written as UTF-8 after the request header.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1502Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request1502Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request1502Message.class);

	private static final long serialVersionUID = -1004459775540782345L;
	private Request1502Entity request1502Entity;
	public Request1502Message() {
		super(MessageID.RS_Viewer_MSG_ID,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request1502Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		// The request id drawn here is the one a response repeats; getRequestId returns it after
		// getMessage, so replies can be matched to it.
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A 50-byte body gives a stored length of 62.
		encodeLength(buffer);
		return buffer;
	}

	public Request1502Entity getRequest1502Entity() {
		return request1502Entity;
	}

	public void setRequest1502Entity(Request1502Entity request1502Entity) {
		this.request1502Entity = request1502Entity;
	}

}
