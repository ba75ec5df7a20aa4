/*
 * Registers an account in two ways, each exposed as a blocking call backed by a worker thread.
 * register() starts a RegisterThread that logs in to a dispatch server through a
 * CommunicationManager and reads a follow-up host and port from the reply. It then reconnects
 * there to check the account and add the member, writing a numeric code to registerResult.
 * getSMSCode, validateSMSCode and addUser instead post form data over HTTP from a worker that
 * fills the shared responseGetSMSCode field. In both paths the caller waits on a lock for up to
 * timeout milliseconds, the worker calls notifyAll when done, and the caller returns whatever the
 * shared field holds when the wait ends.
 */
package com.evmevex.mindeye.register;

import android.util.Log;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.protocol.util.JsonUtils;
import com.evmevex.mindeye.register.constant.Constant;
import com.evmevex.mindeye.register.entity.ResponseGetSMSCode;
import com.evmevex.mindeye.register.utils.MD5;
import com.evmevex.mindeye.register.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class RegisterManager {
	public static final String TAG = "RegisterManager";

	/**
	 * Candidate dispatch servers, each a map with "serverIp" and "serverPort" string entries,
	 * filled once by setServerList().
	 */
	private List<Map<String, String>> serverList;
		/**
		 * Current connection, replaced by each connection() call and used by RegisterThread after
		 * it connects; the last one tried stays here even when every attempt fails.
		 */
		private CommunicationManager cm;
	/**
	 * Monitor that register() waits on and RegisterThread notifies once it has written
	 * registerResult.
	 */
	private Object Lock = new Object();
	private RegisterThread registerThread;
	/**
	 * Wait limit in milliseconds, shared by register() and the three HTTP calls.
	 */
	private Long timeout = Long.valueOf(10000);
	/**
	 * Outcome code written by RegisterThread: 0 no dispatcher reached, 1 member added, 2
	 * dispatcher login failed, 3 account check failed, 4 and 5 for AddMember results 2 and 3. It
	 * holds 300 until a thread writes it and is not reset between calls.
	 */
	private int registerResult = 300;
	public int register(String account, String pwd, String userName,
			String phone) {
		this.account = account;
		this.pwd = pwd;
		setServerList();
		// The thread starts while this lock is held, and its notifyAll needs the same lock, so the
		// notify cannot happen before wait() has begun and released it.
		synchronized (Lock) {
			// With a null or empty account or password no thread starts, so the call waits the
			// full timeout and returns the current registerResult.
			if (account != null && !account.equals("") && pwd != null
					&& !pwd.equals("")) {
				System.out.println("account=== " + account);
				registerThread = new RegisterThread(account, pwd, userName, phone);
				registerThread.start();
			}
			try {
				// Returns on notify or after timeout ms; after a timeout the thread may still be
				// running and write registerResult later.
				Lock.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Log.d(TAG, "receive package timeout");
			}
		}
		return registerResult;

	}

	/**
	 * Tries each server in list order and stops at the first that connects; a null or empty list
	 * returns false. With the default list the DEF_HOST2 entry is tried before DEF_HOST1.
	 */
	public boolean connection() {
		if (serverList != null && serverList.size() > 0) {
			boolean isConnected = false;
			for (Map<String, String> map : serverList) {
				cm = new CommunicationManager(ConnectPurpose.connect_common);
				try {
					cm.setServerIP(Utils.getIpAddr(map.get("serverIp")));
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
				// Port strings are parsed here, e.g. "36000" becomes 36000; a non-numeric value
				// would throw NumberFormatException.
				cm.setServerPort(Integer.valueOf(map.get("serverPort")));
				isConnected = cm.clientConnection();
				if (isConnected) {
					break;
				}
			}
			return isConnected;
		}
		return false;

	}

	/**
	 * Opens a connection to a given address; RegisterThread uses it for the server named in the
	 * dispatcher's login reply.
	 */
	public boolean connection(String ip, int port) {
		cm = new CommunicationManager(ConnectPurpose.connect_common);
		cm.setServerIP(ip);
		cm.setServerPort(port);
		return cm.clientConnection();

	}

	/**
	 * Builds the list only when it is null; later calls keep the existing list.
	 */
	public void setServerList() {
		if (this.serverList == null) {
			this.serverList = new ArrayList<Map<String, String>>();
			Map<String, String> serverMap = new HashMap<String, String>();
			serverMap.put("serverIp", Constant.DEF_HOST2);
			serverMap.put("serverPort", Constant.DEF_PORT2);
			this.serverList.add(serverMap);
			Map<String, String> serverMap1 = new HashMap<String, String>();
			serverMap1.put("serverIp", Constant.DEF_HOST1);
			serverMap1.put("serverPort", Constant.DEF_PORT1);
			this.serverList.add(serverMap1);
		}
	}

	/**
	 * Runs the whole registration sequence off the caller's thread, using the outer cm field for
	 * each connection it opens.
	 */
	class RegisterThread extends Thread {
		private List<Map<String, String>> serverList;
		private String account;
		private String pwd;
		private String userName;
		private String phone;

		public RegisterThread(String account, String pwd, String userName,
				String phone) {
			this.account = account;
			this.pwd = pwd;
			this.userName = userName;
			this.phone = phone;
		}

		@Override
		public void run() {
			super.run();
			// Connects to the first reachable dispatch server; failing here sets result 0.
			boolean isSucess = connection();
			if (isSucess) {
				ConnectDispatcher connectDispatcher = new ConnectDispatcher();
				connectDispatcher.setCommunicationManager(cm);
				// A login result of 1 means success; the connection is closed before the next one
				// is opened.
				int result = connectDispatcher.login();
				cm.closeConnection();
				if (result != 1) {
					registerResult =2;		
				}else if (result == 1) {
					// The dispatcher's login reply supplies the host and port used for both
					// following steps.
					isSucess = connection(connectDispatcher
							.getResponse20006Entity().getCsUrl(), connectDispatcher
							.getResponse20006Entity().getCsPort());
					// If this connection fails, registerResult keeps its previous value.
					if (isSucess) {
						CheckAccount checkAccount = new CheckAccount();
						checkAccount.setCommunicationManager(cm);
						result = checkAccount.login(account);
						cm.closeConnection();
						if (result != 1) {
							registerResult = 3;
						}else if (result == 1) {
							// A fresh connection to the same server is opened for AddMember,
							// because the one used by CheckAccount was just closed.
							isSucess = connection(connectDispatcher
									.getResponse20006Entity().getCsUrl(),
									connectDispatcher.getResponse20006Entity()
											.getCsPort());
							if (isSucess) {
								AddMember addMember = new AddMember();
								addMember.setCommunicationManager(cm);
								// AddMember results other than 1, 2 or 3 leave registerResult
								// unchanged.
								result = addMember.login(account, pwd, userName,
										phone);
								cm.closeConnection();
								if (result == 1) {
									registerResult = 1;
									
								} else if (result == 2) {
									registerResult = 4;
								} else if (result == 3) {
									registerResult = 5;
								}
							}
						}

					}

				}

			}else {
				registerResult = 0;
			}
			System.out.println("registerResult == "+registerResult);
			// Wakes register(); if the caller has already timed out, this notify finds no waiter.
			synchronized (Lock) {
				Lock.notifyAll();
			}
		}
	}

	
	
	
	/**
	 * Client of the request in progress, kept in a field so close() can shut down its connection
	 * manager.
	 */
	private HttpClient httpClient;
	private static final String SERVER_URL = "http://register.example:8585/";
	/**
	 * Connect and read timeouts in milliseconds for each POST, applied separately from the
	 * caller's wait on timeout.
	 */
	private static final int HTTPTIMEOUT = 10000; 
	/**
	 * Last account and password passed to register() or to the setters.
	 */
	private String account;
	private String pwd;
	/**
	 * Monitor the HTTP callers wait on and invokePost notifies after a request finishes.
	 */
	private Object LockInvokePost = new Object();
	/**
	 * Parsed reply of the latest HTTP call, cleared by each caller before its worker starts and
	 * filled by invokePost.
	 */
	private ResponseGetSMSCode responseGetSMSCode;


	/**
	 * Asks the server to send an SMS code to the given phone number. Blocks up to timeout ms and
	 * returns the parsed reply, or null on timeout, non-200 status or request failure. userinfo
	 * must not be null, since it is trimmed.
	 */
	public ResponseGetSMSCode getSMSCode(String userinfo,String clientInfo) {
		responseGetSMSCode = null;
		// 封装请求
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phoneNumber", userinfo.trim()));
		params.add(new BasicNameValuePair("clientInfo", clientInfo));
		Thread worker = new Thread(new Runnable() {

			@Override
			public void run() {
				invokePost(SERVER_URL+"getSMSCode?", params);
			}
		});

		// Starting the worker inside the lock keeps its notifyAll from running before this wait
		// begins.
		synchronized (LockInvokePost) {
			worker.start();
			try {
				LockInvokePost.wait(timeout);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return responseGetSMSCode;
	}
	/**
	 * Same blocking POST pattern as getSMSCode, also sending the code the user entered;
	 * phoneNumber must not be null.
	 */
	public ResponseGetSMSCode validateSMSCode(String phoneNumber,String clientInfo,String smsCode) {
		responseGetSMSCode = null;
		// 封装请求
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phoneNumber", phoneNumber.trim()));
		params.add(new BasicNameValuePair("clientInfo", clientInfo));
		params.add(new BasicNameValuePair("smsCode", smsCode));
		System.out.println("ValidateSMSCode===0smsCode received");
		Thread worker = new Thread(new Runnable() {

			@Override
			public void run() {
				invokePost(SERVER_URL+"validateSMSCode?", params);
			}
		});

		synchronized (LockInvokePost) {
			worker.start();
			try {
				LockInvokePost.wait(timeout); 
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return responseGetSMSCode;
	}
	/**
	 * Posts a new user. phoneNumber is optional and is left out when null, and the password is
	 * sent through MD5.MD5Encode rather than as typed.
	 */
	public ResponseGetSMSCode addUser(String phoneNumber,String clientInfo,String username,String password,String nickName) {
		responseGetSMSCode = null;
		// 封装请求
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (phoneNumber!=null) {
			params.add(new BasicNameValuePair("phoneNumber", phoneNumber.trim()));
		}
		params.add(new BasicNameValuePair("clientInfo", clientInfo));
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("password", MD5.MD5Encode(password)));
		params.add(new BasicNameValuePair("nickName", nickName));
		System.out.println("ValidateSMSCode===0 phoneNumber:"+phoneNumber);
		Thread worker = new Thread(new Runnable() {

			@Override
			public void run() {
				invokePost(SERVER_URL+"addUser?", params);
			}
		});

		synchronized (LockInvokePost) {
			worker.start();
			try {
				LockInvokePost.wait(timeout); 
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return responseGetSMSCode;
	}
	private ResponseGetSMSCode invokePost(String url,
			List<NameValuePair> nameValuePairs) {
		if (!isUrlAvailable(url)) {
			ResponseGetSMSCode smsCode = null;
			try {
				HttpPost httpPost = new HttpPost(url);
				HttpEntity entity = new UrlEncodedFormEntity(nameValuePairs,
						"utf-8");
				httpPost.setEntity(entity);
				httpPost
						.addHeader("Content-Type",
								"application/x-www-form-urlencoded; charset=\"UTF-8\"");
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						HTTPTIMEOUT);
				HttpConnectionParams.setSoTimeout(httpParameters, HTTPTIMEOUT);
				// A new client is made for each request; close() in the finally block shuts down
				// its connection manager.
				httpClient = new DefaultHttpClient(httpParameters);
				HttpResponse httpResponse = httpClient.execute(httpPost);

				int statusCode = httpResponse.getStatusLine()
						.getStatusCode();

				switch (statusCode) {
				// Only a 200 reply is parsed: the body is read as UTF-8 and mapped onto
				// ResponseGetSMSCode by JsonUtils.
				case HttpStatus.SC_OK:
					try {
						String resultHttpPost = EntityUtils
								.toString(httpResponse.getEntity(), "utf-8");
						System.out
								.println("ValidateSMSCode===invokePost resultHttpPost: "
										+ resultHttpPost);
						if (resultHttpPost != null) {
							JsonUtils jsonUtils = new JsonUtils();
							responseGetSMSCode = jsonUtils.json2JavaBean(
									resultHttpPost, ResponseGetSMSCode.class);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				// Any other status leaves the result null.
				default:
					responseGetSMSCode = null;
					break;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				close();
			}
			// wake the caller waiting in getSMSCode / validateSMSCode / addUser
			synchronized (LockInvokePost) {
				LockInvokePost.notifyAll();
			}
			close();
			smsCode = responseGetSMSCode;
			return smsCode;
		}
		return null;
	}
	/**
	 * Shuts down the current client's connections and clears the field, and does nothing when no
	 * client is set. Synchronized on this instance, so concurrent calls run one at a time.
	 */
	private synchronized void close() {
		if (httpClient != null) {
			try {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	// true when the url is empty or not an http:// url, i.e. not usable
	private boolean isUrlAvailable(String url) {
		return "" == url || !url.startsWith("http://");
	}
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
