/*
 * Acts as one process-wide facade over the app's feature managers: it holds two
 * CommunicationManager links, hands them to those managers, and turns each manager's integer code
 * into a Result object that carries the code and a message. The first link comes from the bound
 * MindeyeService and the second is built in init, so every manager created there stays null until
 * the service connection callback has run. Login fills the static user and the right flags from
 * the account-right string, and applyWatch parses the node's resolution list into fields.
 * getResolution and setResolution read those fields later, so they depend on an earlier login and
 * applyWatch. Most feature methods set request parameters on a manager, call it, and then read the
 * outcome from that manager or from the flags kept here.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.evmevex.mindeye.ActivateDevices.ActivateDevicesManager;
import com.evmevex.mindeye.LANApplyWatch.LANApplyWatchManager;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceChannelInfoLANWatch;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceInfoLANWatch;
import com.evmevex.mindeye.PlayBackRemote.PlayBackRemoteManager;
import com.evmevex.mindeye.YunTaiControl.YunTaiControlManager;
import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.communication.entity.ConnectPurpose;
import com.evmevex.mindeye.mindeye_ChangePassword.ChangePasswordManager;
import com.evmevex.mindeye.mindeye_InterceptPicture.InterceptPictureManager;
import com.evmevex.mindeye.mindeye_MindeyeApplyWatch.MindeyeApplyWatchManager;
import com.evmevex.mindeye.mindeye_MindeyeTalk.MindeyeTalkManager;
import com.evmevex.mindeye.mindeye_ModuleCoordination.MindeyeInterface.ReceiveAlarmListener;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ActDevPrm;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultActivateDevice;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultApplyNextLevelNode;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultApplyTalk;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultApplyWatch;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultChangePwd;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultGetResolution;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultLogin;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultPTZControl;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultPlayBackRemote;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultRecordVideo;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultScreenShot;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultSearchWifi;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultSetResolution;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultSetWifiPwd;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.User;
import com.evmevex.mindeye.mindeye_ModuleCoordination.listener.AlarmInfoListener;
import com.evmevex.mindeye.mindeye_ModuleCoordination.reconnect.MindeyeConnectListener;
import com.evmevex.mindeye.mindeye_ModuleCoordination.service.MindeyeService;
import com.evmevex.mindeye.mindeye_ModuleCoordination.store.MindeyeSharedPreferences;
import com.evmevex.mindeye.mindeye_PlayBackLocal.PlayBackLocalManager;
import com.evmevex.mindeye.mindeye_RecordVideo.RecordVideoManager;
import com.evmevex.mindeye.mindeye_SetDeviceParameters.SetDeviceParametersManager;
import com.evmevex.mindeye.mindeye_SetDeviceParameters.entity.ResultResponse800;
import com.evmevex.mindeye.mindeye_login.LoginManager;
import com.evmevex.mindeye.mindeye_login.UserInfo;
import com.evmevex.mindeye.protocol.NodeInfo;
import com.evmevex.mindeye.protocol.WifiInfoEvmevex;
import com.evmevex.mindeye.protocol.response_entity.Response11231Entity;
import com.evmevex.mindeye.protocol.response_entity.Response11233Entity;
import com.evmevex.mindeye.protocol.response_entity.Response701Entity;
import com.evmevex.mindeye.wifisetup.WifiSetUpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 协调各个模块，保存属类信息
 */
public class ModuleManager {
	/**
	 * Static and shared by the whole process; replaced in the constructor and cleared at the start
	 * of every login, it carries the account, password, login response and both links that later
	 * requests read back.
	 */
	public static User user;
	
	/**
	 * The Context passed to the first getInstance call; it is used for binding the service, for
	 * every shared-preferences access and for building both listeners.
	 */
	private Context context;
	/**
	 * Holds the frame taken from the watch manager by the latest screenShot call.
	 */
	private Bitmap bitmap;
	/**
	 * A single listener instance that is attached to both links and built with a reference back to
	 * this manager.
	 */
	private MindeyeConnectListener mCenterListener; 
	/**
	 * Created in the constructor, so setAlarmListener works before the service connects; init
	 * attaches it to the control-centre link.
	 */
	private AlarmInfoListener alarmInfoListener;
	
	/**
	 * Link taken from the service binder in init; it is null until onServiceConnected fires, so
	 * isConnectedControlCenter returns false and close60 cannot be used before then.
	 */
	private CommunicationManager communicationManager60;
	/**
	 * Link created locally in init for the watch purpose and shared with the watch manager, the
	 * PTZ manager and user.
	 */
	private CommunicationManager communicationManager702;
	
	/**
	 * Lazily created instance, guarded by the synchronized getInstance.
	 */
	private static ModuleManager single=null;
	/**
	 * Created in the constructor rather than in init, so setServerList can be called before the
	 * service binds; it receives its link only when init runs.
	 */
	private LoginManager loginManager;
	/**
	 * Live-watch manager whose state is also read by the audio, recording, screenshot, talk and
	 * PTZ-smoothing methods.
	 */
	private MindeyeApplyWatchManager mawm;
	/**
	 * Sends PTZ commands over the watch link that init gives it.
	 */
	private YunTaiControlManager ytcm;
	/**
	 * Parameter manager; each resolution call gives it the user's current control-centre link
	 * again before sending.
	 */
	private SetDeviceParametersManager sdpm;
	private RecordVideoManager rvm;
	/**
	 * Replaced by a new instance on every successful screenShot.
	 */
	private InterceptPictureManager ipm;
	private PlayBackLocalManager pblm;
	private LANApplyWatchManager lawm;
	private WifiSetUpManager wifiSetUp;
	private PlayBackRemoteManager pbrm;
	private MindeyeTalkManager mtm;
	private ActivateDevicesManager adm;
	/**
	 * Built in the constructor, so setServerListCpm and changePwd need no service connection.
	 */
	private ChangePasswordManager cpm;
	
	/**
	 * 截取图片保存路径（视频列表上显示用）
	 */
	private String imgForVideoListPath;
	/**
	 * Set in onServiceConnected and read only by init.
	 */
	protected MindeyeService.MyBinder mBinder;
	/**
	 * Private preferences file "userHostSetting" holding the host map as string pairs; it is read
	 * before each login and rewritten after a successful one.
	 */
	private SharedPreferences userHostSharedPreferences;
	private static final String TAG = "ModuleManager";
	/**
	 * 云台控制参数
	 */
	private Map yunTaiMap = new HashMap();
	
	/**
	 * 权限字符
	 */
	private String right_QuerySetChannelParameters;
	/**
	 * Starts as "0", so before any login supplies rights the PTZ methods skip the command and
	 * return code 0.
	 */
	private String right_YunTaiControl = "0";
	/**
	 * Like the other right flags here, it stays null until a login delivers an account-right
	 * string; each method that tests a flag treats null the same as having no permission.
	 */
	private String right_Talk;
	private String right_Playback;
	private String right_VideoTransit;
	private String right_VideoReconnection;
	private String right_Stream;
	
	/**
	 * 普画的清晰度
	 */
	private String generalDpi;
	
	/**
	 * 普画的帧率
	 */
	private int generalDpiFps = -1;
	
	/**
	 * 标清的清晰度
	 */
	private String standardDpi;
	/**
	 * 标清的帧率
	 */
	private int standardDpiFps = -1;
	
	/**
	 * 高清的清晰度
	 */
	private String highDpi;
	/**
	 * 高清的帧率
	 */
	private int highDpiFps = -1;
	
	/**
	 * 当前已经设置的清晰度尺寸
	 */
	protected String alreadySetSize;
	
