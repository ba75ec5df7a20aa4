/*
 * Builds a request-60 message for an account and account type, sends it over a supplied
 * CommunicationManager and turns the reply into a Response60Entity. A caller must call
 * setCommunicationManager before login. LoginManager's login threads read the stored entity's
 * address and port to open the next connection.
 */
package com.evmevex.mindeye.mindeye_login;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request60Entity;
import com.evmevex.mindeye.protocol.request_message.Request60Message;
import com.evmevex.mindeye.protocol.response_entity.Response60Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class ConnectControlCenter {
	
	private CommunicationManager communicationManager;
	private ProtocalManager pm = new ProtocalManager();
	private ResponseJsonMessage responseJsonMessage;
	private Response60Entity response60Entity;
	
	/**
	 * Returns the reply's response state, or -1 when send returns nothing or something other than
	 * a ResponseJsonMessage. The body is parsed only when the state is 1; otherwise
	 * response60Entity keeps whatever it held before, and the state is returned either way.
	 */
	public int login(String account,int accountType) {
		IoBuffer buffer_60 = createRequest60IoBuffer(account,accountType);
		Object o = communicationManager.send(buffer_60);
		JsonUtils jsonUtils = new JsonUtils();
		if (o != null && o instanceof ResponseJsonMessage) {
			responseJsonMessage = (ResponseJsonMessage) o;
			if(responseJsonMessage != null)
			{
				if(responseJsonMessage.getResponseState() == 1)
				{
					response60Entity = jsonUtils.json2JavaBean(responseJsonMessage.getBody(), Response60Entity.class);
				}
				if(response60Entity !=  null)
				{
					this.setResponse60Entity(response60Entity);
				}
				return responseJsonMessage.getResponseState();
			}
		}
		return -1;
	}
	
	/**
	 * The shared ProtocalManager holds the last message given to it, so setMessage must come
	 * before getIoBuffer or the buffer would encode an earlier message.
	 */
	private IoBuffer createRequest60IoBuffer(String account,int accountType)
	{
		Request60Entity r60e = new Request60Entity(account,accountType);
		Request60Message r60m = new Request60Message();
		r60m.setRequest60Entity(r60e);
		pm.setMessage(r60m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 60=== "+ioBuffer);
		return ioBuffer;
	}

	public void setCommunicationManager(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}
	
	public CommunicationManager getCommunicationManager() {
		return this.communicationManager;
	}

	public Response60Entity getResponse60Entity() {
		return response60Entity;
	}

	public void setResponse60Entity(Response60Entity response60Entity) {
		this.response60Entity = response60Entity;
	}
	
	

}
