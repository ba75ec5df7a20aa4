/*
 * A LinearLayout that shows one room's devices as tiles in a four-column AsymmetricGridView with
 * pull-to-refresh, long-press settings and drag-to-swap. Endpoints are fetched in the background
 * with API.GetEPByRoomIndex, and initData filters and converts them into the shared list data. It
 * then appends shortcut tiles read from SPUtils preferences: IR shortcuts for Z210/Z211 models,
 * em-device channels, and, when roomId is -1, a synthetic "add device" count tile. initDevices
 * turns each entry of data into a SpaceItem whose index points back into data, and setData hands
 * the sorted items to the adapter. Events from EventManager and drag swaps rebuild data the same
 * way.
 */
package com.calvato.zigbulter.mobile.home.views.subviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.WrapperListAdapter;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AirMonitor;
import com.calvato.zigbulter.common.func.model.CombinedInterface;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.home.SpaceItemSortUtil;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.DeviceAdvDialog;
import com.calvato.zigbulter.mobile.home.epcontrol.special.DeviceCountView;
import com.calvato.zigbulter.mobile.home.epcontrol.strategy.GridDisplayFactory;
import com.calvato.zigbulter.mobile.home.epcontrol.strategy.IGridDisplayStrategy;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.home.model.DeviceCountModel;
import com.calvato.zigbulter.mobile.home.model.SpaceItem;
import com.calvato.zigbulter.mobile.home.views.listener.OnDragEventListener;
import com.calvato.zigbulter.mobile.home.widget.AsymmetricGridView;
import com.calvato.zigbulter.mobile.home.widget.AsymmetricGridViewAdapter;
import com.calvato.zigbulter.mobile.home.widget.DefaultListAdapter;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@SuppressLint("DefaultLocale")
public class DevicesView extends LinearLayout implements
		AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener,
		AdapterView.OnItemLongClickListener, OnDragEventListener {

	private Context context;
	/**
	 * One map per Z210/Z211 endpoint seen in the last initData, with keys irIEEE, irEP, modeId and
	 * status; refreshData replays it to rebuild the IR shortcut tiles without refetching.
	 */
	private ArrayList<HashMap<String, String>> irList;

	/**
	 * One map per em device with keys emIEEE, emEP, modeId, rid, nwkAddress and status; initData
	 * fills it only when roomId is -1.
	 */
	private ArrayList<HashMap<String, String>> emDevList;

	/**
	 * Row height on a 1280-pixel-high reference screen; initUI scales it by Application.height,
	 * e.g. a height of 1920 gives 1920 * 185 / 1280 = 277 after integer division.
	 */
	private final int itemHight = 185;
	/**
	 * Room whose endpoints are fetched; -1 also adds the em-device tiles and the count tile, and
	 * event messages are matched against it.
	 */
	private int roomId = -1;

	/**
	 * Null until initUI runs, so initDevices returns an empty list before then.
	 */
	private AsymmetricGridView view = null;
	/**
	 * SpaceItems as last built by initDevices; each item's index is a position in data at build
	 * time.
	 */
	private List<SpaceItem> spaceItems;
	private IGridDisplayStrategy gridDisplayStrategy;
	DefaultListAdapter adapter;
	private AsymmetricGridViewAdapter<SpaceItem> asymmetricAdapter;
	private DeviceAdvDialog dialog;

	/**
	 * Entries actually shown, in tile order before SpaceItemSortUtil sorts the items; rebuilt from
	 * scratch by each initData call.
	 */
	private ArrayList<EndPointData> data;
	/**
	 * Raw endpoint list from the last fetch, sorted in place by device level.
	 */
	private ArrayList<EndPointData> data1;
	/**
	 * Written by the background fetch and read by initData on the main thread in onPostExecute.
	 */
	private EndPointDataArray endPointDataArray;

	public DevicesView(Context context, int room_id) {
		super(context);
		this.context = context;
		this.roomId = room_id;
		this.gridDisplayStrategy = GridDisplayFactory.getGridDisplay(GridDisplayFactory.Default_DISPLAY,
				context);
		// Loading is asynchronous, so the constructor returns before any tile exists; the handler
		// is registered at once, and each event branch waits until asymmetricAdapter is set.
		new InitDeviceUI(context).execute();
		EventManager.getInstance().addHandler(eventHandler);
	}

	/**
	 * Builds the grid in onPostExecute on the UI thread; doInBackground only starts the endpoint
	 * fetch.
	 */
	class InitDeviceUI extends AsyncTask<Integer, Integer, String> {
		public InitDeviceUI(Context context) {
			DevicesView.this.context = context;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			initUI();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(Integer... params) {
			initLocalData(false);
			return "finish";
		}
	}

	/**
	 * get all device data
	 * 
	 * @param isRefresh
	 *            is pull to refresh
	 */
	private void initLocalData(final boolean isRefresh) {
		// Fetches endpoints off the UI thread, then runs initData in onPostExecute so the view and
		// adapter are touched only on the main thread.
		new AsyncTask<Object, Void, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				// Pull-to-refresh passes false as the second argument, every other caller true.
				endPointDataArray = API.GetEPByRoomIndex(roomId, !isRefresh);
				return null;
			}

			protected void onPostExecute(Object result) {
				initData();
				if (isRefresh) {
					// Only the pull-to-refresh path started the list's refresh indicator, so only
					// it stops it.
					view.onRefreshComplete();
				}
			};
		}.execute("");
	}

	/**
	 * Adds one CustomIR tile for each of the six shortcut slots 0..5 whose preference flag is
	 * true, e.g. ieee "A", ep "01", slot 1 reads key "ir_easy_keyA_01_1" and names the tile with
	 * the simple_ir_control_title_tv string; tiles are appended to data, so data must already
	 * exist.
	 */
	public void getEasyIR(String ieee, String ep, String modeid, int status) {
		if (ieee == null)
			return;
		if (ep == null)
			return;
		// The slot number is appended per iteration, so the key must end with the separator.
		String easyIrKey = "ir_easy_key" + ieee + "_" + ep + "_";
		boolean res;
		int i;
		for (i = 0; i <= 5; i++) {
			res = SPUtils.getApplicationBooleanValue(getContext(), easyIrKey
					+ i, false);
			if (res) {
				EndPointData endpoint = new EndPointData();
				ZBNode zbnode = new ZBNode();
				zbnode.setModelID(modeid);
				zbnode.setIEEE(ieee);
				zbnode.setStatus(status);
				String name = getNamewithIRType(i);
				CustomIR mCustomIR = new CustomIR(zbnode, ep, name, "", i);
				endpoint.setDevparam(mCustomIR);
				data.add(endpoint);
			}
		}
	}

	/**
	 * get all emDev data 1 2 3 4 channel
	 * 
	 * @param ieee
	 * @param ep
	 * @param modeid
	 * @param rid
	 * @param nwkAdress
	 * @param status
	 */
	private void getEasyEmDev(String ieee, String ep, String modeid,
			String rid, String nwkAdress, int status) {
		if (ieee == null)
			return;
		if (ep == null)
			return;
		// Unlike the IR shortcuts, all channels of one endpoint are kept in a single string
		// preference keyed ieee_ep and parsed by Utils.getEmDevEasyData.
		String easyEmKey = ieee + "_" + ep;
		String EmStr = SPUtils.getApplicationStringValue(context, easyEmKey, "");
		ArrayList<EmDevModel> EmArryList = new ArrayList<EmDevModel>();
		EmArryList = Utils.getEmDevEasyData(EmStr);
		// An empty or missing preference yields no tiles; each parsed model becomes its own
		// EmDevice tile with the caller's node fields.
		if (EmArryList.size() > 0) {
			for (int i = 0; i < EmArryList.size(); i++) {
				EmDevModel emModel = EmArryList.get(i);
				EndPointData endpoint = new EndPointData();
				ZBNode zbnode = new ZBNode();
				zbnode.setModelID(modeid);
				zbnode.setIEEE(ieee);
				zbnode.setStatus(status);
				zbnode.setNwkAddr(nwkAdress);
				EmDevice emDevice = new EmDevice(zbnode, ieee, ep, "",
						emModel.getTypeName(), emModel.getType(),
						emModel.getRelId(), emModel.getChannel(),
						emModel.getFunc());
				endpoint.setDevparam(emDevice);
				endpoint.setRid(-1); // set rid = -1 mean 全部
				data.add(endpoint);
			}
		}
	}

	/**
	 * Maps an IR shortcut slot to its tile title; slot 5 and any value outside 0..5 both use the
	 * custom title.
	 */
	public String getNamewithIRType(int mType) {
		int res;
		switch (mType) {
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
		}
		return (String) getContext().getText(res);
	}

	@SuppressLint("InflateParams")
	public void initUI() {

		// The long-press dialog is created once per view with its move panel hidden and reused for
		// every tile; it reports drag events back here.
		dialog = new DeviceAdvDialog(getContext());
		dialog.hideMovePanel();
		dialog.setOnDragEventListener(this);

		view = (AsymmetricGridView) LayoutInflater.from(getContext()).inflate(
				R.layout.controlview_device, null);

		adapter = new DefaultListAdapter(getContext(), view,
				new ArrayList<View>());

		// Unwraps the adapter when it wraps another one, so row height and items are always set on
		// the AsymmetricGridViewAdapter itself.
		if (adapter instanceof WrapperListAdapter) {
			asymmetricAdapter = ((AsymmetricGridViewAdapter<SpaceItem>) ((WrapperListAdapter) adapter)
					.getWrappedAdapter());
		} else {
			asymmetricAdapter = ((AsymmetricGridViewAdapter<SpaceItem>) adapter);
		}
		asymmetricAdapter.setRowHeight(Application.height * itemHight / 1280);
		view.setRequestedColumnCount(4);
		// Recomputes columns right after the requested count changes, before any items are added.
		view.determineColumns();
		view.setRequestedHorizontalSpacing(Utils
				.dip2px(getContext(), (float) 0.0));
		view.setOnItemClickListener(this);
		view.setOnItemLongClickListener(this);
		view.setonRefreshListener(this);

		// data may still be null if the fetch has not finished, giving an empty grid until
		// initData calls setData.
		spaceItems = initDevices();

		asymmetricAdapter.appendItems(spaceItems);

		// Reads the list back from the adapter so spaceItems matches what it holds.
		spaceItems = asymmetricAdapter.getItems();
		view.setAdapter(adapter);
		this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view.setDragEventListener(this);
	}

	/**
	 * Replaces every tile from the current data; it needs initUI to have run, since
	 * asymmetricAdapter is used without a null check.
	 */
	public void setData() {
		spaceItems = initDevices();
		asymmetricAdapter.setItems(spaceItems);
	}

	/**
	 * Clears the grid's cached tile views and refills them, one per entry of data in the same
	 * order, so a cached view and its SpaceItem share the index i.
	 */
	private List<SpaceItem> initDevices() {
		List<SpaceItem> items = new ArrayList<SpaceItem>();
		if (view != null) {

			view.getCacheViews().clear();
			if (data != null) {
				for (int i = 0; i < data.size(); i++) {

					// The synthetic entry from getDeviceCountView is recognised by its IEEE and
					// drawn as a DeviceCountView with no order set; every other entry gets a tile
					// from the display strategy ordered by its device level.
					if (Utils.getIEEE(data.get(i)).equals(
							"FFFFFF00000000001")) {
						DeviceCountView dcv = new DeviceCountView(context,
								data.get(i));
						SpaceItem item = new SpaceItem(dcv.getSpaceCol(),
								dcv.getSpaceRow(), i);
						item.setView(dcv);
						items.add(item);
						view.getCacheViews().add(dcv);
					} else {
						AbstractSquare ai = gridDisplayStrategy
								.getGridItem(data.get(i));
						SpaceItem item = new SpaceItem(ai.getSpaceCol(),
								ai.getSpaceRow(), i);
						item.setOrder(data.get(i).getDevice_level());
						item.setView(ai);
						items.add(item);
						view.getCacheViews().add(ai);
					}
				}
			}
			// Sorting happens after all views are cached, so it reorders only the items and not
			// the cache.
			SpaceItemSortUtil.sort1(items);
		}
		return items;
	}

	/**
	 * init all device and make item sequence
	 */
	private void initData() {
		// A failed or empty fetch returns before data is reset, so the previous tiles stay on
		// screen.
		if (endPointDataArray == null
				|| endPointDataArray.getEndPointDatas() == null)
			return;
		data1 = endPointDataArray.getEndPointDatas();
		irList = new ArrayList<HashMap<String, String>>();
		emDevList = new ArrayList<HashMap<String, String>>();
		data = new ArrayList<EndPointData>();
		if (data1 != null) {
			// Ascending device level sets the order in which tiles are appended, e.g. levels 5, 2,
			// 9 become 2, 5, 9.
			Collections.sort(data1, new Comparator<EndPointData>() {
				@Override
				public int compare(EndPointData lhs, EndPointData rhs) {
					return lhs.getDevice_level() - rhs.getDevice_level();
				}
			});
			for (int i = 0; i < data1.size(); i++) {
				EndPointData realData = data1.get(i);
				String model_Id = Utils.getModelId(realData)
						.toUpperCase(); // real ZB_Model

				// Z210/Z211 endpoints are never shown directly; they only record where IR shortcut
				// tiles will be created later.
				if ((model_Id.startsWith("Z211") || model_Id.startsWith("Z210"))) {// get
																					// old
																					// ir
					HashMap<String, String> irData = new HashMap<String, String>();
					irData.put("irIEEE", Utils.getIEEE(realData));
					irData.put("irEP", Utils.getEP(realData));
					irData.put("modeId", model_Id);
					irData.put("status",
							Utils.getZBNode(realData).getStatus() + "");
					irList.add(irData);
				} else {
					// only users device can show in view
					if (DeviceUtils.isAviable(Utils.getIEEE(realData),
							Utils.getEP(realData), -1)) {
						// IAS zone endpoints are dropped unless they are door sensors, the ZA06E3R
						// endpoint 03, or meet isNewIRDisableView.
						if (realData.getDevice_id() == DeviceType.IASZone
								.getValue()
								&& !(DeviceUtils.isDoorSensor(model_Id,
										Utils.getEP(realData))
										|| (model_Id.equals("ZA06E3R") && Utils
												.getEP(realData).equals("03")) || DeviceUtils
											.isNewIRDisableView(realData)))
							continue;
						// A combined interface at network address 0000 is re-wrapped as an IASCIE
						// carrying its name, node, endpoint and arm status.
						if (Utils.getNwkAddress(realData).equals("0000")
								&& realData.getDevparam() instanceof CombinedInterface) {// for
																							// IASCIE
							String name = ((CombinedInterface) realData
									.getDevparam()).getName();
							IASCIE iascie = new IASCIE();
							iascie.setArmStatus(Utils.getArmStatus(realData));
							iascie.setName(name);
							iascie.setNode(Utils.getZBNode(realData));
							iascie.setEP(Utils.getEP(realData));
							realData.setDevparam(iascie);
						}

						// Compares the model ID as returned, not the upper-cased copy used above,
						// and replaces the IAS zone with an AirMonitor tile model.
						if ("ZA06E3R".equals(Utils.getModelId(realData))
								&& realData.getDevparam() instanceof IASZone) { // 空气检测
																				// AirMonitor
							IASZone iasZone = (IASZone) realData.getDevparam();
							AirMonitor airMonitor = new AirMonitor();
							String name = iasZone.getName();
							airMonitor.setName(name);
							airMonitor.setNode(Utils.getZBNode(realData));
							airMonitor.setEP(Utils.getEP(realData));
							airMonitor.setEp_model_id(Utils
									.getInterModelId(realData));
							realData.setDevparam(airMonitor);
						}

						// ZA10 on/off outputs are shown as pumps
						if (realData.getDeviceID() == 2
								&& realData.getDevparam() instanceof OnOffOutput) {
							OnOffOutput onOffOutput = (OnOffOutput) realData
									.getDevparam();
							String modelID = onOffOutput.getNode().getModelID();
							if (modelID.startsWith("ZA10")) {
								String name = onOffOutput.getName();
								Pump pump = new Pump();
								pump.setName(name);
								pump.setM_pumpstatus(onOffOutput.getM_status());
								pump.setEP(onOffOutput.getEP());
								pump.setNode(onOffOutput.getNode());
								pump.setEp_model_id(Utils
										.getInterModelId(realData));
								realData.setDevparam(pump);
							}
						}

						// Runs after the IASCIE conversion, so only combined interfaces at another
						// network address are skipped here.
						if (realData.getDeviceID() == DeviceType.CombinedInterface
								.getValue()
								&& !Utils.getNwkAddress(realData)
										.equals("0000"))
							continue;
						data.add(realData);
					}
				}
			}
		}
		// Em devices are looked up in the app-wide endpoint table, not in the fetched room list,
		// so the room filter above does not apply to them.
		if (roomId == -1) {
			Collection<EndPointData> eds = Application.AllEPTable.values();
			ArrayList<EndPointData> endpointList = new ArrayList<EndPointData>();
			endpointList.addAll(eds);

			// get emdevice with IEEE EP modelid for easy
			for (EndPointData endPointData : endpointList) {
				if (DeviceUtils.isEmDevice(endPointData)) {
					HashMap<String, String> emData = new HashMap<String, String>();
					emData.put("emIEEE", Utils.getIEEE(endPointData));
					emData.put("emEP", Utils.getEP(endPointData));
					emData.put("modeId", Utils.getModelId(endPointData));
					emData.put("rid", "" + endPointData.getRid());
					emData.put("nwkAddress", (Utils.getNwkAddress(endPointData)));
					emData.put("status", Utils.getZBNode(endPointData).getStatus()+"");
					emDevList.add(emData);
				}
			}
			// The count tile is appended after the real devices, with device level 0.
			data.add(getDeviceCountView());
		}

		// Shortcut tiles come last; a status string that is not a number makes parseInt throw
		// here.
		if (irList != null && irList.size() > 0) {
			for (int i = 0; i < irList.size(); i++) {
				HashMap<String, String> map = irList.get(i);
				String mIEEE = map.get("irIEEE");
				String mEP = map.get("irEP");
				String mModeId = map.get("modeId");
				String mStatus = map.get("status");
				getEasyIR(mIEEE, mEP, mModeId, Integer.parseInt(mStatus));
			}
		}

		if (emDevList != null && emDevList.size() > 0) {
			for (int i = 0; i < emDevList.size(); i++) {
				HashMap<String, String> map = emDevList.get(i);
				String mIEEE = map.get("emIEEE");
				String mEP = map.get("emEP");
				String mModeId = map.get("modeId");
				String mStatus = map.get("status");
				String mRid = map.get("rid");
				String mNwk = map.get("nwkAddress");
				getEasyEmDev(mIEEE, mEP, mModeId, mRid, mNwk,
						Integer.parseInt(mStatus));
			}
		}

		setData();
	}

	/**
	 * Tapping a tile fires its icon action with a vibration, except for DimmableLight and Shade
	 * models, which the tap ignores; a view that is not an AbstractSquare lands in the catch.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			if (!(((AbstractSquare) view).getEndPoint().getDevparam()
					.getClass().getSimpleName().equals("DimmableLight")||((AbstractSquare) view).getEndPoint().getDevparam()
							.getClass().getSimpleName().equals("Shade"))) {
				VibratorUtils.vibrateDeviceControl();
				((AbstractSquare) view).OnIconClick(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		initLocalData(true);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// No dialog opens during a drag or on the count tile; then it returns false. Once the
		// dialog shows it returns true, so lifting the finger doesn't also click the tile.
		if (this.view.isDraging())
			return false;
		if (Utils.getIEEE(((AbstractSquare) view).getEndPoint()).equals(
				"FFFFFF00000000001"))
			return false;
		if (dialog.isShowing())
			dialog.dismiss();
		dialog.setItem((AbstractSquare) view);
		dialog.show();
		return true;
	}

	/**
	 * Rebuilds only the IR shortcut tiles from current preferences: existing CustomIR entries are
	 * collected first and removed afterwards, so the scan over data is not disturbed, then irList
	 * from the last initData is replayed.
	 */
	public void refreshData() {
		ArrayList<EndPointData> curCustomIrList = new ArrayList<EndPointData>();
		int i;
		if (data == null)
			return;
		// data is assigned after irList in initData, so a non-null data means irList exists too.
		for (i = 0; i < data.size(); i++) {
			if (data.get(i).getDevparam() instanceof CustomIR) {
				curCustomIrList.add(data.get(i));
			}
		}
		for (i = 0; i < curCustomIrList.size(); i++) {
			data.remove(curCustomIrList.get(i));
		}
		for (i = 0; i < irList.size(); i++) {
			HashMap<String, String> map = irList.get(i);
			String mIEEE = map.get("irIEEE");
			String mEP = map.get("irEP");
			String mModeId = map.get("modeId");
			String mStatus = map.get("status");
			getEasyIR(mIEEE, mEP, mModeId, Integer.parseInt(mStatus));
		}
	}

	/**
	 * Same remove-then-replay pattern as refreshData for EmDevice tiles; when roomId is not -1
	 * emDevList is empty, so this only removes.
	 */
	public void refreshEmDevice() {
		ArrayList<EndPointData> curCustomEmList = new ArrayList<EndPointData>();
		int i;
		if (data == null)
			return;
		for (i = 0; i < data.size(); i++) {
			if (data.get(i).getDevparam() instanceof EmDevice) {
				curCustomEmList.add(data.get(i));
			}
		}
		for (i = 0; i < curCustomEmList.size(); i++) {
			data.remove(curCustomEmList.get(i));
		}
		for (i = 0; i < emDevList.size(); i++) {
			HashMap<String, String> map = emDevList.get(i);
			String mIEEE = map.get("emIEEE");
			String mEP = map.get("emEP");
			String mModeId = map.get("modeId");
			String mStatus = map.get("status");
			String mRid = map.get("rid");
			String mNwk = map.get("nwkAddress");
			getEasyEmDev(mIEEE, mEP, mModeId, mRid, mNwk,
					Integer.parseInt(mStatus));
		}
	}

	// get Device Name,if exist
	public String getName(AbstractModel model) {
		String name = "";
		try {
			Method me = model.getClass().getMethod("getName");
			name = (String) me.invoke(model);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	@Override
	public void onDragStart(View item) {
		// Page scrolling is disabled while a tile is dragged; a second start during a drag is
		// ignored.
		if (!view.isDraging()) {
			Application.isCanScroll = false;
			view.startDrag(item);
		}
	}

	public void stopDrag() {
		if (view != null)
			view.stopDrag();
	}

	@Override
	public void onExchangeItem(View src, View dest) {
		// Scrolling is restored before the src/dest check, so dropping a tile on itself also ends
		// the drag.
		Application.isCanScroll = true;
		if (dest == src)
			return;

		AbstractSquare squareSrc = (AbstractSquare) src;
		AbstractSquare squareDest = (AbstractSquare) dest;
		EndPointData edSrc = squareSrc.getEndPoint();
		EndPointData edDest = squareDest.getEndPoint();
		// Both tiles are assigned to this room and swap device levels, e.g. src level 3 and dest
		// level 7 become 7 and 3; both are saved, and the refetch redraws them in the new order.
		edSrc.setRid(roomId);
		edDest.setRid(roomId);
		int srcLevel = edSrc.getDevice_level();
		edSrc.setDevice_level(edDest.getDevice_level());
		edDest.setDevice_level(srcLevel);
		DBManager.getInstance().Devices_Save(edSrc);
		DBManager.getInstance().Devices_Save(edDest);
		initLocalData(false);
	}

	@Override
	public void onDragCancel() {
		Application.isCanScroll = true;
	}

	private EventHandler eventHandler = new EventHandler() {

		@Override
		public void handleMessage(EventMessage message) {
			// EVENT_MSG_ADDIRSHORTCUT/EVENT_MSG_REMOVEIRSHORTCUT only rebuild the IR and em tiles from stored preferences, with no refetch.
			// The other codes refetch. initLocalData is asynchronous, so the setData right after
			// it shows the current data, and the fetch's own initData redraws again.
			if (message.what == Event.EVENT_MSG_ADDIRSHORTCUT || message.what == Event.EVENT_MSG_REMOVEIRSHORTCUT) {
				int tmpid = message.getInt("roomId");
				if (roomId == tmpid) {
					if (asymmetricAdapter != null) {
						refreshData();
						refreshEmDevice();
						setData();
						System.gc();
					}
				}

			} else if (message.what == Event.EVENT_MSG_IAS_ZONE) {
				int tmpid = message.getInt("roomId");
				if (roomId == tmpid && asymmetricAdapter != null) {
					initLocalData(false);
					setData();
					System.gc();
				}
			} else if (message.what == Event.EVENT_MSG_REFRESH_DEVICE_DATA) {
				int tmpid = message.getInt("roomId");
				if (roomId == tmpid && asymmetricAdapter != null) {
					initLocalData(false);
					setData();
					System.gc();
				}
			} else if (message.what == Event.EVENT_MSG_REFRESH_DEVICE_ROOM) {
				// A device moved between rooms refreshes both the room it left and the room it
				// joined.
				int oldId = message.getInt("oldRoomId");
				int newId = message.getInt("newRoomId");
				if (((roomId == oldId) || (roomId == newId))
						&& asymmetricAdapter != null) {
					initLocalData(false);
					setData();
					System.gc();
				}
			}
		}
	};

	/**
	 * Builds the synthetic endpoint for the add-device tile; initDevices and onItemLongClick
	 * recognise it only by this IEEE, so any change must be made in all three places.
	 */
	public EndPointData getDeviceCountView() {
		EndPointData mEndPointData = new EndPointData();
		ZBNode zbNode = new ZBNode();
		zbNode.setName(getResources().getText(R.string.add_new_device)
				.toString());
		zbNode.setModelID("zz01");
		zbNode.setIEEE("FFFFFF00000000001");
		String ep = "01";
		DeviceCountModel model = new DeviceCountModel(zbNode, ep);
		mEndPointData.setDevparam(model);
		mEndPointData.setShow_level(-1);
		// Level 0 and rid -1 are set so the tile works with the level ordering and the shortcut
		// tiles' room value.
		mEndPointData.setDevice_level(0);
		mEndPointData.setRid(-1);
		return mEndPointData;

	}
}