	/**
	 * Binding callback; the connect handler stores the binder and runs init, and init then unbinds
	 * this same connection.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		private MindeyeService mindeyeService;

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			Log.d("MindeyeService", "onServiceConnected");
			// The cast expects the service's onBind to return its MyBinder; any other binder type
			// throws ClassCastException here.
			mBinder = (MindeyeService.MyBinder) binder;
			mindeyeService = ((MindeyeService.MyBinder) binder).getService();
			System.out.println("Thread--mBinder:" + mBinder);
			// init runs on the thread that delivers the callback; until it finishes, every manager
			// created in init is still null.
			init();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("MindeyeService", "onServiceDisconnected");
			// Drops only the local service reference; mBinder, both links and the managers keep
			// the objects they already hold.
			mindeyeService = null;
		}
	};
	
	/**
	 * Private, so instances come only from getInstance. It builds the objects that need no link,
	 * then starts and binds MindeyeService; binding is asynchronous, so the constructor returns
	 * before init has run.
	 */
	private ModuleManager(Context context){
		
		this.context=context;
		
		// Replaces the static user; this happens once per instance, which getInstance keeps to
		// one.
		user = new User();
		mCenterListener = new MindeyeConnectListener(context,this);
		alarmInfoListener = new AlarmInfoListener(context);
		loginManager=new LoginManager();
		userHostSharedPreferences = context.getSharedPreferences("userHostSetting", Context.MODE_PRIVATE);
		cpm = new ChangePasswordManager();
		
		Intent intent = new Intent(context, MindeyeService.class);
		
		// Starting the service as well as binding it keeps it running after init unbinds, until
		// stopMindeyeService stops it.
		context.startService(intent);
		// BIND_AUTO_CREATE creates the service if it is not running; the result arrives later
		// through conn.onServiceConnected.
		context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		System.out.println("Thread--bindService");
	}
	
	private void init(){
		// Gives the service a reference back to this manager before the link is taken from it.
		mBinder.setModuleManager(this);
		communicationManager60 = mBinder.getCommunicationManager60();
		// The shared connect listener and the alarm listener must be attached here, because the
		// link is first available at this point.
		communicationManager60.setConnectListener(mCenterListener); 
		communicationManager60.setReceiveAlarmInfoListener(alarmInfoListener);
		user.setCommunicationManager60(communicationManager60);
		
		loginManager.setCommunicationManager60(communicationManager60);
		// Unbinds once the link reference has been taken; the managers keep that reference, and
		// the service keeps running because it was also started.
		context.unbindService(conn); 
		
		Log.d("MindeyeService", "ModuleManager--communicationManager60：" + communicationManager60);
		
		// The watch link is a new object created here, not one taken from the service, so it lives
		// as long as this manager does.
		communicationManager702 = new CommunicationManager(ConnectPurpose.connect_watch);
		communicationManager702.setConnectListener(mCenterListener);
		
		mawm = new MindeyeApplyWatchManager();
		mawm.setCommunicationManager702(communicationManager702);
		ytcm = new YunTaiControlManager();
		ytcm.setCommunicationManager702(communicationManager702);
		// The parameter, recording, playback, LAN, Wi-Fi, remote-playback, talk and activation
		// managers get no link here; each method that needs one passes it on its call.
		sdpm = new SetDeviceParametersManager();
		
		rvm = new RecordVideoManager();
		ipm = new InterceptPictureManager();
		pblm = new PlayBackLocalManager();
		lawm = new LANApplyWatchManager();
		wifiSetUp = new WifiSetUpManager();
		pbrm = new PlayBackRemoteManager();
		mtm = new MindeyeTalkManager();
		adm = new ActivateDevicesManager();
		
		// Stored on user so that later calls such as applyTalk can read the watch link back
		// through the user.
		user.setMindeyeApplyWatchManager(mawm);
		user.setCommunicationManager702(communicationManager702);
	}
	/**
	 * 获取ModuleManager实例
	 * @param context 上下文
	 * @return ModuleManager实例
	 */
	public static synchronized ModuleManager getInstance(Context context){
		// Only the first caller's context is kept; later calls ignore their argument and return
		// the existing instance.
		if(single==null){
			single=new ModuleManager(context);
		}
		return single;
	}
	/**
	 * 设置告警回调接口
	 * @param receiveAlarmListener 告警回调接口
	 */
	public  void setAlarmListener(ReceiveAlarmListener receiveAlarmListener) {
		// Works any time after construction, because the listener exists before the service binds.
		alarmInfoListener.setReceiveAlarmListener(receiveAlarmListener);
	}
	/**
	 * 设置服务器列表
	 * @param serverListTemp 服务器列表
	 */
	public void setServerList(List<Map<String, String>> serverListTemp) {
		// The list goes to the login manager for this run and is also persisted through
		// MindeyeSharedPreferences.
		loginManager.setServerList(serverListTemp);
		MindeyeSharedPreferences msp=new MindeyeSharedPreferences(context);
		msp.saveToSharedPrefServerList(serverListTemp);
	}
	/**
	 * 登录总调度中心
	 * @param prefix 前缀
	 * @param account 账号
	 * @param pwd 密码
	 * @return ResultLogin实例
	 */
	public ResultLogin login(String prefix, String account, String pwd) {		
		// Clears the cached user first, so a failed login leaves no account or login response from
		// an earlier session.
		user.clear();// 清除缓存
		
		// The stored host map goes to the login manager before the attempt; after the attempt the
		// map is read back from it.
		loginManager.setHostMap(getHostMap());
		UserInfo userInfo = null;
		// With a null prefix no login call is made, userInfo stays null, and the returned code is
		// whatever the login manager already holds.
		if(prefix!=null){
			// Only an exact, case-sensitive match of this one literal uses the plain login; any
			// other prefix goes through loginNonEvmevex, which takes the prefix as a separate
			// argument.
			if (prefix.equals("EVMEVEX")) {
	
				userInfo = loginManager.login(account, pwd);
			} else {
				// 其他前缀的账号
				userInfo = loginManager.loginNonEvmevex(prefix, account, pwd);
			}
		}

		// The outcome is read from the login manager after the call rather than taken from the
		// call's return value.
		int result = loginManager.getLoginResult();
		Map<String, String> hostMap = loginManager.getHostMap();
		
		ResultLogin resultLogin = new ResultLogin();
		resultLogin.setResultCode(result);
		setResultMsgLogin(resultLogin,result);
		resultLogin.setHostMap(hostMap);
		
		System.out.println("result---- "+ result);

		// 更新IP端口到配置文件
		if (result == 1) {
			// The stored host map is replaced only on code 1, so the next login starts from the
			// hosts that this successful login ended with.
			resaveHostMap(hostMap);
		}

		// User fields and rights are filled whenever a UserInfo came back, independent of the
		// result code.
		if (userInfo != null) {
			user.setAccount(userInfo.getAccount());
			user.setPwd(userInfo.getPwd());
			user.setResponse700Entity(userInfo.getResponse700Entity());
			
			Log.d("MindeyeService", "ModuleManager--communicationManager60_1：" + user.getCommunicationManager60());
			
			resultLogin.setResponse700Entity(userInfo.getResponse700Entity());
			// Sets the right flags from the login response; a null right string leaves the flags
			// from any earlier login as they were.
			getAccountRight(userInfo.getResponse700Entity().getAccountRight());
			
			MindeyeSharedPreferences msp = new MindeyeSharedPreferences(context);
			// Saves prefix, account and password as the recent user; logout clears this entry.
			msp.saveToSharedPrefRecentUser(prefix, account, pwd);
		}

		return resultLogin;
	}
	/**
	 * 断开与控制中心的连接，并清除本地保存的登录账号
	 */
	public void logout(){
		// The connection is closed only when every link in the chain exists and the connector is
		// active; the saved recent user is cleared in every case.
		if (user!=null&&user.getCommunicationManager60()!=null&&user.getCommunicationManager60().getConnector()!=null&&user.getCommunicationManager60().getConnector().isActive()) {
			user.getCommunicationManager60().closeConnection();
		}
		MindeyeSharedPreferences msp = new MindeyeSharedPreferences(context);
		msp.clearRecentUserSharedPref();
	}
	
