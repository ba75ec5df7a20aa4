package com.evmevex.mindeye.protocol;

import com.evmevex.mindeye.protocol.message.RequestJsonMessage;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * Turns the message last set into the bytes to send. One instance may be shared by several
 * requests, so set the message and read the buffer together.
 */
public class ProtocalManager {

	private RequestJsonMessage message;

	public void setMessage(RequestJsonMessage message) {
		this.message = message;
	}

	/**
	 * A new buffer holding the encoded message, positioned after its last byte.
	 */
	public IoBuffer getIoBuffer() {
		return message.getMessage();
	}
}
