package com.calvato.zigbulter.common.func.impl;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddBindDataParams;
import com.calvato.zigbulter.common.func.http.params.AddDeviceCheckDataParams;
import com.calvato.zigbulter.common.func.http.params.AddRoomParams;
import com.calvato.zigbulter.common.func.http.params.AddUserParams;
import com.calvato.zigbulter.common.func.http.params.CallMobilePhnoeNumberParams;
import com.calvato.zigbulter.common.func.http.params.DelBindDataParams;
import com.calvato.zigbulter.common.func.http.params.DelDeviceCheckDataByIDParams;
import com.calvato.zigbulter.common.func.http.params.DelDeviceCheckDataParams;
import com.calvato.zigbulter.common.func.http.params.DelRoomParams;
import com.calvato.zigbulter.common.func.http.params.DimmerSwitchOperationCommonParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceBindDataListInfoParams;
import com.calvato.zigbulter.common.func.http.params.GetDeviceCheckDataParams;
import com.calvato.zigbulter.common.func.http.params.GetUserAccountNumberBackParams;
import com.calvato.zigbulter.common.func.http.params.LoginUserInfoParams;
import com.calvato.zigbulter.common.func.http.params.ModifyDeviceRoomIdParams;
import com.calvato.zigbulter.common.func.http.params.ModifyModeRoomIdParams;
import com.calvato.zigbulter.common.func.http.params.ModifyUserInfoParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightSwitchParams;
import com.calvato.zigbulter.common.func.http.params.PhoneMsgParams;
import com.calvato.zigbulter.common.func.http.params.ResetAllDeviceBindDataParams;
import com.calvato.zigbulter.common.func.http.params.ResetDeviceBindDataParams;
import com.calvato.zigbulter.common.func.http.params.SetAlarmSMSMessageParams;
import com.calvato.zigbulter.common.func.http.params.SetAlarmTelephoneForCallParams;
import com.calvato.zigbulter.common.func.http.params.SetAlarmTelephoneForMsgParams;
import com.calvato.zigbulter.common.func.http.params.SetArmDisarmPasswordParams;
import com.calvato.zigbulter.common.func.http.params.SetDelayActionParams;
import com.calvato.zigbulter.common.func.http.params.SetIpCameralInfoParams;
import com.calvato.zigbulter.common.func.http.params.UserLoginParams;
import com.calvato.zigbulter.common.func.http.params.cloud.CityInfoParams;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergyCalcParams;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergyDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.EnergySettingParams;
import com.calvato.zigbulter.common.func.http.params.cloud.FindHouseDeviceParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParam;
import com.calvato.zigbulter.common.func.http.params.cloud.GetEnergySettingParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetModelGradePriceConfigurationParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetModelGradePriceDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetOrderParams;
import com.calvato.zigbulter.common.func.http.params.cloud.ModelGradePriceConfigurationParam;
import com.calvato.zigbulter.common.func.http.params.cloud.ModelGradePriceDataParam;
import com.calvato.zigbulter.common.func.http.params.cloud.RegionFindParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AddRoomModel;
import com.calvato.zigbulter.common.func.model.CallMobilePhnoeNumber;
import com.calvato.zigbulter.common.func.model.City;
import com.calvato.zigbulter.common.func.model.CityArray;
import com.calvato.zigbulter.common.func.model.CityInfoParam;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.CloudRows;
import com.calvato.zigbulter.common.func.model.DelRoomModel;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.DeviceBindDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckData;
import com.calvato.zigbulter.common.func.model.DeviceCheckDataArray;
import com.calvato.zigbulter.common.func.model.DimmerSwitch;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.HouseIEEE;
import com.calvato.zigbulter.common.func.model.ID;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.LoginUserInfo;
import com.calvato.zigbulter.common.func.model.ModifyDeviceRoomIdModel;
import com.calvato.zigbulter.common.func.model.ModifyModeRoomIdModel;
import com.calvato.zigbulter.common.func.model.ModifyUserInfoModel;
import com.calvato.zigbulter.common.func.model.OnOffLightSwitch;
import com.calvato.zigbulter.common.func.model.Order;
import com.calvato.zigbulter.common.func.model.Orderparam;
import com.calvato.zigbulter.common.func.model.PhoneMsg;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.SetAlarmSMSMessage;
import com.calvato.zigbulter.common.func.model.SetAlarmTelephone;
import com.calvato.zigbulter.common.func.model.SetArmDisarmPassword;
import com.calvato.zigbulter.common.func.model.SetDelayAction;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.User;
import com.calvato.zigbulter.common.func.model.UserAccount;
import com.calvato.zigbulter.common.func.model.UserInfo;
import com.calvato.zigbulter.common.func.model.UserInfoReq;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItemArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcReq;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmerSwitchRequestType;
import com.calvato.zigbulter.common.func.model.type.IASWarningDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffLightSwitchRequestType;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.common.utils.encryptAndDecryptUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each method wraps its arguments in a request model, builds the matching HttpParams and hands it
 * to HttpReq; the reply is cast to the expected model type, and a null reply is returned to the
 * caller unchanged unless a method says otherwise.
 */
