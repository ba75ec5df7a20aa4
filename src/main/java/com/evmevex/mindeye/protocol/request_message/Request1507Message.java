/*
 * Encodes request 1507 under MessageID.YT_CTL_MSG_ID, a pan/tilt/zoom command for a channel. The
 * entity, including its untyped opCmdParam map, is turned into JSON and appended as UTF-8 between
 * the request header and the back-filled length.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1507Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request1507Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request1507Message.class);

	private static final long serialVersionUID = 4307058475055933024L;
	private Request1507Entity request1507Entity;
	public Request1507Message() {
		super(MessageID.YT_CTL_MSG_ID,1024);
	}
	
	/**
	 * Builds a new JsonUtils on every call and logs the resulting JSON at debug level.
	 */
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request1507Entity);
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
		// Counts from byte 4 to the current position, e.g. 12 header bytes plus an 80-byte body
		// gives 92.
		encodeLength(buffer);
		return buffer;
	}

	public Request1507Entity getRequest1507Entity() {
		return request1507Entity;
	}

	public void setRequest1507Entity(Request1507Entity request1507Entity) {
		this.request1507Entity = request1507Entity;
	}

}
