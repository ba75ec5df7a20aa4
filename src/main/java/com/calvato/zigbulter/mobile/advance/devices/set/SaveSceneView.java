/*
 * Lets the user pick a scene mode to bind to an endpoint, then applies it when runSave is called.
 * modeList holds a "not selected" placeholder at index 0 followed by every mode, taken from the
 * Application.modeArray cache or fetched on a background thread that also fills that cache. Once
 * the list is ready, handler message 1 builds the dialog labels and fetches the endpoint's current
 * configuration; message 2 selects the matching entry and records oldModeid. runSave reads the
 * dialog position, returns when the mode is unchanged, and otherwise sends ConfigureMode on a
 * worker thread; messages 3 and 4 toast the result.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetModeConfigurationData;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.SceneViewDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class SaveSceneView extends BaseSetView {

	private EndPointData endpoint = null;
	private Context context = null;
	/**
	 * Index into both modeList and strList; 0 is the placeholder.
	 */
	private int selectIndex = 0;
	ArrayList<String> strList = null;
	private ArrayList<Mode> modeList = new ArrayList<Mode>();
	private SceneViewDialog sceneViewDialog;
	private TextView tvSelectMode = null;
	/**
	 * Stays -100 until a configuration reply of type 1 sets it; runSave does nothing when the
	 * selected mode id equals it.
	 */
	private int oldModeid = -100;

	public SaveSceneView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_save_scene, this,
				true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.context = context;
		String modename =context.getResources().getString(R.string.sm_select_not_select);
		// Added first so index 0 always stands for "no mode".
		Mode notset = new Mode(new ModeStruct(-1,modename, "", "", -100, "","", -100, -100));
		modeList.add(notset);
		// The dialog takes half the screen width and 30% of its height, e.g. 1080x1920 gives
		// 540x576.
		int width = (int) (Application.width * 0.5);
		int height = (int) (Application.height * 0.3);
		sceneViewDialog = new SceneViewDialog(context, width, height);
		tvSelectMode = (TextView) findViewById(R.id.tvSelectMode);
		tvSelectMode.setText(R.string.dev_mng_please_select_mode);
		tvSelectMode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (sceneViewDialog != null) {
					sceneViewDialog.setTextView(tvSelectMode);
					sceneViewDialog.show();
				}
			}
		});
		// Message 1 is sent only after addAll, so the handler sees the full list; if the fetch
		// returns null data no message is sent and the dialog gets no content.
		if (Application.modeArray == null) {
			new Thread(){
				public void run() {
					ModeArray marr = API.GetRoomAllModeInfo(-2, true);
					if (marr != null) {
						if (marr.getModeDatas() != null) {
							modeList.addAll(marr.getModeDatas());
							Application.modeArray = marr.getModeDatas();
							msgHandler.sendEmptyMessage(1);
						}
					}
				};
			}.start();
		} else {
			modeList.addAll(Application.modeArray);
			msgHandler.sendEmptyMessage(1);
		}
	}

	private void getPopupWindow() {
		initDialog();
	}

	private void initDialog() {
		strList = new ArrayList<String>();
		for (Mode md : modeList) {
			strList.add(md.getMode().getMode_name());
		}
		// strList is built in modeList order, so a dialog position is also a modeList index.
		sceneViewDialog.setContentData(strList, selectIndex);
		sceneViewDialog.setTitleText(R.string.dev_mng_please_select_mode);
	}

	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				getPopupWindow();

				new Thread() {
					public void run() {
						GetModeConfigurationData md = API
								.GetModeConfiguration(
										Utils.getIEEE(endpoint),
										Utils.getEP(endpoint));
						Message obMess = msgHandler.obtainMessage();
						obMess.what = 2;
						obMess.obj = md;
						msgHandler.sendMessage(obMess);
					};
				}.start();

				break;
			case 2:// 获取默认选择的模式id
				GetModeConfigurationData md = (GetModeConfigurationData) msg.obj;
				// Modes are matched by id; with no match the label keeps the prompt and
				// selectIndex is unchanged, though oldModeid is still set.
				if (md != null && md.getType() == 1) {
					oldModeid = md.getData();
					for (int i = 0; i < modeList.size(); i++) {
						if (modeList.get(i).getMode().getMode_id() == md
								.getData()) {
							tvSelectMode.setText(modeList.get(i).getMode()
									.getMode_name());
							selectIndex = i;
							// strList is passed again so the dialog highlights the matched entry.
							sceneViewDialog.setContentData(strList,
									selectIndex);
							break;
						}
					}
				}

				break;
			case 3:
				Utils.showToastContent(context,
						R.string.dev_mng_configure_mode_success);
				break;
			case 4:
				Utils.showToastContent(context, Application.FAIL_TIP);
				break;
			}
		};
	};

	@Override
	public void removeListeners() {
	}

	@Override
	public void runSave() {
		// The dialog's current position replaces whatever selectIndex held.
		selectIndex = sceneViewDialog.getCurrentPosition();
		final Mode mode = modeList.get(selectIndex);
		if (mode == null || mode.getMode().getMode_id() == oldModeid) {
			return;
		}
		new Thread() {
			private Status status = null;
			public void run() {
				// The placeholder sends 65535 instead of a mode id.
				if(selectIndex==0){
					status = API.ConfigureMode(
							Utils.getIEEE(endpoint), Utils
									.getEP(endpoint), 1, 65535);
				}else{
					status = API.ConfigureMode(
							Utils.getIEEE(endpoint), Utils
									.getEP(endpoint), 1, mode.getMode()
									.getMode_id());
				}
				// Only a non-null Status of 0 counts as success (message 3); anything else gives
				// message 4.
				if (status != null && status.getStatus() == 0) {
					msgHandler.sendEmptyMessage(3);
				} else {
					msgHandler.sendEmptyMessage(4);
				}
			};
		}.start();
	}
}
