package com.evmevex.mindeye.YunTaiControl;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.request_entity.Request1507Entity;
import com.evmevex.mindeye.protocol.request_message.Request1507Message;

import java.util.Map;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * 云台控制管理
 * Sends PTZ commands (1507) on the video connection without waiting for an answer.
 * opCmd: 0 zoom in, 1 zoom out, 2 open iris, 3 close iris, 4 focus near, 5 focus far, 6 up,
 * 7 down, 8 left, 9 right, 10 left up, 11 right up, 12 left down, 13 right down, 14 stop,
 * 15 speed (opCmdParam "speed").
 */
public class YunTaiControlManager {

	private static final int OP_CMD_STOP = 14;
	private static final int OP_CMD_SPEED = 15;

	private CommunicationManager communicationManager702;
	private ProtocalManager pm = new ProtocalManager();
	/** true when the last command moves the picture */
	private boolean isNeedSmooth;

	public void sendYunCtlMessage(int deviceType, int channelNo, int opCmd, Map opCmdParam) {
		isNeedSmooth = opCmd != OP_CMD_STOP && opCmd != OP_CMD_SPEED;
		if (communicationManager702 != null && communicationManager702.getConnector() != null
				&& communicationManager702.getConnector().isActive()) {
			Request1507Message r1507m = new Request1507Message();
			r1507m.setRequest1507Entity(new Request1507Entity(deviceType, channelNo, opCmd, opCmdParam));
			IoBuffer ioBuffer;
			synchronized (pm) {
				pm.setMessage(r1507m);
				ioBuffer = pm.getIoBuffer();
			}
			communicationManager702.sendData(ioBuffer);
		}
	}

	/**
	 * Whether the player should show frames at once for a while, because the camera is moving.
	 */
	public boolean isNeedSmooth() {
		return isNeedSmooth;
	}

	public void setCommunicationManager702(CommunicationManager communicationManager702) {
		this.communicationManager702 = communicationManager702;
	}
}
