/*
 * Lists the users bound to one door lock and lets the user start a bind on the lock, open an
 * add-user screen, or unbind or delete a user by long-pressing a row. onRefresh fetches the bind
 * info on a background task into the shared field array, then posts it to handler, which rebuilds
 * the list adapter; unbind results also come back through handler. Door lock callbacks from
 * MessageReceiver are filtered by IEEE and EP in onCallBack and passed to msgHandler, which
 * reports bind and delete results and reloads the list on success. initUI must run before
 * onRefresh because the fetch reads id, lvUser and wait, and the listeners it registers are
 * removed in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DeleteDoorLockMemberData;
import com.calvato.zigbulter.common.func.model.DoorLockOpenResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoArray;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoModel;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DoorLockUserBindSettingAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnWithEditTextDialog;
import com.calvato.zigbulter.mobile.dialog.DoorLockUserTwoBtnDialog;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * DoorLockZB07 关联绑定用户管理
 */
public class DoorLockZB07UserBindSettingActivity extends AdvBaseActivity implements AdapterView.OnItemLongClickListener, RefreshListView.OnRefreshListener,
		HeadView.OnLeftViewClickListener, OnDeviceCallBackListener {

	/**
	 * Recreated on every successful load in handler case 0 rather than updated in place.
	 */
	private DoorLockUserBindSettingAdapter adapter;

	private RefreshListView lvUser;
	private HeadView headView;

	/**
	 * Parsed from the "endpoint" JSON extra in initUI and stays null if parsing fails; used for
	 * callback matching and the "ZB08" model checks.
	 */
	private EndPointData endpoint;
	/**
	 * Raw JSON string, forwarded unchanged to the add-user screens.
	 */
	private String endpointStr = "";

	/**
	 * Created on the first click of the head view's left button and reused afterwards.
	 */
	private BindPopupWindow popupView;

	private DoorLockUserTwoBtnDialog dialog;

	/**
	 * Backs the rows shown in lvUser; becomes null when a load returns no model list, which makes
	 * long presses do nothing.
	 */
	private ArrayList<GetDoorLockBindInfoModel> getBindInfoList;

	private String UserName = "";

	/**
	 * The "doorlock_id" extra, -1 when absent; passed to the fetch, bind, unbind and non-ZB08
	 * delete calls.
	 */
	private int id = -1;

	/**
	 * Set by the latest long press and read later by the unbind thread and the delete button, so
	 * those act on whichever user was long-pressed last.
	 */
	private int userid = -1;

	private WaitingDialog wait;

	/**
	 * The "identifying" dialog from binding(); msgHandler dismisses it once a bind result with
	 * newlyadded 0 arrives.
	 */
	private CommonOneBtnDialog bind;

	private CommonTwoBtnWithEditTextDialog deleteDialog;

	private CommonTwoBtnMsgDialog failedDialog;

	/**
	 * Written on the background thread in onRefresh and read on the main thread in onPostExecute;
	 * if a fetch returns null nothing is posted and the list keeps its old rows.
	 */
	private GetDoorLockBindInfoArray array = null;

	/**
	 * Reloads the list when an event with what 116 is delivered through EventManager.
	 */
	private EventHandler eventHandler = new EventHandler() {
		public void handleMessage(EventMessage message) {
			if (message.what == 116) {
				onRefresh();
			}
		}
	};
	/**
	 * Runs on the main looper: what 0 carries the fetched GetDoorLockBindInfoArray, what 2 the
	 * Status of an unbind request.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				GetDoorLockBindInfoArray list = (GetDoorLockBindInfoArray) msg.obj;
				// This empty list is replaced at once by the model's list; if that is null the old
				// adapter stays, so the screen still shows old rows that can no longer be
				// long-pressed.
				getBindInfoList = new ArrayList<GetDoorLockBindInfoModel>();
				try {
					getBindInfoList = list.getGetDoorLockBindInfoModelList();
					if (getBindInfoList != null) {
						adapter = new DoorLockUserBindSettingAdapter(DoorLockZB07UserBindSettingActivity.this, getBindInfoList);
						lvUser.setAdapter(adapter);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				com.calvato.zigbulter.common.func.model.Status status = (com.calvato.zigbulter.common.func.model.Status) msg.obj;

				if (status == null) {
					Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.timeout_try_again);
				} else {
					if (status.getStatus() == 0) {
						onRefresh();
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.dev_mng_doorlock_operate_success);
					} else {
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.dev_mng_doorlock_operate_fail);
					}
				}
				break;
			case 2:
				com.calvato.zigbulter.common.func.model.Status unbind = (com.calvato.zigbulter.common.func.model.Status) msg.obj;

				// A null Status means no reply, so the timeout message is shown; only status 0
				// counts as success and reloads the list.
				if (unbind == null) {
					Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.timeout_try_again);
				} else {
					if (unbind.getStatus() == 0) {
						onRefresh();
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.devicemng_unbind_success);
					} else {
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.devicemng_unbind_fail);
					}
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Receives DoorLockCB objects from onCallBack: what 0 is a bind result, what 1 a delete
	 * result.
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			DoorLockCB arg0 = (DoorLockCB) msg.obj;
			if (arg0 != null) {
				switch (msg.what) {
				case 0:
					DoorLockOpenResData state = arg0.getDlord();
					if (state != null) {
						int status = state.getStatus();
						int bindStatus = state.getBindstate();
						// Only results with newlyadded 0 are handled; any other value is ignored
						// and the waiting dialog stays open.
						if (state.getNewlyadded() == 0) {
							if (status == 0) {
								if(bindStatus == 0){
									Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.bind_success);
									onRefresh();
								}else if(bindStatus == 1){
									if(Utils.getModelId(endpoint).startsWith("ZB08")){
										failedDialog();
									}else {
										existDialog();
									}
								}else {
									failedDialog();
								}
								
							} else if (status == -2) {
								Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.doorlock_bind_identify_failed);
							} else {
								failedDialog();
							}
							// Dismissed after every handled result, success or not, so the user
							// never has to cancel it by hand.
							if (bind != null) {
								bind.dismiss();
							}
						}
					}
					break;
				case 1:
					DeleteDoorLockMemberData data = arg0.getDdlmd();
					// Status 0 reloads the list, 1 reports failure, -2 a timeout, 3 a wrong super
					// key; any other value shows nothing.
					int status1 = data.getStatus();
					if (status1 == 0) {
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.delete_success);
						onRefresh();
					} else if (status1 == 1) {
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.delete_failed);
					} else if (status1 == -2) {
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.timeout_try_again);
					}else if(status1 == 3){
						Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.doorlock_zb05a_super_key_error);
					}
					break;

				default:
					break;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_user_bind_setting);
		initUI();
		// Loads the list right away; the waiting dialog shown in initUI stays up until this first
		// load finishes.
		onRefresh();
	}

	private void initUI() {
		try {
			// Extras are read before the JSON parse, so a parse failure leaves them set while
			// endpoint stays null.
			endpointStr = getIntent().getStringExtra("endpoint");
			UserName = getIntent().getStringExtra("UserName");
			id = getIntent().getIntExtra("doorlock_id", -1);

			Class<EndPointData> c = EndPointData.class;

			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		wait = new WaitingDialog(this);
		wait.show();

		lvUser = (RefreshListView) findViewById(R.id.lvUser);
		lvUser.setonRefreshListener(this);
		lvUser.setOnItemLongClickListener(this);

		headView = (HeadView) findViewById(R.id.hvHead);
		headView.setTitle(UserName);
		headView.setLeftViewText(R.string.dev_mng_bind);
		headView.setLeftViewClickListener(this);

		// Registers for device callbacks and app events; both are removed again in onDestroy.
		MessageReceiver.addDeviceCallBackListeners(this);
		EventManager.getInstance().addHandler(eventHandler);
	}

	/**
	 * Does not fetch anything: it posts the already fetched array to handler what 0, where the
	 * adapter is rebuilt.
	 */
	private void getDoorLockBindInfoByID() {
		if (array != null) {
			Message msg = handler.obtainMessage();
			msg.obj = array;
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Shown when a bind finds the user already bound; its confirm button opens
	 * DoorLockZB07AddBindActivity with the same lock id and endpoint JSON.
	 */
	private void existDialog() {
		CommonTwoBtnMsgDialog existDialog = new CommonTwoBtnMsgDialog(this);
		existDialog.setTitle(R.string.tip);
		existDialog.setMsg(R.string.doorlock_already_binded_tip);
		existDialog.setSureMsg(R.string.doorlock_add_new_user);
		existDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

			@Override
			public void sureClick() {
				Intent itn = new Intent();
				itn.setClass(DoorLockZB07UserBindSettingActivity.this, DoorLockZB07AddBindActivity.class);
				itn.putExtra("doorlock_id", id);
				itn.putExtra("endpoint", endpointStr);
				startActivity(itn);

			}
		});
		existDialog.show();
	}

	@Override
	public void onLeftViewClick() {
		if (popupView == null) {
			popupView = new BindPopupWindow(headView.lLayoutLeftView);
		}
		popupView.show();
	}

	/**
	 * Confirming sends the bind request on a new thread, ignoring any exception, and shows the
	 * waiting dialog at once; the result comes back later through onCallBack and msgHandler what
	 * 0.
	 */
	private void bindTip() {
		CommonOneBtnDialog dialog = new CommonOneBtnDialog(this);
		dialog.setTitle(R.string.tip);
		dialog.setTipMessage(R.string.doorlock_bind_user_operation_tip);
		dialog.setSureText(R.string.doorlock_bind_operation_start);
		dialog.setOnSureClickListener(new CommonOneBtnDialog.OnOneBtnSureClickListener() {

			@Override
			public void sureClick() {
				new Thread() {
					public void run() {
						try {
							API.bindDoorLockOperation(endpoint, id);
						} catch (Exception e) {
						}
					}
				}.start();

				binding();
			}
		});
		dialog.show();
	}

	/**
	 * Kept in the field bind so msgHandler can close it when the lock answers.
	 */
	private void binding() {
		bind = new CommonOneBtnDialog(this);
		bind.setTitle(R.string.doorlock_bind_waitting);
		bind.setTipMessage(R.string.doorlock_bind_identifying);
		bind.setSureText(R.string.cancel);
		bind.show();
	}

	/**
	 * Its "try again" button reopens bindTip, which starts the whole bind cycle again.
	 */
	private void failedDialog() {
		failedDialog = new CommonTwoBtnMsgDialog(this);
		failedDialog.setTitle(R.string.tip);
		failedDialog.setMsg(R.string.doorlock_bind_identify_failed);
		failedDialog.setSureMsg(R.string.doorlock_try_again);
		failedDialog.setCancleMsg(R.string.cancel);
		failedDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

			@Override
			public void sureClick() {
				bindTip();
			}
		});
		failedDialog.show();
	}

	/**
	 * Drops callbacks from other devices by comparing IEEE and EP with this endpoint; only
	 * open-result and delete-member types are forwarded.
	 */
	@Override
	public void onCallBack(DeviceCB device) {
		if (device instanceof DoorLockCB) {
			if (((DoorLockCB) device).getIEEE().equals(Utils.getIEEE(endpoint)) && ((DoorLockCB) device).getEP().equals(Utils.getEP(endpoint))) {
				// The message comes from handler's pool, but sendMessage on msgHandler sets the
				// target to msgHandler, so msgHandler handles it.
				Message msg = this.handler.obtainMessage();
				msg.obj = device;
				if (((DoorLockCB) device).getCallbackType() == DoorlockCallBackType.DoorLockOpenResData.getType()) {
					msg.what = 0;
					msgHandler.sendMessage(msg);
				} else if (((DoorLockCB) device).getCallbackType() == DoorlockCallBackType.DeleteDoorLockMember.getType()) {
					msg.what = 1;
					msgHandler.sendMessage(msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
		EventManager.getInstance().removeHandler(eventHandler);
	}

	/**
	 * The fetch runs in doInBackground; onPostExecute then posts the result, ends the
	 * pull-to-refresh animation and dismisses the waiting dialog, which repeats harmlessly after
	 * the first load.
	 */
	@Override
	public void onRefresh() {

		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Void doInBackground(Object... params) {
				array = API.GetDoorLockBindInfoByID(id);

				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				getDoorLockBindInfoByID();
				lvUser.onRefreshComplete();
				wait.dismiss();
			}
		}.execute("");
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (getBindInfoList != null) {
			if (getBindInfoList.size() > 0) {

				try {
					// The row position is one higher than the list index. If the lookup throws,
					// no dialog is shown.
					userid = getBindInfoList.get(arg2 - 1).getUserID();
				} catch (Exception e) {
					e.printStackTrace();
					return true;
				}
				
					dialog = new DoorLockUserTwoBtnDialog(this);
					dialog.setCanceledOnTouchOutside(true);
					dialog.setChangeNameText(R.string.doorlock_unbind);
					dialog.setDeleteText(R.string.delete);
					// The first button carries the unbind text; setReNameHide hides it for ZB08
					// remote users, leaving only delete.
					if (isZB08RemoteUser(userid)) {
						dialog.setReNameHide();
					}
					dialog.setOnChangNameListener(new DoorLockUserTwoBtnDialog.onChangNameListener() {

						@Override
						public void changeName() {
							new Thread() {
								public void run() {
									// A null status is posted too, so a timed-out unbind shows the
									// timeout message.
									com.calvato.zigbulter.common.func.model.Status status = API.unBindDoorLockOperation(endpoint, id, userid);
									Message msg = handler.obtainMessage();
									msg.obj = status;
									msg.what = 2;
									handler.sendMessage(msg);
								}
							}.start();
						}
					});
					dialog.setOnDoorLockDeleteListener(new DoorLockUserTwoBtnDialog.onDoorLockDeleteListener() {

						@Override
						public void doorLockDelete() {
							// Passes the current field value, so the user long-pressed most
							// recently is the one deleted.
							delete(userid);
						}
					});
					dialog.show();
				}
		}
		return true;
	}

	/**
	 * True only for ZB08 models and user IDs 22 to 253: for example 30 gives true, while 21 or 254
	 * give false.
	 */
	private boolean isZB08RemoteUser(int userid) {
		return Utils.getModelId(endpoint).startsWith("ZB08") && userid < 254 && userid > 21;
	}

	/**
	 * Asks for the super key as a numeric password of at most 6 digits; empty input shows a toast
	 * and sends nothing, while shorter non-empty input is still sent.
	 */
	private void delete(final int userid) {
		deleteDialog = new CommonTwoBtnWithEditTextDialog(this);
		deleteDialog.setTitle(R.string.tip);
		deleteDialog.setEditHintText(R.string.doorlock_input_superkey);
		deleteDialog.setMaxLength(6);
		deleteDialog.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		deleteDialog.setOnSureClickListener(new CommonTwoBtnWithEditTextDialog.onSureClickListener() {

			@Override
			public void sureClick() {
				final String superkey = deleteDialog.getEditText();
				if (StringUtil.isStringEmpty(superkey)) {
					Utils.showToastContent(DoorLockZB07UserBindSettingActivity.this, R.string.doorlock_superkey_length_should_be_6);
				} else {
					// ZB08 locks delete through DeleteUserData without the lock id, others through
					// deleteDoorLockOperation; return values are not read here.
					if(Utils.getModelId(endpoint).startsWith("ZB08")){
						new Thread() {
							public void run() {
								API.DeleteUserData(endpoint, superkey, userid);
							}
						}.start();
					}else {
						new Thread() {
							public void run() {
								API.deleteDoorLockOperation(endpoint, id, userid, superkey);
							}
						}.start();
					}
				}
			}
		});
		deleteDialog.show();

	}

	/**
	 * Dropdown under the head view's left button, offering to bind a user on the lock or to open
	 * an add-user screen.
	 */
	class BindPopupWindow {
		private PopupWindow mPopupWindow = null;
		private View view;

		public BindPopupWindow(View view) {
			this.view = view;
		}

		public void show() {
			getPopupWindow();
			// Drawn 100 pixels to the right of the anchor's bottom-left corner; the window is
			// built once on first show.
			mPopupWindow.showAsDropDown(view, 100, 0);
			mPopupWindow.update();
		}

		private void getPopupWindow() {
			if (null != mPopupWindow) {
				return;
			} else {
				initPopupWindows(view.getContext());
			}

		}

		private void initPopupWindows(Context context) {
			View contentview = LayoutInflater.from(context).inflate(R.layout.dev_mng_doorlock_zb07_add_bind, null);
			TextView tvBinded = (TextView) contentview.findViewById(R.id.tvBinded);
			TextView tvAddbind = (TextView) contentview.findViewById(R.id.tvAddBind);
			tvBinded.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Starts the bind confirmation dialog.
					bindTip();
					mPopupWindow.dismiss();
				}
			});
			tvAddbind.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent intent = new Intent();
					// ZB08 models open DoorLockSettingAddUserActivity and others
					// DoorLockZB07AddBindActivity, each with the lock id and endpoint JSON.
					if(Utils.getModelId(endpoint).startsWith("ZB08")){
						intent.setClass(DoorLockZB07UserBindSettingActivity.this, DoorLockSettingAddUserActivity.class);
					}else {
						intent.setClass(DoorLockZB07UserBindSettingActivity.this, DoorLockZB07AddBindActivity.class);
					}
					intent.putExtra("doorlock_id", id);
					intent.putExtra("endpoint", endpointStr);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					mPopupWindow.dismiss();
				}
			});
			mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Focusable and outside-touchable with a background set, so a touch outside the window
			// closes it.
			mPopupWindow.setFocusable(true);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setOutsideTouchable(true);
		}

	}

}
