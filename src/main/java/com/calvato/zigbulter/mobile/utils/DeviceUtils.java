/*
 * Maps device end points to the model classes, settings views and icons the mobile app shows for
 * them, and answers yes-or-no questions about a device from its model id string, its endpoint
 * string (compared against literals such as "01"), its device id or its integer function codes. A
 * static block fills the lookup tables once when the class loads: view classes by device id, by
 * exact model id and by function code, plus VisibleDev, which isAviable reads to decide whether a
 * plain end point may be shown. Most predicates are literal prefix or exact-string tests, so the
 * order of branches and the exact literals decide each result. The icon factories pick a class by
 * a fixed precedence and otherwise build one by reflection from the end point's model class name.
 * The shortcut helpers turn an end point into a ShortCutDevice and back, using values saved
 * through SPUtils and the shared Application.AllEPTable; every field is public and static, so all
 * of this state is shared process-wide.
 */
package com.calvato.zigbulter.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.calvato.zigbulter.common.func.model.AirCleaner;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.CombinedInterface;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.MusicDevice;
import com.calvato.zigbulter.common.func.model.OccupancySensor;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.RangeExtender;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.SimpleSensor;
import com.calvato.zigbulter.common.func.model.TemperatureSensor;
import com.calvato.zigbulter.common.func.model.Thermostat;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.devices.BaseDeviceItemView;
import com.calvato.zigbulter.mobile.advance.devices.basic.BgLightView;
import com.calvato.zigbulter.mobile.advance.devices.basic.BrightnessView;
import com.calvato.zigbulter.mobile.advance.devices.basic.ElectricalView;
import com.calvato.zigbulter.mobile.advance.devices.basic.EmDevControl;
import com.calvato.zigbulter.mobile.advance.devices.basic.LevelControlView;
import com.calvato.zigbulter.mobile.advance.devices.basic.OccupyView;
import com.calvato.zigbulter.mobile.advance.devices.basic.OnOffToggleView;
import com.calvato.zigbulter.mobile.advance.devices.basic.ShadeLearnView;
import com.calvato.zigbulter.mobile.advance.devices.basic.TakeSamplePeriodView;
import com.calvato.zigbulter.mobile.advance.devices.basic.TemperatureHumidityView;
import com.calvato.zigbulter.mobile.advance.devices.basic.TemperatureTypeView;
import com.calvato.zigbulter.mobile.advance.devices.basic.UVMesureValueView;
import com.calvato.zigbulter.mobile.advance.devices.set.AirMonitorView;
import com.calvato.zigbulter.mobile.advance.devices.set.ChildLockView;
import com.calvato.zigbulter.mobile.advance.devices.set.DevOFFRelayView;
import com.calvato.zigbulter.mobile.advance.devices.set.IRDetectionView;
import com.calvato.zigbulter.mobile.advance.devices.set.IRDisableView;
import com.calvato.zigbulter.mobile.advance.devices.set.IasZoneSoundOpView;
import com.calvato.zigbulter.mobile.advance.devices.set.LightLuxOnOffView;
import com.calvato.zigbulter.mobile.advance.devices.set.MuteView;
import com.calvato.zigbulter.mobile.advance.devices.set.NewFanControlModeView;
import com.calvato.zigbulter.mobile.advance.devices.set.ONOFFReverseView;
import com.calvato.zigbulter.mobile.advance.devices.set.OccupyWithRelayControlView;
import com.calvato.zigbulter.mobile.advance.devices.set.OnoffSwitchPowerOnStateView;
import com.calvato.zigbulter.mobile.advance.devices.set.SaveSceneView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetBaudRateView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetDimmerLevelIlluminationView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetShadeMoveTime;
import com.calvato.zigbulter.mobile.advance.devices.set.SoilTypeSettingView;
import com.calvato.zigbulter.mobile.advance.devices.set.StopButtonSettingView;
import com.calvato.zigbulter.mobile.advance.devices.set.VolveChangeView;
import com.calvato.zigbulter.mobile.advance.devices.set.Z831LocalSwitchMode;
import com.calvato.zigbulter.mobile.advance.devices.set.Z831PowerUpRelayStateView;
import com.calvato.zigbulter.mobile.advance.devices.set.ZL01GSetColorView;
import com.calvato.zigbulter.mobile.advance.devices.set.ZoneRegisterView;
import com.calvato.zigbulter.mobile.advance.devices.set._825SaveSceneView;
import com.calvato.zigbulter.mobile.epcontrol.icon.AirMonitorIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.DefaultIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.DoorSensorIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.IASCIEIcon;
import com.calvato.zigbulter.mobile.epcontrol.icon.PumpIcon;
import com.calvato.zigbulter.mobile.home.epcontrol.icon.CustomIconV2;
import com.calvato.zigbulter.mobile.home.epcontrol.icon.DoorSensorIconV2;
import com.calvato.zigbulter.mobile.home.epcontrol.icon.IASCIEIconV2;
import com.calvato.zigbulter.mobile.home.epcontrol.icon.PumpIconV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;
import com.calvato.zigbulter.mobile.model.EmDevModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The lint suppression covers the toUpperCase() calls further down, which use the default locale;
 * each result is then compared against upper-case literal model ids.
 */
@SuppressLint("DefaultLocale")
public class DeviceUtils
{
	/**
	 * Device id to model class. isAviable only checks whether a key is present (get returning
	 * non-null); the class values are not read anywhere in this class. The field is assigned in
	 * the static block, which runs before any other static member of this class can be used.
	 */
	public static Hashtable<Integer, Class<?>> VisibleDev = null;

	/**
	 * Labels looked up by index; indexes 0 to 3 are valid and any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] NodeType = { "Unknow", "Coordinator", "Router", "EndDevice" };

	/**
	 * Function code to a single settings view class. The keys include 41 and 62, which are the
	 * codes isNewIRDisableView and isDaiKintype look for in the arrays returned by
	 * Utils.getEpFunctions.
	 */
	public static Hashtable<Integer, Class<?>> DevMngByInterModelIdHashTable = new Hashtable<Integer, Class<?>>();

	/**
	 * Model id to its list of settings view classes. Hashtable lookup needs the exact string, so
	 * "Z302BE0ED" finds an entry but a longer id that merely starts with it does not.
	 */
	public static Hashtable<String, ArrayList<Class<?>>> DevMngByModelIdHashTable = new Hashtable<String, ArrayList<Class<?>>>();

	/**
	 * DeviceType value to an ordered list of settings view classes; each list keeps the order in
	 * which its classes were added.
	 */
	public static Hashtable<Integer, ArrayList<Class<?>>> DevMngByDeviceIdHashTable = new Hashtable<Integer, ArrayList<Class<?>>>();

	/**
	 * Created when the class loads and shared by every caller. A fixed pool starts threads as
	 * tasks arrive, runs at most 50 at once and queues any further tasks without limit.
	 */
	public static ExecutorService exeService = Executors.newFixedThreadPool(50);

