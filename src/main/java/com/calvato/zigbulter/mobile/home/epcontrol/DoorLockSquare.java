/*
 * Shows a door lock endpoint as a home-screen square whose toggle reads yes for unlocked and no
 * for locked. For models whose id does not start with "ZB07", the constructor sets the toggle from
 * the cached lock status, obtains the live state and lock way on worker threads, and registers for
 * attribute changes. IconHandler applies those results on the looper of the thread that built the
 * square. A tap opens a settings screen, opens an unlock dialog or locks the door, depending on
 * the model, the lock way and the current toggle state.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07SettingTabActivity;
import com.calvato.zigbulter.mobile.epcontrol.item.DoorLockDialogForItem;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class DoorLockSquare extends NormalDeviceSquare implements OnZBAttributeChangeListener {

	private Context context = null;
	private EndPointData endpoint = null;

	private LinearLayout lLOnOff;

	/**
	 * Stays ErrorOccurs until IconHandler handles message 2. OnIconClick acts only for ZB07/ZB08
	 * models, or when this field is OrdinaryLock or ErrorOccurs.
	 */
	private LockWay way = LockWay.ErrorOccurs;

	public DoorLockSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.context = context;
		this.endpoint = endpoint;
		DoorLock dl = (DoorLock) endpoint.getDevparam();
		// ZB07 locks skip the initial sync and the listener registration, so onChange is never
		// called for them.
		if(!Utils.getModelId(endpoint).startsWith("ZB07")) {
			if (dl.getLock_status() == (LockState.Locked.getValue())) {
				setYes(false);
			} else {
				setYes(true);
			}
			// Posts OrdinaryLock as message 2 without querying the device, so way becomes
			// OrdinaryLock once the message is handled.
			new Thread() {
				@Override
				public void run() {
					LockWay way = LockWay.OrdinaryLock;
					Message msg = iconHandler.obtainMessage();
					msg.obj = way;
					msg.what = 2;
					iconHandler.sendMessage(msg);
				}
			}.start();
	
	
			// GetLockState runs off the calling thread; its result comes back as message 1.
			new Thread() {
	
				@Override
				public void run() {
					LockState state = API.GetLockState(endpoint);
					Message msg = iconHandler.obtainMessage();
					msg.obj = state;
					msg.what = 1;
					iconHandler.sendMessage(msg);
				}
			}.start();
	
			MessageReceiver.addAttributeChangeListeners(this);
		}
	}

	/**
	 * Issues both queries and ignores their return values; OnIconClick calls it from its locking
	 * thread for ZB05A models.
	 */
	public void refreshDoorLockState() {
		API.GetLockState(endpoint);
		API.GetDoorState(endpoint);
	}

	@Override
	public int getSpace() {
		return 11;
	}

	/**
	 * A Lock report shows locked (no) and an Unlock report shows unlocked (yes); any other status
	 * leaves the toggle unchanged.
	 */
	@Override
	public void onChange(ZBAttribute attribute) {
		Lockstatus status = API.getLockStatusCallBack(endpoint, attribute);
		if (status == Lockstatus.Lock) {
			setYes(false);
		} else if (status == Lockstatus.Unlock) {
			setYes(true);
		}
	}

	@Override
	public void OnIconClick(View v) {
		if(canBeClick()) {
			Gson gson = new Gson();
			String endpointStr = gson.toJson(endpoint);
			
			if(Utils.getModelId(endpoint).startsWith("ZB07") || Utils.getModelId(endpoint).startsWith("ZB08")) {
				// ZB07 / ZB08 door locks open their settings screen
				Intent intent = new Intent();
				intent.setClass(context, DoorLockZB07SettingTabActivity.class);
				intent.putExtra("endpoint", endpointStr);
				context.startActivity(intent);
			}
			else if (way == LockWay.OrdinaryLock || way == LockWay.ErrorOccurs) {
				// When the toggle shows locked, unlocking goes through DoorLockDialogForItem, and
				// the toggle is set to unlocked right after the dialog starts. When it shows
				// unlocked, the door is locked in the background and the toggle shows locked at
				// once.
				if (!isYes) {
					Intent intent = new Intent(context, DoorLockDialogForItem.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("endpoint", endpointStr);
					context.startActivity(intent);
					setYes(true);
				} else {
					new Thread() {
						@Override
						public void run() {
							API.LockDoor(endpoint);
							// ZB05A models get a second state query 200 ms after the lock command.
							if(Utils.getModelId(endpoint).startsWith("ZB05A")) {
								try {
									Thread.sleep(200);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								refreshDoorLockState();
							}	
						}
					}.start();
					setYes(false);
				}
			}
		}
	}
	
	/**
	 * Declared after the constructor but initialized before the constructor body runs, like every
	 * field initializer, so the threads started there can use it.
	 */
	private final Handler iconHandler = new IconHandler(this);
	
	private static final class IconHandler extends Handler {

		private final WeakReference<DoorLockSquare> mSquare;

		public IconHandler(DoorLockSquare square) {

			mSquare = new WeakReference<DoorLockSquare>(square);

		}

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			if (mSquare != null) {

				DoorLockSquare square = mSquare.get();

				if (square != null) {
					LockState state;
					switch (msg.what) {

					case 1:
						state = (LockState) msg.obj;
						// ErrorOccurs results are discarded. Other states are written back into
						// the endpoint's DoorLock parameters before the toggle is set, so later
						// reads of the cached status match.
						if (state != LockState.ErrorOccurs) {
							DoorLock dl = (DoorLock) square.endpoint.getDevparam();
							dl.setLock_status(state.getValue());
							if (state == LockState.Locked) {
								
								square.setYes(false);
							} else {
								square.setYes(true);
							}
						
						}
						break;

					case 2:
						LockWay way = (LockWay) msg.obj;
						// Only OrdinaryLock and EncryptedLock are stored; any other way leaves the
						// field unchanged.
						if (way == LockWay.OrdinaryLock) {
							 square.way = LockWay.OrdinaryLock;
						} else if (way == LockWay.EncryptedLock) {
							 square.way = LockWay.EncryptedLock;
						}
						break;

					default:

						break;

					}

				}

			}

		}

	}

}
