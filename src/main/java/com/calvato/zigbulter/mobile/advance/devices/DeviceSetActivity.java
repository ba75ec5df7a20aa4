/*
 * Builds the settings screen for one endpoint, which arrives as JSON in the intent extra
 * "endpoint", by stacking item views into a vertical layout with a thin divider after each.
 * onCreate decides which views appear from several sources in turn: function codes derived from
 * the internal model id (or, when that is blank, model-id and endpoint tables), per-model-id and
 * per-device-id class lists, and helper type checks. Every added view is also kept in a list.
 * onStart publishes that list to DeviceUtils.deviceItemList, the header's left button calls
 * runSave on each view, and onDestroy calls destory on each. onActivityResult updates the name
 * view's picture after an image is chosen.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.basic.ElectricalView;
import com.calvato.zigbulter.mobile.advance.devices.basic.EmDevControl;
import com.calvato.zigbulter.mobile.advance.devices.basic.IRControlView;
import com.calvato.zigbulter.mobile.advance.devices.basic.LeakLocalView;
import com.calvato.zigbulter.mobile.advance.devices.basic.LevelControlView;
import com.calvato.zigbulter.mobile.advance.devices.basic.LiquidLevelDetectView;
import com.calvato.zigbulter.mobile.advance.devices.basic.OccupyView;
import com.calvato.zigbulter.mobile.advance.devices.basic.ShadeLearnView;
import com.calvato.zigbulter.mobile.advance.devices.basic.TemperatureHumidityView;
import com.calvato.zigbulter.mobile.advance.devices.basic.UVMesureValueView;
import com.calvato.zigbulter.mobile.advance.devices.basic.VirtualDoorBellView;
import com.calvato.zigbulter.mobile.advance.devices.basic.ZC09ColorDimmableLightLevelControlView;
import com.calvato.zigbulter.mobile.advance.devices.set.AirMonitorView;
import com.calvato.zigbulter.mobile.advance.devices.set.BindView;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.advance.devices.set.CountResetTimeView;
import com.calvato.zigbulter.mobile.advance.devices.set.HeartBeatPeriodView;
import com.calvato.zigbulter.mobile.advance.devices.set.IRDisableView;
import com.calvato.zigbulter.mobile.advance.devices.set.IdentifyDeviceView;
import com.calvato.zigbulter.mobile.advance.devices.set.IlluminationView;
import com.calvato.zigbulter.mobile.advance.devices.set.MaxDurationView;
import com.calvato.zigbulter.mobile.advance.devices.set.MeasureSensitivityView;
import com.calvato.zigbulter.mobile.advance.devices.set.MuteView;
import com.calvato.zigbulter.mobile.advance.devices.set.PHValueView;
import com.calvato.zigbulter.mobile.advance.devices.set.SaveSceneView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetBaudRateView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetWireLengthView;
import com.calvato.zigbulter.mobile.advance.devices.set.SoilTempHumConductionView;
import com.calvato.zigbulter.mobile.advance.devices.set.VirtualDevice;
import com.calvato.zigbulter.mobile.advance.devices.set.WaterTempView;
import com.calvato.zigbulter.mobile.advance.devices.set.ZoneRegisterView;
import com.calvato.zigbulter.mobile.advance.devices.set._825SaveSceneView;
import com.calvato.zigbulter.mobile.advance.devices.set._831ControlView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The header's back action finishes the screen and its left view action saves every item view, so
 * both listener interfaces are served here.
 */
public class DeviceSetActivity extends AdvBaseActivity implements HeadView.OnBackListener, HeadView.OnLeftViewClickListener {
	/**
	 * Holds only the most recent divider; each addDivider call replaces it.
	 */
	private TextView tvDivider = null;
	private EndPointData endpoint = null;
	private LinearLayout lLayoutContent = null;
	private String interModelId = null;
	/**
	 * Insertion order is the on-screen order and the order in which saves and destroys run.
	 */
	private ArrayList<BaseDeviceItemView> deviceItemViewList = new ArrayList<BaseDeviceItemView>();
	/**
	 * Kept so onActivityResult can change this view's image and endpoint picture name.
	 */
	private ChangeDeviceNameView cdnv;
	/**
	 * Read right after the name view is added; BindView and VirtualDevice receive this value.
	 */
	private String deviceName = "";

