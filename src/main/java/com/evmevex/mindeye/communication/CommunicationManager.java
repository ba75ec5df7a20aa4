package com.evmevex.mindeye.communication;

import com.evmevex.mindeye.communication.MindeyeInterface.ConnectListener;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.handledata.MindeyeInterface.ReceiveAlarmInfoListener;
import com.evmevex.mindeye.protocol.message.JsonMessage;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.RuntimeIoException;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * One TCP connection to a MindEye server or device, over Apache MINA. Each connect builds a new
 * connector; getConnector().isActive() is true while its connection is open. send writes a
 * request and waits for the response that carries the same request id.
 */
public class CommunicationManager {

	private static final long DEFAULT_CONNECT_TIMEOUT = 10 * 1000L;
	/** seconds of silence before a heartbeat is sent */
	private static final int DEFAULT_HEARTBEAT_INTERVAL = 30;
	/** seconds to wait for the heartbeat answer before the connection is closed */
	private static final int DEFAULT_HEARTBEAT_TIMEOUT = 10;
	private static final long SEND_TIMEOUT = 10 * 1000L;

	private ConnectPurpose connectPurpose;
	private String serverIP;
	private int serverPort;
	/** host name to IP address, used when a host name cannot be resolved */
	private Map<String, String> hostMap;
	private NioSocketConnector connector;
	private IoSession session;
	private MessageIoHandlerAdapter messageIoHandlerAdapter;
	private ConnectListener connectListener;
	/** session attribute set by closeConnection, so that closing on purpose does not raise the listener */
	private static final String CLOSE_BY_USER = "closeByUser";
	private Map<Long, LinkedBlockingQueue<ResponseJsonMessage>> waitingResponses = new ConcurrentHashMap<Long, LinkedBlockingQueue<ResponseJsonMessage>>();

	public CommunicationManager(ConnectPurpose connectPurpose) {
		this.connectPurpose = connectPurpose;
		messageIoHandlerAdapter = new MessageIoHandlerAdapter(this);
	}

	/**
	 * Connects with a heartbeat and the default timeouts.
	 */
	public boolean clientConnection() {
		return clientConnection(DEFAULT_CONNECT_TIMEOUT, DEFAULT_HEARTBEAT_INTERVAL, DEFAULT_HEARTBEAT_TIMEOUT);
	}

	/**
	 * @param connectTimeout milliseconds to wait for the connection
	 * @param heartbeatInterval seconds of silence before a heartbeat is sent
	 * @param heartbeatTimeout seconds to wait for its answer before closing
	 */
	public boolean clientConnection(long connectTimeout, int heartbeatInterval, int heartbeatTimeout) {
		return connect(connectTimeout, true, heartbeatInterval, heartbeatTimeout);
	}

	/**
	 * Connects without a heartbeat, for the video connection, where data flows all the time.
	 */
	public boolean clientConnectionNoHeartbeat() {
		return connect(DEFAULT_CONNECT_TIMEOUT, false, 0, 0);
	}