public class HttpImpl implements Func {

	/**
	 * The pattern ends in a space so that appending "00:00:00" yields a full "yyyy-MM-dd HH:mm:ss"
	 * timestamp. This one formatter instance is shared by every call on the object.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
	// 加密密码
	public static String EncriptPwd = null;
	
	public static String HouseIEEE;
	
	@Override
	public CityInfoItemArray getCityInfo(String language) {
		CityInfoParam param = new CityInfoParam();
		param.setLanguage(language);
		HttpParams params = new CityInfoParams(param);
		return (CityInfoItemArray) HttpReq.invoke(params);
	}
	
	@Override
	public EnergyItemArray GetModelGradePriceConfiguration(String priceType,String regionCode,String language) {
		ModelGradePriceConfigurationParam param = new ModelGradePriceConfigurationParam(priceType,regionCode,language);
		HttpParams params = new GetModelGradePriceConfigurationParams(param);
		return (EnergyItemArray) HttpReq.invoke(params);
	}
	
	@Override
	public int setEnergySettingData(EnergySettingParam param){

		HttpParams params = new EnergySettingParams(param);
		// Unlike most calls here, this one goes through invokePost.
		Result result  =  (Result) HttpReq.invokePost(params);
		// A missing reply is reported as 0 instead of throwing on a null Result.
		return  result==null?0:result.getResult();
	}
	
	@Override
	public GetEnergySettingItemArray getEnergySettingData(GetEnergySettingParam param){
		HttpParams params = new GetEnergySettingParams(param);
		return (GetEnergySettingItemArray) HttpReq.invokePost(params);
	}

	@Override
	public ArrayList<CloudDevice> findHouseDevices(String houseIEEE) {
		ArrayList<CloudDevice> cdlist = null;
		HouseIEEE house = new HouseIEEE(houseIEEE);
		HttpParams params = new FindHouseDeviceParams(house);
		// Returns null, not an empty list, when no array comes back.
		CloudDeviceArray arr = (CloudDeviceArray)HttpReq.invoke(params);
		if(arr!=null){
			cdlist =  arr.getCloudDeviceList();
		}
		return cdlist;
	}
	
	@Override
	public ArrayList<City> RegionFind() {
		HttpParams params = new RegionFindParams();
		// Returns null, not an empty list, when no array comes back.
		CityArray arr =  (CityArray)HttpReq.invoke(params);
		ArrayList<City> citylist = null;
		if(arr!=null){
			citylist = arr.getCityList();
		}
		return citylist;
	}
	@Override
	public Order GetOrder(String houseIEEE,String regionCode,String regionName){
		Orderparam param = new Orderparam(houseIEEE,regionCode,regionName);
		HttpParams params = new GetOrderParams(param);
		CloudRows rows  =  (CloudRows) HttpReq.invoke(params);
		Order order = null;
		// Only the first row is used; both a null reply and an empty or null row list give null.
		if(rows !=null){
			ArrayList<Order> list =  rows.getRows();
			if(list!=null&&list.size()>0){
				order = list.get(0);
			}
		}
		return  order;
	}
	@Override
	public GetEnergySettingItemArray GetModelGradePriceData(long id, String language) {
		ModelGradePriceDataParam param = new ModelGradePriceDataParam(id,language);
		HttpParams params = new GetModelGradePriceDataParams(param);
		return (GetEnergySettingItemArray) HttpReq.invoke(params);
	}
	
	@Override
	public void SaveWarningMessage(WarningMessageModel model) {
	}

	@Override
	public void ClearWarningMessage() {
	}

	@Override
	public ArrayList<WarningMessageModel> GetAllWarningMessage() {
		return null;
	}

	/**get the electricity price
	 * 
	 * @param houseIEEE MAC address for the home gateway
	 * @param baseDate Get the data from the time
	 * @param type Time interval of electric energy : d day, c week, b month, a year
	 * @param calctype device type of the energy calculation
	 * @return
	 * 
	 */
	@Override
	public EnergyCalcItemArray getEnergyCalc(String houseIEEE, Date baseDate,String type, int calctype) {
		EnergyCalcReq req = new EnergyCalcReq();
		// Works on a copy, because the setters below change the Date in place and would otherwise
		// alter the caller's baseDate.
		Date date = new Date(baseDate.getTime());
		if (type.equals("d")) {
			String time = sdf.format(date);
			req.setStartTime(time + "00:00:00");
			// Date normalises an out-of-range day, so the last day of a month rolls over into the
			// first day of the next month.
			date.setDate(date.getDate() + 1);
			time = sdf.format(date);
			req.setEndTime(time + "00:00:00");
		} else if (type.equals("c")) {
			// getDay() counts from Sunday as 0. For a Wednesday, day is 3: start moves back 3 days
			// to Sunday and end moves forward 4 days to the next Sunday, a 7-day window.
			int day = date.getDay();
			Date start = new Date(date.getTime());
			start.setDate(start.getDate() - day);
			Date end = new Date(date.getTime());
			end.setDate(end.getDate() + 7 - day);
			String time = sdf.format(start);
			req.setStartTime(time + "00:00:00");
			time = sdf.format(end);
			req.setEndTime(time + "00:00:00");

		} else if (type.equals("b")) {
			// The month window runs from the 1st of this month to the 1st of the next; both ends
			// are midnight, so the end is exclusive.
			Date start = new Date(date.getTime());
			start.setDate(1);
			Date end = new Date(date.getTime());
			// A month value of 12 rolls over into January of the next year.
			end.setMonth(date.getMonth() + 1);
			end.setDate(1);
			String time = sdf.format(start);
			req.setStartTime(time + "00:00:00");
			time = sdf.format(end);
			req.setEndTime(time + "00:00:00");
		} else if (type.equals("a")) {
			// The year window runs from January 1 of this year to January 1 of the next. getYear
			// and setYear both count from 1900, so adding 1 moves exactly one year.
			Date start = new Date(date.getTime());
			start.setYear(date.getYear());
			start.setMonth(0);
			start.setDate(1);
			Date end = new Date(date.getTime());
			end.setYear(date.getYear() + 1);
			end.setMonth(0);
			end.setDate(1);
			String time = sdf.format(start);
			req.setStartTime(time + "00:00:00");
			time = sdf.format(end);
			req.setEndTime(time + "00:00:00");
		}
		// The device type is sent as its decimal string, so 3 becomes "3".
		req.setDeviceType(calctype + "");
		req.setHouseIEEE(houseIEEE);
		req.setDateType(type);
		HttpParams params = new EnergyCalcParams(req);
		EnergyCalcItemArray array = (EnergyCalcItemArray) HttpReq.invoke(params);
		if (array == null) {
			array = null;
		}
		return array;
	}

