/*
 * Drives a multi-stage login against a chain of servers and records the outcome as an integer
 * code. login and loginNonEvmevex each start a worker thread and wait up to timeout for it. The
 * worker connects to a listed dispatcher (request 20), then to the address it returns (request
 * 60), then over communicationManager60 to the address from that reply (request 700). Each stage's
 * connection is closed before the next starts, except the last, which is handed to UserInfo on
 * success. The worker writes userInfo and loginResult, which the caller reads after the join.
 */
package com.evmevex.mindeye.mindeye_login;

import android.app.Activity;
import android.util.Log;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.register.RegisterManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:登陆业务管理类
 */
public class LoginManager {
	
	/**
	 * Used for the final stage. It is never created here, so it must be set through
	 * setCommunicationManager60 before a login reaches connection60.
	 */
	private CommunicationManager communicationManager60;

	/**
	 * Each entry needs the keys serverIp and serverPort, and serverPort must parse as an integer.
	 */
	private List<Map<String, String>> serverList;

	/**
	 * Passed into every new CommunicationManager and read back after it connects, so whatever it
	 * holds carries from one connection to the next.
	 */
	private Map<String, String> hostMap;

	private CommunicationManager cm;

	/**
	 * Written by the worker thread on success and read by login after the join.
	 */
	private UserInfo userInfo;

	public static String account;

	public static String pwd;

	public static int accountType;

	private Activity activity;

	/**
	 * Outcome codes: 300 when no stage assigned one, 0 for empty input, 1 for success, 10 when no
	 * listed server connected, and -1 passed through from a stage. Dispatcher or control-center
	 * states 2 to 4 keep their value and 100 becomes 5. Login states 2 to 5 become 6 to 9, and
	 * register results give 101 to 106.
	 */
	private int loginResult = 300;


	/**
	 * Milliseconds each login waits for its worker: 10,000.
	 */
	private Long timeout = 10 * 1000L;

	private LoginThread loginThread;
	
	private LoginThreadNonEvmevex loginThreadNonEvmevex;

	public static final String TAG = "LoginManager";

	public LoginManager() {
	}

