package com.calvato.zigbulter.common.func.impl;
import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.AddDeviceByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.BindDeviceParams;
import com.calvato.zigbulter.common.func.http.params.CheckDeviceAliveParams;
import com.calvato.zigbulter.common.func.http.params.CheckDeviceBindParams;
import com.calvato.zigbulter.common.func.http.params.ClearNodeParams;
import com.calvato.zigbulter.common.func.http.params.DeleteNodeParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.GetEndPointParams;
import com.calvato.zigbulter.common.func.http.params.GetLocalCIEHandleParams;
import com.calvato.zigbulter.common.func.http.params.GetSDKVersionParams;
import com.calvato.zigbulter.common.func.http.params.ManageLeaveNodeParams;
import com.calvato.zigbulter.common.func.http.params.RebuildNetworkByParamParams;
import com.calvato.zigbulter.common.func.http.params.SaveCurrentNetworkParams;
import com.calvato.zigbulter.common.func.http.params.SaveNetworkParams;
import com.calvato.zigbulter.common.func.http.params.UnBindDeviceParams;
import com.calvato.zigbulter.common.func.http.params.ZBCreateCommissionToolDefaultNetworkParams;
import com.calvato.zigbulter.common.func.http.params.ZBCreateCommissionToolNetworkByKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolDestCoordinateIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolEXPANIDParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolNWKKEYParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolNWKKEYSEQNUMParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolNWKKEYTYPEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetCommissionToolPANIDParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointByIndexParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointByNwkAddrParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetEndPointCountParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeByIEEEParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeByIndexParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeByNwkAddrParams;
import com.calvato.zigbulter.common.func.http.params.ZBGetZBNodeCountParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetCommissionToolDestLinkKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceChannelmaskParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceExPanidParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceLinkKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNetworkKeySeqNumParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNetworkKeyTypeParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceNwkKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDevicePanidParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceProtocolVersionParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceRestartDeviceParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceShortAddressParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceStackProfileParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceStartupControlParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceTrustCenterMasterKeyParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDeviceUseInsecureJoinParams;
import com.calvato.zigbulter.common.func.http.params.ZBSetDefaultDevicetrustCenterAddressParams;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.BindDevData;
import com.calvato.zigbulter.common.func.model.BooleanRet;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.CenterMasterKey;
import com.calvato.zigbulter.common.func.model.Channelmask;
import com.calvato.zigbulter.common.func.model.CheckBindDevData;
import com.calvato.zigbulter.common.func.model.CheckDeviceAlive;
import com.calvato.zigbulter.common.func.model.Count;
import com.calvato.zigbulter.common.func.model.DeviceExPan;
import com.calvato.zigbulter.common.func.model.DeviceLinkKey;
import com.calvato.zigbulter.common.func.model.DeviceNwkKey;
import com.calvato.zigbulter.common.func.model.DevicePan;
import com.calvato.zigbulter.common.func.model.DevicetrustCenterAddress;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.Expanid;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.IEEECoor;
import com.calvato.zigbulter.common.func.model.Index;
import com.calvato.zigbulter.common.func.model.InsecureJoin;
import com.calvato.zigbulter.common.func.model.Key;
import com.calvato.zigbulter.common.func.model.KeyType;
import com.calvato.zigbulter.common.func.model.Linkkey;
import com.calvato.zigbulter.common.func.model.LocalCIEHandleData;
import com.calvato.zigbulter.common.func.model.NetWorkParam;
import com.calvato.zigbulter.common.func.model.Nwk;
import com.calvato.zigbulter.common.func.model.Point;
import com.calvato.zigbulter.common.func.model.ProtocolVersion;
import com.calvato.zigbulter.common.func.model.RestartDevice;
import com.calvato.zigbulter.common.func.model.Ret;
import com.calvato.zigbulter.common.func.model.SDKVersion;
import com.calvato.zigbulter.common.func.model.SeqNum;
import com.calvato.zigbulter.common.func.model.StackProfile;
import com.calvato.zigbulter.common.func.model.StartupControl;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.TagKeyType;
import com.calvato.zigbulter.common.func.model.UnBindDevData;
import com.calvato.zigbulter.common.func.model.ZBNode;