	/**
	 * 关闭MindeyeService
	 * @param context 上下文
	 */
	public void stopMindeyeService(Context context){
		Intent i = new Intent(context,MindeyeService.class);
		// Stops the service that the constructor started; since init has already unbound, nothing
		// else keeps it alive.
		context.stopService(i);
	}
	/**
	 * 返回是否连接上控制中心
	 * @return 是否连接上控制中心:true连接上，false没有
	 */
	public boolean isConnectedControlCenter(){
		// True only when the link exists, has a connector and that connector is active, so it is
		// false before init has run.
		return ((communicationManager60!=null)&&(communicationManager60.getConnector()!=null)&&(communicationManager60.getConnector().isActive()));
	}
	/**
	 * 返回是否连接上视频服务器
	 * @return 是否连接上视频服务器:true连接上，false没有
	 */
	public boolean isConnectedVideo(){
		return ((communicationManager702!=null)&&(communicationManager702.getConnector()!=null)&&(communicationManager702.getConnector().isActive()));
	}
	/**
	 * 断开与控制中心的连接
	 */
	public void close60(){
		// Needs init to have run; before that the link field is null.
		communicationManager60.closeConnectionException();
	}
	/**
	 * 断开与视频服务器的连接
	 */
	public void close702(){
		communicationManager702.closeConnectionException();
	}
	
	/**
	 * Returns every entry of the host preferences file as a string map, with an unchecked cast.
	 * The loop only logs each key and value; for example, two stored entries print two
	 * index-numbered key and value lines.
	 */
	private Map<String, String>  getHostMap() {
		@SuppressWarnings("unchecked")
		Map<String, String> hostMap = (Map<String, String>) userHostSharedPreferences
				.getAll();
		
		Set<String> set0 = hostMap.keySet();
		Iterator<String> iterator0 = set0.iterator();		
		for(int i=0;i<hostMap.size();i++){
			if(iterator0.hasNext()){
				String key=iterator0.next();
				String value=hostMap.get(key);
				System.out.println("handleServerIP map0===key[" + i + "]:" + key);
				System.out.println("handleServerIP map0===value[" + i + "]:" + value);
				
			}
			
		}
		
		return hostMap;
	}
	
	/**
	 * Clears and commits first, so keys missing from the new map are removed; after that each pair
	 * is written and committed one at a time, and the file ends up holding exactly the given map.
	 */
	private void resaveHostMap(Map<String, String> map) {
		SharedPreferences.Editor editor = userHostSharedPreferences.edit();
		editor.clear();
		editor.commit();
		
		Set<String> set = map.keySet();
		Iterator<String> iterator = set.iterator();
		
		for(int i=0;i<map.size();i++){
			if(iterator.hasNext()){
				String key=iterator.next();
				String value=map.get(key);
				System.out.println("handleServerIP map===key[" + i + "]:" + key);
				System.out.println("handleServerIP map===value[" + i + "]:" + value);
				editor.putString(key, value);
				editor.commit();
			}
			
		}		
	}
	
	/**
	 * Each character position is one right, read from positions 0 to 6, so a non-null string needs
	 * at least seven characters. For example, "1101000" gives query/set "1", PTZ "1", talk "0",
	 * playback "1" and "0" for the last three.
	 */
	private void getAccountRight(String accountRight) {
		if (accountRight != null) {
			System.out.println("accountRight " + accountRight);
			
			right_QuerySetChannelParameters = String.valueOf(accountRight
					.charAt(0));
			right_YunTaiControl = String.valueOf(accountRight.charAt(1));
			right_Talk = String.valueOf(accountRight.charAt(2));
			right_Playback = String.valueOf(accountRight.charAt(3));
			right_VideoTransit = String.valueOf(accountRight.charAt(4));
			right_VideoReconnection = String.valueOf(accountRight.charAt(5));
			right_Stream = String.valueOf(accountRight.charAt(6));
		}
	}
	
	/**
	 * Maps a login code to a message; any code not listed leaves the message null.
	 */
	private void setResultMsgLogin(ResultLogin resultLogin,int result){
		String msg=null;
		if(result==0){
			msg="账号或密码为空";
		}else if(result==-1){
			msg="登录总调度中心失败";
		}else if(result==1){
			msg="登录成功";
		}else if(result==2){
			msg="账号不存在";
		}else if(result==3){
			msg="账号已过期";
		}else if(result==4){
			msg="账号或密码错误";
		}else if(result==5){
			msg="数据解析失败";
		}else if(result==6){
			msg="有账号,密码错";
		}else if(result==7){
			msg="本控制中心无此账";
		}else if(result==8){
			msg="账号已经过期";
		}else if(result==9){
			msg="登录人数已满";
		}else if(result==10){
			msg="当前账号已断开连接";
		}else if(result==101){
			msg="当前账号不在线";
		}else if(result==102){
			msg="注册成功";
		}else if(result==103){
			msg="登录总调度失败";
		}else if(result==104){
			msg="此账号已存在";
		}else if(result==105){
			msg="用户已存在";
		}else if(result==106){
			msg="系统出错";
		}else if(result==300){
			msg="网络不给力，请求超时";
		}
		resultLogin.setResultMsg(msg);
	}
	/**
	 * 设置是否显示视频
	 * @param b 是否显示视频
	 */
	public void setShowVideo(boolean b) {
		// Delegates to the watch manager, which exists only after init.
		mawm.setShowVideo(b);
	}
	/**
	 * 设置播放音频数据
	 * @param b 是否播放音频数据:true播放，false停止播放
	 */
	public void setShowAudio(boolean b) {
		mawm.setShowAudio(b);
	}
	/**
	 * 申请观看
	 * @param refreshFlowUIHandler 刷新流量Handler，该Handler用来处理流量信息
	 * @param showVideoHandler 显示视频Handler，该Handler用来处理解码后的视频数据
	 * @param connectType 连接类型
	 * @param streamType 码流类型
	 * @param nodeInfo 节点信息
	 * @return ResultApplyWatch实例
	 */
	public ResultApplyWatch applyWatch(Handler refreshFlowUIHandler,Handler showVideoHandler,
			int connectType,int streamType, NodeInfo nodeInfo) {

		// Both handlers must be set before applyWatch, which goes on to start the stream on
		// success.
		mawm.setRefreshFlowUIHandler(refreshFlowUIHandler);//刷新流量
		mawm.setVideoHandler(showVideoHandler);
		
		// The watch request goes through the user's control-centre link, which init put on user.
		mawm.setCommunicationManager60(user.getCommunicationManager60());
		mawm.setConnectType(connectType);
		mawm.setDeviceID(nodeInfo.getDeviceID());
		mawm.setChannelNo(nodeInfo.getChannelNo());
		mawm.setStreamType(streamType);
		mawm.setAccount(user.getAccount());
		
		// Parses the node's resolution list before the request, so later get/setResolution calls
		// use this node's values.
		getDpiNew(nodeInfo.getDpi());

		int result = mawm.applyWatch();

		System.out.println("applyWatch == connectType "+ connectType);
		System.out.println("applyWatch == deviceID "+ nodeInfo.getDeviceID());
		System.out.println("applyWatch == channelNo "+ nodeInfo.getChannelNo());
		System.out.println("applyWatch == streamType "+ streamType);
		System.out.println("applyWatch == Account "+ user.getAccount());
		System.out.println("applyWatch == result "+ result);

		// The watch manager is started only on code 1; every other code returns at once with its
		// message.
		if (result == 1) {
			mawm.start();
		}

		return setResultApplyWatch(result);

	}
	
	
	/**
	 * 解析节点的清晰度信息，下划线后为逗号分隔的普画、标清、高清分辨率
	 * @param dpi
	 */
	private void getDpi(String dpi) {
		// Takes the text after the first underscore and splits it on commas into three
		// resolutions; this needs at least one underscore and three comma items. For example,
		// "n_a,b,c" gives general "a", standard "b" and high "c".
		if(dpi!=null){
			System.out.println("dpi=== "+ dpi);
			String []dpiStringArr=dpi.split("_");
			String []dpiArr=dpiStringArr[1].split(",");
			generalDpi=dpiArr[0];
			standardDpi=dpiArr[1];
			highDpi=dpiArr[2];
			System.out.println("dpi===generalDpi "+ generalDpi);
			System.out.println("dpi===standardDpi "+ standardDpi);
			System.out.println("dpi===highDpi "+ highDpi);
		}else{
			// A null list clears only the size last reported by the device; the three resolution
			// strings keep their earlier values.
			alreadySetSize=null;
		}
	}
	
