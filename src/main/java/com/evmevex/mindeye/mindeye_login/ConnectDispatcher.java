/*
 * Sends a request-20 for an account over a supplied CommunicationManager and parses the reply into
 * a Response20Entity that names the next server to contact. Besides storing the entity, a
 * successful reply publishes its account type in the static LoginManager.accountType, which the
 * later request-60 and request-700 calls read.
 */
package com.evmevex.mindeye.mindeye_login;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request20Entity;
import com.evmevex.mindeye.protocol.request_message.Request20Message;
import com.evmevex.mindeye.protocol.response_entity.Response20Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class ConnectDispatcher {
	
	private CommunicationManager communicationManager;
	private ProtocalManager pm = new ProtocalManager();
	private ResponseJsonMessage responseJsonMessage;
	private Response20Entity response20Entity;
	
	/**
	 * Returns 1 on success, and -1 when no ResponseJsonMessage arrives. Any other state is
	 * returned only if an entity is already held; on a fresh instance a state of 2 parses no
	 * entity, so the method falls through and returns -1.
	 */
	public int login(String account) {
		IoBuffer buffer_20 = createRequest20IoBuffer(account);
		Object o = communicationManager.send(buffer_20);
		JsonUtils jsonUtils = new JsonUtils();
		if (o != null && o instanceof ResponseJsonMessage) {
			responseJsonMessage = (ResponseJsonMessage) o;
			if(responseJsonMessage != null)
			{
				if(responseJsonMessage.getResponseState() == 1)
				{
					response20Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(), Response20Entity.class);
					
					if(response20Entity != null){
						// Shared static state, which must be set here before
						// ConnectControlCenter.login is called with it.
						LoginManager.accountType = response20Entity.getAccountType();
					}
				}
				if(response20Entity !=  null)
				{
					this.setResponse20Entity(response20Entity);
					return responseJsonMessage.getResponseState();
				}
			}
		}
		return -1;
	}
	
	/**
	 * Reuses this instance's ProtocalManager, so the buffer reflects the message set just before
	 * it.
	 */
	private IoBuffer createRequest20IoBuffer(String account)
	{
		Request20Entity r20e = new Request20Entity(account);
		Request20Message r20m = new Request20Message();
		r20m.setRequest20Entity(r20e);
		pm.setMessage(r20m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 20=== "+ioBuffer);
		return ioBuffer;
	}

	public void setCommunicationManager(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}

	public CommunicationManager getCommunicationManager() {
		return this.communicationManager;
	}

	public Response20Entity getResponse20Entity() {
		return response20Entity;
	}

	public void setResponse20Entity(Response20Entity response20Entity) {
		this.response20Entity = response20Entity;
	}
	
	

}
