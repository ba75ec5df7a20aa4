/*
 * Sends a 5004 request built from user and device identifiers over a shared connection and waits
 * for its response state. apply5004 builds the message and starts a worker thread that sends it
 * through the CommunicationManager and records the reply's state. apply5004 then blocks on a lock
 * until the worker notifies it or ten seconds pass. The result is 300 if no state arrived, -1 if
 * there is no active connector, and otherwise the state from the reply. setCommunicationManager
 * must be called first for any send to happen.
 */
package com.evmevex.mindeye.ActivateDevices;

import android.util.Log;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request5004Entity;
import com.evmevex.mindeye.protocol.request_message.Request5004Message;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import org.apache.mina.core.buffer.IoBuffer;

public class ActivateDevicesManager {
	
	public static final String TAG = "ActivateDevicesManager";
	private int isp;
	private int sort;
	private ProtocalManager pm;
	private CommunicationManager communicationManager;
	private String userId;
	private String deviceID;
	private String deviceName;
	private String longitude;
	private String latitude;
	private String phone;
	private String addr;
	private String zonecode;
	private String expirationTime;
	private String remarks;
	
	/**
	 * 300 means no response yet; it is reset before each request and overwritten by the worker.
	 */
	private int responseState5004 = 300;	
	
	private Object Lock = new Object();
	/**
	 * The longest apply5004 waits for the worker, in milliseconds.
	 */
	private Long timeout = 10000L;
	public ActivateDevicesManager(){
		pm = new ProtocalManager();
	}
	
	public int apply5004(){
		IoBuffer ib5004 = createRequest5004IoBuffer();
		responseState5004 = 300;
		
		Apply5004Thread apply5004Thread = new Apply5004Thread(ib5004);
		
		// Starting the worker while holding Lock means its notifyAll, which needs the same lock,
		// cannot run until wait has released it, so the signal is not lost.
		synchronized (Lock) {
			apply5004Thread.start();
			try {
				// Returns on notify, after 10 s, or on interrupt; in each case the current
				// responseState5004 is returned, still 300 if the worker has not set it.
				Lock.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Log.d(TAG, "receive package timeout");
			}
		}
		return responseState5004;
	}
	
	class Apply5004Thread extends Thread{

		private IoBuffer ib5004;
		private ResponseJsonMessage responseJsonMessage;
		public Apply5004Thread(IoBuffer ib5004){
			this.ib5004 = ib5004;
		}
		
		@Override
		public void run() {
			super.run();
			// Without a connector that reports itself active, nothing is sent and the state
			// becomes -1.
			if (communicationManager != null && communicationManager.getConnector() != null && communicationManager.getConnector().isActive()) {
				Object o = communicationManager.send(ib5004);
				JsonUtils jsonUtils = new JsonUtils();
				// A null reply, or a reply of another type, leaves the state at 300.
				if (o != null) {
					if (o instanceof ResponseJsonMessage) {
						responseJsonMessage = (ResponseJsonMessage) o;

						responseState5004 = responseJsonMessage.getResponseState();
					}
				}
			} else {
				responseState5004 = -1;
			}
			
			// Notifies whether or not a reply came, so the caller returns at once instead of
			// waiting out the full timeout.
			synchronized (Lock) {
				Lock.notifyAll();
			}
		}
	}
	
	/**
	 * Only userId, deviceID and deviceName come from fields; isp is sent as 0, sort as 999 and the
	 * other optional fields as null, whatever their setters hold.
	 */
	private IoBuffer createRequest5004IoBuffer(){
		Request5004Entity r5004e = new Request5004Entity();
		r5004e.setUserId(userId);
		r5004e.setDeviceID(deviceID);
		r5004e.setDeviceName(deviceName);
		r5004e.setIsp(0);
		r5004e.setLongitude(null);
		r5004e.setLatitude(null);
		r5004e.setPhone(null);
		r5004e.setAddr(null);
		r5004e.setZonecode(null);
		r5004e.setExpirationTime(null);
		r5004e.setRemarks(null);
		r5004e.setSort(999);
		
		Request5004Message r5004m = new Request5004Message();
		r5004m.setRequest5004Entity(r5004e);
		// getIoBuffer serialises the message set just before it on the shared ProtocalManager, so
		// these two calls must stay in this order.
		pm.setMessage(r5004m);
		IoBuffer ioBuffer = pm.getIoBuffer();
		System.out.println("===ioBuffe 5004r=== " + ioBuffer);
		return ioBuffer;
	}
	

	public CommunicationManager getCommunicationManager() {
		return communicationManager;
	}

	public void setCommunicationManager(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public int getIsp() {
		return isp;
	}

	public void setIsp(int isp) {
		this.isp = isp;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getZonecode() {
		return zonecode;
	}

	public void setZonecode(String zonecode) {
		this.zonecode = zonecode;
	}

	public String getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getResponseState5004() {
		return responseState5004;
	}

	/**
	 * The next apply5004 overwrites whatever is set here.
	 */
	public void setResponseState5004(int responseState5004) {
		this.responseState5004 = responseState5004;
	}

}