	@Override
	public Status CallMobilePhnoeNumber(String ieee, String ep, String phonenumber) {
		CallMobilePhnoeNumber param = new CallMobilePhnoeNumber(ieee, ep, phonenumber);
		HttpParams params = new CallMobilePhnoeNumberParams(param);
		return (Status) HttpReq.invoke(params);
	}

	/**
	 * Set up the alarm numbers to call
	 * @param ieee GWMAC address
	 * @param ep ID of the terminal
	 * @param phonenumber1 Alarm number 1
	 * @param phonenumber2 Alarm number 2
	 * @param phonenumber3 Alarm number 3
	 * @return
	 */

	@Override
	public Status SetAlarmTelephoneForCall(String ieee, String ep, String phonenumber1,String phonenumber2,String phonenumber3) {
		SetAlarmTelephone param =new SetAlarmTelephone(ieee, ep, phonenumber1, phonenumber2, phonenumber3);
    	// Uses the same model as SetAlarmTelephoneForMsg; only the params class decides which list
    	// the numbers go to.
    	HttpParams params = new SetAlarmTelephoneForCallParams(param);
        Status status  =  (Status) HttpReq.invoke(params);
		return status;
	}

	/**
	 * Set up the alarm numbers to send messages to
	 * @param ieee GWMAC address
	 * @param ep ID of the terminal
	 * @param phonenumber1 Alarm number 1
	 * @param phonenumber2 Alarm number 2
	 * @param phonenumber3 Alarm number 3
	 * @return
	 */
	@Override
	public Status SetAlarmTelephoneForMsg(String ieee, String ep, String phonenumber1,String phonenumber2,String phonenumber3) {
		SetAlarmTelephone param =new SetAlarmTelephone(ieee, ep, phonenumber1, phonenumber2, phonenumber3);
    	HttpParams params = new SetAlarmTelephoneForMsgParams(param);
    	return (Status) HttpReq.invoke(params);
	}

	
	@Override
	public Status SetAlarmSMSMessage(String ieee, String ep,String burglarmessage,String firemessage, String emergencymessage,String localename) {
		// Each message text is converted by the same Tools formatter before sending; localename is
		// passed through unchanged.
		String burglarMsg = Tools.GetZ602BMessageFormat(burglarmessage);
		String fireMsg = Tools.GetZ602BMessageFormat(firemessage);
		String emergencyMsg = Tools.GetZ602BMessageFormat(emergencymessage);
		SetAlarmSMSMessage param = new SetAlarmSMSMessage(ieee, ep, burglarMsg, fireMsg, emergencyMsg,localename);
		HttpParams params = new SetAlarmSMSMessageParams(param);
		return (Status) HttpReq.invoke(params);
	}
	/**
	 * Set the arm / disarm password of the alarm.
	 * @param ieee GWMAC address
	 * @param ep ID of the terminal
	 * @param password
	 * @return
	 */
	@Override
	public Status SetArmDisarmPassword(String ieee, String ep, String password) {
		SetArmDisarmPassword param = new SetArmDisarmPassword(ieee, ep, password);
    	HttpParams params = new SetArmDisarmPasswordParams(param);
        Status status  =  (Status) HttpReq.invoke(params);
		return status;
	}

