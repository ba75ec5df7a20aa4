package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddGroupParams;
import com.calvato.zigbulter.common.func.http.params.AddGroupifIdentifyParams;
import com.calvato.zigbulter.common.func.http.params.AddSceneParams;
import com.calvato.zigbulter.common.func.http.params.ColorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.ConfigureReportParams;
import com.calvato.zigbulter.common.func.http.params.DimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.GetBindListParams;
import com.calvato.zigbulter.common.func.http.params.GetGroupMembershipParams;
import com.calvato.zigbulter.common.func.http.params.GetInClusterArrayParams;
import com.calvato.zigbulter.common.func.http.params.GetOutCIDArrayParams;
import com.calvato.zigbulter.common.func.http.params.GetOutClusterCountParams;
import com.calvato.zigbulter.common.func.http.params.GetSceneMembershipParams;
import com.calvato.zigbulter.common.func.http.params.LevelControllableOutputParams;
import com.calvato.zigbulter.common.func.http.params.MainsOutLetParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.ReadConfigureReportParams;
import com.calvato.zigbulter.common.func.http.params.RecallSceneParams;
import com.calvato.zigbulter.common.func.http.params.RemoveAllGroupParams;
import com.calvato.zigbulter.common.func.http.params.RemoveAllSceneParams;
import com.calvato.zigbulter.common.func.http.params.RemoveGroupParams;
import com.calvato.zigbulter.common.func.http.params.RemoveSceneParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.http.params.StoreSceneParams;
import com.calvato.zigbulter.common.func.http.params.ViewGroupParams;
import com.calvato.zigbulter.common.func.http.params.ViewSceneParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AddGroupData;
import com.calvato.zigbulter.common.func.model.AddIdentifyGroupData;
import com.calvato.zigbulter.common.func.model.AddSceneData;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.ConfigureReportData;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetBindListData;
import com.calvato.zigbulter.common.func.model.GetBindListResData;
import com.calvato.zigbulter.common.func.model.GetGroupMemData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayResData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayResData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountResData;
import com.calvato.zigbulter.common.func.model.GetSceneMembershipData;
import com.calvato.zigbulter.common.func.model.LevelControllableOutput;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.ReadConfigureRepData;
import com.calvato.zigbulter.common.func.model.RemoveAllGroupData;
import com.calvato.zigbulter.common.func.model.RemoveGroupData;
import com.calvato.zigbulter.common.func.model.SceneOpeData;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.ViewGroupData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.ColorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.LevelControllableOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.MainsOutLetRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffLightRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;
import java.lang.reflect.Field;

/**
 * Implements Func over HTTP. Each method wraps its request data in the matching HttpParams
 * subclass and passes it to HttpReq.invoke. Void methods discard whatever invoke returns.
 */
public class HttpImpl implements Func {
	
	@Override
    public GetOutCIDCountResData GetOutClusterCount(GetOutCIDCountData param) {
        HttpParams p = new GetOutClusterCountParams(param);
        // The cast assumes invoke returns a GetOutCIDCountResData for these params; a non-null
        // result of another type throws ClassCastException to the caller.
        return (GetOutCIDCountResData) HttpReq.invoke(p);
    }
	
	
	
	@Override
    public GetINCIDArrayResData GetInClusterArray(GetINCIDArrayData param) {
        HttpParams p = new GetInClusterArrayParams(param);
        // Same cast assumption as above, here for GetINCIDArrayResData.
        return (GetINCIDArrayResData) HttpReq.invoke(p);
    }
	
	
	
	@Override
    public GetOutCIDArrayResData GetOutCIDArray(GetOutCIDArrayData param) {
        HttpParams p= new GetOutCIDArrayParams(param);

        // Same cast assumption as above, here for GetOutCIDArrayResData.
        return (GetOutCIDArrayResData) HttpReq.invoke(p);
    }
	

    @Override
    public void ConfigureReport(ConfigureReportData param) {
        HttpParams d = new ConfigureReportParams(param);
        HttpReq.invoke(d);
    }

    @Override
    public void ReadConfigureReport(ReadConfigureRepData param) {
        HttpParams d = new ReadConfigureReportParams(param);
        HttpReq.invoke(d);
    }

    @Override
    public GetBindListResData GetBindList(GetBindListData param) {
        HttpParams d = new GetBindListParams(param);
       // Same cast assumption as above, here for GetBindListResData.
       return (GetBindListResData) HttpReq.invoke(d);
        
    }
    
    
    