	private boolean isaddAirView = false;// whether the air monitor view has been added
	/**
	 * Set while scanning function codes so that ElectricalView is added once, after the loop,
	 * however many codes map to it.
	 */
	private boolean isElectricalExist = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_device_set);
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		hvHead.setOnBackListener(this);
		lLayoutContent = (LinearLayout) findViewById(R.id.lLayoutContent);

		// Any exception thrown during setup is caught at the end of this method and only printed,
		// so views added before the failure stay on screen and all later ones are skipped.
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
			interModelId = Utils.getInterModelId(endpoint);
			cdnv = new ChangeDeviceNameView(this, endpoint);
			cdnv.setAc(this);
			// When parsing succeeds, the name view is always the first item.
			addItemView(cdnv);
			deviceName = cdnv.etDeviceName.getText().toString();
			if (Utils.getZBNode(endpoint).getNodeType()==1) {
				BaseDeviceItemView idv = new IdentifyDeviceView(this, endpoint);
				addItemView(idv);
			}
			// A non-blank internal model id selects views by function code; otherwise model-id and
			// endpoint tables decide.
			if (null != interModelId && !interModelId.trim().equals("")) {
				int farr[] = Utils.getEpFunctions(interModelId);
				
				// Runs before the loop and edits farr in place, so when codes 17 and 21 are both
				// present the loop sees -1 where the last 21 was.
				onlyOneSaveScene(farr);
				
				for (int i = 0; i < farr.length; i++) {
					// Codes with no entry, or an entry mapped to null, add nothing.
					if (DeviceUtils.DevMngByInterModelIdHashTable.containsKey(farr[i])) {
						Class itemClass = DeviceUtils.DevMngByInterModelIdHashTable.get(farr[i]);
						if(null==itemClass){
							continue;
						}
						// MuteView is never shown through the function-code path.
						if(itemClass.getSimpleName().equals(MuteView.class.getSimpleName())){
							continue;
						}
						// For ZL01 devices the baud-rate view is skipped here; one is added
						// further down only when the device id is CombinedInterface.
						if(itemClass.getSimpleName().equals(SetBaudRateView.class.getSimpleName())&&DeviceUtils.isZL01Device(endpoint)){
							continue;
						}
						// Only codes 27, 29 or 39 create the air monitor, and only once; it
						// receives the whole farr. For farr {27, 39}, 27 adds the view and sets
						// the flag, and 39 falls into the empty branch below.
						if (itemClass.getSimpleName().equals(AirMonitorView.class.getSimpleName()) && isAddAirMonitorView(farr[i])&& isaddAirView == false) {
							AirMonitorView v = (AirMonitorView) itemClass
									.getDeclaredConstructors()[0].newInstance(this, endpoint,farr);
							addItemView(v);
							isaddAirView = true;
						}else if(itemClass.getSimpleName().equals(AirMonitorView.class.getSimpleName())){
							// Any other code, or a second one, adds no view.
						}else if(itemClass.getSimpleName().equals(ElectricalView.class.getSimpleName())){
							isElectricalExist = true;
						}else{
							BaseDeviceItemView v = (BaseDeviceItemView) itemClass
									.getDeclaredConstructors()[0].newInstance(this, endpoint);
							addItemView(v);
						}
					}
				}
				// Added after the loop so the electrical view follows all function-code views.
				if (isElectricalExist) {
					isElectricalExist=!isElectricalExist;
					ElectricalView ev = new ElectricalView(this, endpoint);
					addItemView(ev);
				}
			}else{
				// Without function codes, the node model id and the endpoint number are matched
				// against DeviceUtils tables, and each match adds one view.
				String modelid = Utils.getZBNode(endpoint).getModelID();
				String ep = Utils.getEP(endpoint);
				if (DeviceUtils.isThisType(modelid, DeviceUtils.ElectricalViewByModelId) || DeviceUtils.isThisTypeOfElectricalView(modelid, DeviceUtils.ElectricalViewByModelIdAndEp,ep)) {
					ElectricalView ev = new ElectricalView(this, endpoint);
					addItemView(ev);
				}
				if(DeviceUtils.isThisTypeOfIRDisableView(modelid, DeviceUtils.IRDisableViewByModelIdAndEp,ep) || DeviceUtils.isThisType(modelid,DeviceUtils.IRDisableViewByModelId)){
					IRDisableView irdv = new IRDisableView(this, endpoint);
					addItemView(irdv);
				}
				if(DeviceUtils.isThisType(modelid, DeviceUtils.UVMesureValueViewByModelId)){
					UVMesureValueView uvmv = new UVMesureValueView(this, endpoint);
					addItemView(uvmv);
				}
				if(DeviceUtils.isThisType(modelid, DeviceUtils.HeartBeatPeriodViewByModelId) || DeviceUtils.isThisTypeOfHeartBeatPeriodView(modelid, DeviceUtils.HeartBeatPeriodViewByModelIdAndEp,ep)){
					HeartBeatPeriodView hbpv = new HeartBeatPeriodView(this, endpoint);
					addItemView(hbpv);
				}
				if(DeviceUtils.isThisType(Utils.getZBNode(endpoint).getModelID(),DeviceUtils.saveSceneModelIDs) || 
						DeviceUtils.isThisTypeOfSaveSceneView(Utils.getZBNode(endpoint).getModelID(), DeviceUtils.saveSceneModelIDsAndEp, ep)){
					SaveSceneView ssv = new SaveSceneView(this, endpoint);
					addItemView(ssv);
				}
				
				if(DeviceUtils.isThisType(Utils.getZBNode(endpoint).getModelID(),DeviceUtils.save825SceneModelIDs) || 
						DeviceUtils.isThisTypeOf825SaveSceneView(Utils.getZBNode(endpoint).getModelID(), DeviceUtils.save825SceneModelIDsAndEp, ep)){
					_825SaveSceneView _825ssv = new _825SaveSceneView(this, endpoint);
					addItemView(_825ssv);
				}
				
			}

			// Runs for both branches above: extra classes listed for this model id are added in
			// list order.
			ArrayList<Class<?>> cl = DeviceUtils.DevMngByModelIdHashTable.get(Utils
					.getZBNode(endpoint).getModelID());
			if (null != cl) {
				for (int j = 0; j < cl.size(); j++) {
					BaseDeviceItemView v = (BaseDeviceItemView) cl.get(j)
							.getDeclaredConstructors()[0]
							.newInstance(this, endpoint);
					addItemView(v);
				}
			}
			if (endpoint.getDevice_id() == DeviceType.IASWarningDevice
					.getValue()) {
				BaseDeviceItemView v = new MaxDurationView(this, endpoint);
				addItemView(v);
			}
			// The four switch device types get a binding view that carries the captured device
			// name.
			int device_id = endpoint.getDevice_id();
			if(DeviceType.OnOffSwitch.getValue()==device_id
					||DeviceType.LevelControlSwitch.getValue()==device_id
					||DeviceType.OnOffLightSwitch.getValue()==device_id
					||DeviceType.DimmerSwitch.getValue()==device_id
					){
				
				BindView bv = new BindView(this, endpoint, deviceName);
				addItemView(bv);
			}
			
			// A Z503 remote-control endpoint gets a binding view followed by a virtual device
			// view.
			if (Utils.isZ503RemoteControlEP(endpoint)) {
				BindView bv = new BindView(this, endpoint, deviceName);
				addItemView(bv);
			}
			
			if (Utils.isZ503RemoteControlEP(endpoint)) {
				VirtualDevice bv = new VirtualDevice(this, endpoint, deviceName);
				addItemView(bv);
			}
			
			String modelid = Utils.getZBNode(endpoint).getModelID();
			// Only IAS ACE devices whose model id starts with Z312 or ZB02E get the virtual
			// doorbell view.
			if (endpoint.getDevice_id() == DeviceType.IASACE.getValue()) {
				if (modelid.startsWith("Z312")||modelid.startsWith("ZB02E")) {
					VirtualDoorBellView idv = new VirtualDoorBellView(this,
							endpoint);
					addItemView(idv);
				}
				
			}
			
			if (modelid.startsWith("Z210")||modelid.startsWith("Z211")) {
				BaseDeviceItemView v = new IRControlView(this, endpoint);
				addItemView(v);
			}
			
			// Em devices get EmDevControl unless isDaiKintype also matches them.
			if (DeviceUtils.isEmDevice(endpoint)&&!DeviceUtils.isDaiKintype(endpoint)) {
					BaseDeviceItemView v = new EmDevControl(this, endpoint);
					addItemView(v);
				}
			
			if(endpoint.getDevice_id() == DeviceType.CombinedInterface.getValue()&&DeviceUtils.isZL01Device(endpoint)){
				SetBaudRateView view = new SetBaudRateView(this, endpoint);
				addItemView(view);
			}
			
			if(DeviceUtils.isSoilHumDevice(endpoint)||SimpleSensorUtils.isSoilCondTemHumType(endpoint)){
				SoilTempHumConductionView view = new SoilTempHumConductionView(this, endpoint);
				addItemView(view);
			}
			
			// A PH type gets two views: the PH value first, then the water temperature.
			if(SimpleSensorUtils.isPHTemType(endpoint)){
				PHValueView ph = new PHValueView(this, endpoint);
				addItemView(ph);
				
				WaterTempView tem = new WaterTempView(this, endpoint);
				addItemView(tem);
			}
			
			if(DeviceUtils.isIlluminationType(endpoint)){
				IlluminationView view = new IlluminationView(this, endpoint);
				addItemView(view);
			}

			//liquid level detect
			if (SimpleSensorUtils.isLiquidLevelDetectType(endpoint)) {
				LiquidLevelDetectView view = new LiquidLevelDetectView(this, endpoint);
				addItemView(view);
			}

			//water leak detection device
			if (DeviceUtils.isWireLengthType(endpoint)) {
				BaseDeviceItemView wireLength = new SetWireLengthView(this, endpoint);
				addItemView(wireLength);
			}

			// The measure-sensitivity and leak-location views are always added together.
			if (DeviceUtils.isMeasureSensitivityType(endpoint)) {
				BaseDeviceItemView measure = new MeasureSensitivityView(this, endpoint);
				addItemView(measure);
				BaseDeviceItemView leakLocal = new LeakLocalView(this, endpoint);
				addItemView(leakLocal);
			}

			//综合开关的重置时间
			if (DeviceUtils.isCountResetTimeType(endpoint)) {
				BaseDeviceItemView resetView = new CountResetTimeView(this, endpoint);
				addItemView(resetView);
			}

			// The per-device-id class list is last; several classes are swapped or filtered by
			// model id or function code before being built.
			cl = DeviceUtils.DevMngByDeviceIdHashTable.get(endpoint.getDeviceID());
			if (null != cl) {
				for (int j = 0; j < cl.size(); j++) {
					Class clazz = cl.get(j);
					// ZoneRegisterView is never added from this list.
					if(clazz.getName().equals(ZoneRegisterView.class.getName())){
						continue;
					}else if(clazz.getName().equals(LevelControlView.class.getName())){
						// Model id prefixes are compared upper-cased, so "zc09…" also takes the
						// ZC09 color view.
						if (Utils.getZBNode(endpoint).getModelID().toUpperCase().startsWith("ZC09")) {
							ZC09ColorDimmableLightLevelControlView colorControlView = new ZC09ColorDimmableLightLevelControlView(this,endpoint);
							addItemView(colorControlView);
						}else if(Utils.getZBNode(endpoint).getModelID().toUpperCase().startsWith("Z831")){
							_831ControlView control831View = new _831ControlView(this,endpoint);
							addItemView(control831View);
						}else{
							BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
							addItemView(v);
						}
					}else if(clazz.getName().equals(ShadeLearnView.class.getName())){
						// Non-Z831 models get the shade learn view. Z831 models get an 831 control
						// view instead, and only when the solid model id is exactly Z831AE3R or
						// Z831BE3R; other Z831 models get neither.
						if(!Utils.getZBNode(endpoint).getModelID().toUpperCase().startsWith("Z831")){
							BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
							addItemView(v);
						}else{
							if((Utils.getSolidModelId(endpoint).equals("Z831AE3R"))||
									(Utils.getSolidModelId(endpoint).equals("Z831BE3R"))){
								_831ControlView control831View = new _831ControlView(this,endpoint);
								addItemView(control831View);
							}
						}
					}else if(clazz.getName().equals(OccupyView.class.getName())){
						// Occupancy and IR-disable views are both skipped when function code 41 is
						// present.
						int farr[] = Utils.getEpFunctions(interModelId);
						if(isNewOccupancySensor(farr)){
							continue;
						}else{
							BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
							addItemView(v);
						}
					}else if(clazz.getName().equals(IRDisableView.class.getName())){
						int farr[] = Utils.getEpFunctions(interModelId);
						if(isNewOccupancySensor(farr)){
							continue;
						}else{
							BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
							addItemView(v);
						}
					}
					else if(clazz.getName().equals(TemperatureHumidityView.class.getName())){
						// Simple sensors get the temperature/humidity view only if hasTemHumDevice
						// confirms it; every other device id gets it unconditionally.
						if(endpoint.getDevice_id()==DeviceType.SimpleSensor.getValue()){
							if(SimpleSensorUtils.hasTemHumDevice(endpoint)){
								BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
								addItemView(v);
							}
						}else{
							BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
							addItemView(v);
						}
					}
					else {
						BaseDeviceItemView v = (BaseDeviceItemView) clazz.getDeclaredConstructors()[0].newInstance(this, endpoint);
						addItemView(v);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear scan for code 41. For {5, 41} it returns true; an empty array returns false.
	 */
	public boolean isNewOccupancySensor(int[] farr){
		for(int i = 0,len=farr.length;i<len;i++){
			if(farr[i]==41){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True only for codes 27, 29 and 39. For example, 28 returns false.
	 */
	public boolean isAddAirMonitorView(int farr) {
		if (27 == farr || 29 == farr||39==farr ) {
			return true;
		}
		return false;
	}

	/**
	 * Mutates the caller's array. For {17, 21, 5} it becomes {17, -1, 5}. Because index21 is
	 * overwritten on each match, only the last 21 is replaced when several occur.
	 */
	public void onlyOneSaveScene(int[] farr){
		boolean found17 = false;
		boolean found21 = false;
		int index21 = 0;
		for(int i = 0;i<farr.length;i++){
			if(farr[i]==17){
				found17 = true;
				
			}else if(farr[i]==21){
				found21 = true;
				index21 = i;
			}
			
		}
		
		if(found17 && found21){
			farr[index21] = -1;
		}
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Republished on every start; DeviceTabActivity sets the shared field to null before this
		// activity is created.
		DeviceUtils.deviceItemList = deviceItemViewList;
		
	}
	
	
	
	/**
	 * obtain image view
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chosen name's part before the last underscore becomes the endpoint's picture name,
		// so "lamp_3" gives "lamp". A name with no underscore clears the picture and restores the
		// default icon; that path does not call saveEndPoint.
		if (requestCode == ChangeDeviceNameView.REQUESTCODE) {
			switch (resultCode) {
			case RESULT_OK:
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					String dateString = bundle.getString("picname");
					String picname = "";
					if(dateString.contains("_")){
						picname = dateString.substring(0, dateString.lastIndexOf("_"));
					}
					if (!picname.equals("")) {
						Application.imageLoader.displayImage(Application.DeviceImgPath + dateString, cdnv.ivDevice, R.drawable.device_icon);
						cdnv.getEndpoint().setPicname(picname);
						API.saveEndPoint(cdnv.getEndpoint());
					} else {
						cdnv.getEndpoint().setPicname("");
						CustomIcon iv = DeviceUtils.getDeviceIcon(this, cdnv.getEndpoint());
						if(iv!=null){
						cdnv.ivDevice.setImageDrawable(iv.getDrawable());
						}
					}
				} else {
					// A null bundle returns here, so super.onActivityResult is not reached.
					return;
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBack() {
		// Listeners are removed before the activity finishes.
		DeviceUtils.removeViewsListeners();
		this.finish();
	}

	/**
	 * Each item goes to the list and the layout, then gets a divider, so the order of calls fixes
	 * the screen order.
	 */
	public void addItemView(BaseDeviceItemView itemView) {
		deviceItemViewList.add(itemView);
		lLayoutContent.addView(itemView);
		this.addDivider();
	}



	@Override
	public void onLeftViewClick() {
		for (BaseDeviceItemView iv : this.deviceItemViewList) {
			// Saves run in list order, one per item view.
			iv.runSave();
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		for (BaseDeviceItemView iv : this.deviceItemViewList) {
			// Every item view is told to release its resources after the activity is torn down.
			iv.destory();
		}
	}



	public void addDivider() {
		// A full-width TextView one pixel high with a five-pixel top margin; raw ints in
		// LayoutParams are pixels, not dp.
		tvDivider = new TextView(this);
		int color = getResources().getColor(
				R.color.divide_line_color);
		tvDivider.setBackgroundColor(color);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		lp.topMargin = 5;
		tvDivider.setLayoutParams(lp);
		lLayoutContent.addView(tvDivider, lp);
	}

}
