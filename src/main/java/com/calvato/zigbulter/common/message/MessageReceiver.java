/*
 * Keeps a TCP session with a gateway, cuts the incoming UTF-8 stream into JSON packets and routes
 * each one by its msgtype to static listener queues. start() launches DefendThread, which calls
 * the blocking connect() whenever the socket is missing or closed. connect() starts
 * HeartBeatThread, reads bytes and passes the growing text buffer to div(), which uses
 * isAPackage() to cut out complete objects and hands each one to handlePack(). HeartBeatThread
 * sends a heartbeat every five seconds and closes the socket when too many cycles pass without a
 * msgtype 1 reply; that ends connect(), so DefendThread reconnects. Warning packets are also
 * stored through API and acknowledged over the heartbeat writer.
 */
package com.calvato.zigbulter.common.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.DeleteDoorLockMemberData;
import com.calvato.zigbulter.common.func.model.DimmerLevelIllumination;
import com.calvato.zigbulter.common.func.model.DoorLockOpenResData;
import com.calvato.zigbulter.common.func.model.DoorLockState;
import com.calvato.zigbulter.common.func.model.DoorLockStorageStateItem;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsData;
import com.calvato.zigbulter.common.func.model.GetCmdDataArray;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.MessageId;
import com.calvato.zigbulter.common.func.model.ModeConfigureList;
import com.calvato.zigbulter.common.func.model.OpenDoorLockResInfo;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.ReadDoorLockControlInfoData;
import com.calvato.zigbulter.common.func.model.ReadFingerprintCountData;
import com.calvato.zigbulter.common.func.model.SceneConfigureList;
import com.calvato.zigbulter.common.func.model.SimpleSensorData;
import com.calvato.zigbulter.common.func.model.TimePointNotAlarmMessage;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.CallBackParmName;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.callback.AirCleanerCB;
import com.calvato.zigbulter.common.message.callback.ColorDimmableLightCB;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DeviceListActionCB;
import com.calvato.zigbulter.common.message.callback.DimmerSwitchCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.DoorLockInfo;
import com.calvato.zigbulter.common.message.callback.IASWarningDeviceCB;
import com.calvato.zigbulter.common.message.callback.IndicatorLightCB;
import com.calvato.zigbulter.common.message.callback.LocationTrackingCB;
import com.calvato.zigbulter.common.message.callback.NddDownloadCB;
import com.calvato.zigbulter.common.message.callback.NddResourceIdCB;
import com.calvato.zigbulter.common.message.callback.OnOffLightSwitchCB;
import com.calvato.zigbulter.common.message.callback.OnOffOutputCB;
import com.calvato.zigbulter.common.message.callback.OnOffSwitchCB;
import com.calvato.zigbulter.common.message.callback.SceneCBParam1;
import com.calvato.zigbulter.common.message.callback.SceneCBParam2;
import com.calvato.zigbulter.common.message.callback.SceneSelectorCB;
import com.calvato.zigbulter.common.message.callback.ShadeCB;
import com.calvato.zigbulter.common.message.callback.ThermostatCB;
import com.calvato.zigbulter.common.message.callback.YZMusicCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DimmerSwitchCallBackType;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.common.message.callback.callbacktype.SceneSelectorCallbackType;
import com.calvato.zigbulter.common.utils.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener queues, the heartbeat thread and its counter are static, so every MessageReceiver
 * instance shares them. Only the gateway host and port, the socket and the DefendThread belong to
 * an instance.
 */
public class MessageReceiver {
	
	public static final int Total_Msg = 14;
	/**
	 * msgtype value that handlePack routes to the user-conflict listeners as a UserLoginConflict.
	 */
	public static final int MSG_CONFLICT = -11;
	
	/**
	 * w_mode codes for warning records, written into WarningMessageModel and ZBWarningMessage
	 * objects. The negative codes further down include the ones handlePack assigns when it turns
	 * packet types other than msgtype 3 into warning records.
	 */
	public static final String Warn_Stop = "0";
	public static final String Warn_Burglar = "1";
	public static final String Warn_Fire = "2";
	public static final String Warn_Emergency = "3";
	public static final String Warn_Mute = "4";
	public static final String Warn_Trouble = "5";
	public static final String Warn_Doorbell = "6";
	public static final String Warn_Arrive_On_Time = "7";
	public static final String Warn_Late_At_Home = "8";
	public static final String Warn_Arrival = "9";
	public static final String Warn_Leave = "10";
	public static final String Warn_At_Home = "11";
	public static final String Warn_Leave_Home_At_Time = "12";
	/**
	 * Used as w_mode for msgtype 13 low-battery packets, on both the saved record and the listener
	 * message.
	 */
	public static final String LOWER_BATTERY = "13";
	public static final String Warn_Foehn_Wind = "14";

	/**
	 * Forced as w_mode for msgtype 21 bypass warnings, on both the saved model and the parsed
	 * message passed to listeners.
	 */
	public static final String Warn_Bypass = "-2";

	/**
	 * w_mode for warnings built from door-lock device callbacks: lock alarms, some open records,
	 * and a permit-operator value of 0.
	 */
	public static final String Warn_Door_Lock = "-1";
	
	/**
	 * w_mode for msgtype 25 packets; Device_Using_Alarm below is the msgtype 26 counterpart.
	 */
	public static final String Temperature_Alarm = "-3";
	
	public static final String Device_Using_Alarm = "-4";
	
	/**
	 * w_mode for msgtype 27 packets, which carry only a time.
	 */
	public static final String CIE_NOT_ARM = "-5";
	
	/**
	 * w_mode for msgtype 44; Warn_Crash_Current below is the msgtype 46 counterpart.
	 */
	public static final String WARN_CURRENT_OVER_LOAD = "-6";
	
	public static final String Warn_Crash_Current = "-7";
	
	/**
	 * Set only on the listener message for msgtype 45; that path saves no record.
	 */
	public static final String Warn_Not_Alarm = "-8";
	
	public static final String Warn_offLine = "-9";
	
	public static final String Warn_Unknow = "-10";
	
	
	/**
	 * HeartBeatThread writes this exactly as given on every cycle, with no separator or line end
	 * added.
	 */
	private static String HEAR_BEAT_FLAG = "0200070007";	//heartbeat flag
	private static String BEGIN_FLAG = "{";	//start with
	/**
	 * div() looks for BEGIN_FLAG to find where a packet starts. BEGIN_OFFSET is its length, 1, so
	 * beginIndex + BEGIN_OFFSET - 1 equals beginIndex and the extracted packet keeps its opening
	 * brace.
	 */
	private static int BEGIN_OFFSET = BEGIN_FLAG.length();
	/**
	 * Number of heartbeat cycles allowed without a msgtype 1 reply before the socket is
	 * closed.
	 */
	private static int MAX_HEART_BEAT = 4;
	/**
	 * Static, so the class has one current heartbeat thread. connect() destroys the previous one
	 * before starting a new one, and writeToCallback() writes through its writer.
	 */
	private static HeartBeatThread heartBeatThread = null;
	/**
	 * Counts heartbeat cycles since the last msgtype 1 packet or the last connect. HeartBeatThread
	 * increments it; handlePack and connect() reset it to 0.
	 */
	private static int hertBeatCount = 0;

	/**
	 * add different listener
	 */
	public static ConcurrentLinkedQueue<OnZBAttributeChangeListener> attributeChangeListeners = new ConcurrentLinkedQueue<OnZBAttributeChangeListener>();
	/**
	 * Each listener type has its own ConcurrentLinkedQueue. handlePack can therefore iterate a
	 * queue while other threads add or remove listeners without a ConcurrentModificationException,
	 * and each loop sees a weakly consistent view of the queue.
	 */
	private static ConcurrentLinkedQueue<ZBMessageReceiveListener> messageReceiveListeners = new ConcurrentLinkedQueue<ZBMessageReceiveListener>();
	private static ConcurrentLinkedQueue<ZBAlarmMessageListener> alarmReceiveListeners = new ConcurrentLinkedQueue<ZBAlarmMessageListener>();
	private static ConcurrentLinkedQueue<OnDeviceCallBackListener> deviceCallBackListeners = new ConcurrentLinkedQueue<OnDeviceCallBackListener>();
	private static ConcurrentLinkedQueue<OnSHCUpdateListener> shcUpdateCallBackListeners = new ConcurrentLinkedQueue<OnSHCUpdateListener>();

	private static ConcurrentLinkedQueue<OnZBBindResultListener> bindResultListeners = new ConcurrentLinkedQueue<OnZBBindResultListener>();
	private static ConcurrentLinkedQueue<OnZBIRLearnResultListener> irLearnResultListeners = new ConcurrentLinkedQueue<OnZBIRLearnResultListener>();
	private static ConcurrentLinkedQueue<OnZBLowBatteryListener> lowBatteryListeners = new ConcurrentLinkedQueue<OnZBLowBatteryListener>();
	private static ConcurrentLinkedQueue<OnZBUnBindResultListener> unBindResultListeners = new ConcurrentLinkedQueue<OnZBUnBindResultListener>();

	private static ConcurrentLinkedQueue<OnEnrollResultListener> enrollCallBackListeners = new ConcurrentLinkedQueue<OnEnrollResultListener>();
	private static ConcurrentLinkedQueue<OnUnEnrollResultListener> unEnrollCallBackListeners = new ConcurrentLinkedQueue<OnUnEnrollResultListener>();
	private static ConcurrentLinkedQueue<OnModeApplyListener> onModeApplyListeners = new ConcurrentLinkedQueue<OnModeApplyListener>();
	
	private static ConcurrentLinkedQueue<OnZBBindListListener> onZBBindListListeners = new ConcurrentLinkedQueue<OnZBBindListListener>();
	
	private static ConcurrentLinkedQueue<OnZBAddDevicesListener> onZBAddDevicesListeners = new ConcurrentLinkedQueue<OnZBAddDevicesListener>();
	
	private static ConcurrentLinkedQueue<OnZBDelDevicesListener> onZBDelDevicesListeners = new ConcurrentLinkedQueue<OnZBDelDevicesListener>();
	
	private static ConcurrentLinkedQueue<OnZ203UpdateListener> z203UpdateDataListeners = new ConcurrentLinkedQueue<OnZ203UpdateListener>();
	
	private static ConcurrentLinkedQueue<OnDelayListener> OnDelayListeners = new ConcurrentLinkedQueue<OnDelayListener>();
	
	private static ConcurrentLinkedQueue<ZBUpdateByPassListener> zBUpdateByPassListeners = new ConcurrentLinkedQueue<ZBUpdateByPassListener>();
	
	private static ConcurrentLinkedQueue<OnIRDownLoadListener> irDownLoadListeners = new ConcurrentLinkedQueue<OnIRDownLoadListener>();

	private static ConcurrentLinkedQueue<OnApplyIrListener> onApplyIrListeners = new ConcurrentLinkedQueue<OnApplyIrListener>();
	
	private static ConcurrentLinkedQueue<OnShareIrListener> onShareIrListeners = new ConcurrentLinkedQueue<OnShareIrListener>();
	
	private static ConcurrentLinkedQueue<OnCIEMessageListener> cieMessageListeners = new ConcurrentLinkedQueue<OnCIEMessageListener>();

	private static ConcurrentLinkedQueue<OnZ501AMessageListener> _501aMessageListeners = new ConcurrentLinkedQueue<OnZ501AMessageListener>();
	
	private static ConcurrentLinkedQueue<OnStatusChangeListener> zBStatusChangeListeners = new ConcurrentLinkedQueue<OnStatusChangeListener>();
	
	private static ConcurrentLinkedQueue<OnIndoorTempListener> indoorTempListeners = new ConcurrentLinkedQueue<OnIndoorTempListener>();

	private static ConcurrentLinkedQueue<OnOutdoorTempListener> outdoorTempListeners = new ConcurrentLinkedQueue<OnOutdoorTempListener>();

	private static ConcurrentLinkedQueue<OnAnnounceListener> announceListeners = new ConcurrentLinkedQueue<OnAnnounceListener>();

	private static ConcurrentLinkedQueue<OnTempIRDownloadListener> tempirDownloadListeners = new ConcurrentLinkedQueue<OnTempIRDownloadListener>();
	
	/**
	 * Holds the same listener type as tempirDownloadListeners. That queue gets msgtype 42 packets;
	 * this one gets msgtype 43.
	 */
	private static ConcurrentLinkedQueue<OnTempIRDownloadListener> tempirToLocalListeners = new ConcurrentLinkedQueue<OnTempIRDownloadListener>();
	
	private static ConcurrentLinkedQueue<CurrentOverLoadListener> currentOverLoadListeners = new ConcurrentLinkedQueue<CurrentOverLoadListener>();
	
