package com.evmevex.mindeye.protocol.request_message;

import com.evmevex.mindeye.protocol.message.MessageID;
import com.evmevex.mindeye.protocol.message.RequestJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request1505Entity;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * One packet of talk audio. It is a notification with a binary body: voice type (1), sample rate
 * (2), bits per sample (1), channels (1), PCM block size (2), then the encoded audio.
 */
public class Request1505Message extends RequestJsonMessage {

	private static final long serialVersionUID = 2976021635349102583L;
	private Request1505Entity request1505Entity;
	public Request1505Message() {
		super(MessageID.AUDIO_DATA_MSG_ID,1024);
		messageType = MESSAGE_TYPE_NOTIFY;
		bodyProtocolType = BODY_PROTOCOL_BINARY;
	}

	@Override
	public IoBuffer getMessage() {
		initIoBuffer();
		encodeHead();
		buffer.put(request1505Entity.getVoiceType());
		buffer.putShort(request1505Entity.getCyhz());
		buffer.put(request1505Entity.getCylv());
		buffer.put(request1505Entity.getChannelNum());
		buffer.putShort(request1505Entity.getBlockSize());
		buffer.put(request1505Entity.getAudioData());
		encodeLength(buffer);
		return buffer;
	}

	public Request1505Entity getRequest1505Entity() {
		return request1505Entity;
	}

	public void setRequest1505Entity(Request1505Entity request1505Entity) {
		this.request1505Entity = request1505Entity;
	}

}
