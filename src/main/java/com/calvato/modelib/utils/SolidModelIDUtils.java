package com.calvato.modelib.utils;

/**
 * Solid model IDs of the devices each mode editor item offers, by kind. A solid model ID is the
 * model ID prefix, "-", the endpoint digit and the four-digit device ID, e.g. "Z831R-10000".
 * ModeLib reads every field of this class by reflection, so each one must be a static String[].
 * Only the models the code names are listed (ModeEditorResourceUtils, DeviceUtils and the icon
 * and square classes), one entry per endpoint (the gang count of the description), with the
 * ZigBee device ID of the kind.
 */
public class SolidModelIDUtils {
	/** The ZA10 valve, an OnOffOutput (0002) as PumpIcon and StartWatering take it. */
	public static String[] Pump = { "ZA10-10002" };
	/** Mains power outlets (0009) of the families MainsPowerOutletIcon names, and the on/off outputs (0002) OnOffOutputIcon names. */
	public static String[] OnOffSwitch = { "Z800R-10009", "Z805A-10009", "Z805B-10009", "Z808A-10009", "Z809A-10009",
			"Z810B-10009", "Z815A-10009", "Z815I-10009", "Z815B-10009", "Z815B-20009", "Z815J-10009", "Z815J-20009",
			"Z815C-10009", "Z815C-20009", "Z815C-30009", "Z815K-10009", "Z815K-20009", "Z815K-30009", "Z816B-10009",
			"Z816G-10009", "Z816H-10009", "Z816I-10009", "Z817A-10009", "Z825A-10009", "Z825B-10009", "Z825B-20009",
			"Z962A-10009", "Z962B-10009", "Z962B-20009", "Z962C-10009", "Z962C-20009", "Z962C-30009", "Z801RX-10002",
			"Z803-10002", "Z806-10002", "Z806-20002", "Z817C-10002", "Z825C-10002", "Z825C-20002", "Z825C-30002",
			"Z826C-10002", "Z826C-20002", "Z826C-30002" };
	/** Dimmable lights (0101): the LED tube and bulb, the dimmable plugs and the dimmer switches with power meter. */
	public static String[] DimmableLight = { "ZC06-10101", "ZC07-10101", "Z808B-10101", "Z809B-10101", "Z815D-10101",
			"Z815L-10101", "Z815E-10101", "Z815E-20101", "Z815M-10101", "Z815M-20101", "Z817B-10101", "Z825D-10101",
			"Z825E-10101", "Z825E-20101" };
	/** The gateways' security center (IASCIE, 0400, endpoint 2), and the Z207 combined interface ModeLib keys without a dash. */
	public static String[] Z206 = { "Z203-20400", "Z206-20400", "Z2070007" };
	/** Temperature sensors (0302); TemperatureSensorSquare gives the endpoints of the motion detectors (0A reads as 1). */
	public static String[] Tem = { "Z711-10302", "Z712-10302", "Z713-10302", "Z716A-10302", "Z716B-10302",
			"Z725A-10302", "ZB01C-30302", "ZB01E-30302", "ZB01H-20302", "ZB11C-30302" };
	/** The occupancy sensors (0107). */
	public static String[] InfraSensor = { "ZB01D-10107", "ZB11D-10107" };
	/** The shock sensor SimpleSensorIcon names: model Z306EE3ED, endpoint 1, a SimpleSensor (000C). */
	public static String[] Shock = { "Z306EE3ED-1000C" };
	/** The light sensors (0106). */
	public static String[] LightSensor = { "Z302G-10106", "Z311G-10106" };
	/** The temperature sensors that also measure humidity (TemperatureSensorItem hides it for Z716B, ZB01C, ZB11C). */
	public static String[] Humidity = { "Z711-10302", "Z712-10302", "Z713-10302", "Z716A-10302", "Z725A-10302" };
	/** Door sensors (IASZone, 0402), on the endpoint DeviceUtils.isDoorSensor takes. */
	public static String[] Zone = { "Z302A-10402", "Z302C-10402", "Z311A-10402", "Z311C-10402", "Z801TXB-10402",
			"Z302J-20402", "Z311J-20402" };
	/** The keys (OnOffSwitch, 0000) of the ZB02A, ZB02B and ZB02C wall switches. */
	public static String[] TouchTone = { "ZB02A-10000", "ZB02B-10000", "ZB02B-20000", "ZB02C-10000", "ZB02C-20000",
			"ZB02C-30000" };
	/** Sirens (IASWarningDevice, 0403) IASWarningDeviceDialog names. */
	public static String[] SoundOptic = { "Z601A-10403", "Z602A-10403", "Z602B-10403" };
	/** The WFC1 camera (CameraView.P2401, "1003"), keyed without a dash as ModeLib does for IPC_WFC1. */
	public static String[] Camera = { "IPC_WFC11003" };
	/** Bind sources: the three keys of the Z831R and ZB02C switches. */
	public static String[] Source = { "Z831R-10000", "Z831R-20000", "Z831R-30000", "ZB02C-10000",
			"ZB02C-20000", "ZB02C-30000" };
	/** Bind destinations: the on/off loads a switch key drives. */
	public static String[] Dest = OnOffSwitch;
}