	/**
	 * Runs once when the class is initialised. Hashtable.put replaces the value for an existing
	 * key, but no key appears twice within any one table here, so the order of the puts does not
	 * affect lookups.
	 */
	static
	{
		VisibleDev = new Hashtable<Integer, Class<?>>();
		VisibleDev.put(7, CombinedInterface.class);
		VisibleDev.put(9, MainsPowerOutlet.class);
		VisibleDev.put(257, DimmableLight.class);
		VisibleDev.put(256, OnOffLight.class);
		VisibleDev.put(10, DoorLock.class);
		VisibleDev.put(1027, IASWarningDevice.class);
		VisibleDev.put(1024, IASCIE.class);
		VisibleDev.put(2, OnOffOutput.class);
		VisibleDev.put(262, LightSensor.class);
		VisibleDev.put(512, Shade.class);
		VisibleDev.put(771, Pump.class);
		VisibleDev.put(1026, IASZone.class);
		VisibleDev.put(770, TemperatureSensor.class);
		VisibleDev.put(13, ConsumptionAwarenessDevice.class);
		VisibleDev.put(258, ColorDimmableLight.class);
		VisibleDev.put(263, OccupancySensor.class);
		VisibleDev.put(65536, MusicDevice.class);
		VisibleDev.put(65537, AirCleaner.class);
		VisibleDev.put(12, SimpleSensor.class);
		VisibleDev.put(8, RangeExtender.class);
		// Key 0 is an ordinary entry, so an end point whose device id is 0 passes the VisibleDev
		// check in isAviable like any other listed id.
		VisibleDev.put(0, OnOffSwitch.class);
		VisibleDev.put(769, Thermostat.class);
		
		// An occupancy sensor gets the occupancy view first and then IRDisableView, which the
		// function-code table also maps from key 0.
		ArrayList<Class<?>> viewOfOccupySensor = new ArrayList<Class<?>>();
		viewOfOccupySensor.add(OccupyView.class);
		viewOfOccupySensor.add(IRDisableView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.OccupancySensor.getValue(), viewOfOccupySensor);

		ArrayList<Class<?>> viewOfOnOffOutPut = new ArrayList<Class<?>>();
		viewOfOnOffOutPut.add(OnOffToggleView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.OnOffOutput.getValue(), viewOfOnOffOutPut);

		ArrayList<Class<?>> viewOfLevelControllableOutput = new ArrayList<Class<?>>();
		// A level-controllable output gets the same pair as a dimmable light: an on/off toggle
		// followed by a level control.
		viewOfLevelControllableOutput.add(OnOffToggleView.class);
		viewOfLevelControllableOutput.add(LevelControlView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.LevelControllableOutput.getValue(), viewOfLevelControllableOutput);

		ArrayList<Class<?>> viewOfMainsPowerOutlet = new ArrayList<Class<?>>();
		viewOfMainsPowerOutlet.add(OnOffToggleView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.MainsPowerOutlet.getValue(), viewOfMainsPowerOutlet);

		ArrayList<Class<?>> viewOfOnOffLight = new ArrayList<Class<?>>();
		viewOfOnOffLight.add(OnOffToggleView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.OnOffLight.getValue(), viewOfOnOffLight);

		ArrayList<Class<?>> viewOfDimmableLight = new ArrayList<Class<?>>();
		viewOfDimmableLight.add(OnOffToggleView.class);
		viewOfDimmableLight.add(LevelControlView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.DimmableLight.getValue(), viewOfDimmableLight);

		ArrayList<Class<?>> viewOfColorDimmableLight = new ArrayList<Class<?>>();
		viewOfColorDimmableLight.add(OnOffToggleView.class);
		// A colour dimmable light gets the toggle and a colour view, not the LevelControlView that
		// a plain dimmable light gets.
		viewOfColorDimmableLight.add(ZL01GSetColorView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.ColorDimmableLight.getValue(), viewOfColorDimmableLight);

		ArrayList<Class<?>> viewOfShade = new ArrayList<Class<?>>();
		// A shade gets only the learn view and no on/off toggle.
		viewOfShade.add(ShadeLearnView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.Shade.getValue(), viewOfShade);

		ArrayList<Class<?>> viewOfPump = new ArrayList<Class<?>>();
		viewOfPump.add(OnOffToggleView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.Pump.getValue(), viewOfPump);

		ArrayList<Class<?>> viewOfTemperatureSensor = new ArrayList<Class<?>>();
		// A temperature sensor gets both the temperature-humidity view and the temperature type
		// view, while the simple sensor list below holds only the first of these.
		viewOfTemperatureSensor.add(TemperatureHumidityView.class);
		viewOfTemperatureSensor.add(TemperatureTypeView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.TemperatureSensor.getValue(), viewOfTemperatureSensor);

		ArrayList<Class<?>> viewOfLightSensor = new ArrayList<Class<?>>();
		viewOfLightSensor.add(BrightnessView.class);

		DevMngByDeviceIdHashTable.put(DeviceType.LightSensor.getValue(), viewOfLightSensor);
		
		ArrayList<Class<?>> viewOfSimpleSensor = new ArrayList<Class<?>>();
		viewOfSimpleSensor.add(TemperatureHumidityView.class);
		DevMngByDeviceIdHashTable.put(DeviceType.SimpleSensor.getValue(), viewOfSimpleSensor);

		// Each function code maps to exactly one view class, but several codes can share a class:
		// 27, 29 and 39 all give AirMonitorView, and 17 and 65 both give _825SaveSceneView.
		DevMngByInterModelIdHashTable.put(0, IRDisableView.class);
		DevMngByInterModelIdHashTable.put(2, UVMesureValueView.class);
		DevMngByInterModelIdHashTable.put(4, TakeSamplePeriodView.class);

		DevMngByInterModelIdHashTable.put(10, MuteView.class);

		DevMngByInterModelIdHashTable.put(15, ElectricalView.class);

		DevMngByInterModelIdHashTable.put(16, BgLightView.class);

		DevMngByInterModelIdHashTable.put(17, _825SaveSceneView.class);

		DevMngByInterModelIdHashTable.put(21, SaveSceneView.class);
		DevMngByInterModelIdHashTable.put(24, VolveChangeView.class);
		DevMngByInterModelIdHashTable.put(27, AirMonitorView.class);
		DevMngByInterModelIdHashTable.put(29, AirMonitorView.class);
		DevMngByInterModelIdHashTable.put(37, SoilTypeSettingView.class);
		DevMngByInterModelIdHashTable.put(39, AirMonitorView.class);

		// Keys are not added in ascending order; a Hashtable takes no notice of insertion order.
		DevMngByInterModelIdHashTable.put(38, LightLuxOnOffView.class);
		DevMngByInterModelIdHashTable.put(32, OnoffSwitchPowerOnStateView.class);
		DevMngByInterModelIdHashTable.put(41, IRDetectionView.class);

		DevMngByInterModelIdHashTable.put(47, Z831PowerUpRelayStateView.class);
		DevMngByInterModelIdHashTable.put(48, Z831LocalSwitchMode.class);
		DevMngByInterModelIdHashTable.put(50, SetBaudRateView.class);
		
		DevMngByInterModelIdHashTable.put(52, DevOFFRelayView.class);
		
		DevMngByInterModelIdHashTable.put(58,SetShadeMoveTime.class);

		DevMngByInterModelIdHashTable.put(59,ONOFFReverseView.class);
		
		DevMngByInterModelIdHashTable.put(60,StopButtonSettingView.class);

		DevMngByInterModelIdHashTable.put(61,NewFanControlModeView.class);
		
		DevMngByInterModelIdHashTable.put(62,EmDevControl.class);
		DevMngByInterModelIdHashTable.put(63,ChildLockView.class);
		DevMngByInterModelIdHashTable.put(64,OccupyWithRelayControlView.class);
		
		DevMngByInterModelIdHashTable.put(65, _825SaveSceneView.class);
		
		ArrayList<Class<?>> viewOfIASWarningDevice = new ArrayList<Class<?>>();
		// The same ZoneRegisterView leads the lists for warning devices, zones and ACE devices;
		// these are the same three device types that hasRegister checks for.
		viewOfIASWarningDevice.add(ZoneRegisterView.class);
		DevMngByDeviceIdHashTable.put(DeviceType.IASWarningDevice.getValue(), viewOfIASWarningDevice);
		
		ArrayList<Class<?>> viewOfIASZone = new ArrayList<Class<?>>();
		viewOfIASZone.add(ZoneRegisterView.class);
		viewOfIASZone.add(IasZoneSoundOpView.class);
		// A zone adds the sound option view after the register view, so it is the only one of the
		// three lists with two entries.
		DevMngByDeviceIdHashTable.put(DeviceType.IASZone.getValue(), viewOfIASZone);
		
		ArrayList<Class<?>> viewOfIASACE = new ArrayList<Class<?>>();
		viewOfIASACE.add(ZoneRegisterView.class);
		DevMngByDeviceIdHashTable.put(DeviceType.IASACE.getValue(), viewOfIASACE);
		
		// Each of these eight exact model ids maps to a one-element list: the ids with a B after
		// the series number get LightLuxOnOffView and the ids with an H get
		// SetDimmerLevelIlluminationView. All eight also appear in BindDevicesModelID.
		ArrayList<Class<?>> viewOfZ302BE0ED=new ArrayList<Class<?>>();
		viewOfZ302BE0ED.add(LightLuxOnOffView.class);
		DevMngByModelIdHashTable.put("Z302BE0ED", viewOfZ302BE0ED);
		
		ArrayList<Class<?>> viewOfZ302BE3ED=new ArrayList<Class<?>>();
		viewOfZ302BE3ED.add(LightLuxOnOffView.class);
		DevMngByModelIdHashTable.put("Z302BE3ED", viewOfZ302BE3ED);
		
		ArrayList<Class<?>> viewOfZ311BE2ED=new ArrayList<Class<?>>();
		viewOfZ311BE2ED.add(LightLuxOnOffView.class);
		DevMngByModelIdHashTable.put("Z311BE2ED", viewOfZ311BE2ED);
		
		ArrayList<Class<?>> viewOfZ311BE3ED=new ArrayList<Class<?>>();
		viewOfZ311BE3ED.add(LightLuxOnOffView.class);
		DevMngByModelIdHashTable.put("Z311BE3ED", viewOfZ311BE3ED);
		
		ArrayList<Class<?>> viewOfZ302HE3ED=new ArrayList<Class<?>>();
		viewOfZ302HE3ED.add(SetDimmerLevelIlluminationView.class);
		DevMngByModelIdHashTable.put("Z302HE3ED", viewOfZ302HE3ED);
		
		ArrayList<Class<?>> viewOfZ302HE0ED=new ArrayList<Class<?>>();
		viewOfZ302HE0ED.add(SetDimmerLevelIlluminationView.class);
		DevMngByModelIdHashTable.put("Z302HE0ED", viewOfZ302HE0ED);
		
		ArrayList<Class<?>> viewOfZ311HE2ED=new ArrayList<Class<?>>();
		viewOfZ311HE2ED.add(SetDimmerLevelIlluminationView.class);
		DevMngByModelIdHashTable.put("Z311HE2ED", viewOfZ311HE2ED);
		
		ArrayList<Class<?>> viewOfZ311HE3ED=new ArrayList<Class<?>>();
		viewOfZ311HE3ED.add(SetDimmerLevelIlluminationView.class);
		DevMngByModelIdHashTable.put("Z311HE3ED", viewOfZ311HE3ED);
	}

	/**
	 * Starts null; removeViewsListeners does nothing until a list is assigned here.
	 */
	public static ArrayList<BaseDeviceItemView> deviceItemList = null;

	/**
	 * Pulls the model id and endpoint string out of the end point through Utils and applies the
	 * string overload below.
	 */
	public static boolean isDoorSensor(EndPointData endpoint)
	{
		String modelid = Utils.getModelId(endpoint);
		String ep = Utils.getEP(endpoint);
		return isDoorSensor(modelid, ep);
	}

