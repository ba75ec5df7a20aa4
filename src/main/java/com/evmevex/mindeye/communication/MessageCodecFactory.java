/*
 * Splits the incoming byte stream into frames and turns each one into either a parsed
 * ResponseJsonMessage or, for media, the raw frame bytes, which then reach the session's
 * IoHandler. Each frame starts with a 4-byte big-endian length that counts only the bytes after
 * it. Those bytes begin with a 2-byte message ID, then a type byte and a body protocol byte. Every
 * session gets the same encoder and decoder instances, and MINA's CumulativeProtocolDecoder keeps
 * each session's unfinished bytes in that session.
 */
package com.evmevex.mindeye.communication;

import com.evmevex.mindeye.protocol.message.JsonMessage;
import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * Frames the TCP stream as JsonMessage describes. Outgoing messages are already encoded
 * IoBuffers and go out as they are. Each incoming frame becomes a ResponseJsonMessage, except
 * video (1504) and audio (1505) frames, which are passed on as the byte array that follows the
 * length field.
 */
public class MessageCodecFactory implements ProtocolCodecFactory {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private ProtocolEncoder encoder = new ProtocolEncoderAdapter() {
		@Override
		public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
			out.write(message);
		}
	};

	/**
	 * MINA calls doDecode again while it returns true and bytes remain, so several frames in one
	 * read each come out; returning false keeps the leftover bytes until more arrive.
	 */
	private ProtocolDecoder decoder = new CumulativeProtocolDecoder() {
		@Override
		protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
			if (in.remaining() < 4) {
				return false;
			}
			// The mark lets a frame that is not yet complete be rewound, so its length is read
			// again on the next call.
			in.mark();
			int length = in.getInt();
			if (length < 4) {
				throw new ProtocolDecoderException("bad message length " + length);
			}
			if (in.remaining() < length) {
				in.reset();
				return false;
			}
			byte[] packet = new byte[length];
			in.get(packet);
			// The ID is read big-endian from the first two bytes; for example 0x05 0xE0 gives
			// 1504, a video frame.
			short messageId = (short) (((packet[0] & 0xff) << 8) | (packet[1] & 0xff));
			if (messageId == MessageID.VIDEO_DATA_MSG_ID || messageId == MessageID.AUDIO_DATA_MSG_ID) {
				out.write(packet);
			} else {
				out.write(toResponseJsonMessage(packet));
			}
			return true;
		}
	};

	/**
	 * Reads the header and the UTF-8 body of one frame.
	 */
	public static ResponseJsonMessage toResponseJsonMessage(byte[] packet) {
		IoBuffer buffer = IoBuffer.wrap(packet);
		short messageId = buffer.getShort();
		byte messageType = buffer.get();
		byte bodyProtocolType = buffer.get();
		ResponseJsonMessage message = new ResponseJsonMessage(messageId, packet.length);
		message.setMessageLength(packet.length);
		message.setMessageType(messageType);
		message.setBodyProtocolType(bodyProtocolType);
		// Requests and responses carry an 8-byte request ID, and responses one more state byte, so
		// the body starts at byte 12 or 13; other types have the body right after the 4-byte
		// header.
		if (messageType == JsonMessage.MESSAGE_TYPE_REQUEST || messageType == JsonMessage.MESSAGE_TYPE_RESPONSE) {
			message.setRequestId(buffer.getLong());
		}
		if (messageType == JsonMessage.MESSAGE_TYPE_RESPONSE) {
			message.setResponseState(buffer.get());
		}
		message.setBody(new String(packet, buffer.position(), buffer.remaining(), UTF_8));
		return message;
	}

	@Override
	public ProtocolEncoder getEncoder(IoSession session) throws Exception {
		return encoder;
	}

	@Override
	public ProtocolDecoder getDecoder(IoSession session) throws Exception {
		return decoder;
	}
}
