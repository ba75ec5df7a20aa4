package com.calvato.zigbulter.common.func.impl;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddIpcameraParams;
import com.calvato.zigbulter.common.func.http.params.ApplyIROnByBrandStyleParams;
import com.calvato.zigbulter.common.func.http.params.BeginApplyTempIRParams;
import com.calvato.zigbulter.common.func.http.params.ChangeDeviceCheckIEEEDataParams;
import com.calvato.zigbulter.common.func.http.params.ChangeIRDisplayNameParams;
import com.calvato.zigbulter.common.func.http.params.ChangeVideoInfoParams;
import com.calvato.zigbulter.common.func.http.params.CreateInviteCodeParams;
import com.calvato.zigbulter.common.func.http.params.DelHVACParams;
import com.calvato.zigbulter.common.func.http.params.DelIASRuleParams;
import com.calvato.zigbulter.common.func.http.params.DeleteIpCameraInfoParams;
import com.calvato.zigbulter.common.func.http.params.DeviceACIRDataParams;
import com.calvato.zigbulter.common.func.http.params.EditHVACParams;
import com.calvato.zigbulter.common.func.http.params.EditIASRuleParams;
import com.calvato.zigbulter.common.func.http.params.GetHVACParams;
import com.calvato.zigbulter.common.func.http.params.GetIASRuleParams;
import com.calvato.zigbulter.common.func.http.params.GetIRCurrentLibParams;
import com.calvato.zigbulter.common.func.http.params.GetIRListByTypeBrandParams;
import com.calvato.zigbulter.common.func.http.params.GetIRListByTypeParams;
import com.calvato.zigbulter.common.func.http.params.GetIRPowerOnDataParams;
import com.calvato.zigbulter.common.func.http.params.GetInitCheckDataParam;
import com.calvato.zigbulter.common.func.http.params.GetRoomTempAndhumidityParams;
import com.calvato.zigbulter.common.func.http.params.GetSummaryParams;
import com.calvato.zigbulter.common.func.http.params.InitCheckDeviceParams;
import com.calvato.zigbulter.common.func.http.params.InitSetUserParams;
import com.calvato.zigbulter.common.func.http.params.OverTurnCameraParams;
import com.calvato.zigbulter.common.func.http.params.RebootZ203Params;
import com.calvato.zigbulter.common.func.http.params.SetIpCameralInfoParams;
import com.calvato.zigbulter.common.func.http.params.SetWiFiSSIandPassWordParams;
import com.calvato.zigbulter.common.func.http.params.TempIRDownLoadParams;
import com.calvato.zigbulter.common.func.http.params.TempIRtoLocalParams;
import com.calvato.zigbulter.common.func.http.params.TemperatureSensorOperationParams;
import com.calvato.zigbulter.common.func.http.params.WaterbyRoomIndexParams;
import com.calvato.zigbulter.common.func.http.params.ZBInitializeGSParams;
import com.calvato.zigbulter.common.func.http.params.ZBIpCamInfoSortParams;
import com.calvato.zigbulter.common.func.http.params.cloud.AddTFLoginUserParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetCloudAdvMessageParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetHTReportDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.GetHistoryWarnDataParams;
import com.calvato.zigbulter.common.func.http.params.cloud.PushLoginInfoParams;
import com.calvato.zigbulter.common.func.model.AddIpcameraInfo;
import com.calvato.zigbulter.common.func.model.AddTFLoginUserData;
import com.calvato.zigbulter.common.func.model.ApplyIROnByBrandStyle;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtype;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtypeArray;
import com.calvato.zigbulter.common.func.model.ChangeCameraInfoModel;
import com.calvato.zigbulter.common.func.model.ChangeIRDisplayNameMolde;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.CloudAdvMessageArray;
import com.calvato.zigbulter.common.func.model.DeviceACIRData;
import com.calvato.zigbulter.common.func.model.GetCloudAdvMessage;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeBrandResData;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeBrandResDataArray;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResData;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResDataArray;
import com.calvato.zigbulter.common.func.model.GetInitCheckResData;
import com.calvato.zigbulter.common.func.model.GetRoomTempAndhumidityModel;
import com.calvato.zigbulter.common.func.model.GetWaterbyRoomIndex;
import com.calvato.zigbulter.common.func.model.HTReportModel;
import com.calvato.zigbulter.common.func.model.HVAC;
import com.calvato.zigbulter.common.func.model.HVACArray;
import com.calvato.zigbulter.common.func.model.HVACID;
import com.calvato.zigbulter.common.func.model.IASID;
import com.calvato.zigbulter.common.func.model.IASRule;
import com.calvato.zigbulter.common.func.model.IASRuleArray;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.IRPowerOnData;
import com.calvato.zigbulter.common.func.model.IRPowerOnDataArray;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.IeeeEpIrtype;
import com.calvato.zigbulter.common.func.model.InitSetUser;
import com.calvato.zigbulter.common.func.model.InviteCode;
import com.calvato.zigbulter.common.func.model.IpCameraUUID;
import com.calvato.zigbulter.common.func.model.IrtypeAndBrand;
import com.calvato.zigbulter.common.func.model.JsonDataReq;
import com.calvato.zigbulter.common.func.model.ModeIntvalue;
import com.calvato.zigbulter.common.func.model.OverTurnCamera;
import com.calvato.zigbulter.common.func.model.PageIRType;
import com.calvato.zigbulter.common.func.model.PageIRTypeBrand;
import com.calvato.zigbulter.common.func.model.ReplaceDeviceIEEE;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.RoomTempAndhumidityDatas;
import com.calvato.zigbulter.common.func.model.SetIpcamSerialNumber;
import com.calvato.zigbulter.common.func.model.SetWiFiSSIandPassWord;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.TempIRDownLoad;
import com.calvato.zigbulter.common.func.model.Time;
import com.calvato.zigbulter.common.func.model.ZBIpcamInfoSort;
import com.calvato.zigbulter.common.func.model.cloud.AppLoginInfo;
import com.calvato.zigbulter.common.func.model.cloud.GetHTReportParamType;
import com.calvato.zigbulter.common.func.model.cloud.GetHistoryWarnData;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.utils.encryptAndDecryptUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Func implementation: each method builds a request parameter object
 * and sends it through HttpReq.
 */
