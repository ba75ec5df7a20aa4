/*
 * Sends one member-registration request (ID 5006) and reports the server's answer as an int. The
 * caller sets a CommunicationManager first, then calls login. login builds the request through the
 * shared ProtocalManager, sends it and reads the reply state.
 */
package com.evmevex.mindeye.register;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request5006Entity;
import com.evmevex.mindeye.protocol.request_message.Request5006Message;
import com.evmevex.mindeye.protocol.util.JsonUtils;
import com.evmevex.mindeye.register.utils.MD5;

import org.apache.mina.core.buffer.IoBuffer;

public class AddMember {

	private CommunicationManager communicationManager;
	private ProtocalManager pm = new ProtocalManager();
	private ResponseJsonMessage responseJsonMessage;

	/**
	 * Returns -1 when send gives null or anything other than a ResponseJsonMessage, and the
	 * reply's response state otherwise; a null reply, for example, yields -1. Calling this before
	 * setCommunicationManager throws NullPointerException at the send call.
	 */
	public int login(String account, String pwd, String userName, String phone) {
		// The password is passed through MD5.MD5Encode before it becomes the entity's pwd.
		IoBuffer requestBuffer = createRequest5006IoBuffer(account,
				MD5.MD5Encode(pwd), userName, phone);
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
	 * 初始化request5006IoBuffer
	 */
	private IoBuffer createRequest5006IoBuffer(String loginName, String pwd,
			String userName, String phone) {
		Request5006Entity request5006Entity = new Request5006Entity();
		// The account argument, named loginName here, becomes the entity's userId.
		request5006Entity.setUserId(loginName);
		request5006Entity.setUserName(userName);
		request5006Entity.setPwd(pwd);
		request5006Entity.setPhone(phone);
		Request5006Message request5006Message = new Request5006Message();
		request5006Message.setRequest5006Entity(request5006Entity);
		// getIoBuffer follows setMessage on the same ProtocalManager, which this object reuses for
		// every request it builds.
		pm.setMessage(request5006Message);
		IoBuffer buffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 5006=== " + buffer);
		return buffer;
	}

	public void setCommunicationManager(CommunicationManager cManager) {
		communicationManager = cManager;
	}

	public CommunicationManager getCommunicationManager() {
		return communicationManager;
	}
}
