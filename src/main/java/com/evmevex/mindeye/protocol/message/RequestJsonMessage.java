package com.evmevex.mindeye.protocol.message;

import java.util.concurrent.atomic.AtomicLong;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * A message the app sends. Subclasses write the header with encodeHead, then their body, then
 * encodeLength. getMessage leaves the buffer positioned after the last byte written; flip it
 * before reading or writing it out.
 */
public abstract class RequestJsonMessage extends JsonMessage {

	private static final long serialVersionUID = 5022185734925836419L;

	/** Source of request ids, shared by all connections so that no two requests share one. */
	private static final AtomicLong REQUEST_ID = new AtomicLong();

	protected transient IoBuffer buffer;

	/**
	 * A JSON request. Subclasses that send a notification or a binary body change messageType and
	 * bodyProtocolType before encodeHead.
	 */
	public RequestJsonMessage(short messageId, int capacity) {
		super(messageId, capacity);
		messageType = MESSAGE_TYPE_REQUEST;
		bodyProtocolType = BODY_PROTOCOL_JSON;
	}

	/**
	 * Builds the whole message: header, body and length.
	 */
	public abstract IoBuffer getMessage();

	protected void initIoBuffer() {
		buffer = IoBuffer.allocate(capacity);
		buffer.setAutoExpand(true);
	}

	/**
	 * Writes the header with a zero length. A request gets a new request id each time.
	 */
	protected void encodeHead() {
		buffer.putInt(0);
		buffer.putShort(messageId);
		buffer.put(messageType);
		buffer.put(bodyProtocolType);
		if (messageType == MESSAGE_TYPE_REQUEST || messageType == MESSAGE_TYPE_RESPONSE) {
			requestId = REQUEST_ID.incrementAndGet();
			buffer.putLong(requestId);
		}
	}

	/**
	 * Stores the number of bytes written after the length field at offset 0. The position is
	 * left where it is.
	 */
	protected void encodeLength(IoBuffer buffer) {
		buffer.putInt(0, buffer.position() - 4);
	}
}
