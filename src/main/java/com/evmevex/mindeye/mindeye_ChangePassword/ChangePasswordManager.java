/*
 * Changes an account's password by logging in with the old password and then sending a 5002
 * request carrying MD5 hashes of the old and new passwords over the login's connection. The send
 * runs on an Apply5002Thread while changePwd waits on Lock until that thread sets replied5002 or
 * the timeout ends. resultApply5002 carries the reply state back, and the returned code is that
 * state plus 200. The server list set through setServerList is handed to the login on every call,
 * and the connection is closed on both the success and failure paths.
 */
package com.evmevex.mindeye.mindeye_ChangePassword;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.mindeye_login.LoginManager;
import com.evmevex.mindeye.mindeye_login.UserInfo;
import com.evmevex.mindeye.mindeye_login.util.MD5;
import com.evmevex.mindeye.protocol.ProtocalManager;
import com.evmevex.mindeye.protocol.message.ResponseJsonMessage;
import com.evmevex.mindeye.protocol.request_entity.Request5002Entity;
import com.evmevex.mindeye.protocol.request_message.Request5002Message;
import com.evmevex.mindeye.protocol.util.JsonUtils;

import java.util.List;
import java.util.Map;

import org.apache.mina.core.buffer.IoBuffer;

public class ChangePasswordManager {
	/**
	 * @category 服务器列表
	 * */
	private List<Map<String, String>> serverList;
	/**
	 * @category 返回码
	 * */
	private int resultApply5002 = -300;
	/**
	 * @category 是否已收到5002应答
	 * */
	private boolean replied5002 = false;
	/**
	 * @category 声明锁
	 * */
	private Object Lock = new Object();
	/**
	 * @category 超时时间
	 * */
	private long timeOut = 10 * 1000;
	/**
	 * @category 登录
	 * */
	private LoginManager loginManager = new LoginManager();
	/**
	 * @category 协议管理类
	 * */
	private ProtocalManager protocolManager = new ProtocalManager();
	private UserInfo userInfo;
	
	
	/**
	 * @category 更改密码
	 * 		先登录，再发送修改密码请求，请求码：5002
	 * */
	public int changePwd(String account, String oldPwd, String newPwd) {
		int loginResult;
		loginManager.setServerList(serverList);
		// the login leaves its control center connection here; it is closed below
		loginManager.setCommunicationManager60(new CommunicationManager(ConnectPurpose.connect_common));
		userInfo = loginManager.login(account, oldPwd);
		loginResult = loginManager.getLoginResult();
		
		// Only a login result of 1 goes on to the 5002 request; any other login result is returned
		// unchanged.
		if(loginResult == 1) {
			IoBuffer io5002 = createRequest5002IoBuffer(account, MD5.MD5Encode(oldPwd), 
					MD5.MD5Encode(newPwd));
			// Reset before the thread starts, so a reply left over from an earlier call cannot end
			// this wait at once.
			synchronized (Lock) {
				resultApply5002 = -300;
				replied5002 = false;
			}
			Apply5002Thread apply5002Thread = new Apply5002Thread(io5002, userInfo);
			apply5002Thread.start();
			
			synchronized (Lock) {
				try {
					// Waiting against a fixed deadline keeps the total wait at most timeOut, even
					// if wait returns early and the loop waits again for the time left.
					long deadline = System.currentTimeMillis() + timeOut;
					long left = timeOut;
					while (!replied5002 && left > 0) {
						Lock.wait(left);
						left = deadline - System.currentTimeMillis();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			if(userInfo != null && userInfo.getCommunicationManager() != null)
				userInfo.getCommunicationManager().closeConnection();

			// A reply state of 0 gives 200; a timeout or unusable reply leaves -300 and gives
			// -100.
			loginResult = resultApply5002 + 200;
		} else {
			if(userInfo != null && userInfo.getCommunicationManager() != null)
				userInfo.getCommunicationManager().closeConnection();
		}
		
		return loginResult;
	}
	
	/**
	 * @category 创建Request修改密码请求信息
	 * */
	private IoBuffer createRequest5002IoBuffer(String account, String oldPwd, String newPwd) {
		Request5002Entity r5002e = new Request5002Entity(account, oldPwd, newPwd);
		Request5002Message r5002m = new Request5002Message();
		r5002m.setRequest5002Entity(r5002e);
		protocolManager.setMessage(r5002m);
		IoBuffer ioBuffer = protocolManager.getIoBuffer();
		System.out.println("===ioBuffer 5002===" + " " +ioBuffer);
		
		return ioBuffer;
	}
	
	
	/**
	 * @category 设置，获取服务器列表
	 * */
	public List<Map<String, String>> getServerList() {
		return serverList;
	}

	public void setServerList(List<Map<String, String>> serverList) {
		this.serverList = serverList;
	}/**
	 * @category 工作线程：发送请求修改密码请求
	 * */

	
	class Apply5002Thread extends Thread {
		private IoBuffer io5002;
		private UserInfo userInfo;
		private ResponseJsonMessage responseJsonMessage;
		
		public Apply5002Thread(IoBuffer io5002, UserInfo userInfo) {
			this.io5002 = io5002;
			this.userInfo = userInfo;
		}
		
		@Override
		public void run() {
			super.run();
			
			// With no connection, or an inactive one, nothing is sent, but replied5002 is still
			// set below so the caller stops waiting with the -300 sentinel.
			if(userInfo.getCommunicationManager() != null 
					&& userInfo.getCommunicationManager().getConnector().isActive()) {
				Object o = userInfo.getCommunicationManager().send(io5002);
				new JsonUtils();
				
				// Only a ResponseJsonMessage reply updates the result.
				if(o != null && o instanceof ResponseJsonMessage) {
					responseJsonMessage = (ResponseJsonMessage)o;
					resultApply5002 = responseJsonMessage.getResponseState();
				}
			}
			
			synchronized (Lock) {
				replied5002 = true;
				Lock.notifyAll();
			}
		}
	}
}