	/**
	 * 解析节点的清晰度信息，下划线后为逗号分隔的普画、标清、高清分辨率，
	 * 每项可用“|”附带帧率，类似：1920*1080|25；没有帧率时只有分辨率
	 * @param dpi
	 */
	private void getDpiNew(String dpi) {
		// Unlike getDpi, each item may carry a frame rate after "|". For example,
		// "n_704*576|15,1280*720,1920*1080|25" gives general 704*576 at 15, standard 1280*720 with
		// fps -1, and high 1920*1080 at 25.
		if(dpi!=null){
			System.out.println("dpi=== "+ dpi);
			// Only the piece after the first underscore is used; any further underscore-separated
			// pieces are ignored.
			String[] dpiStringArr = dpi.split("_");
			String[] dpiArr = dpiStringArr[1].split(",");
			// All six values are reset first, so an item missing from this node leaves null or -1
			// instead of a value from the previous node.
			generalDpi = null;
			standardDpi = null;
			highDpi = null;
			generalDpiFps = -1;
			standardDpiFps = -1;
			highDpiFps = -1;
			
			// Only indices 0 to 2 are stored; any further comma items are read and ignored.
			for (int i=0; i<dpiArr.length; i++) {
				if (dpiArr[i].contains("|")) {
					// The pipe is escaped because String.split takes a regular expression, and an
					// unescaped "|" would split between every character.
					String[] dpiArr0 = dpiArr[i].split("\\|");
					if (i==0) {
						generalDpi = dpiArr0[0];
						// The part after the pipe goes through Integer.parseInt, so a non-numeric
						// frame rate throws NumberFormatException.
						generalDpiFps = Integer.parseInt(dpiArr0[1]);
					} else if (i==1) {
						standardDpi = dpiArr0[0];
						standardDpiFps = Integer.parseInt(dpiArr0[1]);
					} else if (i==2) {
						highDpi = dpiArr0[0];
						highDpiFps = Integer.parseInt(dpiArr0[1]);
					}
				} else {
					if (i==0) {
						generalDpi = dpiArr[0];
					} else if (i==1) {
						standardDpi = dpiArr[1];
					} else if (i==2) {
						highDpi = dpiArr[2];
					}
				}
			}
			
			System.out.println("dpi===getDpiNew generalDpi "+ generalDpi);
			System.out.println("dpi===getDpiNew standardDpi "+ standardDpi);
			System.out.println("dpi===getDpiNew highDpi "+ highDpi);
			System.out.println("dpi===getDpiNew generalDpiFps "+ generalDpiFps);
			System.out.println("dpi===getDpiNew standardDpiFps "+ standardDpiFps);
			System.out.println("dpi===getDpiNew highDpiFps "+ highDpiFps);
		}else{
			// A null list clears only the last reported size; the resolution strings and frame
			// rates from the previous node stay.
			alreadySetSize=null;
		}
	}
	
	/**
	 * 停止观看
	 */
	public void stopWatch() {
		mawm.stop();
	}
	/**
	 * 获取下级节点
	 * @param nodeInfo 节点信息
	 * @return ResultApplyNextLevelNode实例
	 */
	public ResultApplyNextLevelNode applyNextLevelNode(NodeInfo nodeInfo) {
		// Keeps -1 and a null response when the node is of type 3, because no request is sent for
		// that type.
		int resultCode = -1;
		Response701Entity response701Entity = null;
		ResultApplyNextLevelNode rasln = new ResultApplyNextLevelNode();
		if (nodeInfo.getType() != 3) {
			mawm.setNodeID(nodeInfo.getId());
			mawm.setNodeType(nodeInfo.getType());
			mawm.setCommunicationManager60(user.getCommunicationManager60());
			Log.d("MindeyeService", "ModuleManager--communicationManager60_2：" + user.getCommunicationManager60());
			// Sends the next-level request through the watch manager, then reads its code from the
			// same manager.
			response701Entity = mawm.sendApply701();

			resultCode = mawm.getApply701Result();
		}
		rasln.setResponse701Entity(response701Entity);
		// Codes other than 1, 2 and 3, including the -1 default, give a null message.
		setResultMsgApplyNextLevelNode(rasln,resultCode);
		rasln.setResultCode(resultCode);
		return rasln;
	}
	
	private void setResultMsgApplyNextLevelNode(ResultApplyNextLevelNode rasln,int resultCode){
		String resultMsg=null;
		if(resultCode==1){
			resultMsg="获取下级节点成功";
		}else if(resultCode==2){
			resultMsg="无子节点";
		}else if(resultCode==3){
			resultMsg="无此节点ID";
		}
		
		rasln.setResultMsg(resultMsg);
	}
	
