/*
 * Shows one room for editing: its name, its photo, and the devices and modes assigned to it. Two
 * refresh listeners load those lists on background tasks, and each keeps an "old" snapshot of what
 * the server reported. Saving sends the name on a worker thread. Handler code 1 then diffs the
 * current lists against the snapshots, assigns the new items to this room, and uploads any picked
 * photo. Adapter delete callbacks unassign items on worker threads and report back through handler
 * codes 3 to 5. onBack hands the save flag back to the caller.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdvDeviceAdapter;
import com.calvato.zigbulter.mobile.adapter.AdvModeAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.PhotoChooseDialog;
import com.calvato.zigbulter.mobile.task.UpLoadPicTask;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Left header click saves the room, and back returns the result. The two adapter callbacks remove
 * a single device or mode from the room.
 */
public class RoomAreaDetailsActivity extends AdvBaseActivity implements
		View.OnClickListener, HeadView.OnLeftViewClickListener, HeadView.OnBackListener,
		AdvDeviceAdapter.OnDeleteDeviceListener, AdvModeAdapter.OnModeDeleteListener {

	private HeadView hvHead;
	private EditText tvName;
	private ImageView ivAddDevice, ivAddMode;
	private ImageView ivPhoto;

	private RefreshListView lvDevice;
	private RefreshListView lvMode;

	private WaitingDialog wd = null;
	/**
	 * Becomes true after the first successful save in code 1 and is never reset; onBack returns it
	 * as "is_success".
	 */
	private boolean isSaveSuccess = false;

	private AdvDeviceAdapter devadapter = null;
	private AdvModeAdapter modeAdapter = null;
	/**
	 * Read from the "room" intent extra; onCreate dereferences it without a null check when
	 * filling the name field.
	 */
	public RoomStruct info;

	/**
	 * Current lists, including user additions; a refresh replaces them, and save replaces
	 * deviceArray with the adapter's filtered list.
	 */
	public ArrayList<Mode> modeArray;
	public ArrayList<EndPointData> deviceArray;
	/**
	 * Captured from the edit text when saving, then read by code 1 to rename the local copy.
	 */
	private String roomname = "";

	EndPointDataArray endPoints;

	/**
	 * Photo picked in onActivityResult and waiting for upload; cleared only after an upload
	 * returns a non-blank result.
	 */
	Bitmap bmp = null;

	/**
	 * Created while the activity is constructed on the main thread, so the worker threads'
	 * messages are handled on the UI thread.
	 */
	Handler handler = new MyHandler(this);

	/**
	 * Holds the activity through a WeakReference and returns without action once the activity has
	 * been collected.
	 */
	static final class MyHandler extends Handler {

		private final WeakReference<RoomAreaDetailsActivity> mActivity;

		public MyHandler(RoomAreaDetailsActivity activity) {
			mActivity = new WeakReference<RoomAreaDetailsActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (mActivity == null) {
				return;
			}
			final RoomAreaDetailsActivity activity = mActivity.get();
			if (activity == null) {
				return;
			}
			// Codes: 1 is the save response, 2 closes the wait dialog and shows a toast, 3 and 4
			// finish removing a device or mode, 5 reports a failed removal.
			switch (msg.what) {
			case 1: {
				final Status obj = (Status) msg.obj;

				if (obj != null) {
					// A status of 0 is treated as success here and in every other status check in
					// this file.
					if (obj.getStatus() == 0) {

						SPUtils.setApplicationBooleanValue(activity,
								"room_is_change", true);
						if (!activity.isSaveSuccess) {
							activity.isSaveSuccess = true;
						}

						// The server already accepted the name, so the local room record is
						// renamed and stored to match.
						activity.info.setRoom_name(activity.roomname);
						API.saveRoom(activity.info);

						// update mode room id
						if (activity.modeArray != null) {
							// Only modes missing from oldmodeArray are sent. A mode joins the
							// snapshot only when its request succeeds, so a failed one is sent
							// again on the next save.
							new Thread() {
								public void run() {

									// add array
									ArrayList<Mode> addModes = activity
											.noExistsMds(
													activity.modeArray,
													activity.oldmodeArray);

									for (Mode m : addModes) {
										Status s = API
												.ModifyModeRoomId(m
														.getMode()
														.getMode_id(),
														activity.info
																.getRoom_id());
										if (s != null && s.getStatus() == 0) {
											ModeStruct mm = m.getMode();
											mm.setMode_roomid(activity.info
													.getRoom_id());
											API.saveMode(mm);
											activity.oldmodeArray.add(m);
										}
									}
								}
							}.start();
						}

						// update ep room id
						if (activity.deviceArray != null) {
							new Thread() {
								public void run() {
									// add array
									ArrayList<EndPointData> addEps = activity
											.noExistsEps(
													activity.deviceArray,
													activity.olddeviceArray);
									// This flag is set as soon as any device is pending, before
									// any request has succeeded.
									if (addEps.size() > 0) {
										SPUtils.setApplicationBooleanValue(
												activity, "isChange", true);
									}
									// Same pattern as the modes: the snapshot grows only on
									// success, so failed devices are retried on the next save.
									for (EndPointData ed : addEps) {
										Status s = API.ModifyDeviceRoomId(
												Utils.getIEEE(ed),
												Utils.getEP(ed),
												activity.info.getRoom_id());
										if (s != null && s.getStatus() == 0) {
											ed.setRid(activity.info
													.getRoom_id());
											API.saveEndPoint(ed);
											activity.olddeviceArray.add(ed);
										}
									}
								}
							}.start();
						}

						// The upload runs only when a photo was picked and NetType is 0. Otherwise
						// code 2 reports success at once, without waiting for the two room-id
						// threads above.
						if (activity.bmp != null && activity.info != null
								&& HttpImpl.NetType == 0) {
							UpLoadPicTask upTask = new UpLoadPicTask(
									activity, activity.bmp, activity.info
											.getRoom_pic(),
									activity.info.getRoom_id() + "", "1");
							upTask.setUpe(new UploadPicEnd() {
								@Override
								public void onUploadEnd(String result) {
									// A non-blank result counts as success. bmp stays set on
									// failure, so the next save tries the upload again.
									if (result != null
											&& !result.trim().equals("")) {

										activity.bmp = null;
										Message msg = activity.handler
												.obtainMessage(2);
										msg.obj = activity.getResources()
												.getString(
														R.string.save_ok);
										activity.handler
												.sendMessage(msg);

									} else {
										Message msg = activity.handler
												.obtainMessage(2);
										msg.obj = Application.FAIL_TIP;
										activity.handler
												.sendMessage(msg);
									}
								}
							});
							upTask.execute();
						} else {
							Message msg1 = activity.handler
									.obtainMessage(2);
							msg1.obj = activity.getResources()
									.getString(R.string.save_ok);
							activity.handler.sendMessage(msg1);
						}

					} else {
						Message msg1 = activity.handler.obtainMessage(2);
						msg1.obj = activity.getResources().getString(
								R.string.save_failed);
						activity.handler.sendMessage(msg1);
					}
				} else {
					Message msg1 = activity.handler.obtainMessage(2);
					msg1.obj = activity.getResources().getString(
							R.string.save_failed);
					activity.handler.sendMessage(msg1);
				}
			}
				break;

			case 2: {
				String s = (String) msg.obj;
				// The dismiss is skipped once the activity is finishing.
				if (!activity.isFinishing()) {
					activity.wd.dismiss();
				}
				if (s != null) {
					Utils.showToastContent(activity, s);
				}
			}
				break;

			case 3: {
				EndPointData obj = (EndPointData) msg.obj;
				try {
					// A rid of -1 means no room. Taking the device out of the snapshot means that
					// re-adding it later counts as new in the save diff. Exceptions are swallowed,
					// and the toast still appears.
					obj.setRid(-1);
					API.saveEndPoint(obj);
					activity.devadapter.removeDevice(obj);
					activity.olddeviceArray.remove(obj);
				} catch (Exception e) {
				}
				String devStr = Utils.setToastDeleteContent(activity,
						R.string.room_area_device, true);
				Utils.showToastContent(activity, devStr);
				SPUtils.setApplicationBooleanValue(activity, "room_is_change",
						true);
			}
				break;

			case 4: {
				Mode obj = (Mode) msg.obj;

				try {
					ModeStruct mm = obj.getMode();
					// Mirrors code 3 for modes: roomid -1, then removal from the adapter and from
					// the snapshot.
					mm.setMode_roomid(-1);
					API.saveMode(mm);
					activity.modeAdapter.removeMode(obj);
					activity.oldmodeArray.remove(obj);
				} catch (Exception e) {
				}
				String modeStr = Utils.setToastDeleteContent(activity,
						R.string.room_area_mode, true);
				Utils.showToastContent(activity, modeStr);
				SPUtils.setApplicationBooleanValue(activity, "room_is_change",
						true);
			}
				break;

			case 5: {
				String str = (String) msg.obj;
				// msg.obj is the item label from onDeleteDevice or onModeDelete. It is passed with
				// false, where the success paths pass true.
				String failed = Utils.setToastDeleteContent(activity, str,
						false);
				Utils.showToastContent(activity, failed);
			}
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_roomarea_details);

		wd = new WaitingDialog(this);

		info = (RoomStruct) getIntent().getSerializableExtra("room");

		ivPhoto = (ImageView) findViewById(R.id.img);
		ivPhoto.setOnClickListener(this);

		tvName = (EditText) findViewById(R.id.name);

		ivAddDevice = (ImageView) findViewById(R.id.adddevice);
		ivAddDevice.setOnClickListener(this);

		ivAddMode = (ImageView) findViewById(R.id.addmode);
		ivAddMode.setOnClickListener(this);

		lvMode = (RefreshListView) findViewById(R.id.lvModeList);
		lvDevice = (RefreshListView) findViewById(R.id.lvDeviceList);

		lvMode.setonRefreshListener(modeRefreshListener);
		lvDevice.setonRefreshListener(deviceRefreshListener);

		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		hvHead.setOnBackListener(this);

		tvName.setText(info.getRoom_name());
		try {
			Application.imageLoader.displayImage(Application.RoomImgPath
					+ info.getRoom_pic(), ivPhoto, R.drawable.default_room_icon);
		} catch (Exception e) {
		}

		// Both first loads use cache true. Each listener flips its own flag to false after
		// completing, so later pull-to-refresh fetches fresh data.
		deviceRefreshListener.onRefresh();
		modeRefreshListener.onRefresh();
	}

	public int getRoomId() {
		return info.getRoom_id();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.adddevice:
			// On OK, the selected devices are appended to deviceArray and handed to the adapter.
			// Nothing is deduplicated here; the diff at save sends only items not in
			// olddeviceArray.
			final MutilDeviceSelectDialog ddialog = new MutilDeviceSelectDialog(
					this);
			ddialog.show();
			ddialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {

					if (ddialog.isOk()) {
						if (deviceArray != null) {
							if (ddialog.adapter != null) {

								deviceArray.addAll(ddialog.adapter
										.getSelectDevices());
								devadapter.setData(deviceArray);
								devadapter.notifyDataSetChanged();
							}
						}
					}
				}
			});
			break;
		case R.id.addmode:
			final MutilModeSelectDialog mdialog = new MutilModeSelectDialog(
					this);
			mdialog.show();
			mdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {

					if (mdialog.isOk()) {
						if (modeArray != null) {
							if (mdialog.adapter != null) {
								// Unlike the device branch, no setData call is made; only
								// notifyDataSetChanged tells the adapter of the appended modes.
								modeArray
										.addAll(mdialog.adapter.getSelectMode());
								modeAdapter.notifyDataSetChanged();
							}
						}
					}
				}
			});
			break;

		case R.id.img:
			// 获取照片
			if (info == null) {
				return;
			}
			if (HttpImpl.NetType != 0) {
				return;
			}
			int roomid = info.getRoom_id();
			int width = (int) (Application.width * 0.7);
			int height = (int) (Application.height * 0.3);
			PhotoChooseDialog dialog = new PhotoChooseDialog(this, width,
					height, roomid, ivPhoto);
			dialog.show();

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is an album pick and request code 0 is a camera shot. Any other code, or
		// a result that is not OK, leaves bmp unchanged.
		if (resultCode == RESULT_OK) {
			System.out.println("requestCode" + requestCode);
			switch (requestCode) {
			case 2: {
				// picked from the photo album
				Uri uri = data.getData();
				if (uri != null) {
					System.out.println(uri.getPath());
					ContentResolver cr = this.getContentResolver();
					try {
						int dw = 100;
						int dh = 100;
						BitmapFactory.Options opt = new BitmapFactory.Options();
						// The first decode reads only the bounds and returns no bitmap. The stream
						// is then opened again for the real decode. Example: 1000x400 gives sw=10
						// and sh=4, so scale 10 becomes inSampleSize. 150x80 gives sw=1 and sh=0,
						// so scale is 1, no sample size is set, and the image decodes at full
						// size.
						opt.inJustDecodeBounds = true;

						bmp = BitmapFactory.decodeStream(
								cr.openInputStream(uri), null, opt);

						int width = opt.outWidth;
						int height = opt.outHeight;
						int sw = width / dw;
						int sh = height / dh;
						int scale = Math.max(sw, sh);
						if (scale > 1) {
							opt.inSampleSize = scale;
						}
						opt.inJustDecodeBounds = false;
						bmp = BitmapFactory.decodeStream(
								cr.openInputStream(uri), null, opt);
						ivPhoto.setImageBitmap(bmp);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

				} else {
					// With no URI, the "data" extra from the bundle is used, and a null bundle
					// leaves bmp null.
					Bundle bundle = data.getExtras();
					bmp = (bundle == null ? null : (Bitmap) bundle.get("data"));
					ivPhoto.setImageBitmap(bmp);
				}
				break;
			}

			case 0: {
				// taken with the camera
				Bundle bundle = data.getExtras();
				// The extras bundle is not null-checked in the camera branch.
				bmp = (Bitmap) bundle.get("data");
				ivPhoto.setImageBitmap(bmp);
				break;
			}
			}
		}

	}

	public interface UploadPicEnd {
		public void onUploadEnd(String result);
	}

	/**
	 * Returns the items of seps whose IEEE and EP key is absent from deps, in seps order. The key
	 * joins the two values with no separator. Duplicates in seps are all returned. Example: if
	 * deps holds keys A1 and B2, and seps holds A1, C3 and C3, the result is C3 and C3.
	 */
	public ArrayList<EndPointData> noExistsEps(ArrayList<EndPointData> seps,
			ArrayList<EndPointData> deps) {
		ArrayList<EndPointData> eps = new ArrayList<EndPointData>();
		Hashtable<String, EndPointData> epstable = new Hashtable<String, EndPointData>();
		for (EndPointData ep : deps) {

			String key = new StringBuilder().append(Utils.getIEEE(ep)).append(
					Utils.getEP(ep)).toString();
			epstable.put(key, ep);
		}

		for (EndPointData ep : seps) {
			String key = new StringBuilder().append(Utils.getIEEE(ep)).append(
					Utils.getEP(ep)).toString();
			if (!epstable.containsKey(key)) {
				eps.add(ep);
			}
		}

		return eps;
	}

	/**
	 * Same diff for modes, keyed by mode id: smds items whose id is not in dmds, in smds order.
	 */
	public ArrayList<Mode> noExistsMds(ArrayList<Mode> smds,
			ArrayList<Mode> dmds) {

		ArrayList<Mode> mds = new ArrayList<Mode>();
		Hashtable<Integer, Mode> mdstable = new Hashtable<Integer, Mode>();
		for (Mode md : dmds) {

			Integer key = md.getMode().getMode_id();
			mdstable.put(key, md);
		}

		for (Mode md : smds) {
			Integer key = md.getMode().getMode_id();
			if (!mdstable.containsKey(key)) {
				mds.add(md);
			}
		}

		return mds;

	}
	
	@Override
	public void onLeftViewClick() {

		// Taken from the adapter, whose list leaves out the device id 65536 entries. The diff in
		// code 1 therefore works on what the user sees. Until the list has loaded there is no
		// adapter, and deviceArray is left as it is.
		if (devadapter != null) {
			deviceArray = devadapter.getDevices();
		}
		roomname = tvName.getText().toString();

		// A blank or all-space name only shows a toast; nothing is sent and the wait dialog is not
		// shown.
		if(roomname.trim().equals("")) {
			Utils.showToastContent(this, R.string.room_area_room_name_not_empty);
		}else{
			wd.show();
			// Sends the existing id and photo with the URL-encoded name, then calls
			// SaveModeConfigure, and posts the AddRoom status as code 1. When info is null, no
			// message is posted.
			new Thread() {
				public void run() {
					if (info != null) {
						try {
							Status status = API.AddRoom(info.getRoom_id(),
									URLEncoder.encode(roomname, "utf-8"),
									info.getRoom_pic());
							
							API.SaveModeConfigure();
							Message msg = handler.obtainMessage();
							msg.obj = status;
							msg.what = 1;
							msg.sendToTarget();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
			}.start();
			
		}
	
	}

	@Override
	public void onBack() {
		// Always returns RESULT_OK; the caller learns from "is_success" whether any save
		// succeeded.
		Intent it = new Intent();
		it.putExtra("is_success", isSaveSuccess);
		setResult(RESULT_OK, it);
		finish();
	}

	public RefreshListView.OnRefreshListener modeRefreshListener = new RefreshListView.OnRefreshListener() {
		// One cache flag per listener: true only for the first load.
		public boolean cache = true;

		@Override
		public void onRefresh() {
			new AsyncTask<Object, Object, Object>() {
				@Override
				protected Void doInBackground(Object... params) {
					// Runs off the UI thread and replaces modeArray only when the server returns
					// an array, so a failed fetch keeps the previous list.
					if (info != null) {
						ModeArray array = API.GetRoomAllModeInfo(
								info.getRoom_id(), cache);
						if (array != null) {
							modeArray = array.getModeDatas();
						}
					}
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					if (modeArray != null) {
						// Refilling the snapshot from the fresh list resets the save diff to the
						// server's view.
						oldmodeArray.clear();
						oldmodeArray.addAll(modeArray);
						modeAdapter = new AdvModeAdapter(
								RoomAreaDetailsActivity.this, modeArray);
						modeAdapter
								.setOnModeDeleteListener(RoomAreaDetailsActivity.this);
						lvMode.setAdapter(modeAdapter);
					}
					lvMode.onRefreshComplete();
					cache = false;
				}
			}.execute("");
		}
	};

	/**
	 * Snapshots of the items assigned on the server. They are set by the refreshes, grown by the
	 * save threads, and shrunk by codes 3 and 4.
	 */
	public ArrayList<Mode> oldmodeArray = new ArrayList<Mode>();
	public ArrayList<EndPointData> olddeviceArray = new ArrayList<EndPointData>();

	public RefreshListView.OnRefreshListener deviceRefreshListener = new RefreshListView.OnRefreshListener() {
		public boolean cache = true;

		@Override
		public void onRefresh() {
			new AsyncTask<Object, Object, Object>() {
				@Override
				protected Void doInBackground(Object... params) {

					if (info != null) {
						// endpoint data
						endPoints = API.GetEPByRoomIndex(info.getRoom_id(),
								cache);
						if (endPoints != null) {
							deviceArray = endPoints.getEndPointDatas();
						}
					}
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {

					// Both the adapter and the snapshot get the filtered list. deviceArray itself
					// keeps the excluded entries until the next save replaces it.
					if (deviceArray != null) {
						olddeviceArray.clear();

						// 去掉超级终端设备的显示 (device id 65536)
						ArrayList<EndPointData> list = new ArrayList<EndPointData>();
						for (int i = 0; i < deviceArray.size(); i++) {
							if(deviceArray.get(i).getDeviceID() != 65536){
								list.add(deviceArray.get(i));
							}
						}

						olddeviceArray.addAll(list);

						devadapter = new AdvDeviceAdapter(
								RoomAreaDetailsActivity.this, list);
						lvDevice.setAdapter(devadapter);
						devadapter
								.setOnDeleteDeviceListener(RoomAreaDetailsActivity.this);
					}
					lvDevice.onRefreshComplete();
					cache = false;
				}
			}.execute("");
		}
	};

	@Override
	public void onDeleteDevice(final EndPointData endpoint) {
		// Unassigns the device on the server by sending room id -1. Success posts code 3 with the
		// endpoint; any other status, or null, posts code 5 with the device label.
		new Thread() {
			public void run() {
				final Status s = API.ModifyDeviceRoomId(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint), -1 );
				if (s != null && s.getStatus() == 0) {
					Message message = handler.obtainMessage();
					message.what = 3;
					message.obj = endpoint;
					handler.sendMessage(message);
				} else {
					String device = getResources().getString(R.string.room_area_device);
					Message message = handler.obtainMessage();
					message.what = 5;
					message.obj = device;
					handler.sendMessage(message);
				}

			}
		}.start();
	}

	@Override
	public void onModeDelete(final Mode mode) {
		// Same flow as onDeleteDevice for a mode: room id -1, then code 4 on success or code 5
		// with the mode label.
		new Thread() {
			public void run() {
					final Status s = API.ModifyModeRoomId(mode.getMode()
							.getMode_id(), -1);
					if (s != null && s.getStatus() == 0) {
						Message message = handler.obtainMessage();
						message.what = 4;
						message.obj = mode;
						handler.sendMessage(message);
					} else {
						String str = getResources().getString(R.string.room_area_mode);
						Message message = handler.obtainMessage();
						message.what = 5;
						message.obj = str;
						handler.sendMessage(message);
					}

			}
		}.start();
	}
}
