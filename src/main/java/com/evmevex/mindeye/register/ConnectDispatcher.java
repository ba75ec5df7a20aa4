/*
 * Requests the CS server address and port with message 20006 and keeps the parsed answer for later
 * reads. The caller sets a CommunicationManager, calls login, and, if the returned state is 1,
 * reads the result via getResponse20006Entity. The request itself carries no entity, only the
 * message built by Request20006Message.
 */
package com.evmevex.mindeye.register;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_message.Request20006Message;
import com.evmevex.mindeye.protocol.response_entity.Response20006Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class ConnectDispatcher {

	private CommunicationManager communicationManager;
	private ProtocalManager pm = new ProtocalManager();

	private ResponseJsonMessage responseJsonMessage;
	private Response20006Entity response20006Entity;


	/**
	 * Returns -1 when the reply is null or not a ResponseJsonMessage, otherwise the reply's state,
	 * for example 1 after a successful lookup.
	 */
	public int login() {
		IoBuffer requestBuffer = createRequest20006IoBuffer();
		Object responseObject = communicationManager.send(requestBuffer);

		JsonUtils jsonUtils = new JsonUtils();
		if (responseObject == null
				|| !(responseObject instanceof ResponseJsonMessage)) {
			return -1;
		}
		responseJsonMessage = (ResponseJsonMessage) responseObject;
		if (responseJsonMessage != null) {
			// Only state 1 triggers parsing of the body. Any other state leaves
			// response20006Entity unchanged, so it may still hold the result of an earlier call.
			if (responseJsonMessage.getResponseState() == 1) {
				// The parsed value is assigned straight to the field, so a body that parses to
				// null also clears it.
				response20006Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(),
						Response20006Entity.class);
				if (response20006Entity != null) {
					System.out.println("response20006Entity url== "
							+ response20006Entity.getCsUrl());
					System.out.println("response20006Entity port== "
							+ response20006Entity.getCsPort());
				}
			}
			if(response20006Entity != null){
				setResponse20006Entity(response20006Entity);
			}

			return responseJsonMessage.getResponseState();
		}
		return -1;
	}

	
	private IoBuffer createRequest20006IoBuffer() {
		Request20006Message request20006Message = new Request20006Message();
		pm.setMessage(request20006Message);
		IoBuffer buffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 20006=== " + buffer);
		return buffer;
	}

	public void setCommunicationManager(CommunicationManager cManager) {
		communicationManager = cManager;
	}

	public CommunicationManager getCommunicationManager() {
		return communicationManager;
	}


	/**
	 * Null until a login call receives state 1; after that it holds whatever the latest state-1
	 * reply parsed to.
	 */
	public Response20006Entity getResponse20006Entity() {
		return response20006Entity;
	}

	public void setResponse20006Entity(Response20006Entity response20006Entity) {
		this.response20006Entity = response20006Entity;
	}

}
