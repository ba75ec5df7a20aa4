/*
 * Builds the MessageID.REGISTER_MSG_ID_20006 request, whose body is always the same two UTF-8
 * bytes and needs no entity. getMessage runs initIoBuffer and encodeHead, puts those bytes, then
 * calls encodeLength on the buffer.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request20006Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request20006Message.class);

	private static final long serialVersionUID = -2185238747150035288L;
	public Request20006Message() {
		super(MessageID.REGISTER_MSG_ID_20006,1024);
	}
	
	private String getProtocalJson(){
		// This request carries no parameters, so the body is an empty JSON object.
		String jsonString = "{}";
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

}
