/*
 * Door lock icon that combines a lock state and a door open/closed state into one image. A worker
 * thread posts message 3, which first draws the states cached in the endpoint's DoorLock
 * parameters. It then starts two threads that query the live lock and door states and post them
 * back as messages 1 and 2. Each accepted result is written into the DoorLock object, and the icon
 * is redrawn. Attribute events update the same two fields, and setDoorImage prefers a custom image
 * built from both fields.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

import java.util.Date;

public class DoorLockIconV2 extends CustomIconV2 {
	private EndPointData endpoint;
	private LockState state = LockState.Locked;
	private DoorState doorState = DoorState.Closed;
	private boolean res = false;

	/**
	 * This handler is bound to the constructing thread's Looper, so every field change and redraw
	 * here happens on that thread. The worker threads only query and post.
	 */
	private Handler iconHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1: {
				LockState state = (LockState) msg.obj;
				// An ErrorOccurs result is ignored, so a failed query keeps the last shown state
				// instead of overwriting the cached DoorLock value.
				if (state != LockState.ErrorOccurs) {
					DoorLock dl = (DoorLock) endpoint.getDevparam();
					dl.setLock_status(state.getValue());
					DoorLockIconV2.this.state = state;
					setDoorImage();
				}
				break;
			}
			case 2: {
				DoorState ds = (DoorState) msg.obj;
				if (ds != DoorState.ErrorOccurs) {
					DoorLock dl = (DoorLock) endpoint.getDevparam();
					dl.setOpen_close_status(ds.getValue());
					DoorLockIconV2.this.doorState = ds;
					setDoorImage();
				}
				break;
			}
			case 3: {
				DoorLock dl = (DoorLock) endpoint.getDevparam();
				LockState ls = LockState.getLockStateEnum(dl.getLock_status());
				DoorState ds1 = DoorState.getDoorStateEnum(dl
						.getOpen_close_status());
				// The cached values are adopted only when both decode without error; otherwise the
				// current fields stay. The image is drawn either way, before the live queries
				// answer, and those queries may answer in either order.
				if (ls != LockState.ErrorOccurs
						&& ds1 != DoorState.ErrorOccurs) {
					state = ls;
					doorState = ds1;
				}
				setDoorImage();
				new Thread() {
					public void run() {
						LockState state = API.GetLockState(endpoint);

						Message msg = iconHandler.obtainMessage();
						msg.obj = state;
						msg.what = 1;
						iconHandler.sendMessage(msg);
					}
				}.start();

				new Thread() {
					public void run() {
						DoorState doorState = API.GetDoorState(endpoint);
						Message msg = iconHandler.obtainMessage();
						msg.obj = doorState;
						msg.what = 2;
						iconHandler.sendMessage(msg);
					}
				}.start();
				break;
			}
			}
		}

	};

	public DoorLockIconV2(Context context, EndPointData endpoint) {
		super(context, endpoint);

		this.endpoint = endpoint;
		setImageResource(R.drawable.v2_d000a_s_lock_dclose);
		Thread curThread = new Thread() {
			public void run() {
				iconHandler.sendEmptyMessage(3);
			}
		};
		curThread.start();
		new Thread() {
			public void run() {
				API.TimeOperation(endpoint, new Date());
			}
		}.start();
	}

	public void setDoorImage() {
		res = loadCustomIcon();

		if (!res) {
			// Locked and Unlocked/NotFullylocked fall back to the same pair of drawables, so
			// without a custom image only the door position is visible. Any other lock state, or a
			// door ErrorOccurs, leaves the image unchanged.
			if (state == LockState.Locked) {
				if (doorState == DoorState.Closed) {
					setImageResource(R.drawable.v2_d000a_s_lock_dclose);
				} else if (doorState != DoorState.ErrorOccurs) {
					setImageResource(R.drawable.v2_d000a_s_lock_dopen);
				}
			} else if (state == LockState.Unlocked
					|| state == LockState.NotFullylocked) {
				if (doorState == DoorState.Closed) {
					setImageResource(R.drawable.v2_d000a_s_lock_dclose);
				} else if (doorState != DoorState.ErrorOccurs) {
					setImageResource(R.drawable.v2_d000a_s_lock_dopen);
				}
			}
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		Lockstatus state = API.getLockStatusCallBack(endpoint, attribute);
		DoorState doorState = API.getOpenCloseStatusCallBack(endpoint,
				attribute);
		// Any Lockstatus other than Lock or ErrorOccurs counts as Unlocked, and any door value
		// other than Closed or ErrorOccurs counts as Open. ErrorOccurs keeps the current field.
		if (state == Lockstatus.Lock) {
			this.state = LockState.Locked;
		} else if (state != Lockstatus.ErrorOccurs) {
			this.state = LockState.Unlocked;
		}

		if (doorState == DoorState.Closed) {
			this.doorState = DoorState.Closed;
		} else if (doorState != DoorState.ErrorOccurs) {
			this.doorState = DoorState.Open;
		}
		setDoorImage();
	}

	@Override
	protected String getCustomIconName() {
		if (state == LockState.Locked) {
			if (doorState == DoorState.Closed) {
				return "_dcolse_lclose.png";
			} else if (doorState != DoorState.ErrorOccurs) {
				return "_dopen_lclose.png";
			}
		} else if (state == LockState.Unlocked
				|| state == LockState.NotFullylocked) {

			if (doorState == DoorState.Closed) {
				return "_dcolse_lopen.png";
			} else if (doorState != DoorState.ErrorOccurs) {
				return "_dopen_lopen.png";
			}
		}
		// ".png" is returned for any combination not matched above, such as a door in ErrorOccurs,
		// so the plain picture name is requested.
		return ".png";
	}
}