	/**
	 * Builds the watch result; codes not listed keep a null message while the code is still set.
	 */
	private ResultApplyWatch setResultApplyWatch(int resultCode) {
		ResultApplyWatch raw = new ResultApplyWatch();
		String resultMsg=null;
		if (resultCode == 0) {
			resultMsg="连接失败";
		}else if(resultCode == 1){
			resultMsg="申请观看成功";
		}else if(resultCode == 2){
			resultMsg="已经过期";
		}else if(resultCode == 3){
			resultMsg="无此通道号";
		}else if(resultCode == 4){
			resultMsg="允许观看的人数已满";
		}else if(resultCode == 5){
			resultMsg="同时打开的窗口限制";
		}else if(resultCode == 6){
			resultMsg="转发资源不足";
		}else if(resultCode == 7){
			resultMsg="采集端资源不足";
		}else if(resultCode == 7){
			resultMsg="采集端资源不足";
		}else if(resultCode == 101){
			resultMsg="失败，找不到此会话，可能过期";
		}else if(resultCode == 102){
			resultMsg="观看人数已经满";
		}else if(resultCode == 103){
			resultMsg="网络资源不足";
		}else if(resultCode == 104){
			resultMsg="会话类型错误";
		}
		raw.setResultMsg(resultMsg);
		raw.setResultCode(resultCode);
		return raw;
	}
	/**
	 * 云台控制
	 * @param deviceType 设备类型
	 * @param channelNo 通道号
	 * @param opCmd 操作命令
	 * @param opCmdParam 操作命令参数
	 */
	private void sendYunCtlMessage(int deviceType, int channelNo, int opCmd,
			Map opCmdParam) {
		// Sends the command first; then, when the PTZ manager reports that smoothing is needed and
		// the watch manager has a smooth frame, that frame's PTZ mode is started.
		ytcm.sendYunCtlMessage(deviceType, channelNo, opCmd, opCmdParam);
		
		if (ytcm.isNeedSmooth()) {
			if (mawm.getSmoothFrame() != null)
				mawm.getSmoothFrame().startPTZ();
		}
	}
	/**
	 * 停止调整图像
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 */
	public void setStop(int deviceType, NodeInfo nodeInfo) {
		Log.d(TAG, "停止");
		// The map is cleared and given one placeholder pair with an empty key and value; every
		// command except setSpeed sends this same placeholder.
		yunTaiMap.clear();
		yunTaiMap.put("", "");
		// Sends command 14 without checking the PTZ right, and the zoom, focus, iris and speed
		// methods call it right after their own command.
		sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
				14, yunTaiMap);
	}
	/**
	 * 上
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setTop(int deviceType, NodeInfo nodeInfo) {
		
		// The command is sent only when the flag is "1". The returned code is the flag parsed as a
		// number, not the outcome of the send: flag "0" gives code 0 with the no-permission
		// message, and "1" gives code 1.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "上");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					6, yunTaiMap);
		}
		

		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 下
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setDown(int deviceType, NodeInfo nodeInfo) {
		// Same pattern as setTop with command 7; like the other direction methods, no stop
		// follows, so the movement lasts until setStop is called.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "下");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					7, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 左
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setLeft(int deviceType, NodeInfo nodeInfo) {
		// Command 8, checked and returned in the same way as setTop.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "左");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					8, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 右
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setRight(int deviceType, NodeInfo nodeInfo) {
		// Command 9, checked and returned in the same way as setTop.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "右");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					9, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 左上
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setLeftTop(int deviceType, NodeInfo nodeInfo) {
		// Command 10, checked and returned in the same way as setTop.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "左上");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					10, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 左下
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setLeftDown(int deviceType, NodeInfo nodeInfo) {
		// Command 12; the diagonal codes are not in method order (left-top 10, right-top 11,
		// left-down 12, right-down 13).
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "左下");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					12, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 右上
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setRightTop(int deviceType, NodeInfo nodeInfo) {
		// Command 11, checked and returned in the same way as setTop.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "右上");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					11, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 右下
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setRightDown(int deviceType, NodeInfo nodeInfo) {
		// Command 13, checked and returned in the same way as setTop.
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "右下");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					13, yunTaiMap);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 转速
	 * @param speed 速度
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setSpeed(int speed, int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "转速");
			yunTaiMap.clear();
			// The one command whose map carries a real value: the speed as an Integer under key
			// "speed".
			yunTaiMap.put("speed", speed);
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					15, yunTaiMap);
			
			// A stop is sent right after, so speed, zoom, focus and iris calls each act as a
			// single step rather than a continuous motion.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 拉近焦距
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setReduceFocal(int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "拉近焦距");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					4, yunTaiMap);
			
			// Command 4, followed at once by a stop, as in setSpeed.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 拉远焦距
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setAddFocal(int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "拉远焦距");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					5, yunTaiMap);
			
			// Command 5, followed at once by a stop.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 缩小光圈
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setReduceLight(int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "缩小光圈");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					3, yunTaiMap);
			
			// Command 3, followed at once by a stop.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 放大光圈
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setAddLight(int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "放大光圈");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					2, yunTaiMap);

			// Command 2, followed at once by a stop.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 放大
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setZoom(int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "变倍--放大");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					0, yunTaiMap);
			
			// Command 0, followed at once by a stop.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	/**
	 * 缩小
	 * @param deviceType 设备类型
	 * @param nodeInfo 节点信息
	 * @return ResultPTZControl实例
	 */
	public ResultPTZControl setNarrow(int deviceType, NodeInfo nodeInfo) {
		if (right_YunTaiControl != null&&right_YunTaiControl.equals("1")) {
			Log.d(TAG, "变倍--缩小");
			yunTaiMap.clear();
			yunTaiMap.put("", "");
			sendYunCtlMessage(deviceType, nodeInfo.getChannelNo(),
					1, yunTaiMap);
			
			// Command 1, followed at once by a stop.
			setStop(deviceType, nodeInfo);
		}
		return setResultPTZControl(Integer.parseInt(right_YunTaiControl));
	}
	
	/**
	 * Only codes 0 and 1 get a message; any other flag value gives a null message.
	 */
	private ResultPTZControl setResultPTZControl(int resultCode) {
		ResultPTZControl rpc = new ResultPTZControl();
		String msg=null;
		if (resultCode==0) {
			msg ="当前账号无控制云台权限";
		}else if(resultCode==1){
			msg ="当前账号有控制云台权限";
		}
		rpc.setResultCode(resultCode);
		rpc.setResultMsg(msg);
		
		return rpc;
	}
	/**
	 * 查询清晰度
	 * @param nodeInfo 节点信息
	 * @param deviceType 设备类型
	 * @param streamType 码流类型
	 * @return ResultGetResolution实例
	 */
	public ResultGetResolution getResolution(NodeInfo nodeInfo,int deviceType,int streamType) {
		// The link is given again on every call, so a link replaced on user after login is still
		// picked up.
		sdpm.setCommunicationManager60(user.getCommunicationManager60());
		ResultResponse800 rr800 = sdpm.sendReqMsg800(nodeInfo.getDeviceID(),
				deviceType, nodeInfo.getChannelNo(), streamType);

		ResultGetResolution rgr = new ResultGetResolution();

		// With a null reply, the returned result has no code, message or resolution set by this
		// method.
		if (rr800 != null) {
			rgr.setResultCode(rr800.getResult());
			setResultGetResolutionMsg(rgr,rr800.getResult());

			if (rr800.getDeviceParameter() != null) {
				// The size reported by the device is stored, and the same field is cleared
				// whenever applyWatch sees a node with no resolution list.
				alreadySetSize = rr800.getDeviceParameter().getSize();

				if (alreadySetSize != null) {
					// Compared against the strings parsed by the last applyWatch. For example, a
					// reported "1280*720" equal to standardDpi gives resolution "1"; a size that
					// matches none of the three leaves the resolution unset.
					if (alreadySetSize.equals(generalDpi))
						rgr.setResolution("0");
					else if (alreadySetSize.equals(standardDpi))
						rgr.setResolution("1");
					else if (alreadySetSize.equals(highDpi))
						rgr.setResolution("2");
				}
			}
		}
		return rgr;
	}
	/**
	 * 设置清晰度
	 * @param nodeInfo 节点信息
	 * @param deviceType 设备类型
	 * @param streamType 码流类型
	 * @param resolution 画质代号（0普画，1标清，2高清）
	 * @return ResultSetResolution实例
	 */
	public ResultSetResolution setResolution(NodeInfo nodeInfo,int deviceType,int streamType,String resolution) {
		// The -2 default also covers a null query/set flag, so before login this returns the
		// no-permission result without sending.
		int resultCode=-2;
		
		if (right_QuerySetChannelParameters != null&&right_QuerySetChannelParameters.equals("1")) {
			sdpm.setCommunicationManager60(user.getCommunicationManager60());
			String dpi=null;
			int fps = -1;
			// A null or unrecognised code leaves dpi null and fps -1, so the request goes out with
			// an empty parameter map.
			if (resolution != null) {
				if (resolution.equals("0")) {
					dpi = generalDpi;
					fps = generalDpiFps;
				}
				else if (resolution.equals("1")) {
					dpi = standardDpi;
					fps = standardDpiFps;
				}
				else if (resolution.equals("2")) {
					dpi = highDpi;
					fps = highDpiFps;
				}
					
			}
			// Example: resolution "2" with highDpi "1920*1080" and highDpiFps 25 produces a map
			// holding only fps=25.
			Map paramMap = new HashMap();
			// Like fps, size is sent only when there is one: a numbered size, not an absent one
			// or one in width*height form.
			if (dpi != null && dpi.matches("\\d+"))
				paramMap.put("size", Integer.parseInt(dpi));
			if (fps != -1)
				paramMap.put("fps", fps);
			
			// Sends the set request for the node's device and channel, and its code becomes the
			// result.
			resultCode=sdpm.sendReqMsg801(nodeInfo.getDeviceID(), deviceType,
					nodeInfo.getChannelNo(), streamType, paramMap);
		}else if (right_QuerySetChannelParameters != null&&right_QuerySetChannelParameters.equals("0")) {
			resultCode=-2;
		}
		
		return setResultSetResolution(resultCode);
	}
	
	/**
	 * Codes without a dedicated message get "错误" followed by the code, so the message is never
	 * null.
	 */
	private ResultSetResolution setResultSetResolution(int resultCode) {
		ResultSetResolution rsr = new ResultSetResolution();
		
		String msg;
		
		if(resultCode==-2){
			msg="无查询和设定通道参数权限";
		}else if(resultCode==-1){
			msg="无回复身体数据";
		}else if(resultCode==0){
			msg="当前账号连接已断开";
		}else if(resultCode==1){
			msg="画质设置成功";
		}else if(resultCode==2){
			msg="无此设备";
		}else if(resultCode==3){
			msg="无通道号";
		}else{
			msg="错误"+resultCode;
		}
		
		rsr.setResultCode(resultCode);
		rsr.setResultMsg(msg);
		return rsr;
	}
	
	/**
	 * 通过获取到的结果，给对应的ResultGetResolution设置msg
	 * @param rgr
	 * @param resultCode
	 */
	private void setResultGetResolutionMsg(ResultGetResolution rgr, int resultCode) {
		// Same fallback as setResultSetResolution: an unlisted code gives "错误" plus the code.
		String resultMsg=null;
		if (resultCode==-1)
			resultMsg="无回复身体数据";
		else if (resultCode==0)
			resultMsg="当前账号连接已断开";
		else if (resultCode==1)
			resultMsg="查询画质成功";
		else if (resultCode==2)
			resultMsg="无此设备ID";
		else if (resultCode==3)
			resultMsg="通道号超出范围";
		else 
			resultMsg="错误"+resultCode;
		
		rgr.setResultMsg(resultMsg);
	}
	/**
	 * 开始录像
	 * @param savePath 保存路径
	 * @param fileName 录像文件名称
	 */
	public void startRecordVideo(String savePath, String fileName) {
		// Marks the watch manager as recording, sets the output path and name, then passes the
		// watch manager's original-data queue to RecordVideoManager through a static setter before
		// the recording starts.
		mawm.setIsRecordVideo(true);
		//录像目录
		rvm.setSavePath(savePath);
		rvm.setFileNameCustom(fileName);
		
		RecordVideoManager.setOriginalDataQueue(mawm.getOriginalDataQueue());
		rvm.startRecordVideo();
	}
	/**
	 * 停止录像
	 * @return ResultRecordVideo实例
	 */
	public ResultRecordVideo stopRecordVideo() {
		// The recorder is stopped first; after that the recording flag is cleared and any data
		// left in the queue is dropped, so the next recording starts from an empty queue.
		int result = rvm.stopRecordVideo();
		if(mawm!=null){
			mawm.setIsRecordVideo(false);

			if(mawm.getOriginalDataQueue().size() > 0) mawm.getOriginalDataQueue().clear();
		}
		
		String videoPath = null;
		// The video path is filled only on code 1 and stays null on every other code.
		if(result == 1) videoPath = rvm.getVideoPathName();
		
		ResultRecordVideo resultRecordVideo=new ResultRecordVideo();
		resultRecordVideo.setResultCode(result);
		setResultRecordVideoMsg(resultRecordVideo,result);
		resultRecordVideo.setVideoPath(videoPath);
		return resultRecordVideo;
	}
	
	/**
	 * Codes other than 1, 2 and 3 leave the message null.
	 */
	private void setResultRecordVideoMsg(ResultRecordVideo rrv,int resultCode){
		String resultMsg=null;
		switch (resultCode) {
		case 1:
			resultMsg="录像成功";
			break;
		case 2:
			resultMsg="录像失败";
			break;
		case 3:
			resultMsg="无显示数据，无法录像";
			break;

		default:
			break;
		}
		rrv.setResultMsg(resultMsg);
	}
	/**
	 * 截图
	 * @param imgForVideoListFolder 保存路径
	 * @param fileName 截图文件名称
	 * @return ResultScreenShot实例
	 */
	public ResultScreenShot screenShot(String imgForVideoListFolder,String fileName) {
		System.out.println("imgSavePath== "+ imgForVideoListFolder);
		
		// Takes the watch manager's latest decoded image; without a live watch this is expected to
		// be null.
		bitmap = mawm.getVideoTempImg();
		
		ResultScreenShot rScreenShot=null;
		// With no image the method returns null rather than a result object, so callers must check
		// for null.
		if (bitmap != null) {
			// A fresh InterceptPictureManager is created for every capture, replacing the one
			// built in init.
			ipm = new InterceptPictureManager();
			ipm.setBitmap(bitmap);
			ipm.setImgSavePath(imgForVideoListFolder);
			ipm.setFileName(fileName);
			int result=ipm.startInterceptPicture();
			rScreenShot = new ResultScreenShot();
			rScreenShot.setResultCode(result);
			setResultScreenShotMsg(rScreenShot,result);
			// The path is read from the picture manager after saving, whatever the result code.
			rScreenShot.setImgPath(ipm.getImgForVideoListPath());
		}
		
		return rScreenShot;
	}
	
	private void setResultScreenShotMsg(ResultScreenShot rScreenShot,int resultCode){
		String resultMsg=null;
		switch (resultCode) {
		case 1:
			resultMsg="截图成功";
			break;
		case 2:
			resultMsg="无显示图像，操作失败";
			break;
		case 3:
			resultMsg="创建文件失败";
			break;
		default:
			break;
		}
		rScreenShot.setResultMsg(resultMsg);
	}
	/**
	 * 获取视频文件时常
	 * @param videoPath 视频文件路径
	 * @return 视频文件时常
	 */
	public int getVideoTimeLength(String videoPath) {
		// Delegates to the local playback manager; the return value is that manager's length for
		// the file.
		return pblm.getVideoTimeLength(videoPath);
	}
	/**
	 * 开始播放
	 * @param videoPath 视频文件路径
	 * @param showVideoHandler 显示视频Handler
	 */
	public void playBack(String videoPath, Handler showVideoHandler) {
		pblm.setVideoPath(videoPath);
		pblm.setShowVideoHandler(showVideoHandler);
		// Sets the shared static playback state to 4 before starting; dragPlayBack sets 3 and
		// getPlayState reads this same static value.
		PlayBackLocalManager.setVideoState(4);
		pblm.start();
	}
	/**
	 * 拖动到指定进度后继续播放
	 * @param position 进度
	 */
	public void dragPlayBack(int position) {
		// Stops file reading and the current playback, stores the new position, then restarts from
		// it with the state set to 3.
		pblm.setStopReadSD(true);
		pblm.stop();
		pblm.setSeekBarPosition(position);
		PlayBackLocalManager.setVideoState(3);
	
		pblm.afterSeekStart();
	}
	/**
	 * 暂停播放
	 */
	public void pausePlayBack() {
		pblm.pause();
	}
	/**
	 * 继续播放
	 */
	public void continuePlayBack() {
		pblm.continuePlay();
		
	}
	/**
	 * 停止播放
	 */
	public void stopPlayBack() {
		// Same first two steps as dragPlayBack without the restart, so playback ends and the state
		// is left as set before.
		pblm.setStopReadSD(true);
		pblm.stop();
	}
	/**
	 * 获取视频文件播放状态
	 * @return 视频文件播放状态
	 */
	public int getPlayState() {
		return PlayBackLocalManager.getVideoState();
	}
	/**
	 * 搜索在局域网上的设备
	 * @return ArrayList<DeviceInfoLANWatch>对象
	 */
	public ArrayList<DeviceInfoLANWatch> searchDeviceLANWatch() {
		// Returns the LAN manager's search list directly, with no result code or message wrapper.
		return lawm.send11220();
	}
	/**
	 * 获取指定设备的通道列表
	 * @param deviceInfo 设备信息
	 * @return ArrayList<DeviceChannelInfoLANWatch>实例
	 */
	public ArrayList<DeviceChannelInfoLANWatch> getDeviceChannelLANWatch(
			DeviceInfoLANWatch deviceInfo) {
		// The device's address, port and id are passed on, and the channel list is returned
		// unchanged.
		ArrayList<DeviceChannelInfoLANWatch> deviceChannelInfoLanWatch = lawm
				.sendApply3000(deviceInfo.getIP(), deviceInfo.getPort(),
						deviceInfo.getDeviceID());

		return deviceChannelInfoLanWatch;
	}
	/**
	 * 从局域网申请视频流
	 * @param dcil 设备通道信息
	 */
	public void applyLANWatch(DeviceChannelInfoLANWatch dcil) {
		// The channel id is held as a String and parsed to int here; the account comes from the
		// logged-in user.
		lawm.applyWatch(dcil.getIP(), dcil.getPort(), dcil.getDeviceID(),
				user.getAccount(), Integer.parseInt((dcil.getChId())));
	}
	/**
	 * 开始接收局域网视频数据
	 * @param handler 显示视频Handler
	 */
	public void startLANVideo(Handler handler) {
		lawm.startVideo(handler);
	}
	/**
	 * 停止接收局域网视频数据
	 */
	public void stopLANVideo() {
		lawm.stopVideo();
	}
	/**
	 * 断开TCP连接
	 */
	public void stopLanTCP() {
		// Separate from stopLANVideo: this closes the TCP connection, while stopLANVideo stops
		// only receiving video.
		lawm.stopTCP();
	}
	/**
	 * 搜索在局域网的WIFI摄像头
	 * @return ArrayList<Response11231Entity>实例
	 */
	public ArrayList<Response11231Entity> searchDeviceWifiSet() {
		ArrayList<Response11231Entity> r11231eList = wifiSetUp.send11230();

		return r11231eList;
	}
	/**
	 * 搜索wifi
	 * @param deviceId 设备ID
	 * @return ResultSearchWifi实例
	 */
	public ResultSearchWifi searchWifi(String deviceId) {
		// The code is read from the Wi-Fi manager after the search; the list is set even when the
		// code has no message.
		List<WifiInfoEvmevex> wifis = wifiSetUp.send11232(deviceId);
		int resultCode = wifiSetUp.getResult();
		ResultSearchWifi rSearchWifi = new ResultSearchWifi();
		rSearchWifi.setWifiInfos(wifis);
		rSearchWifi.setResultCode(resultCode);
		
		switch (resultCode) {
		case 1:
			rSearchWifi.setResultMsg("wifi搜索成功");
			break;
		case 2:
			rSearchWifi.setResultMsg("失败，无任何WIFI热点");
			break;
		default:
			break;
		}
		
		return rSearchWifi;
	}
	/**
	 * 设置wifi密码
	 * @param deviceId 设备ID
	 * @param ssid ssid
	 * @param password 密码
	 * @return ResultSetWifiPwd实例
	 */
	public ResultSetWifiPwd setWifiPwd(String deviceId, String ssid,
			String password) {
		Response11233Entity r11233e = wifiSetUp.send11233(deviceId, ssid,
				password);
		
		int resultCode = -1;
		
		// A null reply leaves code -1, which maps to the "configuring" message; it is not reported
		// as a failure.
		if(r11233e != null) resultCode = wifiSetUp.getResult();
		
		ResultSetWifiPwd resultSetWifiPwd = new ResultSetWifiPwd();
		resultSetWifiPwd.setResponse11233Entity(r11233e);
		resultSetWifiPwd.setResultCode(resultCode);
		
		switch (resultCode) {
		case -1:
			resultSetWifiPwd.setResultMsg("WIFI正在配置中！现在请您先拔掉网线和电源，再重新接上电源让摄像头重启，大概2分钟后摄像头才会上线，到时候请重新登录账号观看；如果您输错了密码，那么请重新配置，谢谢！");
			break;
		case 1:
			resultSetWifiPwd.setResultMsg("WIFI配置成功！现在请您先拔掉网线和电源，再重新接上电源让摄像头重启，大概2分钟后摄像头才会上线，到时候请重新登录账号观看。谢谢！");
			break;
		case 2:
			resultSetWifiPwd.setResultMsg("失败，密码错误");
			break;

		default:
			break;
		}
		
		return resultSetWifiPwd;
	}
	/**
	 * 申请回放
	 * @param nodeInfo 节点信息
	 * @param connectType 连接类型
	 * @param streamType 码流类型
	 * @param startTime 回放开始时间
	 * @param endTime 回放结束时间
	 * @param showVideoHandler 显示视频Handler，该Handler用来处理接收到的解码后的回放视频数据
	 * @return ResultPlayBackRemote实例
	 */
	public ResultPlayBackRemote playBackRemote(NodeInfo nodeInfo,
			int connectType, int streamType, String startTime, String endTime,
			Handler showVideoHandler) {
		// The -1 default means no playback right; pbrm is configured and started only when the
		// flag is "1".
		int resultCode=-1;
		if (right_Playback != null&&right_Playback.equals("1")) {
			pbrm.setCommunicationManager60(user.getCommunicationManager60());
			pbrm.setDeviceID(nodeInfo.getDeviceID());
			// The remote-playback manager takes channel, stream type and connect type as Strings,
			// so the numbers are converted here.
			pbrm.setChannelNo(String.valueOf(nodeInfo.getChannelNo()));
			pbrm.setStreamType(String.valueOf(streamType));
			pbrm.setStartTime(startTime);
			pbrm.setEndTime(endTime);
			pbrm.setConnectType(String.valueOf(connectType));
			pbrm.setAccount(user.getAccount());
			pbrm.setVideoHandler(showVideoHandler);
	
			// start returns the outcome code; stopPlayBackRemote is the matching call.
			resultCode = pbrm.start();
		}
		
		return setResultPlayBackRemote(resultCode);
	}
	/**
	 * 停止申请回放
	 */
	public void stopPlayBackRemote() {
		pbrm.stop();
	}
	
	/**
	 * Codes not listed, such as a code of 3, leave the message null.
	 */
	private ResultPlayBackRemote setResultPlayBackRemote(int resultCode) {
		ResultPlayBackRemote rpbr = new ResultPlayBackRemote();
		
		String resultMsg=null;
		if (resultCode==-1) {
			resultMsg="无查询远程录像回放权限";
		}else if(resultCode==0){
			resultMsg="连接失败";
		}else if(resultCode==1){
			resultMsg="申请观看远程录像成功";
		}else if(resultCode==2){
			resultMsg="失败，找不到录像文件";
		}else if(resultCode==101){
			resultMsg="失败，找不到此会话，可能过期";
		}else if(resultCode==102){
			resultMsg="观看人数已经满";
		}else if(resultCode==103){
			resultMsg="网络资源不足";
		}else if(resultCode==104){
			resultMsg="会话类型错误";
		}else if(resultCode==300){
			resultMsg="服务器无响应";
		}
		
		rpbr.setResultCode(resultCode);
		rpbr.setResultMsg(resultMsg);
		return rpbr;
	}
	/**
	 * 申请对讲
	 * @param nodeInfo 节点信息
	 * @return ResultApplyTalk实例
	 */
	public ResultApplyTalk applyTalk(NodeInfo nodeInfo) {
		// -1 means no talk right; it stays -1 when the flag is not "1".
		int result = -1;
		if (right_Talk != null&&right_Talk.equals("1")) {
			mtm.setDeviceID(nodeInfo.getDeviceID());
			mtm.setChannelNo(nodeInfo.getChannelNo());
			mtm.setAccount(user.getAccount());
	
			mtm.setCommunicationManager60(user.getCommunicationManager60());
			mtm.setCommunicationManager702(user.getCommunicationManager702());
	
			// Talk starts in the collect-silent state, which startTalk clears and pauseTalk sets
			// again.
			mtm.setCollectSilent(true);
			result = mtm.start();
			
			int count = 0;
			
			//等待获取语音类型，尝试100次后仍未获取到则使用0
			while (true) {
				// Polls the watch manager's voice type every 20 ms. After 100 failed polls, about
				// two seconds, it falls back to 0, so this call can block the calling thread that
				// long; the wait runs whatever start returned.
				int voiceType = mawm.getVoiceType();
				System.out.println("startTalk==voiceType "+voiceType);
				
				if (voiceType != -1){
					mtm.getCommonTalkManager().setVoiceType(voiceType);
					break;
				}else {
					if (count == 100 && voiceType == -1){
						voiceType = 0;
						mtm.getCommonTalkManager().setVoiceType(voiceType);
						break;
					}
					else {
						try {
							// An interruption is only printed; count still advances, so the wait
							// still ends after 100 polls.
							Thread.sleep(20);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						count++;
					}
				}
			}
		}
		
		return setResultApplyTalk(result);	
	}
	/**
	 * 停止对讲
	 */
	public void stopTalk(){
		mtm.stop();
	}
	/**
	 * 开始对讲
	 */
	public void startTalk(){
		// Mutes playback of the device's audio, turns on encoding and stops sending silence, so
		// the user's microphone audio is what goes out.
		mawm.setShowAudio(false);// 停止播放设备端的语音
		mtm.setEncodeAudio(true);
		mtm.setCollectSilent(false);
	}
	/**
	 * 暂停对讲
	 */
	public void pauseTalk(){
		// Restores device audio and returns to collecting silence while encoding stays on, so the
		// talk session stays open.
		mawm.setShowAudio(true);
		mtm.setEncodeAudio(true);
		mtm.setCollectSilent(true);
	}
	
	/**
	 * Any code not listed gets a message with the code appended, so the message is never null.
	 */
	private ResultApplyTalk setResultApplyTalk(int resultCode) {
		ResultApplyTalk rat = new ResultApplyTalk();
		
		String resultMsg;
		if(resultCode==-1){
			resultMsg="当前账号无对讲权限";
		}else if(resultCode==1){
			resultMsg="申请对讲成功";
		}else if(resultCode==2){
			resultMsg="对讲失败，其他人占用了";
		}else if(resultCode==3){
			resultMsg="对讲启动失败，或者没有对讲设备";
		}else if(resultCode==300){
			resultMsg="失败：服务器无响应";
		}else{
			resultMsg="失败：未知错误"+resultCode;
		}
		rat.setResultCode(resultCode);
		rat.setResultMsg(resultMsg);
		return rat;
	}
	
	/**
	 * 激活设备
	 * @param adp 激活设备参数对象
	 * @return ResultActivateDevice实例
	 */
	public ResultActivateDevice activateDevice(ActDevPrm adp) {
		// The link and the account come from the logged-in user, and every other field is copied
		// from the parameter object before the activation request is sent.
		adm.setCommunicationManager(user.getCommunicationManager60());
		adm.setUserId(user.getAccount());
		adm.setDeviceID(adp.getDeviceID());
		adm.setDeviceName(adp.getDeviceName());
		adm.setIsp(adp.getIsp());
		adm.setLongitude(adp.getLongitude());
		adm.setLatitude(adp.getLatitude());
		adm.setPhone(adp.getPhone());
		adm.setAddr(adp.getAddr());
		adm.setZonecode(adp.getZonecode());
		adm.setExpirationTime(adp.getExpirationTime());
		adm.setRemarks(adp.getRemarks());
		adm.setSort(adp.getSort());

		int result = adm.apply5004();

		return setResultActivateDevice(result);
	}
	/**
	 * 设置服务器列表
	 * @param serverListTemp 服务器列表
	 */
	public void setServerListCpm(List<Map<String, String>> serverListTemp){
		// Sets the list on the password manager only; unlike setServerList, nothing is persisted.
		cpm.setServerList(serverListTemp);
	}
	/**
	 * 修改密码
	 * @param prefix 前缀
	 * @param account 账号
	 * @param oldPwd 旧密码
	 * @param newPwd 新密码
	 * @return ResultChangePwd实例
	 */
	public ResultChangePwd changePwd(String prefix,String account,String oldPwd,String newPwd){
		// A null prefix sends nothing and keeps code 0, which maps to the
		// empty-account-or-password message.
		int result = 0;
		if(prefix!=null){
			if (prefix.equals("EVMEVEX")) {
	
				// For any other prefix the prefix is joined directly to the account, whereas login
				// passes the prefix as a separate argument.
				result = cpm.changePwd(account, oldPwd, newPwd);
			} else {
				// 其他前缀的账号
				result = cpm.changePwd(prefix+account, oldPwd, newPwd);
			}
		}
		
		return setResultChangePwd(result);
	}
	
	/**
	 * Maps activation codes; codes not listed leave the message null while the code is still set.
	 */
	private ResultActivateDevice setResultActivateDevice(int resultCode){
		ResultActivateDevice rad = new ResultActivateDevice();
		String resultMsg=null;
		if(resultCode==-1){
			resultMsg = "激活失败，连接已断开";
		}else if(resultCode==1){
			resultMsg = "激活设备成功";
		}else if(resultCode==2){
			resultMsg = "激活设备出错";
		}else if(resultCode==3){
			resultMsg = "激活失败，设备未入库";
		}else if(resultCode==4){
			resultMsg = "激活失败，设备已被激活过了";
		}else if(resultCode==5){
			resultMsg = "激活失败，设备注册到总调度失败";
		}else if(resultCode==6){
			resultMsg = "激活失败，设备添加到组织架构失败";
		}else if(resultCode==300){
			resultMsg="激活失败，请求超时";
		}
		rad.setResultCode(resultCode);
		rad.setResultMsg(resultMsg);
		return rad;
	}

	/**
	 * Shares the login code table and adds 201 to 203 for the password change itself; unlisted
	 * codes, including 1, give a null message.
	 */
	private ResultChangePwd setResultChangePwd(int resultCode){
		ResultChangePwd rcp = new ResultChangePwd();
		String resultMsg=null;
		if (resultCode==0) {
			resultMsg = "账号或密码为空";
		}else if(resultCode==-1){
			resultMsg = "登录总调度中心失败";
		}else if(resultCode==2){
			resultMsg = "账号不存在";
		}else if(resultCode==3){
			resultMsg = "账号已过期";
		}else if(resultCode==4){
			resultMsg = "账号或密码错误";
		}else if(resultCode==5){
			resultMsg = "数据解析失败";
		}else if(resultCode==6){
			resultMsg = "有账号,密码错";
		}else if(resultCode==7){
			resultMsg = "本控制中心无此账";
		}else if(resultCode==8){
			resultMsg = "账号已经过期";
		}else if(resultCode==9){
			resultMsg = "登录人数已满";
		}else if(resultCode==10){
			resultMsg = "当前账号已断开连接";
		}else if(resultCode==101){
			resultMsg = "当前账号不在线";
		}else if(resultCode==102){
			resultMsg = "注册成功";
		}else if(resultCode==103){
			resultMsg = "登录总调度失败";
		}else if(resultCode==104){
			resultMsg = "此账号已存在";
		}else if(resultCode==105){
			resultMsg = "用户已存在";
		}else if(resultCode==106){
			resultMsg = "系统出错";
		}else if(resultCode==201){
			resultMsg = "密码修改成功";
		}else if(resultCode==202){
			resultMsg = "用户不存在";
		}else if(resultCode==203){
			resultMsg = "原始密码错误";
		}else if(resultCode==300){
			resultMsg = "网络不给力，请求超时";
		}
		rcp.setResultCode(resultCode);
		rcp.setResultMsg(resultMsg);
		return rcp;
	}
	
}
