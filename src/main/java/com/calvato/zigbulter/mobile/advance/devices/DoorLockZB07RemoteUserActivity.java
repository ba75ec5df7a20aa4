/*
 * Shows the remote-unlock users of one door lock and lets the user add, rename and delete them.
 * The endpoint JSON passed in the intent is parsed once, and the parsed endpoint feeds every API
 * call. onRefresh fetches the bind list off the UI thread into array, and getUserList hands it to
 * handler, which rebuilds the adapter. Add, rename and most deletes run on a worker thread that
 * posts its Status to msHandler, which shows a toast and refreshes. A delete with the super-key
 * box checked gets its result through onCallBack instead. The device-callback registration made in
 * initUI is undone in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DeleteDoorLockMemberData;
import com.calvato.zigbulter.common.func.model.DoorLockBindArray;
import com.calvato.zigbulter.common.func.model.DoorLockBindModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DoorLockUserListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnNoTitleDialog;
import com.calvato.zigbulter.mobile.dialog.DoorLockUserTwoBtnDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * This ui is used to display the remote unlock users of a door lock
 */
public class DoorLockZB07RemoteUserActivity extends AdvBaseActivity implements
		OnDeviceCallBackListener, AdapterView.OnItemLongClickListener,
		AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener {

	/**
	 * Raw JSON from the "endpoint" extra, passed unchanged to the bind settings screen.
	 */
	private String endpointStr = "";
	/**
	 * Parsed form of endpointStr, used by every API call and model-id check; it stays null if
	 * parsing throws.
	 */
	private EndPointData endpoint;

	private HeadView hvHead;
	private RefreshListView lv;

	private DoorLockUserListAdapter adapter;

	private EditText etName;
	private String newUserName = "";

	private CommonTwoBtnNoTitleDialog addUserDialog;
	private CommonTwoBtnNoTitleDialog deleteDialog;
	private DoorLockUserTwoBtnDialog dialog;
	/**
	 * Member ID of the last long-pressed row, -1 until one is pressed; the rename and delete
	 * threads read it when they run.
	 */
	private int ID = -1;

	private int CHANGE_NAME = 1;
	private int ADD_USER = 0;
	/**
	 * Holds ADD_USER or CHANGE_NAME and is set before addUserDialog is called; sureClick reads it
	 * at click time to pick the request.
	 */
	private int type = 0;

	/**
	 * Mirrors the delete dialog's checkbox and is reset to true each time that dialog is built.
	 */
	private boolean isChecked = true;

	/**
	 * List positions run one ahead of indices here, so the click handlers use position - 1.
	 */
	private ArrayList<DoorLockBindModel> userList;

	private WaitingDialog wait;

	/**
	 * Last result of GetDoorLockBindInfo; if that call throws, the previous value is kept and
	 * shown again.
	 */
	private DoorLockBindArray array = null;

	/** Unlock user list */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 0 carries a list from getUserList; what 1 carries a delete result from
			// onCallBack.
			switch (msg.what) {
			case 0:
				DoorLockBindArray list = (DoorLockBindArray) msg.obj;
				userList = new ArrayList<DoorLockBindModel>();
				try {
					// If this returns null, the adapter is not replaced and the old rows stay on
					// screen.
					userList = list.getDoorLockBindList();
					if (userList != null) {
						adapter = new DoorLockUserListAdapter(
								DoorLockZB07RemoteUserActivity.this, userList);
						lv.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:// Delete callback
				DoorLockCB device = (DoorLockCB) msg.obj;
				if (device != null) {
					DeleteDoorLockMemberData data = device.getDdlmd();
					if (data != null) {
						// Status 0 shows success and 3 shows the super-key error; 1, -2 and any
						// other code all show the failure toast.
						if (data.getStatus() == 0) {
							Utils.showToastContent(
									DoorLockZB07RemoteUserActivity.this,
									R.string.delete_success);
						} else if (data.getStatus() == 1) {
							Utils.showToastContent(
									DoorLockZB07RemoteUserActivity.this,
									R.string.delete_failed);
						} else if (data.getStatus() == -2) {
							Utils.showToastContent(
									DoorLockZB07RemoteUserActivity.this,
									R.string.delete_failed);
						} else if (data.getStatus() == 3) {
							Utils.showToastContent(
									DoorLockZB07RemoteUserActivity.this,
									R.string.doorlock_zb05a_super_key_error);
						} else {
							Utils.showToastContent(
									DoorLockZB07RemoteUserActivity.this,
									R.string.delete_failed);
						}
					}
					// Refresh after every non-null delete callback so the removed member
					// disappears.
					onRefresh();
				}
				break;

			default:
				break;
			}
		}

	};

	/** Add, rename, delete behavior callback */
	private Handler msHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Status status = (Status) msg.obj;
			// A null Status is reported as a timeout and returns before onRefresh, so the list is
			// not reloaded.
			if (status == null) {
				Utils.showToastContent(
						DoorLockZB07RemoteUserActivity.this,
						R.string.timeout_try_again);
				return;
			}
			// Codes match the senders: 1 add, 2 rename, 3 delete.
			switch (msg.what) {
			case 1:
				if (status.getStatus() == 0) {
					Utils.showToastContent(
							DoorLockZB07RemoteUserActivity.this,
							R.string.add_success);
				} else {
					Utils.showToastContent(
							DoorLockZB07RemoteUserActivity.this,
							R.string.add_fail);
				}
				break;
			case 2:
				if (status.getStatus() == 0) {
					Utils.showToastContent(
							DoorLockZB07RemoteUserActivity.this,
							R.string.doorlock_user_rename_success);
				} else {
					Utils.showToastContent(
							DoorLockZB07RemoteUserActivity.this,
							R.string.doorlock_user_rename_fail);
				}
				break;
			case 3:
				if (status.getStatus() == 0) {
					Utils.showToastContent(
							DoorLockZB07RemoteUserActivity.this,
							R.string.delete_success);
				} else {
					Utils.showToastContent(
							DoorLockZB07RemoteUserActivity.this,
							R.string.delete_failed);
				}
				break;
			default:
				break;
			}
			onRefresh();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_remote_unlock_user);
		initUI();
		
		// The first refresh also dismisses the waiting dialog shown in initUI.
		onRefresh();
	}

	/** Initialization interface */
	private void initUI() {
		try {
			endpointStr = getIntent().getStringExtra("endpoint");

			// Any failure here is caught below, leaving endpoint null while the UI is still built.
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,
					new JSONObject(endpointStr), "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		hvHead = (HeadView) findViewById(R.id.hvHead);
		lv = (RefreshListView) findViewById(R.id.lvUserView);

		lv.setonRefreshListener(this);
		lv.setOnItemClickListener(this);
		lv.setOnItemLongClickListener(this);

		wait = new WaitingDialog(this);
		// Dismissed in onPostExecute of the first refresh.
		wait.show();

		// The header's right view opens the shared name dialog in add mode.
		hvHead.setRightView(new HeadView.OnLeftImageViewClickListener() {
			@Override
			public void onLeftImageViewClick() {
				type = ADD_USER;
				addUserDialog();
			}
		});

		// Registers for device callbacks; onDestroy removes the registration.
		MessageReceiver.addDeviceCallBackListeners(this);
	}
	
	/** Key binding list */
	private void getUserList() {

		// A null array means the fetch gave nothing, so a timeout toast is shown and the list is
		// left as is.
		if (array == null) {
			Utils.showToastContent(this, R.string.timeout_try_again);
			return;
		} else {

			// Passes the list through handler as what 0, where the adapter is rebuilt.
			Message msg = handler.obtainMessage();
			msg.obj = array;
			msg.what = 0;
			handler.sendMessage(msg);
		}

	}

	/** Pop-up dialog */
	private void addUserDialog() {
		// A new dialog is built on each call, so etName always points at the field of the dialog
		// now showing.
		addUserDialog = new CommonTwoBtnNoTitleDialog(this);
		addUserDialog.setCanceledOnTouchOutside(true);
		addUserDialog.setSureMsg(R.string.sure);
		addUserDialog.setCancleMsg(R.string.cancel);
		addUserDialog.setTitleHide();
		View view = LayoutInflater.from(this).inflate(
				R.layout.dev_mng_doorlock_add_user_edit, null);
		etName = (EditText) view.findViewById(R.id.etName);
		// 限制输入的最多字节数
		etName.addTextChangedListener(mInputTextWatcher);
		etName.setText("");
		addUserDialog.setView(view);
		addUserDialog
				.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {

					@Override
					public void sureClick() {
						if (type == ADD_USER) {
							final String userName = etName.getText().toString();
							// Names are checked in order: empty gives one toast, a failed
							// isNameTrue gives another, and only then is a request sent.
							if (StringUtil.isStringEmpty(userName)) {
								Utils.showToastContent(
										DoorLockZB07RemoteUserActivity.this,
										R.string.doorlock_user_name_no_null);
							} else {
								if (!isNameTrue(userName)) {
									Utils.showToastContent(
											DoorLockZB07RemoteUserActivity.this,
											R.string.doorlock_username_error);
								} else {
									new Thread() {
										public void run() {
											try {
												// The name is URL-encoded as UTF-8 first; "Tom"
												// stays "Tom", while "中" becomes "%E4%B8%AD".
												Status status = API
														.AddDoorlockMember(
																endpoint,
																URLEncoder
																		.encode(userName,
																				"utf-8"));
												Message msg = msHandler
														.obtainMessage();
												msg.obj = status;
												msg.what = 1;
												msHandler.sendMessage(msg);
											} catch (Exception e) {
												// When an exception is thrown, no message is posted,
												// so there is no toast and no refresh.
												e.printStackTrace();
											}

										};
									}.start();
								}
							}

						} else if (type == CHANGE_NAME) {
							// Kept in a field so the worker thread below reads it when it runs.
							newUserName = etName.getText().toString();
							if (StringUtil.isStringEmpty(newUserName)) {
								Utils.showToastContent(
										DoorLockZB07RemoteUserActivity.this,
										R.string.doorlock_user_name_no_null);
							} else {
								if (!isNameTrue(newUserName)) {
									Utils.showToastContent(
											DoorLockZB07RemoteUserActivity.this,
											R.string.doorlock_username_error);
								} else {
									new Thread() {
										public void run() {
											try {
												Status status = API
														.RenameDoorLockMember(
																endpoint,
																ID,
																URLEncoder
																		.encode(newUserName,
																				"utf-8"));
												Message msg = msHandler
														.obtainMessage();
												msg.obj = status;
												msg.what = 2;
												msHandler.sendMessage(msg);
											} catch (Exception e) {
												e.printStackTrace();
											}

										};
									}.start();
								}
							}
						}

					}
				});
		this.addUserDialog.show();
	}

	/** Pop-up delete dialog */
	private void deleteDialog() {
		// The dialog is rebuilt on each call with the checkbox checked and the super-key field
		// empty and visible.
		deleteDialog = new CommonTwoBtnNoTitleDialog(this);
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.setTitle(R.string.tip);
		deleteDialog.setTitleShow();
		View view = LayoutInflater.from(this).inflate(
				R.layout.dev_mng_doorlock_delete_user_check, null);
		final LinearLayout llDeleteAll = (LinearLayout) view
				.findViewById(R.id.llDeleteAll);
		final CheckBox cb = (CheckBox) view.findViewById(R.id.cbDeleteAll);
		final EditText etSuper = (EditText) view.findViewById(R.id.etSuper);
		cb.setChecked(true);
		isChecked = true;
		etSuper.setText("");
		etSuper.setVisibility(View.VISIBLE);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				cb.setChecked(isChecked);
				if (isChecked) {
					DoorLockZB07RemoteUserActivity.this.isChecked = true;
					etSuper.setVisibility(View.VISIBLE);
					etSuper.setText("");
				} else {
					DoorLockZB07RemoteUserActivity.this.isChecked = false;
					etSuper.setVisibility(View.GONE);
				}

			}
		});

		deleteDialog
				.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {

					@Override
					public void sureClick() {

						final String superkey = etSuper.getText().toString();

						// Models whose id starts with "ZB08" delete with an empty key and mode 0,
						// ignoring the checkbox, whose row is hidden below.
						if (Utils.getModelId(endpoint).startsWith("ZB08")) {
							new Thread() {
								public void run() {
									Status status = API.DeleteDoorLockMember(
											endpoint, ID, "", 0);
									Message msg = msHandler.obtainMessage();
									msg.obj = status;
									msg.what = 3;
									msHandler.sendMessage(msg);
								};
							}.start();
						} else {
							// Unchecked: sends whatever the hidden key field holds, mode 0; the
							// result comes back through msHandler as what 3.
							if (!isChecked) {
								new Thread() {
									public void run() {
										Status status = API.DeleteDoorLockMember(
												endpoint, ID, superkey, 0);
										Message msg = msHandler.obtainMessage();
										msg.obj = status;
										msg.what = 3;
										msHandler.sendMessage(msg);
									};
								}.start();

							} else {
								// Checked: the key needs at least 6 characters, so "12345" is
								// rejected with a toast and nothing is sent.
								if (StringUtil.isStringEmpty(superkey)
										|| superkey.length() < 6) {
									Utils.showToastContent(
											DoorLockZB07RemoteUserActivity.this,
											R.string.doorlock_superkey_length_should_be_6);
								} else {
									// The result arrives through onCallBack
									new Thread() {
										public void run() {
											// Mode 1 posts no Status here; the result arrives as a
											// DeleteDoorLockMember callback that handler shows as
											// what 1.
											API.DeleteDoorLockMember(endpoint,
													ID, superkey, 1);

										};
									}.start();
								}

							}
						}

					}
				});
		deleteDialog.setView(view);

		// Hides the checkbox row for ZB08 models, matching the branch in sureClick.
		if (Utils.getModelId(endpoint).startsWith("ZB08")) {
			llDeleteAll.setVisibility(View.GONE);
		} else {
			llDeleteAll.setVisibility(View.VISIBLE);
		}

		deleteDialog.show();
	}

	/** Open the bind settings of the clicked user */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, DoorLockZB07UserBindSettingActivity.class);
		// Passes the member's ID and name with the raw endpoint JSON to the bind settings screen.
		intent.putExtra("doorlock_id", userList.get(position - 1).getID());
		intent.putExtra("UserName", userList.get(position - 1).getName());
		intent.putExtra("endpoint", endpointStr);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returns false for a null row, so no dialog opens and the press is not consumed.
		if (userList.get(position - 1) == null) {
			return false;
		} else {
			// Stored before the dialog opens so both the rename and delete paths act on this
			// member.
			ID = userList.get(position - 1).getID();
			// The action dialog is built once and reused; its listeners read the ID and type
			// fields, so they follow the current row.
			if (dialog == null) {
				dialog = new DoorLockUserTwoBtnDialog(this);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setChangeNameText(R.string.doorlock_user_rename);
				dialog.setDeleteText(R.string.delete);
				dialog.setOnChangNameListener(new DoorLockUserTwoBtnDialog.onChangNameListener() {

					@Override
					public void changeName() {
						type = CHANGE_NAME;
						addUserDialog();
						dialog.dismiss();
					}
				});

				dialog.setOnDoorLockDeleteListener(new DoorLockUserTwoBtnDialog.onDoorLockDeleteListener() {

					@Override
					public void doorLockDelete() {
						deleteDialog();
						dialog.dismiss();
					}
				});
			}
			dialog.show();

		}
		return true;
	}

	@Override
	public void onRefresh() {
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Void doInBackground(Object... params) {
				try {
					
					// Runs off the UI thread; onPostExecute below runs on the UI thread.
					array = API.GetDoorLockBindInfo();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				// Shows the list first, then ends the pull-to-refresh state and closes the waiting
				// dialog.
				getUserList();
				lv.onRefreshComplete();
				wait.dismiss();
			}
		}.execute("");
	}

	@Override
	public void onCallBack(final DeviceCB device) {
		// Only door-lock callbacks of the DeleteDoorLockMember type are forwarded; all others are
		// ignored.
		if (device instanceof DoorLockCB) {
			Message msg = handler.obtainMessage();
			msg.obj = device;
			int cbType = ((DoorLockCB) device).getCallbackType();
			/* Delete */
			if (cbType == DoorlockCallBackType.DeleteDoorLockMember.getType()) {
				msg.what = 1;
				// Sending through handler runs the toast and refresh on the thread that created
				// handler.
				handler.sendMessage(msg);
			}
		}
	}

	// 判断字符串是否为字母或数字与中文
	public boolean isNameTrue(String userName) {
		// Accepts one or more ASCII letters, digits or characters from U+4E00 to U+9FA5; "Tom1"
		// passes, while "Tom 1" and "" fail.
		Pattern p = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]+");
		Matcher m = p.matcher(userName);
		return m.matches();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
	}

	// 限制输入字符byte值最多16
	private TextWatcher mInputTextWatcher = new TextWatcher() {
		// Text after the latest change, read by afterTextChanged.
		private String typed;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			typed = s.toString();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!TextUtils.isEmpty(typed)) {
				String limited = getLimitSubstring(typed);
				// An empty result, meaning no input has yet fit the cap, leaves the text as typed.
				if (!TextUtils.isEmpty(limited)) {
					if (!limited.equals(typed)) {
						// setText fires this watcher again. On that pass the text is already
						// within the cap, so limited equals typed and it does not set the text a third
						// time.
						etName.setText(limited);
						// Puts the cursor at the end of the restored text.
						etName.setSelection(limited.length());
					}
				}
			}
		}
	};

	/** Last input that stayed within the byte limit */
	private String oldInput = "";

	/**
	 * Counts 3 bytes for each character whose UTF-8 form is 3 bytes and 1 for any other. If the
	 * total passes 16, it returns the last accepted input, not a cut-down prefix. For example,
	 * "abc中文" is 3+3+3 = 9 and is kept, while six such characters make 18 and revert.
	 */
	private String getLimitSubstring(String input) {
		String resultStr = input;
		int orignLen = input.length();
		int resultLen = 0;
		String oneChar;

		for (int i = 0; i < orignLen; i++) {
			oneChar = resultStr.substring(i, i + 1);
			try {
				if (oneChar.getBytes("utf-8").length == 3) {
					resultLen += 3;
				} else {
					resultLen++;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// Checked after each character, so scanning stops at the first one that pushes the
			// total past 16.
			if (resultLen > 16) {
				resultStr = oldInput;
				return resultStr;
			}
		}
		// Only input within the cap becomes the fallback for later overflows.
		oldInput = input;
		return resultStr;
	}
}
