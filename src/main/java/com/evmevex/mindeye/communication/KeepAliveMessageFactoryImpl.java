/*
 * Lets MINA's KeepAliveFilter build and recognise heartbeats. Incoming messages are checked on the
 * decoded ResponseJsonMessage by message ID and type. Outgoing ones are written as ready framed
 * buffers with the same head layout.
 */
package com.evmevex.mindeye.communication;

import com.evmevex.mindeye.protocol.message.JsonMessage;
import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * Heartbeat of a connection: message 9999 with an empty body. The app asks when the line has
 * been idle and the peer answers; a 9999 request from the peer is answered the same way.
 */
public class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory {

	@Override
	public boolean isRequest(IoSession session, Object message) {
		return isKeepAlive(message, JsonMessage.MESSAGE_TYPE_REQUEST);
	}

	@Override
	public boolean isResponse(IoSession session, Object message) {
		return isKeepAlive(message, JsonMessage.MESSAGE_TYPE_RESPONSE);
	}

	@Override
	public Object getRequest(IoSession session) {
		// The app's own heartbeat requests carry request ID 0.
		return keepAliveMessage(JsonMessage.MESSAGE_TYPE_REQUEST, 0);
	}

	@Override
	public Object getResponse(IoSession session, Object request) {
		// The answer repeats the peer's request ID so the peer can match it.
		return keepAliveMessage(JsonMessage.MESSAGE_TYPE_RESPONSE, ((ResponseJsonMessage) request).getRequestId());
	}

	private boolean isKeepAlive(Object message, byte messageType) {
		if (message instanceof ResponseJsonMessage) {
			ResponseJsonMessage responseJsonMessage = (ResponseJsonMessage) message;
			return responseJsonMessage.getMessageId() == MessageID.KEEP_ALIVE_MSG_ID
					&& responseJsonMessage.getMessageType() == messageType;
		}
		// Anything that is not a decoded message is never a heartbeat.
		return false;
	}

	private IoBuffer keepAliveMessage(byte messageType, long requestId) {
		// Four bytes of length field plus the head. The head length depends on the type, since a
		// response head has one more byte.
		IoBuffer buffer = IoBuffer.allocate(4 + JsonMessage.headLength(messageType));
		buffer.putInt(JsonMessage.headLength(messageType));
		buffer.putShort(MessageID.KEEP_ALIVE_MSG_ID);
		buffer.put(messageType);
		buffer.put(JsonMessage.BODY_PROTOCOL_JSON);
		buffer.putLong(requestId);
		if (messageType == JsonMessage.MESSAGE_TYPE_RESPONSE) {
			buffer.put((byte) 1);
		}
		// Flipping leaves the buffer ready to be read from its start when it is written.
		buffer.flip();
		return buffer;
	}
}