	private synchronized boolean connect(long connectTimeout, boolean heartbeat, int heartbeatInterval, int heartbeatTimeout) {
		// any earlier connection of this manager is dropped without telling the listener
		closeConnection();
		session = null;

		String ip = resolveHost(serverIP);
		if (ip == null) {
			return false;
		}
		connector = new NioSocketConnector();
		connector.setConnectTimeoutMillis(connectTimeout);
		connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new MessageCodecFactory()));
		if (heartbeat) {
			KeepAliveFilter keepAliveFilter = new KeepAliveFilter(new KeepAliveMessageFactoryImpl(), IdleStatus.READER_IDLE,
					KeepAliveRequestTimeoutHandler.CLOSE, heartbeatInterval, heartbeatTimeout);
			connector.getFilterChain().addLast("heartbeat", keepAliveFilter);
		}
		connector.setHandler(messageIoHandlerAdapter);
		try {
			ConnectFuture future = connector.connect(new InetSocketAddress(ip, serverPort));
			future.awaitUninterruptibly();
			session = future.getSession();
			return true;
		} catch (RuntimeIoException e) {
			e.printStackTrace();
			connector.dispose();
			return false;
		}
	}

	/**
	 * Resolves the host and remembers the address in hostMap; when it cannot be resolved, the
	 * address remembered earlier is used.
	 */
	private String resolveHost(String host) {
		if (host == null) {
			return null;
		}
		if (hostMap == null) {
			hostMap = new HashMap<String, String>();
		}
		try {
			String ip = InetAddress.getByName(host).getHostAddress();
			hostMap.put(host, ip);
			return ip;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return hostMap.get(host);
		}
	}

	/**
	 * Sends a request built by a ProtocalManager and waits up to 10 s for its response.
	 * @return the ResponseJsonMessage, or null when not connected or nothing came back
	 */
	public Object send(IoBuffer ioBuffer) {
		IoSession currentSession = session;
		if (currentSession == null || !currentSession.isConnected()) {
			return null;
		}
		ioBuffer.flip();
		if (ioBuffer.get(6) != JsonMessage.MESSAGE_TYPE_REQUEST) {
			currentSession.write(ioBuffer);
			return null;
		}
		// the request id follows length (4), message id (2), message type and body type
		long requestId = ioBuffer.getLong(8);
		LinkedBlockingQueue<ResponseJsonMessage> responseQueue = new LinkedBlockingQueue<ResponseJsonMessage>(1);
		waitingResponses.put(requestId, responseQueue);
		try {
			currentSession.write(ioBuffer);
			return responseQueue.poll(SEND_TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		} finally {
			waitingResponses.remove(requestId);
		}
	}

	/**
	 * Sends without waiting for an answer.
	 */
	public void sendData(IoBuffer ioBuffer) {
		IoSession currentSession = session;
		if (currentSession != null && currentSession.isConnected()) {
			ioBuffer.flip();
			currentSession.write(ioBuffer);
		}
	}

	/**
	 * Hands a response to the send waiting for it. A response nobody waits for is dropped.
	 */
	void receiveResponse(ResponseJsonMessage responseJsonMessage) {
		LinkedBlockingQueue<ResponseJsonMessage> responseQueue = waitingResponses.get(responseJsonMessage.getRequestId());
		if (responseQueue != null) {
			responseQueue.offer(responseJsonMessage);
		}
	}

	void sessionClosed(IoSession closedSession) {
		if (closedSession.containsAttribute(CLOSE_BY_USER) || connectListener == null) {
			return;
		}
		if (connectPurpose == ConnectPurpose.connect_control_center) {
			connectListener.disconnectControlCenter();
		} else if (connectPurpose == ConnectPurpose.connect_watch) {
			connectListener.disconnectVideo();
		}
	}

	/**
	 * Closes the connection on purpose; the ConnectListener is not told.
	 */
	public void closeConnection() {
		if (session != null) {
			session.setAttribute(CLOSE_BY_USER, Boolean.TRUE);
		}
		closeSession();
	}

	/**
	 * Closes the connection as if it had broken, so the ConnectListener is told and reconnects.
	 */
	public void closeConnectionException() {
		closeSession();
	}

	private void closeSession() {
		if (session != null) {
			session.closeNow();
		}
		if (connector != null) {
			connector.dispose(false);
		}
	}

	public NioSocketConnector getConnector() {
		return connector;
	}

	public String getServerIP() {
		return serverIP;
	}

	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public Map<String, String> getHostMap() {
		return hostMap;
	}

	public void setHostMap(Map<String, String> hostMap) {
		this.hostMap = hostMap;
	}

	public void setConnectListener(ConnectListener connectListener) {
		this.connectListener = connectListener;
	}

	public void setReceiveAlarmInfoListener(ReceiveAlarmInfoListener receiveAlarmInfoListener) {
		messageIoHandlerAdapter.getHandleDataManager().setReceiveAlarmInfoListener(receiveAlarmInfoListener);
	}

	public MessageIoHandlerAdapter getMessageIoHandlerAdapter() {
		return messageIoHandlerAdapter;
	}
}
