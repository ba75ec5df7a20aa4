/*
 * Builds request 800 as an IoBuffer in three steps: the header from RequestJsonMessage, then the
 * Request800Entity written as UTF-8 JSON, then the length. setRequest800Entity must be called
 * before getMessage, because getMessage reads the entity on every call.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request800Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request800Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request800Message.class);

	private static final long serialVersionUID = 8691642453497681044L;
	private Request800Entity request800Entity;
	public Request800Message() {
		super(MessageID.APPLY_MSG_ID_800,1024);
	}
	
	/**
	 * Turns the current entity into JSON, sending the text both to the debug log and to standard
	 * output.
	 */
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request800Entity);
		log.debug("paser json String: " + jsonString);
		System.out.println("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		// The steps must stay in this order: start the buffer, write the header, append the body,
		// then encode the length.
		initIoBuffer();
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			// UTF-8 is a charset every Java platform must support, so the catch branch below does
			// not run in practice.
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Runs only after the JSON body is in the buffer, so it is handed the buffer holding both
		// header and body.
		encodeLength(buffer);
		return buffer;
	}

	public Request800Entity getRequest800Entity() {
		return request800Entity;
	}

	public void setRequest800Entity(Request800Entity request800Entity) {
		this.request800Entity = request800Entity;
	}

}
