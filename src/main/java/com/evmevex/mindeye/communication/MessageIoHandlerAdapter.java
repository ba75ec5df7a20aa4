/*
 * Routes each decoded frame by kind: parsed responses go to the owning CommunicationManager, while
 * other parsed messages and raw media byte arrays go to this adapter's HandleDataManager. A closed
 * session is reported back to the manager.
 */
package com.evmevex.mindeye.communication;

import com.evmevex.mindeye.handledata.HandleDataManager;
import com.evmevex.mindeye.protocol.message.JsonMessage;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

/**
 * Receives the decoded frames of one CommunicationManager. Responses go back to the request
 * waiting in send; everything else (alarms, video and audio) goes to the HandleDataManager.
 */
public class MessageIoHandlerAdapter extends IoHandlerAdapter {

	private CommunicationManager communicationManager;
	/**
	 * Media goes into a queue that is static in HandleDataManager, so the data of all adapters
	 * ends up in one place.
	 */
	private HandleDataManager handleDataManager = new HandleDataManager();

	public MessageIoHandlerAdapter(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}

	@Override
	public void messageReceived(IoSession session, Object message) throws Exception {
		if (message instanceof ResponseJsonMessage) {
			ResponseJsonMessage responseJsonMessage = (ResponseJsonMessage) message;
			// Only the message type is checked here; a pushed message with any ID goes to
			// handleMessage, which acts only on alarms.
			if (responseJsonMessage.getMessageType() == JsonMessage.MESSAGE_TYPE_RESPONSE) {
				communicationManager.receiveResponse(responseJsonMessage);
			} else {
				handleDataManager.handleMessage(responseJsonMessage);
			}
		} else if (message instanceof byte[]) {
			handleDataManager.handleMediaData((byte[]) message);
		}
	}

	@Override
	public void sessionClosed(IoSession session) throws Exception {
		communicationManager.sessionClosed(session);
	}

	@Override
	public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
		cause.printStackTrace();
		// Any error closes the session at once, and MINA then calls sessionClosed below.
		session.closeNow();
	}

	public HandleDataManager getHandleDataManager() {
		return handleDataManager;
	}
}
