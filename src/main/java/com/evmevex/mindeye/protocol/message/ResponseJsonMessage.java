package com.evmevex.mindeye.protocol.message;

/**
 * A message received from a server or device: a response to a request, or a notification such
 * as an alarm. The body is the decoded UTF-8 text.
 */
public class ResponseJsonMessage extends JsonMessage {

	private static final long serialVersionUID = -6541384097302870021L;

	private int messageLength;
	/** result code of a response; 1 means success for most requests */
	private byte responseState;
	private String body;

	public ResponseJsonMessage(short messageId, int capacity) {
		super(messageId, capacity);
	}

	public int getMessageLength() {
		return messageLength;
	}

	public void setMessageLength(int messageLength) {
		this.messageLength = messageLength;
	}

	public byte getResponseState() {
		return responseState;
	}

	public void setResponseState(byte responseState) {
		this.responseState = responseState;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
