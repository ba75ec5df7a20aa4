/*
 * Holds three shared lookup tables that static initializer blocks fill once, in source order, when
 * the JVM first initializes Constants: a list of Java primitive type names plus String, a list of
 * further type names, and a table from integer codes to model classes. Nothing in the class
 * computes anything. Callers read the public fields directly, so a name test is a case-sensitive
 * ArrayList.contains scan and a code lookup is a Hashtable.get that yields null for an unknown
 * code. Because the fields are public, static and non-final, any entry a caller adds or removes is
 * seen by every later reader in the same class loader.
 */
package com.calvato.zigbulter.common;

import com.calvato.zigbulter.common.func.model.AirCleaner;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.ColorDimmerSwitch;
import com.calvato.zigbulter.common.func.model.CombinedInterface;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.Coodinator;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.DimmerSwitch;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.DoorLockController;
import com.calvato.zigbulter.common.func.model.IASACE;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.LevelControlSwitch;
import com.calvato.zigbulter.common.func.model.LevelControllableOutput;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.MusicDevice;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.OnOffLightSwitch;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.RangeExtender;
import com.calvato.zigbulter.common.func.model.RemoteControl;
import com.calvato.zigbulter.common.func.model.SceneSelector;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.ShadeController;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.func.model.Thermostat;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Only static members are declared, so the implicit public constructor yields an object with no
 * state of its own.
 */
public class Constants {

	/**
	 * Names are matched by exact string equality, so "String" matches but "string", "Integer" or
	 * "java.lang.String" do not. The list keeps insertion order, and contains walks its entries
	 * one by one, which is cheap for its nine items.
	 */
	public static ArrayList<String> SimpleTypes = new ArrayList<String>();
	/**
	 * Membership is exact and case-sensitive, so a spelling must match character for character,
	 * including entries such as "Channelmask" or "IR_Remote_AC_Mode". Adding a name that is
	 * already present stores a second copy, and contains still answers true.
	 */
	public static ArrayList<String> DefineTypes = new ArrayList<String>();
	/**
	 * Values are Class objects, not instances, so a caller must create any object itself.
	 * Hashtable rejects null keys and null values with NullPointerException, and get on an absent
	 * code returns null, so callers need a null check. Its methods are synchronized, so concurrent
	 * lookups take turns on the table's lock.
	 */
	public static Hashtable<Integer, Class<?>> DevParams = new Hashtable<Integer, Class<?>>();
	static{
		// Lower-case primitive names sit beside capitalized "String", the only reference type
		// here. A boxed name such as "Integer" is absent from this list and from DefineTypes too,
		// so a caller testing both lists gets false for it.
		SimpleTypes.add("String");
		SimpleTypes.add("char");
		SimpleTypes.add("byte");
		SimpleTypes.add("short");
		SimpleTypes.add("int");
		SimpleTypes.add("long");
		SimpleTypes.add("double");
		SimpleTypes.add("float");
		SimpleTypes.add("boolean");
	}
	
