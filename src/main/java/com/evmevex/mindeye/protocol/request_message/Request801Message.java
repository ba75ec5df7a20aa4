/*
 * Builds request 801 the same way request 800 is built. The RequestJsonMessage header comes first,
 * then the Request801Entity as UTF-8 JSON, then the length. The entity is read at every getMessage
 * call, so setRequest801Entity has to come first.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request801Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request801Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request801Message.class);

	private static final long serialVersionUID = -8815127562284408437L;
	private Request801Entity request801Entity;
	public Request801Message() {
		super(MessageID.APPLY_MSG_ID_801,1024);
	}
	
	/**
	 * Serializes request801Entity with a new JsonUtils and echoes the resulting text to the debug
	 * log and standard output.
	 */
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request801Entity);
		log.debug("paser json String: " + jsonString);
		System.out.println("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		encodeHead();
		// The body goes in after encodeHead and before encodeLength, so the length step sees the
		// complete message.
		try {
			
			String jsonString = getProtocalJson();
			// The UTF-8 charset is always present on a Java platform, which leaves the exception
			// handler effectively unused.
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		encodeLength(buffer);
		return buffer;
	}

	public Request801Entity getRequest801Entity() {
		return request801Entity;
	}

	public void setRequest801Entity(Request801Entity request801Entity) {
		this.request801Entity = request801Entity;
	}

}
