/*
 * Shows an air-conditioner infrared control panel for one endpoint, with a power toggle, a mode
 * button and temperature up and down buttons. The last mode, wind direction, wind strength and set
 * temperature are stored in application preferences under keys suffixed with the endpoint's IEEE
 * and EP, and are read back to restore the display. Taps send an IR sequence number through
 * API.BeginApplyIR on a worker thread. The reply comes back through a weakly held handler, which
 * on success decodes that number into mode and temperature and saves them. Mode and temperature
 * codes come from a learned queue parsed from stored JSON.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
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

/**
 * function:空调简单红外
 * 
 */
@SuppressLint("NewApi")
public class ACSimpleIR extends BaseSimpleIR {
	/**
	 * Base sequence number for this panel; the power codes 1 and 0 sit at it and just above it.
	 */
	public static final int IRSEQ_BASE = 0;

	/**
	 * These fields have explicit initializers, which run after the super constructor returns, so
	 * they overwrite whatever loadAllIcon loaded into curMode and curTem.
	 */
	private int curMode = 0;// 当前模式(0:自动,1:制冷,2:制热,3:除湿,4:送风)
	private int curWindDir;// 当前风向(0:关闭风向,1:开启风向)
	private int curAuto;// 当前风力(0:风力1,1:风力2,2:风力3,3:风力自动)
	/**
	 * Kept in degrees; savePowerStatus maps offsets 0 to 19 onto 13 to 32.
	 */
	private int curTem = 13;// 当前设定的温度值
	/**
	 * The only button field here, so it is the only button the base class wires by reflection and
	 * gives the sequence pair 1 and 0.
	 */
	@IRSeq({ 1, 0 })
	private CustomIRSimpleOperateButton cobPower;

	/**
	 * Tracks the power state; mode and temperature taps do nothing unless it is true.
	 */
	private boolean isOpen = false;
	/**
	 * Preference key for the power state of this endpoint, built in initOnOffStatus.
	 */
	private String saveKey;
	private TextView tvOnOff, tvTem;
	private ImageView ivMode;
	private Bitmap bitmapAutoNotlearned, bitmapCodeNotlearned,
			bitmapHotNotlearned, bitmapWetNotlearned, bitmapWindNotlearned;
	/**
	 * Stays null when no learned list is stored, which disables mode and temperature taps.
	 */
	private ACLearnedQueue learnedQueue = null;
	private String ieee, ep;

	/**
	 * super runs loadAllIcon, loadListeners and loadStatus first; initOnOffStatus then re-reads
	 * state that the field initializers reset.
	 */
	public ACSimpleIR(Context context, EndPointData endpoint) {
		super(context, R.layout.ir_simple_operate_ac, endpoint);
		initOnOffStatus();
	}

