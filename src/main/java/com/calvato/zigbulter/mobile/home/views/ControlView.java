/*
 * Room control screen. It loads the room list off the UI thread, builds one tab and one pager page
 * per room, and fills each page lazily with an optional camera strip, an optional mode bar and a
 * device grid. Selecting a page builds that page and the next one, pauses the previous room's
 * camera and drag, and shows or hides the camera toggle in the header. The camera on/off state
 * lives in the shared Application.isCameraOpen flag and applies to whichever room lastRoomIndex
 * points at. Events reload the rooms, jump to a room by id, or refresh the modes.
 */
package com.calvato.zigbulter.mobile.home.views;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.PagerSlidingTabStrip;
import com.calvato.zigbulter.mobile.home.ViewPagerAdapter;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.home.views.header.ControlHeader;
import com.calvato.zigbulter.mobile.home.views.listener.CameraStatusChangeListener;
import com.calvato.zigbulter.mobile.home.views.subviews.DevicesView;
import com.calvato.zigbulter.mobile.home.views.subviews.ModeView;
import com.calvato.zigbulter.mobile.home.views.subviews.ScrollCameraView;
import com.calvato.zigbulter.mobile.home.widget.CustomViewPager;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ControlView extends HomeBaseView implements ViewPager.OnPageChangeListener,
		CameraStatusChangeListener {

	/**
	 * These heights are measured against a 1280-pixel-tall reference screen and scaled by
	 * Application.height. On a 1920-pixel screen the camera strip gets 350*1920/1280 = 525 px.
	 */
	private final int cameraHeight = 350;
	
	private final int modeHeight = 130;
	
	private final int roomHeight = 75;
	
	
	private int selectColor;
	private ControlHeader controlHeader;

	private RoomArray roomArray;

	/**
	 * Indexed by pager position, like deviceViews and lyViews, and recreated on every room
	 * rebuild. A slot stays null until addAPager builds that page.
	 */
	private ScrollCameraView[] scrollCameraViews;

	private DevicesView[] deviceViews;

	/**
	 * Holds only the mode view of the most recently built page.
	 */
	private ModeView mv;

	private PagerSlidingTabStrip tabs;

	private CustomViewPager pager;

	private int indicatorLineHeightPx = 7;

	private Context context = null;

	private LinearLayout lyViews[];
	private ViewPagerAdapter adapter;
	/**
	 * Position of the page shown last. onPageSelected pauses that room's camera before moving on,
	 * and show, hide and the camera callbacks all act on it.
	 */
	private int lastRoomIndex = 0;
	private EventHandler eventHandler =  new EventHandler() {
		
		@Override
		public void handleMessage(EventMessage message) {
			
			if(message.what == Event.EVENT_MSG_REFRESH_CAMERA) {
				
				loadLocalData(true);
				
			}else if(message.what == Event.EVENT_MSG_ENABLE_CAM) {
				
			}else if(message.what == Event.EVENT_MSG_DISABLE_CAM) {
				
				
			}else if(message.what == Event.EVENT_MSG_ADDIRSHORTCUT
					|| message.what == Event.EVENT_MSG_REMOVEIRSHORTCUT) {

				boolean isSuccess = false;
				// getInt returns 0 when roomId is missing, so the lookup matches only a room whose
				// id is 0.
				int rid = message.getInt("roomId");;

				if(!isExistRoom()) {
					return;
				}
				ArrayList<Room> rooms = roomArray.getRoomDatas();
				
				int i = 0;
				// Linear search for the room with this id. If none matches, the pager stays where
				// it is.
				for(i = 0;i<rooms.size();i++) {
					if(rooms.get(i).getRoom().getRoom_id() == rid) {
						isSuccess = true;
						break;
					}
				}

				if(isSuccess) {
					pager.setCurrentItem(i);
				}
				
			}else if(message.what== Event.EVENT_MSG_REFRESH_ZL01GMODE) {
				
			}else if(message.what == Event.EVENT_MSG_REFRESH_HOME_ZL01GMODE) {
				
				// Same room-id lookup as in the shortcut branch above.
				boolean isSuccess = false;
				int rid = message.getInt("roomId");;
				int i = 0;

				if(!isExistRoom()) {
					return;
				}
				ArrayList<Room> rooms = roomArray.getRoomDatas();
				
				for(i = 0;i<rooms.size();i++) {
					if(rooms.get(i).getRoom().getRoom_id() == rid) {
						isSuccess = true;
						break;
					}
				}

				if(isSuccess) {
					pager.setCurrentItem(i);
				}
				
			} else if(message.what == Event.EVENT_MSG_REFRESH_MODEEDIT) {
				
				// Refetches the modes and then reloads the rooms without the cache.
				refreshMode();
			}
			
		}
	};
	
	List<View> views = new ArrayList<View>();

	public ControlView(Context context) {
		super(context);
		this.context = context;
		// The layout must be inflated before initUI looks up the tabs and pager. Both must exist
		// before initData's async load reaches initRoomData. The handler is registered last.
		setContentView(R.layout.controlview);
		initUI();
		initData();
		EventManager.getInstance().addHandler(eventHandler);
	}

	@SuppressWarnings("unchecked")
	private void loadLocalData(final boolean get_from_cache) {
		
		// The room fetch runs on a worker thread. onPreExecute and onPostExecute show and hide the
		// wait overlay on the UI thread.
		new AsyncTask<Object, Object, Object>() {
			
			@Override
			protected void onPreExecute() {
				loading();
			}

			@Override
			protected Object doInBackground(Object... params) {
				
				return API.GetAllRoomInfo(get_from_cache);
			}

			@Override
			protected void onPostExecute(Object result) {
				RoomArray loaded = (RoomArray) result;
				// A null or empty result keeps the previous room list, so a failed fetch leaves
				// the existing tabs in place.
				if(loaded != null && loaded.getRoomDatas() != null && loaded.getRoomDatas().size() > 0) {
					roomArray = loaded;
					initRoomData();
				}
				cancelLoading();
			}
			
		}.execute("");
	}
	
	public void initData() {
		loadLocalData(true);
	}

	public void initRoomData() {
		if(isExistRoom()) {

			initTabViews();

			// The adapter is created once and given new data afterwards. setAdapter is still
			// called so the pager rebinds to it.
			if(adapter == null) {
				adapter = new ViewPagerAdapter(pager, views,roomArray);
			}else {
				adapter.changeData(views, roomArray);
			}
    		pager.setAdapter(adapter);

			tabs.setViewPager(pager);
			tabs.setPosition();

		}
	}
	
	private boolean isExistRoom() {
		if(roomArray != null && roomArray.getRoomDatas() != null &&
				roomArray.getRoomDatas().size() > 0) {
			return true;
		}else {
			return false;
		}
	}
	
	public Handler getrecordHandler() {
		return controlHeader.getrecordHandler();
		
	}

	private void initUI() {
		selectColor = getResources().getColor(R.color.farm_main_bottom_down);

		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);

		tabs.setTextColor(Color.WHITE);
		tabs.setIndicatorColor(selectColor);
		tabs.setIndicatorHeight(indicatorLineHeightPx);


		// The tab strip is 75/1280 of the screen height, using integer division. On a 1920-pixel
		// screen that is 144000/1280 = 112 px.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				Application.height * roomHeight / 1280);
		tabs.setLayoutParams(params);

		pager = (CustomViewPager) findViewById(R.id.pager);
		
		// Converts 4 dp to pixels for the current display density.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		
		controlHeader = new ControlHeader(getContext());
		controlHeader.setCameraStatusChangeListener(this);
		tabs.setOnPageChangeListener(this);
	}

	public List<View> initTabViews() {
		
		if (isExistRoom()) {

			ArrayList<Room> rooms = roomArray.getRoomDatas();
			
			// Each rebuild throws away the previously built pages. onPageSelected(0) then builds
			// page 0 and, if it exists, page 1.
			lyViews = new LinearLayout[rooms.size()];
			deviceViews = new DevicesView[rooms.size()];
			scrollCameraViews = new ScrollCameraView[rooms.size()];

			if (views != null) {
				views.clear();
			}
			for (int i = 0; i < rooms.size(); i++) {
				LinearLayout ly = new LinearLayout(getContext());
				ly.setOrientation(LinearLayout.VERTICAL);
				ly.setBackgroundColor(getResources().getColor(
						R.color.help_button_view));

				lyViews[i] = ly;

				views.add(ly);

			}

			onPageSelected(0);
		}
		return views;
	}
	
	@Override
	public View getActionBar() {
		return controlHeader;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
	
	private void addAPager(LinearLayout ly,int position) {
		ArrayList<Room> rooms = roomArray.getRoomDatas();
		// All of this page's views are created for the room id at this position.
		int roomId = rooms.get(position).getRoom().getRoom_id();
		DevicesView dv = new DevicesView(getContext(), roomId);
		ScrollCameraView scrollCameraView = new ScrollCameraView(
				getContext(), roomId);
		scrollCameraViews[position] = scrollCameraView;

		mv = new ModeView(getContext(), roomId);
		


		
		// The camera strip and its thin divider are added only for rooms with a camera. The strip
		// starts visible or hidden according to the shared camera flag.
		if (scrollCameraView.roomHasCamera()) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, Application.height
					* cameraHeight / 1280);
			
			boolean isCameraOpen = Application.isCameraOpen;

			scrollCameraViews[position].setVisiable(isCameraOpen);

			ly.addView(scrollCameraView, params);

			View line1 = new View(getContext());
			line1.setBackgroundColor(getResources().getColor(R.color.black));
			ly.addView(line1, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, Utils.dip2px(getContext(),
							0.25f)));
		}
		
		// The mode bar is added only when the room has modes. The divider below it is always
		// added.
		if(mv.hasModes(roomId)) {
			ly.addView(
					mv,
					new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
							Application.height * modeHeight / 1280));
		}
		
		
		View line = new View(getContext());
		line.setBackgroundColor(getResources().getColor(
				R.color.device_control_progress_bg_color));
		ly.addView(line, new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT,Utils.dip2px(getContext(), 2)));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Weight 1 gives the device grid all the height left after the fixed-height strips.
		params.weight = 1;

		params.setMargins(Utils.dip2px(getContext(), 2), 0,
				Utils.dip2px(getContext(), 2), 0);
		ly.addView(dv, params);

		deviceViews[position] = dv;
	}

	@Override
	public void onPageSelected(final int position) {
		LinearLayout ly = lyViews[position];

		// A page with no children has not been built yet, so each page is built once per rebuild.
		if (ly.getChildCount() == 0) {

			loading();
			addAPager(ly, position);
			cancelLoading();
		}
		
		// The bounds checks cover the case where lastRoomIndex points past arrays that a rebuild
		// has made shorter.
		if(lastRoomIndex < scrollCameraViews.length && scrollCameraViews[lastRoomIndex] != null) {
			scrollCameraViews[lastRoomIndex].pauseCameral(true);
		}
		
		if(lastRoomIndex < deviceViews.length && deviceViews[lastRoomIndex] != null) {
			deviceViews[lastRoomIndex].stopDrag();
		}

		lastRoomIndex = position;

		// The header camera toggle appears only when camera support is enabled and this room has a
		// camera. Otherwise the strip is hidden and set to GONE, so it takes no layout space.
		if (scrollCameraViews != null && scrollCameraViews[position] != null) {

			if(scrollCameraViews[position].roomHasCamera() && Application.enableIpCameral) {

				controlHeader.showCamView();
				
				if (Application.isCameraOpen) {
					onCameraOpen();
				} else {
					onCameraClose();
				}
			}else {
				controlHeader.hideCamView();
				scrollCameraViews[position].setVisiable(false);
				scrollCameraViews[position].setVisibility(View.GONE);
			}
		}

		// build the next page ahead of time
		if (position + 1 < lyViews.length) {
			ly = lyViews[position + 1];

			if (ly.getChildCount() == 0) {
				addAPager(ly, position + 1);
			}
		}
	}

	private void refreshMode() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

				// Runs on a worker thread. When it finishes, onPostExecute reloads the rooms
				// without the cache.
				API.GetRoomAllModeInfo(-1,false);

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				loadLocalData(false);
			}

		}.execute();
	}

	@Override
	public void refresh() {
		// Reloads the rooms only when the room_is_change flag is set, then clears the flag so
		// later refreshes skip the reload.
		Boolean isRoomChange = SPUtils.getApplicationBooleanValue(getContext(), "room_is_change", false);
		if(isRoomChange) {
			loadLocalData(false);
			// rooms changed , refresh ui
			SPUtils.setApplicationBooleanValue(getContext(), "room_is_change", false);
		}
	}

	@Override
	public void show() {
		
		// Does nothing until rooms have loaded and the current page has a camera view.
		if(scrollCameraViews != null && scrollCameraViews[lastRoomIndex] != null) {
			
			if(Application.enableIpCameral && scrollCameraViews[lastRoomIndex].roomHasCamera()) {
				
				controlHeader.showCamView();
				
				if(Application.isCameraOpen) {
					onCameraOpen();
				}else {
					onCameraClose();
				}
			}else {
				controlHeader.hideCamView();
				scrollCameraViews[lastRoomIndex].setVisiable(false);
				scrollCameraViews[lastRoomIndex].setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void hide() {
		
		if(scrollCameraViews != null && scrollCameraViews[lastRoomIndex] != null) {
			// The camera is paused only when its view reports that it can be stopped. The device
			// grid's drag is stopped regardless.
			if(scrollCameraViews[lastRoomIndex].cameraCanBeStop()) {
				scrollCameraViews[lastRoomIndex].pauseCameral(true);
			}
			
		}
		
		if(deviceViews != null && deviceViews[lastRoomIndex] != null) {
			deviceViews[lastRoomIndex].stopDrag();
		}
	}

	@Override
	public void onCameraOpen() {
		
		// Writes the app-wide flag so that other rooms' pages, and later calls to show, start in
		// the same camera state.
		Application.isCameraOpen = true;
		controlHeader.setImageResource(R.drawable.cam_open);
		if(scrollCameraViews != null && scrollCameraViews[lastRoomIndex] != null) {
			
			scrollCameraViews[lastRoomIndex].setVisiable(true);
			scrollCameraViews[lastRoomIndex].setVisibility(View.VISIBLE);
			scrollCameraViews[lastRoomIndex].startCameral(true);
		}
		
	}

	@Override
	public void onCameraClose() {
		
		Application.isCameraOpen = false;
		controlHeader.setImageResource(R.drawable.cam_close);
		if(scrollCameraViews != null && scrollCameraViews[lastRoomIndex] != null) {
			
			scrollCameraViews[lastRoomIndex].setVisiable(false);
			scrollCameraViews[lastRoomIndex].setVisibility(View.GONE);
			scrollCameraViews[lastRoomIndex].pauseCameral(true);
		}
		
	}

}
