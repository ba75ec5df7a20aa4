/*
 * Edits an endpoint's display name and room, and lets the user open an icon picker for it. The
 * constructor fills the name field, icon and room label from the endpoint and the global room
 * list, and room picks come back through onListDialogDismiss, which only records newroomid.
 * runSave sends a rename and a room change on separate background threads when each differs from
 * its last confirmed value. Each reply goes to MsgHandler, which saves the endpoint, updates
 * oldName or oldroomid and fires refresh events. Clicking the icon fetches the icon list off the
 * main thread, and MsgHandler then starts the picker through the activity given to setAc.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DeviceIconActivity;
import com.calvato.zigbulter.mobile.component.ContainsEmojiEditText;
import com.calvato.zigbulter.mobile.dialog.ListViewDailog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the room dialog's dismiss listener, so room picks land in newroomid until runSave
 * compares it with oldroomid.
 */
public class ChangeDeviceNameView extends BaseSetView implements ListViewDailog.WhenListDialogDismiss{
	private WaitingDialog wd = null;
	private EndPointData ept = null;
	private Context context = null;
	public ContainsEmojiEditText etDeviceName= null;
	private String oldName = "";
	private TextView tvRoom = null;
	public  ImageView ivDevice =null;
	private Activity ac = null;
	/**
	 * Both start at -100, but the constructor sets them to the endpoint's room id, so a move is
	 * pending only after a dialog pick differs from it.
	 */
	private int oldroomid = -100;
	private int newroomid = -100;
	private ListViewDailog listDialog = null;
	private Handler msgHandler = null;
	/**
	 * Request code for the icon picker started in reply 3; the activity given to setAc gets the
	 * picker's result under this value.
	 */
	public static final int REQUESTCODE = 1;//显示设备列表icon
	/*
	 *msgHandler 1 修改设备名字
	 *			2 修改房间或设备
	 *			3  获取图表名字
	 */
	private static final class MsgHandler extends Handler {

		/**
		 * Holds the view weakly so messages still queued after the view is discarded do not keep
		 * it alive; a cleared reference makes handleMessage do nothing.
		 */
		private final WeakReference<ChangeDeviceNameView> mView;

		public MsgHandler(ChangeDeviceNameView view) {
			mView = new WeakReference<ChangeDeviceNameView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mView != null) {
				final ChangeDeviceNameView view = mView.get();
				if (view != null) {
					switch (msg.what) {
						// Rename reply: on status 0 the typed text becomes the new oldName, so a
						// later runSave with the same text sends nothing; a null reply or any
						// other status only shows the failure toast.
						case 1:
							Status s = (Status) msg.obj;
							String res;
							if (s != null && s.getStatus() == 0) {
								SPUtils.setApplicationBooleanValue(view.context, "isChange", true);
								res = Utils.setToastContent(view.context,
															R.string.dev_mng_device_name, true);
								view.oldName = view.etDeviceName.getText() + "";
								// The room id is read when this reply is handled; rename and move
								// run on separate threads, so if the move reply was handled first
								// this is already the new room.
								int oldRoomId = view.ept.getRid();
								Utils.setEpName(view.ept, view.oldName);
								
								//保存设备到数据库中
								API.saveEndPoint(view.ept);
								
								//添加到房间页并且如果改变了房间刷新数据
								view.fireAddIrShoutCutEvent(oldRoomId);
								
								//刷新主页
								if(view.isNeedRefreshHomeView(view.ept)){
									view.refreshHomeViewEvent();
								}					
							} else {
								res = Utils.setToastContent(view.context,
															R.string.dev_mng_device_name, false);
							}
							Utils.showToastContent(view.context, res);
							break;
						// Room reply: only status 0 changes anything; on failure sres stays the
						// generic fail tip and oldroomid is kept, so the next runSave sends the
						// move again.
						case 2:
							Status ss = (Status) msg.obj;
							String sres = Application.FAIL_TIP;
							if (ss != null && ss.getStatus() == 0) {
								SPUtils.setApplicationBooleanValue(view.context, "isChange", true);
								sres = Utils.setToastContent(view.context,
															 R.string.dev_mng_device_room, true);
								view.oldroomid = view.newroomid;
								// The previous room is captured before setRid overwrites it,
								// because the refresh event needs both ids.
								int oldRoomId = view.ept.getRid();
								view.ept.setRid(view.newroomid);
								API.saveEndPoint(view.ept);
								view.refreshDeviceViewEvent(oldRoomId, view.newroomid);
							}
							Utils.showToastContent(view.context, sres);
							break;
						// Icon list reply: a null list or null pl shows a data error, an empty pl
						// shows the no-other-icon toast, otherwise the serialized list and
						// endpoint go to the picker.
						case 3:
							view.wd.dismiss();
							try {
								DeviceIconPicnameArrayList array = (DeviceIconPicnameArrayList) msg.obj;

								view.wd.dismiss();
								if (array == null || array.getPl() == null) {
									Utils
											.showToastContent(view.context,
															   R.string.home_register_getdata_error);
									break;
								}
								if (array.getPl().size() > 0) {
									Gson gson = new Gson();
									String iconlistStr = gson.toJson(array);
									Intent intent = new Intent();
									intent.setClass(view.ac, DeviceIconActivity.class);

									String ieee = Utils.getIEEE(view.ept);
									String ep = Utils.getEP(view.ept);
									// Reloads the global endpoint table and prefers its entry
									// keyed as ieee, underscore, ep (ieee A with ep E gives A_E);
									// when no entry exists, the view's own endpoint is serialized
									// instead.
									Application.doLoadAllEp(true);
									EndPointData ed = Application.AllEPTable.get(ieee + "_" + ep);
									if(ed!=null){
										String epStr = gson.toJson(ed);
										intent.putExtra("endpoint", epStr);
										intent.putExtra("iconList", iconlistStr);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										view.ac.startActivityForResult(intent, REQUESTCODE);
									}else{
										String epStr = gson.toJson(view.ept);
										intent.putExtra("endpoint", epStr);
										intent.putExtra("iconList", iconlistStr);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										view.ac.startActivityForResult(intent, REQUESTCODE);
									}
								} else {
									Utils.showToastContent(view.context, R.string.no_other_icon);
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
					}
				}
			}
		}
	}

