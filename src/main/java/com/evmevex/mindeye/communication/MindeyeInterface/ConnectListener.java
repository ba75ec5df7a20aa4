package com.evmevex.mindeye.communication.MindeyeInterface;

/**
 * Told when a connection closes without closeConnection having been called.
 */
public interface ConnectListener {
	//与控制中心的连接断开
	public void disconnectControlCenter();

	//与视频服务器的连接断开
	public void disconnectVideo();
}
