/*
 * Sends device-parameter requests over the held CommunicationManager: message 800 returns the
 * device's parameters parsed from the response body, and message 801 sends a parameter map. Each
 * method builds its request buffer through the shared ProtocalManager on the caller's thread; a
 * worker thread then sends it and stores a code while the caller waits on Lock800 for up to
 * timeout milliseconds. The worker stores 0 when no manager is set or its connector is inactive,
 * -1 when send returns null, and otherwise the response state.
 */
package com.evmevex.mindeye.mindeye_SetDeviceParameters;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.mindeye_SetDeviceParameters.entity.ResultResponse800;
import com.evmevex.mindeye.protocol.DeviceParameter;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request800Entity;
import com.evmevex.mindeye.protocol.request_entity.Request801Entity;
import com.evmevex.mindeye.protocol.request_message.Request800Message;
import com.evmevex.mindeye.protocol.request_message.Request801Message;
import com.evmevex.mindeye.protocol.response_entity.Response800Entity;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.util.Map;

import org.apache.mina.core.buffer.IoBuffer;

public class SetDeviceParametersManager
{
	private CommunicationManager communicationManager60;
	/**
	 * Milliseconds each caller waits for its worker, i.e. 10 seconds.
	 */
	private Long timeout = 10000L;
	private Object Lock800 = new Object();
	private Object Lock801 = new Object();
	/**
	 * Shared by both request methods. sendReqMsg801 resets it to 300, so a call that times out
	 * gets no earlier call's value.
	 */
	private int result = 300; // 返回检测结果(无效检测结果初始化为非法值300)
	/**
	 * Each builder calls setMessage and then getIoBuffer, so the buffer reflects the message set
	 * just before.
	 */
	private ProtocalManager pm = new ProtocalManager();
	/**
	 * Returns rr800 when the worker signals or when timeout elapses, whichever comes first; on
	 * timeout the object is returned as it stands, and the worker may still fill it in later.
	 */
	public ResultResponse800 sendReqMsg800(final String deviceID, final int deviceType,
			final int channelNo, final int streamType)
	{
		final IoBuffer buffer_800 = createRequest800IoBuffer(deviceID, deviceType, channelNo,streamType);
		System.out.println("sendReqMsg800 ==deviceID " + deviceID);
		final ResultResponse800 rr800 = new ResultResponse800();
	    Thread worker = new Thread(new Runnable() {
	    	// Stays null unless a non-empty body is parsed, so rr800 gets null for empty bodies,
	    	// failed sends and replies of other types.
	    	DeviceParameter deviceParameter;
			public void run() {
				if (communicationManager60 != null
						&& communicationManager60.getConnector().isActive())
				{
					Object o = communicationManager60.send(buffer_800);
					JsonUtils jsonUtils = new JsonUtils();
					System.out.println("sendReqMsg800 ==Object " + o);
					if (o != null)
					{
						System.out.println("sendReqMsg800 ==o != null ");
						// A non-null reply of another type leaves result at its previous value.
						if (o instanceof ResponseJsonMessage)
						{
							ResponseJsonMessage responseJsonMessage = (ResponseJsonMessage) o;
							if(responseJsonMessage!=null){
								result = responseJsonMessage.getResponseState();
								// body为空时不解析
								if (responseJsonMessage.getBody() == null
										|| "".equals(responseJsonMessage.getBody()))
								{
								}
								else
								{
									// 返回结果
									Response800Entity response800Entity = jsonUtils
											.json2JavaBean(responseJsonMessage.getBody(),
													Response800Entity.class);
									deviceParameter = response800Entity.getParamMap();
								}
							}
						}
					}
					else
					{
						result = -1;
					}
				}
				else
				{
					result = 0;
				}
				rr800.setResult(result);
				rr800.setDeviceParameter(deviceParameter);
				synchronized (Lock800)
				{
					Lock800.notifyAll();
				}
			}
		});
	    // Starting the worker while holding Lock800 means its notifyAll cannot run until wait()
	    // releases the lock, so the signal is not lost if the worker finishes quickly.
	    synchronized (Lock800)
		{
			worker.start();
			try
			{
				Lock800.wait(timeout);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			return rr800;
		}
	}
	/**
	 * Device type, channel and stream go into the 800 entity as decimal strings; e.g. channelNo 2
	 * becomes "2".
	 */
	private IoBuffer createRequest800IoBuffer(String deviceID, int deviceType, int channelNo, int streamType) {
		Request800Entity r800e = new Request800Entity();
		r800e.setDeviceID(deviceID);
		r800e.setDeviceType(String.valueOf(deviceType));
		r800e.setChannelNo(String.valueOf(channelNo));
		r800e.setStreamType(String.valueOf(streamType));
		Request800Message r800m = new Request800Message();
		r800m.setRequest800Entity(r800e);
		pm.setMessage(r800m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 800r=== " + ioBuffer);
		return ioBuffer;
	}
	/**
	 * Returns 300 if the worker has stored no code within timeout; otherwise it returns 0, -1 or
	 * the response state.
	 */
	public int sendReqMsg801(final String deviceID, final int deviceType,
			final int channelNo, final int streamType, final Map paramMap)
	{
		final IoBuffer buffer_801 = createRequest801IoBuffer(deviceID, deviceType, channelNo,streamType,paramMap);
		System.out.println("sendReqMsg801 ==deviceID " + deviceID);
		result = 300;
		Thread worker = new Thread(new Runnable() {
			public void run() {
				if (communicationManager60 != null
						&& communicationManager60.getConnector().isActive())
				{
					Object o = communicationManager60.send(buffer_801);
					new JsonUtils();
					if (o != null)
					{
						if (o instanceof ResponseJsonMessage)
						{
							ResponseJsonMessage responseJsonMessage = (ResponseJsonMessage) o;
							result = responseJsonMessage.getResponseState();
							System.out.println("sendReqMsg801 ==result " + result);
						}
					}
					else
					{
						result = -1;
					}
				}
				else
				{
					result = 0;
				}
				// Uses Lock800 like the 800 request, so either worker's notifyAll wakes any caller
				// waiting in either method.
				synchronized (Lock800)
				{
					Lock800.notifyAll();
				}
			}
		});
		synchronized (Lock800)
		{
			worker.start();
			try
			{
				Lock800.wait(timeout);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Unlike the 800 builder, the numeric fields go in as ints, and paramMap is passed through as
	 * given.
	 */
	private IoBuffer createRequest801IoBuffer(String deviceID, int deviceType,
			int channelNo, int streamType, Map paramMap) {
		Request801Entity r801e = new Request801Entity();
		r801e.setDeviceID(deviceID);
		r801e.setDeviceType(deviceType);
		r801e.setChannelNo(channelNo);
		r801e.setStreamType(streamType);
		r801e.setParamMap(paramMap);
		Request801Message r801m = new Request801Message();
		r801m.setRequest801Entity(r801e);
		pm.setMessage(r801m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 801r=== " + ioBuffer);
		return ioBuffer;
	}
	public CommunicationManager getCommunicationManager60()
	{
		return this.communicationManager60;
	}
	/**
	 * Until this is set, each worker stores 0 without sending.
	 */
	public void setCommunicationManager60(
			CommunicationManager communicationManager60)
	{
		this.communicationManager60 = communicationManager60;
	}
}
