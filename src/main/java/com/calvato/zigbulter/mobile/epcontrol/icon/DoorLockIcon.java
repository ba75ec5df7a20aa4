/*
 * Shows a door lock by its lock state and door state. ZB07 and ZB08 models get one fixed drawable
 * and ignore attribute changes. Other models start as locked and closed; then message 3 on
 * iconHandler draws from the cached DoorLock parameters and starts two background queries, whose
 * results return as messages 1 and 2 and update both the cache and the icon. Attribute changes
 * update the same two fields and redraw through setDoorImage, which prefers a custom picture whose
 * suffix encodes both states.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.OpenDoorLockResInfo;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Date;

public class DoorLockIcon extends CustomIcon {

	/**
	 * These defaults hold until cached, queried or attribute-derived states replace them.
	 */
	private LockState state = LockState.Locked;
	private DoorState doorState = DoorState.Closed;

	private boolean res = false;
	/**
	 * Package-visible so the query threads started inside IconHandler can post their results back
	 * through it.
	 */
	Handler iconHandler = new IconHandler(this);
	private Handler msgHandler = new MsgHandler(this);
	EndPointData endpoint = null;


	public DoorLockIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.endpoint = endpoint;

		// Repeats the isZB07ORZB08 test, and the two must agree, because onAtrributeChange relies
		// on the method to skip fixed-image models.
		if (Utils.getModelId(endpoint).startsWith("ZB07")
				|| Utils.getModelId(endpoint).startsWith("ZB08")) {
			setImageResource(R.drawable.doorlock_zb07_icon);
		} else {
			setImageResource(R.drawable.d000a_s_lock_dclose);
			// Message 3 is handled on iconHandler's thread rather than inside this constructor.
			new Thread() {
				public void run() {
					iconHandler.sendEmptyMessage(3);
				};
			}.start();

			new Thread() {
				public void run() {
					// Passes the current date to API.TimeOperation on a background thread; its
					// outcome is not used here.
					API.TimeOperation(endpoint, new Date());
				};
			}.start();
		}
	}

	public void setDoorImage() {
		res = loadCustomIcon();
		if (!res) {
			// A door in ErrorOccurs, or a lock state other than Locked, Unlocked or
			// NotFullylocked, leaves the current image in place; NotFullylocked is drawn as
			// unlocked.
			if (state == LockState.Locked) {
				if (doorState == DoorState.Closed) {
					setImageResource(R.drawable.d000a_s_lock_dclose);
				} else if (doorState == DoorState.ErrorOccurs) {

				} else {
					setImageResource(R.drawable.d000a_s_lock_dopen);
				}
			} else if (state == LockState.Unlocked
					|| state == LockState.NotFullylocked) {
				if (doorState == DoorState.Closed) {
					setImageResource(R.drawable.d000a_s_unlock_dclose);
				} else if (doorState == DoorState.ErrorOccurs) {

				} else {
					setImageResource(R.drawable.d000a_s_unlock_dopen);
				}
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		Lockstatus state = API.getLockStatusCallBack(endpoint, attribute);
		DoorState doorState = API.getOpenCloseStatusCallBack(endpoint,
				attribute);
		// Fixed-image ZB07/ZB08 icons drop attribute changes.
		if (!isZB07ORZB08()) {
			// Lock maps to Locked, ErrorOccurs keeps the field, and any other status maps to
			// Unlocked. For the door, Closed stays Closed, ErrorOccurs keeps the field, and any
			// other value becomes Open.
			if (state == Lockstatus.Lock) {
				this.state = LockState.Locked;
			} else if (state == Lockstatus.ErrorOccurs) {

			} else {
				this.state = LockState.Unlocked;
			}

			if (doorState == DoorState.Closed) {
				this.doorState = DoorState.Closed;
			} else if (doorState == DoorState.ErrorOccurs) {

			} else {
				this.doorState = DoorState.Open;
			}

			setDoorImage();
		}
	}

	private boolean isZB07ORZB08() {
		return (Utils.getModelId(endpoint).startsWith("ZB07") || Utils
				.getModelId(endpoint).startsWith("ZB08"));
	}

	@Override
	protected String getCustomIconName() {
		// Locked with Closed gives "_dcolse_lclose.png", and Locked with any other door gives
		// "_dopen_lclose.png". Unlocked or NotFullylocked with Closed gives "_dcolse_lopen.png",
		// and otherwise "_dopen_lopen.png". An ErrorOccurs door or another lock state falls
		// through to ".png".
		if (state == LockState.Locked) {
			if (doorState == DoorState.Closed) {
				return "_dcolse_lclose.png";
			} else if (doorState == DoorState.ErrorOccurs) {

			} else {
				return "_dopen_lclose.png";
			}
		} else if (state == LockState.Unlocked
				|| state == LockState.NotFullylocked) {
			if (doorState == DoorState.Closed) {
				return "_dcolse_lopen.png";
			} else if (doorState == DoorState.ErrorOccurs) {

			} else {
				return "_dopen_lopen.png";
			}
		}
		return ".png";
	}

	/**
	 * Handles a refresh (3) and the query results (1 for lock, 2 for door) for a weakly held icon,
	 * so a collected icon is skipped.
	 */
	static final class IconHandler extends Handler {

		private final WeakReference<DoorLockIcon> mIcon;

		public IconHandler(DoorLockIcon icon) {
			mIcon = new WeakReference<DoorLockIcon>(icon);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mIcon == null)
				return;
			final DoorLockIcon icon = mIcon.get();
			if (icon == null)
				return;

			switch (msg.what) {
			case 1: {
				LockState state = (LockState) msg.obj;
				// An ErrorOccurs result is dropped. Otherwise it is written back into the DoorLock
				// parameters before the redraw, so a later refresh starts from it.
				if (state != LockState.ErrorOccurs) {
					DoorLock dl = (DoorLock) icon.endpoint.getDevparam();
					dl.setLock_status(state.getValue());
					icon.state = state;
					icon.setDoorImage();
				}
				break;
			}
			case 2: {
				DoorState ds = (DoorState) msg.obj;
				if (ds != DoorState.ErrorOccurs) {
					DoorLock dl = (DoorLock) icon.endpoint.getDevparam();
					dl.setOpen_close_status(ds.getValue());
					icon.doorState = ds;
					icon.setDoorImage();
				}
				break;
			}
			case 3: {
				DoorLock dl = (DoorLock) icon.endpoint.getDevparam();
				LockState ls = LockState.getLockStateEnum(dl.getLock_status());
				DoorState ds1 = DoorState
						.getDoorStateEnum(dl.getOpen_close_status());

				// Cached values are applied only when both convert to valid states, but the image
				// is redrawn either way.
				if (ls != LockState.ErrorOccurs && ds1 != DoorState.ErrorOccurs) {
					icon.state = ls;
					icon.doorState = ds1;
				}

				icon.setDoorImage();

				// The two queries run in parallel and may answer in either order; each one updates
				// only its own state.
				new Thread() {
					public void run() {
						LockState state = API.GetLockState(icon.endpoint);
						Message msg = icon.iconHandler.obtainMessage();
						msg.obj = state;
						msg.what = 1;
						icon.iconHandler.sendMessage(msg);
					};
				}.start();

				new Thread() {
					public void run() {
						DoorState doorState = API.GetDoorState(icon.endpoint);
						Message msg = icon.iconHandler.obtainMessage();
						msg.obj = doorState;
						msg.what = 2;
						icon.iconHandler.sendMessage(msg);
					};
				}.start();
				break;
			}
			default:
				break;
			}
		}
	}

	private static final class MsgHandler extends Handler {

		private final WeakReference<DoorLockIcon> mIcon;

		public MsgHandler(DoorLockIcon icon) {
			mIcon = new WeakReference<DoorLockIcon>(icon);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mIcon == null)
				return;
			final DoorLockIcon icon = mIcon.get();
			if (icon == null)
				return;
			DoorLockCB cb = (DoorLockCB) msg.obj;
			if (cb == null) {
				return;
			}
			// Only what 1 with an open-door status of 0 triggers a full refresh; a null callback
			// or any other what is ignored.
			switch (msg.what) {
			case 1:
				OpenDoorLockResInfo odlr = cb.getOdlr();
				int status = odlr.getStatus();
				if (status == 0) {
					icon.iconHandler.sendEmptyMessage(3);
				}
				break;
			default:
				break;
			}
		}
	}
}