	static{
		// Entries are not kept sorted: most run alphabetically, but later names such as
		// "VirtualEP", "ZoneRecArrayItem" and "StartUpdateVersion" are appended after the rest, so
		// only contains or a full scan gives correct answers, never a binary search. Some model
		// classes mapped in DevParams, such as DimmableLight and Shade, also appear here by simple
		// name, while others, such as RemoteControl, CustomIR and Coodinator, do not.
		DefineTypes.add("AbstractModel");
		DefineTypes.add("AddGroupData");
		DefineTypes.add("AddGroupDataCallback");
		DefineTypes.add("AddIdentifyGroupData");
		DefineTypes.add("AddSceneData");
		DefineTypes.add("AlarmModelList");
		DefineTypes.add("AlterLockTypeData");
		DefineTypes.add("BindDevData");
		DefineTypes.add("BindList");
		DefineTypes.add("BindMacroIR");
		DefineTypes.add("BindResultDataCallback");
		DefineTypes.add("BooleanClass");
		DefineTypes.add("BooleanRet");
		DefineTypes.add("BooleanStatus");
		DefineTypes.add("BrandStyleIrtypeArray");
		DefineTypes.add("ByPassRec");
		DefineTypes.add("CallMobilePhnoeNumber");
		DefineTypes.add("CenterMasterKey");
		DefineTypes.add("ChangeDevNameData");
		DefineTypes.add("ChangeZoneIASCIEAddressData");
		DefineTypes.add("Channelmask");
		DefineTypes.add("Check");
		DefineTypes.add("CheckBindDevData");
		DefineTypes.add("CheckDeviceAlive");
		DefineTypes.add("CIEZoneIDMapDataCallback");
		DefineTypes.add("CIEZoneInformation");
		DefineTypes.add("CIEZoneInformationDataCallback");
		DefineTypes.add("City");
		DefineTypes.add("CityArray");
		DefineTypes.add("ClassCallBackData");
		DefineTypes.add("ClassOperationData");
		DefineTypes.add("ClassOperationResData");
		DefineTypes.add("CloudDeviceArray");
		DefineTypes.add("CloudRows");
		DefineTypes.add("CloudBrandStyleModelArray");
		DefineTypes.add("CombinedInterface");
		DefineTypes.add("ConfigureData");
		DefineTypes.add("ConfigureReportData");
		DefineTypes.add("ConfigureResponseData");
		DefineTypes.add("ConsumptionAwarenessDevice");
		DefineTypes.add("Count");
		DefineTypes.add("CreateNewDeviceCallback");
		DefineTypes.add("DeirectWriteIRData");
		DefineTypes.add("DevIEEE");
		DefineTypes.add("DeleteMacroIRListData");
		DefineTypes.add("DeleteUserData");
		DefineTypes.add("DeviceACIRData");
		DefineTypes.add("DeviceBindDataArray");
		DefineTypes.add("DeviceCheckData");
		DefineTypes.add("DeviceCheckDataAndID");
		DefineTypes.add("DeviceCheckDataArray");
		DefineTypes.add("DeviceExPan");
		DefineTypes.add("DeviceLinkKey");
		DefineTypes.add("DeviceLowBatteryDataCallback");
		DefineTypes.add("DeviceNwkKey");
		DefineTypes.add("DevicePan");
		DefineTypes.add("DevicetrustCenterAddress");
		DefineTypes.add("DimmableLight");
		DefineTypes.add("DimmerLevelIllumination");
		DefineTypes.add("DimmerLevelIlluminationData");
		DefineTypes.add("DimmerLevelIlluminationDataCallback");
		DefineTypes.add("DimmerSwitch");
		DefineTypes.add("Domodestatus");
		DefineTypes.add("DoorLock");
		DefineTypes.add("DoorLockInfo");
		DefineTypes.add("DoorLockInfoData");
		DefineTypes.add("DownLoadOTAFile");
		DefineTypes.add("EndPoint");
		DefineTypes.add("EndPointData");
		DefineTypes.add("EndPointDataArray");
		DefineTypes.add("EnergyDataArray");
		DefineTypes.add("EP");
		DefineTypes.add("EPAttr");
		DefineTypes.add("EPStopRecordMacro");
		DefineTypes.add("EraseIRData");
		DefineTypes.add("EraseSingleIRData");
		DefineTypes.add("Expanid");
		DefineTypes.add("GetBindListData");
		DefineTypes.add("GetBindListResData");
		DefineTypes.add("GetCIEAddrData");
		DefineTypes.add("GetEndPointByIndexData");
		DefineTypes.add("GetEndPointCountData");
		DefineTypes.add("GetGroupListDataCallback");
		DefineTypes.add("GetGroupMemData");
		DefineTypes.add("GetINCIDArrayData");
		DefineTypes.add("GetINCIDArrayResData");
		DefineTypes.add("GetInCIDCountData");
		DefineTypes.add("GetInCIDCountResData");
		DefineTypes.add("GetIRData");
		DefineTypes.add("GetIRListByTypeResDataArray");
		DefineTypes.add("GetIRListByTypeBrandResDataArray");
		DefineTypes.add("GetMacroListData");
		DefineTypes.add("GetMaxDurationDataCallback");
		DefineTypes.add("GetModeConfigurationData");
		DefineTypes.add("GetOutCIDArrayData");
		DefineTypes.add("GetOutCIDArrayResData");
		DefineTypes.add("GetOutCIDCountData");
		DefineTypes.add("GetOutCIDCountResData");
		DefineTypes.add("GetSceneMembershipData");
		DefineTypes.add("GetSceneMemDataCallback");
		DefineTypes.add("GetZoneNameData");
		DefineTypes.add("GetZoneTypeCaptionData");
		DefineTypes.add("GroupData");
		DefineTypes.add("GroupListData");
		DefineTypes.add("GroupNameData");
		DefineTypes.add("HouseIEEE");
		DefineTypes.add("HouseData");
		DefineTypes.add("HouseName");
		DefineTypes.add("IASACE");
		DefineTypes.add("IASAncillaryControlEquipment");
		DefineTypes.add("IASCIE");
		DefineTypes.add("IASStatus");
		DefineTypes.add("IASStatusData");
		DefineTypes.add("IASType");
		DefineTypes.add("IASWarningDevice");
		DefineTypes.add("IASZone");
		DefineTypes.add("ID");
		DefineTypes.add("IDString");
		DefineTypes.add("IdentifyDevData");
		DefineTypes.add("IEEE");
		DefineTypes.add("IEEECoor");
		DefineTypes.add("Index");
		DefineTypes.add("InsecureJoin");
		DefineTypes.add("IntClass");
		DefineTypes.add("IRApply");
		DefineTypes.add("IREraseDataCallback");
		DefineTypes.add("IRLeanCallback");
		DefineTypes.add("IRLearn");
		DefineTypes.add("IRPowerOnDataArray");
		DefineTypes.add("IRReturnDataCallback");
		DefineTypes.add("IRtoZigBeeWriteIRData");
		DefineTypes.add("IR_Remote_AC_Fan_Speed");
		DefineTypes.add("IR_Remote_AC_Mode");
		DefineTypes.add("IR_Remote_AC_Swing");
		DefineTypes.add("IR_Remote_DVD_Index");
		DefineTypes.add("IR_Remote_Projector_Index");
		DefineTypes.add("IR_Remote_STB_Index");
		DefineTypes.add("IR_Remote_TV_Index");
		DefineTypes.add("JsonParam");
		DefineTypes.add("Key");
		DefineTypes.add("KeyType");
		DefineTypes.add("LightSensor");
		DefineTypes.add("Linkkey");
		DefineTypes.add("LocalCIEHandleData");
		DefineTypes.add("LocalCIEOperationData");
		DefineTypes.add("LocalCIEOperationResData");
		DefineTypes.add("Location");
		DefineTypes.add("Macroname");
		DefineTypes.add("MacroStatus");
		DefineTypes.add("MainsPowerOutlet");
		DefineTypes.add("MatchBrandModelArray");
		DefineTypes.add("MusicDevice");
		DefineTypes.add("Mode");
		DefineTypes.add("ModeArray");
		DefineTypes.add("Modeid");
		DefineTypes.add("ModeStruct");
		DefineTypes.add("ModifySuperKeyData");
		DefineTypes.add("NameParam");
		DefineTypes.add("NetworkManagerAddress");
		DefineTypes.add("NetWorkParam");
		DefineTypes.add("NewWorkParam");
		DefineTypes.add("NodeData");
		DefineTypes.add("NodeDataArray");
		DefineTypes.add("Num");
		DefineTypes.add("Nwk");
		DefineTypes.add("NwkAddr");
		DefineTypes.add("OccupancySensor");
		DefineTypes.add("OnOffLight");
		DefineTypes.add("OnOffLightSwitch");
		DefineTypes.add("OnOffOutput");
		DefineTypes.add("OnOffSwitch");
		DefineTypes.add("OpeDataReqResponCommon");
		DefineTypes.add("Order");
		DefineTypes.add("Param");
		DefineTypes.add("PermitOperatorData");
		DefineTypes.add("PhoneMsg");
		DefineTypes.add("Point");
		DefineTypes.add("ProtocolVersion");
		DefineTypes.add("Pump");
		DefineTypes.add("RangeExtender");
		DefineTypes.add("ReadConfigureRepData");
		DefineTypes.add("ReadControlInfoData");
		DefineTypes.add("ReadDimmerLevelIlluminationCountDataCallback");
		DefineTypes.add("RegisterThreshoud");
		DefineTypes.add("RemoveAllGroupData");
		DefineTypes.add("RemoveGroupData");
		DefineTypes.add("RemoveGroupDataCallback");
		DefineTypes.add("ResetStartupData");
		DefineTypes.add("ResetStartupParameters");
		DefineTypes.add("RestartDevice");
		DefineTypes.add("RestartDeviceByParam");
		DefineTypes.add("RestartDevicePayloadData");
		DefineTypes.add("Result");
		DefineTypes.add("Ret");
		DefineTypes.add("Room");
		DefineTypes.add("RoomArray");
		DefineTypes.add("RoomIndex");
		DefineTypes.add("RoomStruct");
		DefineTypes.add("SceneData");
		DefineTypes.add("SceneListData");
		DefineTypes.add("SceneModelArray");
		DefineTypes.add("SceneNameData");
		DefineTypes.add("SceneOpeData");
		DefineTypes.add("SceneOpeDataCallback");
		DefineTypes.add("SDKVersion");
		DefineTypes.add("SendMobilePhoneMessageData");
		DefineTypes.add("SendRawMessageToComPort");
		DefineTypes.add("SeqNum");
		DefineTypes.add("SetArmDisarmPassword");
		DefineTypes.add("SetAlarmSMSMessage");
		DefineTypes.add("SetAlarmTelephone");
		DefineTypes.add("SetCurrentTimeData");
		DefineTypes.add("SetDimmerIlluminationDataCallback");
		DefineTypes.add("SetMobilePhoneNumberData");
		DefineTypes.add("SetMobilePhoneNumberDataCallback");
		DefineTypes.add("SetPermitJoinData");
		DefineTypes.add("SetPrivateKeyData");
		DefineTypes.add("SetReportTime");
		DefineTypes.add("SetTime");
		DefineTypes.add("SetZoneDayNightData");
		DefineTypes.add("Shade");
		DefineTypes.add("ShadeController");
		DefineTypes.add("SquawkData");
		DefineTypes.add("StackProfile");
		DefineTypes.add("StartupControl");
		DefineTypes.add("StartupParameters");
		DefineTypes.add("StartWarningData");
		DefineTypes.add("Status");
		DefineTypes.add("StringClass");
		DefineTypes.add("StringID");
		DefineTypes.add("SyncMacroIRData");
		DefineTypes.add("SynTimeData");
		DefineTypes.add("TagKeyType");
		DefineTypes.add("TemperatureSensor");
		DefineTypes.add("Time");
		DefineTypes.add("TimeStr");
		DefineTypes.add("TimeStruct");
		DefineTypes.add("UserInfo");
		DefineTypes.add("UserDataInfo");
		DefineTypes.add("UserDataInfoArray");
		DefineTypes.add("UserAccount");
		DefineTypes.add("UserInfoReq");
		DefineTypes.add("User");
		DefineTypes.add("UserName");
		DefineTypes.add("VirtualEP");
		DefineTypes.add("VirtualEPArray");
		DefineTypes.add("GetVirtualEPListData");
		DefineTypes.add("ZoneRecArrayItem");
		DefineTypes.add("ZoneRecArray");
		DefineTypes.add("CityInfoItemArray");
		DefineTypes.add("CityInfoItem");
		DefineTypes.add("GetEnergySettingItemArray");
		DefineTypes.add("GetEnergySettingParam");
		DefineTypes.add("BrandStyleArrayList");
		DefineTypes.add("BrandArrayList");
		DefineTypes.add("StyleDataInformationArrayList");
		DefineTypes.add("DeviceLearnedIRDataInfoArrayList");
		DefineTypes.add("Progress");
		DefineTypes.add("GetPic");
		DefineTypes.add("StartUpdateVersion");
	}
	