	/**
	 * An empty or null account or password sets 0 and starts no thread. If the worker is still
	 * running after the wait, join returns and this returns the current userInfo, which is null
	 * unless the worker already succeeded. The worker may still change loginResult later.
	 */
	public UserInfo login(String account, String pwd) {
		loginResult = 300;// 初始化登陆结果
		this.userInfo = null;
		UserInfo userInfo = null;
		LoginManager.account = account;
		LoginManager.pwd = pwd;
		if (account != null && !"".equals(account) && pwd != null && !"".equals(pwd)) {
			loginThread = new LoginThread(account, pwd);
			loginThread.start();

			// 阻塞当前线程，直到loginThread线程执行完毕或超时
			try {
				loginThread.join(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Log.d(TAG, "receive package timeout");
			}
			userInfo = this.userInfo;
		} else {
			loginResult = 0;// 账号或密码为空
		}

		return userInfo;
	}
	
	/**
	 * 带前缀的用户登录验证
	 * @param prefix 账号前缀
	 * @param account 用户输入账号
	 * @param pwd 用户输入密码
	 * @return UserInfo
	 */
	public UserInfo loginNonEvmevex(String prefix,String account, String pwd) {
		loginResult = 300;// 初始化登陆结果
		this.userInfo = null;
		UserInfo userInfo = null;
		LoginManager.account = account;
		LoginManager.pwd = pwd;
		// Uses the same checks and waiting as login. The static account stays unprefixed here,
		// while the worker sends prefix plus account.
		if (account != null && !"".equals(account) && pwd != null && !"".equals(pwd)) {
			System.out.println("account===0 "+account);
			loginThreadNonEvmevex = new LoginThreadNonEvmevex(prefix,account, pwd);
			loginThreadNonEvmevex.start();

			// 阻塞当前线程，直到loginThreadNonWholeally线程执行完毕或超时
			try {
				System.out.println("timeout===0");
				loginThreadNonEvmevex.join(timeout);
				System.out.println("timeout===1");
			} catch (InterruptedException e) {
				e.printStackTrace();
				System.out.println("timeout===2");
				Log.d(TAG, "receive package timeout");
			}
			System.out.println("account===1 "+account);
			userInfo = this.userInfo;
		} else {
			loginResult = 0;// 账号或密码为空
		}

		return userInfo;
	}

	/**
	 * Tries servers in list order with a fresh CommunicationManager for each, and stops at the
	 * first that connects. cm then holds that connection or, if all fail, the last attempt. A null
	 * or empty list returns false without touching cm.
	 */
	public boolean connection() {
		boolean isConnected = false;
		if (serverList != null && serverList.size() > 0) {
			Iterator<Map<String, String>> iter = serverList.iterator();
			while (iter.hasNext()) {
				Map<String, String> server = iter.next();

				cm = new CommunicationManager(ConnectPurpose.connect_common);
				cm.setServerIP(server.get("serverIp"));

				// Integer.valueOf throws NumberFormatException if serverPort is missing or not
				// numeric.
				cm.setServerPort(Integer.valueOf(server.get("serverPort")));

				cm.setHostMap(hostMap);

				isConnected = cm.clientConnection();

				hostMap = cm.getHostMap();

				if (isConnected) {
					break;
				}
			}
		}
		return isConnected;
	}

	/**
	 * Replaces cm with a new connection to the given address; the previous cm is not closed here.
	 */
	public boolean connection(String ip, int port) {
		cm = new CommunicationManager(ConnectPurpose.connect_common);

		cm.setServerIP(ip);

		cm.setServerPort(port);

		cm.setHostMap(hostMap);

		boolean isConnected = cm.clientConnection();

		hostMap = cm.getHostMap();

		return isConnected;
	}

	public boolean connection60(String ip, int port) {

		communicationManager60.setServerIP(ip);

		communicationManager60.setServerPort(port);

		communicationManager60.setHostMap(hostMap);

		boolean isConnected = communicationManager60.clientConnection();

		hostMap = communicationManager60.getHostMap();

		return isConnected;
	}

	/**
	 * Maps register results 0 to 5 to codes 101, 102 and 103 to 106; any other result leaves
	 * loginResult unchanged. On success, the following login resets loginResult to 300, so the
	 * final code is the login outcome, not 102. When called from a worker, this starts a second
	 * worker and waits on it.
	 */
	public void register(String account, String userName, String pwd) {
		System.out.println("register account: "+account);
		RegisterManager rm = new RegisterManager();
		int result = rm.register(account, pwd, userName, "");
		if (result == 1) {
			loginResult = 102;
			this.login(account, pwd);
		} else if (result == 0) {
			loginResult = 101;
		} else if (result == 2) {
			loginResult = 103;
		} else if (result == 3) {
			loginResult = 104;
		} else if (result == 4) {
			loginResult = 105;
		} else if (result == 5) {
			loginResult = 106;
		}
	}

	public void closeConnection() {
		cm.closeConnection();
	}

	/**
	 * Worker for login. It runs the three stages in order, and each stage needs result 1 from the
	 * one before. A dspType other than 0, or a failed connection to a returned address, leaves
	 * loginResult at 300.
	 */
	class LoginThread extends Thread {
		private String account;
		private String pwd;

		public LoginThread(String account, String pwd) {
			this.account = account;
			this.pwd = pwd;
		}

		@Override
		public void run() {
			super.run();
			if (connection()) {
				int result;

				ConnectDispatcher dispatcher = new ConnectDispatcher();
				dispatcher.setCommunicationManager(cm);

				result = dispatcher.login(account);

				// The dispatcher connection is closed before its reply is used, and cm is then
				// replaced by the control-center connection.
				cm.closeConnection();

				if (result == 1) {
					if (dispatcher.getResponse20Entity().getDspType() == 0) {
						if (connection(dispatcher.getResponse20Entity().getAddr(), dispatcher.getResponse20Entity().getPort())) {
							ConnectControlCenter controlCenter = new ConnectControlCenter();
							controlCenter.setCommunicationManager(cm);
							result = controlCenter.login(account,LoginManager.accountType);

							cm.closeConnection();

							if (result == 1) {
								if (connection60(controlCenter.getResponse60Entity().getAddr(), controlCenter.getResponse60Entity().getPort())) {
									LoginControlCenter loginControlCenter = new LoginControlCenter();
									loginControlCenter.setCommunicationManager(communicationManager60);
									// accountType is the static LoginManager field filled in by
									// the dispatcher.
									result = loginControlCenter.login(account, pwd, accountType);

									if (result == 1) {
										loginResult = 1;
										userInfo = new UserInfo();
										userInfo.setAccount(account);
										userInfo.setPwd(pwd);
										userInfo.setResponse700Entity(loginControlCenter.getResponse700Entity());
										// This connection is not closed here, so UserInfo receives
										// it still open.
										userInfo.setCommunicationManager(loginControlCenter.getCommunicationManager());
										setUserInfo(userInfo);
									} else if (result == 2) {
										loginResult = 6;
									} else if (result == 3) {
										loginResult = 7;
									} else if (result == 4) {
										loginResult = 8;
									} else if (result == 5) {
										loginResult = 9;
									}
								}
							}else if (result == -1) {
								// Control-center failures use the same mapping as the
								// dispatcher's: -1, 2, 3 and 4 keep their value and 100 becomes 5.
								loginResult = -1;
							}else if(result == 2){
								loginResult = 2;
							}else if(result == 3){
								loginResult = 3;
							}else if(result == 4){
								loginResult = 4;
							}else if(result == 100){
								loginResult = 5;
							}
						}
					}

				} else if (result == -1) {
					loginResult = -1;
				}else if(result == 2){
					loginResult = 2;
				}else if(result == 3){
					loginResult = 3;
				}else if(result == 4){
					loginResult = 4;
				}else if(result == 100){
					loginResult = 5;
				}

			} else {
				loginResult = 10;
			}
		}
	}

	public List<Map<String, String>> getServerList() {
		return serverList;
	}

	public void setServerList(List<Map<String, String>> serverList) {
		this.serverList = serverList;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getLoginResult() {
		return loginResult;
	}

	public void setLoginResult(int loginResult) {
		this.loginResult = loginResult;
	}

	public Map<String, String> getHostMap() {
		return hostMap;
	}

	public void setHostMap(Map<String, String> hostMap) {
		this.hostMap = hostMap;
	}

	public CommunicationManager getCommunicationManager60() {
		return communicationManager60;
	}

	public void setCommunicationManager60(CommunicationManager communicationManager60) {
		this.communicationManager60 = communicationManager60;
	}
	
	
	/**
	 * 带前缀账号的登录线程，账号不可用时先注册
	 *
	 */
	class LoginThreadNonEvmevex extends Thread {
		private String prefix;
		private String account;
		private String pwd;
		private int result;

		public LoginThreadNonEvmevex(String prefix,String account, String pwd) {
			this.prefix = prefix;
			this.account = account;
			this.pwd = pwd;
		}

		@Override
		public void run() {
			System.out.println("LoginThreadWeiDing register==0 ");
			super.run();
			// Unlike LoginThread, every request here uses prefix plus account. States 2 or 3 from
			// the dispatcher or control center trigger register instead of an error code, and
			// register stores the unprefixed account as the user name.
			if (connection()) {
				ConnectDispatcher dispatcher = new ConnectDispatcher();
				dispatcher.setCommunicationManager(cm);

				result = dispatcher.login(prefix + account);
				System.out.println("LoginThreadWeiDing account== "+account);
				System.out.println("LoginThreadWeiDing result== "+result);

				cm.closeConnection();

				if (result == 2 || result == 3) {
					
					System.out.println("LoginThreadWeiDing register==1 ");

					// register then logs in with prefix plus account through a new LoginThread,
					// and that login's outcome becomes loginResult.
					register(prefix + account, account, pwd);

				} else if (result == 1) {
					if (dispatcher.getResponse20Entity().getDspType() == 0) {
						if (connection(dispatcher.getResponse20Entity().getAddr(), dispatcher.getResponse20Entity().getPort())) {
							ConnectControlCenter controlCenter = new ConnectControlCenter();
							controlCenter.setCommunicationManager(cm);
							result = controlCenter.login(prefix + account,LoginManager.accountType);

							cm.closeConnection();

							if (result == 2 || result == 3) {
								System.out.println("LoginThreadWeiDing register==2 ");
								
								register(prefix + account, account, pwd);
							} else if (result == 1) {
								if (connection60(controlCenter.getResponse60Entity().getAddr(), controlCenter.getResponse60Entity().getPort())) {
									LoginControlCenter loginControlCenter = new LoginControlCenter();
									loginControlCenter.setCommunicationManager(communicationManager60);
									result = loginControlCenter.login(prefix + account, pwd, accountType);

									if (result == 1) {
										loginResult = 1;
										userInfo = new UserInfo();
										userInfo.setAccount(prefix + account);
										userInfo.setPwd(pwd);
										userInfo.setResponse700Entity(loginControlCenter.getResponse700Entity());
										userInfo.setCommunicationManager(loginControlCenter.getCommunicationManager());
										setUserInfo(userInfo);
									} else if (result == 2) {
										loginResult = 6;
									} else if (result == 3) {
										loginResult = 7;
									} else if (result == 4) {
										loginResult = 8;
									} else if (result == 5) {
										loginResult = 9;
									}
								}
							}else if (result == -1) {
								loginResult = -1;
							}else if(result == 4){
								loginResult = 4;
							}else if(result == 100){
								loginResult = 5;
							}
						}
					}

				} else if (result == -1) {
					loginResult = -1;
				}else if(result == 4){
					loginResult = 4;
				}else if(result == 100){
					loginResult = 5;
				}

			} else {
				loginResult = 10;
			}
		}
	}
	
	
	

}
