/*
 * Shows one IP camera's uuid, addresses and ports from the "cameralInfo" extra and lets the user
 * change its login name and password. onCreate fills the fields from the extra, then starts a
 * background fetch of all cameras. That fetch replaces the credentials for the entry with a
 * matching uuid. Saving runs the update call on a worker thread. Both threads report to handler:
 * what 0 carries the save Status and what 1 marks the fetched list.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class VideoMessageActivity extends BaseActivity {
	private TextView tvmacAddress;
	private TextView tvIpAddress;
	private TextView tvPort;
	private TextView tvLocalIp;
	private TextView tvLocalPort;
	private EditText etVideoUsername;
	private EditText etVideoPassword;
	private HeadView headView;
	private IpCameralInfo ipCameraInfo;
	private ArrayList<IpCameralInfo> ipCameralInfoDatas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_message_settting);
		initWidget();
		showMessage();
		getCameraInfo();
	}

	/**
	 * Must run before showMessage, which reads the views and ipCameraInfo set here.
	 */
	public void initWidget() {
		tvmacAddress = (TextView) findViewById(R.id.mac);
		tvIpAddress = (TextView) findViewById(R.id.camip);
		tvPort = (TextView) findViewById(R.id.tvCameraPort);
		tvLocalIp = (TextView) findViewById(R.id.localip);
		tvLocalPort = (TextView) findViewById(R.id.localport);
		etVideoUsername = (EditText) findViewById(R.id.etVideoUsername);
		etVideoPassword = (EditText) findViewById(R.id.etVideoPassword);
		ipCameralInfoDatas = new ArrayList<IpCameralInfo>();

		ipCameraInfo = (IpCameralInfo) this.getIntent().getSerializableExtra(
				"cameralInfo");
		headView = (HeadView) findViewById(R.id.hvHead);
		headView.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			// Checks the username first, then the password; save runs only when both are
			// non-empty.
			public void onLeftViewClick() {
				String videoUsername = etVideoUsername.getText().toString();
				String videoPassword = etVideoPassword.getText().toString();
				if (videoUsername.equals("")) {
					Toast.makeText(VideoMessageActivity.this,
							R.string.camera_username_not_null,
							Toast.LENGTH_SHORT).show();
				} else if (videoPassword.equals("")) {
					Toast.makeText(VideoMessageActivity.this,
							R.string.camera_password_not_null,
							Toast.LENGTH_SHORT).show();
				} else {
					save();
				}
			}
		});

		headView.setCanBack(false);
		headView.setOnBackListener(new HeadView.OnBackListener() {

			@Override
			public void onBack() {
				finish();
			}
		});

	}

	public void save() {
		// Text is read on the UI thread into finals before the worker starts; the Status reaches
		// the handler as what 0.
		final String videoUsername = etVideoUsername.getText().toString();
		final String videoPassword = etVideoPassword.getText().toString();

		new Thread(new Runnable() {
			@Override
			public void run() {
				Status status = API
						.updateIPCamUserNameAndPwd(ipCameraInfo.getUuid(),
								videoUsername, videoPassword);
				Message msg = handler.obtainMessage(0);
				msg.obj = status;
				msg.sendToTarget();
			}
		}).start();
	}

	private void showMessage() {
		// Concatenating "" turns each value, ports included, into text; the credential fields
		// below map null to an empty string instead.
		tvmacAddress.setText(ipCameraInfo.getUuid() + "");
		tvIpAddress.setText(ipCameraInfo.getIpcamip() + "");
		tvPort.setText(ipCameraInfo.getIpcamport() + "");
		tvLocalIp.setText(ipCameraInfo.getLocalip() + "");
		tvLocalPort.setText(ipCameraInfo.getLocalport() + "");
		etVideoUsername.setText(ipCameraInfo.getUser_name() == null ? "" : ipCameraInfo.getUser_name() + "");
		etVideoPassword.setText(ipCameraInfo.getLogin_pwd() == null ? "" : ipCameraInfo.getLogin_pwd() + "");
	}

	/**
	 * Fetches the camera list in the background and refreshes the shown credentials.
	 */
	public void getCameraInfo() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, false);
				// A null result posts nothing, so the fields keep the values from the extra.
				if (array != null) {
					// Written on the worker thread and read by the handler after the what 1
					// message arrives.
					ipCameralInfoDatas = array.getIpCameralInfoDatas();
					Message msg = handler.obtainMessage(1);
					msg.sendToTarget();
				}
			}
		}).start();
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Status 0 means success and -2 has its own error text; any other status, or a null
			// Status, shows the generic save failure.
			if (msg.what == 0) {
				Status status = (Status) msg.obj;
				if (status != null) {
					if (status.getStatus() == 0) {
						Utils.showToastContent(VideoMessageActivity.this, R.string.video_camera_change_success);
					} else if (status.getStatus() == -2) {
						Utils.showToastContent(VideoMessageActivity.this, R.string.video_camera_change_error);
					} else {
						Utils.showToastContent(VideoMessageActivity.this, R.string.save_failed);
					}
				} else {
					Utils.showToastContent(VideoMessageActivity.this, R.string.save_failed);
				}
			} else if (msg.what == 1) {
				if (ipCameralInfoDatas != null) {
					for (int i = 0; i < ipCameralInfoDatas.size(); i++) {
						// Every entry with the same uuid overwrites both fields, so the last match
						// wins and replaces anything typed before the fetch returned.
						if (ipCameralInfoDatas.get(i).getUuid()
								.equals(ipCameraInfo.getUuid())) {
							ipCameralInfoDatas.get(i).getLogin_pwd();
							etVideoPassword.setText(ipCameralInfoDatas.get(i).getLogin_pwd());
							etVideoUsername.setText(ipCameralInfoDatas.get(i).getUser_name());
						}
					}
				}
			}
		};
	};
}
