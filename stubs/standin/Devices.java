/*
 * Device operations at the gateway stand-in (stand-in behaviour, not the gateway's firmware): the
 * per-device-class CGIs (onOffLightOperation.cgi, shadeOperation.cgi, ...) take ieee, ep,
 * operatortype and param1..3. Each operatortype code is named as the app names it; the stand-in reads
 * the name: TurnOn/TurnOff/Toggle switch the endpoint (a dimmable light or a shade goes to level 0 and
 * back to its last level, or full, as it does for the app), MoveToLevel/LevelStep* change its level,
 * Set/Change/Write/Configure store an attribute of the endpoint and Get/Read/Refresh read it back.
 * State changes are pushed as attribute changes (msgtype 2). A code the table does not name, or an
 * unknown endpoint, is not answered (HTTP 404).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Devices {

	private Devices() {
	}

	/** cgi → operatortype → operation name. */
	static final Map<String, Map<Integer, String>> OPS = new HashMap<String, Map<Integer, String>>();

	/** Replies the app reads as long (it casts them to Long): sent as strings of digits. */
	static final Set<String> LONG_REPLIES = new HashSet<String>(Arrays.asList(
			"lightSensorOperation:GetMeasuredValue", "lightSensorOperation:GetMinMeasuredValue",
			"lightSensorOperation:GetMaxMeasuredValue", "lightSensorOperation:GetTolerance",
			"temperatureSensorOperation:GetTemperatureTolerance",
			"shadeOperation:GetCurrentLevel", "shadeOperation:GetRemainingTime", "shadeOperation:GetOnOffTransitionTime",
			"shadeOperation:GetOnLevel", "shadeOperation:GetPhysicalClosedLimit", "shadeOperation:GetMotorStepSize",
			"shadeOperation:GetClosedLimit", "shadeOperation:GetShadeConfigurationMode"));

	static void register(GatewayStandIn g) {
		ops(g, "onOffLightOperation", "0=TurnOff 1=TurnOn 2=Toggle 3=GetOnOffStatus 4=GetCurrent 5=GetVoltage 6=GetPower 7=GetEnergy 8=SetConfigRptCurrentTime 9=SetConfigRptVoltageTime 10=SetConfigRptPowerTime 11=SetConfigRptEnergyTime 12=GetCurrentRptTime 13=GetVoltageRptTime 14=GetPowerRptTime 15=GetEnergyRptTime 16=RecalculateEnergy");
		ops(g, "dimmableLightOperation", "0=TurnOff 1=TurnOn 2=Toggle 3=GetOnOffStatus 4=GetLevel 5=SetTransTime 6=GetTransTime 7=MoveToLevelNotWithTime 8=LevelStepUpNotWithTime 9=LevelStepDownNotWithTime 10=MoveToLevel 11=LevelStepUp 12=LevelStepDown 13=Move 14=Step 15=Stop 16=MoveToLevelWithOnOFF 17=MoveWithOnOFF 18=StepWithOnOFF 19=GetCurrent 20=GetVoltage 21=GetPower 22=GetEnergy 23=RecalculateEnergy 24=SetConfigRptCurrentTime 25=SetConfigRptVoltageTime 26=SetConfigRptPowerTime 27=SetConfigRptEnergyTime 28=GetCurrentRptTime 29=GetVoltageRptTime 30=GetPowerRptTime 31=GetEnergyRptTime 32=MoveToColorTemperature");
		ops(g, "colorDimmableLightOperation", "1=TurnOn 2=TurnOff 3=Toggle 4=MoveToLevel 7=MoveToColorTemperature 8=GetLevel 15=MoveToColorRGB 16=MoveToColorMode 17=ReadColorMode");
		ops(g, "mainsOutLetOperation", "0=TurnOff 1=TurnOn 2=Toggle 3=GetOnOffStatus 4=GetCurrent 5=GetVoltage 6=GetPower 7=GetEnergy 8=SetConfigRptCurrentTime 9=SetConfigRptVoltageTime 10=SetConfigRptPowerTime 11=SetConfigRptEnergyTime 12=GetCurrentRptTime 13=GetVoltageRptTime 14=GetPowerRptTime 15=GetEnergyRptTime 16=RecalculateEnergy");
		ops(g, "shadeOperation", "0=TurnOn 1=TurnOff 2=Toggle 3=GetLevel 4=GetOnOffStatus 5=GetOnOffState 6=SetTransTime 7=GetTransTime 8=MoveToLevel 9=LevelStepUp 10=LevelStepDown 11=Move 12=Step 13=Stop 14=MoveToLevelWithOnOFF 15=MoveWithOnOFF 16=StepWithOnOFF 17=GetDeviceCurrent 18=GetDeviceVoltage 19=GetDevicePower 20=GetDeviceEnergy 21=RecalculateEnergy 22=SetConfigRptCurrentTime 23=SetConfigRptVoltageTime 24=SetConfigRptPowerTime 25=SetConfigRptEnergyTime 26=GetCurrentRptTime 27=GetVoltageRptTime 28=GetPowerRptTime 29=GetEnergyRptTime 30=GetCurrentLevel 31=GetRemainingTime 32=GetOnOffTransitionTime 33=ChangeOnOffTransitionTime 34=GetOnLevel 35=ChangeOnLevel 36=GetPhysicalClosedLimit 37=GetMotorStepSize 38=GetShadeConfigurationStatus 39=ChangeShadeConfigurationStatus 40=GetClosedLimit 41=ChangeClosedLimit 42=GetShadeConfigurationMode 43=ChangeShadeConfigurationMode 44=SetMFGShadeStopeMode 45=GetMFGShadeStopeMode 46=SetShadeMoveTime 47=GetShadeMoveTime");
		ops(g, "LevelControllableOutput", "0=TurnOn 1=TurnOff 2=Toggle 3=GetLevel 4=GetOnOffStatus 5=SetTransTime 6=GetTransTime 7=MoveToLevel 8=LevelStepUp 9=LevelStepDown 10=Move 11=Step 12=Stop 13=MoveToLevelWithOnOFF 14=MoveWithOnOFF 15=StepWithOnOFF");
		ops(g, "onOffOutputOperation", "0=TurnOn 1=TurnOff 2=Toggle 3=GetStatus 4=SetIRDisableTimeAlarm 5=RefreshIRDisableTimeAlarm 6=RecalculateEnergy 7=GetOccupancy 8=ChangePIRUnoccupiedDelay 9=GetPIRUnoccupiedDelay 10=SetIRDetectionTime 11=GetIRDetectionTime 12=SetNewFanContrilMode 13=GetNewFanContrilMode 14=SetONOFFRerverse 15=GetONOFFRerverse 16=SetOccupyWithRelayControl 17=GetOccupyWithRelayControl");
		ops(g, "onOffSwitchOperation", "0=GetOnOffSwitchType 1=GetOnOffSwitchActions 2=ChangeOnOffSwitchActions 3=SetIRDisableTimeAlarm 4=RefreshIRDisableTimeAlarm 5=SetLuxToOnOff 6=GetLuxToOnOff 7=RefreshLuxToOnOff 8=GetOccupancy 9=SetIRDetectionTime 10=GetIRDetectionTime 11=ChangePIRUnoccupiedDelay 12=GetPIRUnoccupiedDelay");
		ops(g, "onOffLightSwitchOperation", "0=GetOnOffSwitchType 1=GetOnOffSwitchActions 2=ChangeOnOffSwitchActions 3=ReadLuxToOnOff 4=SetLuxToOnOff 5=GetLuxToOnOff 6=ReadLightSamplePriod 7=SetLightSamplePriod 8=GetLightSamplePriod");
		ops(g, "dimmerSwitchOperation", "0=GetOnOffSwitchType 1=GetOnOffSwitchActions 2=ChangeOnOffSwitchActions 4=ReadDimmerIllumination 5=ReadLightSamplePriod 6=SetLightSamplePriod 7=GetLightSamplePriod");
		ops(g, "lightSensorOperation", "0=GetBrightness 1=GetMeasuredValue 2=GetMinMeasuredValue 3=GetMaxMeasuredValue 4=GetTolerance 5=GetLightSensorType 6=ChangeIlluminanceMeasuredValueRptTime 7=GetIlluminanceMeasuredValueRptTime");
		ops(g, "temperatureSensorOperation", "0=GetTemperature 1=GetHumidity 2=GetReportTime 3=GetHumidityRptTime 4=GetTemperatureRptTime 5=GetUltraVioletRptTime 6=GetUltraViolet 7=ChangeReportTime 8=ChangeHumidityRptTime 9=ChangeTemperatureRptTime 10=ChangeUltravioletRptTime 11=GetTemperatureMeasuredValue 12=GetTemperatureMinMeasuredValue 13=GetTemperatureMaxMeasuredValue 14=GetTemperatureTolerance 15=SetTemperatureCalibration 16=DeleteTemperatureCalibration 17=ReadTemperatureCalibration");
		ops(g, "pumpOperation", "0=StartWatering 1=StopWatering 2=GetStatus 3=GetPumpConfigureMaxPressure 4=GetPumpConfigureMaxSpeed 5=GetPumpConfigureMaxFlow 6=GetPumpConfigureMinConstPressure 7=GetPumpConfigureMaxConstPressure 8=GetPumpConfigureMinCompPressure 9=GetPumpConfigureMaxCompPressure 10=GetPumpConfigureMinConstSpeed 11=GetPumpConfigureMaxConstSpeed 12=GetPumpConfigureMinConstFlow 13=GetPumpConfigureMaxConstFlow 14=GetPumpConfigureMinConstTemp 15=GetPumpConfigureMaxConstTemp 16=GetPumpConfigurePumpStatus 17=GetPumpConfigureEffectiveOperationMode 18=GetPumpConfigureEffectiveControlMode 19=GetPumpConfigureCapacity 20=GetPumpConfigureSpeed 21=GetPumpConfigureLifetimeRunningHours 22=GetPumpConfigurePower 23=GetPumpConfigureLifetimeEnergyConsumed 24=GetPumpConfigureOperationMode 25=ChangePumpConfigureOperationMode 26=GetPumpConfigureControlMode 27=ChangePumpConfigureControlMode 28=GetPumpConfigureAlarmMask 29=GetCurrentLevel 30=GetRemainingTime 31=GetOnOffTransitionTime 32=ChangeOnOffTransitionTime 33=GetOnLevel 34=ChangeOnLevel 35=GetPressureMeasurementMeasuredValue 36=GetPressureMeasurementMinMeasuredValue 37=GetPressureMeasurementMaxMeasuredValue 38=GetPressureMeasurementTolerance 39=GetPressureMeasurementScaledValue 40=GetPressureMeasurementMinScaledValue 41=GetPressureMeasurementMaxScaledValue 42=GetPressureMeasurementScaledTolerance 43=GetPressureMeasurementScale 44=GetTemperatureMeasuredValue 45=GetTemperatureMinMeasuredValue 46=GetTemperatureMaxMeasuredValue 47=GetTemperatureTolerance 48=GetFlowMeasurementMeasuredValue 49=GetFlowMeasurementMinMeasuredValue 50=GetFlowMeasurementMaxMeasuredValue 51=GetFlowMeasurementTolerance");
		ops(g, "RangeExtender", "0=GetHum 1=SetSoilType 2=GetSoilType 3=GetTemp 4=GetPH");
		ops(g, "SimpleSensor", "0=GetHumidity 1=SetSoilType 2=GetSoilType 3=GetTmpidity 4=GetPHidity 5=GetUltraViolet 6=GetElectrolyticConductivity 7=GetMeasuredValue 11=SetADXL345Mode 12=GetADXL345Mode 13=SetClearTime 14=GetClearTime 15=SetLightDetectionRange 16=GetLightDetectionRange 17=SetWireLenght 18=GetWireLenght 19=SetMeasureSensitivity 20=GetMeasureSensitivity 21=SetMaxSampleRange 22=GetMaxSampleRange");
		ops(g, "ConsumptionAwarenessDevice", "0=GetDeviceCurrent 1=GetDeviceVoltage 2=GetDevicePower 3=GetDeviceEnergy 4=RecalculateEnergy");
		ops(g, "COccupancySensorOperater", "0=GetOccupancy 1=SetIRDetectionTime 2=GetIRDetectionTime 3=SetPIROccupiedToUnoccupiedDely 4=GetPIROccupiedToUnoccupiedDely");
		ops(g, "IASACE", "0=WriteHeartBeatPeriod 1=RefreshDeviceHeartBeat 2=GetDeviceHeartBeat 3=RefreshDeviceCIEAddr");
		ops(g, "iasZoneOperation", "1=WriteHeartBeatPeriod 2=GetCIEADDR 3=GetZoneType 4=GetHeartBeatPeriod 5=GetBatteryLevel 6=GetZoneState 7=GetZoneStatus 9=SetIRDisableTimeAlarm 10=GetIRDisableTime 11=Mute 12=GetOccupancy 13=ChangePIRUnoccupiedDelay 14=GetPIRUnoccupiedDelay 15=SetIRDetectionTime 16=GetIRDetectionTime");
		ops(g, "iasWarningDeviceOperation", "0=StopWarning 1=StartWarningBurglar 2=StartWarningFire 3=StartWarningEmergency 4=StartWarningDoorBell 5=StartWarningTrouble 8=SetDuration 9=GetDuration 10=GetZoneState 11=GetZoneType 12=GetZoneStatus 13=GetZoneIASCIEAddress 14=PhoneMsg 15=WriteHeartBeatPeriod 16=RefreshDeviceHeartBeat 17=GetDeviceHeartBeat");
		// a sound picked for the siren (warningmode: 1..5 the warnings the operations above start, by their name; others by number)
		g.cgi("iasWarningDeviceStartWarningData", q -> {
			JsonObject ep = g.house.endpoint(q.get("ieee"), q.get("ep"));
			String name = String.valueOf(OPS.get("iasWarningDeviceOperation").get(Cgis.num(q, "warningmode")));
			if (ep == null) {
				return null;
			}
			g.house.devparam(ep).addProperty("warning", name.startsWith("StartWarning") ? name.substring("StartWarning".length()) : Cgis.str(q, "warningmode"));
			return Cgis.ok();
		});
		ops(g, "iasCIEOperation", "0=GetZoneIDmap 1=ZoneInfo 2=GetZoneInformation 3=DisArm 4=ArmDayZone 5=ArmNightZone 6=ArmAllZones 7=EmergencyWarn 8=FireWarn 9=PanicWarn 10=ByPassZone 11=UnByPassZone 12=UnEnroll 13=SetHearBeatPeriod 14=GetHeartBeatPeriod 15=GetPeriod 16=GetMaxLossCount 17=SetZoneDayNight 18=SetDoorBell 19=GetDoorBellStatus 22=EnableCIE 23=GetCIEStatus");
		ops(g, "doorLockOperation", "25=ReadFingerprintCount 35=ReadDoorLockControlInfo 0=GetLockState 1=GetLockType 2=GetActuatorEnabled 3=GetDoorState 4=GetDoorOpenEvents 5=GetDoorCloseEvents 6=GetOpenPeriod 7=LockDoor 8=UnLockDoor 9=ClearPeriodEventData 12=RequestCommonKey 18=ChangeActivityTime 19=ReadUserIDList 20=RefreshLockType 21=GetEncryptType");
		ops(g, "setOrGetDevOFFRelay", "0=RelayONOFFSetting 1=GetRelayONOFFSetting");
	}

	static void ops(GatewayStandIn g, String cgi, String table) {
		Map<Integer, String> m = new HashMap<Integer, String>();
		for (String kv : table.split(" ")) {
			String[] p = kv.split("=");
			m.put(Integer.valueOf(p[0]), p[1]);
		}
		OPS.put(cgi, m);
		g.cgi(cgi, q -> operate(g.house, cgi, q));
	}

	static JsonObject operate(House h, String cgi, Map<String, String> q) {
		JsonObject ep = h.endpoint(q.get("ieee"), q.get("ep"));
		Integer op = Cgis.intOrNull(q, "operatortype");
		String name = op == null ? null : OPS.get(cgi).get(op);
		if (ep == null || name == null) {
			return null;
		}
		JsonObject p = h.devparam(ep);
		int p1 = Cgis.num(q, "param1");
		boolean isLong = LONG_REPLIES.contains(cgi + ":" + name)
				|| (cgi.equals("pumpOperation") && name.startsWith("Get"));
		switch (name) {
		case "TurnOn":
		case "StartWatering":
			return switchLevel(h, cgi, ep, 1);
		case "TurnOff":
		case "StopWatering":
			return switchLevel(h, cgi, ep, 0);
		case "Toggle":
			return switchLevel(h, cgi, ep, 1 - intOf(p, "on_off_status"));
		case "GetOnOffStatus":
		case "GetOnOffState":
		case "GetStatus":
			return reply(intOf(p, "on_off_status"), false);
		case "LockDoor":
		case "UnLockDoor":
			int lock = name.equals("LockDoor") ? 1 : 2;
			p.addProperty("lock_status", lock);
			h.pushAttribute(ep, "0101", "0003", String.valueOf(lock), "lock_status");
			return reply(0, false);
		case "GetLockState":
			return reply(intOf(p, "lock_status"), false);
		case "GetDoorState":
			return reply(intOf(p, "open_close_status"), false);
		case "GetLockType":
			return reply(intOf(p, "lock_type"), false);
		case "MoveToColorRGB":
			p.addProperty("R", p1);
			p.addProperty("G", Cgis.num(q, "param2"));
			p.addProperty("B", Cgis.num(q, "param3"));
			return setOnOff(h, ep, 1);
		case "StopWarning":
			p.addProperty("warning", "");
			return reply(0, false);
		case "DisArm":
		case "ArmDayZone":
		case "ArmNightZone":
		case "ArmAllZones":
			return reply(Cgis.arm(h, name), false);
		default:
			break;
		}
		if (name.startsWith("MoveToLevel")) {
			return setLevel(h, ep, p1, name.contains("WithOnOFF"));
		}
		if (name.startsWith("LevelStepUp") || name.startsWith("LevelStepDown")) {
			return setLevel(h, ep, intOf(p, "level") + (name.startsWith("LevelStepUp") ? p1 : -p1), false);
		}
		if (name.startsWith("Step")) {
			// param1 is the step mode (0 up, 1 down), param2 the step size
			int size = Cgis.num(q, "param2");
			return setLevel(h, ep, intOf(p, "level") + (p1 == 0 ? size : -size), name.contains("WithOnOFF"));
		}
		if (name.equals("GetLevel") || name.equals("GetCurrentLevel")) {
			return reply(intOf(p, "level"), isLong);
		}
		if (name.startsWith("StartWarning")) {
			p.addProperty("warning", name.substring("StartWarning".length()));
			return reply(0, false);
		}
		String attr = attribute(name);
		if (attr != null && isWrite(name)) {
			p.addProperty(attr, q.get("param1"));
			if (!"0".equals(q.get("param2"))) {
				p.addProperty(attr + "#2", q.get("param2"));
			}
			// a motion sensor reports the pause time and the detection time written to it, a door or
			// motion sensor its heartbeat period (in hex)
			if (attr.equals("IRDisableTime")) {
				h.pushAttribute(ep, "FE60", "FFFF", q.get("param1"), "irdisabletime");
			} else if (attr.equals("IRDetectionTime")) {
				h.pushAttribute(ep, "FE60", "F000", q.get("param1"), "IRDetectionTime");
			} else if (attr.equals("HeartBeatPeriod")) {
				h.pushAttribute(ep, "FE40", "0003", Integer.toHexString(p1), "heartbeatperiod");
			}
			return reply(0, false);
		}
		if (attr != null) {
			JsonObject r = reply(p.has(attr) ? p.get(attr).getAsInt() : intOf(p, attr.toLowerCase()), isLong);
			if (p.has(attr + "#2")) {
				r.addProperty("param2", p.get(attr + "#2").getAsInt());
			}
			return r;
		}
		// a command without state (Move, Stop, Recalculate..., Clear...): the device takes it
		p.addProperty("last_command", name);
		return reply(0, false);
	}

	static boolean isWrite(String name) {
		return name.startsWith("Set") || name.startsWith("Change") || name.startsWith("Write")
				|| name.startsWith("Configure");
	}

	/** The attribute an operation name reads or writes: the name without its verb. */
	static String attribute(String name) {
		for (String verb : new String[] { "Get", "Read", "Refresh", "Set", "Change", "Write", "Configure" }) {
			if (name.startsWith(verb) && name.length() > verb.length()) {
				String a = name.substring(verb.length());
				if (a.startsWith("ConfigRpt")) {
					a = a.substring("ConfigRpt".length()).replace("Time", "RptTime");
				}
				if (a.endsWith("Alarm")) {
					a = a.substring(0, a.length() - "Alarm".length());
				}
				return a.replace("HearBeat", "HeartBeat");
			}
		}
		return null;
	}

	static int intOf(JsonObject p, String key) {
		try {
			return p.has(key) ? p.get(key).getAsInt() : 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static JsonObject reply(long value, boolean asLong) {
		JsonObject o = new JsonObject();
		if (asLong) {
			o.addProperty("param1", String.valueOf(value));
		} else {
			o.addProperty("param1", value);
		}
		return o;
	}

	static JsonObject setOnOff(House h, JsonObject ep, int on) {
		h.devparam(ep).addProperty("on_off_status", on);
		h.pushAttribute(ep, "0006", "0000", String.valueOf(on), "on_off_status");
		return reply(on, false);
	}

	/**
	 * Switches the endpoint; a dimmable light or a shade keeps its level while off and reports the level it goes to
	 * after the switch (a tunable lamp's tile reads its state from the level).
	 */
	static JsonObject switchLevel(House h, String cgi, JsonObject ep, int on) {
		JsonObject p = h.devparam(ep);
		JsonObject r = setOnOff(h, ep, on);
		if (cgi.equals("dimmableLightOperation") || cgi.equals("shadeOperation")) {
			if (intOf(p, "level") > 0) {
				p.addProperty("last_level", intOf(p, "level"));
			}
			setLevel(h, ep, on == 0 ? 0 : p.has("last_level") ? intOf(p, "last_level") : 254, false);
		}
		return r;
	}

	static JsonObject setLevel(House h, JsonObject ep, int level, boolean withOnOff) {
		level = Math.max(0, Math.min(255, level));
		h.devparam(ep).addProperty("level", level);
		h.pushAttribute(ep, "0008", "0000", String.valueOf(level), "level");
		if (withOnOff) {
			setOnOff(h, ep, level > 0 ? 1 : 0);
		}
		return reply(level, false);
	}
}