	public ChangeDeviceNameView(Context context, EndPointData endpoint) {
		super(context);
		msgHandler = new MsgHandler(this);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_change_device_name, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		wd = new WaitingDialog(context);
		ept = endpoint;
		this.context = context;
		etDeviceName = (ContainsEmojiEditText) findViewById(R.id.etDeviceName);
		oldName = Utils.getName(endpoint);
		oldroomid = endpoint.getRid();
		newroomid = oldroomid;
		etDeviceName.setText(oldName);
		// The icon view comes from DeviceUtils and replaces whatever the layout's icon container
		// held.
		ivDevice = DeviceUtils.getDeviceIcon(context, endpoint);
		LinearLayout lLayoutDeviceIcon = (LinearLayout) findViewById(R.id.lLayoutDeviceIcon);
		lLayoutDeviceIcon.removeAllViews();
		lLayoutDeviceIcon.addView(ivDevice);
		ivDevice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				wd.show();
				// The lookup runs off the main thread; its result goes to MsgHandler as what 3,
				// which dismisses the waiting dialog shown above.
				new Thread() {
					@Override
					public void run() {
						// Chooses which device id's icons to fetch: network address 0000 uses
						// DeviceType.IASCIE, device id 2 with a model id starting ZA10 uses
						// DeviceType.Pump, and every other endpoint uses its own device id.
						int DeviceID = ept.getDevice_id();
						if(Utils.getNwkAddress(ept).equals("0000")){
							DeviceID = DeviceType.IASCIE.getValue();
						}else if(ept.getDeviceID() == 2 && Utils.getZBNode(ept).getModelID().startsWith("ZA10")){
							DeviceID = DeviceType.Pump.getValue();
						}
						DeviceIconPicnameArrayList arr = API.GetDevicePicInfomation(DeviceID);
						Message msg = msgHandler.obtainMessage();
						msg.what = 3;
						msg.obj = arr;
						msgHandler.sendMessage(msg);
					}
				}.start();
			}
		});
		tvRoom = (TextView) findViewById(R.id.tvRoom);
		tvRoom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// listDialog is created further down in the constructor; this only runs on a later
				// click, by which point it exists.
				listDialog.show();
			}
		});
		ArrayList<Room> tempList = new ArrayList<Room>();
		if (Application.roomArray != null)
			tempList.addAll(Application.roomArray.getRoomDatas());
		// If several rooms match the endpoint's room id the last one wins; if none match,
		// selectItem stays -1 and tvRoom keeps its layout text.
		int selectItem = -1;
		for (int i = 0; i < tempList.size(); i++) {
			Room rm = tempList.get(i);
			if (rm.getRoom().getRoom_id() == endpoint.getRid()) {
				selectItem = i;
				tvRoom.setText(rm.getRoom().getRoom_name());
			}
		}
		// The dialog takes 70% of the stored screen size, e.g. 1080 by 1920 gives 756 by 1344.
		int width = (int) (Application.width * 0.7);
		int height = (int) (Application.height * 0.7);
		listDialog = new ListViewDailog(context, width, height);
		listDialog.setContentData(tempList, selectItem);
		listDialog.setWdListener(this);
		listDialog.setTitleText(R.string.dev_mng_select_rooms);
	}

	public EndPointData getEndpoint() {
		return ept;
	}

	/**
	 * Must be set before an icon list reply arrives, since reply 3 starts the picker from this
	 * activity.
	 */
	public void setAc(Activity ac) {
		this.ac = ac;
	}

	@Override
	public void runSave() {
		// The name and room checks are independent, so one save can start both requests.
		if (!oldName.equals(etDeviceName.getText()+ "")) {
			String str = etDeviceName.getText().toString();
			// Length is counted in bytes of the platform default charset, UTF-8 on Android, not in
			// characters: 31 ASCII letters pass, while 11 three-byte characters make 33 bytes and
			// are rejected, as is an empty name.
			byte[] strBytes = str.getBytes();

			if (strBytes.length > 0 && strBytes.length <= 31) {
				new Thread() {
					@Override
					public void run() {
						// oldName is sent along with the new text; reply 1 replaces oldName only
						// on success.
						Status s = API.changeDeviceName(Utils.getIEEE(ept), Utils.getEP(ept),
														oldName, etDeviceName.getText() + "");
						Message msg = msgHandler.obtainMessage();
						msg.obj = s;
						msg.what = 1;
						
						msgHandler.sendMessage(msg);
					}

				}.start();
			} else
				Utils.showToastContent(context, R.string.check_device_name_length);
		}
		// Sent only when a dialog pick differs from the last confirmed room.
		if (oldroomid != newroomid) {
			new Thread() {
				@Override
				public void run() {
					Status ss = API.ModifyDeviceRoomId(Utils.getIEEE(ept), Utils.getEP(ept),
													   newroomid);
					Message msg = msgHandler.obtainMessage();
					msg.obj = ss;
					msg.what = 2;
					msgHandler.sendMessage(msg);
				}
			}.start();
		}
	}

	@Override
	public void removeListeners() {

	}

	@Override
	public void onListDialogDismiss(Object curItem) {
		// A null item leaves newroomid unchanged; the label here uses the room's toString, while
		// the constructor used its room name.
		if (curItem != null) {
			Room rm = (Room) curItem;
			newroomid = rm.getRoom().getRoom_id();
			tvRoom.setText(rm.toString());
		}
	}
	
	/**
	 * fire an add device event
	 * @param oldRid
	 */
	private void fireAddIrShoutCutEvent(int oldRid){
		// Listeners read the room id from before any move under the roomId key.
		EventMessage message = new EventMessage();
		message.what = 110;
		message.put("roomId",oldRid);
		EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_DEVICE_DATA, message);
	}
	
	/**
	 * fire a device view refresh event
	 * @param oldRid
	 * @param roomId
	 */
	private void refreshDeviceViewEvent(int oldRid,int roomId){
		// Both ids go under oldRoomId and newRoomId so listeners can refresh the room the device
		// left and the one it joined.
		EventMessage message = new EventMessage();
		message.what = 110;
		message.put("oldRoomId",oldRid);
		message.put("newRoomId",roomId);
		EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_DEVICE_ROOM, message);
	}


	private void refreshHomeViewEvent() {
		// Fired only from reply 1, and only when the endpoint is among the home page shortcuts.
		EventMessage message = new EventMessage();
		message.what = 111;
		EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_DEVICE_DATA_HOME, message);
	}
	
	/**
	 * 确认改变的设备是否存在
	 * @param ept
	 * @return
	 */
	public boolean isNeedRefreshHomeView(EndPointData ept){
		//更新开关数量数据
		SPUtils.setApplicationBooleanValue(context, "deviceCountHasValue", false);
		// The deviceCountHasValue flag is cleared on every call, found or not; the shortcut list
		// defaults to an empty JSON array, so nothing stored means false.
		String deviceStr = SPUtils.getApplicationStringValue(getContext(), "homepage_devices", "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) Utils.getJsonObject(deviceStr,new TypeToken<List<ShortCutDevice>>() {}.getType());		
		for(int i=0; i<devices.size(); i++){
			// A shortcut matches only when both ieee and ep equal the endpoint's.
			if( Utils.getIEEE(ept).equals(devices.get(i).getIeee()) && Utils.getEP(ept).equals(devices.get(i).getEp()) ){
				return true;
			}
		}
		return false;
	}
	
}
