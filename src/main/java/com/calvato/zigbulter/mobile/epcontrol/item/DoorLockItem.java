/*
 * Renders one door-lock endpoint as a row whose toggle shows unlocked (yes) or locked (no), and
 * lets the user lock directly or open an unlock dialog. The constructor seeds the toggle from the
 * endpoint's cached DoorLock parameters. It then starts two background threads that post to
 * IconHandler on the UI thread: what 2 carries the lock way and what 1 carries the queried lock
 * state. Clicks act only while the way is OrdinaryLock or ErrorOccurs, and later attribute reports
 * through onAtrributeChange keep the toggle in step with the device.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class DoorLockItem extends CustomItem implements View.OnClickListener {
	private Context context = null;
	private EndPointData endpoint = null;
	private ToggleView tgvDoor = null;
	/**
	 * Starts as ErrorOccurs, which onClick also accepts, so clicks work before the what-2 message
	 * arrives; only IconHandler changes it.
	 */
	private LockWay way = LockWay.ErrorOccurs;
	/**
	 * Holds the item only through a weak reference, so a pending message does not keep a removed
	 * row alive.
	 */
	private Handler iconHandler = new IconHandler(this);

	public DoorLockItem(Context context, EndPointData endpoint) {
		super(context);
		this.context = context;
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.doorlock_item, this, true);

		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		tgvDoor = (ToggleView) findViewById(R.id.tgvDoor);
		tgvDoor.setOnClickListener(this);
		DoorLock dl = (DoorLock) endpoint.getDevparam();
		// Only Locked maps to no; any other stored value, including unknown codes, shows unlocked.
		if (dl.getLock_status() == LockState.Locked.getValue())
			tgvDoor.setYes(false);
		else
			tgvDoor.setYes(true);

		new Thread() {
			public void run() {
				// The way is fixed here, so the handler always ends up setting item.way to
				// OrdinaryLock.
				LockWay way = LockWay.OrdinaryLock;
				Message msg = iconHandler.obtainMessage();
				msg.obj = way;
				msg.what = 2;
				iconHandler.sendMessage(msg);
			}
		}.start();

		new Thread() {
			public void run() {
				// Blocking query kept off the UI thread; the result, possibly ErrorOccurs, reaches
				// the handler as what 1.
				LockState state = API.GetLockState(endpoint);
				Message msg = iconHandler.obtainMessage();
				msg.obj = state;
				msg.what = 1;
				iconHandler.sendMessage(msg);
			}
		}.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tgvDoor:
			// With EncryptedLock the click is ignored entirely.
			if (way == LockWay.OrdinaryLock || way == LockWay.ErrorOccurs) {
				// A toggle at no means locked: unlocking goes through DoorLockDialogForItem, which
				// gets the endpoint as JSON under the "endpoint" extra, and the toggle flips to
				// yes before the dialog has done anything.
				if (!tgvDoor.isYes) {
					Intent intent = new Intent(context, DoorLockDialogForItem.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Gson gson = new Gson();
					String endpointStr = gson.toJson(endpoint);
					intent.putExtra("endpoint", endpointStr);
					context.startActivity(intent);
					tgvDoor.setYes(true);
				} else {
					new Thread() {
						public void run() {
							API.LockDoor(endpoint);
							// Only models whose id starts with this prefix get a state re-read,
							// 200 ms after the lock command.
							String matching = "ZB05A";
							if (Utils.getModelId(endpoint).startsWith(matching)) {
								try {
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								refreshDoorLockState();
							}
						}
					}.start();
					// Set at once on the UI thread, before the background lock command has
					// finished.
					tgvDoor.setYes(false);
				}
			}
			break;

		}
	}

	/**
	 * Both query results are discarded; this method never touches the toggle itself.
	 */
	public void refreshDoorLockState() {
		API.GetLockState(endpoint);
		API.GetDoorState(endpoint);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// Any status other than Lock or Unlock leaves the toggle unchanged.
		Lockstatus lockStatus = API.getLockStatusCallBack(endpoint, attribute);
		if (lockStatus == Lockstatus.Lock) {
			tgvDoor.setYes(false);
		} else if (lockStatus == Lockstatus.Unlock) {
			tgvDoor.setYes(true);
		}
	}

	private static final class IconHandler extends Handler {

		private final WeakReference<DoorLockItem> mItem;

		public IconHandler(DoorLockItem item) {
			mItem = new WeakReference<DoorLockItem>(item);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mItem != null) {
				DoorLockItem item = mItem.get();
				if (item != null) {
					switch (msg.what) {
					case 2:
						LockWay way = (LockWay) msg.obj;
						if (way == LockWay.OrdinaryLock) {
							item.way = LockWay.OrdinaryLock;
						} else if (way == LockWay.EncryptedLock) {
							item.way = LockWay.EncryptedLock;
						}
						break;
					case 1:
						LockState state = (LockState) msg.obj;
						// ErrorOccurs leaves both the cached status and the toggle as they were.
						if (state == LockState.ErrorOccurs) {
						} else {
							DoorLock dl = (DoorLock) item.endpoint.getDevparam();
							// Writes the fresh state back into the endpoint's DoorLock so the
							// cache matches what the toggle shows.
							dl.setLock_status(state.getValue());
							if (state == LockState.Locked)
								item.tgvDoor.setYes(false);
							else
								item.tgvDoor.setYes(true);

						}

						break;
					}
				}
			}

		}
	}


}
