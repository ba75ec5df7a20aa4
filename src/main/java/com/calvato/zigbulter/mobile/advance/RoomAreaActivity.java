/*
 * Shows the rooms fetched through API in a pull-to-refresh list and opens a details screen to add
 * or edit a room. onRefresh fetches the rooms on an AsyncTask, and initData then publishes them to
 * the shared Application fields and rebinds the adapter. The first fetch passes true for the cache
 * flag and later fetches pass false. Adding a room picks an id one above the largest known id and
 * reaches gotoActivity through a handler. Deleting, from the context menu or the long-press
 * dialog, runs on a worker thread: it deletes the room, sets the room id of its endpoints and
 * modes to -1, saves them, and reports through msgHandler.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.RoomSelectAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class RoomAreaActivity extends AdvBaseActivity implements AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener, View.OnClickListener, View.OnCreateContextMenuListener, AdapterView.OnItemLongClickListener,
		CommonTwoBtnDialog.onNoTextSureClickListener, CommonTwoBtnDialog.onNoTextCancleClickListener {
	private RoomSelectAdapter roomSelectAdapter;
	/**
	 * Request code for the details screen; onActivityResult refreshes only when the returned code
	 * matches it.
	 */
	private int requestCode = 2;
	private WaitingDialog wd = null;
	/**
	 * Passed to API.GetAllRoomInfo; onPostExecute sets it to false after the first fetch
	 * completes.
	 */
	private boolean cache = true;
	int READ_FROM_DB = -1;
	/**
	 * Room list last published by initData; the add button falls back to it when roomArray is
	 * null, and item clicks can fall back to it too.
	 */
	ArrayList<Room> rmlist;
	/**
	 * Id for a new room, recomputed by addRoom each time; -3 is the floor, so with no rooms the
	 * new id is -2.
	 */
	int maxid = -3;
	public RefreshListView roomList = null;
	public RoomArray roomArray = null;
	private HeadView hvHead;
	private CommonTwoBtnDialog deleteDialog = null;
	/**
	 * List position of the last long-pressed row, read later by sureClick.
	 */
	private int roomIndex = -1;
	/**
	 * Opens the details screen for a new room with an empty name and id maxid; addRoom triggers it
	 * by sending an empty message.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			RoomStruct room = new RoomStruct();
			room.setRoom_id(maxid);
			room.setRoom_name("");
			gotoActivity(room);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_roomarea);
		wd = new WaitingDialog(this, false);
		roomList = (RefreshListView) findViewById(R.id.lvRoomList);
		roomList.setOnItemClickListener(this);
		roomList.setonRefreshListener(this);
		roomList.setOnItemLongClickListener(this);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setRightView(new HeadView.OnLeftImageViewClickListener() {

			@Override
			public void onLeftImageViewClick() {
				// Uses rmlist when the latest fetch left roomArray null, so the id scan still sees
				// the last known rooms.
				if (roomArray == null) {
					addRoom(rmlist);
				} else {
					ArrayList<Room> rooms = roomArray.getRoomDatas();
					addRoom(rooms);
				}
			}
		});
		onRefresh();
	}

	/**
	 * Takes the largest room id and adds one; for example, ids 1, 4 and 2 give 5, and ids all
	 * below -3 give -2.
	 */
	public void addRoom(ArrayList<Room> rooms) {
		maxid = -3;
		if (rooms == null) {
			maxid = -3;
		} else {
			for (Room r : rooms) {
				if (r.getRoom().getRoom_id() > maxid)
					maxid = r.getRoom().getRoom_id();
			}
		}
		maxid++;
		handler.obtainMessage().sendToTarget();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Leaves the list, adapter and Application.Rooms as they were when the fetch returned nothing.
	 */
	public void initData() {
		if (roomArray == null || roomArray.getRoomDatas() == null) {
			return;
		}
		Application.roomArray = roomArray;
		rmlist = roomArray.getRoomDatas();
		// Rebuilds Application.Rooms keyed by room id; if two rooms share an id, the later one
		// wins.
		Application.Rooms.clear();
		for (Room rm : rmlist) {
			Application.Rooms.put(rm.getRoom().getRoom_id(), rm.getRoom());
		}
		roomSelectAdapter = new RoomSelectAdapter(RoomAreaActivity.this, rmlist, 0);
		roomList.setAdapter(roomSelectAdapter);
	}

	@Override
	public void onRefresh() {
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Void doInBackground(Object... params) {
				// Runs off the UI thread; the result is left in the field for initData, which runs
				// on the UI thread in onPostExecute.
				roomArray = API.GetAllRoomInfo(cache);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				initData();
				roomList.onRefreshComplete();
				// From now on, refreshes request non-cached data.
				cache = false;
				wd.dismiss();
			}

		}.execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one from room indexes (position - 1), so position 1 maps to
		// the first room.
		if (roomArray == null || roomArray.getRoomDatas() == null || position > roomArray.getRoomDatas().size()) {
			if (rmlist.size() > 0) {
				RoomStruct DB_Room = rmlist.get(position - 1).getRoom();
				gotoActivity(DB_Room);
			}
		} else {
			RoomStruct room = roomArray.getRoomDatas().get(position - 1).getRoom();
			gotoActivity(room);
		}
	}

	/**
	 * Sends the room as the serializable extra "room" and waits for a result under requestCode.
	 */
	public void gotoActivity(RoomStruct room) {
		Intent intent = new Intent(this, RoomAreaDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("room", room);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(R.string.delete_ask);
		menu.add(0, 0, 0, R.string.delete);
	}

	public boolean onContextItemSelected(MenuItem item) {
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int start = info.position;
		// Same position-minus-one mapping as item clicks; a room whose id is -1 is not deleted.
		final int roomid = roomArray.getRoomDatas().get(start - 1).getRoom().getRoom_id();
		if (roomid != -1) {
			wd.show();
			new Thread() {
				public void run() {
					com.calvato.zigbulter.common.func.model.Status st = API.DeleteRoom(roomid);
					// A non-null status of 0 takes the success path; any other result dismisses
					// the dialog and reports failure.
					if (st != null && st.getStatus() == 0) {
						// Starts the list refresh right after the delete succeeds, while the
						// endpoint and mode updates continue on this thread.
						onRefresh();
						// 取得房间中所有的endpoint的info
						EndPointDataArray endPoints = API.GetEPByRoomIndex(roomid, true);
						// 更新数据库中每个endpoint info中 RoomID参数
						if (endPoints != null) {
							ArrayList<EndPointData> epList = endPoints.getEndPointDatas();
							if (epList != null) {
								for (EndPointData ed : epList) {
									ed.setRid(-1);
									API.saveEndPoint(ed);
								}
							}
						}
						// 取得房间中所有mode的信息
						ModeArray array = API.GetRoomAllModeInfo(roomid, true);
						// 更新数据库中房间里的情景模式的房间ID为-1
						if (array != null) {
							ArrayList<Mode> modeList = array.getModeDatas();
							if (modeList != null) {
								for (Mode m : modeList) {
									ModeStruct mm = m.getMode();
									mm.setMode_roomid(-1);
									API.saveMode(mm);
								}
							}
						}
						// Message code 1 shows the success toast once the endpoints and modes are
						// saved.
						msgHandler.sendEmptyMessage(1);
					} else {
						wd.dismiss();
						msgHandler.sendEmptyMessage(2);
					}
				}
			}.start();
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Code 1 shows the delete-success toast and code 2 the delete-failure toast; other codes do
	 * nothing.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				Utils.showToastContent(RoomAreaActivity.this, R.string.delete_room_success);
				break;
			case 2:
				Utils.showToastContent(RoomAreaActivity.this, R.string.delete_room_fail);
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {

		// Clears the image loader cache before the activity is left.
		Application.imageLoader.clearCache();
		System.gc();
		super.onBackPressed();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			if (requestCode == this.requestCode) {
				// A missing "is_success" extra counts as false, so the list refreshes only on an
				// explicit success.
				boolean res = intent.getBooleanExtra("is_success", false);
				if (res) {
					wd.show();
					onRefresh();
				}
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		roomIndex = position;
		// Creates the confirm dialog once and keeps it; later long presses call show on the same
		// instance.
		if (deleteDialog == null) {
			deleteDialog = new CommonTwoBtnDialog(this);
			deleteDialog.setTitle(R.string.delete_ask);
			deleteDialog.setOnSureClickListener(this);
			deleteDialog.setOnCancleClickListener(this);
		} else
			deleteDialog.show();
		// Returning true consumes the long press.
		return true;
	}

	@Override
	public void cancleClick() {
	}

	@Override
	public void sureClick() {
		try {
			// Any exception from this lookup or the thread setup is caught and ignored, so nothing
			// is deleted and no toast appears.
			final int roomid = roomArray.getRoomDatas().get(roomIndex - 1).getRoom().getRoom_id();
			if (roomid != -1) {
				wd.show();
				new Thread() {
					public void run() {
						com.calvato.zigbulter.common.func.model.Status st = API.DeleteRoom(roomid);
						if (st != null && st.getStatus() == 0) {
							// Records in shared preferences that rooms changed, before the list
							// refresh starts.
							SPUtils.setApplicationBooleanValue(RoomAreaActivity.this, "room_is_change", true);
							onRefresh();
							// 取得房间中所有的endpoint的info
							EndPointDataArray endPoints = API.GetEPByRoomIndex(roomid, true);
							// 更新数据库中每个endpoint info中 RoomID参数
							if (endPoints != null) {
								ArrayList<EndPointData> epList = endPoints.getEndPointDatas();
								if (epList != null) {
									for (EndPointData ed : epList) {
										ed.setRid(-1);
										API.saveEndPoint(ed);
									}
								}
							}
							// 取得房间中所有mode的信息
							ModeArray array = API.GetRoomAllModeInfo(roomid, true);
							// 更新数据库中房间里的情景模式的房间ID为-1
							if (array != null) {
								ArrayList<Mode> modeList = array.getModeDatas();
								if (modeList != null) {
									for (Mode m : modeList) {
										ModeStruct mm = m.getMode();
										mm.setMode_roomid(-1);
										API.saveMode(mm);
									}
								}
							}
							msgHandler.sendEmptyMessage(1);
						} else {
							wd.dismiss();
							msgHandler.sendEmptyMessage(2);
						}
					}
				}.start();
			}
		} catch (Exception e) {
		}
	}
}