	@Override
	public void AddGroup(AddGroupData param) {
		HttpParams d = new AddGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void ViewGroup(ViewGroupData param) {
		HttpParams d = new ViewGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void GetGroupMembership(GetGroupMemData param) {
		HttpParams d = new GetGroupMembershipParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveGroup(RemoveGroupData param) {
		HttpParams d = new RemoveGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveAllGroup(RemoveAllGroupData param) {
		HttpParams d = new RemoveAllGroupParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void AddGroupifIdentify(AddIdentifyGroupData param) {
		HttpParams d = new AddGroupifIdentifyParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void AddScene(AddSceneData param) {
		HttpParams d = new AddSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void ViewScene(SceneOpeData param) {
		HttpParams d = new ViewSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveScene(SceneOpeData param) {
		HttpParams d = new RemoveSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RemoveAllScene(SceneOpeData param) {
		HttpParams d = new RemoveAllSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void StoreScene(SceneOpeData param) {
		HttpParams d = new StoreSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void RecallScene(SceneOpeData param) {
			HttpParams d = new RecallSceneParams(param);
        HttpReq.invoke(d);
	}
	@Override
	public void GetSceneMembership(GetSceneMembershipData param) {
		HttpParams d = new GetSceneMembershipParams(param);
        HttpReq.invoke(d);
	}
	
	// Reads the "ep" field of the endpoint's device model by reflection; empty on failure
	public static String getEdEP(EndPointData ep){
		// This default is returned only when an exception is thrown; a successful read returns
		// whatever the field holds.
		String value = "";
		try {
			AbstractModel data = ep.getDevparam();
			// getDeclaredField finds only fields declared on the concrete model class, not
			// inherited ones, so a model whose "ep" lives in a superclass yields the empty
			// default.
			Field ep_field = data.getClass().getDeclaredField("ep");
			ep_field.setAccessible(true);
			// A null field value passes the cast, so the method returns null rather than the empty
			// default; a non-String value throws ClassCastException, which is swallowed and leaves
			// the empty default.
			value = (String)ep_field.get(data);

		} catch (Exception e) {
		}
		return value;
	}
	
	// Reads the IEEE address of the device model's "node" field by reflection; empty on failure
	public  String getEdIEEE(EndPointData ep){
		String value = "";
		try {
			AbstractModel data = ep.getDevparam();
			Field node_field = data.getClass().getDeclaredField("node");
			node_field.setAccessible(true);
			ZBNode node = (ZBNode) node_field.get(data);
			// A null node raises NullPointerException, which is swallowed and leaves the empty
			// default; a node whose IEEE is null makes the method return null.
			value = node.getIEEE();
		} catch (Exception e) {
		}
		return value;
	}

	
	
	/**
	 * Picks the request type and params class from the endpoint's device ID. The device model must
	 * be the class that matches that ID, or the cast throws. Every exception, including one from
	 * HttpReq.invoke, is printed and swallowed, so the caller gets no sign of failure.
	 */
	@Override
	public void TurnOff(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		// Set parameters of method
		try {
			// Get zigbee node
			Field node_filed = dev.getClass().getDeclaredField("node");
			node_filed.setAccessible(true);
			ZBNode node = (ZBNode) node_filed.get(dev);

			if (deviceID == DeviceType.OnOffOutput.getValue()) {
				// This branch reads IEEE and endpoint through the reflection helpers instead of
				// typed getters, so a failed lookup puts empty or null strings into the request
				// instead of throwing.
				String ieee = getEdIEEE(endPoint);
				String ep = getEdEP(endPoint);
				
				ClassOperationData param = new ClassOperationData(ieee,
						ep,
						OnOffOutputRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new OnOffOutputOperationParams(param);
			}  else if(deviceID == DeviceType.MainsPowerOutlet.getValue()) {
				// The cast relies on the device ID and devparam agreeing; a mismatch throws
				// ClassCastException, which is caught and printed below.
				MainsPowerOutlet rep = (MainsPowerOutlet) dev;
				ClassOperationData param = new ClassOperationData(
						rep.getNode().getIEEE(),
						rep.getEP(),
						MainsOutLetRequestType.TurnOff.getValue(), 
						null,
						null,
						null
						);
				p = new MainsOutLetParams(param);
			} else if(deviceID == DeviceType.DimmableLight.getValue()) {
				DimmableLight dl = (DimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						dl.getNode().getIEEE(),
						dl.getEP(),
						DimmableLightRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new DimmableLightParams(param);
				
			} else if(deviceID == DeviceType.OnOffLight.getValue()) {
				OnOffLight ol = (OnOffLight)dev;
				ClassOperationData param = new ClassOperationData(
						ol.getNode().getIEEE(),
						ol.getEP(),
						OnOffLightRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new OnOffLightParams(param);
				
			} else if(deviceID == DeviceType.Shade.getValue()) {
				Shade shade = (Shade)dev;
				ClassOperationData param = new ClassOperationData(
						shade.getNode().getIEEE(),
						shade.getEP(),
						ShadeRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new ShadeOperationParams(param);
			} else if(deviceID == DeviceType.LevelControllableOutput.getValue()) {
				LevelControllableOutput lco = (LevelControllableOutput)dev;
				ClassOperationData param = new ClassOperationData(
						lco.getNode().getIEEE(),
						lco.getEp(),
						LevelControllableOutputRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new LevelControllableOutputParams(param);
				
			} else if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
				ColorDimmableLight cdl = (ColorDimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						cdl.getNode().getIEEE(),
						cdl.getEp(),
						ColorDimmableLightRequestType.TurnOff.getValue(),
						null,
						null,
						null
						);
				p = new ColorDimmableLightParams(param);
				
				
			}
			// execute
			
			HttpReq.invoke(p);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same dispatch, reflection precondition and swallowed exceptions as TurnOff; only the request
	 * type differs.
	 */
	@Override
	public void TurnOn(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		// Set parameters of method
		try {
			// Get zigbee node
			Field node_filed = dev.getClass().getDeclaredField("node");
			node_filed.setAccessible(true);
			ZBNode node = (ZBNode) node_filed.get(dev);

			if (deviceID == DeviceType.OnOffOutput.getValue()) {
				String ieee = getEdIEEE(endPoint);
				String ep = getEdEP(endPoint);
				
				ClassOperationData param = new ClassOperationData(ieee,
						ep,
						OnOffOutputRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new OnOffOutputOperationParams(param);
			} else if(deviceID == DeviceType.MainsPowerOutlet.getValue()) {
				MainsPowerOutlet rep = (MainsPowerOutlet) dev;
				ClassOperationData param = new ClassOperationData(
						rep.getNode().getIEEE(),
						rep.getEP(),
						MainsOutLetRequestType.TurnOn.getValue(), 
						null,
						null,
						null
						);
				p = new MainsOutLetParams(param);
			} else if(deviceID == DeviceType.DimmableLight.getValue()) {
				DimmableLight dl = (DimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						dl.getNode().getIEEE(),
						dl.getEP(),
						DimmableLightRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new DimmableLightParams(param);
				
			} else if(deviceID == DeviceType.OnOffLight.getValue()) {
				OnOffLight ol = (OnOffLight)dev;
				ClassOperationData param = new ClassOperationData(
						ol.getNode().getIEEE(),
						ol.getEP(),
						OnOffLightRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new OnOffLightParams(param);
				
			} else if(deviceID == DeviceType.Shade.getValue()) {
				Shade shade = (Shade)dev;
				ClassOperationData param = new ClassOperationData(
						shade.getNode().getIEEE(),
						shade.getEP(),
						ShadeRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new ShadeOperationParams(param);
			} else if(deviceID == DeviceType.LevelControllableOutput.getValue()) {
				LevelControllableOutput lco = (LevelControllableOutput)dev;
				ClassOperationData param = new ClassOperationData(
						lco.getNode().getIEEE(),
						lco.getEp(),
						LevelControllableOutputRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new LevelControllableOutputParams(param);
				
			} else if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
				ColorDimmableLight cdl = (ColorDimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						cdl.getNode().getIEEE(),
						cdl.getEp(),
						ColorDimmableLightRequestType.TurnOn.getValue(),
						null,
						null,
						null
						);
				p = new ColorDimmableLightParams(param);
			}
		
			// execute
			HttpReq.invoke(p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same dispatch, reflection precondition and swallowed exceptions as TurnOff, with the Toggle
	 * request type.
	 */
	@Override
	public void Toggle(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		// Set parameters of method
		try {
			// Get zigbee node
			Field node_filed = dev.getClass().getDeclaredField("node");
			node_filed.setAccessible(true);
			ZBNode node = (ZBNode) node_filed.get(dev);

			if (deviceID == DeviceType.OnOffOutput.getValue()) {
				String ieee = getEdIEEE(endPoint);
				String ep = getEdEP(endPoint);
				
				ClassOperationData param = new ClassOperationData(ieee,
						ep,
						OnOffOutputRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new OnOffOutputOperationParams(param);
			} else if(deviceID == DeviceType.MainsPowerOutlet.getValue()) {
				MainsPowerOutlet rep = (MainsPowerOutlet) dev;
				ClassOperationData param = new ClassOperationData(
						rep.getNode().getIEEE(),
						rep.getEP(),
						MainsOutLetRequestType.Toggle.getValue(),
						0,
						0,
						0
						);
				p = new MainsOutLetParams(param);
			} else if(deviceID == DeviceType.DimmableLight.getValue()) {
				DimmableLight dl = (DimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						dl.getNode().getIEEE(),
						dl.getEP(),
						DimmableLightRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new DimmableLightParams(param);
				
			} else if(deviceID == DeviceType.OnOffLight.getValue()) {
				OnOffLight ol = (OnOffLight)dev;
				ClassOperationData param = new ClassOperationData(
						ol.getNode().getIEEE(),
						ol.getEP(),
						OnOffLightRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new OnOffLightParams(param);
				
			} else if(deviceID == DeviceType.Shade.getValue()) {
				Shade shade = (Shade)dev;
				ClassOperationData param = new ClassOperationData(
						shade.getNode().getIEEE(),
						shade.getEP(),
						ShadeRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new ShadeOperationParams(param);
			} else if(deviceID == DeviceType.LevelControllableOutput.getValue()) {
				LevelControllableOutput lco = (LevelControllableOutput)dev;
				ClassOperationData param = new ClassOperationData(
						lco.getNode().getIEEE(),
						lco.getEp(),
						LevelControllableOutputRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new LevelControllableOutputParams(param);
				
			} else if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
				ColorDimmableLight cdl = (ColorDimmableLight)dev;
				ClassOperationData param = new ClassOperationData(
						cdl.getNode().getIEEE(),
						cdl.getEp(),
						ColorDimmableLightRequestType.Toggle.getValue(),
						null,
						null,
						null
						);
				p = new ColorDimmableLightParams(param);
			}
		
			// execute
			HttpReq.invoke(p);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Only ColorDimmableLight and DimmableLight are handled. newct is the first operation argument
	 * and time the second. Unlike TurnOn and TurnOff there is no try block, so a cast failure or
	 * an exception from invoke reaches the caller.
	 */
	@Override
	public void MoveToColorTemperature(EndPointData endPoint, int newct, int time) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		if(deviceID == DeviceType.ColorDimmableLight.getValue()) {
			ColorDimmableLight cdl = (ColorDimmableLight)dev;
			ClassOperationData param = new ClassOperationData(
					cdl.getNode().getIEEE(),
					cdl.getEp(),
					ColorDimmableLightRequestType.MoveToColorTemperature.getValue(),
					newct,
					time,
					null
					);
			p = new ColorDimmableLightParams(param);
		} else if(deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight)dev;
			ClassOperationData param = new ClassOperationData(
					dl.getNode().getIEEE(),
					dl.getEP(),
					DimmableLightRequestType.MoveToColorTemperature.getValue(),
					newct,
					time,
					null
					);
			p = new DimmableLightParams(param);
		}
			
		// execute 
		HttpReq.invoke(p);
	}

	/**
	 * Only MainsPowerOutlet, DimmableLight, OnOffLight and Shade are handled; any other device ID
	 * leaves p null. There is no try around the model casts, so a model that does not match its ID
	 * throws to the caller.
	 */
	@Override
	public OnOffStatus GetOnOffStatus(EndPointData endPoint) {
		// get device parameter
		AbstractModel dev = endPoint.getDevparam();
		HttpParams p = null;
		int  deviceID = endPoint.getDeviceID();
		if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
			MainsPowerOutlet rep = (MainsPowerOutlet) dev;
			ClassOperationData param = new ClassOperationData(
					rep.getNode().getIEEE(),
					rep.getEP(),
					MainsOutLetRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new MainsOutLetParams(param);
		} else if(deviceID == DeviceType.DimmableLight.getValue()) {
			DimmableLight dl = (DimmableLight)dev;
			ClassOperationData param = new ClassOperationData(
					dl.getNode().getIEEE(),
					dl.getEP(),
					DimmableLightRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new DimmableLightParams(param);
		} else if(deviceID == DeviceType.OnOffLight.getValue()) {
			OnOffLight ol = (OnOffLight)dev;
			ClassOperationData param = new ClassOperationData(
					ol.getNode().getIEEE(),
					ol.getEP(),
					OnOffLightRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new OnOffLightParams(param);
		} else if(deviceID == DeviceType.Shade.getValue()) {
			Shade shade = (Shade)dev;
			ClassOperationData param = new ClassOperationData(
					shade.getNode().getIEEE(),
					shade.getEP(),
					ShadeRequestType.GetOnOffStatus.getValue(),
					null,
					null,
					null
					);
			p = new ShadeOperationParams(param);
		} 
		// This cast is outside the try below, so a non-null response of another type throws to the
		// caller.
		ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(p);
		// -1 goes to getOnOffStatusEnum when there is no response or when param1 is not an
		// Integer. A null param1 fails unboxing, and both failures are caught below.
		int status = -1;
		if (data != null)  {
			try {
				status = (Integer) data.getParam1();
			} catch (Exception E) {
				E.printStackTrace();
			}
		}
		return OnOffStatus.getOnOffStatusEnum(status);
	}

	

}
