package com.evmevex.mindeye.protocol.message;

import java.io.Serializable;

/**
 * Header shared by every message on the MindEye TCP and UDP links. A message is framed as
 * <pre>
 * int   length        number of bytes that follow this field (header rest + body)
 * short messageId     see MessageID
 * byte  messageType   0 notification, 1 request, 2 response
 * byte  protocolType  body format: 0 binary, 1 JSON (UTF-8)
 * long  requestId     only in requests and responses; a response repeats the id of its request
 * byte  state         only in responses: the result code
 * ...   body
 * </pre>
 * All numbers are big-endian.
 */
public abstract class JsonMessage implements Serializable {

	private static final long serialVersionUID = -3409867612845531204L;

	public static final byte MESSAGE_TYPE_NOTIFY = 0;
	public static final byte MESSAGE_TYPE_REQUEST = 1;
	public static final byte MESSAGE_TYPE_RESPONSE = 2;

	public static final byte BODY_PROTOCOL_BINARY = 0;
	public static final byte BODY_PROTOCOL_JSON = 1;

	protected short messageId;
	/** initial size of the buffer a message is encoded into; it grows when needed */
	protected int capacity;
	protected byte messageType;
	protected byte bodyProtocolType;
	protected long requestId;

	public JsonMessage(short messageId, int capacity) {
		this.messageId = messageId;
		this.capacity = capacity;
	}

	/**
	 * Bytes between the length field and the body for a message of the given type: 4, 12 for a
	 * request and 13 for a response.
	 */
	public static int headLength(byte messageType) {
		int length = 4;
		if (messageType == MESSAGE_TYPE_REQUEST || messageType == MESSAGE_TYPE_RESPONSE) {
			length += 8;
		}
		if (messageType == MESSAGE_TYPE_RESPONSE) {
			length += 1;
		}
		return length;
	}

	public short getMessageId() {
		return messageId;
	}

	public byte getMessageType() {
		return messageType;
	}

	public void setMessageType(byte messageType) {
		this.messageType = messageType;
	}

	public byte getBodyProtocolType() {
		return bodyProtocolType;
	}

	public void setBodyProtocolType(byte bodyProtocolType) {
		this.bodyProtocolType = bodyProtocolType;
	}

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}
}