	private static ConcurrentLinkedQueue<On3GSignalCallBackListener> on3GSignalListeners = new ConcurrentLinkedQueue<On3GSignalCallBackListener>();
	
	private static ConcurrentLinkedQueue<PollDatatListener> onPollDataListeners = new ConcurrentLinkedQueue<PollDatatListener>();

	private static ConcurrentLinkedQueue<StatusCallBackListener> onStatusCallBackListener = new ConcurrentLinkedQueue<StatusCallBackListener>();
	
	private static ConcurrentLinkedQueue<EnhancedGetBaudRateRequestListener> onEnhancedGetBaudRateRequestListener = new ConcurrentLinkedQueue<EnhancedGetBaudRateRequestListener>();
	
	private static ConcurrentLinkedQueue<GetStateRequestListener> onGetStateRequestListener = new ConcurrentLinkedQueue<GetStateRequestListener>();
	
	/**
	 * Receives SimpleSensorData for msgtypes 48 and 66 through addOnSimpleSensorDataListener.
	 */
	private static ConcurrentLinkedQueue<OnSimpleSensorDataListener> soilTypeListener = new ConcurrentLinkedQueue<OnSimpleSensorDataListener>();
	
	private static ConcurrentLinkedQueue<GetCmdDataListener> getCmdDataListener = new ConcurrentLinkedQueue<GetCmdDataListener>();
	
	private static ConcurrentLinkedQueue<OnUserConflictListener> userConflictListener = new ConcurrentLinkedQueue<OnUserConflictListener>();
	
	private static ConcurrentLinkedQueue<IndicatorLightListener> indicatorLightListener = new ConcurrentLinkedQueue<IndicatorLightListener>();
	
	private static ConcurrentLinkedQueue<YZMusicListener> yzMusicListener = new ConcurrentLinkedQueue<YZMusicListener>();
	
	private static ConcurrentLinkedQueue<OnColorDimmableLightListener> onColorDimmableLightListener = new ConcurrentLinkedQueue<OnColorDimmableLightListener>();
	
	private static ConcurrentLinkedQueue<NddDownloadListener> nddDownloadListener = new ConcurrentLinkedQueue<NddDownloadListener>();
	
	private static ConcurrentLinkedQueue<NddResourceIdListener> nddResourceIdListener = new ConcurrentLinkedQueue<NddResourceIdListener>();
	
	private static ConcurrentLinkedQueue<OnThermostatListener> onThermostatListener = new ConcurrentLinkedQueue<OnThermostatListener>();
	
	private static ConcurrentLinkedQueue<LocationTrackingListener> locationTrackingListener = new ConcurrentLinkedQueue<LocationTrackingListener>();
	
	/**
	 * Fed by msgtype 9996 packets parsed as AirCleanerCB.
	 */
	private static ConcurrentLinkedQueue<OnAirCleanerListener> airCleanerCallBackListener = new ConcurrentLinkedQueue<OnAirCleanerListener>();
	
	/**
	 * onShadeCBListener, onChildLockCBListener and onRelayListener all receive a ShadeCB, for
	 * msgtypes 76, 77 and 75 respectively.
	 */
	private static ConcurrentLinkedQueue<OnShadeCBListener> onShadeCBListener = new ConcurrentLinkedQueue<OnShadeCBListener>();
	
	private static ConcurrentLinkedQueue<OnChildLockListener> onChildLockCBListener = new ConcurrentLinkedQueue<OnChildLockListener>();
	
	private static ConcurrentLinkedQueue<OnRelayOperationListener> onRelayListener = new ConcurrentLinkedQueue<OnRelayOperationListener>();
	
	/**
	 * Set true once connect() has its socket and streams, and false in connect()'s finally block.
	 * DefendThread only logs it; it decides reconnects from the socket state itself.
	 */
	public static boolean connected = false;
	
	/**
	 * Shared by handlePack for every parse and by writeToCallback for acknowledgements.
	 */
	private static Gson gson = new Gson();
	/**
	 * Used both to check incoming times and to rewrite them. Parse followed by format puts a
	 * packet time into this pattern, and a time that does not match throws ParseException.
	 */
	static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * add listeners
	 * @param listener
	 */
	public static void addOnAirCleanerListener(OnAirCleanerListener listener) {
		// The contains check keeps a listener from being queued twice, so each registered listener
		// is called once per packet. contains compares with equals. The other add methods follow
		// the same pattern.
		if (!airCleanerCallBackListener.contains(listener)) {
			airCleanerCallBackListener.add(listener);
		}
	}

	public static void removeOnAirCleanerListener(OnAirCleanerListener listener) {
		// Removing a listener that was never added does nothing.
		if (airCleanerCallBackListener.contains(listener)) {
			airCleanerCallBackListener.remove(listener);
		}
	}

	/**
	 * clearAllListener finds and invokes the methods named clear...Listeners through reflection. A
	 * queue keeps that naming pattern if it is to be reset by that call.
	 */
	public static void clearOnAirCleanerListeners() {
		airCleanerCallBackListener.clear();
	}

	public static void addLocationTrackingListener(LocationTrackingListener listener) {
		if (!locationTrackingListener.contains(listener)) {
			locationTrackingListener.add(listener);
		}
	}

	public static void removeLocationTrackingListener(LocationTrackingListener listener) {
		if (locationTrackingListener.contains(listener)) {
			locationTrackingListener.remove(listener);
		}
	}

	public static void clearLocationTrackingListeners() {
		locationTrackingListener.clear();
	}

	public static void addThermostatListener(OnThermostatListener listener) {
		if (!onThermostatListener.contains(listener)) {
			onThermostatListener.add(listener);
		}
	}

	public static void removeThermostatListener(OnThermostatListener listener) {
		if (onThermostatListener.contains(listener)) {
			onThermostatListener.remove(listener);
		}
	}

	public static void clearOnThermostatListeners() {
		onThermostatListener.clear();
	}

	public static void addIndicatorLightListener(IndicatorLightListener listener) {
		if (!indicatorLightListener.contains(listener)) {
			indicatorLightListener.add(listener);
		}
	}

	public static void removeIndicatorLightListener(IndicatorLightListener listener) {
		if (indicatorLightListener.contains(listener)) {
			indicatorLightListener.remove(listener);
		}
	}

	public static void clearIndicatorLightListeners() {
		indicatorLightListener.clear();
	}

	public static void addOnDelayListener(OnDelayListener listener){
		if(!OnDelayListeners.contains(listener)){
			OnDelayListeners.add(listener);
		}
	}
	
	public static void removeOnDelayListener(OnDelayListener listener){
		if(OnDelayListeners.contains(listener)){
			OnDelayListeners.remove(listener);
		}
	}
	
	public static void clearOnDelayListeners(){
		OnDelayListeners.clear();
	}
	
	public static void addOnZ203UpdateListener(OnZ203UpdateListener listener){
		if(!z203UpdateDataListeners.contains(listener)){
			z203UpdateDataListeners.add(listener);
		}
	}
	
	public static void removeOnZ203UpdateListener(OnZ203UpdateListener listener){
		if(z203UpdateDataListeners.contains(listener)){
			z203UpdateDataListeners.remove(listener);
		}
	}
	
	public static void clearOnZ203UpdateListeners(){
		z203UpdateDataListeners.clear();
	}
	
	public static void addOnZBAddDevicesListener(OnZBAddDevicesListener listener){
		if(!onZBAddDevicesListeners.contains(listener)){
			onZBAddDevicesListeners.add(listener);
		}
	}
	
	public static void removeOnZBAddDevicesListener(OnZBAddDevicesListener listener){
		if(onZBAddDevicesListeners.contains(listener)){
			onZBAddDevicesListeners.remove(listener);
		}
	}
	
	public static void clearOnZBAddDevicesListeners(){
		onZBAddDevicesListeners.clear();
	}
	
	public static void addOnZBDelDevicesListener(OnZBDelDevicesListener listener){
		if(!onZBDelDevicesListeners.contains(listener)){
			onZBDelDevicesListeners.add(listener);
		}
	}
	
	public static void removeOnZBDelDevicesListener(OnZBDelDevicesListener listener){
		if(onZBDelDevicesListeners.contains(listener)){
			onZBDelDevicesListeners.remove(listener);
		}
	}
	
	public static void clearOnZBDelDevicesListeners(){
		onZBDelDevicesListeners.clear();
	}
	
	public static void addOnZBBindListListener(OnZBBindListListener listener){
		if(!onZBBindListListeners.contains(listener)){
			onZBBindListListeners.add(listener);
		}
	}
	
	public static void removeOnZBBindListListener(OnZBBindListListener listener){
		if(onZBBindListListeners.contains(listener)){
			onZBBindListListeners.remove(listener);
		}
	}
	
	public static void clearOnZBBindListListeners(){
		onZBBindListListeners.clear();
	}

	public static void addOnModeApplyListener(OnModeApplyListener listener) {
		if (!onModeApplyListeners.contains(listener)) {
			onModeApplyListeners.add(listener);
		}
	}

	public static void removeOnModeApplyListener(OnModeApplyListener listener) {
		if (onModeApplyListeners.contains(listener)) {
			onModeApplyListeners.remove(listener);
		}
	}

	public static void clearOnModeApplyListeners() {
		onModeApplyListeners.clear();
	}
	
	public static void addUnBindResultListener(OnZBUnBindResultListener listener) {
		if (!unBindResultListeners.contains(listener)) {
			unBindResultListeners.add(listener);
		}
	}

	public static void removeUnBindResultListener(OnZBUnBindResultListener listener) {
		if (unBindResultListeners.contains(listener)) {
			unBindResultListeners.remove(listener);
		}
	}

	public static void clearUnBindResultListeners() {
		unBindResultListeners.clear();
	}
	
	public static void addLowBatteryListener(OnZBLowBatteryListener listener) {
		if (!lowBatteryListeners.contains(listener)) {
			lowBatteryListeners.add(listener);
		}
	}

	public static void removeLowBatteryListener(OnZBLowBatteryListener listener) {
		if (lowBatteryListeners.contains(listener)) {
			lowBatteryListeners.remove(listener);
		}
	}

	public static void clearLowBatteryListeners() {
		lowBatteryListeners.clear();
	}

	public static void addIRLearnResultListener(OnZBIRLearnResultListener listener) {
		if (!irLearnResultListeners.contains(listener)) {
			irLearnResultListeners.add(listener);
		}
	}

	public static void removeIRLearnResultListener(OnZBIRLearnResultListener listener) {
		if (irLearnResultListeners.contains(listener)) {
			irLearnResultListeners.remove(listener);
		}
	}

	public static void clearIRLearnResultListeners() {
		irLearnResultListeners.clear();
	}

	/**
	 * Lets callers check whether any listener is waiting for msgtype 12 learn results.
	 */
	public static int getIRLearnResultListenersCount() {
		return irLearnResultListeners.size();
	}
	
	public static void addBindResultListener(OnZBBindResultListener listener) {
		if (!bindResultListeners.contains(listener)) {
			bindResultListeners.add(listener);
		}
	}

	public static void removeBindResultListener(OnZBBindResultListener listener) {
		if (bindResultListeners.contains(listener)) {
			bindResultListeners.remove(listener);
		}
	}

	public static void clearBindResultListeners() {
		bindResultListeners.clear();
	}
	
	public static void addDeviceCallBackListeners(
			OnDeviceCallBackListener listener) {
		if (!deviceCallBackListeners.contains(listener)) {
			deviceCallBackListeners.add(listener);
		}
	}

	public static void removeDeviceCallBackListeners(
			OnDeviceCallBackListener listener) {
		if (deviceCallBackListeners.contains(listener)) {
			deviceCallBackListeners.remove(listener);
		}
	}

	public static void clearDeviceCallBackListeners() {
		deviceCallBackListeners.clear();
	}
	
	/**
	 * Registers an OnSHCUpdateListener; msgtype 52 progress packets reach it as ShcUpdateData.
	 */
	public static void onShcUpdateCallBackListeners(
			OnSHCUpdateListener listener) {
		if (!shcUpdateCallBackListeners.contains(listener)) {
			shcUpdateCallBackListeners.add(listener);
		}
	}
	
	public static void removeShcUpdateCallBackListeners(
			OnSHCUpdateListener listener) {
		if (shcUpdateCallBackListeners.contains(listener)) {
			shcUpdateCallBackListeners.remove(listener);
		}
	}
	
	public static void clearShcUpdateCallBackListeners() {
		shcUpdateCallBackListeners.clear();
	}
	/**
	 * add AttributeChange listener
	 * @param listener
	 */
	public static void addAttributeChangeListeners(
			OnZBAttributeChangeListener listener) {
		if (!attributeChangeListeners.contains(listener)) {
			attributeChangeListeners.add(listener);
		}
	}

