/*
 * Collects a network camera's type, IP, port, user name, password and invite code from a form,
 * checks them on the main thread, then calls API.zbAddIpcamInfo on a worker thread and reports the
 * result as a toast through handler. The type is picked from a popup list filled with four fixed
 * model strings. The invite code can be typed, or filled from a barcode scan that comes back
 * through onActivityResult. onCreate finds the widgets first, because the later setup steps read
 * them, and a two-second delay handler stops the scanner from being launched twice.
 */
package com.calvato.zigbulter.mobile.advance;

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
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.videolan.Util;

public class AddNetCameraActivity extends BaseActivity implements
		HeadView.OnLeftViewClickListener, View.OnClickListener {
	private AddCameraAdapter adapter;
	String camaralType = null;// 摄像头类型
	String ipAddress = null;// 摄像头ip
	String checkPort = null;// 端口
	String userName = null;// 用户名
	String password = null;// 密码
	String inviteCode = null;// 邀请码
	/**
	 * Parsed port sent to the API; it keeps its previous value (0 at first) when the port field is
	 * empty, and checkIfNull then rejects the empty port before any request.
	 */
	int port;// 端口

	private LinearLayout lLspSelectType;;// 类型
	private TextView spSelectType;	
	private EditText  etInviteCode;
	private EditText  etPort;
	private EditText  etUserName;
	private EditText  etPassword;
	private IPView  etGatewayIpAddress;
	private HeadView headView;
	private ArrayList<String> cameraType = new ArrayList<String>();
	private ImageView ivGetBarcode;
	private PopupWindow mUserPopwindow;
	private ListView mlvUserInfo;
	private static String houseIeeeTmp;
	/**
	 * Guards getBarcode: it is cleared when the scanner is launched and set back by delayHandler
	 * two seconds later, so a double tap starts only one scan.
	 */
	private boolean cameralBtnEnable = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_new_camaral);
		widgetInit();
		initData();
		// Runs after initData so the list adapter is built over the filled type list.
		initPopwindow(this);
		setListener();
	}

	/**
	 *   初始化控件
	 */

	public void widgetInit() {
		spSelectType = (TextView) findViewById(R.id.spSelectType);
		etPort = (EditText) findViewById(R.id.etPort);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etPassword = (EditText) findViewById(R.id.etPassword);
		ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
		etInviteCode = (EditText) findViewById(R.id.etInviteCode);
		etGatewayIpAddress=(IPView)findViewById(R.id.etGatewayIpAddress);
		headView = (HeadView) findViewById(R.id.hvHead);
		lLspSelectType = (LinearLayout) findViewById(R.id.lLspSelectType);		
	}
	
	public void initData(){
		cameraType.add("C3103W");
		cameraType.add("TN920");
		cameraType.add("WFC1");
		cameraType.add("SMARTEYE");
	}
	
	public void setListener(){
		headView.setOnClickListener(this);
		headView.setLeftViewClickListener(this);
		ivGetBarcode.setOnClickListener(this);
		lLspSelectType.setOnClickListener(this);
	}

	/**
	 * The header's left button acts as submit: it reads every field, checks port format and range
	 * before the empty-field checks, and only then sends the request.
	 */
	@Override
	public void onLeftViewClick() {

		camaralType  = spSelectType.getText().toString();
		ipAddress    = etGatewayIpAddress.getIPText().toString();
		checkPort    = etPort.getText().toString();
		userName     = etUserName.getText().toString();
		password     = etPassword.getText().toString();
		inviteCode   = etInviteCode.getText().toString();
		if (!etPort.getText().toString().equals("")) {
			// The regex admits digits only, so "80a" or "-1" is rejected here; a digit string too
			// long for int, such as "99999999999", passes the regex but fails parseInt, becomes -1
			// and is rejected by the range check.
			if (!etPort.getText().toString().matches("^[0-9]*$")) {
				Util.toaster(this, R.string.port_correct);
				return;
			}
			try {
				port = Integer.parseInt(etPort.getText().toString());
			} catch (NumberFormatException e) {
				port = -1;
			}
			if (port < 1 || port > 65535) {
				Util.toaster(this, R.string.port_correct);
				return;
			}
		}
		// checkIfNull returns true only when every check passes, and only then is the request
		// sent.
		boolean isNull = checkIfNull(inviteCode, camaralType, checkPort,
				userName, password);
		if (isNull) {
			// The network call runs off the main thread and hands its Status back through handler
			// so toasts are shown on the main thread; a null Status is sent as message 2 and shown
			// as a timeout.
			new Thread() {
				@Override
				public void run() {
					Status status = API.zbAddIpcamInfo(ipAddress, port,camaralType,
							userName, password, inviteCode);
					if (status != null) {
						Message msg = handler.obtainMessage(0);
						msg.obj = status;
						msg.sendToTarget();
					} else {
						handler.sendEmptyMessage(2);
					}
				}
			}.start();
		}
	}
    /**
     * 判断填写的数据非空
     */
	private boolean checkIfNull(String inviteCode, String camaralType,
			String port, String userName, String password) {
		// Checks run in a fixed order and only the first failure is toasted; the last check also
		// requires the IP text to pass StringUtil.ipCheck.
		boolean result = false;

		if (inviteCode.equals("")) {
			Util.toaster(this, R.string.camera_indentify_not_null);
		} else if (camaralType.equals("")) {
			Util.toaster(this, R.string.camera_camera_type_not_null);
		} else if (this.etGatewayIpAddress.ipIsEmpty()) {
			Util.toaster(this, R.string.ip_no_null);
		} else if (port.equals("")) {
			Util.toaster(this, R.string.camera_port_not_null);
		} else if (password.equals("")) {
			Util.toaster(this, R.string.psw_no_null);
		} else if (userName.equals("")) {
			Util.toaster(this, R.string.user_no_null);
		}else if(!StringUtil.ipCheck(this.etGatewayIpAddress.getIPText())){
			Toast.makeText(this, R.string.shc_ip_error, Toast.LENGTH_LONG).show();
		}
		else {
			result = true;
		}
		return result;

	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Status status = (Status) msg.obj;
				// Maps server codes to messages: 0 success, -1 failure, -2 IP already exists, -3
				// camera info fetch failed, -4 bad IP or port, -5 unsupported camera; any other
				// code shows nothing.
				switch (status.getStatus()) {

				case 0:
					Util.toaster(AddNetCameraActivity.this,
							R.string.doorlock_zb05a_add_success);
					break;
				case -1:
					Util.toaster(AddNetCameraActivity.this, R.string.add_fail);
					break;
				case -2:
					Util.toaster(AddNetCameraActivity.this,
							R.string.camera_ip_exist);
					break;
				case -3:
					Util.toaster(AddNetCameraActivity.this,
							R.string.get_cameramsg_fail);
					break;
				case -4:
					Util.toaster(AddNetCameraActivity.this,
							R.string.cameraip_or_cameraport_invalue);
					break;
				case -5:
					Util.toaster(AddNetCameraActivity.this, R.string.camera_no_support);
					break;
				default:
					break;
				}
				break;
			case 2:
				Util.toaster(AddNetCameraActivity.this, R.string.timeout_try_again);
				break;
			}
		}

	};

	/**
	 * Launches CaptureActivity with request code 2, whose result is handled in onActivityResult.
	 */
	private void getBarcode() {
		// 执行扫描代码
		String curCode = this.etInviteCode.getText().toString();
		houseIeeeTmp = curCode;
		if (cameralBtnEnable) {
			cameralBtnEnable = false;
			Message msg = delayHandler.obtainMessage();
			delayHandler.sendMessageDelayed(msg, 2000);
			Intent i = new Intent(AddNetCameraActivity.this,
					CaptureActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i, 2);
		}
	}

	private Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
	};

	// 在扫描返回的事件
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 二维码扫描返回
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 2 with result code 0 and non-null data is used; a result longer than six
		// characters that starts with "00137A" has those six removed, so "00137AABCDEF" becomes
		// "ABCDEF", while other values are set as they are.
		if (requestCode == 2 && resultCode == 0 && data != null) {
			String resultData = data.getStringExtra("data");
			if (resultData.length() > 6) {
				if (resultData.substring(0, 6).equals("00137A")) {
					resultData = resultData.substring(6, resultData.length());
				}
				this.etInviteCode.setText(resultData);
			} else {
				this.etInviteCode.setText(resultData);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivGetBarcode) {
			getBarcode();
		} else if (v.getId() == R.id.lLspSelectType) {

			// The type list drops below the type text; picking an item writes it into spSelectType
			// and closes the popup.
			mUserPopwindow.showAsDropDown(spSelectType);
			mUserPopwindow.update();
		}
	}

	/**
	 * 初始化PopWindow
	 */
	private void initPopwindow(Context context) {
		// The popup is built once; a later call keeps the existing one.
		if (mUserPopwindow == null) {
			View contentview = LayoutInflater.from(context).inflate(
					R.layout.login_user_lv, null);
			mlvUserInfo = (ListView) contentview.findViewById(R.id.lvUserInfo);

			if (cameraType != null) {
				adapter = new AddCameraAdapter(this, cameraType);
				mlvUserInfo.setAdapter(adapter);
			}

			mlvUserInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					spSelectType.setText(cameraType.get(position).toString());
					if (mUserPopwindow.isShowing()) {
						mUserPopwindow.dismiss();
					}

				}
			});
			mUserPopwindow = new PopupWindow(contentview,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Being focusable and outside-touchable with a background set lets a tap outside the
			// popup close it.
			mUserPopwindow.setFocusable(true);
			mUserPopwindow.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.user_list_bg));
			// Width is fixed at 160 dp converted to pixels, replacing the WRAP_CONTENT width given
			// to the constructor.
			mUserPopwindow.setWidth(Utils.dip2px(this, 160));
			mUserPopwindow.setOutsideTouchable(true);
		}
	}
}