	@Override
	public Status SetIpCameraInfo(int roomId, int localport, String uuid,String name) {
		// Here the model is attached after construction through setParam rather than passed to the
		// constructor.
		HttpParams params=new SetIpCameralInfoParams();
		IpCameralInfo info=new IpCameralInfo();
		info.setRoomid(roomId);
		info.setLocalport(localport);
		info.setUuid(uuid);
		info.setIpcamname(name);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public PhoneMsg GetPhoneMsg(String ieee, String ep){
		// Only the request type is meaningful for this query; the three trailing arguments are
		// left null.
		ClassOperationData param = new ClassOperationData(ieee,ep,IASWarningDeviceRequestType.PhoneMsg.getValue(),null,null,null);
		HttpParams params = new PhoneMsgParams(param);
		return (PhoneMsg)HttpReq.invoke(params);
	}
	
	@Override
	public Status AddDeviceCheckData(DeviceCheckData deviceCheckData) {
		HttpParams params = new AddDeviceCheckDataParams(deviceCheckData);
		return (Status)HttpReq.invoke(params);
	}
	@Override
	public Status DelDeviceCheckData(IEEE ieee) {
		// This overload selects by IEEE; the overload below deletes by ID through a different
		// params class.
		HttpParams params = new DelDeviceCheckDataParams(ieee);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public Status DelDeviceCheckData(ID id) {
		HttpParams params = new DelDeviceCheckDataByIDParams(id);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public DeviceCheckDataArray getDeviceCheckData() {
		HttpParams params=new GetDeviceCheckDataParams();
		return (DeviceCheckDataArray) HttpReq.invoke(params);
	}
	
	@Override
	public Status Login(String userName, String passWord) {
		// This login sends the password exactly as given; loginUserInfo encrypts it first.
		HttpParams params=new UserLoginParams();
		LoginUserInfo info=new LoginUserInfo();
		info.setName(userName);
		info.setPassword(passWord);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ModifyDeviceRoomId(String ieee, String ep, int newRoomId) {
		HttpParams params=new ModifyDeviceRoomIdParams();
		ModifyDeviceRoomIdModel info=new ModifyDeviceRoomIdModel();
		info.setEp(ep);
		info.setIeee(ieee);
		info.setNew_roomid(newRoomId);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ModifyModeRoomId(int modeId, int newRoomId) {
		HttpParams params=new ModifyModeRoomIdParams();
		ModifyModeRoomIdModel info=new ModifyModeRoomIdModel();
		info.setModeid(modeId);
		info.setNew_roomid(newRoomId);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status AddRoom(int roomId, String roomName, String picName) {
		HttpParams params=new AddRoomParams();
		AddRoomModel info=new AddRoomModel();
		info.setRid(roomId);
		info.setRoomname(roomName);
		info.setRoompic(picName);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status DeleteRoom(int roomId) {
		HttpParams params=new DelRoomParams();
		DelRoomModel info=new DelRoomModel();
		info.setRid(roomId);
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ModifyUserInfo(String userName, String oldPassWord,String newPassWord) {
		HttpParams params=new ModifyUserInfoParams();
		ModifyUserInfoModel info=new ModifyUserInfoModel();
		info.setName(userName);
		// Both passwords are encrypted with EncriptPwd and then hex-encoded, so the server only
		// receives the hex form.
		info.setOld_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(oldPassWord, EncriptPwd)));
		info.setNew_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(newPassWord, EncriptPwd)));
		params.setParam(info);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public EnergyDataArray getEnergyData(String houseIeee) {
		HouseIEEE ieee = new HouseIEEE(houseIeee);
		HttpParams params = new EnergyDataParams(ieee);
		return (EnergyDataArray)HttpReq.invoke(params);
	}
	
	@Override
	public Status AddBindData(DeviceBindData deviceBindData) {
		HttpParams params = new AddBindDataParams(deviceBindData);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status DelBindData(DeviceBindData deviceBindData) {
		HttpParams params = new DelBindDataParams(deviceBindData);
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public DeviceBindDataArray GetDeviceBindDataListInfo() {
		HttpParams params = new GetDeviceBindDataListInfoParams();
		return (DeviceBindDataArray)HttpReq.invoke(params);
	}
	
	@Override
	public Status ResetDeviceBindData(String ieee, String ep) {
		HttpParams params = new ResetDeviceBindDataParams(new IeeeAndEp(ieee, ep));
		return (Status)HttpReq.invoke(params);
	}
	
	@Override
	public Status ResetAllDeviceBindData() {
		HttpParams params = new ResetAllDeviceBindDataParams();
		return (Status)HttpReq.invoke(params);
	}
	
	/**
	 * Add users
	 * 
	 * @param userInfo
	 * @return
	 */
	@Override
	public Status addUser(UserInfo userInfo) {
		// The caller's UserInfo is changed in place: after this call both password fields hold
		// encrypted hex, and passing the same object again would encrypt them a second time.
		userInfo.setPassword(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(
				userInfo.getPassword(), EncriptPwd)));
		userInfo.setVerify_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(
				userInfo.getVerify_password(), EncriptPwd)));
		HttpParams params = new AddUserParams(userInfo);
		return (Status) HttpReq.invoke(params);
	}
	
	/**
	 * Users log in
	 * 
	 * @param user
	 * @return
	 */
	@Override
	public Status loginUserInfo(User user) {
		// The params object is built before the password is replaced, and the replacement is made
		// on the caller's User object itself.
		HttpParams params = new LoginUserInfoParams(user);
		// The caller's User keeps the encrypted hex password after the call.
		user.setPassword(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(
				user.getPassword(), EncriptPwd)));
		return (Status) HttpReq.invoke(params);
	}
	
	/**
	 * Find the user's account number
	 * 
	 * @param req
	 * @return
	 */
	@Override
	public UserAccount getUserAccountNumberBack(UserInfoReq req) {
		HttpParams params = new GetUserAccountNumberBackParams(req);
		return (UserAccount) HttpReq.invoke(params);
	}
	
	/**
	 * Set the delay action
	 * 
	 * @param url
	 * @param delay
	 * @param actname
	 * @return
	 */
	@Override
	public Status SetDelayAction(String url, int delay, String actname) {
		// The URL is stored as the HTTP data that runs after delay, under the name actname.
		SetDelayAction model = new SetDelayAction();
		model.setHttpdata(url);
		model.setDeltime(delay);
		model.setActname(actname);
		HttpParams params = new SetDelayActionParams(model);
		return (Status) HttpReq.invoke(params);
	}
	
	@Override
	public void ReadLightSamplePriod(EndPointData endpoint){
		// The cast of devparam below assumes it matches the endpoint's device ID.
		AbstractModel model=endpoint.getDevparam();
		HttpParams params=null;
		int deviceID=endpoint.getDeviceID();
		// Only dimmer switches and on/off light switches are handled; for any other device ID
		// params stays null and null is passed to HttpReq.invoke.
		if(deviceID==DeviceType.DimmerSwitch.getValue()){
			DimmerSwitch ds=(DimmerSwitch) model;
			ClassOperationData param = new ClassOperationData(ds.getNode().getIEEE(),ds.getEP(),DimmerSwitchRequestType.ReadLightSamplePriod.getValue(),null,null,null);
			params = new DimmerSwitchOperationCommonParams(param);
		}
		if(deviceID==DeviceType.OnOffLightSwitch.getValue()){
			OnOffLightSwitch ools=(OnOffLightSwitch) model;
			ClassOperationData param = new ClassOperationData(ools.getNode().getIEEE(),ools.getEP(),OnOffLightSwitchRequestType.ReadLightSamplePriod.getValue(),null,null,null);
			params = new OnOffLightSwitchParams(param);
		}
		// The reply is ignored, so the caller cannot see whether the read succeeded.
		HttpReq.invoke(params);
	}
}
