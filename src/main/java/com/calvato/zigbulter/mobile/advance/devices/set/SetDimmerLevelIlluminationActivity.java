/*
 * Shows and edits a table of eight illumination ranges for one device endpoint, one row for each
 * fixed dimmer level from 255 down to 0 in steps of 35. onCreate registers the activity as a
 * device listener, starts a background read and shows a waiting dialog with an 8-second timeout.
 * Device replies reach onCallBack and are forwarded through msgHandler, which either fills the
 * fields from a read reply or shows a toast for a set reply. runSave checks the rows from top to
 * bottom, stops at the first row that breaks the ordering, and sends the accepted rows from a
 * background thread.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DimmerLevelIllumination;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DimmerSwitchCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DimmerSwitchCallBackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SetDimmerLevelIlluminationActivity extends Activity implements
		OnDeviceCallBackListener {
	private HeadView headView;
	private static final int MAX_VALUE = 65535;
	/**
	 * Row n of the min fields pairs with row n of the max fields; row 1 maps to level 255 and row
	 * 8 to level 0.
	 */
	private EditText etMin1, etMin2, etMin3, etMin4, etMin5, etMin6, etMin7,
			etMin8;
	private EditText etMax1, etMax2, etMax3, etMax4, etMax5, etMax6, etMax7,
			etMax8;

	/**
	 * Stays null if the extra is missing or fails to parse, yet the read, the callback filter and
	 * the send all use it.
	 */
	private EndPointData endpoint = null;
	private WaitingDialog wd=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_set_dimmerlevelillumination);
		// The sending view serializes the EndPointData with Gson under this same key, and it is
		// parsed back here.
		String endpointStr = getIntent().getStringExtra("endpoint");
		try {
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class,
					new JSONObject(endpointStr), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		etMin1 = (EditText) findViewById(R.id.etMin1);
		etMin2 = (EditText) findViewById(R.id.etMin2);
		etMin3 = (EditText) findViewById(R.id.etMin3);
		etMin4 = (EditText) findViewById(R.id.etMin4);
		etMin5 = (EditText) findViewById(R.id.etMin5);
		etMin6 = (EditText) findViewById(R.id.etMin6);
		etMin7 = (EditText) findViewById(R.id.etMin7);
		etMin8 = (EditText) findViewById(R.id.etMin8);

		etMax1 = (EditText) findViewById(R.id.etMax1);
		etMax2 = (EditText) findViewById(R.id.etMax2);
		etMax3 = (EditText) findViewById(R.id.etMax3);
		etMax4 = (EditText) findViewById(R.id.etMax4);
		etMax5 = (EditText) findViewById(R.id.etMax5);
		etMax6 = (EditText) findViewById(R.id.etMax6);
		etMax7 = (EditText) findViewById(R.id.etMax7);
		etMax8 = (EditText) findViewById(R.id.etMax8);

		headView = (HeadView) findViewById(R.id.hvHead);
		headView.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				runSave();
			}
		});
		headView.setOnBackListener(new HeadView.OnBackListener() {
			public void onBack() {
				onBackPressed();
			}
		});
		// The dialog stays up until a read reply hides it; the timeout below dismisses it and
		// shows a load-failure toast only if it is still visible after 8000 ms.
		wd=new WaitingDialog(this);
		wd.show();
		new TimeOutThread(null,8000){
			public void afterWait(){
				if(wd.isVisible()){
					wd.dismiss();
					Utils.showToastContent(SetDimmerLevelIlluminationActivity.this, R.string.load_data_fail);
				}
			}
		}.runIt();
		// Registered before the read starts so that a fast reply is not missed.
		MessageReceiver.addDeviceCallBackListeners(this);
		// The read runs off the UI thread, and its result arrives later through onCallBack rather
		// than as a return value.
		new Thread() {
			public void run() {
				API.ReadDimmerIllumination(endpoint);
			}
		}.start();
	}

	/**
	 * Keeps a leading run of valid rows. A row is accepted only if max >= min, its min is at least
	 * the previous row's max, and both values are within MAX_VALUE. The first row that fails the
	 * ordering ends the list and later rows are ignored, while an out-of-range value aborts the
	 * whole save with a toast. Example: rows (0,100), (100,300), (250,400) send levels 255 and 210
	 * only, because 250 < 300.
	 */
	public void runSave() {
		final ArrayList<DimmerLevelIllumination> dliList = new ArrayList<DimmerLevelIllumination>();
		try {
			// Once true, no later row is added, though the reads and prevMax updates still run.
			boolean isEnd = false;
			// getIntValue turns empty or non-numeric text into 0, so a blank row reads as (0,0).
			int min = getIntValue(etMin1.getText() + ""), max = getIntValue(etMax1
					.getText()
					+ "");
			int level = 255;
			if (max >= min) {
				// Checked only after the ordering test, so an oversized pair with max < min ends
				// the list instead of showing the range toast.
				if (max > MAX_VALUE || min > MAX_VALUE) {
					Utils.showToastContent(this, R.string.dim_level_scope);
					return;
				} else
					dliList.add(new DimmerLevelIllumination(level, min, max));
			} else
				isEnd = true;
			// each level's minimum must not be below the previous level's maximum
			int prevMax = max;
			min = getIntValue(etMin2.getText() + "");
			max = getIntValue(etMax2.getText() + "");
			if (!isEnd) {
				level = 210;
				// A blank row after a filled one ends the list: with prevMax 100 and a row read as
				// (0,0), min 0 < 100.
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} else
					isEnd = true;
			}
			prevMax = max;
			min = getIntValue(etMin3.getText() + "");
			max = getIntValue(etMax3.getText() + "");
			if (!isEnd) {
				level = 175;
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} else
					isEnd = true;
			}
			prevMax = max;
			min = getIntValue(etMin4.getText() + "");
			max = getIntValue(etMax4.getText() + "");
			level = 140;
			if (!isEnd) {
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} else
					isEnd = true;
			}
			prevMax = max;
			min = getIntValue(etMin5.getText() + "");
			max = getIntValue(etMax5.getText() + "");
			level = 105;
			if (!isEnd) {
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} else
					isEnd = true;
			}
			prevMax = max;
			min = getIntValue(etMin6.getText() + "");
			max = getIntValue(etMax6.getText() + "");
			level = 70;
			if (!isEnd) {
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} else
					isEnd = true;
			}
			prevMax = max;
			min = getIntValue(etMin7.getText() + "");
			max = getIntValue(etMax7.getText() + "");
			level = 35;
			if (!isEnd) {
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} else
					isEnd = true;
			}
			prevMax = max;
			min = getIntValue(etMin8.getText() + "");
			max = getIntValue(etMax8.getText() + "");
			level = 0;
			// On the last row a failure does not need to set isEnd, because no row follows.
			if (!isEnd) {
				if (max >= min && min >= prevMax) {
					if (max > MAX_VALUE || min > MAX_VALUE) {
						Utils.showToastContent(this, R.string.dim_level_scope);
						return;
					} else
						dliList
								.add(new DimmerLevelIllumination(level, min,
										max));
				} 
			}
			// Sent even when no row was accepted, in which case the list is empty; the outcome
			// returns as a SetDimmerIllumination callback.
			new Thread() {
				public void run() {
					API.SetDimmerLevelIlluminationData(endpoint, dliList);
				}
			}.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 for anything Integer.parseInt rejects, including empty text and numbers outside
	 * the int range.
	 */
	public int getIntValue(String v) {
		int value = 0;
		try {
			value = Integer.parseInt(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public void onCallBack(DeviceCB deviceCB) {
		// Only DimmerSwitchCB replies whose IEEE and EP match this endpoint are handled, so events
		// for other devices on the shared receiver are ignored.
		if (deviceCB instanceof DimmerSwitchCB
				&& ((DimmerSwitchCB) deviceCB).getIEEE().equals(
						Utils.getIEEE(endpoint))
				&& ((DimmerSwitchCB) deviceCB).getEP().equals(
						Utils.getEP(endpoint))) {
			// what 1 carries the read table; what 2 carries the whole callback so that the handler
			// can read its result code.
			if (((DimmerSwitchCB) deviceCB).getCallbackType() == DimmerSwitchCallBackType.DimmerLevelIllumination
					.getType()) {
				Message msg=msgHandler.obtainMessage();
				msg.obj=((DimmerSwitchCB) deviceCB).getInfo();
				msg.what=1;
				msgHandler.sendMessage(msg);
			} else if (((DimmerSwitchCB) deviceCB).getCallbackType() == DimmerSwitchCallBackType.SetDimmerIllumination
					.getType()){
				Message msg=msgHandler.obtainMessage();
				msg.obj=deviceCB;
				msg.what=2;
				msgHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Built with the activity on the UI thread, so messages posted from receiver threads are
	 * handled where the views may be changed.
	 */
	private Handler msgHandler=new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what){
				case 1:
					// Relies on getInfo holding the list for a level-illumination reply; a null
					// list leaves the fields unchanged but still hides the dialog.
					ArrayList<DimmerLevelIllumination> dliList=(ArrayList<DimmerLevelIllumination>) msg.obj;
					if(dliList!=null){
						for(int i=0;i<dliList.size();i++){
							DimmerLevelIllumination dli=dliList.get(i);
							int level=dli.getLevel();
							// Levels are matched by exact value, and an entry with any other level
							// is skipped.
							if(level==255){
								etMin1.setText(dli.getMinillumination()+"");
								etMax1.setText(dli.getMaxillumination()+"");
							}else if(level==210){
								etMin2.setText(dli.getMinillumination()+"");
								etMax2.setText(dli.getMaxillumination()+"");
							}else if(level==175){
								etMin3.setText(dli.getMinillumination()+"");
								etMax3.setText(dli.getMaxillumination()+"");
							}else if(level==140){
								etMin4.setText(dli.getMinillumination()+"");
								etMax4.setText(dli.getMaxillumination()+"");
							}else if(level==105){
								etMin5.setText(dli.getMinillumination()+"");
								etMax5.setText(dli.getMaxillumination()+"");
							}else if(level==70){
								etMin6.setText(dli.getMinillumination()+"");
								etMax6.setText(dli.getMaxillumination()+"");
							}else if(level==35){
								etMin7.setText(dli.getMinillumination()+"");
								etMax7.setText(dli.getMaxillumination()+"");
							}else if(level==0){
								etMin8.setText(dli.getMinillumination()+"");
								etMax8.setText(dli.getMaxillumination()+"");
							}
						}
					}
					wd.hide();
					break;
				case 2:
					String res = "";
					// A value of 0 counts as success and any other value as failure.
					if (((DimmerSwitchCB)msg.obj).getIntValue() == 0) {
						res = Utils.setToastContent(
								SetDimmerLevelIlluminationActivity.this,
								R.string.dev_mng_set_dim, true);
					} else {
						res = Utils.setToastContent(
								SetDimmerLevelIlluminationActivity.this,
								R.string.dev_mng_set_dim, false);
					}
					Utils.showToastContent(
							SetDimmerLevelIlluminationActivity.this, res);
					break;
			}
		}
	};
	
	/**
	 * On this path the device listener is removed only when Application.MessageReceiver is not
	 * null. onDestroy always removes it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeDeviceCallBackListeners(this);
		}
	}

	@Override
	protected void onDestroy() {
		// The listener is removed here as well as in onBackPressed, so the receiver keeps no
		// reference to the activity once it is gone.
		MessageReceiver.removeDeviceCallBackListeners(this);
		super.onDestroy();
	}
}