	/**
	 * 说明：加载界面
	 */
	@Override
	public void loadAllIcon() {
		cobPower = (CustomIRSimpleOperateButton) findViewById(R.id.cobPower);
		tvOnOff = (TextView) findViewById(R.id.tvOnOff);
		tvTem = (TextView) findViewById(R.id.tvTem);
		ivMode = (ImageView) findViewById(R.id.ivMode);
		// 回显模式和温度
		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
		// Each key is a prefix followed by the endpoint's IEEE and EP, so every endpoint has its
		// own state.
		curMode = SPUtils.getApplicationIntValue(context, "curMode" + ieee + ep, 0);
		curWindDir = SPUtils.getApplicationIntValue(context, "curWindDir" + ieee + ep, 0);
		curAuto = SPUtils.getApplicationIntValue(context, "curAuto" + ieee + ep, 0);
		curTem = SPUtils.getApplicationIntValue(context, "curSet" + ieee + ep, 13);
		tvTem.setText("" + curTem);
		bitmapAutoNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_auto_notlearned);
		bitmapCodeNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_code_notlearned);
		bitmapHotNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_hot_notlearned);
		bitmapWetNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_wet_notlearned);
		bitmapWindNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_wind3_notlearned);
		// Must run after the bitmaps above are read, or the mode image would be set to null.
		changeModePic(curMode);
	}

	/**
	 * 说明：状态显示
	 */
	@Override
	public void loadStatus() {
	}

	/**
	 * 说明：知道开关状态
	 */
	@SuppressLint("NewApi")
	private void initOnOffStatus() {
		//回显
		ieee = Utils.getIEEE(endpoint);
		// Re-reads the stored values because the field initializers reset curMode and curTem after
		// loadAllIcon ran.
		ep = Utils.getEP(endpoint);
		curMode = SPUtils.getApplicationIntValue(context, "curMode" + ieee + ep, 0);
		curWindDir = SPUtils.getApplicationIntValue(context, "curWindDir" + ieee + ep, 0);
		curAuto = SPUtils.getApplicationIntValue(context, "curAuto" + ieee + ep, 0);
		curTem = SPUtils.getApplicationIntValue(context, "curSet" + ieee + ep, 13);
		
		saveKey = "cur_toggle_state_ac" + Utils.getIEEE(endpoint) + Utils.getEP(endpoint);
		// Stored 0 means on and 1 means off, so a missing value (default 0) shows the panel as on.
		int powerStatus = SPUtils.getApplicationIntValue(context, saveKey, 0);
		// The button's flag is the inverse of the stored value: 1 when on, 0 when off.
		cobPower.setOnoffstatus(powerStatus == 0 ? 1 : 0);
		if (powerStatus == 1) {
			cobPower.setBackground(context.getResources().getDrawable(
					R.drawable.ir_simple_operate_onoff_down));
			tvOnOff.setText(R.string.onoffoutput_off);
			isOpen = false;
		} else {
			cobPower.setBackground(context.getResources().getDrawable(
					R.drawable.ir_simple_operate_onoff_up));
			tvOnOff.setText(R.string.onoffoutput_on);
			isOpen = true;
		}
		getAcIrListData();
	}

	/**
	 * 说明：获取红外信息队列
	 */
	private void getAcIrListData() {
		// One key for the whole application, not per endpoint; an empty string means nothing has
		// been stored yet.
		String listValue = SPUtils.getApplicationStringValue(context, "ac_ir_list", "");
		if (!"".equals(listValue)) {
			Gson g = new Gson();
			IrListData irListData = g.fromJson(listValue, IrListData.class);
			if (irListData != null && irListData.getIrlist() != null) {
				learnedQueue = new ACLearnedQueue(irListData.getIrlist());
			}
		}
	}

	/**
	 * 说明：保存空调状态值
	 */
	private void savePowerStatus(String saveKey, boolean status, Integer irIndex) {
		// -1 marks "no code chosen" and is ignored.
		if (irIndex != -1) {
			if (irIndex == 1 || irIndex == 0) {
				// Sequences 1 and 0 are the power codes; an open panel stores 0, a closed one
				// stores 1.
				SPUtils.setApplicationIntValue(context, saveKey, status == true ? 0 : 1);
			} else {
				// Other codes pack the state as 3 + mode*1024 + windDir*256 + auto*32 +
				// tempOffset; for example 1103 gives 1100, mode 1, windDir 0, auto 2 (76/32),
				// offset 12 (76%32), so 25 degrees.
				int irindex = irIndex - 3;
				int mode = irindex / (256 * 4);
				int windDir = (irindex % (256 * 4)) / 256;
				int auto = (irindex % (256 * 4) % 256) / 32;
				int temOffset = (irindex % (256 * 4) % 256) % 32;
				// Accepts only five modes, two wind directions, four wind strengths and offsets 0
				// to 19; anything else changes nothing.
				if (mode >= 0 && mode <= 4 && windDir >= 0 && windDir <= 1 && auto >= 0
						&& auto <= 3 && temOffset >= 0 && temOffset <= 19) {
					changeModePic(mode);
					tvTem.setText("" + (temOffset + 13));
					curMode = mode;
					curWindDir = windDir;
					curAuto = auto;
					curTem = temOffset + 13;
					// Saved so that loadAllIcon, initOnOffStatus and later taps restore the same
					// state.
					SPUtils.setApplicationIntValue(context, "curMode" + ieee + ep, curMode);
					SPUtils.setApplicationIntValue(context, "curSet" + ieee + ep, curTem);
					SPUtils.setApplicationIntValue(context, "curWindDir" + ieee + ep, curWindDir);
					SPUtils.setApplicationIntValue(context, "curAuto" + ieee + ep, curAuto);
				}
			}
		}
	}

	/**
	 * 说明：模式的切换
	 */
	private void changeModePic(int index) {
		// An index outside 0 to 4 leaves the current image in place.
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

	/**
	 * 说明：点击事件的监听
	 */
	@Override
	public void onClick(View v) {
		// Stays -1 when the tapped view matches none of the cases below; -1 is still sent, and
		// savePowerStatus ignores it.
		Integer ir = -1;
		int vid = v.getId();
		if (vid == R.id.cobPower) {
			CustomIRSimpleOperateButton cv = (CustomIRSimpleOperateButton) v;
			// The request starts before isOpen changes, but the reply is handled later, so
			// savePowerStatus sees the new isOpen.
			doAcIrApply(cv.getCurIrseq());
			if (cv.getOnoffstatus() == 0) {
				tvOnOff.setText(R.string.onoffoutput_off);
				isOpen = false;
			} else {
				tvOnOff.setText(R.string.onoffoutput_on);
				isOpen = true;
			}
		} else {
			if (isOpen && learnedQueue != null) {
				// 回显模式和温度
				curMode = SPUtils.getApplicationIntValue(context, "curMode" + ieee + ep, 0);
				curTem = SPUtils.getApplicationIntValue(context, "curSet" + ieee + ep, 13);
				if (vid == R.id.cobMode) {// 改变模式
					ir = learnedQueue.nextMode(curMode, curWindDir, curAuto, curTem);
				} else if (vid == R.id.cobTemUp) {// 温度++
					ir = learnedQueue.temUp(curMode, curWindDir, curAuto, curTem);
				} else if (vid == R.id.cobTemDown) {// 温度--
					ir = learnedQueue.temDown(curMode, curWindDir, curAuto, curTem);
				}
				doAcIrApply(ir);
			}
		}
	}

	/**
	 * 说明：进行红外数据的发送
	 */
	public void doAcIrApply(final int irIndex) {
		// The API call runs on a new thread, and the result is posted back through msgHandler1.
		new Thread() {
			public void run() {
				Status status = API.BeginApplyIR(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						irIndex);
				Message msg1 = msgHandler1.obtainMessage(1);
				msg1.obj = status;
				// Carries the sequence number so the reply handler can decode and save the state
				// it applied.
				msg1.arg1 = irIndex;
				msgHandler1.sendMessage(msg1);
			}
		}.start();
	}

	/**
	 * 说明：消息的异步处理（避免handler的内部类导致的内存溢出）
	 */
	private Handler msgHandler1 = new MyHandler(this);

	/**
	 * Static and weakly referenced, so a pending reply does not keep the panel alive; if the panel
	 * has been collected, the message is dropped.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<ACSimpleIR> mIr;

		public MyHandler(ACSimpleIR ir) {
			mIr = new WeakReference<ACSimpleIR>(ir);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mIr != null) {
				ACSimpleIR acSimpleIR = mIr.get();
				if (acSimpleIR != null) {
					switch (msg.what) {
					case 1:
						Status sts = (Status) msg.obj;
						Integer ir = (Integer) msg.arg1;
						Toast toast = Toast.makeText(acSimpleIR.context, "", Toast.LENGTH_SHORT);
						if (sts != null) {
							// Status 0 means the send started; only then is the state saved.
							// Status 1 means no IR data exists; any other status or a null reply
							// counts as failure.
							if (sts.getStatus() == 0) {
								toast.setText(R.string.adv_ir_start_apply);
								toast.show();
								acSimpleIR.savePowerStatus(acSimpleIR.saveKey, acSimpleIR.isOpen, ir);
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
					default:
						break;
					}
				}
			}
		}
	}
}
