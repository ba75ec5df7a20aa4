/*
 * Shows an air-conditioner remote for one endpoint and sends infrared codes through the gateway.
 * Construction restores the power state, mode and temperature from preferences keyed by the
 * endpoint's IEEE address and endpoint, then loads the learned code list. onClick picks a code,
 * either from the power button or from ACLearnedQueue for the mode and temperature keys, and
 * passes it to doAcIrApply. A worker thread calls API.BeginApplyIR and posts the result to
 * MyHandler. On success, savePowerStatus stores the power state and decodes state codes back into
 * the mode image, the temperature text and the stored values.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IrListData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.ACLearnedQueue;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class ACSimpleIRV2 extends BaseSimpleIRV2 {

	public static final int IRSEQ_BASE = 0;

	/**
	 * 1 is the on code and 0 the off code. refreshOpenIrIndex replaces the on code before each
	 * power click.
	 */
	@IRSeq({ 1, 0 })
	private CustomIRSimpleOperateButton cobPower;

	private TextView tvOnOff;
	private TextView tvTem;
	private ImageView ivMode;
	private int curMode = 0;
	private int curWindDir;
	private int curAuto;
	/**
	 * 13 is the lowest temperature; a decoded temperature index of 0 maps to it.
	 */
	private int curTem = 13;
	/**
	 * Mirrors the power button. Mode and temperature keys are ignored while it is false, and
	 * savePowerStatus stores it after a successful send.
	 */
	private boolean isOpen = false;
	/**
	 * Preference key for the power state, where 0 means on and 1 means off.
	 */
	private String saveKey;
	/**
	 * Built from the shared "ac_ir_list" entry; it stays null if that entry is missing or empty.
	 */
	private ACLearnedQueue learnedQueue = null;

	private Bitmap bitmapAutoNotlearned;
	private Bitmap bitmapCodeNotlearned;
	private Bitmap bitmapHotNotlearned;
	private Bitmap bitmapWetNotlearned;
	private Bitmap bitmapWindNotlearned;
	private String ieee;
	private String ep;

	/**
	 * The base constructor runs loadAllIcon and the button wiring before this class's field
	 * initializers, which then reset curMode, curTem, isOpen and learnedQueue. initOnOffStatus
	 * runs after them, so the values it sets are the ones that stay.
	 */
	public ACSimpleIRV2(Context context, EndPointData endpoint) {
		super(context, R.layout.v2_ir_simple_operate_ac, endpoint);
		this.initOnOffStatus();
	}

	@Override
	public void loadAllIcon() {
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);

		tvOnOff = (TextView) findViewById(R.id.tvOnOff);
		tvTem = (TextView) findViewById(R.id.tvTem);
		ivMode = (ImageView) findViewById(R.id.ivMode);

		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);

		// These reads run inside the base constructor, so the image and text set below use them.
		// Afterwards the initializers overwrite curMode and curTem, while curWindDir and curAuto
		// keep these values.
		curMode = SPUtils.getApplicationIntValue(context, "curMode" + ieee + ep, 0);
		curWindDir = SPUtils.getApplicationIntValue(context, "curWindDir" + ieee + ep, 0);
		curAuto = SPUtils.getApplicationIntValue(context, "curAuto" + ieee + ep, 0);
		curTem = SPUtils.getApplicationIntValue(context, "curSet" + ieee + ep, 13);
		tvTem.setText(curTem + "");
		bitmapAutoNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_auto_notlearned);
		bitmapCodeNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_code_notlearned);
		bitmapHotNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_hot_notlearned);
		bitmapWetNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_wet_notlearned);
		bitmapWindNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_wind3_notlearned);
		this.changeModePic(this.curMode);
	}

	@Override
	public void loadStatus() {

	}

	@SuppressLint("NewApi")
	private void initOnOffStatus() {

		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
		curMode = SPUtils.getApplicationIntValue(context, "curMode" + ieee + ep, 0);
		curWindDir = SPUtils.getApplicationIntValue(context, "curWindDir" + ieee + ep, 0);
		curAuto = SPUtils.getApplicationIntValue(context, "curAuto" + ieee + ep, 0);
		curTem = SPUtils.getApplicationIntValue(context, "curSet" + ieee + ep, 13);

		saveKey = "cur_toggle_state_ac" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint);
		int powerStatus = SPUtils.getApplicationIntValue(context, saveKey, 0);

		// The button's status is the inverse of the stored value: a stored 0 (on) gives 1, and a
		// stored 1 (off) gives 0.
		cobPower.setOnoffstatus(powerStatus == 0 ? 1 : 0);

		if (powerStatus == 1) {
			cobPower.setBackground(context.getResources().getDrawable(R.drawable.ir_simple_operate_onoff_up));
			tvOnOff.setText(R.string.onoffoutput_off);
			isOpen = false;
		} else {
			cobPower.setBackground(context.getResources().getDrawable(R.drawable.ir_simple_operate_onoff_down));
			tvOnOff.setText(R.string.onoffoutput_on);
			isOpen = true;
		}
		// The list key contains no endpoint, so every AC remote builds its queue from the same
		// entry.
		getAcIrListData();
	}

	private void refreshOpenIrIndex() {
		// The key holds the last code sent by a mode or temperature key in onClick, or 1039 when
		// none has been sent. It becomes the on code, so powering on resends the last state; the
		// off code stays 0.
		String openIndexKey = "toggle_openIndex_ac" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint);
		int openIndex = SPUtils.getApplicationIntValue(context, openIndexKey, 1039);
		cobPower.setIrseqs(new int[] { openIndex, 0 });
	}

	private void getAcIrListData() {
		String listValue = SPUtils.getApplicationStringValue(context, "ac_ir_list", "");
		if (!"".equals(listValue)) {
			Gson gson = new Gson();
			IrListData irListData = gson.fromJson(listValue, IrListData.class);
			if (irListData != null && irListData.getIrlist() != null) {
				learnedQueue = new ACLearnedQueue(irListData.getIrlist());
			}
		}
	}

	/**
	 * Called only after the gateway reports that sending started. -1 is ignored and any other code
	 * stores the power state. Codes other than 0 and 1 are also decoded as 3 + mode*1024 +
	 * windDir*256 + auto*32 + (temperature - 13).
	 */
	private void savePowerStatus(String saveKey, boolean status, Integer irIndex) {
		if (irIndex != -1) {
			// The power state is stored before decoding, so it is kept even when the code fails
			// the range check below.
			SPUtils.setApplicationIntValue(context, saveKey, status ? 0 : 1);
			if (irIndex != 1 && irIndex != 0) {
				// Example: 2346 - 3 = 2343 gives mode 2343 / 1024 = 2 with remainder 295, wind
				// direction 295 / 256 = 1 with remainder 39, auto 39 / 32 = 1, and temperature
				// index 7, shown as 20.
				irIndex = irIndex - 3;
				int modeIndex = irIndex / 1024;
				int windDirIndex = (irIndex % 1024) / 256;
				int autoIndex = ((irIndex % 1024) % 256) / 32;
				int temIndex = ((irIndex % 1024) % 256) % 32;
				// These ranges allow modes 0 to 4 and temperatures 13 to 32. A code of 2 becomes
				// -1 here, and its remainders give a temperature index of -1, so it is rejected.
				if ((modeIndex >= 0 && modeIndex <= 4) && (windDirIndex >= 0 && windDirIndex <= 1) && (autoIndex >= 0 && autoIndex <= 3) && (temIndex >= 0 && temIndex <= 19)) {
					this.changeModePic(modeIndex);
					tvTem.setText((temIndex + 13) + "");
					curMode = modeIndex;
					curWindDir = windDirIndex;
					curAuto = autoIndex;
					curTem = temIndex + 13;

					SPUtils.setApplicationIntValue(context, "curMode" + ieee + ep, curMode);
					SPUtils.setApplicationIntValue(context, "curSet" + ieee + ep, curTem);
					SPUtils.setApplicationIntValue(context, "curWindDir" + ieee + ep, curWindDir);
					SPUtils.setApplicationIntValue(context, "curAuto" + ieee + ep, curAuto);
				} else {
					return;
				}
			}
		}
	}

	/**
	 * Any index outside 0 to 4 leaves the current image unchanged.
	 */
	private void changeModePic(int index) {
		switch (index) {
		case 0:
			ivMode.setImageBitmap(bitmapAutoNotlearned);
			break;
		case 1:
			ivMode.setImageBitmap(bitmapCodeNotlearned);
			break;
		case 2:
			ivMode.setImageBitmap(bitmapHotNotlearned);
			break;
		case 3:
			ivMode.setImageBitmap(bitmapWetNotlearned);
			break;
		case 4:
			ivMode.setImageBitmap(bitmapWindNotlearned);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// -1 means no code, and it stays -1 for ids other than the power, mode and temperature
		// keys.
		Integer ir = -1;
		int vid = v.getId();
		if (vid == R.id.cobPower) {
			// Must run before getCurIrseq so that the on code is the last stored state code.
			refreshOpenIrIndex();
			CustomIRSimpleOperateButton button = (CustomIRSimpleOperateButton) v;
			doAcIrApply(button.getCurIrseq());
			Log.e("此时的开关操作=>", button.getCurIrseq() + "");
			// isOpen follows the button status read after the send starts. The handler stores it
			// only once the gateway answers.
			if (button.getOnoffstatus() == 0) {
				tvOnOff.setText(R.string.onoffoutput_off);
				isOpen = false;
			} else {
				tvOnOff.setText(R.string.onoffoutput_on);
				isOpen = true;
			}
		} else {
			// Mode and temperature keys do nothing while off or without a learned list. curMode and
			// curTem are reread from storage, but curWindDir and curAuto come from the fields.
			if (isOpen && learnedQueue != null) {
				curMode = SPUtils.getApplicationIntValue(context, "curMode" + ieee + ep, 0);
				curTem = SPUtils.getApplicationIntValue(context, "curSet" + ieee + ep, 13);
				if (vid == R.id.cobMode) {
					ir = learnedQueue.nextMode(curMode, curWindDir, curAuto, curTem);
				} else if (vid == R.id.cobTemUp) {
					ir = learnedQueue.temUp(curMode, curWindDir, curAuto, curTem);
					// -2 marks the upper limit; a toast is shown and nothing is sent.
					if (ir == -2) {
						Utils.showToastContent(context, R.string.ac_max_tem);
						return;
					}
				} else if (vid == R.id.cobTemDown) {
					ir = learnedQueue.temDown(curMode, curWindDir, curAuto, curTem);
					if (ir == -2) {
						Utils.showToastContent(context, R.string.ac_min_tem);
						return;
					}
				}
				if (ir != -1) {
					doAcIrApply(ir);
					// The code is stored before the gateway answers, so the next power-on resends
					// it even if this send fails.
					String openIndexKey = "toggle_openIndex_ac" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint);
					SPUtils.setApplicationIntValue(context, openIndexKey, ir);
					Log.e("此时的irIndex=>", ir + "");

				}
			}
		}
	}

	/**
	 * Holds the view through a weak reference, so a message that arrives after the view has been
	 * collected is dropped.
	 */
	private final static class MyHandler extends Handler {
		WeakReference<ACSimpleIRV2> mIr;

		public MyHandler(ACSimpleIRV2 ir) {
			mIr = new WeakReference<ACSimpleIRV2>(ir);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mIr != null) {
				ACSimpleIRV2 simpleIRV2 = mIr.get();
				if (simpleIRV2 != null) {
					switch (msg.what) {
					case 1:
						Status sts = (Status) msg.obj;
						Integer ir = msg.arg1;
						Toast toast = Toast.makeText(simpleIRV2.context, "", Toast.LENGTH_SHORT);
						if (sts != null) {
							if (sts.getStatus() == 0) {
								toast.setText(R.string.adv_ir_start_apply);
								toast.show();
								// Uses isOpen as it is when the answer arrives, not as it was when
								// the code was sent.
								simpleIRV2.savePowerStatus(simpleIRV2.saveKey, simpleIRV2.isOpen, ir);
							} else if (sts.getStatus() == 1) {
								toast.setText(R.string.adv_ir_apply_not_exists_ir_data);
								toast.show();
							} else {
								toast.setText(R.string.adv_ir_apply_fail);
								toast.show();
							}

						} else {
							toast.setText(R.string.adv_ir_apply_fail);
							toast.show();
						}
						break;
					}
				}
			}
		}
	}

	private Handler msgHandler1 = new MyHandler(this);

	/**
	 * BeginApplyIR runs on a new thread. Its result and the code go to msgHandler1, which handles
	 * them on the thread that created it.
	 */
	public void doAcIrApply(final int irIndex) {
		new Thread() {
			@Override
			public void run() {
				Status status = API.BeginApplyIR(Utils.getIEEE(endpoint), Utils.getEP(endpoint), irIndex);
				Message msg1 = msgHandler1.obtainMessage(1);
				msg1.obj = status;
				msg1.arg1 = irIndex;
				msgHandler1.sendMessage(msg1);
			}
		}.start();
	}

}