	public static void removeAttributeChangeListeners(
			OnZBAttributeChangeListener listener) {
		if (attributeChangeListeners.contains(listener)) {
			attributeChangeListeners.remove(listener);
		}
	}

	public static void clearAttributeChangeListeners() {
		attributeChangeListeners.clear();
	}

	public static void addZBMessageReceiveListeners(
			ZBMessageReceiveListener listener) {
		if (!messageReceiveListeners.contains(listener)) {
			messageReceiveListeners.add(listener);
		}
	}

	public static void removeZBMessageReceiveListeners(
			ZBMessageReceiveListener listener) {
		if (messageReceiveListeners.contains(listener)) {
			messageReceiveListeners.remove(listener);
		}
	}

	public static void clearZBMessageReceiveListeners() {
		messageReceiveListeners.clear();
	}
	
	public static void addZBUpdateByPassListener(ZBUpdateByPassListener listener){
		if(!zBUpdateByPassListeners.contains(listener)){
			zBUpdateByPassListeners.add(listener);
		}
	}
	
	public static void removeZBUpdateByPassListeners(ZBUpdateByPassListener listener){
		if(zBUpdateByPassListeners.contains(listener)){
			zBUpdateByPassListeners.remove(listener);
		}
	}
	
	public static void clearZBUpdateByPassListeners(){
		zBUpdateByPassListeners.clear();
	}
	
	public static void addZBAlarmMessageReceiveListeners(
			ZBAlarmMessageListener listener) {
		if (!alarmReceiveListeners.contains(listener)) {
			alarmReceiveListeners.add(listener);
		}
	}

	public static void removeZBAlarmMessageReceiveListeners(
			ZBAlarmMessageListener listener) {
		if (alarmReceiveListeners.contains(listener)) {
			alarmReceiveListeners.remove(listener);
		}
	}

	public static void clearZBAlarmMessageReceiveListeners() {
		alarmReceiveListeners.clear();
	}
	
	public static void addEnrollResultListener(OnEnrollResultListener listener) {
		if (!enrollCallBackListeners.contains(listener)) {
			enrollCallBackListeners.add(listener);
		}
	}

	public static void removeEnrollResultListener(OnEnrollResultListener listener) {
		if (enrollCallBackListeners.contains(listener)) {
			enrollCallBackListeners.remove(listener);
		}
	}

	public static void clearEnrollResultListeners() {
		enrollCallBackListeners.clear();
	}
	public static void addUnEnrollResultListener(OnUnEnrollResultListener listener) {
		if (!unEnrollCallBackListeners.contains(listener)) {
			unEnrollCallBackListeners.add(listener);
		}
	}

	public static void removeUnEnrollResultListener(OnUnEnrollResultListener listener) {
		if (unEnrollCallBackListeners.contains(listener)) {
			unEnrollCallBackListeners.remove(listener);
		}
	}

	public static void clearUnEnrollResultListeners() {
		unEnrollCallBackListeners.clear();
	}
	
	public static void addOnIrDownloadListener(OnIRDownLoadListener listener) {
		if (!irDownLoadListeners.contains(listener)) {
			irDownLoadListeners.add(listener);
		}
	}

	public static void removeIRDownLoadListener(OnIRDownLoadListener listener) {
		if (irDownLoadListeners.contains(listener)) {
			irDownLoadListeners.remove(listener);
		}
	}

	public static void clearIRDownLoadListeners() {
		if(irDownLoadListeners != null)
			irDownLoadListeners.clear();
	}
	
	public static void addOnAnnounceListener(OnAnnounceListener listener) {
		if (!announceListeners.contains(listener)) {
			announceListeners.add(listener);
		}
	}

	public static void removeOnAnnounceListener(OnAnnounceListener listener) {
		if (announceListeners.contains(listener)) {
			announceListeners.remove(listener);
		}
	}

	public static void clearOnAnnounceListeners() {
		if(announceListeners != null)
			announceListeners.clear();;
	}

	public static void addOnZBStatusChangeListener(OnStatusChangeListener listener){
		if(!zBStatusChangeListeners.contains(listener)){
			zBStatusChangeListeners.add(listener);
		}
	}
	
	public static void removeOnZBStatusChangeListener(OnStatusChangeListener listener){
		if(zBStatusChangeListeners.contains(listener)){
			zBStatusChangeListeners.remove(listener);
		}
	}
	
	public static void clearOnZBStatusChangeListeners(){
		if(zBStatusChangeListeners != null){
			zBStatusChangeListeners.clear();;
		}
	}

	public static void addOnIndoorTempListener(OnIndoorTempListener listener) {
		if (!indoorTempListeners.contains(listener)) {
			indoorTempListeners.add(listener);
		}
	}

	public static void removeOnIndoorTempListener(OnIndoorTempListener listener) {
		if (indoorTempListeners.contains(listener)) {
			indoorTempListeners.remove(listener);
		}
	}

	public static void clearOnIndoorTempListeners() {
		if (indoorTempListeners != null){
			indoorTempListeners.clear();
		}
	}

	public static void addOnOutdoorTempListener(OnOutdoorTempListener listener) {
		if (!outdoorTempListeners.contains(listener)) {
			outdoorTempListeners.add(listener);
		}
	}

	public static void removeOnOutdoorTempListener(OnOutdoorTempListener listener) {
		if (outdoorTempListeners.contains(listener)) {
			outdoorTempListeners.remove(listener);
		}
	}

	public static void clearOnOutdoorTempListeners() {
		if (outdoorTempListeners != null){
			outdoorTempListeners.clear();
		}
	}

	public static void addCieMessageListener(OnCIEMessageListener listener) {
		if (!cieMessageListeners.contains(listener)) {
			cieMessageListeners.add(listener);
		}
	}

	public static void removeCieMessageListener(OnCIEMessageListener listener) {
		if (cieMessageListeners.contains(listener)) {
			cieMessageListeners.remove(listener);
		}
	}

	public static void clearCieMessageListeners() {
		if(cieMessageListeners != null){
			cieMessageListeners.clear();;
		}
	}

	public static void add501AMessageListener(OnZ501AMessageListener listener) {
		if (!_501aMessageListeners.contains(listener)) {
			_501aMessageListeners.add(listener);
		}
	}
	
	public static void remove501AMessageListener(OnZ501AMessageListener listener) {
		if (_501aMessageListeners.contains(listener)) {
			_501aMessageListeners.remove(listener);
		}
	}

	public static void clear501AMessageListeners() {
		if(_501aMessageListeners != null){
			_501aMessageListeners.clear();;
		}
	}

	public static void addTempIRDownloadListener(OnTempIRDownloadListener listener) {
		if (!tempirDownloadListeners.contains(listener)) {
			tempirDownloadListeners.add(listener);
		}
	}

	public static void removeTempIRDownloadListener(OnTempIRDownloadListener listener) {
		if (tempirDownloadListeners.contains(listener)) {
			tempirDownloadListeners.remove(listener);
		}
	}

	public static void clearTempIRDownloadListeners() {
		if (tempirDownloadListeners != null) {
			tempirDownloadListeners.clear();
		}
	}

	/**
	 * Takes the same listener type as addTempIRDownloadListener, but these listeners get msgtype
	 * 43 packets instead of 42.
	 */
	public static void addTempIRTolocalListener(OnTempIRDownloadListener listener) {
		if(!tempirToLocalListeners.contains(listener)){
			tempirToLocalListeners.add(listener);
		}
	}
	public static void removeTempIRTolocalListener(OnTempIRDownloadListener listener) {
		if(tempirToLocalListeners.contains(listener)){
			tempirToLocalListeners.remove(listener);
		}
	}
	
	public static void clearTempIRTolocalListeners() {
		tempirToLocalListeners.clear();
	}

	public static void addApplyIrListener(OnApplyIrListener listener) {
		if (!onApplyIrListeners.contains(listener)) {
			onApplyIrListeners.add(listener);
		}
	}

	public static void removeApplyIrListener(OnApplyIrListener listener) {
		if (onApplyIrListeners.contains(listener)) {
			onApplyIrListeners.remove(listener);
		}
	}

	public static void clearApplyIrListeners() {
		onApplyIrListeners.clear();
	}
	
	public static void addShareIrListener(OnShareIrListener listener) {
		if (!onShareIrListeners.contains(listener)) {
			onShareIrListeners.add(listener);
		}
	}

	public static void removeShareIrListener(OnShareIrListener listener) {
		if (onShareIrListeners.contains(listener)) {
			onShareIrListeners.remove(listener);
		}
	}

	public static void clearShareIrListeners() {
		onShareIrListeners.clear();
	}

	public static void add3GSignalCallBackListener(On3GSignalCallBackListener listener) {
		if(!on3GSignalListeners.contains(listener)){
			on3GSignalListeners.add(listener);
		}
	}
	
	public static void remove3GSignalCallBackListener(On3GSignalCallBackListener listener) {
		if(on3GSignalListeners.contains(listener)){
			on3GSignalListeners.remove(listener);
		}
	}
	
	public static void clear3GSignalCallBackListeners() {
		on3GSignalListeners.clear();
	}

	/**
	 * Poll listeners get PollData for msgtypes 22 and 78. This queue has no clear...Listeners
	 * method, so clearAllListener leaves it alone.
	 */
	public static void addPollDataCallBackListener(PollDatatListener listener) {
		if(!onPollDataListeners.contains(listener)){
			onPollDataListeners.add(listener);
		}
	}
	
	public static void removePollDataCallBackListener(PollDatatListener listener) {
		if(onPollDataListeners.contains(listener)){
			onPollDataListeners.remove(listener);
		}
	}

	/**
	 * Status listeners get msgtypes 50, 59, 61 and 63. Like the poll queue, it has no clear method
	 * that clearAllListener would call.
	 */
	public static void addStatusCallBackListener(StatusCallBackListener listener) {
		if(!onStatusCallBackListener.contains(listener)){
			onStatusCallBackListener.add(listener);
		}
	}
	
	public static void removeStatusCallBackListener(StatusCallBackListener listener) {
		if(onStatusCallBackListener.contains(listener)){
			onStatusCallBackListener.remove(listener);
		}
	}
	
	/**
	 * Receives msgtype 58 packets, copied field by field into a new
	 * EnhancedGetBaudRateRequestData.
	 */
	public static void addEnhancedGetBaudRateRequestListener(EnhancedGetBaudRateRequestListener listener) {
		if(!onEnhancedGetBaudRateRequestListener.contains(listener)){
			onEnhancedGetBaudRateRequestListener.add(listener);
		}
	}
	
	public static void removeEnhancedGetBaudRateRequestListener(EnhancedGetBaudRateRequestListener listener) {
		if(onEnhancedGetBaudRateRequestListener.contains(listener)){
			onEnhancedGetBaudRateRequestListener.remove(listener);
		}
	}
	
	/**
	 * Receives msgtypes 60, 62 and 64 as GetStateRequestData.
	 */
	public static void addGetStateRequestListener(GetStateRequestListener listener) {
		if(!onGetStateRequestListener.contains(listener)){
			onGetStateRequestListener.add(listener);
		}
	}
	
	public static void removeGetStateRequestListener(GetStateRequestListener listener) {
		if(onGetStateRequestListener.contains(listener)){
			onGetStateRequestListener.remove(listener);
		}
	}
	
	public static void addOnSimpleSensorDataListener(OnSimpleSensorDataListener listener) {
		if(!soilTypeListener.contains(listener)){
			soilTypeListener.add(listener);
		}
	}
	
	public static void removeOnSimpleSensorDataListener(OnSimpleSensorDataListener listener) {
		if(soilTypeListener.contains(listener)){
			soilTypeListener.remove(listener);
		}
	}
	
	/**
	 * Receives msgtype 68 packets, with their value object parsed into GetCmdDataArray.
	 */
	public static void addGetCmdDataListener(GetCmdDataListener listener) {
		if(!getCmdDataListener.contains(listener)){
			getCmdDataListener.add(listener);
		}
	}
	
	public static void removeGetCmdDataListener(GetCmdDataListener listener) {
		if(getCmdDataListener.contains(listener)){
			getCmdDataListener.remove(listener);
		}
	}
	
	/**
	 * Receives packets whose msgtype equals MSG_CONFLICT.
	 */
	public static void addUserConflictListener(OnUserConflictListener listener) {
		if(!userConflictListener.contains(listener)){
			userConflictListener.add(listener);
		}
	}
	
	public static void removeUserConflictListener(OnUserConflictListener listener) {
		if(userConflictListener.contains(listener)){
			userConflictListener.remove(listener);
		}
	}

	/**
	 * These listeners get every packet that has no readable integer msgtype, parsed as YZMusicCB.
	 */
	public static void addYZMusicListener(YZMusicListener listener) {
		if(!yzMusicListener.contains(listener)){
			yzMusicListener.add(listener);
		}
	}
	
