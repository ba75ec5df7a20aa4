/*
 * A single shared facade that checks caller arguments and forwards each request to ModuleManager.
 * The request areas are login, server selection, live video, pan-tilt control, recording,
 * playback, LAN viewing, Wi-Fi setup, talk and device activation. Enum arguments such as
 * ConnectType, StreamType, DeviceType and Resolution are turned into plain values with getValue()
 * before delegation. The appId given when the instance is first built is kept as the account
 * prefix in a RegisterResponse, and login and changePwd prepend it to every call. Most methods
 * that take arguments throw NullPointerException for null, and for empty strings where text is
 * expected, before ModuleManager sees them.
 */
package com.evmevex.mindeye.mindeye_EvmevexAPI;

import android.content.Context;
import android.os.Handler;

import com.evmevex.mindeye.LANApplyWatch.entity.DeviceChannelInfoLANWatch;
import com.evmevex.mindeye.LANApplyWatch.entity.DeviceInfoLANWatch;
import com.evmevex.mindeye.mindeye_ModuleCoordination.MindeyeInterface.ReceiveAlarmListener;
import com.evmevex.mindeye.mindeye_ModuleCoordination.ModuleManager;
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
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.UserConfiguration;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.ConnectType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.DeviceType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.Resolution;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.StreamType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.entity.RegisterResponse;
import com.evmevex.mindeye.protocol.NodeInfo;
import com.evmevex.mindeye.protocol.response_entity.Response11231Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvmevexAPI {
	/**
	 * The one shared instance, created lazily by getInstance under the class lock and never reset
	 * in this class.
	 */
	private static EvmevexAPI single = null;
	/**
	 * Owner of all real work; every public operation here ends in a call on this object, obtained
	 * once from ModuleManager.getInstance with the first context supplied.
	 */
	private ModuleManager moduleManager;
	/**
	 * Holds the account prefix taken from appId; login and changePwd read it on each call, so
	 * replacing it through setRegisterResponse changes the prefix they send, and a null value
	 * makes them fail with NullPointerException.
	 */
	private RegisterResponse registerResponse;
	/**
	 * Source of the two built-in host and port pairs used by setServerDefault.
	 */
	private UserConfiguration userConfig;

	/**
	 * Private so instances come only from getInstance; the context is used only to obtain the
	 * ModuleManager.
	 */
	private EvmevexAPI(Context context){
		moduleManager = ModuleManager.getInstance(context);
		userConfig = UserConfiguration.getInstance();
	}
	/**
	 * Only the first call builds the instance and records appId as the account prefix; later calls
	 * return the same object and ignore both arguments, e.g. getInstance("A", c) then
	 * getInstance("B", c) still logs in with prefix "A". The synchronized modifier keeps two
	 * racing threads from each creating an instance.
	 */
	public static synchronized EvmevexAPI getInstance(String appId,Context context){
		if(single == null){
			single = new EvmevexAPI(context);
			RegisterResponse registerRes = new RegisterResponse();
			registerRes.setAccountPrefix(appId);
			single.setRegisterResponse(registerRes);
		}
		return single;
	}
	
	private boolean judgeAPPID(String appId){
		
		return true;
	}
	/**
	 * 设置监听
	 * @param alarmListener
	 */
	public void setAlarmListener(ReceiveAlarmListener alarmListener){
		// Passes the listener through without a null check, so what null means is up to
		// ModuleManager.
		moduleManager.setAlarmListener(alarmListener);
	}
	
	/**
	 * 设置默认服务器地址
	 */
	public void setServerDefault(){
		// Builds an ordered list of two maps keyed "serverIp" and "serverPort"; the second default
		// pair is added first and the first pair second, and ModuleManager receives them in that
		// order.
		List<Map<String,String>> serverList = new ArrayList<Map<String,String>>();
		Map<String, String> serverMap1 = new HashMap<String, String>();
		serverMap1.put("serverIp", userConfig.getDefaultHost2());
		serverMap1.put("serverPort", userConfig.getDefaultPort2());
		serverList.add(serverMap1);
		
		Map<String, String> serverMap3 = new HashMap<String, String>();
		serverMap3.put("serverIp", userConfig.getDefaultHost1());
		serverMap3.put("serverPort", userConfig.getDefaultPort1());
		serverList.add(serverMap3);
		
		// The same list object is handed to both setters, so the two server lists start out with
		// identical entries.
		moduleManager.setServerList(serverList);
		moduleManager.setServerListCpm(serverList);
		
		
	}
	/**
	 * 客户设置服务器地址
	 * @param host
	 * @param post
	 */
	public void setServerCustom(String host,String post){
		// Any null or empty host or port stops the call with NullPointerException before any
		// server list is touched, leaving the earlier configuration in place.
		if(host == null || "".equals(host) || post == null || "".equals(post)){
			throw new NullPointerException("Any one parameter of the method setServerCustom(String, String) in the type EvmevexAPI is not applicable for null or \"\"");
		}
		if(host != null && !"".equals(host) && post != null && !"".equals(post)){
			// Unlike setServerDefault, this passes a one-entry list holding only the caller's host
			// and port to both setters.
			List<Map<String,String>> serverList = new ArrayList<Map<String,String>>();
			Map<String, String> serverMap = new HashMap<String, String>();
			serverMap.put("serverIp", host);
			serverMap.put("serverPort", post);
			serverList.add(serverMap);
			moduleManager.setServerList(serverList);
			moduleManager.setServerListCpm(serverList);
		}
		
		
	}
	/**
	 * 登陆控制中心
	 * @param account
	 * @param pwd
	 * @return
	 */
	public ResultLogin login(String account, String pwd){
		// An empty account or password is treated like null and rejected with NullPointerException
		// rather than being sent to the server.
		if(account == null || "".equals(account) || pwd == null || "".equals(pwd)){
			throw new NullPointerException("Any one parameter of the method login(String, String) in the type EvmevexAPI is not applicable for null or \"\"");
		}
		// The stored account prefix goes first, followed by the caller's account and password; the
		// ResultLogin comes straight from ModuleManager.
		return moduleManager.login(registerResponse.getAccountPrefix(), account, pwd);
	}
	/**
	 * 退出
	 */
	public void logout(){
		moduleManager.logout();
	}
	/**
	 * 退出
	 */
	public void stopMindeyeService(Context context){
		// A null context is rejected here so the stop request never reaches ModuleManager without
		// one.
		if(context == null){
			throw new NullPointerException("The method stopMindeyeService(Context) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		moduleManager.stopMindeyeService(context);
	}
	/**
	 * 控制中心是否连接
	 * @return
	 */
	public boolean isConnectedControlCenter(){
		return moduleManager.isConnectedControlCenter();
	}
	
	/**
	 * 视频中心是否连接
	 * @return
	 */
	public boolean isConnectedVideo(){
		return moduleManager.isConnectedVideo();
	}
	
	/**
	 * 关闭控制中心
	 */
	public void close60(){
		moduleManager.close60();
	}
	
	/**
	 * 关闭视频中心
	 */
	public void close702(){
		moduleManager.close702();
	}
	
	/**
	 * 重置密码
	 * @param account
	 * @param oldPwd
	 * @param newPwd
	 */
	public ResultChangePwd changePwd(String account,String oldPwd,String newPwd){
		// All three strings must be non-null and non-empty; the check does not compare oldPwd with
		// newPwd, so equal values are forwarded.
		if(account == null || "".equals(account) || oldPwd == null || "".equals(oldPwd) 
				|| newPwd == null || "".equals(newPwd)){
			throw new NullPointerException("Any one parameter of the method changePwd(String, String, String) in the type EvmevexAPI is not applicable for null or \"\"");
		}
		// Uses the same stored account prefix as login.
		return moduleManager.changePwd(registerResponse.getAccountPrefix(), account, oldPwd, newPwd);
	}
	
	
	/**
	 * 申请下级节点
	 * @param parentNode 父节点信息
	 */
	public ResultApplyNextLevelNode applyNextLevelNode(NodeInfo parentNode)
	{
		// The parent node is forwarded as is; only null is rejected.
		if(parentNode == null){
			throw new NullPointerException("The method applyNextLevelNode(NodeInfo nodeInfo) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		return moduleManager.applyNextLevelNode(parentNode);
	}
	
	/**
	 * 设置语音
	 */
	public void setShowAudio(boolean isShowAudio){
		moduleManager.setShowAudio(isShowAudio);
	}
	
	/**
	 * 设置视频
	 */
	public void setShowVideo(boolean isShowVideo){
		moduleManager.setShowVideo(isShowVideo);
	}
	/**
	 * 申请看视频
	 * @param streamHandler
	 * @param showVideoHandler
	 * @param connectType
	 * @param streamType
	 * @param deviceNode
	 */
	public ResultApplyWatch applyWatch(Handler streamHandler,Handler showVideoHandler,ConnectType connectType,
			StreamType streamType,NodeInfo deviceNode){
		// streamHandler is deliberately left out of the check and may be null; the display
		// handler, both enums and the device node are required.
		if(showVideoHandler == null ||  connectType == null || streamType == null
				|| deviceNode == null){
			throw new NullPointerException("The second,third,fourth,fifth argument of the method applyWatch(Handler, Handler, ConnectType, StreamType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		
		// ConnectType and StreamType are reduced to their getValue() values; the ResultApplyWatch
		// is returned unchanged.
		ResultApplyWatch watch = moduleManager.applyWatch(streamHandler,showVideoHandler,connectType.getValue(), streamType.getValue(), deviceNode);
		return watch;
	}
	
	/**
	 * 停止看视频
	 */
	public void stopWatch(){
		moduleManager.stopWatch();
	}
	
	
	
	/**
	 * 云台停止转动
	 */
	public void setStop(DeviceType deviceType,NodeInfo bindingDeviceNode){
		// The pan-tilt methods below share this pattern: both arguments required, DeviceType
		// reduced with getValue(), and the bound device node forwarded. This one returns nothing
		// while the others return ResultPTZControl.
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setStop(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		moduleManager.setStop(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 云台向上转动
	 */
	public ResultPTZControl setTop(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setTop(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setTop(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 云台向下转动
	 */
	public ResultPTZControl setDown(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setDown(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setDown(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 云台向左转动
	 */
	public ResultPTZControl setLeft(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setLeft(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setLeft(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 云台向右转动
	 */
	public ResultPTZControl setRight(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setRight(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setRight(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 位移操作
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setLeftTop(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setLeftTop(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setLeftTop(deviceType.getValue(),bindingDeviceNode);
	}
	/**
	 * 位移操作
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setLeftDown(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setLeftDown(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setLeftDown(deviceType.getValue(),bindingDeviceNode);
	}
	/**
	 * 位移操作
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setRightTop(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setRightTop(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setRightTop(deviceType.getValue(),bindingDeviceNode);
	}
	/**
	 * 位移操作
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setRightDown(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setRightDown(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setRightDown(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 设置云台速度
	 * @param speed
	 */
	public ResultPTZControl setSpeed(int speed,DeviceType deviceType,NodeInfo bindingDeviceNode){
		// Only deviceType and bindingDeviceNode are checked; speed is forwarded with no range
		// limit, so zero or negative values reach ModuleManager unchanged.
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("The second, third parameter of the method setSpeed(int, DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setSpeed(speed,deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 焦距控制减
	 * @param deviceType
	 */
	public ResultPTZControl setReduceFocal(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setReduceFocal(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setReduceFocal(deviceType.getValue(),bindingDeviceNode);
	}
	/**
	 * 焦距控制加
	 * @param deviceType
	 */
	public ResultPTZControl setAddFocal(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setAddFocal(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setAddFocal(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 亮度控制减
	 * @param deviceType
	 */
	public ResultPTZControl setReduceLight(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setReduceLight(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setReduceLight(deviceType.getValue(),bindingDeviceNode);
	}
	/**
	 * 亮度控制加
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setAddLight(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setAddLight(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setAddLight(deviceType.getValue(),bindingDeviceNode);
	}
	
	/**
	 * 放大
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setZoom(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setZoom(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setZoom(deviceType.getValue(),bindingDeviceNode);
	}
	/**
	 * 缩小
	 * @param deviceType
	 * @param bindingDeviceNode
	 */
	public ResultPTZControl setNarrow(DeviceType deviceType,NodeInfo bindingDeviceNode){
		if(deviceType == null || bindingDeviceNode == null){
			throw new NullPointerException("Any one parameter of the method setNarrow(DeviceType, NodeInfo) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setNarrow(deviceType.getValue(),bindingDeviceNode);
	}	
	/**
	 * 查询分辨率
	 * @param deviceNode
	 */
	public ResultGetResolution getResolution(NodeInfo deviceNode,DeviceType mindeyeType,StreamType streamType){
		// All three arguments are required; the device type and stream type go through getValue()
		// before the query.
		if(deviceNode == null || mindeyeType == null || streamType == null){
			throw new NullPointerException("Any one parameter of the method getResolution(NodeInfo, DeviceType, StreamType) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.getResolution(deviceNode, mindeyeType.getValue(), streamType.getValue());
	}
	
	/**
	 * 设置分辨率
	 */
	public ResultSetResolution setResolution(NodeInfo deviceNode,DeviceType mindeyeType,StreamType streamType,Resolution resolution){
		
		// Same checks as getResolution plus the Resolution value, which is also reduced with
		// getValue().
		if(deviceNode == null || mindeyeType == null || streamType == null || resolution == null ){
			throw new NullPointerException("Any one parameter of the method setResolution(NodeInfo, DeviceType, StreamType, Resolution) in the type EvmevexAPI is not applicable for null");
		}
		return moduleManager.setResolution(deviceNode, mindeyeType.getValue(), streamType.getValue(), resolution.getValue());
	}
	
	/**
	 * Starts recording to videoPath and returns nothing; the outcome is only available as the
	 * ResultRecordVideo from stopRecordVideo, so the two calls are used as a pair.
	 */
	public void startRecordVideo(String videoPath,String dealTime){
		if(videoPath == null || videoPath.equals("") || dealTime == null || dealTime.equals("")){
			throw new NullPointerException("Any one parameter of the method startRecordVideo(String, String) in the type EvmevexAPI is not applicable for null or \"\"");
		}
		moduleManager.startRecordVideo(videoPath,dealTime);
	}
	public ResultRecordVideo stopRecordVideo(){
		return moduleManager.stopRecordVideo();
	}
	
	/**
	 * 截屏
	 * @param dealTime 处理时间
	 */
	public ResultScreenShot screenShot(String bitmapFolder,String dealTime){
		// Both the target folder and dealTime must be non-empty; neither is checked for format or
		// existence here.
		if(bitmapFolder == null || "".equals(bitmapFolder) || dealTime == null || "".equals(dealTime)){
			throw new NullPointerException("Any one parameter of the method screenShot(String, String) in the type EvmevexAPI is not applicable for null or \"\"");
		}
		return moduleManager.screenShot(bitmapFolder,dealTime);
	}
	
	/**
	 * 获取录像视频时长
	 * @param filePath
	 */
	public int getVideoTimeLength(String filePath){
		// An empty path is rejected the same way as null; the returned length is whatever
		// ModuleManager reports for the file.
		if(filePath  == null || "".equals(filePath) ){
			throw new NullPointerException("The method getVideoTimeLength(String) in the type EvmevexAPI is not applicable for the arguments (null) or (\"\")");
		}
		return moduleManager.getVideoTimeLength(filePath);
	}
	
	/**
	 * 回放
	 *@param handler 
	 * @param filePath
	 */
	public void playBack(String filePath,Handler handler){
		// The path is checked before the handler, so when both are bad the message names the first
		// parameter.
		if(filePath == null || "".equals(filePath)){
			throw new NullPointerException("The first parameter of the method playBack(String, Handler) in the type EvmevexAPI is not applicable for null or \"\"");
		}else if(handler == null){
			throw new NullPointerException("The second parameter of the method playBack(String, Handler) in the type EvmevexAPI is not applicable for null");
		}
		moduleManager.playBack(filePath,handler);
	}
	
	/**
	 * 拖动播放
	 * @param currentPosition
	 */
	public void dragPlayBack(int currentPosition){
		 // The position is forwarded unchecked; range handling is left to ModuleManager.
		 moduleManager.dragPlayBack(currentPosition);
	}
	
	/**
	 * 暂停播放
	 */
	public  void pausePlayBack(){
		moduleManager.pausePlayBack();
	}
	/**
	 * 继续播放
	 */
	public void continuePlayBack(){
		moduleManager.continuePlayBack();
	}
	
	/**
	 * 停止播放
	 */
	public void stopPlayBack(){
		 moduleManager.stopPlayBack();
	}
	
	/**
	 * Returns ModuleManager's play state as a bare int with no mapping applied here.
	 */
	public int getPlayState(){
		return moduleManager.getPlayState();
	}
	
	/**
	 * 搜索局域网内所有设备
	 * @return
	 */
	public ArrayList<DeviceInfoLANWatch> searchDeviceLANWatch(){
		// Takes no arguments and returns ModuleManager's list directly.
		return moduleManager.searchDeviceLANWatch();
	}
	
	/**
	 * 获取该设备下所有通道信息
	 * @param deviceInfo 
	 * @return
	 */
	public ArrayList<DeviceChannelInfoLANWatch> getDeviceChannelLANWatch(DeviceInfoLANWatch deviceInfo){
		if(deviceInfo == null ){
			throw new NullPointerException("The method getDeviceChannelLANWatch(DeviceInfoLANWatch) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		// The channel query needs the LAN TCP link, which is closed right after it returns, so
		// each call ends with the link stopped even when the list is empty; if the query throws,
		// stopLanTCP is not reached.
		ArrayList<DeviceChannelInfoLANWatch> deviceChannelInfos = moduleManager.getDeviceChannelLANWatch(deviceInfo);
		// Runs after the query has returned its list, so the returned channels do not depend on
		// the link staying open.
		moduleManager.stopLanTCP();
		return deviceChannelInfos;
	}
	
	/**
	 * 申请观看
	 * @param deviceChannelInfo
	 */
	public  void applyLANWatch(DeviceChannelInfoLANWatch deviceChannelInfo){
		// Only a null channel is rejected; the channel object is forwarded as given.
		if(deviceChannelInfo == null ){
			throw new NullPointerException("The method applyLANWatch(DeviceChannelInfoLANWatch) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		moduleManager.applyLANWatch(deviceChannelInfo);
	}
	
	
	/**
	 * 申请视频
	 * @param showVideoHandler
	 */
	public void startLANVideo(Handler showVideoHandler){
		// The display handler is required because the LAN video has nowhere to go without it.
		if(showVideoHandler == null){
			throw new NullPointerException("The method startLANVideo(Handler) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		moduleManager.startLANVideo(showVideoHandler);
	}
	
	/**
	 * 关闭视频和TCP（局域网）
	 */
	public void stopLANVideoAndTcp(){
		// Stops the LAN TCP link first and the LAN video second.
		moduleManager.stopLanTCP();
		moduleManager.stopLANVideo();
		
	}
	
	/**
	 * 搜索可设置WIFI的设备
	 * @return
	 */
	public ArrayList<Response11231Entity> searchDeviceWifiSet(){
		// Returns ModuleManager's device list as is.
		return moduleManager.searchDeviceWifiSet();
	}
	
	/**
	 * 搜索WiFi
	 * @param deviceId
	 */
	public ResultSearchWifi searchWifi(String deviceId){
		// An empty device id is rejected the same way as null.
		if(deviceId  == null || "".equals(deviceId) ){
			throw new NullPointerException("The method searchWifi(String) in the type EvmevexAPI is not applicable for the arguments (null) or (\"\")");
		}
		return moduleManager.searchWifi(deviceId);
	}
	
	/**
	 * 设置wifi密码等
	 * @param deviceId
	 * @param ssid wifi
	 * @param pwd  密码
	 */
	public ResultSetWifiPwd setWifiPwd(String deviceId,String ssid,String pwd){
		// Device id, SSID and password must all be non-empty; an open network with an empty
		// password is therefore refused here.
		if(deviceId  == null || "".equals(deviceId)  || ssid  == null || "".equals(ssid) || pwd  == null || "".equals(pwd)){
			throw new NullPointerException("Any one parameter of the method setWifiPwd(String, String, String) in the type EvmevexAPI is not applicable for the arguments null or \"\"");
		}
		return moduleManager.setWifiPwd(deviceId, ssid, pwd);
		
	}
	/**
	 * 远程回放申请
	 * @param showVideoHandler
	 */
	public ResultPlayBackRemote playBackRemote(NodeInfo deviceNode,ConnectType connectType,StreamType streamType,String beginTime,String endTime,Handler showVideoHandler){
		// The node and both enums are checked first, then the two time strings for null or empty;
		// showVideoHandler is forwarded without a check, and the time strings are not parsed or
		// compared, so a begin time after the end time still passes.
		if(deviceNode  == null || connectType  == null || streamType  == null ){
			throw new NullPointerException("The first,second,third,sixth parameter of the method playBackRemote(NodeInfo, ConnectType, StreamType, String, String, String) in the type EvmevexAPI is not applicable for the arguments null");
		}else if(beginTime  == null || "".equals(beginTime) || endTime  == null || "".equals(endTime)){
			throw new NullPointerException("The fourth,fifth parameter of the method playBackRemote(NodeInfo, ConnectType, StreamType, String, String, String) in the type EvmevexAPI is not applicable for the arguments null or \"\"");
		}
		// Both enums are reduced with getValue(); the time strings and handler go through
		// unchanged.
		return moduleManager.playBackRemote(deviceNode, connectType.getValue(), streamType.getValue(), beginTime, endTime, showVideoHandler);
		
	}
	/**
	 * 远程停止回放
	 */
	public void stopPlayBackRemote() {
		moduleManager.stopPlayBackRemote();
	}

	/**
	 * 申请对讲
	 * @param deviceNode
	 */
	public ResultApplyTalk applyTalk(NodeInfo deviceNode){
		// Only null is rejected; the talk session itself is handled by ModuleManager.
		if(deviceNode  == null){
			throw new NullPointerException("The method applyTalk(NodeInfo) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		return moduleManager.applyTalk(deviceNode);
	}
	
	/**
	 * 停止对讲
	 */
	public void stopTalk(){
		moduleManager.stopTalk();
	}
	
	/**
	 * 开启对讲
	 */
	public void startTalk(){
		moduleManager.startTalk();
	}
	
	/**
	 * 暂停对讲
	 */
	public  void pauseTalk(){
		moduleManager.pauseTalk();
	}
	
	/**
	 * 信令激活设备
	 * @param adp
	 */
	public ResultActivateDevice activateDevice(ActDevPrm adp){
		// Rejects a null parameter object; its fields are not inspected here.
		if(adp  == null){
			throw new NullPointerException("The method activateDevice(ActDevPrm) in the type EvmevexAPI is not applicable for the arguments (null)");
		}
		return moduleManager.activateDevice(adp);
	}
	/**
	 * 初始化返回值
	 * @return
	 */
	public RegisterResponse getRegisterResponse() {
		// Returns the live holder, not a copy, so changes made through it affect the prefix used
		// by login and changePwd.
		return registerResponse;
	}

	/**
	 * 初始化返回值
	 * @param registerResponse
	 */
	public void setRegisterResponse(RegisterResponse registerResponse) {
		// Replaces the holder that login and changePwd read the account prefix from.
		this.registerResponse = registerResponse;
	}
	

}