/**
 * Implements Func by turning each call into one HttpReq.invoke with a matching params object.
 * Results are cast to the expected model type, so a response of any other type throws
 * ClassCastException here. A null response becomes null, false or 0, depending on the return type.
 */
public class HttpImpl implements Func {
	
	/**
	 * Public, static and mutable, so it is shared by every instance. It defaults to false, which
	 * means GetEndPoint always goes over HTTP until this is set.
	 */
	public static boolean EnableLocalDB=false;

	
	/**
	 * For a cached read, the caller must pass true and EnableLocalDB must be set. Otherwise the
	 * device list is fetched and written back to DBManager.
	 */
	@Override
	public EndPointDataArray GetEndPoint(boolean cache) {
		EndPointDataArray endPointDatas;
		// The local store is read only when the flag and the caller's cache argument are both
		// true. Every other combination makes a network request.
		if (EnableLocalDB&& cache) 
		{
			endPointDatas = DBManager.getInstance().Devices_Query();
			
		} else 
		{
			HttpParams httpParams = new GetEndPointParams();
			endPointDatas = (EndPointDataArray) HttpReq.invoke(httpParams);
			// This runs on every network read, whether or not EnableLocalDB is set, so a later
			// cached read reflects the last fetch. The response is passed on exactly as invoke
			// returned it.
			DBManager.getInstance().Devices_Refresh(endPointDatas);
		}
		return endPointDatas;
	}
	
	@Override
	public EndPointDataArray GetEndPointByIEEE(String IEEE) {
		IEEE ie = new IEEE(IEEE);
		HttpParams httpParams = new GetEndPointByIEEEParams(ie);
		return (EndPointDataArray) HttpReq.invoke(httpParams);
	}
	
	/**
	 * Void wrappers like this one drop the response from invoke. The caller learns nothing about
	 * whether the bind happened.
	 */
	@Override
	public void BindDevice(BindDevData bindDevData) {
		HttpParams httpParams = new BindDeviceParams(bindDevData);
		HttpReq.invoke(httpParams);
	}
	
	@Override
	public void UnBindDevice(UnBindDevData unBindDevData) {
		HttpParams httpParams = new UnBindDeviceParams(unBindDevData);
		HttpReq.invoke(httpParams);
	}
	
	/**
	 * The request carries no arguments. The response is discarded.
	 */
	@Override
	public void ClearNode() {
		HttpParams httpParams = new ClearNodeParams();
		HttpReq.invoke(httpParams);
	}
	
	/**
	 * The address string is wrapped unchanged. This code does no format check before sending.
	 */
	@Override
	public boolean DeleteNode(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new DeleteNodeParams(ie);
		Status status = (Status) HttpReq.invoke(httpParams);
		// Success means a non-null response whose status is exactly 0. Any other code, or no
		// response at all, returns false.
		return status != null && status.getStatus() == 0;
	}
	
	/**
	 * Fire-and-forget: the response to the leave request is not examined.
	 */
	@Override
	public void ManageLeaveNode(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new ManageLeaveNodeParams(ie);
		HttpReq.invoke(httpParams);
	}
	