	public static void removeYZMusicListener(YZMusicListener listener) {
		if(yzMusicListener.contains(listener)){
			yzMusicListener.remove(listener);
		}
	}
	
	/**
	 * Called for msgtype 24 without a try around each listener, so an exception from one listener
	 * stops the rest for that packet.
	 */
	public static void addColorDimmableLightListener(OnColorDimmableLightListener listener){
		if(!onColorDimmableLightListener.contains(listener)){
			onColorDimmableLightListener.add(listener);
		}
	}
	
	public static void removeColorDimmableLightListener(OnColorDimmableLightListener listener){
		if(onColorDimmableLightListener.contains(listener)){
			onColorDimmableLightListener.remove(listener);
		}
	}

	/**
	 * Download listeners get only the integer status from msgtype 73 packets.
	 */
	public static void addNddDownloadListener(NddDownloadListener listener){
		if(!nddDownloadListener.contains(listener)){
			nddDownloadListener.add(listener);
		}
	}
	
	public static void removeNddDownloadListener(NddDownloadListener listener){
		if(nddDownloadListener.contains(listener)){
			nddDownloadListener.remove(listener);
		}
	}
	
	/**
	 * Resource id listeners get only the resource id string from msgtype 72 packets.
	 */
	public static void addNddResourceIdListener(NddResourceIdListener listener){
		if(!nddResourceIdListener.contains(listener)){
			nddResourceIdListener.add(listener);
		}
	}
	
	public static void removeNddResourceIdListener(NddResourceIdListener listener){
		if(nddResourceIdListener.contains(listener)){
			nddResourceIdListener.remove(listener);
		}
	}

	/**
	 * shade listener
	 * @param listener
     */
	public static void addOnShadeCBListener(OnShadeCBListener listener){
		// Receives msgtype 76 packets parsed as ShadeCB.
		if(!onShadeCBListener.contains(listener)){
			onShadeCBListener.add(listener);
		}
	}

	public static void removeOnShadeCBListener(OnShadeCBListener listener){
		if(onShadeCBListener.contains(listener)){
			onShadeCBListener.remove(listener);
		}
	}
    /**
     * child lock
     */
    public static void addOnChildLockListener(OnChildLockListener listener){
        // Receives msgtype 77 packets, also parsed as ShadeCB.
        if(!onChildLockCBListener.contains(listener)){
            onChildLockCBListener.add(listener);
        }
    }
    public static void removeOnChildLockListener(OnChildLockListener listener){
        if(onChildLockCBListener.contains(listener)){
            onChildLockCBListener.remove(listener);
        }
    }
	/**
	 * relay
     */
	public static void addOnRelayOperationListener(OnRelayOperationListener listener){
		// Receives msgtype 75 packets, parsed as ShadeCB as well.
		if(!onRelayListener.contains(listener)){
			onRelayListener.add(listener);
		}
	}
	public static void removeOnRelayOperationListener(OnRelayOperationListener listener){
		if(onRelayListener.contains(listener)){
			onRelayListener.remove(listener);
		}
	}

	/**
	 * Host and port used by connect(). The no-argument constructor keeps these defaults.
	 */
	private String gateWayIp = "192.168.1.184";
	private int geteWayPort = 5002;
	/**
	 * Replaced on each connect(). After a failed or finished session it is left closed rather than
	 * set to null, and DefendThread detects this through isClosed().
	 */
	private Socket socket = null;
	/**
	 * Created by start() and ended by stop().
	 */
	private DefendThread defendThread = null;

	public MessageReceiver() {
	};

	public MessageReceiver(String gateWayIp, int geteWayPort) {
		// Only records where to connect; nothing is opened until start().
		this.gateWayIp = gateWayIp;
		this.geteWayPort = geteWayPort;
	}

	/**
	 * start message receiver defend thread
	 */
	public void start() {
		// Returns at once; all connection work runs on the new DefendThread.
		defendThread = new DefendThread();
		defendThread.start();
	}
	
	public void stop() {
		// destory() runs before the socket is closed. It clears isRun and sets the interrupt flag,
		// but a thread blocked in a socket read is not woken by interrupt, so closing the socket
		// is what makes connect() return. The pending interrupt then cuts DefendThread's sleep
		// short, and the loop exits without reconnecting.
		if (defendThread != null){
			defendThread.destory();
		}
		
		// An IOException from close is ignored, because the socket is being discarded anyway.
		try{
			if (socket != null){
				socket.close();
			}
		}catch(IOException e){
			
		}
	}
	
	/**
	 * Closes only the socket. The streams and the heartbeat thread are cleaned up by connect()'s
	 * finally block once its read fails. connect() calls this before opening a new socket, and
	 * HeartBeatThread calls it on a timeout.
	 */
	public void close() {
		try{
			if (socket != null) {
				socket.close();
			}
		}catch(Exception e){
			
		}
	}

	/**
	 * Reconnect loop. It checks the socket once per second and calls connect(), which blocks for
	 * the whole session, so the next check runs only after the previous connection has ended.
	 */
	class DefendThread extends Thread {

		/**
		 * Cleared by destory(). The loop re-reads it after every connect() return and every sleep.
		 */
		private boolean isRun = false;

		public DefendThread() {
			isRun = true;
		}

		public void run() {
			// InterruptedException is swallowed, so only isRun ends this loop.
			while (isRun) {
				Log.e("msg", "===message defend:" + connected);
				try {
					// socket is null before the first connect. If the first attempt fails inside
					// the Socket constructor, it stays null and the next pass retries.
					if (socket == null) {
						connect();
						Tools.log.debug("CALLBACK_RECONNECT", "CALLBACK_RECONNECT:call back reconnection null....");
					} else if((socket != null && !socket.isConnected()) || socket.isClosed()){
						connect();
						Tools.log.debug("CALLBACK_RECONNECT", "CALLBACK_RECONNECT:call back reconnection isConnected....");
					}
					// A one-second pause between attempts, so a gateway that refuses connections
					// is retried about once per second rather than in a tight loop.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}
		}

		/**
		 * The interrupt wakes the one-second sleep so the loop sees isRun false promptly.
		 */
		public void destory() {
			isRun = false;
			interrupt();
		}
	}

	/**
	 * create socket connection
	 */	
	public void connect() {
		Log.e("hb", "connect....");
		InputStream is = null;
		OutputStreamWriter osw = null;
		try {
			// Drops any previous socket before a new one is opened.
			close();
			// If the gateway cannot be reached, the constructor throws; the catch prints the
			// error, the finally block runs, and DefendThread retries later.
			socket = new Socket(gateWayIp, geteWayPort);
			// Integer.MAX_VALUE milliseconds is about 24.8 days, so reads effectively block until
			// data arrives or the socket is closed. A dead connection is detected by the heartbeat
			// count instead.
			socket.setSoTimeout(Integer.MAX_VALUE);
			socket.setKeepAlive(true);
			// Resetting the shared counter here keeps cycles counted against the previous socket
			// from closing this one early.
			hertBeatCount = 0;

		
			osw = new OutputStreamWriter(socket.getOutputStream());

			// Only one heartbeat thread should write, so the old one is stopped before a new one
			// takes this writer.
			if (heartBeatThread != null) {
				heartBeatThread.destory();
			}
			heartBeatThread = new HeartBeatThread(osw);
			heartBeatThread.start();

			is = socket.getInputStream();
			connected = true;
			// Holds decoded text that has not yet formed a complete packet. It lives for one
			// connection only, so a partial packet from a dropped session is discarded with it.
			StringBuffer cacheString = new StringBuffer();
			byte[] butter = new byte[1024];
			int len = 0;
			byte[] left = null;
			// Each pass reads up to 1024 bytes and joins them to any bytes held back from the last
			// pass. It decodes only as many bytes as Tools.cutByteByU8 returns and keeps the rest.
			// Example: a 1024-byte read whose cut returns 1022 leaves 2 bytes in left; a following
			// 100-byte read gives realLen 102, with those 2 bytes first.
			do {
				byte[] realByte = null;
				// Blocks until bytes arrive, the socket is closed, or an error occurs.
				len = is.read(butter);
				if (len > 0) {
					int realLen = len;
					// prepend the incomplete UTF-8 bytes kept from the previous read
					if(left != null){
						realLen = len + left.length;
						realByte = new byte[realLen];
						
						for(int i = 0; i < left.length; i ++){
							realByte[i] = left[i];
						}
						
						// This copies len bytes, since realLen - left.length equals len.
						for(int i = 0; i < realLen - left.length; i ++){
							realByte[left.length + i] = butter[i];
						}
						
						left = null;
					}else{
						// With no leftovers the read buffer is used directly. realLen limits
						// decoding to the bytes actually read, so stale bytes past len from an
						// earlier read are ignored.
						realByte = butter;
					}
					
					// start is used as a byte count: bytes 0 to start-1 are decoded now, and bytes
					// start to realLen-1 are carried into left.
					int start = Tools.cutByteByU8(realByte, realLen);
					String recv = new String(realByte, 0, start, "UTF-8");
					// Text is appended rather than parsed at once, because one read may hold part
					// of a packet or several packets.
					cacheString.append(recv);
					
					// parsing the response string
					div(cacheString);
					
					// Leftover bytes are copied out now because butter is overwritten by the next
					// read.
					int leftLen = realLen - start;
					if(leftLen > 0){
						left = new byte[leftLen];
						for(int i = 0; i < left.length; i ++){
							left[i] = realByte[start + i];
						}
					}
					
				}else{
					// In a do-while, continue jumps to the while test, which fails for len <= 0.
					// read returns -1 at end of stream, so the gateway closing the connection ends
					// the session.
					continue;
				}

			} while (len > 0);
		} catch (Exception e) {
			// Any exception ends the session here, including the SocketException raised when
			// close() is called from another thread.
			e.printStackTrace();
		} finally {
			// Cleanup for every exit: the streams and socket are closed and the heartbeat thread
			// stopped. The socket is left closed, so DefendThread reconnects on its next check.
			connected = false;
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (osw != null) {
				try {
					osw.close();
				} catch (Exception e) {
				}
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
				}
			}
			if (heartBeatThread != null) {
				try {
					heartBeatThread.destory();
				} catch (Exception e) {
				}
			}
		}
	}


	/**
	 * Cuts the first complete JSON object out of the buffer, handles it, then recurses until no
	 * complete object remains. Example: with {"msgtype":1}{"ms in the buffer, isAPackage returns
	 * 12, characters 0 to 12 are handled and deleted, and the recursive call finds the rest
	 * incomplete and leaves it for the next read.
	 */
	private void div(StringBuffer backString)
	{
		//*******split the package*******
		int beginIndex = backString.indexOf(BEGIN_FLAG);
		
		// With no '{' at all, the buffer is kept unchanged until more data arrives.
		if (beginIndex >= 0){
			String realBackString = backString.toString();
			// isAPackage scans the whole buffer from index 0, not from beginIndex. It returns the
			// index of the character that closes the first balanced bracket group, or -1.
			int endIndex = isAPackage(realBackString);
			// An end at or before the start means there is no complete packet yet, and the buffer
			// is left for the next read to extend.
			if(endIndex > beginIndex){
				String itemString = backString.substring(beginIndex + BEGIN_OFFSET - 1, endIndex + 1);
				
				try{
					// true lets the warning paths in handlePack notify messageReceiveListeners for
					// packets read from the socket.
					handlePack(itemString, true);
					backString.delete(beginIndex, endIndex + 1);
				}catch(Exception e){
					// The packet is deleted even when handling throws, so one bad packet is not
					// parsed again on every later read.
					backString.delete(beginIndex, endIndex + 1);
				}
				// Each packet cut in one call adds one level of recursion, so a read that delivers
				// many packets at once recurses that many times.
				div(backString);
			}
		}
	}