public class HttpImpl implements Func{
	
	/** Key used to encrypt passwords before they are sent. */
	public static String EncriptPwd=null;

	@Override
	public Status deleteIPCameraInfo(String uuid) {
		IpCameraUUID mac=new IpCameraUUID(uuid);
		DeleteIpCameraInfoParams params=new DeleteIpCameraInfoParams(mac);
		// Each method here casts the result of HttpReq.invoke to the type its interface method
		// returns. A null result passes through the cast unchanged, so callers must null-check.
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status setIpcamSerialNumber(String uuid,int order) {
		SetIpcamSerialNumber sisn=new SetIpcamSerialNumber();
		sisn.setSerial_number(order);
		sisn.setUuid(uuid);
		SetIpCameralInfoParams params=new SetIpCameralInfoParams(sisn);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status reBootZ203() {
		RebootZ203Params params=new RebootZ203Params();
		return (Status) HttpReq.invoke(params);
	}
	
	@Override
	public CloudAdvMessageArray getCloudAdvMessage(String houseIeee,
			String username) {
		GetCloudAdvMessage msg=new GetCloudAdvMessage();
		msg.setHouseIeee(houseIeee);
		msg.setUsername(username);
		GetCloudAdvMessageParams params=new GetCloudAdvMessageParams(msg);
		return (CloudAdvMessageArray) HttpReq.invoke(params);
	}

	@Override
	public Status zbIpcamInfoSort(String jsonArray) {
		// jsonArray is passed as one string, with no parsing or validation here.
		ZBIpcamInfoSort zbIpcamInfoSort=new ZBIpcamInfoSort(jsonArray);
		ZBIpCamInfoSortParams params=new ZBIpCamInfoSortParams(zbIpcamInfoSort);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public InviteCode createInviteCode() {
		CreateInviteCodeParams params=new CreateInviteCodeParams();
		return (InviteCode) HttpReq.invoke(params);
	}

	@Override
	public GetInitCheckResData GetInitCheckData() {
		GetInitCheckDataParam params=new GetInitCheckDataParam();
		return (GetInitCheckResData) HttpReq.invoke(params);
	}

	@Override
	public Result pushAppLoginInfo(AppLoginInfo info) {
		PushLoginInfoParams params=new PushLoginInfoParams(info);
		return (Result) HttpReq.invoke(params);
	}

	@Override
	public Status InitCheckDevice(String ieee) {
		// The IEEE string is wrapped without any format check.
		IEEE IE=new IEEE(ieee);
		InitCheckDeviceParams params=new InitCheckDeviceParams(IE);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Time ZBInitializeGS(int mode) {
		// mode is sent unchanged. The result is cast to Time, the type this method returns.
		ModeIntvalue md = new ModeIntvalue(mode);
		ZBInitializeGSParams params = new ZBInitializeGSParams(md);
		return (Time)HttpReq.invoke(params);
	}

	@Override
	public Status initSetUser(String username, String oldpwd, String newpwd) {
		InitSetUser user = new InitSetUser();
		user.setName(username);
		
		// EncriptPwd is read at call time, so it must be assigned before this method runs. Both
		// passwords are encrypted with that key and sent as hex text, never as plain strings.
		user.setOld_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(oldpwd,EncriptPwd)));
		user.setNew_password(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(newpwd,EncriptPwd)));
		InitSetUserParams params = new InitSetUserParams(user);
		return (Status) HttpReq.invoke(params);
		}

	@Override
	public Status setWiFiSSIDandPassWord(String wifiName, String enCodeMode,
			String password) {
		SetWiFiSSIandPassWord model=new SetWiFiSSIandPassWord();
		
		// The password goes through the same encrypt-then-hex step as initSetUser, so it depends
		// on EncriptPwd being set first. Unlike the SSID below, it is not URL-encoded.
		model.setPassWord(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(password,EncriptPwd)));
		model.setEnCodeMode(enCodeMode);
		try {
			// The SSID is URL-encoded as UTF-8, so a space becomes "+" and each non-ASCII byte
			// becomes "%XX". For example, "my wifi" is sent as "my+wifi". If the encoding call
			// throws, wifiName keeps its raw value and the request is still sent.
			wifiName=URLEncoder.encode(wifiName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		model.setWIFINAME(wifiName);

		SetWiFiSSIandPassWordParams params=new SetWiFiSSIandPassWordParams(model);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public SummaryData getFamilyAbstractInfo() {
		GetSummaryParams summaryParams=new GetSummaryParams();
		return (SummaryData) HttpReq.invoke(summaryParams);	
	}

	@Override
	public Status zbAddIpcamInfo(String ip, int port, String type,
			String username, String password, String uid) {
		AddIpcameraInfo info=new AddIpcameraInfo();
		info.setIpcamip(ip);
		info.setIpcamport(port);
		info.setIpcamtype(type);
		info.setIpcam_user(username);
		// The camera password is stored as given, with no EncriptPwd encryption and no URL
		// encoding.
		info.setIpcam_pwd(password);
		info.setUid(uid);
		AddIpcameraParams params=new AddIpcameraParams(info);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public DeviceACIRData getDeviceACIRData(String ieee,String ep) {
		// ieee and ep are sent as strings, with no format or range checks.
		DeviceACIRDataParams pm = new DeviceACIRDataParams(new IeeeAndEp(ieee, ep));
		return (DeviceACIRData) HttpReq.invoke(pm);
	}

	@Override
	public Status TempIRDownLoad(String ieee, String ep, int irtype, String brand, String style) {
		// A null brand is skipped and passed on as null. Style has no such check, so callers must
		// pass a non-null style, because URLEncoder.encode fails on null.
		if (brand != null) {
			try {
				// GBK is not one of the charsets every Java runtime must support. If it is
				// missing, the exception is only printed and the raw, unencoded value is sent.
				// Each two-byte GBK character becomes six characters, "%XX%XX".
				brand = URLEncoder.encode(brand, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		try {
			style = URLEncoder.encode(style, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		TempIRDownLoadParams pm = new TempIRDownLoadParams(new TempIRDownLoad(ieee,ep,irtype,brand,style));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public Status BeginApplyTempIR(String ieee, String ep, int hadaemonindex) {
		BeginApplyTempIRParams pm = new BeginApplyTempIRParams(new BeginLearnIR(ieee,ep,hadaemonindex,""));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public Status TempIRtoLocal(String ieee,String ep,int irtype) {
		TempIRtoLocalParams pm = new TempIRtoLocalParams(new IeeeEpIrtype(ieee,ep,irtype));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public ArrayList<BrandStyleIrtype> GetIRCurrentLib(String ieee,String ep) {
		GetIRCurrentLibParams pm = new GetIRCurrentLibParams(new IeeeAndEp(ieee,ep));
		BrandStyleIrtypeArray arr = (BrandStyleIrtypeArray)HttpReq.invoke(pm);
		// Returns null when there is no response or the response carries no list. An empty list is
		// returned as-is, so callers must handle both null and empty.
		return ((arr!=null&&arr.getList()!=null)?arr.getList() : null);
	}

	@Override
	public Status ApplyIROnByBrandStyle(String ieee,String ep,String brand,String style,String ecoding) {
		try {
			// The charset name comes from the caller. An unknown name leaves brand unencoded, and
			// the request still goes out.
			brand = URLEncoder.encode(brand, ecoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		try {
			// Style uses the same caller-chosen charset as brand, so both fields are always
			// encoded the same way. Neither is null-checked, so both must be non-null.
			style = URLEncoder.encode(style, ecoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		ApplyIROnByBrandStyleParams pm = new ApplyIROnByBrandStyleParams(new ApplyIROnByBrandStyle(ieee,ep,brand,style));
		return (Status) HttpReq.invoke(pm);
	}

	@Override
	public ArrayList<GetIRListByTypeResData> GetIRListByType(int pageindex,
			int pagesize, int irtype) {
		GetIRListByTypeParams pm = new GetIRListByTypeParams(new PageIRType(pageindex,pagesize,irtype));
		GetIRListByTypeResDataArray arr = (GetIRListByTypeResDataArray)HttpReq.invoke(pm);
		// pageindex and pagesize are passed unchanged, with no range check. The return value is
		// null when there is no response or the brand list is missing.
		return ((arr!=null&&arr.getIRbrandList()!=null)?arr.getIRbrandList() : null);
	}

	@Override
	public ArrayList<GetIRListByTypeBrandResData> GetIRListByTypeBrand(
			int irtype, String brand) {
		try {
			// Brand is URL-encoded as GBK, the same as in TempIRDownLoad, but here it must be
			// non-null. On an encoding failure the raw brand is sent.
			brand = URLEncoder.encode(brand, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetIRListByTypeBrandParams pm = new GetIRListByTypeBrandParams(new IrtypeAndBrand(irtype,brand));
		GetIRListByTypeBrandResDataArray arr = (GetIRListByTypeBrandResDataArray)HttpReq.invoke(pm);
		return ((arr!=null&&arr.getIRmodelList()!=null)?arr.getIRmodelList() : null);
	}

	@Override
	public ArrayList<IRPowerOnData> GetIRPowerOnData(int pageindex,
			int pagesize, int irtype, String brand) {
		try {
			// This is the same GBK encoding rule as GetIRListByTypeBrand. A null brand fails here,
			// and it is not passed through as null.
			brand = URLEncoder.encode(brand, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		GetIRPowerOnDataParams pm = new GetIRPowerOnDataParams(new PageIRTypeBrand(pageindex,pagesize,irtype,brand));
		IRPowerOnDataArray arr = (IRPowerOnDataArray)HttpReq.invoke(pm);
		return ((arr!=null&&arr.getIRmodelList()!=null)?arr.getIRmodelList() : null);
	}

	@Override
	public ArrayList<Integer> Z716TH(String ieee, String ep, int operatortype,
			int min, int max) {
		
		// max is passed ahead of min, the reverse of this method's own parameter order. Swapping
		// these two arguments would swap the bounds that are sent.
		ClassOperationData param = new ClassOperationData(ieee, ep, operatortype,Integer.valueOf(max), Integer.valueOf(min),null);
		HttpParams params = new TemperatureSensorOperationParams(param);
		ClassOperationResData data =(ClassOperationResData) HttpReq.invoke(params);
		// The returned list is never null. It is empty when invoke gives no data.
		ArrayList<Integer>  result = new ArrayList<Integer>();
		if(data!=null){
			try{
				// A non-Integer param makes the cast throw. The exception is only printed, so the
				// list can end up with zero or one element instead of two. A null param is added
				// as null.
				result.add((Integer) data.getParam1());
				result.add((Integer) data.getParam2());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public Status updateIPCamUserNameAndPwd(String uuid, String name, String pwd) {
		ChangeCameraInfoModel info=new ChangeCameraInfoModel();
		info.setNew_ipcam_user(name);
		// The new camera user name and password are sent as given, with no encryption or encoding.
		info.setNew_ipcam_pwd(pwd);
		info.setUuid(uuid);
		ChangeVideoInfoParams params=new ChangeVideoInfoParams(info);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ChangeDeviceCheckIEEEData(String oldIEEE, String newIEEE) {
		ChangeDeviceCheckIEEEDataParams changeDeviceCheckIEEEDataParams =new ChangeDeviceCheckIEEEDataParams(new ReplaceDeviceIEEE(oldIEEE,newIEEE));
		return (Status) HttpReq.invoke(changeDeviceCheckIEEEDataParams);
	}

	@Override
	public HistoryWarnDataArray getHistoryWarnData(String houseIEEE,
			String beginDateTime, String endDateTime) {
		// The begin and end date-times are sent as given. Their order and format are not checked
		// here.
		GetHistoryWarnData getHistoryWarnData = new GetHistoryWarnData(houseIEEE, beginDateTime, endDateTime);
		GetHistoryWarnDataParams params = new GetHistoryWarnDataParams(getHistoryWarnData);
		return  (HistoryWarnDataArray) HttpReq.invoke(params);
	}

	@Override
	public Result addTFLoginUser(String houseIeee, String userName,
			String passWord, String verifyCode) {
		AddTFLoginUserData data=new AddTFLoginUserData();
		data.setHouseIeee(houseIeee);
		data.setUserid_third_part(userName);
		// The third-party login password is encrypted with EncriptPwd and hex-encoded, so the key
		// must be set before this call. houseIeee, userName and verifyCode are sent as given.
		data.setPWD(encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(passWord,EncriptPwd)));
		data.setVerify_code(verifyCode);
		
		AddTFLoginUserParams params=new AddTFLoginUserParams(data);
		return  (Result) HttpReq.invoke(params);
	}

	@Override
	public Status overturnCameraScreen(String uuid, String mirror, String flip) {
		OverTurnCamera data=new OverTurnCamera();
		data.setUuid(uuid);
		data.setMirror(mirror);
		data.setFlip(flip);
		OverTurnCameraParams params=new OverTurnCameraParams(data);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public Status ChangeIRDisplayName(String ieee, String ep,
			int hadaemonindex, String irdisplayname) {
		ChangeIRDisplayNameMolde model=new ChangeIRDisplayNameMolde(ieee,ep,hadaemonindex,irdisplayname);
		ChangeIRDisplayNameParams params=new ChangeIRDisplayNameParams(model);
		return (Status)HttpReq.invoke(params);
	}

	@Override
	public RoomTempAndhumidityDatas getRoomTempAndhumidityDatas(int roomId) {
		GetRoomTempAndhumidityModel model=new GetRoomTempAndhumidityModel(roomId);
		GetRoomTempAndhumidityParams params=new GetRoomTempAndhumidityParams(model);
		return (RoomTempAndhumidityDatas)HttpReq.invoke(params);
	}

	@Override
	public HVACArray getHVAC(int HVACID1) {
		// The int id is wrapped as given. The same wrapper type is used for both get and delete.
		HVACID id = new HVACID(HVACID1);
		GetHVACParams params = new GetHVACParams(id);
		return (HVACArray)HttpReq.invoke(params);
	}

	@Override
	public Status editHVAC(HVAC hvac) {
		// hvac must be non-null. It is sent as a JSON string built by its own toJsonString.
		JsonDataReq data = new JsonDataReq(hvac.toJsonString());
		EditHVACParams params = new EditHVACParams(data);
		return  (Status) HttpReq.invoke(params);
	}

	@Override
	public Status delHVAC(int HVACID1) {
		HVACID id = new HVACID(HVACID1);
		DelHVACParams params = new DelHVACParams(id);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public IASRuleArray getIASRule(int IASID1) {
		IASID id = new IASID(IASID1);
		GetIASRuleParams params = new GetIASRuleParams(id);
		return (IASRuleArray)HttpReq.invoke(params);
	}

	@Override
	public Status editIASRule(IASRule rule) {
		// rule must be non-null. It is sent as a JSON string built by its own toJsonString.
		JsonDataReq data = new JsonDataReq(rule.toJsonString());
		EditIASRuleParams params = new EditIASRuleParams(data);
		return  (Status) HttpReq.invoke(params);
	}

	@Override
	public Status delIASRule(int IASID1) {
		IASID id = new IASID(IASID1);
		DelIASRuleParams params = new DelIASRuleParams(id);
		return (Status) HttpReq.invoke(params);
	}

	@Override
	public Status waterbyRoomIndex(int roomIndex,int operator) {
		// roomIndex and operator are sent unchanged.
		GetWaterbyRoomIndex getWaterbyRoomIndex = new GetWaterbyRoomIndex(roomIndex,operator);
		WaterbyRoomIndexParams  params = new WaterbyRoomIndexParams (getWaterbyRoomIndex);
		return (Status)HttpReq.invoke(params);
	}
	//房间环境显示报表
	@Override
	public HTReportModel getHTReportData(String houseIeee,String roomId,String start,String end,String type) {
		GetHTReportParamType param = new GetHTReportParamType();
		param.setStarttime(start);
		param.setEndtime(end);
		param.setType(type);
		param.setHouseIEEE(houseIeee);
		param.setRoom_Id(roomId);
		
		HttpParams params=new GetHTReportDataParams(param);
		// The same parameter object is also passed to the constructor. Both references point to
		// one instance, so later setter calls on param affect the request.
		params.setParam(param);
		HTReportModel arr=(HTReportModel)HttpReq.invoke(params);
		return arr;
	}

}