	static{
		// Hashtable.put replaces any value already stored under a key, so the last put for a code
		// wins. Code 6 is put here and again further down with the same class, which leaves one
		// entry for 6 mapped to RemoteControl. The order of the puts otherwise has no effect,
		// since Hashtable iteration does not follow insertion order.
		DevParams.put(6, RemoteControl.class);
		DevParams.put(7, CombinedInterface.class);
		DevParams.put(9, MainsPowerOutlet.class);
		
		// Codes are listed out of numeric order, for example 257 before 256, and nothing depends
		// on that order. Keys are int literals autoboxed to Integer, so a lookup must also pass an
		// Integer. A boxed Long or Short of the same value, such as 257L, is not equal to Integer
		// 257 and returns null.
		DevParams.put(257, DimmableLight.class);
		DevParams.put(256, OnOffLight.class);
		DevParams.put(260, DimmerSwitch.class);
		DevParams.put(10, DoorLock.class);
		DevParams.put(1027, IASWarningDevice.class);
		DevParams.put(1024, IASCIE.class);
		DevParams.put(259, OnOffLightSwitch.class);
		DevParams.put(2, OnOffOutput.class);
		DevParams.put(262, LightSensor.class);
		DevParams.put(512, Shade.class);
		DevParams.put(771, Pump.class);
		DevParams.put(1026, IASZone.class);		
		DevParams.put(770, TemperatureSensor.class);
		DevParams.put(13, ConsumptionAwarenessDevice.class);		
		DevParams.put(1025, IASACE.class);		
		DevParams.put(263, OccupancySensor.class);
		DevParams.put(3, LevelControllableOutput.class);
		// Zero is a real key here, so a code of 0 finds OnOffSwitch rather than falling through to
		// a missing-entry null.
		DevParams.put(0, OnOffSwitch.class);
		DevParams.put(8, RangeExtender.class);
		DevParams.put(1, LevelControlSwitch.class);	
		// 65535 is the largest value an unsigned 16-bit field can hold. The entries at 65536 and
		// 65537 lie just past that range, and -1 lies below it, so none of those three collides
		// with a code that fits in 16 unsigned bits.
		DevParams.put(65535, Coodinator.class);
		// This repeats the first mapping in this block with the same class, so the table's
		// contents are unchanged by this put.
		DevParams.put(6, RemoteControl.class);
		DevParams.put(12, SimpleSensor.class);
		DevParams.put(513, ShadeController.class);		
		DevParams.put(258, ColorDimmableLight.class);
		DevParams.put(261, ColorDimmerSwitch.class);
	
		DevParams.put(11, DoorLockController.class);	
		DevParams.put(4, SceneSelector.class);
		DevParams.put(769, Thermostat.class);
		
		// These int literals fit an int without overflow. However, a caller that truncates a code
		// to its low 16 bits before lookup turns 65536 into 0 and 65537 into 1 (65537 & 0xFFFF is
		// 1), which reaches OnOffSwitch and LevelControlSwitch instead of these entries.
		DevParams.put(65536, MusicDevice.class);
		DevParams.put(65537, AirCleaner.class);
		
		// -1 is stored as an ordinary key, so looking up -1 returns CustomIR, not null. The 16-bit
		// pattern 0xFFFF read as a signed short is -1, so a code sign-extended that way reaches
		// this entry instead of the 65535 one.
		DevParams.put(-1, CustomIR.class);
	}
}