	/**
	 * ack call back message 
	 * @param message
	 */
	public static void writeToCallback(Object message) {
		// Sends one JSON object, with no separator, through the writer owned by the current
		// heartbeat thread. handlePack uses it to send MessageId(1, id) after saving a warning.
		// Before any connect() has run, heartBeatThread is null; the NullPointerException is
		// caught and printed, and nothing is sent.
		try {
			heartBeatThread.osw.write(gson.toJson(message));
			heartBeatThread.osw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	

	/**
	 * Parses one JSON packet and routes it by msgtype to the matching listener queue, converting
	 * payloads with Gson. Warning packets are also stored through API.SaveWarningMessage and, for
	 * several types, acknowledged with writeToCallback. isRuanOnchange gates
	 * messageReceiveListeners on most warning paths, but msgtypes 25, 26 and 27 notify them
	 * regardless. The method is synchronized on the class, so packets are handled one at a time;
	 * the msgtype 70 path re-enters it on the same thread.
	 */
	public static synchronized void handlePack(String pack,
			boolean isRuanOnchange) {
			try {
				int msgtype;
				JSONObject obj;					
				obj = new JSONObject(pack);
				// -2 marks a packet with no msgtype, or one whose msgtype is not an integer; the
				// catch below leaves the value in place.
				msgtype = -2;
				try {
					msgtype = obj.getInt("msgtype");
				} catch (Exception e) {
				}
				// Such packets go to the music listeners. -2 matches no branch of the chain below,
				// so nothing else happens to them.
				if (msgtype == -2) {
					YZMusicCB mcb = gson.fromJson(pack, YZMusicCB.class);
					for (YZMusicListener listener: yzMusicListener) {
						try {
							 listener.onYZMusicBack(mcb);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				}

				// Heartbeat replies arrive often, so they are kept out of the debug log.
				if (msgtype != 1){
					Tools.log.debug("CALLBACK_PACK", "CALLBACK_PACK:callback message:"+pack);
				}

				if (msgtype == 1) {				
					// Any msgtype 1 packet counts as a heartbeat reply and restarts the timeout
					// count.
					hertBeatCount = 0;

					Log.d("hb", "heart...");
				} else if (msgtype == 2) {
					// Attribute changes are passed on as parsed. msgtype 70 also feeds this branch
					// with packets it builds itself.
					ZBAttribute zbattribute = gson.fromJson(pack,
							ZBAttribute.class);
					
					for (OnZBAttributeChangeListener listener : attributeChangeListeners) {
						try {
							// Each listener call has its own try block here, so one throwing
							// listener does not stop the rest. Most branches below follow this
							// pattern.
							listener.onChange(zbattribute);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				} else if (msgtype == 3) {					
					// Warning path: the packet is copied into a WarningMessageModel, stored,
					// acknowledged with its message id, and then offered to message listeners.
					ZBWarningMessage warningmessage = gson.fromJson(pack,
							ZBWarningMessage.class);
					
					WarningMessageModel warningModel = new WarningMessageModel();
					warningModel.setMessage_id(warningmessage.getMessage_id());
					// The house IEEE comes from HttpImpl's static field, not from the packet.
					warningModel.setHourseieee(HttpImpl.HouseIEEE);
					warningModel.setCie_ep(warningmessage.getCie_ep());
					warningModel.setCie_ieee(warningmessage.getCie_ieee());
					warningModel.setCie_name(warningmessage.getCie_name());
					warningModel.setHome_id(warningmessage.getHome_id());
					warningModel.setHome_name(warningmessage.getHome_name());
					warningModel.setRoom_id(warningmessage.getRoomId());
					warningModel.setRoom_name(warningmessage.getRoom_name());
					warningModel.setW_description(warningmessage.getW_description());
					warningModel.setW_mode(warningmessage.getW_mode());

					String ep = warningmessage.getZone_ep();
					// A missing zone endpoint, or the value "000", falls back to the CIE endpoint.
					// The IEEE below follows the same rule, so the record uses the CIE's values
					// when the packet names no zone.
					if (ep == null || ep.equals("000")) {
						warningModel.setZone_ep(warningmessage.getCie_ep());
					} else {
						warningModel.setZone_ep(ep);
					}
	
					String ieee = warningmessage.getZone_ieee();
					if (ieee == null || ieee.equals("000")) {
						warningModel.setZone_ieee(warningmessage.getCie_ieee());
					} else {
						warningModel.setZone_ieee(ieee);
					}
		
					warningModel.setZone_name(warningmessage.getZone_name());
					String time = warningmessage.getTime();
					// Parse and format normalize the time to yyyy-MM-dd HH:mm:ss. An unparsable
					// time throws, and the outer catch drops the packet before it is saved or
					// acknowledged.
					time = sdf.format(sdf.parse(time));
					warningModel.setTime(time);

					// take the bypass state from the matching zone record
					ZoneRecArray zras = DBManager.getInstance().Zones_Query();
					// The stored bypass flag comes from the local zone table. A zone record whose
					// CIE IEEE and endpoint match the packet sets it; if several match, the last
					// one wins, and with no match the model keeps its default.
					if (zras != null && zras.getZonerecList() != null) {
						for (ZoneRecArrayItem zrai : zras.getZonerecList()) {
							if (zrai != null
									&& zrai.getCie().getIEEE()
											.equals(warningmessage.getCie_ieee())
									&& zrai.getCie().getEP()
											.equals(warningmessage.getCie_ep())) {
								warningModel.setBypass(zrai.getCie().getElseRec().isbBypass());
							}
						}
					}


					// The record is saved before the acknowledgement is written.
					API.SaveWarningMessage(warningModel);

					// MessageId(1, id) sends the packet's message id back to the gateway.
					writeToCallback(new MessageId(1, warningModel.getMessage_id()));
					// Listeners get the parsed ZBWarningMessage, not the model, so the zone
					// fallbacks and the bypass flag set above are not in what they receive.
					if (isRuanOnchange) {
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								listener.onChange(warningmessage);
							} catch (Exception e) {
							}
						}
					}
					
				} else if (msgtype == 7) {
					ZBAlarmMessage alarmMessage = gson.fromJson(pack,
							ZBAlarmMessage.class);
					// 报警消息
					for (ZBAlarmMessageListener listener : alarmReceiveListeners) {
						try {
							listener.onAlarmChange(alarmMessage);
						} catch (Exception e) {
						}
					}
					// Runs once per alarm packet, whatever listeners are registered.
					API.updateZoneIASStatus(alarmMessage);
				} else if (msgtype == 4 || msgtype ==5 || msgtype ==6 || msgtype ==8 || msgtype ==9 || msgtype ==10 || msgtype ==19) {
					// device callback
					int deviceid = -1;
					// A missing deviceID leaves -1.
					try {
						deviceid = obj.getInt("deviceID");
					} catch (JSONException e) {
					}
					// A device type that matches none of the branches below leaves cbData null,
					// and the listeners are still called with null.
					DeviceCB cbData = null;
					// Door locks: the base fields come from the whole packet. callbackType then
					// decides how the value field is read and which extra object is attached
					// before the listeners run.
					if (deviceid == DeviceType.DoorLock.getValue()) {
						cbData = gson.fromJson(pack, DoorLockCB.class);
						DoorLockCB doorLock = (DoorLockCB) cbData;
						if (doorLock.getCallbackType() == DoorlockCallBackType.ReadControlInfo.getType()) {
							JSONObject object = obj.getJSONObject("value");
							DoorLockInfo info = gson.fromJson(object.toString(), DoorLockInfo.class);
							// ReadControlInfo keeps the value object as a DoorLockInfo.
							doorLock.setInfo(info);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.ReadUserIDList.getType()) {
							// The user id list is kept as the raw string from readUserIDList.
							doorLock.setStrVaule(obj.getString("readUserIDList"));
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.DoorlockAlarm.getType() || doorLock.getCallbackType() == DoorlockCallBackType.LatchBoltAlarm.getType()
								|| doorLock.getCallbackType() == DoorlockCallBackType.AuressAlarm.getType()) {
							// Lock alarms become Warn_Door_Lock warnings whose description is the
							// callbackType number as text.
							WarningMessageModel warningModel = new WarningMessageModel();
							int messageID = doorLock.getMessage_id();
							String ieee = doorLock.getIEEE();
							String ep = doorLock.getEP();
							String description = String.valueOf(doorLock.getCallbackType());
							warningModel.setMessage_id(messageID);
							warningModel.setHourseieee(HttpImpl.HouseIEEE);
							warningModel.setZone_ieee(ieee);
							warningModel.setZone_ep(ep);
							warningModel.setW_mode(Warn_Door_Lock);
							warningModel.setW_description(description);
							// If the packet time is missing or unparsable, the current time is
							// used, so these records are saved even without a valid time. msgtype
							// 3 drops such packets instead.
							Date rtime = new Date();
							String time = doorLock.getTime();
							if (time != null) {
								try {
									rtime = sdf.parse(time);
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
							warningModel.setTime(sdf.format(rtime));
							warningModel.setFlag(false);
							API.SaveWarningMessage(warningModel);

							writeToCallback(new MessageId(1, warningModel.getMessage_id()));
							// Listeners get a ZBWarningMessage rebuilt from the same fields as the
							// saved model.
							ZBWarningMessage warningMsg = new ZBWarningMessage();
							warningMsg.setMessage_id(messageID);
							warningMsg.setZone_ieee(ieee);
							warningMsg.setZone_ep(ep);
							warningMsg.setW_mode(Warn_Door_Lock);
							warningMsg.setW_description(description);
							warningMsg.setTime(sdf.format(rtime));
							if (isRuanOnchange) {
								for (ZBMessageReceiveListener listener : messageReceiveListeners) {
									try {
										listener.onChange(warningMsg);
									} catch (Exception e) {
									}
								}
							}
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.OpenDoorLockResInfo.getType()) {
							WarningMessageModel warningModel = new WarningMessageModel();
							int messageID = doorLock.getMessage_id();
							String ieee = doorLock.getIEEE();
							String ep = doorLock.getEP();
							String description = String.valueOf(doorLock.getCallbackType());
							warningModel.setMessage_id(messageID);
							warningModel.setHourseieee(HttpImpl.HouseIEEE);
							warningModel.setZone_ieee(ieee);
							warningModel.setZone_ep(ep);
							warningModel.setW_mode(Warn_Door_Lock);
							warningModel.setW_description(description);
							// The value object is read before the open-mode check, so a packet
							// without it throws and reaches no listener.
							JSONObject object = obj.getJSONObject("value");
							OpenDoorLockResInfo odlr = gson.fromJson(object.toString(), OpenDoorLockResInfo.class);
							// only these open modes are recorded as warning messages
							if (odlr.getOpenMode() == 48 || odlr.getOpenMode() == 49 || odlr.getOpenMode() == 51
									|| odlr.getOpenMode() == 238 || odlr.getOpenMode() == 240) {
								if (object.toString() != null) {
									warningModel.setInfo(object.toString());
								}
								Date rtime = new Date();
								String time = doorLock.getTime();
								if (time != null) {
									try {
										rtime = sdf.parse(time);
									} catch (ParseException e) {
										e.printStackTrace();
									}
								}
								warningModel.setTime(sdf.format(rtime));
								warningModel.setFlag(false);
								API.SaveWarningMessage(warningModel);

								writeToCallback(new MessageId(1, warningModel.getMessage_id()));
								ZBWarningMessage warningMsg = new ZBWarningMessage();
								warningMsg.setMessage_id(messageID);
								warningMsg.setZone_ieee(ieee);
								warningMsg.setZone_ep(ep);
								warningMsg.setW_mode(Warn_Door_Lock);
								warningMsg.setW_description(description);
								warningMsg.setTime(sdf.format(rtime));
								if (object.toString() != null) {
									warningMsg.setInfo(object.toString());
								}
								if (isRuanOnchange) {
									for (ZBMessageReceiveListener listener : messageReceiveListeners) {
										try {
											listener.onChange(warningMsg);
										} catch (Exception e) {
										}
									}
								}
							}
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.PermitOperatorData.getType()) {
							// A missing or non-integer value throws here and drops the whole
							// packet.
							int value = obj.getInt("value");
							// A missing name leaves the empty string, and then nothing is set on
							// the callback. Only a named packet gets its value, and only a value
							// of 0 is stored and reported as a warning.
							String username = "";
							try {
								username = obj.getString("name");
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (!username.equals("")) {
								doorLock.setIntValue(value);
								if (value == 0) {
									WarningMessageModel warningModel = new WarningMessageModel();
									int messageID = doorLock.getMessage_id();
									String ieee = doorLock.getIEEE();
									String ep = doorLock.getEP();
									String description = String.valueOf(doorLock.getCallbackType());
									warningModel.setMessage_id(messageID);
									warningModel.setHourseieee(HttpImpl.HouseIEEE);
									warningModel.setZone_ieee(ieee);
									warningModel.setZone_ep(ep);
									warningModel.setW_mode(Warn_Door_Lock);
									warningModel.setW_description(description);
									// Unlike the alarm case, the full packet JSON is kept as info
									// on both the record and the message.
									warningModel.setInfo(obj.toString());
									Date rtime = new Date();
									String time = doorLock.getTime();
									if (time != null) {
										try {
											rtime = sdf.parse(time);
										} catch (ParseException e) {
											e.printStackTrace();
										}
									}
									warningModel.setTime(sdf.format(rtime));
									warningModel.setFlag(false);
									API.SaveWarningMessage(warningModel);

									writeToCallback(new MessageId(1, warningModel.getMessage_id()));
									ZBWarningMessage warningMsg = new ZBWarningMessage();
									warningMsg.setMessage_id(messageID);
									warningMsg.setZone_ieee(ieee);
									warningMsg.setZone_ep(ep);
									warningMsg.setW_mode(Warn_Door_Lock);
									warningMsg.setW_description(description);
									warningMsg.setTime(sdf.format(rtime));
									warningMsg.setInfo(obj.toString());
									if (isRuanOnchange) {
										for (ZBMessageReceiveListener listener : messageReceiveListeners) {
											try {
												listener.onChange(warningMsg);
											} catch (Exception e) {
											}
										}
									}
								}
							}
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.DoorlockStorageState.getType()) {
							// Items that fail to convert are skipped, so the list can be shorter
							// than the array.
							JSONArray arr = obj.getJSONArray("value");
							ArrayList<DoorLockStorageStateItem> list = new ArrayList<DoorLockStorageStateItem>();
							int len = arr.length();
							for (int z = 0; z < len; z++) {
								try {
									JSONObject item = (JSONObject) arr.get(z);
									DoorLockStorageStateItem dlsi = gson.fromJson(item.toString(),
											DoorLockStorageStateItem.class);
									list.add(dlsi);
								} catch (Exception e) {
								}
							}
							doorLock.setDlssi(list);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.DoorLockStatus.getType()) {
							JSONObject object = obj.getJSONObject("value");
							DoorLockState dls = gson.fromJson(object.toString(), DoorLockState.class);
							doorLock.setDls(dls);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.ReadFingerprintCount.getType()) {
							JSONObject object = obj.getJSONObject("value");
							ReadFingerprintCountData rfcd = gson.fromJson(object.toString(),
									ReadFingerprintCountData.class);
							doorLock.setRfcd(rfcd);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.ReadDoorLockControlInfo.getType()) {
							JSONObject object = obj.getJSONObject("value");
							ReadDoorLockControlInfoData rdlc = gson.fromJson(object.toString(),
									ReadDoorLockControlInfoData.class);
							doorLock.setRdlc(rdlc);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.DoorLockOpenResData.getType()) {
							JSONObject object = obj.getJSONObject("value");
							DoorLockOpenResData dlord = gson.fromJson(object.toString(), DoorLockOpenResData.class);
							doorLock.setDlord(dlord);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.DeleteDoorLockMember.getType()) {
							JSONObject object = obj.getJSONObject("value");
							DeleteDoorLockMemberData ddlmd = gson.fromJson(object.toString(),
									DeleteDoorLockMemberData.class);
							doorLock.setDdlmd(ddlmd);
						} else if (doorLock.getCallbackType() == DoorlockCallBackType.ReadDoorLockSwitchLockRecord.getType()) {
							JSONObject object = obj.getJSONObject("value");
							ReadDoorLockSwitchLockRecordInfo rdlslr = gson.fromJson(object.toString(),
									ReadDoorLockSwitchLockRecordInfo.class);
							doorLock.setRdlslr(rdlslr);
						} else {
							// Other callback types carry a plain integer value; a non-integer
							// value throws and the packet reaches no listener.
							doorLock.setIntValue(obj.getInt("value"));
						}
					} else if (deviceid == DeviceType.OnOffLightSwitch.getValue()) {
						cbData = gson.fromJson(pack, OnOffLightSwitchCB.class);
					} else if (deviceid == DeviceType.DimmerSwitch.getValue()) {
						cbData = gson.fromJson(pack, DimmerSwitchCB.class);
						DimmerSwitchCB dscb = (DimmerSwitchCB) cbData;
						// For the illumination callback, each array item becomes one
						// DimmerLevelIllumination. There is no per-item catch, so one bad item
						// drops the packet.
						if (dscb.getCallbackType() == DimmerSwitchCallBackType.DimmerLevelIllumination.getType()) {
							JSONArray arr = obj.getJSONArray("value");
							ArrayList<DimmerLevelIllumination> list = new ArrayList<DimmerLevelIllumination>();
							for (int i = 0; i < arr.length(); i++) {
								JSONObject sarr = (JSONObject) arr.get(i);
								DimmerLevelIllumination dll = gson.fromJson(sarr.toString(),
										DimmerLevelIllumination.class);
								list.add(dll);
							}
							dscb.setInfo(list);
						} else {
							int iv = obj.getInt("value");
							dscb.setIntValue(iv);
						}
					} else if (deviceid == DeviceType.OnOffSwitch.getValue()) {
						cbData = gson.fromJson(pack, OnOffSwitchCB.class);
					} else if (deviceid == DeviceType.OnOffOutput.getValue()) {
						cbData = gson.fromJson(pack, OnOffOutputCB.class);
					} else if (deviceid == DeviceType.IASWarningDevice.getValue()) {
						cbData = gson.fromJson(pack, IASWarningDeviceCB.class);
					} else if (deviceid == DeviceType.SceneSelector.getValue()) {
						// Scene selectors read value as a mode list, a scene list or an integer,
						// depending on callbackType.
						cbData = gson.fromJson(pack, SceneSelectorCB.class);
						SceneSelectorCB sceneCb = (SceneSelectorCB) cbData;
						int callbackType = sceneCb.getCallbackType();
						if (callbackType == SceneSelectorCallbackType.ReadModeConfigure.getType()) {
							JSONObject object = obj.getJSONObject("value");
							ModeConfigureList mcl = gson.fromJson(object.toString(), ModeConfigureList.class);
							sceneCb.setModeList(mcl);
						} else if (callbackType == SceneSelectorCallbackType.ReadSceneConfigure.getType()) {
							JSONObject object = obj.getJSONObject("value");
							SceneConfigureList scl = gson.fromJson(object.toString(), SceneConfigureList.class);
							sceneCb.setSceneList(scl);
						} else {
							sceneCb.setIntValue(obj.getInt("value"));
						}
					}
					// The same listener queue also receives msgtype 53 scene callbacks.
					for (OnDeviceCallBackListener listener : deviceCallBackListeners) {
						try {
							listener.onCallBack(cbData);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 12) {
					ZBIRLearnResultMessage irLearnMessage = gson.fromJson(pack,
							ZBIRLearnResultMessage.class);
					// 红外学习
					for (OnZBIRLearnResultListener listener : irLearnResultListeners) {
						try {
							listener.onIRLearnResult(irLearnMessage);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 13) {
					// voltage low
					ZBLowBatteryMessage lowBattery = gson.fromJson(pack, ZBLowBatteryMessage.class);
					// Low battery: the packet is saved as LOWER_BATTERY with a time that falls
					// back to now. Low-battery listeners are called, then the acknowledgement is
					// written and message listeners are told.
					String ieee = lowBattery.getIEEE();
					String ep = lowBattery.getEP();
					String time = lowBattery.getTime();
					int messageID = lowBattery.getMessage_id();
					WarningMessageModel warningModel = new WarningMessageModel();
					warningModel.setMessage_id(messageID);
					warningModel.setHourseieee(HttpImpl.HouseIEEE);
					warningModel.setZone_ieee(ieee);
					warningModel.setZone_ep(ep);
					warningModel.setW_mode(LOWER_BATTERY);
					Date rtime = new Date();
					if (time != null) {
						try {
							rtime = sdf.parse(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					warningModel.setTime(sdf.format(rtime));
					warningModel.setFlag(false);
					API.SaveWarningMessage(warningModel);
					for (OnZBLowBatteryListener listener : lowBatteryListeners) {
						try {
							listener.onLowBattery(lowBattery);
						} catch (Exception e) {
						}
					}

					// The acknowledgement follows the low-battery listener calls, so a listener
					// that blocks also delays it.
					writeToCallback(new MessageId(1, messageID));
					ZBWarningMessage warningMsg = new ZBWarningMessage();
					warningMsg.setMessage_id(messageID);
					warningMsg.setZone_ieee(ieee);
					warningMsg.setZone_ep(ep);
					warningMsg.setW_mode(LOWER_BATTERY);
					warningMsg.setTime(sdf.format(rtime));
					if (isRuanOnchange) {
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								listener.onChange(warningMsg);
							} catch (Exception e) {
							}
						}
					}
				} else if (msgtype == 14) {
					// Bind, unbind, enroll and unenroll results are passed on as parsed, with no
					// storage and no acknowledgement.
					ZBBindResultMessage bindmessage = gson.fromJson(pack,
							ZBBindResultMessage.class);
					// 绑定通知
					for (OnZBBindResultListener listener : bindResultListeners) {
						try {
							listener.onBindResult(bindmessage);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 15) {
					ZBUnBindResultMessage bindmessage = gson.fromJson(pack,
							ZBUnBindResultMessage.class);
					// 解绑通知
					for (OnZBUnBindResultListener listener : unBindResultListeners) {
						try {
							listener.onUnBindResult(bindmessage);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 16) {
					// device enroll
					RegisterMessage registermessage = gson.fromJson(pack,
							RegisterMessage.class);
					for (OnEnrollResultListener listener : enrollCallBackListeners) {
						try {
							listener.onEnrollResultBack(registermessage);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 17) {
					// device disenroll
					RegisterMessage registermessage = gson.fromJson(pack,
							RegisterMessage.class);
					for (OnUnEnrollResultListener listener : unEnrollCallBackListeners) {
						try {
							listener.onUnEnrollResultBack(registermessage);
						} catch (Exception e) {
						}

					}
				} else if (msgtype == 20) {
					// mode apply
					for (OnModeApplyListener listener : onModeApplyListeners) {
						// roomid and modeid are read inside the loop. A packet missing either one
						// prints one stack trace per listener, and no listener is called.
						try {
							int roomid = obj.getInt("roomid");
							int modeid = obj.getInt("modeid");
							listener.onModeApply(roomid, modeid);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 21) {
					// Bypass warning: copied like msgtype 3, but without the CIE fallback for zone
					// IEEE and endpoint, and with w_mode forced to Warn_Bypass.
					ZBWarningMessage warningmessage = gson.fromJson(pack,
							ZBWarningMessage.class);
					WarningMessageModel wmo = new WarningMessageModel();
					wmo.setMessage_id(warningmessage.getMessage_id());
					wmo.setHourseieee(HttpImpl.HouseIEEE);
					wmo.setCie_ep(warningmessage.getCie_ep());
					wmo.setCie_ieee(warningmessage.getCie_ieee());
					wmo.setCie_name(warningmessage.getCie_name());
					wmo.setHome_id(warningmessage.getHome_id());
					wmo.setHome_name(warningmessage.getHome_name());
					wmo.setRoom_id(warningmessage.getRoomId());
					wmo.setRoom_name(warningmessage.getRoom_name());
					wmo.setW_description(warningmessage.getW_description());

					wmo.setW_mode(Warn_Bypass);
					// The parsed message is changed too, because it, not the model, is what
					// listeners receive.
					warningmessage.setW_mode(Warn_Bypass);
					
					String ep = warningmessage.getZone_ep();
					wmo.setZone_ep(ep);

					String ieee = warningmessage.getZone_ieee();
					wmo.setZone_ieee(ieee);
					
					wmo.setZone_name(warningmessage.getZone_name());
					
					String time = warningmessage.getTime();
					time = sdf.format(sdf.parse(time));
					wmo.setTime(time);
					wmo.setFlag(false);

					// bypass
					wmo.setBypass(true);
					
					//receive bypass alarm or not
					SharedPreferences preference = HttpImpl.config.Context.getSharedPreferences(HttpImpl.config.HouseIEEE, Context.MODE_PRIVATE);
					// The per-zone switch lives in preferences named by the configured house IEEE.
					// For zone IEEE ABC and endpoint 01 the key would be
					// after_bypass_receive_warning_messageABC_01; a missing key reads as true.
					String warnBypassKey = "after_bypass_receive_warning_message" + warningmessage.getZone_ieee() + "_" + warningmessage.getZone_ep();
					Boolean isReceive = preference.getBoolean(warnBypassKey, true);
					
					
					// When the switch is off, the warning is not saved, not acknowledged and not
					// passed to message listeners.
					if (isReceive) {
						API.SaveWarningMessage(wmo);
						
						writeToCallback(new MessageId(1, wmo.getMessage_id()));
					}

					
					if (isRuanOnchange) {
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								if (isReceive) {
									listener.onChange(warningmessage);
								}
							} catch (Exception e) {
							}
						}
					}
				} else if (msgtype == 23) {
					// warning device alarm
					Z501AMessage message = gson.fromJson(pack,
							Z501AMessage.class);
					// Emergency alarm from a warning device: stored as Warn_Emergency and passed
					// to message listeners, with no acknowledgement written.
					int messageId = message.getMessage_id();
					String ieee = message.getIEEE();
					String ep = message.getEP();
					String time = sdf.format(sdf
							.parse(message.getTime()));
					String description = message.getDescription();
					WarningMessageModel m = new WarningMessageModel();
					m.setMessage_id(messageId);
					m.setHourseieee(HttpImpl.HouseIEEE);
					m.setW_description(description);
					m.setW_mode(Warn_Emergency);
					m.setZone_ep(ep);
					m.setZone_ieee(ieee);
					m.setTime(time);
					API.SaveWarningMessage(m);

					ZBWarningMessage mg = new ZBWarningMessage();
					mg.setMessage_id(messageId);
					mg.setW_description(description);
					mg.setW_mode(Warn_Emergency);
					mg.setZone_ieee(ieee);
					mg.setZone_ep(ep);
					mg.setTime(time);
					if (isRuanOnchange) {
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								listener.onChange(mg);
							} catch (Exception e) {
							}
						}
					}
				} else if (msgtype == 24) {
					//color dimmable light callback
					ColorDimmableLightCB colordimmablelightcb = gson.fromJson(pack, ColorDimmableLightCB.class);
					if (colordimmablelightcb != null) {
						for (OnColorDimmableLightListener listener : onColorDimmableLightListener){
							// There is no per-listener try here. An exception from one listener
							// ends handling of this packet, so later listeners are not called.
							listener.onColorDimmableLightBack(colordimmablelightcb);
						}
					}
				} else if (msgtype == 25 || msgtype == 26) {
					//temperature or device using alarm
					String alarm = null;
					// msgtypes 25 and 26 share their parsing; only the w_mode and the description
					// differ.
					if (msgtype == 25) {
						alarm = Temperature_Alarm;
					} else {
						alarm = Device_Using_Alarm;
					}
					// time is read once for the whole array, and every item is stored with it.
					String time = obj.getString("time");
					JSONArray arr = obj.getJSONArray("value");
					for (int i = 0; i < arr.length(); i++) {
						JSONObject sarr = (JSONObject) arr.get(i);
						TemperatureAlarm dll = gson.fromJson(sarr.toString(),
								TemperatureAlarm.class);
						String roomname = dll.getRoomname();
						String ep = dll.getEp();
						String ieee = dll.getIeee();
						String devicename = dll.getDevicename();
						String temperature = dll.getTemperature();
						String alarmdesc = "";
						// For 25 the description is the temperature text. For 26 it is the room
						// name and device name, each followed by a space; room Kitchen and device
						// Plug give "Kitchen Plug ".
						if(msgtype == 25){
							alarmdesc = String.valueOf(temperature);
						}else{
							alarmdesc = roomname + " " + devicename + " ";
						}
						WarningMessageModel warningModel = new WarningMessageModel();
						warningModel.setRoom_name(roomname);
						warningModel.setZone_ep(ep);
						warningModel.setZone_ieee(ieee);
						warningModel.setZone_name(devicename);
						warningModel.setW_description(alarmdesc);
						// A bad time throws on the first item, so no item is saved. A bad item
						// later in the array stops the loop, with the earlier items already saved
						// and reported.
						warningModel.setTime(sdf.format(sdf.parse(time)));
						warningModel.setW_mode(alarm);
						warningModel.setFlag(false);
						warningModel.setHourseieee(HttpImpl.HouseIEEE);
						API.SaveWarningMessage(warningModel);

						ZBWarningMessage mg = new ZBWarningMessage();
						mg.setRoom_name(roomname);
						mg.setZone_ep(ep);
						mg.setZone_ieee(ieee);
						mg.setZone_name(devicename);
						mg.setW_description(alarmdesc);
						mg.setTime(sdf.format(sdf.parse(time)));
						mg.setW_mode(alarm);
						// These notifications are not gated by isRuanOnchange.
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								listener.onChange(mg);
							} catch (Exception e) {
							}
						}
					}
				} else if (msgtype == 27) {
					// Arm reminder: only a time is read, and the record has no zone and no message
					// id.
					String time = obj.getString("time");
					WarningMessageModel warningModel = new WarningMessageModel();
					warningModel.setTime(sdf.format(sdf.parse(time)));
					warningModel.setW_mode(CIE_NOT_ARM);
					warningModel.setFlag(false);
					warningModel.setHourseieee(HttpImpl.HouseIEEE);
					API.SaveWarningMessage(warningModel);
					ZBWarningMessage mg = new ZBWarningMessage();
					mg.setTime(sdf.format(sdf
							.parse(time)));
					mg.setW_description("");
					mg.setW_mode(CIE_NOT_ARM);
					// Also sent regardless of isRuanOnchange.
					for (ZBMessageReceiveListener listener : messageReceiveListeners) {
						try {
							listener.onChange(mg);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 28) {
					ZBBindList list = gson.fromJson(obj.toString(),
							ZBBindList.class);
					for (OnZBBindListListener listener : onZBBindListListeners) {
						try {
							listener.onBindListBack(list);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 29) {
					// The added device's IEEE and endpoint sit in a nested device object.
					JSONObject object = obj.getJSONObject("device");
					IeeeAndEp iep = gson.fromJson(object.toString(),
							IeeeAndEp.class);
					for (OnZBAddDevicesListener listener : onZBAddDevicesListeners) {
						try {
							listener.OnZBAddDevicesBack(iep);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 30) {
					// Only the nested value object is parsed into Z203UpdateData.
					JSONObject object = obj.getJSONObject("value");
					Z203UpdateData updateData = gson.fromJson(object.toString(),
							Z203UpdateData.class);
					
					for (OnZ203UpdateListener listener : z203UpdateDataListeners) {
						try {
							listener.onUpdate(updateData);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 32) {
					ZBUpdateByPass zBUpdateByPass = gson.fromJson(
							pack.toString(),
							ZBUpdateByPass.class);
					for (ZBUpdateByPassListener listener : zBUpdateByPassListeners) {
						try {
							listener.onBPChange(zBUpdateByPass);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 33) {
					ZBCIEMessage zbCIE = gson.fromJson(pack.toString(),
							ZBCIEMessage.class);
					for (OnCIEMessageListener listener : cieMessageListeners) {
						try {
							listener.onCieMessageReceive(zbCIE);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 34) {
					// Deleted devices are reported by their IEEE string alone.
					String ieee = obj.getString("IEEE");
					for (OnZBDelDevicesListener listener : onZBDelDevicesListeners) {
						try {
							listener.OnZBDelDevicesBack(ieee);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 35) {

					// A missing count throws before any listener runs.
					int count = obj.getInt("count");
					for (OnDelayListener listener : OnDelayListeners) {
						try {
							listener.onDelayUpdate(count);
						} catch (Exception e) {
						}
					}

				} else if (msgtype == 37) {
					ZBIRdownLoadMessage zbirdlm = gson.fromJson(obj.toString(),
							ZBIRdownLoadMessage.class);
					for (OnIRDownLoadListener listener : irDownLoadListeners) {
						try {
							listener.onIrDownload(zbirdlm);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 38) {
					ZBStatusChangeMessage zbscm = gson.fromJson(obj.toString(),
							ZBStatusChangeMessage.class);
					for (OnStatusChangeListener listener : zBStatusChangeListeners) {
						try {
							listener.onStatusChange(zbscm);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 39) {
					ZBIndoorTempMessage zbit = gson.fromJson(obj.toString(), ZBIndoorTempMessage.class);
					for (OnIndoorTempListener listener : indoorTempListeners) {
						try {
							listener.onIndoorTemp(zbit);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 40) {
					ZBOutdoorTempMessage zbot = gson.fromJson(obj.toString(), ZBOutdoorTempMessage.class);
					for (OnOutdoorTempListener listener : outdoorTempListeners) {
						try {
							listener.onOutdoorTemp(zbot);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 41) {
					ZBAnnounceMessage ann = gson.fromJson(obj.toString(), ZBAnnounceMessage.class);
					for (OnAnnounceListener listener : announceListeners) {
						try {
							listener.onAnnounce(ann);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 42) {
					// msgtypes 42 and 43 both parse a TempIRMessage but go to separate queues.
					TempIRMessage irm = gson.fromJson(obj.toString(), TempIRMessage.class);
					for (OnTempIRDownloadListener listener : tempirDownloadListeners) {
						try {
							listener.AfterDownLoad(irm);
						} catch (Exception e) {
						}
					}
				}else if (msgtype == 43){
					TempIRMessage irm = gson.fromJson(obj.toString(), TempIRMessage.class);
					for (OnTempIRDownloadListener listener : tempirToLocalListeners) {
						try {
							listener.AfterDownLoad(irm);
						} catch (Exception e) {
						}
					}
				}else if(msgtype == 44 || msgtype == 46){
					//44--over current
					//46--crash current
					CurrentOverLoadMessage curMsg = gson.fromJson(pack, CurrentOverLoadMessage.class);
					// 44 and 46 differ only in w_mode and the fixed description text. Both are
					// saved and shown, but neither is acknowledged.
					int messageId = curMsg.getMessage_id();
					String ieee = curMsg.getIEEE();
					String ep = curMsg.getEP();
					String time = sdf.format(sdf
							.parse(curMsg.getTime()));
					WarningMessageModel m = new WarningMessageModel();
					m.setMessage_id(messageId);
					m.setHourseieee(HttpImpl.HouseIEEE);
					if(msgtype == 44){
						m.setW_mode(WARN_CURRENT_OVER_LOAD);
						m.setW_description("overCurrent");
					}else if(msgtype == 46){
						m.setW_mode(Warn_Crash_Current);
						m.setW_description("crashCurrent");
					}
					m.setZone_ep(ep);
					m.setZone_ieee(ieee);
					m.setTime(time);
					API.SaveWarningMessage(m);

					ZBWarningMessage mg = new ZBWarningMessage();
					mg.setMessage_id(messageId);
					if(msgtype == 44){
						mg.setW_mode(WARN_CURRENT_OVER_LOAD);
						mg.setW_description("overCurrent");
					}else if(msgtype == 46){
						mg.setW_mode(Warn_Crash_Current);
						mg.setW_description("crashCurrent");
					}
					mg.setZone_ieee(ieee);
					mg.setZone_ep(ep);
					mg.setTime(time);
					if (isRuanOnchange) {
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								listener.onChange(mg);
							} catch (Exception e) {
							}
						}
					}
				} else if (msgtype == 45){
					// Only notifies message listeners; nothing is saved for this type.
					TimePointNotAlarmMessage timePointNotAlarmMessage = gson.fromJson(pack, TimePointNotAlarmMessage.class);
					String time = sdf.format(sdf
                            .parse(timePointNotAlarmMessage.getTime()));

					ZBWarningMessage mg = new ZBWarningMessage();
					mg.setW_mode(Warn_Not_Alarm);
					mg.setW_description("NotAlarm");
					mg.setTime(time);
					if (isRuanOnchange) {
						for (ZBMessageReceiveListener listener : messageReceiveListeners) {
							try {
								listener.onChange(mg);
							} catch (Exception e) {
							}
						}
					}
				}else if (msgtype == 22 || msgtype == 78){
					// Both 22 and 78 go to the poll listeners as PollData.
					PollData pd = gson.fromJson(pack, PollData.class);
					for(PollDatatListener poll : onPollDataListeners ){
						try{
							poll.onPollData(pd);
						}catch(Exception e){

						}
					}
				} else if (msgtype == 49) {
					IndicatorLightCB lightCB = gson.fromJson(pack,
							IndicatorLightCB.class);
					for (IndicatorLightListener listener : indicatorLightListener) {
						// No per-listener try, as with msgtype 24.
						listener.onIndicatorLightBack(lightCB);
					}
				} else if (msgtype == 50 ||msgtype == 59 ||msgtype == 61
						||msgtype == 63) {
					// Four msgtypes share StatusData. A fresh object with just IEEE, status and
					// the received msgtype is passed on, so listeners can tell the cases apart by
					// msgtype.
					StatusData statusMessage = gson.fromJson(pack,
							StatusData.class);
					int mType = statusMessage.getMsgtype();
					String ieee = statusMessage.getIEEE();
					int status = statusMessage.getStatus();
					StatusData mdata = new StatusData();
					mdata.setIEEE(ieee);
					mdata.setStatus(status);
					mdata.setMsgtype(mType);
					for (StatusCallBackListener listener : onStatusCallBackListener) {
						try {
							listener.onStatusCallBack(mdata);
						} catch (Exception e) {
						}
					}
				} else if (msgtype == 52) {
					// msgtype is read again and copied into the update data; in this branch it is
					// 52.
					int msgtype1 = obj.getInt("msgtype");
					int progress = obj.getInt("progress");
					ShcUpdateData data = new ShcUpdateData();
					data.setMsgtype(msgtype1);
					data.setProgress(progress);
					for (OnSHCUpdateListener listener : shcUpdateCallBackListeners) {
						try {
							listener.onShcUpdate(data);
						} catch (Exception e) {
						}
					}
				} else if(msgtype == 53){
					DeviceCB dcb = null;
					// callbackType picks the parameter class: 1 gives SceneCBParam2 and 0 gives
					// SceneCBParam1. Any other value leaves dcb null, which the listeners still
					// receive.
					int callbackType1 = obj.getInt("callbackType");
					if (callbackType1 == 1) {
						SceneCBParam2 mcl = gson.fromJson(pack, SceneCBParam2.class);
						dcb = mcl;
					}else if (callbackType1 == 0){
						SceneCBParam1 mcl = gson.fromJson(pack, SceneCBParam1.class);
						dcb = mcl;
					}
					for (OnDeviceCallBackListener listener : deviceCallBackListeners) {
						try {
							listener.onCallBack(dcb);
						} catch (Exception e) {
						}
					}
				}else if(msgtype == 54){
					// Apply and share IR results below are passed on as parsed.
					ApplyIrData data = gson.fromJson(pack, ApplyIrData.class);
					for(OnApplyIrListener listener : onApplyIrListeners){
						try {
							listener.onApply(data);
						} catch (Exception e) {
						}
					}
				}else if(msgtype == 55){
					ShareIrData data = gson.fromJson(pack, ShareIrData.class);
					for(OnShareIrListener listener : onShareIrListeners){
						try {
							listener.OnShareIr(data);
						} catch (Exception e) {
						}
					}
				}else if(msgtype == 57){
					// SignalIntensity must be an integer field of the packet; otherwise no
					// listener is called.
					int signalIntensity = obj.getInt("SignalIntensity");
					for(On3GSignalCallBackListener listener : on3GSignalListeners){
						try
						{
							listener.on3GSignalBack(signalIntensity);
						}catch (Exception e){

						}
					}
				}else if(msgtype == 58){
					EnhancedGetBaudRateRequestData message = gson.fromJson(pack,
							EnhancedGetBaudRateRequestData.class);
					String ieee = message.getIEEE();
					int status = message.getStatus();
					int BaudRate = message.getBaudRate();
					int Parity = message.getParity();
					int Stopbits = message.getStopbits();
					// Only IEEE, status, baud rate, parity and stop bits are copied into the
					// object passed on.
					EnhancedGetBaudRateRequestData model = new EnhancedGetBaudRateRequestData();
					model.setIEEE(ieee);
					model.setStatus(status);
					model.setBaudRate(BaudRate);
					model.setStopbits(Stopbits);
					model.setParity(Parity);
					for (EnhancedGetBaudRateRequestListener listener : onEnhancedGetBaudRateRequestListener){
						try{
							listener.onEnhancedGetBaudRateRequest(model);
						}catch(Exception e){

						}
					}
				}else if(msgtype == 60 || msgtype == 62 || msgtype == 64){
					// Three msgtypes share GetStateRequestData, which is passed on unchanged.
					GetStateRequestData message = gson.fromJson(pack,
							GetStateRequestData.class);
					for(GetStateRequestListener listener: onGetStateRequestListener){
						try{
							listener.onGetStateRequest(message);
						}catch(Exception e){

						}
					}

				}else if(msgtype == 66 || msgtype == 48){
					// msgtypes 66 and 48 both go to the simple sensor listeners.
					SimpleSensorData message = gson.fromJson(pack,
							SimpleSensorData.class);
					for(OnSimpleSensorDataListener listener : soilTypeListener){
						try{
							listener.onSimpleSensorCallBack(message);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}else if(msgtype == 67){
					//Thermostat
					ThermostatCB thermostatCB = gson.fromJson(pack, ThermostatCB.class);

					// Thermostat packets are passed on as parsed.
					for (OnThermostatListener listener : onThermostatListener) {
						try {				
							listener.OnThermostatBack(thermostatCB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else if (msgtype == 68) {
					EmDeviceCmdsData ecd = gson.fromJson(pack, EmDeviceCmdsData.class);
					// The value object must be present; its contents become the info of the parsed
					// EmDeviceCmdsData.
					JSONObject object = obj.getJSONObject("value");
					GetCmdDataArray info = gson.fromJson(object.toString(), GetCmdDataArray.class);
					ecd.setInfo(info);
					
					for(GetCmdDataListener listener : getCmdDataListener){
						try{
							listener.getCmdData(ecd);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}else if (msgtype == 70) {
					// turn the device list action into on/off attribute packs
					DeviceListActionCB deviceListActionCB = gson.fromJson(pack, DeviceListActionCB.class);
					// Each listed device becomes a built msgtype 2 OnOffStatus attribute pack, fed
					// back through handlePack, so attribute listeners see list actions the same
					// way as single updates. Only the action "on" maps to "1"; any other action
					// maps to "0". Example: action on with two devices produces two attribute
					// packs, each with value 1.
					String action = deviceListActionCB.getAction();
					for (IeeeAndEp ie: deviceListActionCB.getValue()) {
						ZBAttribute zbattribute = new ZBAttribute();
						zbattribute.setMsgtype(2);
						zbattribute.setDeviceIeee(ie.getIeee());
						zbattribute.setDeviceEp(ie.getEp());
						zbattribute.setValue(action.equals("on") ? "1" : "0");
						zbattribute.setAttributename(CallBackParmName.OnOffStatus.getName());
						
						String zbattributeString = gson.toJson(zbattribute);
						// The recursive call runs on the same thread and the class lock is
						// reentrant, so it does not block. Its own catch keeps one failed pack
						// from stopping this loop.
						handlePack(zbattributeString, true);
					}
				} else if (msgtype == 72) {
					NddResourceIdCB nddResourceIdCB = gson.fromJson(pack, NddResourceIdCB.class);

					// Only the resource id string reaches these listeners.
					String resourceId = nddResourceIdCB.getResourceId();
					for (NddResourceIdListener listener : nddResourceIdListener) {
						try {				
							listener.onNddResourceIdBack(resourceId);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 73) {
					NddDownloadCB nddDownloadCB = gson.fromJson(pack, NddDownloadCB.class);

					// Only the integer status is passed on, not the whole object.
					int status = nddDownloadCB.getStatus();
					for (NddDownloadListener listener : nddDownloadListener) {
						try {				
							listener.onNddDownLoadBack(status);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 74) {
					
					// Location tracking packets are passed on whole.
					LocationTrackingCB locationTrackingCB = gson.fromJson(pack, LocationTrackingCB.class);
					
					for (LocationTrackingListener listener : locationTrackingListener) {
						try {				
							listener.onLocationTrackingBack(locationTrackingCB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 75) {
					//relay switch
					ShadeCB model = gson.fromJson(pack, ShadeCB.class);

					// msgtypes 75, 76 and 77 all parse ShadeCB and differ only in which queue is
					// called.
					for (OnRelayOperationListener listener : onRelayListener) {
						try {
							listener.onRelayOperationCB(model);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == 76) {
					//shade
					ShadeCB shadeCB = gson.fromJson(pack, ShadeCB.class);

					for (OnShadeCBListener listener : onShadeCBListener) {
						try {
							listener.onShadeCBCallBack(shadeCB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else if (msgtype == 77) {
					//child lock
					ShadeCB shadeCB = gson.fromJson(pack,ShadeCB.class);
					for (OnChildLockListener listener: onChildLockCBListener) {
						try {
							listener.childLockCB(shadeCB);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				else if (msgtype == 9996) {
					// msgtype 9996 goes to the air cleaner listeners.
					AirCleanerCB data = gson.fromJson(pack, AirCleanerCB.class);
		
					for (OnAirCleanerListener listener : airCleanerCallBackListener) {
						try {				
							listener.onAirCleanBack(data);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (msgtype == MSG_CONFLICT) {
					// Login conflicts use the negative MSG_CONFLICT msgtype.
					UserLoginConflict ulc = gson.fromJson(pack, UserLoginConflict.class);
					for (OnUserConflictListener listener : userConflictListener) {
						try {				
							listener.onUserConflict(ulc);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				// Anything not caught inside a branch ends here: a malformed packet, a failed
				// field read or an unparsable time. The packet is dropped, and div deletes it from
				// the buffer anyway.
				e.printStackTrace();
				System.out.println("handlePack---Exception:" + e.getMessage());
			}		
	}
	
	
	/**
	 * Clears queues by reflection: every public method whose name starts with clear and ends with
	 * Listeners is invoked with no arguments. This method ends in Listener, so it does not match
	 * and cannot call itself. Queues that have only add and remove methods, such as the poll,
	 * status and music queues, keep their listeners.
	 */
	public static void clearAllListener() {
		// getMethods also returns public methods inherited from Object, but none of them match the
		// name pattern.
		Method[] methods = MessageReceiver.class.getMethods();
		
		for (Method m : methods) {
			m.setAccessible(true);
			String name = m.getName();
			
			if (name.startsWith("clear") && name.endsWith("Listeners")) {
				try{
					// The second null is taken as the argument array, so each method is called
					// with no arguments. Every matching method is static, so the null target is
					// accepted.
					m.invoke(null, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}	
  
	/**
	 * Returns the index of the character that closes the first complete bracket group in str, or
	 * -1 if there is none yet or a closer is mismatched. Square and curly brackets are matched
	 * with a stack of expected closers, and text inside double quotes is skipped. Example: for
	 * {"a":[1,2]}x it pushes } at 0 and ] at 5, pops at 9 and 10, and returns 10.
	 */
	private static int isAPackage(String str)
	{
		// Empty or null input has nothing to close.
		if (str == null || str.equals(""))
		{
			return -1;
		}

		Stack<Character> s = new Stack<Character>();

		boolean inString = false;

		for (int i = 0; i < str.length(); i++)
		{
			char ch = str.charAt(i);

			// Brackets inside JSON string values are not structure.
			if (inString)
			{
				// A backslash skips the next character, so an escaped quote inside a string does
				// not end it.
				if (ch == '\\')
				{
					i++;
				}
				else if (ch == '"')
				{
					inString = false;
				}
				continue;
			}
			if (ch == '"')
			{
				inString = true;
				continue;
			}

			if (ch == '[')
			{
				s.push(']');
			}
			if (ch == '{')
			{
				s.push('}');
			}

			if (ch == '}' || ch == ']')
			{
				// A closer with nothing open is ignored, so stray closing brackets before the
				// packet are skipped.
				if (s.isEmpty())
				{
					continue;
				}
				char ch1 = s.pop();
				if (ch != ch1)
				{
					// A closer that does not match the last opener, as in {], makes the scan
					// return -1 at once.
					return -1;
				}
				// The stack empties only when the outermost opener is closed, which marks the end
				// of one packet.
				if (s.isEmpty())
				{
					return i;
				}
			}
		}
		// Reaching the end with openers still on the stack means the packet is still arriving.
		return -1;
	}
	
	
	
	 /**
	  * Inner class, so close() and socket refer to the MessageReceiver that started it. It owns
	  * the writer used for both heartbeats and acknowledgements, and advances the shared
	  * hertBeatCount once per cycle.
	  */
	 class HeartBeatThread extends Thread {

		private boolean isRun = false;
		/**
		 * Public so that writeToCallback can write acknowledgements on the same stream.
		 */
		public OutputStreamWriter osw = null;

		public HeartBeatThread(OutputStreamWriter osw) {
			isRun = true;
			this.osw = osw;
		}
		
		@Override
		public void run() {
			while (isRun) {
				// Write failures are ignored; a broken connection shows up on the read side or
				// through the count below.
				if (osw != null) {
					try {
						osw.write(HEAR_BEAT_FLAG);//0200070007
						osw.flush();
					} catch (IOException e) {
					}
				}

				try {
					// Five seconds between heartbeats. An interrupt from destory() cuts the sleep
					// short, and the rest of this pass still runs before the loop sees isRun
					// false.
					Thread.sleep(5000);							
				} catch (InterruptedException e) {
				}
				
				hertBeatCount++;
				Log.e("HBCount", hertBeatCount + "");
				
				// With MAX_HEART_BEAT at 4, the check fires on the fifth cycle, about 25 seconds
				// after the last msgtype 1 packet or the last connect. The count is reset and the
				// socket is closed, so connect() returns and DefendThread reconnects.
				if (hertBeatCount > MAX_HEART_BEAT){
					hertBeatCount = 0;
					// close() shuts the socket of this thread's MessageReceiver. The blocked read
					// in connect() then fails, and its finally block stops this thread.
					if (socket != null){
						close();
					}				
				}							
			}

		}

		/**
		 * Clears the loop flag and interrupts the sleep. connect() calls it both before replacing
		 * the thread and when a session ends.
		 */
		public void destory() {
			isRun = false;
			interrupt();
		}
	}
}
