/*
 * Performs the password login step. It hashes the password with MD5, sends the hash with the
 * account and account type as a request-700 message, and keeps the parsed Response700Entity. In
 * LoginManager, the CommunicationManager given here stays open after a successful login and is
 * handed to UserInfo together with the entity.
 */
package com.evmevex.mindeye.mindeye_login;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.mindeye_login.util.MD5;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request700Entity;
import com.evmevex.mindeye.protocol.request_message.Request700Message;
import com.evmevex.mindeye.protocol.response_entity.Response700Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class LoginControlCenter {

	private CommunicationManager communicationManager;
	private ProtocalManager pm = new ProtocalManager();
	private ResponseJsonMessage responseJsonMessage;
	private Response700Entity response700Entity;

	/**
	 * Only the MD5 digest of pwd goes into the request. Returns -1 when send yields no
	 * ResponseJsonMessage; otherwise it returns the reply's state whether or not a body was
	 * parsed. LoginManager maps 1 to success and states 2 to 5 to its codes 6 to 9.
	 */
	public int login(String account, String pwd, int accountType) {

		IoBuffer buffer_700 = createRequest700IoBuffer(account, MD5.MD5Encode(pwd), accountType);
		Object o = communicationManager.send(buffer_700);
		JsonUtils jsonUtils = new JsonUtils();
		if (o != null && o instanceof ResponseJsonMessage) {
			responseJsonMessage = (ResponseJsonMessage) o;

			if (responseJsonMessage != null) {
				// A state of 1 with a null body parses nothing, which leaves any earlier entity in
				// place.
				if (responseJsonMessage.getResponseState() == 1 && responseJsonMessage.getBody() != null) {
					response700Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(),
							Response700Entity.class);
				}
			}
			
			if(response700Entity != null){
				this.setResponse700Entity(response700Entity);
			}

			return responseJsonMessage.getResponseState();

		}
		return -1;
	}

	private IoBuffer createRequest700IoBuffer(String account, String pwd, int accountType) {
		Request700Entity r700e = new Request700Entity(account, pwd, accountType);
		Request700Message r700m = new Request700Message();
		r700m.setRequest700Entity(r700e);
		pm.setMessage(r700m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 700=== " + ioBuffer);
		return ioBuffer;
	}

	public void setCommunicationManager(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}

	public CommunicationManager getCommunicationManager() {
		return this.communicationManager;
	}

	public Response700Entity getResponse700Entity() {
		return response700Entity;
	}

	public void setResponse700Entity(Response700Entity response700Entity) {
		this.response700Entity = response700Entity;
	}

}
