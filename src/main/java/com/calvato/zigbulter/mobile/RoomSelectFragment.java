/*
 * Shows the room list and a house summary header with safety and comfort status, and passes a
 * chosen room to the host activity. onActivityCreated binds the header and list views from the
 * activity layout and starts a LoadData_AsyncTask for zone and summary data; updateDefault reruns
 * the room task, the house-name lookup and the summary load. Room data lives in the static
 * roomArray, which onRefresh replaces and initData turns into a list adapter. The background tasks
 * fill fields such as zoneList and houseData, and their onPostExecute updates the header views on
 * the UI thread, so those views must be bound before any task finishes.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.HouseData;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;
import com.calvato.zigbulter.common.func.model.UserName;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.mobile.adapter.RoomSelectAdapter;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.task.RoomListTask;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.ArrayList;

public class RoomSelectFragment extends Fragment implements AdapterView.OnItemClickListener,
		RefreshListView.OnRefreshListener {

	/**
	 * Set by the one-argument constructor and replaced with getActivity() in onActivityCreated;
	 * used for resources, view lookups and casts to ZigBulterForMobileActivity.
	 */
	private Activity act = null;

	private EndPointData inEp;
	private EndPointData outEp;

	private TemperatureIeeeEp temperatureType;

	private float inTemperature;
	private float outTemperature;

	private EnergyDataArray energyDataArray;

	private String energyMonth;
	private String cashMonth;
	private String userName = "";
	private RoomListTask task = null;
	private RoomSelectAdapter roomSelectAdapter;

	/**
	 * Static, so it is shared across instances and outlives any one fragment; onRefresh overwrites
	 * it only with a non-empty result.
	 */
	public static RoomArray roomArray = null;
	public RefreshListView roomList = null;

	/**
	 * Set in onAttach from the host activity; onItemClick and setRoom pass it the room id and
	 * name.
	 */
	OnSetRoomListener setRoomListener;

	Resources res;

	// 安防信息
	int alarmCount;
	/**
	 * Counters rebuilt from zero on each house-info result: lostCount counts zones whose heartbeat
	 * count is above zero, unLostCount the rest, and alarmCount those with either alarm bit set.
	 */
	int lostCount;
	int unLostCount;

	private LinearLayout llHead;

	private TextView tvEnergy;

	private TextView tvSafe;

	private TextView tvComfort;

	private ImageView ivComfortable;

	private ImageView ivSafe;

	private ImageView ivEnergy;

	/**
	 * Written by LoadData_AsyncTask in the background and read in its onPostExecute.
	 */
	private ZoneRecArray zoneList;

	public RoomSelectFragment() {
		super();
	}

	public interface OnSetRoomListener {
		public void setRoom(int id, String name);
	}

	public RoomSelectFragment(Activity act) {
		this.act = act;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the header and list views are looked up later through the
		// activity in onActivityCreated.
		View view = inflater.inflate(R.layout.room_select, null);
		return view;
	}

	/**
	 * 更新默认房间
	 */
	public void updateDefault() {
		// A new round starts only when no RoomListTask exists or the previous one has finished, so
		// repeated calls while it runs are ignored.
		if (task == null || task.getStatus().equals(AsyncTask.Status.FINISHED)) {
			task = new RoomListTask(act);
			task.execute();
			// getHouseName must run before its task starts, because it sets res and userName,
			// which the task reads.
			getHouseName();
			new LoadData_AsyncTask().execute("getHouseInfo");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no API implementation nothing is bound and no load starts, so the header views stay
		// null.
		if (API.GetAPIImplement() == null) {

		} else {
			this.act = getActivity();
			tvComfort = (TextView) act.findViewById(R.id.tvComfort);// 安居
			ivComfortable = (ImageView) act.findViewById(R.id.ivComfortable);// 安居
			tvSafe = (TextView) act.findViewById(R.id.tvSafe);// 安防
			tvEnergy = (TextView) act.findViewById(R.id.tvEnergy);// 节能
			ivSafe = (ImageView) act.findViewById(R.id.ivSafe);
			ivEnergy = (ImageView) act.findViewById(R.id.ivEnergy);
			llHead = (LinearLayout) act.findViewById(R.id.llHead);
			roomList = (RefreshListView) act.findViewById(R.id.lvRoomList);
			roomList.setOnItemClickListener(this);
			roomList.setonRefreshListener(this);
			llHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(act, HouseInfoActivity.class);
					if(intent != null){
						// The cast requires the host to be ZigBulterForMobileActivity; house info
						// opens only when the sliding menu is on page 0, after
						// DevicesFragment.stopCameral().
						int curPage = ((ZigBulterForMobileActivity)act).getSlidingMenuCurrentPage();
						if(curPage == 0){
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							DevicesFragment.stopCameral();
							act.startActivity(intent);
						}
					}
				}
			});
			new LoadData_AsyncTask().execute("getHouseInfo");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void getHouseName() {
		res = act.getResources();
		// Reads the stored user name with an empty default; the background task wraps it in
		// UserName to look up house data.
		userName = SharedPreferencesUtils.getApplicationStringValue(act,
				"userName", "userName", "");
		LoadData_AsyncTask getHouseName = new LoadData_AsyncTask();
		getHouseName.execute("getHouseName");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OnSetRoomListener, or this cast throws
		// ClassCastException.
		setRoomListener = (OnSetRoomListener) activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表第一行是下拉刷新的头部
		position -= 1;
		// After the header offset, clicking the first room row (position 1) maps to index 0 of the
		// room list and the adapter.
		if (roomArray != null) {
			if (roomArray.getRoomDatas() != null) {
				if (position < roomArray.getRoomDatas().size()) {

					RoomStruct room = (RoomStruct) roomSelectAdapter
							.getItem(position);
					setRoomListener
							.setRoom(room.getRoom_id(), room.getRoom_name());
				}
			}

		}

	}

	public void setRoom(RoomStruct room) {
		setRoomListener.setRoom(room.getRoom_id(), room.getRoom_name());
	}

	public void initData() {
		if (roomArray != null) {
			if (roomArray.getRoomDatas() != null) {
				if (roomArray.getRoomDatas().size() != 0) {
					// A new adapter is built on each call, and the first room's name becomes the
					// activity's default room name; an empty or missing list leaves the current
					// adapter as it is.
					roomSelectAdapter = new RoomSelectAdapter(getActivity(),
							roomArray.getRoomDatas(), 0);
					roomList.setAdapter(roomSelectAdapter);
					((ZigBulterForMobileActivity) act)
							.updateDefaultRoomName(((Room) roomArray.getRoomDatas()
									.get(0)).getRoom().getRoom_name());
				}
			}
		}

	}

	@Override
	public void onRefresh() {
		new AsyncTask<Object, Object, Object>() {
			private RoomArray array = null;

			@Override
			protected Void doInBackground(Object... params) {
				// GetAllRoomInfo(false) runs off the UI thread; array holds the result for
				// onPostExecute.
				array = API.GetAllRoomInfo(false);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (array != null && array.getRoomDatas() != null
						&& array.getRoomDatas().size() > 0) {
					RoomSelectFragment.roomArray = array;
					initData();
				}
				// Called on every outcome, so the pull-down header leaves its refreshing state
				// even when the load returned null or no rooms.
				roomList.onRefreshComplete();
			}
		}.execute("");
	}

	//异步加载数据，获取家庭的名字，安防，安居的数据显示
	public class LoadData_AsyncTask extends
			AsyncTask<Object, Integer, String> {
		private SummaryData familyAbstractInfo;
		/**
		 * flag stays empty when no API implementation exists, so onPostExecute matches neither
		 * branch and changes nothing.
		 */
		private String flag = "";
		HouseData houseData;
		@Override
		protected String doInBackground(Object... params) {
			if (API.GetAPIImplement() == null) {
				return "";
				
			}else{
			// params[0] selects the work: "getHouseName" loads house data for userName, and
			// "getHouseInfo" loads the zone list and the family summary.
			flag = (String) params[0];
			//获取家庭的名字
			if ("getHouseName".equals(flag)) {
				UserName name = new UserName(userName);
				houseData = API.GetHouseData(name);
			}
			
			if ("getHouseInfo".equals(flag)) {
				zoneList = API.EnumZoneList(true); // 获取报警总信息
				
				//获取节能与安居的数据
				familyAbstractInfo  = API.getFamilyAbstractInfo();
			}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			
			super.onPostExecute(result);
			if ("getHouseName".equals(flag)) {
				if(houseData != null){
					String houseName = houseData.getName();
					if (!StringUtil.isStringEmpty(houseName)) {
						res.getString(R.string.welcom_to);
					}
				}
			}
			if ("getHouseInfo".equals(flag)) {
				if(zoneList != null && zoneList.getZonerecList() != null){
					alarmCount = 0;
					lostCount = 0;
					unLostCount = 0;
					ArrayList<ZoneRecArrayItem> zonerecList = zoneList.getZonerecList();
					if(null==zonerecList)return;
					for (int i = 0; i < zonerecList.size(); i++) {
						ZoneRecArrayItem zoneRecArrayItem = zonerecList.get(i);
						if(null==zoneRecArrayItem)return;
						ZoneRec cie = zoneRecArrayItem.getCie();
						if(null==cie)return;
						// 失联
						if (cie != null && cie.getElseRec().getHeartBeatCount() > 0) {
							lostCount++;
						} else {
							unLostCount++;
						}
						// 报警
						if (cie.getZoneStatus().isbALarm1()
								|| cie.getZoneStatus().isbALarm2()) {
							alarmCount++;
						}
					}
					// Any lost zone or any alarm makes the header unsafe; only when both counts
					// are zero does it show safe.
					if (lostCount > 0 || alarmCount > 0) {
						tvSafe.setText(act.getResources().getString(R.string.unsafe));
						ivSafe.setImageResource(R.drawable.unsafe_icon);
					} else {
						tvSafe.setText(act.getResources().getString(R.string.safe));
						ivSafe.setImageResource(R.drawable.safe_icon);
					}
				}

				if(familyAbstractInfo != null){
					// 设置温度
					inTemperature = familyAbstractInfo.getIndoorTemp();
					// The indoor temperature is divided by 1000 before the check: 25000 gives 25
					// and shows comfortable, while 31000 gives 31 and shows uncomfortable; the
					// bounds 15 and 30 themselves count as comfortable.
					if (inTemperature / 1000 > 30 || inTemperature / 1000 < 15) {
						tvComfort.setText(act.getResources().getString(
								R.string.uncomfortable));
						ivComfortable
								.setImageResource(R.drawable.uncomfortable_icon);
					} else {
						tvComfort.setText(act.getResources().getString(
								R.string.comfortable));
						ivComfortable
								.setImageResource(R.drawable.comfortable_icon);
					}
				}

			}

		}
	}

	/**
	 * Applies the same 15 to 30 rule as the summary result, but compares temp directly without
	 * dividing by 1000, so 22 is comfortable and 14 is not; the header views must already be
	 * bound.
	 */
	public void setIndoorTemp(int temp) {
		if (temp > 30 || temp < 15) {
			ivComfortable
					.setImageResource(R.drawable.uncomfortable_icon);
			tvComfort.setText(act.getResources().getString(
					R.string.uncomfortable));
		} else {
			ivComfortable
					.setImageResource(R.drawable.comfortable_icon);
			tvComfort.setText(act.getResources().getString(
					R.string.comfortable));
		}
	}
}
