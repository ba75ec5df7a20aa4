/*
 * Asks the server whether an account exists by sending request 20003 and returning the reply's
 * state code. A CommunicationManager must be set before login, which builds the buffer through a
 * reused ProtocalManager and sends it.
 */
package com.evmevex.mindeye.register;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request20003Entity;
import com.evmevex.mindeye.protocol.request_message.Request20003Message;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class CheckAccount {

	private CommunicationManager communicationManager;
	private ProtocalManager pm = new ProtocalManager();
	private ResponseJsonMessage responseJsonMessage;

	/**
	 * Gives -1 for a null reply or one that is not a ResponseJsonMessage, otherwise the state the
	 * server returned. A missing CommunicationManager causes NullPointerException.
	 */
	public int login(String account) {
		IoBuffer requestBuffer = createRequest20003IoBuffer(account);
		Object responseObject = communicationManager.send(requestBuffer);
		JsonUtils jsonUtils = new JsonUtils();
		if (responseObject == null
				|| !(responseObject instanceof ResponseJsonMessage)) {
			return -1;
		}
		responseJsonMessage = (ResponseJsonMessage) responseObject;
		if (responseJsonMessage != null) {
			return responseJsonMessage.getResponseState();
		}
		return -1;
	}

	/**
	 * 初始化request20003IoBuffer
	 */
	private IoBuffer createRequest20003IoBuffer(String lName) {
		// The account name is handed to the entity through its constructor; no other fields are
		// set.
		Request20003Entity send20003Entity = new Request20003Entity(lName);
		Request20003Message send20003Message = new Request20003Message();
		send20003Message.setRequest20003Entity(send20003Entity);
		// The message must be set on the ProtocalManager before getIoBuffer is asked for the
		// bytes.
		pm.setMessage(send20003Message);
		IoBuffer buffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 20003=== " + buffer);
		return buffer;
	}

	public void setCommunicationManager(CommunicationManager cManager) {
		communicationManager = cManager;
	}

	public CommunicationManager getCommunicationManager() {
		return communicationManager;
	}
}
