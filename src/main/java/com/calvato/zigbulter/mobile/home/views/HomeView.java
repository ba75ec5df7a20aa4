/*
 * Builds the home screen: a mode bar, an optional camera strip and a four-column asymmetric tile
 * grid of devices, all fed by the current HomeStrategy. Each reload runs as an AsyncTask. The task
 * asks the strategy for modes or endpoint data in the background, then rebuilds the mode bar or
 * the grid adapter on the UI thread from the shared data list. Reloads come from pull-to-refresh,
 * EventManager messages, preference flags read in show(), a strategy switch from the header and a
 * successful tile exchange after a drag. Long clicks open a reusable DeviceAdvDialog that can
 * start a drag, and setCameraVisible moves screen space between the camera strip and the grid.
 */
package com.calvato.zigbulter.mobile.home.views;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.WrapperListAdapter;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.CombinedInterface;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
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
import com.calvato.zigbulter.mobile.home.model.SpaceItem;
import com.calvato.zigbulter.mobile.home.views.header.HomeHeader;
import com.calvato.zigbulter.mobile.home.views.homestrategy.HomeStrategy;
import com.calvato.zigbulter.mobile.home.views.homestrategy.HomeStrategyFactory;
import com.calvato.zigbulter.mobile.home.views.homestrategy.SmartHomeStrategy;
import com.calvato.zigbulter.mobile.home.views.listener.CameraStatusChangeListener;
import com.calvato.zigbulter.mobile.home.views.listener.HomeStrategyChangeListener;
import com.calvato.zigbulter.mobile.home.views.listener.OnDragEventListener;
import com.calvato.zigbulter.mobile.home.views.subviews.ModeView;
import com.calvato.zigbulter.mobile.home.views.subviews.ScrollCameraView;
import com.calvato.zigbulter.mobile.home.widget.AsymmetricGridView;
import com.calvato.zigbulter.mobile.home.widget.AsymmetricGridViewAdapter;
import com.calvato.zigbulter.mobile.home.widget.DefaultListAdapter;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeView extends HomeBaseView implements AdapterView.OnItemLongClickListener,
		DeviceAdvDialog.OnItemCheckedListener, AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener,
		HomeStrategyChangeListener, OnDragEventListener,
		CameraStatusChangeListener {

	public static final int DEFAULT_HOME_PAGE = 1;
	/**
	 * Heights here are in units of a 1280-pixel-tall screen and are scaled by Application.height /
	 * 1280 where used; on a 1920-pixel screen the mode bar gets 1920 * 130 / 1280 = 195 px.
	 */
	private final int modeHeight = 130;
	/**
	 * Grid height used while the camera strip is shown; on a 1920-pixel screen, 1920 * 555 / 1280
	 * = 832 px after integer division.
	 */
	private final int deviceHeight = 555;
	/**
	 * Row height of one grid cell, scaled the same way: 1280 gives 185 px and 1920 gives 277 px.
	 */
	private final int itemHight = 185;
	/**
	 * Room id handed to the mode bar for the home page.
	 */
	public static final int HOME_ROOM_ID = -1000;
	private Context context;
	private AsymmetricGridView asymmetricGridView;
	private IGridDisplayStrategy gridDisplayStrategy;
	/**
	 * Endpoint list written by the background half of refreshDevice and read by initItems on the
	 * UI thread; while it is null the grid is built with no tiles.
	 */
	private ArrayList<EndPointData> data;
	/**
	 * Current home strategy, replaced only in onHomeStrategyChange; every load, tile exchange and
	 * drag permission goes through it.
	 */
	private HomeStrategy homeStrategy;
	private HomeHeader header;
	private LinearLayout lLmodeView;
	private ModeView modeView;
	private ScrollCameraView scrollCameraView;
	/**
	 * One dialog reused for every long click, pointed at the pressed tile before each show.
	 */
	private DeviceAdvDialog deviceAdvDialog = null;
	/**
	 * EVENT_MSG_REFRESH_CAMERA and EVENT_MSG_REFRESH_HOMEMODE are exclusive of each other. The device codes are tested separately, and
	 * every device reload passes true, so the pull-to-refresh completion is also scheduled.
	 */
	private EventHandler eventHandler = new EventHandler() {
		@Override
		public void handleMessage(EventMessage message) {
			if (message.what == Event.EVENT_MSG_REFRESH_CAMERA) {
				if (scrollCameraView != null) {
					scrollCameraView.onRefresh(-2);
					refreshCameraPanelVisiable();
				}
			} else if (message.what == Event.EVENT_MSG_REFRESH_HOMEMODE) {
				refreshModeView(true);
			}
			if (message.what == Event.EVENT_MSG_ADDIRSHORTCUT
					|| message.what == Event.EVENT_MSG_REMOVEIRSHORTCUT) {
				refreshDevice(true);
			}
			if (message.what == Event.EVENT_MSG_REFRESH_DEVICE_DATA) {
				refreshDevice(true);
			}
			if (message.what == Event.EVENT_MSG_REFRESH_DEVICE_DATA_HOME) {
				refreshDevice(true);
			}
			if (message.what == Event.EVENT_MSG_REFRESH_HOME_ZL01GMODE) {
				refreshDevice(true);
			}
		}
	};

	public HomeView(Context context) {
		super(context);
		this.context = context;
		// The default grid display strategy is fixed for the lifetime of this view; only the home strategy
		// can change.
		gridDisplayStrategy = GridDisplayFactory.getGridDisplay(GridDisplayFactory.Default_DISPLAY, context);
		initUI();
		// Registered last, after initUI has created the views the handler touches.
		EventManager.getInstance().addHandler(eventHandler);
	}

	@Override
	public void refresh() {
		// Only the device reload schedules the pull-to-refresh completion; the mode reload just
		// updates the mode bar.
		refreshDevice(true);
		refreshModeView(true);
	}

	@Override
	public void show() {
		// Runs mode bar, devices, then camera visibility; the first two load only when their
		// conditions hold, so show() may fetch nothing.
		initHomeMode();
		initHomeDevices();
		initCameraStatus();
	}

	private void initCameraStatus() {
		// The camera button and strip appear only when IP cameras are enabled and the room has a
		// camera; the saved open or closed state then picks the layout and playback.
		if (Application.enableIpCameral && scrollCameraView.roomHasCamera()) {
			header.showCamView();
			if (Application.isCameraOpen) {
				onCameraOpen();
			} else {
				onCameraClose();
			}
		} else {
			header.hideCamView();
			setCameraVisible(false);
		}
	}

	private void initHomeDevices() {
		Boolean isRefreshHomeDevices = SPUtils.getApplicationBooleanValue(
				context, "refresh_home_devices", false);
		// Reloads when the flag was stored or the smart strategy is active; the flag is cleared
		// right after the load starts, not after it finishes.
		if (isRefreshHomeDevices || homeStrategy instanceof SmartHomeStrategy) {
			refreshDevice(false);
			// 把isrefresh的值改回false
			SPUtils.setApplicationBooleanValue(context, "refresh_home_devices",
					false);
		}
	}

	private void initHomeMode() {
		Boolean isRefreshHomeMode = SPUtils.getApplicationBooleanValue(context,
				"refresh_home_mode", false);
		if (isRefreshHomeMode) {
			refreshModeView(true);
			// 把isrefresh的值改回false
			SPUtils.setApplicationBooleanValue(context, "refresh_home_mode",
					false);
		}
	}

	/**
	 * Fetches modes through the strategy in the background and hands them to the mode bar; refresh
	 * is passed straight to the strategy.
	 */
	private void refreshModeView(final boolean refresh) {
		new AsyncTask<String, Void, String>() {
			private ArrayList<Mode> modes = null;

			@Override
			protected String doInBackground(String... params) {
				// The shared static HttpImpl context is set before the strategy makes its
				// requests.
				HttpImpl.Context = context;
				modes = homeStrategy.getModeList(refresh);
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				if (modeView != null) {
					modeView.setModeArray(modes);
				}
			}
		}.execute("");
	}

	@Override
	public void hide() {
		// Hiding stops any drag in progress and pauses camera playback.
		asymmetricGridView.stopDrag();
		scrollCameraView.pauseCameral(true);
	}

	/**
	 * Reloads the endpoint list through the strategy and rebuilds the grid; with isRefresh true it
	 * also ends the pull-to-refresh animation 200 ms after the rebuild.
	 */
	private void refreshDevice(final boolean isRefresh) {
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				// The deviceCountHasValue preference is reset to false before every fetch.
				SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(),
						"deviceCountHasValue", false);
				data = homeStrategy.getEPList(isRefresh);
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				initData();
				// 下拉刷新数据
				if (isRefresh) {
					// Sent through the weak-reference handler so the delayed message doesn't keep
					// this view reachable.
					refreshCompleteHandler.sendEmptyMessageDelayed(0, 200);
				}
				super.onPostExecute(result);
			}

		}.execute("");
	}

	/**
	 * A new adapter is built on every reload instead of updating the old one; if
	 * DefaultListAdapter wraps another adapter, row height and items go to the wrapped
	 * AsymmetricGridViewAdapter.
	 */
	private void initData() {
		DefaultListAdapter adapter = new DefaultListAdapter(getContext(),
				asymmetricGridView, new ArrayList<SpaceItem>());
		AsymmetricGridViewAdapter<SpaceItem> asymmetricAdapter;
		if (adapter instanceof WrapperListAdapter) {
			asymmetricAdapter = (AsymmetricGridViewAdapter<SpaceItem>) ((WrapperListAdapter) adapter)
					.getWrappedAdapter();
		} else {
			asymmetricAdapter = (AsymmetricGridViewAdapter<SpaceItem>) adapter;
		}
		asymmetricAdapter
				.setRowHeight(Application.height * itemHight / 1280);
		asymmetricAdapter.appendItems(initItems());
		asymmetricGridView.setAdapter(adapter);
	}

	/**
	 * Turns each endpoint into a grid tile and refills the grid's cache of tile views, clearing it
	 * first so tiles from the previous load are dropped; with null data the cache is left
	 * untouched.
	 */
	private List<SpaceItem> initItems() {
		// index stays 0, so the count tile gets position 0 and other tiles get their list index i;
		// skipped endpoints leave gaps in the numbering.
		int index = 0;
		List<SpaceItem> items = new ArrayList<SpaceItem>();
		if (data != null) {
			asymmetricGridView.getCacheViews().clear();
			for (int i = 0; i < data.size(); i++) {
				EndPointData ed = data.get(i);
				// The endpoint with this fixed IEEE is shown as a device-count tile instead of
				// going through the display strategy.
				if (Utils.getIEEE(ed).equals("FFFFFF00000000001")) {
					DeviceCountView dcv = new DeviceCountView(context, ed);
					SpaceItem item = new SpaceItem(dcv.getSpaceCol(),
							dcv.getSpaceRow(), index);
					item.setView(dcv);
					items.add(item);
					asymmetricGridView.getCacheViews().add(dcv);
				} else {
					// For the node at network address 0000, a CombinedInterface parameter is
					// replaced by an IASCIE with the same name, arm status, node and endpoint. EM
					// devices are skipped, but only when their address isn't 0000.
					if (Utils.getNwkAddress(ed).equals("0000")) {
						if (ed.getDevparam() instanceof CombinedInterface) {
							String cieName = ((CombinedInterface) ed
									.getDevparam()).getName();
							IASCIE iascie = new IASCIE();
							iascie.setArmStatus(Utils.getArmStatus(ed));
							iascie.setName(cieName);
							iascie.setNode(Utils.getZBNode(ed));
							iascie.setEP(Utils.getEP(ed));
							ed.setDevparam(iascie);
						}
					} else if (DeviceUtils.isEmDevice(ed)) {
						continue;
					}
					// An on/off output with device id 2 whose node model id starts with ZA10 is
					// swapped for a Pump with the same name, status, endpoint and node plus the
					// inter model id.
					if (ed.getDeviceID() == 2
							&& ed.getDevparam() instanceof OnOffOutput) {
						OnOffOutput onOffOutput = (OnOffOutput) ed
								.getDevparam();
						if (onOffOutput.getNode().getModelID().startsWith("ZA10")) {
							String pumpName = onOffOutput.getName();
							Pump pump = new Pump();
							pump.setName(pumpName);
							pump.setM_pumpstatus(onOffOutput.getM_status());
							pump.setEP(onOffOutput.getEP());
							pump.setNode(onOffOutput.getNode());
							pump.setEp_model_id(Utils.getInterModelId(ed));
							ed.setDevparam(pump);
						}
					}
					// The display strategy picks the tile from the endpoint and its possibly
					// swapped parameter.
					AbstractSquare ai = gridDisplayStrategy.getGridItem(ed);
					SpaceItem item = new SpaceItem(ai.getSpaceCol(),
							ai.getSpaceRow(), index + i);
					item.setView(ai);
					items.add(item);
					asymmetricGridView.getCacheViews().add(ai);
				}
			}
		}
		// Items are reordered by SpaceItemSortUtil, so the final order need not match the endpoint
		// order.
		SpaceItemSortUtil.sort1(items);
		return items;
	}

	// 刷新成功后更新界面
	private static final class RefresCompleteHandler extends Handler {

		/**
		 * Held weakly, so a pending delayed message doesn't keep a discarded HomeView alive; if
		 * the view has been collected, the message is ignored.
		 */
		private final WeakReference<HomeView> mView;

		public RefresCompleteHandler(HomeView view) {
			mView = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mView != null) {
				HomeView view = mView.get();
				if (view != null) {
					view.asymmetricGridView.onRefreshComplete();
				}
			}

		}

	}

	/**
	 * Built with the no-argument Handler constructor, so completion messages run on the looper of
	 * the thread that constructs HomeView.
	 */
	Handler refreshCompleteHandler = new RefresCompleteHandler(this);

	/**
	 * Builds the header, mode bar, grid, dialog and camera strip, then restores the saved home
	 * strategy through the header.
	 */
	private void initUI() {
		setContentView(R.layout.home_view);
		header = new HomeHeader(getContext());
		header.setHomeStrategyChangeListener(this);
		header.setCameraStatusChangeListener(this);

		lLmodeView = (LinearLayout) findViewById(R.id.lLmodeView);
		modeView = new ModeView(context, HOME_ROOM_ID);
		lLmodeView.addView(modeView);
		// Mode bar height is scaled from 130 units of a 1280-pixel screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, Application.height
						* modeHeight / 1280);
		lLmodeView.setLayoutParams(params);

		asymmetricGridView = (AsymmetricGridView) findViewById(R.id.listView);
		asymmetricGridView.setonRefreshListener(this);
		asymmetricGridView.setRequestedColumnCount(4);
		asymmetricGridView.determineColumns();
		asymmetricGridView.setRequestedHorizontalSpacing(Utils.dip2px(
				getContext(), 0));
		asymmetricGridView.setOnItemLongClickListener(this);
		asymmetricGridView.setOnItemClickListener(this);
		asymmetricGridView.setDragEventListener(this);

		deviceAdvDialog = new DeviceAdvDialog(getContext());
		deviceAdvDialog.setType(DeviceAdvDialog.TYPE_REMOVE);
		deviceAdvDialog.setOnItemCheckedListener(this);

		scrollCameraView = (ScrollCameraView) findViewById(R.id.scrollCamView);

		// set home strategy default
		int strategy = SPUtils.getApplicationIntValue(context,
				"home_strategy", 1);
		if (strategy >= 0 && strategy <= 2) {
			header.onHomeStrategyChange(strategy);
		}
	}

	private void refreshCameraPanelVisiable() {
		// Same condition as initCameraStatus, but this changes only the layout, not the header
		// icon or camera playback.
		if (scrollCameraView.roomHasCamera() && Application.enableIpCameral) {
			setCameraVisible(true);
		} else {
			setCameraVisible(false);
		}
	}

	@Override
	public View getActionBar() {
		return header;
	}

	public Handler getrecordHandler() {
		return header.getrecordHandler();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Grid children are the AbstractSquare tiles built in initItems.
		AbstractSquare item = (AbstractSquare) view;

		if (deviceAdvDialog.isShowing()) {
			deviceAdvDialog.dismiss();
		}
		// The drag listener is cleared first, so the reused dialog reports drags only when this
		// press permits them.
		deviceAdvDialog.setOnDragEventListener(null);
		// Tiles whose IEEE starts with FFFFFF get a drag-only dialog when dragging is allowed;
		// when it isn't, they fall to the else branch and get the normal dialog with drag
		// disabled.
		if (Utils.getIEEE(item.getEndPoint()).startsWith("FFFFFF")
				&& homeStrategy.isAllowDrag()) {
			deviceAdvDialog.setOnDragEventListener(this);
			deviceAdvDialog.enableOnlyDrag();
			deviceAdvDialog.setItem((AbstractSquare) view);
			deviceAdvDialog.show();
		} else {
			if (homeStrategy.isAllowDrag()) {
				deviceAdvDialog.setOnDragEventListener(this);
				deviceAdvDialog.enableDrag(true);
			} else {
				deviceAdvDialog.enableDrag(false);
			}
			deviceAdvDialog.setItem((AbstractSquare) view);
			deviceAdvDialog.show();
		}
		// Returns true, so lifting the finger doesn't also click the tile.
		return true;
	}

	@Override
	public void onItemChecked(int index) {
		refreshDevice(false);
	}

	/**
	 * Moves space between the camera strip and the grid. When shown, the strip takes the remaining
	 * weight and the grid gets a fixed scaled height (832 px on a 1920 screen). When hidden, the
	 * strip collapses and the grid takes the weight.
	 */
	public void setCameraVisible(boolean isVisible) {
		if (isVisible) {
			scrollCameraView.setVisiable(true);
			scrollCameraView.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0);
			params.weight = 1;
			scrollCameraView.setLayoutParams(params);

			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, Application.height * deviceHeight
							/ 1280);
			params1.setMargins(Utils.dip2px(getContext(), 2), 0,
					Utils.dip2px(getContext(), 2), 0);
			asymmetricGridView.setLayoutParams(params1);
		} else {
			scrollCameraView.setVisiable(false);
			scrollCameraView.setVisibility(View.GONE);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			scrollCameraView.setLayoutParams(params);

			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0);

			params1.setMargins(Utils.dip2px(getContext(), 2), 0,
					Utils.dip2px(getContext(), 2), 0);
			params1.weight = 1;
			asymmetricGridView.setLayoutParams(params1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		try {
			// Dimmable lights and shades are matched by simple class name and get no vibration or
			// icon click here; any exception in this chain is printed and swallowed.
			if (!((AbstractSquare) view).getEndPoint().getDevparam().getClass()
					.getSimpleName().equals("DimmableLight")
					&& !((AbstractSquare) view).getEndPoint().getDevparam()
							.getClass().getSimpleName().equals("Shade")) {
				VibratorUtils.vibrateDeviceControl();
				((AbstractSquare) view).OnIconClick(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		refresh();
	}

	@Override
	public void onHomeStrategyChange(int newStrategy) {
		// The choice is saved first, so initUI restores it next time; both loads then run against
		// the new strategy without the refresh flag.
		SPUtils.setApplicationIntValue(context, "home_strategy", newStrategy);
		homeStrategy = HomeStrategyFactory.getHomeStrategy(newStrategy);
		refreshModeView(false);
		refreshDevice(false);
	}

	@Override
	public void onExchangeItem(final View src, final View dest) {
		// Dropping a tile on itself does nothing.
		if (src == dest) {
			return;
		}

		new AsyncTask<String, Void, String>() {
			boolean res = false;

			@Override
			protected String doInBackground(String... params) {
				// The strategy swaps the two tiles off the UI thread; the grid reloads only if it
				// reports success.
				res = homeStrategy.exchangeSquare((AbstractSquare) src,
						(AbstractSquare) dest);
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				if (res) {
					refreshDevice(true);
				}

			}
		}.execute("");
	}

	@Override
	public void onDragStart(View item) {
		// Ignored while a drag is already running.
		if (!asymmetricGridView.isDraging()) {
			asymmetricGridView.startDrag(item);
		}
	}

	@Override
	public void onDragCancel() {
	}

	@Override
	public void onCameraOpen() {
		setCameraVisible(true);
		// initCameraStatus reads this global flag on the next show.
		Application.isCameraOpen = true;
		header.setImageResource(R.drawable.cam_open);
		scrollCameraView.startCameral(true);
	}

	@Override
	public void onCameraClose() {
		setCameraVisible(false);
		Application.isCameraOpen = false;
		header.setImageResource(R.drawable.cam_close);
		scrollCameraView.pauseCameral(true);
	}
}
