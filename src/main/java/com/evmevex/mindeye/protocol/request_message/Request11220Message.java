/*
 * Builds the LAN device-discovery broadcast 11220. getMessage allocates a fresh buffer and writes
 * a request header, then appends the JSON of the entity set through setRequest11220Entity as UTF-8
 * and back-fills the length.
 */
package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request11220Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Request11220Message extends RequestJsonMessage {

	private static final Logger log = LoggerFactory
			.getLogger(Request11220Message.class);

	private static final long serialVersionUID = -3502238400927016850L;
	private Request11220Entity request11220Entity;
	public Request11220Message() {
		super(MessageID.WIFI_MSG_ID_11220,1024);
	}
	
	private String getProtocalJson(){
		JsonUtils jsonUtils = new JsonUtils();
		String jsonString = jsonUtils.javaBean2json(request11220Entity);
		log.debug("paser json String: " + jsonString);
		return jsonString;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		// Each call draws a new request id from the shared counter, so encoding the same object
		// twice yields two different ids.
		encodeHead();
		try {
			
			String jsonString = getProtocalJson();
			buffer.put(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Runs after the body: a 30-byte body leaves the position at 46 (4 length + 12 header +
		// 30), so 42 is written at offset 0.
		encodeLength(buffer);
		return buffer;
	}

	public Request11220Entity getRequest11220Entity() {
		return request11220Entity;
	}

	public void setRequest11220Entity(Request11220Entity request11220Entity) {
		this.request11220Entity = request11220Entity;
	}

}
