/*
 * Collects an IP camera's invite code, model, IP address, port and login, checks them on the UI
 * thread, and registers the camera through API.zbAddIpcamInfo on a worker thread. onCreate binds
 * the views, fills the model list and builds the model popup before it attaches click listeners,
 * because onClick uses the popup. The header's left action starts the submission. The worker
 * reports back through handler: what code 0 carries the returned Status, and 2 means no Status
 * came back. The barcode icon opens CaptureActivity, and the scanned text reaches the invite code
 * field through onActivityResult.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AddCameraAdapter;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AddNetCameraActivity extends BaseActivity implements
		HeadView.OnLeftViewClickListener, View.OnClickListener {

	private HeadView headView;
	private EditText etPort;
	private TextView spSelectType;
	private EditText etUserName;
	private EditText etPassword;
	private EditText etInviteCode;
	private ImageView ivGetBarcode;
	private IPView etGatewayIpAddress;
	private LinearLayout lLspSelectType;

	/**
	 * Built once by initPopwindow and reused; it opens under spSelectType when the model row is
	 * tapped.
	 */
	private PopupWindow mUserPopwindow;
	private AddCameraAdapter adapter;
	/**
	 * Holds the last valid port. It stays 0 until a non-empty port passes the checks in
	 * onLeftViewClick, and it keeps an older value if the field is later emptied, though
	 * checkIfNull then blocks the submission.
	 */
	int port;
	/**
	 * Copies of the form taken in onLeftViewClick, so the worker thread reads plain strings
	 * instead of touching views.
	 */
	String camaralType = null;
	String ipAddress = null;
	String checkPort = null;
	String userName = null;
	String password = null;
	String inviteCode = null;
	private ListView mlvUserInfo;

	/**
	 * Model names shown in the popup; the adapter and the item click both index into this list, so
	 * list positions match popup rows.
	 */
	private ArrayList<String> cameraType = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_new_camaral);

		widgetInit();
		initData();
		initPopwindow(AddNetCameraActivity.this);
		setListener();
	}

	public void widgetInit() {
		spSelectType = (TextView) findViewById(R.id.spSelectType);
		etPort = (EditText) findViewById(R.id.etPort);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etPassword = (EditText) findViewById(R.id.etPassword);
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		etInviteCode = (EditText) findViewById(R.id.etInviteCode);
		etGatewayIpAddress = (IPView) findViewById(R.id.etGatewayIpAddress);
		headView = (HeadView) findViewById(R.id.hvHead);
		lLspSelectType = (LinearLayout) findViewById(R.id.lLspSelectType);

	}

	/**
	 * Must run before initPopwindow, which passes this list to the adapter.
	 */
	public void initData() {
		cameraType.add("C3103W");
		cameraType.add("TN920");
		cameraType.add("WFC1");
		cameraType.add("SMARTEYE");
		cameraType.add("WSC1");

	}

	public void setListener() {
		headView.setOnClickListener(this);
		headView.setLeftViewClickListener(this);
		ivGetBarcode.setOnClickListener(this);
		lLspSelectType.setOnClickListener(this);

	}

	/**
	 * Submits the form. A non-empty port must be all digits and parse to 1..65535: "8080" becomes
	 * port 8080, while "70000", or a digit string too long for an int, is rejected with the same
	 * toast.
	 */
	@Override
	public void onLeftViewClick() {

		this.camaralType = spSelectType.getText().toString();
		this.ipAddress = etGatewayIpAddress.getIPText().toString();
		this.checkPort = etPort.getText().toString();
		this.userName = etUserName.getText().toString();
		this.password = etPassword.getText().toString();
		this.inviteCode = etInviteCode.getText().toString();

		if (!etPort.getText().toString().equals("")) {
			if (!etPort.getText().toString().matches("^[0-9]*$")) {
				Utils.toaster(this, R.string.port_correct);
				return;
			} else {
				int parsed;
				try {
					parsed = Integer.parseInt(etPort.getText().toString());
				} catch (NumberFormatException e) {
					// Text of digits only can still overflow int; mapping that case to -1 lets the
					// range check reject it.
					parsed = -1;
				}
				if (parsed < 1 || parsed > 65535) {
					Utils.toaster(this, R.string.port_correct);
					return;
				}
				port = parsed;
			}
		}
		// True here means every field passed, so the thread starts only for a complete form.
		boolean isNull = checkIfNull(inviteCode, camaralType, checkPort,
				userName, password);
		if (isNull)
			new Thread() {

				@Override
				public void run() {
					Status status = API.zbAddIpcamInfo(ipAddress, port,
							camaralType, userName, password, inviteCode);
					Message msg = null;
					// A null Status is sent as what code 2, which MyHandler shows as a timeout
					// message.
					if (status != null) {
						msg = handler.obtainMessage(0);
						msg.obj = status;
						msg.sendToTarget();
					} else {
						handler.sendEmptyMessage(2);
					}

				}
			}.start();
	}

	/**
	 * Checks the fields in a fixed order and toasts only the first problem: invite code, model, IP
	 * emptiness, port, password, user name, then IP format via StringUtil.ipCheck. Returns true
	 * only when no check fails.
	 */
	private boolean checkIfNull(final String inviteCode, String camaralType,
			String checkPort, String userName, String password) {
		boolean allFullFilled = false;
		if (inviteCode.equals(""))
			Utils.toaster(this, R.string.camera_indentify_not_null);
		else if (camaralType.equals(""))
			Utils.toaster(this, R.string.camera_camera_type_not_null);
		else if (etGatewayIpAddress.ipIsEmpty())
			Utils.toaster(this, R.string.ip_no_null);
		else if (checkPort.equals(""))
			Utils.toaster(this, R.string.camera_port_not_null);
		else if (password.equals(""))
			Utils.toaster(this, R.string.psw_no_null);
		else if (userName.equals(""))
			Utils.toaster(this, R.string.user_no_null);
		else if (!StringUtil.ipCheck(etGatewayIpAddress.getIPText()))
			Toast.makeText(AddNetCameraActivity.this, R.string.shc_ip_error,
					Toast.LENGTH_LONG).show();
		else
			allFullFilled = true;
		return allFullFilled;
	}

	/**
	 * Debounce flag for the barcode icon; getBarcode clears it and delayHandler sets it back two
	 * seconds later.
	 */
	private boolean cameralBtnEnable = true;
	private Handler delayHandler = new MyDelayHandler(this);

	/**
	 * Static and holding only a weak reference, so a pending delayed message does not keep the
	 * activity alive; if the activity has been collected, the message is dropped.
	 */
	private static final class MyDelayHandler extends Handler {

		private final WeakReference<AddNetCameraActivity> mActivity;

		public MyDelayHandler(AddNetCameraActivity activity) {
			mActivity = new WeakReference<AddNetCameraActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity == null)
				return;
			final AddNetCameraActivity activity = mActivity.get();
			if (activity == null)
				return;
			activity.cameralBtnEnable = true;
		}
	}

	// 获取验证码
	private void getBarcode() {
		// Taps within 2000 ms of the last accepted tap are ignored, so CaptureActivity is not
		// launched twice.
		if (cameralBtnEnable) {
			cameralBtnEnable = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 2000);
			Intent i = new Intent(this, CaptureActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 2 is the value onActivityResult checks for.
			startActivityForResult(i, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handles only request 2 with result code 0 and a non-null intent; a missing "data" extra
		// leaves the field unchanged.
		if (requestCode == 2 && resultCode == 0 && data != null) {
			String resultData = data.getStringExtra("data");
			if (resultData == null)
				return;
			// When the text is longer than six characters and starts with the fixed six-character
			// prefix, the prefix is removed, so a ten-character scan becomes its last four
			// characters; any other text is copied unchanged.
			if (resultData.length() > 6) {
				String headerCode = resultData.substring(0, 6);
				if (headerCode.equals("00137A")) {

					String sn = resultData.substring(6, resultData.length());
					etInviteCode.setText(sn);
				} else
					etInviteCode.setText(resultData);
			} else {
				etInviteCode.setText(resultData);
			}

		}
	};

	/**
	 * Runs on the main thread and turns worker results into toasts. For what 0, Status codes 0 and
	 * -1 to -5 each map to a message and other codes are ignored; what 2 means no Status came
	 * back.
	 */
	private static final class MyHandler extends Handler {
		WeakReference<AddNetCameraActivity> mActivity;

		public MyHandler(AddNetCameraActivity activity) {
			mActivity = new WeakReference<AddNetCameraActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity == null)
				return;
			final AddNetCameraActivity activity = mActivity.get();
			if (activity == null)
				return;
			switch (msg.what) {
			case 0:
				final Status status = (Status) msg.obj;
				switch (status.getStatus()) {
				case 0:
					Utils.toaster(activity, R.string.doorlock_zb05a_add_success);
					break;
				case -1:
					Utils.toaster(activity, R.string.add_fail);
					break;
				case -2:
					Utils.toaster(activity, R.string.camera_ip_exist);
					break;
				case -3:
					Utils.toaster(activity, R.string.get_cameramsg_fail);
					break;
				case -4:
					Utils.toaster(activity,
							R.string.cameraip_or_cameraport_invalue);
					break;
				case -5:
					Utils.toaster(activity, R.string.camera_no_support);
					break;
				default:
					break;
				}
				break;
			case 2:
				Utils.toaster(activity, R.string.timeout_try_again);
				break;
			}
		}
	};
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the UI
	 * thread, so the toasts run there.
	 */
	Handler handler = new MyHandler(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Only the barcode icon and the model row react; clicks on the header view fall through.
		if (v.getId() == R.id.ivGetBarcode)
			getBarcode();

		else if (v.getId() == R.id.lLspSelectType) {
			mUserPopwindow.showAsDropDown(spSelectType);
			mUserPopwindow.update();

		}

	}

	@SuppressLint("InflateParams")
	private void initPopwindow(Context context) {
		if (mUserPopwindow == null) {
			View contentview = LayoutInflater.from(context).inflate(
					R.layout.login_user_lv, null);
			mlvUserInfo = (ListView) contentview.findViewById(R.id.lvUserInfo);
			if (cameraType != null) {
				adapter = new AddCameraAdapter(AddNetCameraActivity.this,
						cameraType);
				mlvUserInfo.setAdapter(adapter);
			}
			mlvUserInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Copies the chosen model into spSelectType, which onLeftViewClick later reads
					// as the camera type.
					spSelectType
							.setText(cameraType.get(position).toString());
					if (mUserPopwindow.isShowing()) {
						mUserPopwindow.dismiss();
					}

				}

			});
			mUserPopwindow = new PopupWindow(contentview,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Focusable with outside touch enabled and a background set, so a tap outside closes
			// it; the width is set from 160 dip via Utils.dip2px.
			mUserPopwindow.setFocusable(true);
			mUserPopwindow.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.user_list_bg));
			mUserPopwindow.setWidth(Utils.dip2px(
					AddNetCameraActivity.this, 160));
			mUserPopwindow.setOutsideTouchable(true);
		}
	}

}