	/**
	 * True for model ids starting Z302A, Z302C, Z311A, Z311C or Z801TXB at any endpoint, and for
	 * Z302J or Z311J only at endpoint "02". A null or empty model id gives false. For example,
	 * ("Z302JE3ED", "02") is true and ("Z302JE3ED", "01") is false. With a J model and a null ep,
	 * ep.equals throws a NullPointerException, which the catch below absorbs, so the method
	 * returns false.
	 */
	public static boolean isDoorSensor(String modelId, String ep)
	{
		try
		{
			if (modelId == null || modelId.equals(""))
			{
				return false;
			}
			if (modelId.startsWith("Z302A") || modelId.startsWith("Z302C") || modelId.startsWith("Z311A") || modelId.startsWith("Z311C")
					 || modelId.startsWith("Z801TXB") || (modelId.startsWith("Z302J") && ep.equals("02")) || (modelId.startsWith("Z311J") && ep.equals("02"))
					)
				return true;


		} catch (NullPointerException e)
		{
			// After the stack trace is printed, control continues to the final return false.
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns the name of the first end point whose IEEE equals the argument, or "" when there is
	 * no match or the table is null. The values are first copied into a local list, so the loop
	 * walks the entries present at that moment. Which match counts as first depends on the table's
	 * iteration order. A null ieee never matches, because String.equals(null) is false.
	 */
	public static String getNameByIeee(String ieee)
	{
		String str = "";
		if (Application.AllEPTable != null)
		{
			ArrayList<EndPointData> eps = new ArrayList<EndPointData>();

			eps.addAll(Application.AllEPTable.values());
			for (EndPointData ep : eps)
			{
				if (Utils.getIEEE(ep).equals(ieee))
				{
					str = Utils.getName(ep);

					break;
				}
			}
		}
		return str;
	}

	/**
	 * Chooses an icon class in a fixed order: door sensor, then network address "0000", then
	 * device id 2 with a ZA10 model, then a ZA06E3R model, and finally the name-built class. The
	 * first test that passes wins, so a door sensor is given DoorSensorIcon even at address
	 * "0000". Any exception while choosing or building the icon, such as a ClassNotFoundException
	 * from the name lookup or an argument mismatch in newInstance, results in a DefaultIcon, so
	 * this method does not return null.
	 */
	public static CustomIcon getDeviceIcon(Context context, EndPointData ept)
	{
		CustomIcon icon = null;

		try
		{
			Class<?> iconClass = null;
			if (isDoorSensor(Utils.getModelId(ept), Utils.getEP(ept)))
			{
				iconClass = DoorSensorIcon.class;
			} else if (Utils.getNwkAddress(ept).equals("0000"))
			{
				// Address "0000" selects this icon whatever the end point's model class is.
				iconClass = IASCIEIcon.class;
			} else if (ept.getDeviceID() == 2 && Utils.getZBNode(ept) != null && Utils.getZBNode(ept).getModelID() != null && Utils.getZBNode(ept).getModelID().startsWith("ZA10"))
			{
				// An end point with device id 2 but a model id not starting ZA10 skips this branch
				// and gets its icon from the model class name instead.
				iconClass = PumpIcon.class;
			} else
			{
				if (ept != null &&  Utils.getZBNode(ept)!= null && Utils.getZBNode(ept).getModelID()!= null &&Utils.getZBNode(ept).getModelID().startsWith("ZA06E3R"))
				{
					iconClass = AirMonitorIcon.class;
				} else
				{
					// Loads the icon class by naming convention. A devparam of class OnOffLight
					// loads com.calvato.zigbulter.mobile.epcontrol.icon.OnOffLightIcon. Renaming a
					// model class or moving an icon class falls through to DefaultIcon without any
					// other sign.
					iconClass = Class.forName("com.calvato.zigbulter.mobile.epcontrol.icon." + ept.getDevparam().getClass().getSimpleName() + "Icon");
				}
			}

			// Uses the first constructor returned by getDeclaredConstructors, whose order the
			// platform does not define, and calls it with (context, ept). Every icon class reached
			// here therefore needs a constructor taking those two arguments; a class with several
			// constructors may fail here and fall back to DefaultIcon.
			icon = (CustomIcon) iconClass.getDeclaredConstructors()[0].newInstance(context, ept);

		} catch (Exception e)
		{
			if (e != null)
			{
				e.printStackTrace();
			}

			// Replaces whatever partial result existed with the default icon, so any failure
			// during selection or construction still produces an icon.
			icon = new DefaultIcon(context, ept);
		}

		if (icon == null)
		{
			icon = new DefaultIcon(context, ept);
		}

		return icon;
	}

	/**
	 * Uses the same precedence as getDeviceIcon, but with the V2 classes and package. There is no
	 * default fallback here: any exception leaves icon null, so callers must handle a null return.
	 */
	public static CustomIconV2 getDeviceIconV2(Context context, EndPointData ept) {
		CustomIconV2 icon = null;

		try {
			Class<?> iconClass = null;
			if (isDoorSensor(Utils.getModelId(ept), Utils.getEP(ept))) {
				iconClass = DoorSensorIconV2.class;
			} else if (Utils.getNwkAddress(ept).equals("0000")) {
				iconClass = IASCIEIconV2.class;
			} else if (ept.getDeviceID() == 2 && Utils.getZBNode(ept) != null && Utils.getZBNode(ept).getModelID() != null && Utils.getZBNode(ept).getModelID().startsWith("ZA10")) {
				iconClass = PumpIconV2.class;
			} else {
				if (ept != null && Utils.getZBNode(ept) != null && Utils.getZBNode(ept).getModelID() != null && Utils.getZBNode(ept).getModelID().startsWith("ZA06E3R")) {
					// no V2 icon for this model; iconClass stays null and no icon is created
				} else {
					// For example, a devparam of class OnOffLight loads
					// com.calvato.zigbulter.mobile.home.epcontrol.icon.OnOffLightIconV2.
					iconClass = Class.forName("com.calvato.zigbulter.mobile.home.epcontrol.icon." + ept.getDevparam().getClass().getSimpleName() + "IconV2");
				}
			}

			// For the ZA06E3R case iconClass is still null here, so this call throws a
			// NullPointerException; the catch below absorbs it and the method returns null.
			icon = (CustomIconV2) iconClass.getDeclaredConstructors()[0].newInstance(context, ept);

		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}

		}


		return icon;
	}

	/**
	 * Branches are tested from top to bottom and the first prefix that matches wins, so a new
	 * prefix that extends a shorter one must go above the shorter one to take effect. When no
	 * branch matches, the default announce icon is returned. A null modelid throws a
	 * NullPointerException at the first startsWith.
	 */
	public static int findPictureByType(String modelid){

		int drawableid = R.drawable.announce_icon_default;
		if (modelid.startsWith("Z203"))
		{
			drawableid = R.drawable.announce_icon_z203;
		}else if (modelid.startsWith("Z211"))
		{
			drawableid = R.drawable.announce_icon_z211;
		}else if (modelid.startsWith("Z308"))
		{
			drawableid = R.drawable.announce_icon_z308;
		}else if (modelid.startsWith("Z311J"))
		{
			drawableid = R.drawable.announce_icon_z311j;
		}else if (modelid.startsWith("Z312"))
		{
			drawableid = R.drawable.announce_icon_z312;
		} else if (modelid.startsWith("Z602"))
		{
			drawableid = R.drawable.announce_icon_z602;
		} else if (modelid.startsWith("Z716A"))
		{
			drawableid = R.drawable.announce_icon_z716a;
		} else if (modelid.startsWith("Z809A"))
		{
			drawableid = R.drawable.announce_icon_z809a;
		} else if (modelid.startsWith("ZB02C"))
		{
			drawableid = R.drawable.announce_icon_zb02c;
		} else if (modelid.startsWith("ZB11B"))
		{
			drawableid = R.drawable.announce_icon_zb11b;
		} else if (modelid.startsWith("ZC07"))
		{
			drawableid = R.drawable.announce_icon_zc07;
		}
		else if (modelid.startsWith("ZB02I"))
		{
			drawableid = R.drawable.announce_icon_zb02i;
		}
		else if (modelid.startsWith("Z311W"))
		{
			drawableid = R.drawable.announce_icon_z311w;
		}
		else if (modelid.startsWith("ZB11C"))
		{
			drawableid = R.drawable.announce_icon_zb11c;
		}else if (modelid.startsWith("Z103A"))
		{
			drawableid = R.drawable.announce_icon_z103a;

		} else if (modelid.startsWith("Z103B"))
		{
			drawableid = R.drawable.announce_icon_z103b;
		} else if (modelid.startsWith("Z106"))
		{
			drawableid = R.drawable.announce_icon_z106;
		} else if (modelid.startsWith("Z108"))
		{
			drawableid = R.drawable.announce_icon_z108;
		} else if (modelid.startsWith("Z201B"))
		{
			drawableid = R.drawable.announce_icon_z201b;
		} else if (modelid.startsWith("Z202E"))
		{
			drawableid = R.drawable.announce_icon_z202e;
		} else if (modelid.startsWith("Z206"))
		{
			drawableid = R.drawable.announce_icon_z206;
		} else if (modelid.startsWith("Z210"))
		{
			drawableid = R.drawable.announce_icon_z210;
		} else if (modelid.startsWith("Z302A"))
		{
			drawableid = R.drawable.announce_icon_z302a;
		} else if (modelid.startsWith("Z302C"))
		{
			drawableid = R.drawable.announce_icon_z302c;
		} else if (modelid.startsWith("Z302J"))
		{
			drawableid = R.drawable.announce_icon_z302j;
		} else if (modelid.startsWith("Z01F"))
		{
			drawableid = R.drawable.announce_icon_z01f;
		} else if (modelid.startsWith("Z02E"))
		{
			drawableid = R.drawable.announce_icon_z02e;
		} else if (modelid.startsWith("Z311A"))
		{
			drawableid = R.drawable.announce_icon_z311a;
		} else if (modelid.startsWith("Z311B"))
		{
			drawableid = R.drawable.announce_icon_z311b;
		} else if (modelid.startsWith("Z311C"))
		{
			drawableid = R.drawable.announce_icon_z311c;
		} else if (modelid.startsWith("Z311E"))
		{
			drawableid = R.drawable.announce_icon_z311e;
		} else if (modelid.startsWith("Z311G"))
		{
			drawableid = R.drawable.announce_icon_z311g;
		} else if (modelid.startsWith("Z311H"))
		{
			drawableid = R.drawable.announce_icon_z311h;
		} else if (modelid.startsWith("Z501A"))
		{
			drawableid = R.drawable.announce_icon_z501a;
		} else if (modelid.startsWith("Z501B"))
		{
			drawableid = R.drawable.announce_icon_z501b;
		} else if (modelid.startsWith("Z501C"))
		{
			drawableid = R.drawable.announce_icon_z501c;
		} else if (modelid.startsWith("Z501A"))
		{
			drawableid = R.drawable.announce_icon_z501a;
		} else if (modelid.startsWith("Z503"))
		{
			drawableid = R.drawable.announce_icon_z503;
		} else if (modelid.startsWith("Z601A"))
		{
			drawableid = R.drawable.announce_icon_z601a;
		} else if (modelid.startsWith("Z602A"))
		{
			drawableid = R.drawable.announce_icon_z602a;
		} else if (modelid.startsWith("Z602B"))
		{
			drawableid = R.drawable.announce_icon_z602b;
		} else if (modelid.startsWith("Z711"))
		{
			drawableid = R.drawable.announce_icon_z711;
		} else if (modelid.startsWith("Z712"))
		{
			drawableid = R.drawable.announce_icon_z712;
		} else if (modelid.startsWith("Z713"))
		{
			drawableid = R.drawable.announce_icon_z713;
		} else if (modelid.startsWith("Z716B"))
		{
			drawableid = R.drawable.announce_icon_z716b;
		} else if (modelid.startsWith("Z725A"))
		{
			drawableid = R.drawable.announce_icon_z725a;
		} else if (modelid.startsWith("Z725C"))
		{
			drawableid = R.drawable.announce_icon_z725c;
		} else if (modelid.startsWith("Z725R"))
		{
			drawableid = R.drawable.announce_icon_z725r;
		} else if (modelid.startsWith("Z800"))
		{
			drawableid = R.drawable.announce_icon_z800;
		} else if (modelid.startsWith("Z801RX"))
		{
			drawableid = R.drawable.announce_icon_z801rx;
		} else if (modelid.startsWith("Z801TX"))
		{
			drawableid = R.drawable.announce_icon_z801tx;
		} else if (modelid.startsWith("Z801WLS"))
		{
			drawableid = R.drawable.announce_icon_z801wls;
		} else if (modelid.startsWith("Z802"))
		{
			drawableid = R.drawable.announce_icon_z802;
		} else if (modelid.startsWith("Z803"))
		{
			drawableid = R.drawable.announce_icon_z803;
		} else if (modelid.startsWith("Z805A"))
		{
			drawableid = R.drawable.announce_icon_z805a;
		} else if (modelid.startsWith("Z805B"))
		{
			drawableid = R.drawable.announce_icon_z805b;
		} else if (modelid.startsWith("Z806"))
		{
			drawableid = R.drawable.announce_icon_z806;
		} else if (modelid.startsWith("Z808B"))
		{
			drawableid = R.drawable.announce_icon_z808b;
		} else if (modelid.startsWith("Z809BG"))
		{
			drawableid = R.drawable.announce_icon_z809bg;
		} else if (modelid.startsWith("Z809CG"))
		{
			drawableid = R.drawable.announce_icon_z809cg;
		} else if (modelid.startsWith("Z809DG"))
		{
			drawableid = R.drawable.announce_icon_z809dg;
		} else if (modelid.startsWith("Z810B"))
		{
			drawableid = R.drawable.announce_icon_z810b;
		} else if (modelid.startsWith("Z811"))
		{
			drawableid = R.drawable.announce_icon_z811;
		} else if (modelid.startsWith("Z812A"))
		{
			drawableid = R.drawable.announce_icon_z812a;
		} else if (modelid.startsWith("Z812B"))
		{
			drawableid = R.drawable.announce_icon_z812b;
		} else if (modelid.startsWith("Z813"))
		{
			drawableid = R.drawable.announce_icon_z813;
		} else if (modelid.startsWith("Z815A"))
		{
			drawableid = R.drawable.announce_icon_z815a;
		} else if (modelid.startsWith("Z815B"))
		{
			drawableid = R.drawable.announce_icon_z815b;
		} else if (modelid.startsWith("Z815C"))
		{
			drawableid = R.drawable.announce_icon_z815c;
		} else if (modelid.startsWith("Z815D"))
		{
			drawableid = R.drawable.announce_icon_z815d;
		} else if (modelid.startsWith("Z815E"))
		{
			drawableid = R.drawable.announce_icon_z815e;
		} else if (modelid.startsWith("Z815N"))
		{
			drawableid = R.drawable.announce_icon_z815n;
		}else if (modelid.startsWith("Z815I"))
		{
			drawableid = R.drawable.announce_icon_z815i;
		} else if (modelid.startsWith("Z815J"))
		{
			drawableid = R.drawable.announce_icon_z815j;
		} else if (modelid.startsWith("Z815K"))
		{
			drawableid = R.drawable.announce_icon_z815k;
		} else if (modelid.startsWith("Z815M"))
		{
			drawableid = R.drawable.announce_icon_z815m;
		} else if (modelid.startsWith("Z816B"))
		{
			drawableid = R.drawable.announce_icon_z816b;
		} else if (modelid.startsWith("Z816G"))
		{
			drawableid = R.drawable.announce_icon_z816g;
		} else if (modelid.startsWith("Z816H"))
		{
			drawableid = R.drawable.announce_icon_z816h;
		} else if (modelid.startsWith("Z816I"))
		{
			drawableid = R.drawable.announce_icon_z816i;
		} else if (modelid.startsWith("Z817A"))
		{
			drawableid = R.drawable.announce_icon_z817a;
		} else if (modelid.startsWith("Z817B"))
		{
			drawableid = R.drawable.announce_icon_z817b;
		} else if (modelid.startsWith("Z817C"))
		{
			drawableid = R.drawable.announce_icon_z817c;
		} else if (modelid.startsWith("Z817D"))
		{
			drawableid = R.drawable.announce_icon_z817d;
		} else if (modelid.startsWith("Z821"))
		{
			drawableid = R.drawable.announce_icon_z821;
		} else if (modelid.startsWith("Z825A"))
		{
			drawableid = R.drawable.announce_icon_z825a;
		} else if (modelid.startsWith("Z825B"))
		{
			drawableid = R.drawable.announce_icon_z825b;
		} else if (modelid.startsWith("Z825C"))
		{
			drawableid = R.drawable.announce_icon_z825c;
		} else if (modelid.startsWith("Z825E"))
		{
			drawableid = R.drawable.announce_icon_z825e;
		} else if (modelid.startsWith("Z825F"))
		{
			drawableid = R.drawable.announce_icon_z825f;
		} else if (modelid.startsWith("Z825G"))
		{
			drawableid = R.drawable.announce_icon_z825g;
		} else if (modelid.startsWith("Z825H"))
		{
			drawableid = R.drawable.announce_icon_z825h;
		} else if (modelid.startsWith("Z825I"))
		{
			drawableid = R.drawable.announce_icon_z825i;
		}  else if (modelid.startsWith("Z825J"))
		{
			drawableid = R.drawable.announce_icon_z825j;
		} 
		else if (modelid.startsWith("Z826A"))
		{
			drawableid = R.drawable.announce_icon_z826a;
		} else if (modelid.startsWith("Z826B"))
		{
			drawableid = R.drawable.announce_icon_z826b;
		} else if (modelid.startsWith("Z826C"))
		{
			drawableid = R.drawable.announce_icon_z826c;
		} else if (modelid.startsWith("Z826D"))
		{
			drawableid = R.drawable.announce_icon_z826d;

		} else if (modelid.startsWith("ZA01A"))
		{
			drawableid = R.drawable.announce_icon_za01a;
		} else if (modelid.startsWith("ZA01B"))
		{
			drawableid = R.drawable.announce_icon_za01b;
		} else if (modelid.startsWith("ZA01C"))
		{
			drawableid = R.drawable.announce_icon_za01c;
		} else if (modelid.startsWith("ZA01D"))
		{
			drawableid = R.drawable.announce_icon_za01d;
		} else if (modelid.startsWith("ZA02E"))
		{
			drawableid = R.drawable.announce_icon_za02e;
		} else if (modelid.startsWith("ZA10"))
		{
			drawableid = R.drawable.announce_icon_za10;
		} else if (modelid.startsWith("ZB02A"))
		{
			drawableid = R.drawable.announce_icon_zb02a;
		} else if (modelid.startsWith("ZB02B"))
		{
			drawableid = R.drawable.announce_icon_zb02b;
		} else if (modelid.startsWith("ZB02F"))
		{
			drawableid = R.drawable.announce_icon_zb02f;
		} else if (modelid.startsWith("ZB02J"))
		{
			drawableid = R.drawable.announce_icon_zb02j;
		} else if (modelid.startsWith("ZB05A"))
		{
			drawableid = R.drawable.announce_icon_zb05a;
		} else if (modelid.startsWith("ZB11A"))
		{
			drawableid = R.drawable.announce_icon_zb11a;
		}  else if (modelid.startsWith("ZB11D"))
		{
			drawableid = R.drawable.announce_icon_zb11d;
		} else if (modelid.startsWith("ZC06"))
		{
			drawableid = R.drawable.announce_icon_zc06;
		} 
		else if (modelid.startsWith("ZD01A"))
		{
			drawableid = R.drawable.announce_icon_zd01a;
		} else if (modelid.startsWith("ZD01B"))
		{
			drawableid = R.drawable.announce_icon_zd01b;
		} else if (modelid.startsWith("ZD01C"))
		{
			drawableid = R.drawable.announce_icon_zd01c;
		} else if (modelid.startsWith("ZD01D"))
		{
			drawableid = R.drawable.announce_icon_zd01d;
		} else if (modelid.startsWith("ZL01A"))
		{
			drawableid = R.drawable.announce_icon_zl01a;
		} else if (modelid.startsWith("ZL01B"))
		{
			drawableid = R.drawable.announce_icon_zl01b;
		} else if (modelid.startsWith("ZL01C"))
		{
			drawableid = R.drawable.announce_icon_zl01c;
		} else if (modelid.startsWith("ZL01D"))
		{
			drawableid = R.drawable.announce_icon_zl01d;
		} else if (modelid.startsWith("ZL01E"))
		{
			drawableid = R.drawable.announce_icon_zl01e;	
		} else if (modelid.startsWith("ZL01E"))
		{
			drawableid = R.drawable.announce_icon_zl01e;
		}
		else if (modelid.startsWith("Z307"))
		{
			drawableid = R.drawable.announce_icon_z307_a201;	
		}
		else if (modelid.startsWith("ZA201"))
		{
			drawableid = R.drawable.announce_icon_z307_a201;	
		}
		return drawableid;
	}
	/**
	 * For a model id longer than four characters, looks up its first five characters, then retries
	 * with the first four if that gives the default. An id of exactly four characters is looked up
	 * as it is, and a shorter id gets the default. For example, "Z815AE3R" is cut to "Z815A",
	 * which matches its own branch. A null modelid throws on length().
	 */
	public static int getAnnounceImgid(String modelid)
	{

		int drawableid = R.drawable.announce_icon_default;
		if (modelid.length() > 4)
		{
			String s = modelid.substring(0, 5);

			drawableid = findPictureByType(s);
				if (drawableid == R.drawable.announce_icon_default) {
					String modeid = s.substring(0, 4);
					drawableid = findPictureByType(modeid);
				}
				
		} else if (modelid.length() == 4)
		{
			String modeid = modelid.substring(0, 4);
			drawableid = findPictureByType(modeid);
		}
		return drawableid;
	}

	/**
	 * True as soon as modelid starts with any entry of type, checking the entries in order; an
	 * empty array gives false. For example, ("Z713E3ED", UVMesureValueViewByModelId) is true
	 * because the third entry matches exactly.
	 */
	public static boolean isThisType(String modelid, final String[] type)
	{
		boolean res = false;
		for (int i = 0; i < type.length; i++)
		{
			String typeItem = type[i];
			if (modelid.startsWith(typeItem))
			{
				res = true;
				break;
			}
		}
		return res;
	}
	
	/**
	 * Java keeps fields and methods in separate namespaces, so this method and the array field of
	 * the same name below do not clash. The result comes only from the literals here: Z962GE3R and
	 * Z962HE3R at endpoint "01", and Z962IE3R at "02" or "03". Anything else gives false, and a
	 * null ep throws.
	 */
	public static boolean NoneToggleViewModelsAndEp(String modelid, final String[] type,String ep)
	{
		boolean res = false;
		
		if((modelid.startsWith("Z962GE3R")&&ep.equals("01"))||(modelid.startsWith("Z962HE3R")&&ep.equals("01"))
				||(modelid.startsWith("Z962IE3R")&&ep.equals("02"))||(modelid.startsWith("Z962IE3R")&&ep.equals("03")))
		{
			res = true;
		} 
		return res;
	}

	public static boolean isThisTypeOfLightLuxOnOffDialog2(String modelid, String ep)
	{
		// The ZB11B models match at any endpoint and the ZB11C models only at "02". "ZB11B1E3ED"
		// does not start with "ZB11BE3ED", so each variant needs its own test.
		return modelid.startsWith("ZB11BE3ED") || modelid.startsWith("ZB11B1E3ED")
				|| (modelid.startsWith("ZB11CE3ED") && ep.equals("02"))
				|| (modelid.startsWith("ZB11C1E3ED") && ep.equals("02"));
	}

	/**
	 * Plain model-id prefixes in the form isThisType takes; any id starting with one of them
	 * matches.
	 */
	public static String[] NoneToggleViewModels =
		{
			"Z962AE3R", "Z962BE3R", "Z962CE3R"
		};
	/**
	 * Changing this array alone does not change the method of the same name, which tests its own
	 * literals and endpoints.
	 */
	public static String[] NoneToggleViewModelsAndEp =
		{
			"Z962GE3R", "Z962HE3R", "Z962IE3R","Z962IE3R"
		};
	/**
	 * Entries are full model ids, but isThisType tests by prefix, so an entry also matches any
	 * longer id that begins with it.
	 */
	public static String[] BindDevicesModelID =
		{ "Z302BE0ED", "Z302BE3ED", "Z302HE0ED", "Z302HE3ED", "Z311BE2ED", "Z311BE3ED", "Z311HE2ED", "Z311HE3ED",
			"Z312E2ED", "Z312E3ED", "Z501AE0ED", "Z501BE0ED", "Z501BE3ED", "Z501CE0ED", "Z501CE3ED", "Z501EE0ED",
			"Z501EE3ED", "Z801TXE0ED", "Z801TXE3ED", "Z812BE0ED", "Z812BE3ED", "Z812DE0ED", "Z812DE2ED", "Z812DE3ED",
			"Z812EE0ED", "Z812EE2ED", "Z812EE3ED", "Z817DE3R", "ZB01BE0ED", "ZB01BE3ED", "ZB02AE0ED", "ZB02AE2ED",
			"ZB02AE3ED", "ZB02BE0ED", "ZB02BE2ED", "ZB02BE3ED", "ZB02CE0ED", "ZB02CE2ED", "ZB02CE3ED", "ZB02EE0ED",
			"ZB02EE2ED", "ZB02EE3ED", "ZB02FE0ED", "ZB02FE2ED", "ZB02FE3ED", "ZB02GE2ED", "ZB02GE3ED", "ZB11BE2ED",
			"ZB11BE3ED", "ZB11B1E3ED","Z825K011E3R","Z828K011E3R","Z825K021E3R","Z828K021E3R","Z825K022E3R","Z828K022E3R","Z825K031E3R","Z828K031E3R","Z825K033E3R"
			,"Z828K033E3R","Z825K035E3R","Z828K035E3R","Z825K041E3R","Z828K041E3R","Z825K042E3R","Z828K042E3R","Z825K046E3R","Z828K046E3R","Z825K047E3R","Z828K047E3R"
			,"Z825K051E3R","Z828K051E3R","Z825K058E3R","Z828K058E3R","Z825K059E3R","Z828K059E3R","Z825K05AE3R","Z828K05AE3R","Z825K05BE3R","Z828K05BE3R"
			,"Z825K061E3R","Z828K061E3R","Z825K062E3R","Z828K062E3R","Z825K065E3R","Z828K065E3R","Z825K06CE3R","Z828K06CE3R","Z825K06DE3R","Z828K06DE3R"
			,"Z825K06EE3R","Z828K06EE3R","Z825K06FE3R","Z828K06FE3R","Z502AE3ED","Z502BE3ED","Z502CE3ED","Z970AE3ED","Z970BE3ED"};

	/**
	 * isThisTypeOfBindView does not read this array. It hard-codes its own ids and endpoints, for
	 * example Z302JE0ED at "01" and ZB11CE3ED at "02", so an edit here must be matched by an edit
	 * there.
	 */
	public static String[] BindDevicesModelIDAndEp = { "Z302JE0ED", "Z302JE2ED", "Z302JE3ED","ZB11CE2ED","ZB11CE3ED","ZB01CE0ED" };

	/**
	 * The entries are searched with a prefix test; models whose view depends on the endpoint are
	 * kept in the separate list below.
	 */
	public static String[] ElectricalViewByModelId =
		{ "Z800E3R", "Z800T5R", "Z803E3R", "Z805AE3R", "Z805BE3R", "Z805T5R", "Z808AE3R", "Z808BE3R", "Z809AE3R", "Z809BE3R", "Z809EE3R", "Z809FE3R", "iiNet Smart plug", "Z810E3R",
			"Z810T5R", "Z810BE3R", "Z815AE3R", "Z815LE3R", "Z815DE3R", "Z815IE3R", "Z816BE3R", "Z816GE3R", "Z816HE3R", "Z816IE3R", "Z817AE3R", "Z817BE3R", "Z817CE3R", "Z817FE3R",
			"Z820E3R", "Z821E3R", "Z825AE3R", "Z825DE3R", "Z932AE3R", "Z932BE3R", "Z932CE3R", "Z932DE3R", "Z932EE3R", "Z936E3R", "Z962AE3R" };
	
	/**
	 * isThisTypeOfElectricalView makes the endpoint decision for these models from its own
	 * literals: endpoint "01" for most, but "02" for Z962GE3R and Z962IE3R.
	 */
	public static String[] ElectricalViewByModelIdAndEp =
		{ "Z815JE3R", "Z815BE3R","Z825BE3R" , "Z815KE3R", "Z815CE3R", "Z825CE3R", "Z815ME3R", "Z815EE3R", "Z825EE3R","Z962BE3R", "Z962CE3R","Z962GE3R","Z962HE3R","Z962IE3R","Z825IE3R","Z825JE3R" };

	public static String[] UVMesureValueViewByModelId = { "Z713E0ED", "Z713E2ED", "Z713E3ED" };

	/**
	 * Model ids whose view does not depend on the endpoint; endpoint-specific models are listed in
	 * the array that follows.
	 */
	public static String[] HeartBeatPeriodViewByModelId = { "Z312E2ED", "Z312E3ED", "Z801WLSE0ED", "Z302AE0ED", "Z302AE3ED", "Z302CE0ED", "Z302CE3ED", "Z311CE2ED",
		"Z311CE3ED", "Z311AE2ED", "Z311AE3ED", "Z801TXBE0ED", "ZB01AE0ED", "ZB11AE2ED", "ZB11AE3ED", "ZB11CE2ED", "ZB11CE3ED", "ZA01AE0R",
		"ZA01AE2R", "ZA01AE3R", "ZA01BE0R", "ZA01BE2R", "ZA01BE3R", "ZA01CE0R", "ZA01CE2R", "ZA01CE3R", "ZA01DE0R", "ZA01DE3R", "ZA02RE0R",
		"Z302DE0ED", "Z308E2EE", "Z307E0ED", "Z307E3ED", "Z308E3ED", "Z801TXBE2ED", "Z801TXBE3ED", "Z302EE0ED", "Z311EE2ED",
		"Z311EE3ED", "Z801E2ED", "Z602BE3R", "Z601AE0", "Z602AE3R", "Z601AE0R", "Z801WLSE3ED","ZA01DE2R","ZA02EE3R","ZB01AE3ED","ZB01CE3ED",
		"ZB11A1E3ED","ZB11C1E3ED"
	};

	/**
	 * isThisTypeOfHeartBeatPeriodView decides these from its own literals: endpoint "02" for the
	 * two Z302J ids in its test and "01" for ZB01CE0ED.
	 */
	public static String[] HeartBeatPeriodViewByModelIdAndEp = { "Z302JE0ED", "Z302JE2ED", "Z302JE3ED" ,"ZB01CE0ED"};

	public static String[] MuteViewByModelId = { "ZA01AE0R", "ZA01AE2R", "ZA01AE3R", "ZA01BE0R", "ZA01BE2R", "ZA01BE3R", "ZA01CE0R", "ZA01CE2R", "ZA01CE3R","ZA01DE0R","ZA01DE3R","ZA02RE0R" };

	/**
	 * Model ids that do not depend on the endpoint; the three models in the next array are decided
	 * per endpoint by isThisTypeOfIRDisableView.
	 */
	public static String[] IRDisableViewByModelId = { "Z817CE3R", "Z817DE3R","ZB01AE0ED","ZB11AE2ED","ZB11AE3ED","ZB01BE0ED","ZB11BE2ED","ZB11BE3ED","ZB01AE3ED","ZB01BE3ED","ZB01CE3ED",
		"ZB11A1E3ED","ZB11B1E3ED","ZB11C1E3ED"};
	
	public static String[] IRDisableViewByModelIdAndEp = { "ZB01CE0ED","ZB11CE2ED","ZB11CE3ED"};

	/**
	 * These ids go with the SaveSceneView that the function-code table maps from key 21.
	 */
	public static String[] saveSceneModelIDs = { "Z962DE2R", "Z962DE3R", "Z962EE2R", "Z962EE3R", "Z962FE2R", "Z962FE3R","Z962IE3R" };
	
	public static String[] save825SceneModelIDs = { "Z812CE3ED", "Z825FE3R", "Z825GE3R", "Z825HE3R","Z825IE3R","ZB02JE3ED" };

	/**
	 * isThisTypeOfSaveSceneView makes its decision from its own literals, which include Z962GE3R,
	 * Z962HE3R, Z501GE3ED and Z502GE3ED at fixed endpoints.
	 */
	public static String[] saveSceneModelIDsAndEp = { "Z962GE3R","Z962HE3R","Z962IE3R" ,"Z502AE3ED","Z502GE3ED"};
	
	public static String[] save825SceneModelIDsAndEp = { "Z825JE3R" };
	
	/**
	 * The result depends only on the literals below: Z962GE3R at "02", Z962HE3R at "02" or "03",
	 * and Z501GE3ED and Z502GE3ED at "01", "02" or "03". For example, ("Z962HE3R", "03") is true
	 * and ("Z962HE3R", "01") is false. A null ep throws once the model prefix matches.
	 */
	public static boolean isThisTypeOfSaveSceneView(String modelid, final String[] type,String ep)
	{
		boolean res = false;
		if((modelid.startsWith("Z962GE3R")&&ep.equals("02"))||(modelid.startsWith("Z962HE3R")&&ep.equals("02"))
				||(modelid.startsWith("Z962HE3R")&&ep.equals("03"))||(modelid.startsWith("Z501GE3ED")&&ep.equals("01"))||(modelid.startsWith("Z501GE3ED")&&ep.equals("02"))||(modelid.startsWith("Z501GE3ED")&&ep.equals("03"))
				||(modelid.startsWith("Z502GE3ED")&&ep.equals("01"))||(modelid.startsWith("Z502GE3ED")&&ep.equals("02"))||(modelid.startsWith("Z502GE3ED")&&ep.equals("03")))
		{
			res = true;
		}

		return res;

	}
	/**
	 * True only for a model starting Z825JE3R at endpoint "04", "05" or "06"; every other model or
	 * endpoint gives false.
	 */
	public static boolean isThisTypeOf825SaveSceneView(String modelid, final String[] type,String ep)
	{
		boolean res = false;
		if((modelid.startsWith("Z825JE3R")&&ep.equals("04"))||(modelid.startsWith("Z825JE3R")&&ep.equals("05"))||(modelid.startsWith("Z825JE3R")&&ep.equals("06")))
		{
			res = true;
		}
		return res;
	}
	
	/**
	 * A chain of exclusions: each outer test picks out one group of models and sends it to its own
	 * else branch, which accepts a fixed set of endpoints. Only models that pass every exclusion
	 * reach the inner prefix lists. Any combination not listed returns false.
	 */
	public static boolean isThisTypeOfBindView(String modelid, final String[] type, String ep)
	{
		boolean res = false;
		
		// For example, "Z812AE3R" fails this test and goes to the last else, where endpoints "02",
		// "03" and "04" are accepted.
		if((!"Z812AE0R".equals(modelid))&&(!"Z812AE2R".equals(modelid))&&(!"Z812AE3R".equals(modelid))&&(!"Z825K131E3R".equals(modelid))&&(!"Z828K131E3R".equals(modelid))) 
		{
			if((!"Z825K121E3R".equals(modelid))&&(!"Z828K121E3R".equals(modelid))&&(!"Z825K133E3R".startsWith(modelid))&&(!"Z828K133E3R".startsWith(modelid))) 	
			{
				if((!"Z825K221E3R".startsWith(modelid))&&(!"Z828K221E3R".startsWith(modelid))&&(!"Z825K233E3R".startsWith(modelid))&&(!"Z828K233E3R".startsWith(modelid)))
				{
					if((!"Z825K231E3R".startsWith(modelid))&&(!"Z828K231E3R".startsWith(modelid)))
					{
						// An exact match of one of these four ids returns true only at endpoint
						// "04" or "05"; for example, ("Z825K333E3R", "05") is true and
						// ("Z825K333E3R", "01") is false.
						if("Z825K321E3R".equals(modelid)||"Z828K321E3R".equals(modelid)||"Z825K333E3R".equals(modelid)||"Z828K333E3R".equals(modelid))
						{
							if(ep.equals("04")||ep.equals("05"))
							{
								res = true;
							}
						}
						else
						{
							if((!"Z825K331E3R".startsWith(modelid))&&(!"Z828K331E3R".startsWith(modelid)))
							{
								// An exact match of Z825K0613E3R or Z828K0613E3R falls to the else
								// branch, which accepts endpoints "01" to "03".
								if((!"Z825K0613E3R".equals(modelid))&&(!"Z828K0613E3R".equals(modelid)))
								{
									// An exact match of Z825K0614E3R or Z828K0614E3R falls to the
									// else branch, which accepts "01" and "02".
									if((!"Z825K0614E3R".equals(modelid))&&(!"Z828K0614E3R".equals(modelid)))
									{
										// The four inner tests are independent ifs rather than an
										// else chain; each model appears in only one of them, so
										// at most one sets the result. These inner tests compare
										// with the literal first, so a null ep gives false here
										// rather than throwing.
										if(modelid.startsWith("Z302JE0ED")||modelid.startsWith("Z302JE3ED")||modelid.startsWith("Z311JE3ED")
												||modelid.startsWith("Z970E3ED")||modelid.startsWith("Z501AE3ED")||modelid.startsWith("Z825K0413E3R")||modelid.startsWith("Z828K0413E3R"))
										{
											// For example, ("Z302JE0ED", "01") is true here, while
											// the same model at "02" stays false.
											if("01".equals(ep))
											{
												res = true;
											}
										}
										if(modelid.equals("ZB01CE0ED")||modelid.equals("ZB01CE3ED")||modelid.equals("ZB11CE2ED")||modelid.equals("ZB11CE3ED")||modelid.equals("ZB11C1E3ED")||"Z825K111E3R".equals(modelid)||modelid.startsWith("Z828K111E3R")||modelid.startsWith("Z825K122E3R")||"Z828K122E3R".equals(modelid)
												||modelid.startsWith("Z825K135E3R")||modelid.startsWith("Z828K135E3R"))
										{
											// For example, ("ZB11CE3ED", "02") is true; the same
											// model at "01" reaches no other accepting test and
											// stays false.
											if("02".equals(ep))
											{
												res = true;
											}
										}
										if(modelid.startsWith("Z825K211E3R")||modelid.startsWith("Z825K222E3R")||modelid.startsWith("Z828K222E3R")
												||modelid.startsWith("Z825K235E3R")||modelid.startsWith("Z828K235E3R")||modelid.startsWith("Z828K211E3R")
												||modelid.startsWith("Z825K1312E3R")||modelid.startsWith("Z828K1312E3R"))
										{
											// Models in this group bind only at endpoint "03".
											if("03".equals(ep))
											{
												res = true;
											}
										}
										if(modelid.startsWith("Z825K311E3R")||modelid.startsWith("Z828K311E3R")||modelid.startsWith("Z825K322E3R")||modelid.startsWith("Z828K322E3R")||modelid.startsWith("Z825K335E3R")||modelid.startsWith("Z828K335E3R")||"Z825K2451E3R".equals(modelid)||"Z828K2451E3R".equals(modelid)||"Z825K3312E3R".equals(modelid)||"Z828K3312E3R".equals(modelid))
										{
											// Models in this group bind only at endpoint "04".
											if("04".equals(ep))
											{
												res = true;
											}
										}
									}
									else
									{
										if(ep.equals("01")||ep.equals("02"))
										{
											res = true;
										}
									}
								}
								else
								{
									// Endpoint "01", "02" or "03" is accepted for the 0613 pair.
									if(ep.equals("01")||ep.equals("02")||ep.equals("03"))
									{
										res = true;
									}
								}
							}
							else
							{
								if(ep.equals("04")||ep.equals("05")||"06".equals(ep))
								{
									res = true;
								}
							}
						}
					}
					else
					{
						if(ep.equals("03")||ep.equals("04")||ep.equals("05"))
						{
							res = true;
						}
					}
				}
				else
				{
					if(ep.equals("03")||ep.equals("04"))
					{
						res = true;
					}
				}
			}
			else
			{
				// For example, ("Z825K121E3R", "02") and ("Z825K121E3R", "03") are true, and
				// ("Z825K121E3R", "01") is false.
				if(ep.equals("02")||ep.equals("03")) 
				{
					res = true;   
				}
			}
		}
		else
		{
			// Accepts "02", "03" or "04" for the Z812A ids and the two K131 ids excluded in the
			// first test. A null ep throws here, because ep.equals is called on it.
			if(ep.equals("02")||ep.equals("03")||ep.equals("04"))
			{
				res = true;
			}
		}
		
		return res;
	}

	public static boolean isThisTypeOfHeartBeatPeriodView(String modelid, final String[] type, String ep)
	{
		boolean res = false;
		// && binds more tightly than ||, so the middle test pairs Z302JE3ED with endpoint "02"
		// even without brackets. This gives Z302JE0ED and Z302JE3ED at "02" and ZB01CE0ED at "01".
		if((modelid.startsWith("Z302JE0ED")&&ep.equals("02"))||modelid.startsWith("Z302JE3ED")&&ep.equals("02")||(modelid.startsWith("ZB01CE0ED")&&ep.equals("01")))
		{
			res = true;
		} 
		return res;
	}

	public static boolean isThisTypeOfElectricalView(String modelid, final String[] type, String ep) {
		boolean res = false;
		// Each prefix pairs only with the endpoint written next to it, because && binds more
		// tightly than ||. Every model here needs endpoint "01" except Z962GE3R and Z962IE3R,
		// which need "02". For example, ("Z815BE3R", "01") is true and ("Z815BE3R", "02") is
		// false.
		if(modelid.startsWith("Z815BE3R")&&ep.equals("01")||modelid.startsWith("Z815CE3R")&&ep.equals("01")||modelid.startsWith("Z815ME3R")&&ep.equals("01")||modelid.startsWith("Z815EE3R")&&ep.equals("01")
				||modelid.startsWith("Z815JE3R")&&ep.equals("01")||modelid.startsWith("Z815KE3R")&&ep.equals("01")||modelid.startsWith("Z825BE3R")&&ep.equals("01")
				||modelid.startsWith("Z825CE3R")&&ep.equals("01")||modelid.startsWith("Z825EE3R")&&ep.equals("01")||modelid.startsWith("Z825JE3R")&&ep.equals("01")
				||modelid.startsWith("Z825K111E3R")&&ep.equals("01")||modelid.startsWith("Z825K121E3R")&&ep.equals("01")||modelid.startsWith("Z825K122E3R")
				&&ep.equals("01")||modelid.startsWith("Z825K131E3R")&&ep.equals("01")||modelid.startsWith("Z825K133E3R")&&ep.equals("01")||modelid.startsWith("Z825K135E3R")&&ep.equals("01")
				||modelid.startsWith("Z825K211E3R")&&ep.equals("01")||modelid.startsWith("Z825K221E3R")&&ep.equals("01")||modelid.startsWith("Z825K222E3R")&&ep.equals("01")
				||modelid.startsWith("Z825K231E3R")&&ep.equals("01")||modelid.startsWith("Z825K233E3R")&&ep.equals("01")||modelid.startsWith("Z825K235E3R")&&ep.equals("01")
				||modelid.startsWith("Z825K321E3R")&&ep.equals("01")||
				modelid.startsWith("Z825K311E3R")&&ep.equals("01")||modelid.startsWith("Z825K322E3R")&&ep.equals("01")
				||modelid.startsWith("Z825K331E3R")&&ep.equals("01")||modelid.startsWith("Z825K333E3R")&&ep.equals("01")||modelid.startsWith("Z825K335E3R")&&ep.equals("01")||modelid.startsWith("Z962BE3R")&&ep.equals("01")
				||modelid.startsWith("Z962CE3R")&&ep.equals("01")||modelid.startsWith("Z962GE3R")&&ep.equals("02")||modelid.startsWith("Z962HE3R")&&ep.equals("01")||modelid.startsWith("Z962IE3R")&&ep.equals("02")
				||modelid.startsWith("Z969ABE3R")&&ep.equals("01")||modelid.startsWith("Z969AIE3R")&&ep.equals("01"))
		{
			res=true;
		}

		return res;
	}

	public static boolean isThisTypeOfIRDisableView(String modelid, final String[] type, String ep)
	{
		boolean res = false;
		
		// True for ZB01CE0ED at "01" or "02" and for ZB11CE2ED or ZB11CE3ED at "02"; all other
		// pairs give false.
		if((modelid.startsWith("ZB01CE0ED")&&ep.equals("01")||(modelid.startsWith("ZB01CE0ED")&&ep.equals("02")))||(modelid.startsWith("ZB11CE2ED")&&ep.equals("02"))||(modelid.startsWith("ZB11CE3ED")&&ep.equals("02"))) 
		{
			res = true;
		}
		
		
		return res;
	}

	/**
	 * Calls destory and then removeListeners on each view, in that order. A null list does
	 * nothing. The list itself is left unchanged, so a second call visits the same views again.
	 */
	public static void removeViewsListeners()
	{
		if (deviceItemList != null)
			for (BaseDeviceItemView view : deviceItemList)
			{
				view.destory();
				view.removeListeners();
			}
	}

	/**
	 * Types 0 to 4 each have their own title; type 5 and every other value, including the -1 that
	 * endPoint2ShortCutDevice sets for a plain end point, fall back to the custom title.
	 */
	public static String getNamewithIRType(int type)
	{
		int res;
		switch (type)
		{
		case 0:
			res = R.string.simple_ir_control_title_ac;
			break;
		case 1:
			res = R.string.simple_ir_control_title_tv;
			break;
		case 2:
			res = R.string.simple_ir_control_title_tvbox;
			break;
		case 3:
			res = R.string.simple_ir_control_title_dvdvcd;
			break;
		case 4:
			res = R.string.simple_ir_control_title_tyy;
			break;
		case 5:
			res = R.string.simple_ir_control_title_custom;
			break;
		default:
			res = R.string.simple_ir_control_title_custom;
			break;
		}
		// The title is looked up through the application context rather than a caller's context.
		return (String) VLCApplication.getAppContext().getText(res);
	}

	/**
	 * The result carries the IEEE and endpoint, plus an irType that is -1 unless the model is a
	 * CustomIR or an EmDevice. isAviable reads -1 as a plain end point, and any other value counts
	 * as available whenever the end point exists.
	 */
	public static ShortCutDevice endPoint2ShortCutDevice(EndPointData ed)
	{
		ShortCutDevice dev = new ShortCutDevice();
		dev.setIeee(Utils.getIEEE(ed));
		dev.setEp(Utils.getEP(ed));
		dev.setIrType(-1);
		if (ed.getDevparam() instanceof CustomIR)
		{
			CustomIR customIr = (CustomIR) ed.getDevparam();
			dev.setIrType(customIr.getIrType());
		} else if (ed.getDevparam() instanceof EmDevice)
		{
			EmDevice emDevice = (EmDevice) ed.getDevparam();
			// EM devices are stored with their relation id shifted by 100
			dev.setIrType(emDevice.getRelId() + 100);
		}
		return dev;
	}

	public static void getEasyIR(ShortCutDevice devices, ArrayList<EndPointData> data)
	{
		// A placeholder end point is built on a fresh node that holds only the IEEE; it is added
		// to data only when the stored flag below is true.
		EndPointData endpoint = new EndPointData();
		ZBNode node = new ZBNode();
		node.setIEEE(devices.getIeee());
		int intType = devices.getIrType();
		CustomIR customIr = new CustomIR(node, devices.getEp(), getNamewithIRType(intType), "", intType);
		endpoint.setDevparam(customIr);
		// For an IEEE X, endpoint "01" and type 1, the full key is "ir_easy_keyX_01_1".
		String keyPrefix = "ir_easy_key" + devices.getIeee() + "_" + devices.getEp() + "_";
		try
		{
			// Any exception while reading the flag is absorbed by the empty catch below, leaving
			// data unchanged.
			boolean res = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), keyPrefix + intType, Boolean.valueOf(false));
			if (res)
			{
				data.add(endpoint);
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Looks up saved EM data under ieee + "_" + ep and appends one end point when an entry's
	 * relation id equals irType - 100 (103 gives 3). ep supplies the node status, network address
	 * and rid.
	 */
	public static void getEasyEmDev(ShortCutDevice devices, ArrayList<EndPointData> data, EndPointData ep)
	{
		boolean flag = false;
		EndPointData endpoint = new EndPointData();
		ZBNode node = new ZBNode();
		node.setIEEE(devices.getIeee());
		// The status and network address are copied from ep, because the rebuilt node would
		// otherwise hold only the IEEE.
		node.setStatus(Utils.getZBNode(ep).getStatus());
		node.setNwkAddr(Utils.getNwkAddress(ep));
		int emDevType = devices.getIrType() - 100;
		// Unlike the key in getEasyIR, this key has no text prefix and no type suffix: it is just
		// IEEE, underscore, endpoint, and it holds a JSON list rather than a flag.
		String keyPrefix = devices.getIeee() + "_" + devices.getEp();
		String json = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), keyPrefix, "");
		ArrayList<EmDevModel> list = Utils.getEmDevEasyData(json);
		if (list.size() > 0)
		{
			for (int i = 0; i < list.size(); i++)
			{
				// The loop does not stop at the first match, so when several entries share the
				// relation id the last one's device replaces the earlier ones. At most one end
				// point is appended.
				if (list.get(i).getRelId() == emDevType)
				{
					flag = true;
					EmDevModel model = list.get(i);
					EmDevice device = new EmDevice(node, devices.getIeee(), devices.getEp(), "", model.getTypeName(),
							model.getType(), emDevType, model.getChannel(), model.getFunc());
					if (ep != null)
					{
						endpoint.setRid(ep.getRid());
					}
					endpoint.setDevparam(device);
				}
			}
		}
		if (flag)
		{
			try
			{
				data.add(endpoint);
			} catch (Exception e)
			{
			}
		}
	}

