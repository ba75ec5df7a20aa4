/*
 * Shows a dialog-style screen for one door lock endpoint, which arrives as JSON in the intent.
 * From it the user can lock or unlock the door, either plainly or with a user id and password, and
 * see the current lock and door state as one image. ZB05A models also get a normally-open toggle,
 * guarded by a super key. Worker threads run the blocking API calls and post their results to
 * wayHandler, and device callbacks and attribute changes are passed to the main thread through
 * msgHandler and mh. The status and state fields are shared and combined by setDoorImage. initUI
 * must run before initData, because initData uses endpoint and invView.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DoorLock;
import com.calvato.zigbulter.common.func.model.DoorLockState;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DoorState;
import com.calvato.zigbulter.common.func.model.type.LockState;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.func.model.type.Lockstatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB05ATabActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.InputNumberView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.epcontrol.AlertSuperKeyDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

/**
 * The activity acts as its own click, attribute-change and device-callback listener, so it is
 * registered with MessageReceiver in initUI and removed again in onBackPressed and onDestroy.
 */
public class DoorLockDialogForItem extends Activity implements View.OnClickListener, OnZBAttributeChangeListener, OnDeviceCallBackListener {

	/**
	 * The raw intent JSON is kept so it can be handed unchanged to the detail tab activities.
	 */
	private String endpointStr = null;
	private Context context = null;
	private TextView ivInfo = null;
	private ImageView tgvIsAlwaysOpen = null;
	private ImageView ivDoorStatus = null; 
	private EndPointData endpoint = null;
	private CustomTextView btnLock = null;
	private CustomTextView btnUnLock = null;
	private InputNumberView invView = null;
	private LinearLayout lLayoutBtn = null;
	private LinearLayout llHeader;
	private AutoScrollTextView tvTitle = null;
	/**
	 * Written on the click worker thread and read on the main thread by msgHandler when a success
	 * result arrives.
	 */
	private String curUserid = "";
	/**
	 * LOCKDOOR and UNLOCKDOOR are message codes sent to msgHandler after plain lock or unlock
	 * requests.
	 */
	private final static int LOCKDOOR = 2;
	private final static int UNLOCKDOOR = 4;
	/**
	 * SETDOORSTATUS is the code that mh handles for attribute changes, and ZB05AOPENMODE is
	 * msgHandler's code for normally-open results.
	 */
	private final static int SETDOORSTATUS = 1;
	private final static int ZB05AOPENMODE = 2;
	/**
	 * Both fields stay null until the first report arrives; setDoorImage treats a null status as
	 * unlocked and a null state as not closed.
	 */
	private Lockstatus status = null;
	private DoorState state = null;
	/**
	 * The key joins IEEE and EP with an underscore, so IEEE "00AB" and EP "1" give "00AB_1", and
	 * the preference key becomes "00AB_1doorlock_userid".
	 */
	private String ieeeEpKey = "";
	private CommonTwoBtnMsgDialog myDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doorlock_dialog);
		context = this;
		initUI();
		initData();
		
		// The way is fixed to EncryptedLock here, so when wayHandler handles code 1 the password
		// input and buttons appear and the progress bar hides.
		new Thread() {
			public void run() {
		    	LockWay DefaultWay = LockWay.EncryptedLock;	
		    	Message msg = wayHandler.obtainMessage();
		    	msg.obj = DefaultWay;
		    	msg.what = 1;
		    	wayHandler.sendMessage(msg);
			};
		}.start();
		
		// Sleeps of 100 ms and 200 ms stagger the lock-state and door-state queries, which block
		// on worker threads, and their results go to wayHandler with codes 2 and 3.
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				LockState lockstate = API.GetLockState(endpoint);
				Message msg = wayHandler.obtainMessage();
		    	msg.obj = lockstate;
		    	msg.what = 2;
		    	wayHandler.sendMessage(msg);
			};
		}.start();
		
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				DoorState doorState = API.GetDoorState(endpoint);
				Message msg = wayHandler.obtainMessage();
		    	msg.obj = doorState;
		    	msg.what = 3;
		    	wayHandler.sendMessage(msg);
			};
		}.start();
		
		String modelId = Utils.getModelId(endpoint);
		// Only model ids starting with "ZB05A" ask for the lock status, whose answer comes back as
		// a DoorLockStatus callback (msgHandler code 3), and show the always-open toggle;
		// tgvIsAlwaysOpen is looked up only on this path.
		if(modelId.startsWith("ZB05A")) {
			new Thread() {
				public void run() {
					API.DoorLockStateInquiry(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "1");
	            }
	        }.start();
	        tgvIsAlwaysOpen = (ImageView) findViewById(R.id.tgvIsAlwaysOpen);
	        tgvIsAlwaysOpen.setOnClickListener(this);
			tgvIsAlwaysOpen.setVisibility(View.VISIBLE);
		}
	}
	
	private void initUI() {
		try {
			
			// If the extra is missing or is not valid JSON, the exception is printed and endpoint
			// stays null.
			endpointStr = getIntent().getStringExtra("endpoint");
			// endpoint
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		llHeader = (LinearLayout) findViewById(R.id.llHeader);
		tvTitle = (AutoScrollTextView) findViewById(R.id.tvTitle);
		// The title comes from the device parameters, which are cast to DoorLock.
		tvTitle.SetText(((DoorLock)endpoint.getDevparam()).getName());
		invView = new InputNumberView(this);
		TableLayout tLayoutInput = (TableLayout)findViewById(R.id.tLayoutInput);
		tLayoutInput.removeAllViews();
		tLayoutInput.addView(invView);
		invView.setEndpoint(endpoint);//set device status
		ivDoorStatus = (ImageView) findViewById(R.id.ivDoorStatus);
		lLayoutBtn = (LinearLayout)findViewById(R.id.lLayoutBtn);
		invView.setVisibility(View.VISIBLE);
		// Starting state: the progress bar is visible and the password row and buttons are hidden
		// until wayHandler handles code 1.
		invView.lLayoutProgressBar.setVisibility(View.VISIBLE);
		invView.lLayoutInputPassword.setVisibility(View.INVISIBLE);
		lLayoutBtn.setVisibility(View.INVISIBLE);
		btnLock = (CustomTextView)findViewById(R.id.btnLock);
		btnLock.setOnClickListener(this);
		btnUnLock = (CustomTextView)findViewById(R.id.btnUnLock);
		btnUnLock.setOnClickListener(this);
		ImageView ivBackView = (ImageView)findViewById(R.id.ivBackView);
		ivBackView.setOnClickListener(this);
		// From here the activity receives callbacks for every device, and onCallBack filters them
		// down to this endpoint.
		MessageReceiver.addDeviceCallBackListeners(this);
		MessageReceiver.addAttributeChangeListeners(this);
	}

	private void initData() {
		ieeeEpKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint);
		ivInfo = (TextView) findViewById(R.id.ivInfo);
		// The "hideinfo" extra removes the info button; otherwise a click on it opens the detail
		// tabs.
		if (!getIntent().getBooleanExtra("hideinfo", false))
		{
			ivInfo.setOnClickListener(this);
		} else {
			ivInfo.setVisibility(View.GONE);
		}
		if (getIntent().getBooleanExtra("hideTitle", false))
		{
			llHeader.setVisibility(View.GONE);
		}
		// The last user id that succeeded for this endpoint is restored, and if there is one,
		// focus moves to the password field.
		String oldUserid = SPUtils.getApplicationStringValue(context, ieeeEpKey + "doorlock_userid", "");
		invView.setUserid(oldUserid);
		if (!oldUserid.equals("")) {
			invView.etPassword.requestFocus();
		}
	}

	@Override
	public void onCallBack(DeviceCB callback) {
		// Only DoorLockCB callbacks whose IEEE and EP match this endpoint are handled; they are
		// posted to msgHandler because the thread they arrive on is not known here.
		if (callback instanceof DoorLockCB
				&& ((DoorLockCB) callback).getIEEE().equals(Utils.getIEEE(endpoint))
				&& ((DoorLockCB) callback).getEP().equals(Utils.getEP(endpoint))) {
			// PermitOperatorData maps to code 1, RemoteSetNormallyOpenClose to 2 and
			// DoorLockStatus to 3; other callback types are dropped.
			if (((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.PermitOperatorData.getType()) {
				Message msg = msgHandler.obtainMessage();
				msg.obj = callback;
				msg.what = 1;
				msgHandler.sendMessage(msg);
			} else if (((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.RemoteSetNormallyOpenClose.getType()) {
				Message msg = msgHandler.obtainMessage();
				msg.obj = callback;
				msg.what = 2;
				msgHandler.sendMessage(msg);
			} else if(((DoorLockCB) callback).getCallbackType() == DoorlockCallBackType.DoorLockStatus.getType()) {
				Message msg = msgHandler.obtainMessage();
				msg.obj = callback;
				msg.what = 3;
				msgHandler.sendMessage(msg);
			}
		}
	}

	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			DoorLockCB doorLockCB = (DoorLockCB)msg.obj;
			// Messages with no DoorLockCB attached, such as the empty messages sent from onClick,
			// pass this check without doing anything.
			if (doorLockCB != null) {
				try {
					if (msg.what == 1) {
						// Result codes: 0 success, 1 failure, 5 unknown user, 6 wrong password;
						// any other value shows nothing.
						int value = doorLockCB.getIntValue();
							if (value == 0) {
							Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_success);
							// curUserid is set from the lock or unlock press, so the saved id is
							// the one used for the last request.
							SPUtils.setApplicationStringValue(context, ieeeEpKey + "doorlock_userid", curUserid);
						} else if (value == 1){
							Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_fail);
						} else if (value == 5) {
							Utils.showToastContent(context, R.string.dev_mng_doorlock_username_not_exists);
						} else if (value == 6) {
							Utils.showToastContent(context, R.string.dev_mng_doorlock_password_error);
						}
					} else if(msg.what == ZB05AOPENMODE) {
						int value = doorLockCB.getIntValue();
						String res = "";
						// A value of 0 switches the toggle image to "yes"; any other value only
						// shows the toast built with false and leaves the image as it was.
						if (value == 0) {
							tgvIsAlwaysOpen.setImageResource(R.drawable.dev_operate_zb05a_always_on_yes_bg);
							res = Utils.setToastContent(context, R.string.doorlock_zb05a_open_mode, true);
						} else {
							res = Utils.setToastContent(context, R.string.doorlock_zb05a_open_mode, false);
						}
						Utils.showToastContent(context, res);
					} else if(msg.what == 3) {
						DoorLockState dstate = doorLockCB.getDls();
						if (dstate != null) {
							// A NormallyOpenMode of 1 shows the "yes" image, and any other value
							// shows "no".
							if (dstate.getNormallyOpenMode()==1){
								tgvIsAlwaysOpen.setImageResource(R.drawable.dev_operate_zb05a_always_on_yes_bg);
							}else{
								tgvIsAlwaysOpen.setImageResource(R.drawable.dev_operate_zb05a_always_on_no_bg);
							}
						}
					}
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		};
	};
	
	private Handler wayHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 1:{
				LockWay way = (LockWay)msg.obj;
				    // Both ways show the buttons and hide the progress bar; OrdinaryLock hides the
				    // password row and EncryptedLock shows it.
				    if(way == LockWay.OrdinaryLock) {
					   invView.setVisibility(View.VISIBLE);
					   lLayoutBtn.setVisibility(View.VISIBLE);
					   invView.isUsePassword = LockWay.OrdinaryLock;
					   invView.ivCheck.setImageResource(R.drawable.doorlock_set_password_uncheck_bg);
					   invView.lLayoutInputPassword.setVisibility(View.INVISIBLE);
					   invView.lLayoutProgressBar.setVisibility(View.INVISIBLE);
				   }
				   else if(way == LockWay.EncryptedLock) {
					   invView.setVisibility(View.VISIBLE);
					   lLayoutBtn.setVisibility(View.VISIBLE);
					   invView.isUsePassword = LockWay.EncryptedLock;
					   invView.ivCheck.setImageResource(R.drawable.doorlock_set_password_check_bg);
					   invView.lLayoutInputPassword.setVisibility(View.VISIBLE);
					   invView.lLayoutProgressBar.setVisibility(View.INVISIBLE);
				   }
				break;
			}
			case 2:{
				LockState lockstate = (LockState)msg.obj;
						// A LockState other than Locked or Unlocked leaves status unchanged, but
						// the image is still redrawn.
						if(lockstate == LockState.Locked) {
							status = Lockstatus.Lock;
						}
						else if(lockstate == LockState.Unlocked) {
							status = Lockstatus.Unlock;
						}
						setDoorImage();
				break;
			}
			case 3:{
				// The door state is replaced as it arrives, even if it is null.
				state = (DoorState)msg.obj;
				setDoorImage();
				break;
			}
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		// The id is copied to a final local so the worker thread can read it.
		final int vid =  v.getId();
		// Every click starts a thread, but it only does work for the lock and unlock buttons, so
		// their blocking API calls stay off the UI thread.
		new Thread() {
			public void run() {
				if(vid == R.id.btnLock) {
					if(invView.isUsePassword == LockWay.EncryptedLock) {
						curUserid = invView.getUserId();
						try {
							// Integer.valueOf throws NumberFormatException for an empty or
							// non-numeric id; the exception is caught and printed, and no request
							// is sent.
							API.PermitOperatorData(endpoint,Lockstatus.Lock,Integer.valueOf(curUserid), invView.getPassword());
						} catch(Exception ex) {
							ex.printStackTrace();
						}
						msgHandler.sendEmptyMessage(1);	
					}else if(invView.isUsePassword == LockWay.OrdinaryLock) {
						API.LockDoor(endpoint);
						msgHandler.sendEmptyMessage(LOCKDOOR);
					}
				}else if(vid == R.id.btnUnLock) {
					if(invView.isUsePassword == LockWay.EncryptedLock) {
						// Lock and unlock presses both record the user id in curUserid.
						curUserid = invView.getUserId();
						try {
							// For ZB05A models, a successful unlock request is followed by a 200
							// ms wait and then both state queries.
							API.PermitOperatorData(endpoint, Lockstatus.Unlock, Integer.valueOf(invView.getUserId()), invView.getPassword());
							
							String modelId = Utils.getModelId(endpoint);
			        		if (modelId.startsWith("ZB05A")) {
			        			try {
									Thread.sleep(200);
									
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
			        			refreshDoorLockState();
			        		}
						} catch(Exception ex) {
							ex.printStackTrace();
						}
						msgHandler.sendEmptyMessage(3);
					}else if(invView.isUsePassword == LockWay.OrdinaryLock) {
						API.UnLockDoor(endpoint);
						msgHandler.sendEmptyMessage(UNLOCKDOOR);
					}
				}
			};
		}.start();
		// The info button opens the ZB05A tabs or the generic tabs, passing the original JSON, and
		// closes this screen.
		if (vid == R.id.ivInfo) {
			String modelId = Utils.getModelId(endpoint);
			if (modelId.startsWith("ZB05A")) {
				Intent i = new Intent(context, DoorLockZB05ATabActivity.class);
				i.putExtra("endpoint", endpointStr);
				context.startActivity(i);
				finish();
			} else {
				Intent i = new Intent(context, DoorLockTabActivity.class);
				i.putExtra("endpoint", endpointStr);
				context.startActivity(i);
				finish();
			}
		}
		if (vid == R.id.ivBackView) {
			onBackPressed();
		} else if (vid == R.id.tgvIsAlwaysOpen) {
			
			// The dialog is 85% of the stored screen width and 60% of its height; a width of 1080
			// gives 918.
			int width = (int) (Application.width * 0.85);
			int height = (int) (Application.height * 0.6);
			myDialog = new CommonTwoBtnMsgDialog(context, width, height);
			myDialog.setTitle(R.string.tip);
			myDialog.setMsg(R.string.doorlock_zb05a_always_open);
			myDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener(){

				@Override
				public void sureClick() {
					// Confirming moves on to the super key prompt, which is what actually sends
					// the request.
					showSuperkeyDialog();
				}
				
			});
			myDialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener(){

				@Override
				public void cancleClick() {
					myDialog.dismiss();
				}
				
			});
		}
	}
	
	/**
	 * 超级密码
	 */
	public void showSuperkeyDialog() {
		// The prompt is anchored to the bottom of the screen and uses the mystyle animation.
		final AlertSuperKeyDialog askDialog = new AlertSuperKeyDialog(context);
		Window window = askDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		
		askDialog.show();

		// The listener is attached after show(), and the key is read only when the prompt is
		// dismissed.
		askDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				final String superkey = askDialog.getSuperKey();
				// A null key sends nothing; otherwise the request runs on a worker thread, and its
				// result comes back as a RemoteSetNormallyOpenClose callback to msgHandler code 2.
				if (superkey != null) {
					new Thread() {
						public void run() {
							API.SetNormallyOpenClose(Utils.getIEEE(endpoint), Utils.getEP(endpoint), "1", superkey);
			            }
					}.start();
				}
			}

		});
	}
	
	public void refreshDoorLockState() {
		// Both queries are sent, but their return values are not used here.
		API.GetLockState(endpoint);
		API.GetDoorState(endpoint);
	}
	
	public void setDoorImage() {
		// Two fields pick one of four images: Lock with Closed gives lock_close, and a null status
		// with Open gives unlock_open.
		if(status == Lockstatus.Lock) {
			if(state == DoorState.Closed) {
				ivDoorStatus.setImageResource(R.drawable.lock_close);
			}
			else {
				ivDoorStatus.setImageResource(R.drawable.lock_open);
			}
		}
		else {
			if(state == DoorState.Closed) {
				ivDoorStatus.setImageResource(R.drawable.unlock_close);
			}
			else {
				ivDoorStatus.setImageResource(R.drawable.unlock_open);
			}
		}
	}
	
	/**
	 * Runs on the main thread through mh; the locals shadow the fields, so the fields are written
	 * through this.
	 */
	protected void onAtrributeChange(ZBAttribute attribute) {
		Lockstatus status = API.getLockStatusCallBack(endpoint, attribute);
		DoorState state = API.getOpenCloseStatusCallBack(endpoint, attribute);
		 // Lock sets Lock, ErrorOccurs leaves the field as it was, and any other result sets
		 // Unlock; the door state follows the same rule with Closed and Open.
		 if(status == Lockstatus.Lock) {
			 this.status = Lockstatus.Lock;
		 }else if(status != Lockstatus.ErrorOccurs) {
			 this.status = Lockstatus.Unlock;
		 }
		 if(state == DoorState.Closed) {
			 this.state = DoorState.Closed;
		 }else if(state != DoorState.ErrorOccurs) {
			 this.state = DoorState.Open;
		 }
		 setDoorImage();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The check reads Application.MessageReceiver, but the listeners are removed through the
		// MessageReceiver class methods.
		if(com.calvato.zigbulter.mobile.Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This repeats the removal in onBackPressed, so leaving by the back button removes the
		// listeners twice.
		if(com.calvato.zigbulter.mobile.Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}
	
	/**
	 * Carries attribute changes from onChange onto the main thread before onAtrributeChange
	 * touches the views.
	 */
	private Handler mh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == SETDOORSTATUS) {
				ZBAttribute attribute = (ZBAttribute) msg.obj;
				onAtrributeChange(attribute);
			}
		}
	};
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// onChange only queues the attribute, so the listener returns without touching the UI.
		Message msg = mh.obtainMessage(SETDOORSTATUS);
		msg.obj = attribute;
		mh.sendMessage(msg);
	}
	
}
