/*
 * Shows one IP camera's addresses and ports, read from the "cameralInfo" intent extra, and lets
 * the user edit and save its login name and password. onCreate binds the views and fills them from
 * that extra. It then starts a background fetch of the camera list. Both the fetch and the save
 * run on worker threads and post their results to the shared handler, which updates the views on
 * the main thread. Message 0 carries the save Status. Message 1 means ipCameralInfoDatas has been
 * replaced and the edit fields should be refilled from the entry whose uuid matches.
 */
package com.calvato.zigbulter.mobile.advance;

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
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class VideoMessageActivity extends BaseActivity{

	private HeadView headView;
	private TextView tvmacAddress;
	private TextView tvIpAddress;
	private TextView tvPort;
	private TextView tvLocalIp;
	private TextView tvLocalPort;
	private EditText etVideoUsername;
	private EditText etVideoPassword;
	/**
	 * Camera handed in by the caller through the intent. showMessage, save and the handler all
	 * read it without a null check, so the activity expects the extra to be present.
	 */
	private IpCameralInfo ipCameraInfo;
	/**
	 * Starts as an empty list and is replaced wholesale by the worker thread in getCameraInfo just
	 * before message 1 is sent.
	 */
	private ArrayList<IpCameralInfo> ipCameralInfoDatas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_message_settting);
		// Order matters: initWidget binds the views and reads ipCameraInfo, and showMessage writes
		// into both, so it must run after.
		initWidget();
		showMessage();
		getCameraInfo();
	}

	public void initWidget() {
		tvmacAddress = (TextView) findViewById(R.id.mac);
		tvIpAddress = (TextView) findViewById(R.id.camip);
		tvPort = (TextView) findViewById(R.id.tvCameraPort);
		tvLocalIp = (TextView) findViewById(R.id.localip);
		tvLocalPort = (TextView) findViewById(R.id.localport);

		etVideoUsername = (EditText) findViewById(R.id.etVideoUsername);
		etVideoPassword = (EditText) findViewById(R.id.etVideoPassword);
		ipCameralInfoDatas = new ArrayList<IpCameralInfo>();
		ipCameraInfo = (IpCameralInfo) getIntent()
				.getSerializableExtra("cameralInfo");
		headView = (HeadView) findViewById(R.id.hvHead);
		// The header's left view acts as the save button. The name is checked before the password,
		// so if both are empty only the name error is shown.
		headView.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				String videoUsername = etVideoUsername.getText().toString();
				String videoPassword = etVideoPassword.getText().toString();
				if (videoUsername.equals("")) {
					Toast.makeText(VideoMessageActivity.this, R.string.camera_username_not_null,
							Toast.LENGTH_SHORT).show();
				} else if (videoPassword.equals("")) {
					Toast.makeText(VideoMessageActivity.this, R.string.camera_password_not_null,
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
		// Field text is read here on the main thread, and only the resulting strings are handed to
		// the worker.
		final String videoUsername = etVideoUsername.getText().toString();
		final String videoPassword = etVideoPassword.getText().toString();
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Status status = API.updateIPCamUserNameAndPwd(
						ipCameraInfo.getUuid(), videoUsername, videoPassword);
				// The Status may be null, and it still goes to the handler as message 0, which
				// shows the generic failure text in that case.
				Message msg = handler.obtainMessage(0);
				msg.obj = status;
				msg.sendToTarget();
			}
		});
		thread.start();
	}

	/**
	 * Built without a Looper argument during construction, so it binds to the main thread's
	 * looper; handleMessage may therefore touch views.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Status status = (Status) msg.obj;
				if (status != null) {
					// Status mapping: 0 gives the success toast, -2 the specific change-error
					// toast, and any other value or a null Status gives Application.FAIL_TIP.
					if (status.getStatus() == 0) {
						Utils.showToastContent(VideoMessageActivity.this,R.string.video_camera_change_success);
					} else if (status.getStatus() == -2) {
						Utils.showToastContent(VideoMessageActivity.this,R.string.video_camera_change_error);
					} else {
						Utils.showToastContent(
								VideoMessageActivity.this,
								Application.FAIL_TIP);
					}
				} else {
					Utils.showToastContent(VideoMessageActivity.this,
							Application.FAIL_TIP);
				}
			} else if (msg.what == 1) {
				if (ipCameralInfoDatas != null) {
					for (int i = 0; i < ipCameralInfoDatas.size(); i++) {
						// The loop does not stop at the first match. If two entries share the
						// uuid, the later one's name and password end up in the fields.
						if (ipCameralInfoDatas.get(i).getUuid()
								.equals(ipCameraInfo.getUuid())) {
							ipCameralInfoDatas.get(i).getLogin_pwd();
							etVideoPassword.setText(ipCameralInfoDatas.get(i)
									.getLogin_pwd());
							etVideoUsername.setText(ipCameralInfoDatas.get(i)
									.getUser_name());
						}
					}
				}

			}
		};
	};

	private void showMessage() {
		// String concatenation turns numbers into text and would show a null value as the text
		// "null".
		tvmacAddress.setText("" + ipCameraInfo.getUuid());
		tvIpAddress.setText("" + ipCameraInfo.getIpcamip());
		tvPort.setText("" + ipCameraInfo.getIpcamport());
		tvLocalIp.setText("" + ipCameraInfo.getLocalip());
		tvLocalPort.setText("" + ipCameraInfo.getLocalport());

		// The null checks keep the edit fields empty instead of showing "null".
		etVideoUsername.setText(ipCameraInfo.getUser_name() == null ? "" : "" + ipCameraInfo.getUser_name());
		etVideoPassword.setText(ipCameraInfo.getLogin_pwd() == null ? "" : "" + ipCameraInfo.getLogin_pwd());
	}

	public void getCameraInfo() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, false);
				// Only a non-null result sends message 1. On null, the fields keep what
				// showMessage put there.
				if (array != null) {
					ipCameralInfoDatas = array.getIpCameralInfoDatas();
					Message msg = handler.obtainMessage(1);
					msg.sendToTarget();
				}
			}
		});
		thread.start();
	}

}