	@Override
	public boolean CheckDeviceBind(CheckBindDevData checkBindDevData) {
		HttpParams httpParams = new CheckDeviceBindParams(checkBindDevData);
		BooleanRet ret = (BooleanRet) HttpReq.invoke(httpParams);
		// Starts as false, so both a missing response and an exception thrown by isOK() report
		// "not bound".
		boolean result = false;
		try {
			// The null check comes first so a missing response never reaches isOK(). The catch
			// only covers what isOK() itself throws.
			result = ret != null ? ret.isOK() : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Fire-and-forget like ManageLeaveNode. Whether the add succeeded is not reported back.
	 */
	@Override
	public void AddDeviceByIEEE(String ieeeAddr) {
		IEEE ie = new IEEE(ieeeAddr);
		HttpParams httpParams = new AddDeviceByIEEEParams(ie);
		HttpReq.invoke(httpParams);
	}
	
	/**
	 * Returns the raw Ret, which is null when invoke gives nothing. Callers must check it
	 * themselves.
	 */
	@Override
	public Ret RebuildNetworkByParam(NetWorkParam netWorkParam) {
		HttpParams httpParams = new RebuildNetworkByParamParams(netWorkParam);
		return (Ret) HttpReq.invoke(httpParams);
	}
	
	@Override
	public boolean CheckDeviceAlive(CheckDeviceAlive checkDeviceAlive) {
		HttpParams httpParams = new CheckDeviceAliveParams(checkDeviceAlive);
		BooleanRet ret = (BooleanRet) HttpReq.invoke(httpParams);
		// Same rule as CheckDeviceBind: no response, or an exception from isOK(), reports the
		// device as not alive.
		boolean result = false;
		try {
			result = ret != null ? ret.isOK() : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public String GetSDKVersion() {
		HttpParams httpParams = new GetSDKVersionParams();
		SDKVersion version = (SDKVersion) HttpReq.invoke(httpParams);
		// Callers get null both when no response arrives and when getStr() throws. A null return
		// therefore cannot be told apart from those cases.
		String result=null;
		try {
			result = version!=null? version.getStr():null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * No arguments are sent and no result is returned.
	 */
	@Override
	public void SaveNetwork() {
		HttpParams httpParams = new SaveNetworkParams();
		 HttpReq.invoke(httpParams);
	}
	
	@Override
	public void SaveCurrentNetwork() {
		HttpParams httpParams = new SaveCurrentNetworkParams();
		HttpReq.invoke(httpParams);
	}

	@Override
	public LocalCIEHandleData GetLocalCIEHandle() {
		HttpParams httpParams = new GetLocalCIEHandleParams();
		return (LocalCIEHandleData) HttpReq.invoke(httpParams);
	}
	
	
	/**
	 * Returns an int, not the Count model, so the failure information is folded into the value 0.
	 */
	@Override
	public int ZBGetZBNodeCount() {
		HttpParams httpParams = new ZBGetZBNodeCountParams();
		Count count = (Count) HttpReq.invoke(httpParams);
		// 0 is returned for no response or a failed read. So is a node count that really is zero,
		// and callers cannot tell these apart.
		int result = 0;
		try {
			result = count!=null?count.getCount():0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public ZBNode ZBGetZBNodeByIEEE(String ieeeAddr3) {
		IEEE ie = new IEEE(ieeeAddr3);
		HttpParams httpParams = new ZBGetZBNodeByIEEEParams(ie);
		return (ZBNode) HttpReq.invoke(httpParams);
	}
	
	@Override
	public ZBNode ZBGetZBNodeByNwkAddr(String nwkAddr) {
		Nwk nwk = new Nwk(nwkAddr);
		HttpParams httpParams = new ZBGetZBNodeByNwkAddrParams(nwk);
		return (ZBNode) HttpReq.invoke(httpParams);
	}
	
	/**
	 * idx is sent as given. No range check against ZBGetZBNodeCount is made here.
	 */
	@Override
	public ZBNode ZBGetZBNodeByIndex(int idx) {
		Index index = new Index(idx);
		HttpParams httpParams = new ZBGetZBNodeByIndexParams(index);
		return (ZBNode) HttpReq.invoke(httpParams);
	}
	
	@Override
	public int ZBGetEndPointCount() {
		HttpParams httpParams = new ZBGetEndPointCountParams();
		Count count = (Count) HttpReq.invoke(httpParams);
		// Same defaulting as ZBGetZBNodeCount: a missing or unreadable response reads as zero
		// endpoints.
		int result = 0;
		try {
			result = count!=null?count.getCount():0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public EndPointDataArray ZBGetEndPointByIEEE(String ieeeAddr3) {
		IEEE ie = new IEEE(ieeeAddr3);
		HttpParams httpParams = new ZBGetEndPointByIEEEParams(ie);
		return (EndPointDataArray) HttpReq.invoke(httpParams);
	}
	
	@Override
	public EndPointData ZBGetEndPointByNwkAddr(String nwkAddr) {
		Nwk nwk = new Nwk(nwkAddr);
		HttpParams httpParams = new ZBGetEndPointByNwkAddrParams(nwk);
		return (EndPointData) HttpReq.invoke(httpParams);
	}
	
	/**
	 * As with nodes, the index is not checked against ZBGetEndPointCount before sending.
	 */
	@Override
	public EndPointData ZBGetEndPointByIndex(int index) {
		Index ind = new Index(index);
		HttpParams httpParams = new ZBGetEndPointByIndexParams(ind);
		return (EndPointData) HttpReq.invoke(httpParams);
	}

	/**
	 * The key string is wrapped and sent as given. Nothing is returned to confirm it was applied.
	 */
	@Override
	public void ZBSetCommissionToolDestLinkKey(String keyValue) {
		Key key = new Key(keyValue);
		HttpParams httpParams = new ZBSetCommissionToolDestLinkKeyParams(key);
		HttpReq.invoke(httpParams);		
	}
	
	/**
	 * Returns null when there is no response. Otherwise the string comes from the Expanid model's
	 * getPanid().
	 */
	@Override
	public String ZBGetCommissionToolEXPANID() {
		HttpParams httpParams = new ZBGetCommissionToolEXPANIDParams();
		Expanid expandid = (Expanid) HttpReq.invoke(httpParams);
		return expandid != null ? expandid.getPanid() : null;
	}
	
	@Override
	public String ZBGetCommissionToolPANID() {
		HttpParams httpParams = new ZBGetCommissionToolPANIDParams();
		Expanid expandid = (Expanid) HttpReq.invoke(httpParams);
		return expandid != null ? expandid.getPanid() : null;
	}
	
	@Override
	public String ZBGetCommissionToolNWKKEY() {
		HttpParams httpParams = new ZBGetCommissionToolNWKKEYParams();
		Key key = (Key) HttpReq.invoke(httpParams);
		return key!=null?key.getKey():null;
	}
	
	/**
	 * The sequence number comes back in a Key model and is returned as that key string, or null
	 * when there is no response.
	 */
	@Override
	public String ZBGetCommissionToolNWKKEYSEQNUM() {
		HttpParams httpParams = new ZBGetCommissionToolNWKKEYSEQNUMParams();
		Key nwk = (Key) HttpReq.invoke(httpParams);
		return nwk!=null?nwk.getKey():null;
	}
	
	/**
	 * Returns null when there is no response.
	 */
	@Override
	public String ZBGetCommissionToolNWKKEYTYPE() {
		HttpParams httpParams = new ZBGetCommissionToolNWKKEYTYPEParams();
		TagKeyType type = (TagKeyType) HttpReq.invoke(httpParams);
		return type!=null?type.getKeyType():null;
	}
	
	@Override
	public String ZBGetCommissionToolDestCoordinateIEEE() {
		HttpParams httpParams = new ZBGetCommissionToolDestCoordinateIEEEParams();
		IEEECoor coor = (IEEECoor) HttpReq.invoke(httpParams);
		return coor != null ? coor.getIEEECoor() : null;
	}
	
	/**
	 * True only when a response arrives and its status is true. Missing responses count as
	 * failure.
	 */
	@Override
	public boolean ZBCreateCommissionToolDefaultNetwork() {
		HttpParams httpParams = new ZBCreateCommissionToolDefaultNetworkParams();
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	/**
	 * The link key string is wrapped in Linkkey unchanged. The result is defaulted the same way as
	 * the default-network call.
	 */
	@Override
	public boolean ZBCreateCommissionToolNetworkByKey(String linkKeyValue) {
		Linkkey Linkkey = new Linkkey(linkKeyValue);
		HttpParams httpParams = new ZBCreateCommissionToolNetworkByKeyParams(Linkkey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	

	
	/**
	 * Each ZBSetDefaultDevice setter below follows one rule. The model is sent as given, and the
	 * result is true only for a non-null BooleanStatus whose status is true. A false return
	 * therefore covers both a refused setting and no response.
	 */
	@Override
	public boolean ZBSetDefaultDeviceShortAddress(Point point) {
		HttpParams httpParams = new ZBSetDefaultDeviceShortAddressParams(point);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceExPanid(DeviceExPan deviceExPan) {
		HttpParams httpParams = new ZBSetDefaultDeviceExPanidParams(deviceExPan);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDevicePanid(DevicePan devicePan) {
		HttpParams httpParams = new ZBSetDefaultDevicePanidParams(devicePan);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDevicetrustCenterAddress(DevicetrustCenterAddress devicetrustCenterAddress) {
		HttpParams httpParams = new ZBSetDefaultDevicetrustCenterAddressParams(devicetrustCenterAddress);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceNwkKey(DeviceNwkKey deviceNwkKey) {
		HttpParams httpParams = new ZBSetDefaultDeviceNwkKeyParams(deviceNwkKey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceLinkKey(DeviceLinkKey deviceLinkKey) {
		HttpParams httpParams = new ZBSetDefaultDeviceLinkKeyParams(deviceLinkKey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceStartupControl(StartupControl startupControl) {
		HttpParams httpParams = new ZBSetDefaultDeviceStartupControlParams(startupControl);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	/**
	 * Uses the same status handling as the other setters. Whether a true result means the device
	 * has already restarted is not shown here.
	 */
	@Override
	public boolean ZBSetDefaultDeviceRestartDevice(RestartDevice restartDevice) {
		HttpParams httpParams = new ZBSetDefaultDeviceRestartDeviceParams(restartDevice);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceChannelmask(Channelmask channelmask) {
		HttpParams httpParams = new ZBSetDefaultDeviceChannelmaskParams(channelmask);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceUseInsecureJoin(InsecureJoin insecureJoin) {
		HttpParams httpParams = new ZBSetDefaultDeviceUseInsecureJoinParams(insecureJoin);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceProtocolVersion(ProtocolVersion protocolVersion) {
		HttpParams httpParams = new ZBSetDefaultDeviceProtocolVersionParams(protocolVersion);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceStackProfile(StackProfile stackProfile) {
		HttpParams httpParams = new ZBSetDefaultDeviceStackProfileParams(stackProfile);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	/**
	 * The master key travels inside the params object exactly as the caller built it.
	 */
	@Override
	public boolean ZBSetDefaultDeviceTrustCenterMasterKey(CenterMasterKey centerMasterKey) {
		HttpParams httpParams = new ZBSetDefaultDeviceTrustCenterMasterKeyParams(centerMasterKey);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceNetworkKeySeqNum(SeqNum seqNum) {
		HttpParams httpParams = new ZBSetDefaultDeviceNetworkKeySeqNumParams(seqNum);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}
	
	@Override
	public boolean ZBSetDefaultDeviceNetworkKeyType(KeyType keyType) {
		HttpParams httpParams = new ZBSetDefaultDeviceNetworkKeyTypeParams(keyType);
		BooleanStatus booleanStatus = (BooleanStatus) HttpReq.invoke(httpParams);
		return booleanStatus != null ? booleanStatus.isStatus() : false;
	}

}