	/**
	 * False for models starting Z501A, Z501G, Z502A, Z503 or ZB02EE0ED, and true for every other
	 * model id.
	 */
	public static boolean isAceHasRegisterFun(EndPointData ed)
	{
		String modelId = Utils.getModelId(ed);
		return !modelId.startsWith("Z501A") && !modelId.startsWith("Z501G") && !modelId.startsWith("Z502A")
				&& !modelId.startsWith("Z503") && !modelId.startsWith("ZB02EE0ED");
	}

	/**
	 * True when the end point's function codes include 30; a null inter model id gives false. Code
	 * 30 has no entry in DevMngByInterModelIdHashTable.
	 */
	public static boolean hasTemColorView(EndPointData endpoint)
	{
		String interModelId = Utils.getInterModelId(endpoint);
		if (interModelId != null)
		{
			int[] functions = Utils.getEpFunctions(interModelId);
			for (int i = 0; i < functions.length; i++)
			{
				if (functions[i] == 30)
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * A null end point gives false. Zones and warning devices always count as having registration,
	 * but an ACE device counts only when its model id starts Z312 or ZB02.
	 */
	public static boolean hasRegister(EndPointData ed)
	{
		boolean hasRegister = false;
		if (ed != null)
		{
			if (DeviceType.IASZone.getValue() == ed.getDevice_id())
			{
				hasRegister = true;
			} else if (DeviceType.IASACE.getValue() == ed.getDevice_id())
			{
				String modelId = Utils.getModelId(ed);
				if (modelId.startsWith("Z312") || modelId.startsWith("ZB02"))
				{
					hasRegister = true;
				}
			} else if (DeviceType.IASWarningDevice.getValue() == ed.getDevice_id())
			{
				hasRegister = true;
			}
		}
		return hasRegister;
	}

	/**
	 * Looks up the end point under the key ieee + "_" + ep. An empty ieee or ep, a null table or a
	 * missing entry all give false. For example, an IAS zone that is not a door sensor, not a
	 * ZA06E3R at endpoint "03" and has no code 41 is not available.
	 */
	public static boolean isAviable(String ieee, String ep, int irType)
	{
		boolean isAviable = false;
		if (!"".equals(ieee) && !"".equals(ep) && Application.AllEPTable != null)
		{
			EndPointData endP = Application.AllEPTable.get(ieee + "_" + ep);
			if (endP != null)
			{
				// -1 marks a plain end point rather than an IR or EM shortcut
				if (-1 == irType)
				{
					int device_id = endP.getDevice_id();
					// Any device id missing from VisibleDev is rejected before the type-specific
					// checks below.
					if (VisibleDev.get(device_id) == null)
					{
						return false;
					}
					if (DeviceType.IASZone.getValue() == device_id)
					{
						// A zone is shown only when it is a door sensor, the ZA06E3R third
						// endpoint, or has function code 41.
						if (isDoorSensor(endP) || isA06Dev(endP) || isNewIRDisableView(endP))
						{
							isAviable = true;
						}
					} else if (DeviceType.RangeExtender.getValue() == device_id)
					{
						// A range extender is shown only when is725C accepts it.
						if (is725C(endP))
						{
							isAviable = true;
						}
					} else if (DeviceType.CombinedInterface.getValue() == device_id)
					{
						// A combined interface is shown unless its model is one of the ZL01 models
						// that isZL01Device matches.
						if (!isZL01Device(endP))
						{
							isAviable = true;
						}
					} else if (DeviceType.OnOffSwitch.getValue() == device_id)
					{
						// An on/off switch is shown only when it has function code 41.
						if (isNewIRDisableView(endP))
						{
							isAviable = true;
						}
					} else if (DeviceType.SimpleSensor.getValue() == device_id)
					{
						if (SimpleSensorUtils.isAviable(endP))
						{
							isAviable = true;
						}
					} else
					{
						// Device ids in VisibleDev with no rule of their own are always available.
						isAviable = true;
					}
				} else
				{
					// A shortcut with any irType other than -1 counts as available as long as its
					// end point exists.
					isAviable = true;
				}
			}
		}
		return isAviable;
	}

	/**
	 * A null id gives false. Upper-casing first makes the Z210/Z211 prefix test ignore case.
	 */
	public static boolean isIrDevice(String modeId)
	{
		boolean isIrDev = false;
		if (modeId == null)
		{
			isIrDev = false;
		} else
		{
			String modeIdUp = modeId.toUpperCase();
			if (modeIdUp.startsWith("Z211") || modeIdUp.startsWith("Z210"))
			{
				isIrDev = true;
			}
		}
		return isIrDev;
	}

	/**
	 * A null end point gives false. Otherwise the result is true for any upper-cased model id
	 * starting Z725C, at any endpoint.
	 */
	public static boolean is725C(EndPointData endpoint)
	{
		boolean is725C = false;
		if (endpoint == null)
		{
			is725C = false;
		} else
		{
			String modeIdUp = Utils.getModelId(endpoint).toUpperCase();
			String ep = Utils.getEP(endpoint);
			if (modeIdUp.startsWith("Z725C") || (modeIdUp.startsWith("Z725CD") && ep.equals("02")))
			{
				is725C = true;
			}
		}
		return is725C;
	}

	/**
	 * Needs an exact, case-insensitive match of ZA06E3R at endpoint "03". Comparing with the
	 * literal first means a null ep gives false rather than throwing.
	 */
	public static boolean isA06Dev(EndPointData ed)
	{
		boolean isA06 = false;
		String modelId = Utils.getModelId(ed).toUpperCase();
		String ep = Utils.getEP(ed);
		if ("ZA06E3R".equals(modelId) && "03".equals(ep))
		{
			isA06 = true;
		}
		return isA06;
	}

	/**
	 * If Utils.getModelId throws, the exception is absorbed and modelId stays "", so the result is
	 * false. The prefix set is the one isZL01Device uses plus Z825L.
	 */
	public static boolean isEmDevice(EndPointData ed)
	{
		String modelId = "";
		boolean isEmDevice = false;
		try
		{
			modelId = Utils.getModelId(ed).toUpperCase();
		} catch (Exception e)
		{
		}
		if (modelId.startsWith("ZL01A") || modelId.startsWith("ZL01B") || modelId.startsWith("ZL01E")
				|| modelId.startsWith("ZL01F") || modelId.startsWith("Z825L"))
		{
			isEmDevice = true;
		}
		return isEmDevice;
	}

	/**
	 * True when the end point's function codes include 62, the key that
	 * DevMngByInterModelIdHashTable maps to EmDevControl. A null or empty inter model id gives
	 * false.
	 */
	public static boolean isDaiKintype(EndPointData endpoint)
	{
		String interModelId = Utils.getInterModelId(endpoint);
		if (interModelId != null && !TextUtils.isEmpty(interModelId))
		{
			int[] functions = Utils.getEpFunctions(interModelId);
			for (int i = 0; i < functions.length; i++)
			{
				if (functions[i] == 62)
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Unlike isEmDevice, this has no try block, so a failure in Utils.getModelId propagates to the
	 * caller, and Z825L models do not match.
	 */
	public static boolean isZL01Device(EndPointData ed)
	{
		boolean isZL01 = false;
		String modelId = Utils.getModelId(ed).toUpperCase();
		if (modelId.startsWith("ZL01A") || modelId.startsWith("ZL01B") || modelId.startsWith("ZL01E")
				|| modelId.startsWith("ZL01F"))
		{
			isZL01 = true;
		}
		return isZL01;
	}

	/**
	 * True when the end point's function codes include 41, the key mapped to IRDetectionView.
	 * isAviable uses this for zones and on/off switches.
	 */
	public static boolean isNewIRDisableView(EndPointData ep)
	{
		String interModelId = Utils.getInterModelId(ep);
		if (interModelId != null)
		{
			int[] functions = Utils.getEpFunctions(interModelId);
			for (int i = 0; i < functions.length; i++)
			{
				if (functions[i] == 41)
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}

		/**
		 * Exact, case-insensitive matches. The two-endpoint models Z713GCE3ED and Z725CDE3R count
		 * here only at endpoint "01"; isHumDevice takes the same models at "02".
		 */
		public static boolean isTemHumDevice(EndPointData ed) {
			boolean isTemHum = false;
			String modelId = Utils.getModelId(ed).toUpperCase();
			String ep = Utils.getEP(ed);
			if (
					modelId.equals("Z711E0ED")
					|| modelId.equals("Z711E2ED")
					|| modelId.equals("Z711E3ED")
					|| modelId.equals("Z716AE0ED")
					|| modelId.equals("Z716AE2ED")
					|| modelId.equals("Z716AE3ED")
					|| modelId.equals("Z713E0ED")
					|| modelId.equals("Z713E2ED")
					|| modelId.equals("Z713E3ED")
					|| modelId.equals("Z713GE3ED")
					|| modelId.equals("Z713CKE3ED")
					|| modelId.equals("Z721AE3ED")
					|| modelId.equals("Z725AE3R")
					|| modelId.equals("Z725AE0R")
					|| modelId.equals("Z721BE3ED")
					|| modelId.equals("Z725AE0R")
					|| (modelId.equals("Z713GCE3ED")&&ep.equals("01"))
					|| (modelId.equals("Z725CDE3R")&&ep.equals("01")) )
					
			{
				isTemHum = true;
			}
			return isTemHum;
		}

	/**
	 * Exact, case-insensitive matches of five model ids; the endpoint plays no part in the result.
	 */
	public static boolean isTemDevice(EndPointData ed)
	{
		boolean isTem = false;
		String modelId = Utils.getModelId(ed).toUpperCase();
		Utils.getEP(ed);
		if (modelId.equals("Z716BE0ED")
				|| modelId.equals("Z716BE2ED")
				|| modelId.equals("Z716BE3ED")
				||modelId.equals("Z713EE3ED")
				||modelId.equals("Z711AE3ED"))
		{
			isTem = true;
		}
		return isTem;
	}
	/**
	 * True for three single-endpoint models at any endpoint, and for Z713GCE3ED and Z725CDE3R only
	 * at "02", the endpoint that isTemHumDevice excludes.
	 */
	@SuppressWarnings("unused")
	public static boolean isHumDevice(EndPointData ed)
	{
		boolean isHum = false;
		String modelId = Utils.getModelId(ed).toUpperCase();
		String ep = Utils.getEP(ed);
		if (modelId.equals("Z713CE3ED") || modelId.equals("Z725CE0R") || modelId.equals("Z725CE3R")
				|| (modelId.equals("Z713GCE3ED") && ep.equals("02"))
				|| (modelId.equals("Z725CDE3R") && ep.equals("02")))
		{
			isHum = true;
		}
		return isHum;
	}

	/**
	 * For a range extender, the decision comes from the model list here: Z725CDE3R at "02",
	 * Z725CE3R at "01", and Z725CE0R at any endpoint. Every other device type is passed to
	 * SimpleSensorUtils.isSoilHumType. Z725CDE3R at "02" is therefore accepted by both this method
	 * and isHumDevice.
	 */
	@SuppressWarnings("unused")
	public static boolean isSoilHumDevice(EndPointData ed)
	{
		String modelId = Utils.getModelId(ed).toUpperCase();
		String ep = Utils.getEP(ed);
		int deviceId = ed.getDeviceID();
		if(deviceId == DeviceType.RangeExtender.getValue()) { 
			return ((modelId.equals("Z725CDE3R") && ep.equals("02"))
					||( modelId.equals("Z725CE3R")&& ep.equals("01"))
					||( modelId.equals("Z725CE0R")) );
		}else{ 
			return SimpleSensorUtils.isSoilHumType(ed);
		}
	}

	/**
	 * True only for a simple sensor whose model is Z713GCE3ED at endpoint "02", the same pairing
	 * that isHumDevice treats as humidity.
	 */
	public static boolean hasNoTemDevice(EndPointData ed)
	{  
		boolean flag=false;
		String modelId = Utils.getModelId(ed).toUpperCase();
		String ep = Utils.getEP(ed);
		int deviceId = ed.getDeviceID();
		if (deviceId==DeviceType.SimpleSensor.getValue())
		{ 
			if (modelId.equals("Z713GCE3ED") && ep.equals("02"))
			{
				flag= true;		
			}	
		}
		return flag;
	}

	/**
	 * True when either of the two SimpleSensorUtils checks accepts the end point.
	 */
	public static boolean isIlluminationType(EndPointData ed)
	{
		return SimpleSensorUtils.isSunTemHumType(ed) || SimpleSensorUtils.isUVSunTemHumType(ed);
	}
	/**
	 * Reads the model id from Utils.getSolidModelId, not Utils.getModelId. A null or empty value
	 * gives false. Otherwise the device must be a simple sensor with a model starting Z831WE3R, or
	 * exactly Z721AE3ED, at endpoint "01".
	 */
	public static boolean isWireLengthType(EndPointData ed)
	{
		int deviceId = ed.getDeviceID();
		String soilModelId=Utils.getSolidModelId(ed);
		String ep=Utils.getEP(ed);
		return soilModelId != null && !TextUtils.isEmpty(soilModelId) && deviceId == DeviceType.SimpleSensor.getValue() && (( soilModelId.startsWith("Z831WE3R") && ep.equals("01") ) || (soilModelId.equals("Z721AE3ED") && ep.equals("01")));   
	}
	
	/**
	 * Unlike isWireLengthType and isCountResetTimeType, a null or empty solid model id does not
	 * give false here; the method falls back to the ordinary model id and still applies the
	 * Z831WE3R prefix test.
	 */
	public static boolean isMeasureSensitivityType(EndPointData ed){
		int deviceId = ed.getDeviceID();
		String soilModelId = Utils.getSolidModelId(ed);
		if (soilModelId == null || TextUtils.isEmpty(soilModelId)) {
			soilModelId = Utils.getModelId(ed);
		}
		return deviceId == DeviceType.SimpleSensor.getValue() && (soilModelId.startsWith("Z831WE3R"));
	}
	
	/**
	 * Needs a simple sensor whose solid model id is exactly Z306EE3ED; a null or empty solid model
	 * id gives false.
	 */
	public static boolean isCountResetTimeType(EndPointData ed){
		int deviceId = ed.getDeviceID();
		String soilModelId = Utils.getSolidModelId(ed);
		return soilModelId != null && !TextUtils.isEmpty(soilModelId) && deviceId == DeviceType.SimpleSensor.getValue() && soilModelId.equals("Z306EE3ED");
	}
	
}
