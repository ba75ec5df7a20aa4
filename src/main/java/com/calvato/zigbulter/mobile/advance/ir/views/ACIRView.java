/*
 * Runs an air-conditioner remote screen in which each climate state is one integer code index:
 * mode*1024 + wind direction*256 + fan setting*32 + (temperature - 13) + 3, with 0 meaning off. A
 * click asks ACLearnedQueue for the next learned index. showIRPannel decodes that index into the
 * four panels and saves each part in preferences keyed by the endpoint's IEEE and EP. For clicks
 * other than power, a handler message posted 500 ms later sends the final state with doTask and
 * binds it to the power button. The learned list comes from IRActivity when the view is hosted
 * there; anywhere else, every index below 10000 counts as learned.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DeviceACIRData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IrListData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.ACLearnedQueue;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ACAutoPannel;
import com.calvato.zigbulter.mobile.component.ACButtonPannel;
import com.calvato.zigbulter.mobile.component.ACModePannel;
import com.calvato.zigbulter.mobile.component.ACSetPannel;
import com.calvato.zigbulter.mobile.component.ACUpDownPannel;
import com.calvato.zigbulter.mobile.component.ACWindDirPannel;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ACIRView extends IRView {
	public final static int IR_SEQ_BASE = 0x00;
	/**
	 * Default power-on index: 1039 - 3 = 1036, which showIRPannel decodes to mode 1, direction 0,
	 * fan 0 and temperature offset 12, shown as 25 degrees.
	 */
	private final static int IR_DEFAULT_INDEX = 0x40f;
	private LinearLayout lLayoutACIR = null;
	private boolean isHaveData = false;
	private ACSetPannel setPannel;
	private ACUpDownPannel upDownPannel;
	private ACModePannel modePannel;
	private ACAutoPannel autoPannel;
	private ACWindDirPannel windDirPannel;
	/**
	 * The first entry is the index sent to switch on. The second is 0, the index showIRPannel
	 * treats as off. initStatusView and MyHandler later replace the first entry through
	 * setIRSeqs(ir, 0).
	 */
	@IRSeq({IR_DEFAULT_INDEX, 0})
	private ImageTextBtn btnPower;
	private ACButtonPannel btnMode;
	private ACButtonPannel btnFixedWind;
	private ACButtonPannel btnWind;
	private ACButtonPannel btnAutoWind;
	private int curMode = 0;
	private int curWindDir = 0;
	private int curAuto = 0;
	private int curSet = 0;
	/**
	 * ON is compared with the stored cur_toggle_state_ac value, and OFF with the server's
	 * ac_status.
	 */
	private int ON = 1;
	private int OFF = 0;
	private ACLearnedQueue learnedQueue = null;
	private Context context;
	public ACIRView(Context context, EndPointData endPoint) {
		super(context, R.layout.adv_ir_ac, endPoint);
		this.context=context;
		lLayoutACIR = (LinearLayout)findViewById(R.id.lLayoutACIR);

		// The key is per endpoint. A stored value of ON gives changeStatus(false); any other
		// value, including the default 0 for a missing key, gives changeStatus(true).
		String saveKey = "cur_toggle_state_ac" + Utils.getIEEE(endPoint)
				+ Utils.getEP(endPoint);
		int powerStatus = SPUtils.getApplicationIntValue(context, saveKey, 0);
		if (powerStatus == ON) {
			btnPower.changeStatus(false);
		} else {
			btnPower.changeStatus(true);
		}
		initialIsLearned();
		Activity irac = (Activity) ctx;
		// Outside IRActivity there is no learned list, so the 10000 indices 0 to 9999 are all
		// accepted. The default state is then shown and its code is sent at once.
		if (!(irac instanceof IRActivity)) {// 不在IRActivity中时，所有学习码都视为已学习
			ArrayList<Integer> irlist = new ArrayList<Integer>();
			for (int i = 0; i < 0x2710; i++) {
				irlist.add(i);
			}
			learnedQueue = new ACLearnedQueue(irlist);
			saveAcIrList(context,irlist);
			showIRPannel(IR_DEFAULT_INDEX);
			doTask(IR_DEFAULT_INDEX);
			return;
		} else {
			// Inside IRActivity the learned list comes from the activity, and initStatusView
			// fetches the real state from the server.
			ArrayList<Integer> irlist = ((IRActivity) irac).getIrList();
			learnedQueue = new ACLearnedQueue(irlist);
			initStatusView();
			saveAcIrList(context,irlist);
		}
	}

	/**
	 * Stores the index list as Gson JSON under ac_ir_list, replacing any earlier value.
	 */
	private void saveAcIrList(Context context, ArrayList<Integer> irlist) {
		IrListData irListData=new IrListData();
		irListData.setIrlist(irlist);
		Gson gson=new Gson();
		String json=gson.toJson(irListData);
		SPUtils.setApplicationStringValue(context, "ac_ir_list", json);
	}

	/**
	 * 初始化视图的状态
	 */
	public void initStatusView() {
		// The panels start hidden, as if off, until the reply arrives. A null reply leaves them
		// hidden and leaves the power binding unchanged.
		showIRPannel(0);
		new AsyncTask<String, String, DeviceACIRData>() {
			@Override
			protected void onPostExecute(DeviceACIRData dac) {
				super.onPostExecute(dac);
				if (dac != null) {
					int acmodeIndex = dac.getAc_modeindex();
					int onoffstatus = dac.getAc_status();
					// An index outside 0..9999 counts as unknown: the default index is shown when
					// the device is on and is bound to the power button.
					if (acmodeIndex == -1|acmodeIndex<0||acmodeIndex>9999) {
						if (onoffstatus==1) {
							showIRPannel(IR_DEFAULT_INDEX);
						}else {
							showIRPannel(0);// 关机
						}
						btnPower.setIRSeqs(IR_DEFAULT_INDEX, 0);
					} else {
						if (onoffstatus==1) {
							showIRPannel(acmodeIndex);
						}else {
							showIRPannel(0);// 关机
						}
						// Indices 0 to 2 cannot be a power-on state: 0 is off, and 1 or 2 give a
						// negative temperature offset that showIRPannel rejects. So the default
						// index is bound instead.
						if (acmodeIndex < 3) {
							acmodeIndex = IR_DEFAULT_INDEX;
						}
						btnPower.setIRSeqs(acmodeIndex, 0);
					}
					if (onoffstatus == OFF) {
						btnPower.changeStatus(false);
					} else if (onoffstatus == 1) {
						btnPower.changeStatus(true);
					}
					// Saves whichever index ended up bound as the power-on code.
					saveOpenIndex(btnPower.getIRSeqs()[0]);
				}
			}

			@Override
			protected DeviceACIRData doInBackground(String... params) {
				DeviceACIRData dacd = API.getDeviceACIRData(Utils
						.getIEEE(endPoint), Utils.getEP(endPoint));
				return dacd;
			}
		}.execute();
	}

	@Override
	public void loadImages() {
		setPannel = (ACSetPannel) findViewById(R.id.setPannel);
		upDownPannel = (ACUpDownPannel) findViewById(R.id.upDownPannel);
		upDownPannel.setOnClickListener1(this);
		modePannel = (ACModePannel) findViewById(R.id.modePannel);
		autoPannel = (ACAutoPannel) findViewById(R.id.autoPannel);
		windDirPannel = (ACWindDirPannel) findViewById(R.id.windDirPannel);
		btnMode = (ACButtonPannel) findViewById(R.id.btnMode);
		btnFixedWind = (ACButtonPannel) findViewById(R.id.btnFixedWind);
		btnWind = (ACButtonPannel) findViewById(R.id.btnWind);
		btnAutoWind = (ACButtonPannel) findViewById(R.id.btnAutoWind);
		btnMode.setImageAndText(R.drawable.adv_ir_ac_button_mode,
				R.string.adv_ir_ac_mode);
		btnFixedWind.setImageAndText(R.drawable.adv_ir_ac_button_fixed_wind,
				R.string.adv_ir_ac_fixedwind);
		btnWind.setImageAndText(R.drawable.adv_ir_ac_button_wind,
				R.string.adv_ir_ac_wind);
		btnAutoWind.setImageAndText(R.drawable.adv_ir_ac_button_auto_wind,
				R.string.adv_ir_ac_autowind);
		btnPower = (ImageTextBtn) findViewById(R.id.power);
		btnPower.setOnClickListener1(this);
		btnPower.setImageResourceWithNotLearnedToggle(
				R.drawable.adv_ir_ac_power_on, R.drawable.adv_ir_ac_power_off,
				R.drawable.adv_ir_ac_power_notlearned_up,
				R.drawable.adv_ir_ac_power_notlearned_down,
				R.drawable.adv_ir_ac_power_leaning1);
		btnPower.setToggle(true);
		btnMode.setOnClickListener1(this);
		btnFixedWind.setOnClickListener1(this);
		btnWind.setOnClickListener1(this);
		btnAutoWind.setOnClickListener1(this);

		// Restores the values showIRPannel last saved. Temperature defaults to 13, the lowest
		// value it accepts.
		curMode = SPUtils.getApplicationIntValue(ctx,
				"curMode" + Utils.getIEEE(endPoint)
						+ Utils.getEP(endPoint), 0);
		curWindDir = SPUtils.getApplicationIntValue(ctx,
				"curWindDir" + Utils.getIEEE(endPoint)
						+ Utils.getEP(endPoint), 0);
		curAuto = SPUtils.getApplicationIntValue(ctx,
				"curAuto" + Utils.getIEEE(endPoint)
						+ Utils.getEP(endPoint), 0);
		curSet = SPUtils.getApplicationIntValue(ctx,
				"curSet" + Utils.getIEEE(endPoint)
						+ Utils.getEP(endPoint), 13);
		modePannel.setMode(curMode);
		windDirPannel.setMode(curWindDir);
		autoPannel.setMode(curAuto);
		setPannel.setTemperature(curSet);
	}
	public boolean isHaveData() {
		return isHaveData;
	}

	public void setACIRLayoutVisible(boolean res) {
		if (res) {
			lLayoutACIR.setVisibility(View.VISIBLE);
		} else {
			lLayoutACIR.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 根据学习码显示对应的面板状态，0 表示关机
	 * @param ir
	 */
	public void showIRPannel(int ir) {
		// -1 means no code was chosen, as used by onClick and returned by the learned queue, so
		// nothing changes.
		if (ir == -1) {
			return;
		} else if (ir == 0) {
			modePannel.hide();
			windDirPannel.hide();
			autoPannel.hide();
			setPannel.hide();
		} else {
			// Example with the largest accepted index, 4470: irindex 4467, mode 4, remainder 371,
			// direction 1, remainder 115, fan 3, remainder 19, shown as 32 degrees.
			int irindex = ir - 0x03;
			int modeIndex = irindex / 1024;
			int windDirIndex = (irindex % 1024) / 256;
			int autoIndex = ((irindex % 1024) % 256) / 32;
			int tempIndex = ((irindex % 1024) % 256) % 32;
			// Any part out of range leaves the panels and the preferences unchanged. This happens
			// for indices 1, 2 and anything above 4470; for example, 4471 gives a temperature
			// offset of 20.
			if(modeIndex<0 || modeIndex>4 ||windDirIndex<0 ||windDirIndex > 1 ||autoIndex<0 ||autoIndex>3 ||tempIndex <0 ||tempIndex>19){
				return;
			}
			modePannel.setMode(modeIndex);
			windDirPannel.setMode(windDirIndex);
			autoPannel.setMode(autoIndex);
			setPannel.setTemperature(tempIndex + 13);
			// These saved values are the ones loadImages reads back the next time the view is
			// built.
			SPUtils.setApplicationIntValue(
					getContext(),
					"curSet" + Utils.getIEEE(endPoint)
							+ Utils.getEP(endPoint), setPannel.getTemperature());
			SPUtils.setApplicationIntValue(
					getContext(),
					"curMode" + Utils.getIEEE(endPoint)
							+ Utils.getEP(endPoint), modePannel.getMode());
			SPUtils.setApplicationIntValue(
					getContext(),
					"curWindDir"
							+ Utils.getIEEE(endPoint) + Utils.getEP(endPoint),
					windDirPannel.getWindDir());
			SPUtils.setApplicationIntValue(
					getContext(),
					"curAuto" + Utils.getIEEE(endPoint)
							+ Utils.getEP(endPoint), autoPannel.getWind());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Stays -1 for clicks that no branch below handles, and then nothing is shown or sent.
		Integer ir = -1;
		if (v.getId() == R.id.power) {
			isBtnPower = true;
			ir = btnPower.getIRSeqs()[0];
			// If power is in the up state, its bound index is used. When nothing is bound, the
			// first learned state from the lowest settings is used, or else 3, which is mode 0,
			// direction 0, fan 0 at 13 degrees. A power click in the down state gives 0, which
			// means off.
			if (btnPower.getStatus() == ImageTextBtn.BUTTON_UP) {
				if (ir == -1) {
					ir = learnedQueue.nextMode(0, 0, 0, 13);
					if (ir == -1) {
						ir = 3;
					}
				}
			} else {
				ir = 0;
			}
		} else {
			isBtnPower = false;
			// While power is down, every other button is ignored.
			if (btnPower.getStatus() == ImageTextBtn.BUTTON_DWON) {
				return;
			}
		}
		int mode = modePannel.getMode();
		int fan = windDirPannel.getWindDir();
		int speed = autoPannel.getWind();
		int tem = setPannel.getTemperature();
		if (v instanceof ACUpDownPannel) {
			// The tag of the up/down panel picks the direction: 0 raises and 1 lowers. A result of
			// -2 means the limit is reached, so a toast is shown and nothing is sent.
			int dir = Integer.parseInt(v.getTag().toString());
			if (dir == 0) {
				ir = learnedQueue.temUp(mode, fan, speed, tem);
				if (ir == -2) {
					Utils.showToastContent(context, R.string.ac_max_tem);
					return;
				}
			} else if (dir == 1) {
				ir = learnedQueue.temDown(mode, fan, speed, tem);
				if(ir==-2){
					Utils.showToastContent(context, R.string.ac_min_tem);
				return;
				}
			}
		}
		if (v.getId() == R.id.btnMode) {
			ir = learnedQueue.nextMode(mode, fan, speed, tem);
		} else if (v.getId() == R.id.btnAutoWind) {
			ir = learnedQueue.nextAutoFan(mode, fan, speed, tem);
		} else if (v.getId() == R.id.btnWind) {
			ir = learnedQueue.nextSpeed(mode, fan, speed, tem);
		} else if (v.getId() == R.id.btnFixedWind) {
			ir = learnedQueue.nextFixedFan(mode, fan, speed, tem);
		}
		// A non-power click drops any pending message 1 and posts a new one, so a burst of taps
		// sends only the last state, 500 ms after the final tap.
		if (ir != -1) {
			showIRPannel(ir);
			if (!isBtnPower) {
				Message msg = new Message();
				msg.what = 1;
				handler.removeMessages(1);
				handler.sendMessageDelayed(msg, 500L);
			}
		}
	}

	/**
	 * 存入打开时对应的index
	 * @param ir
	 */
	private void saveOpenIndex(Integer ir) {
		// Per-endpoint key for the index the power button sends when switching on.
		String openIndexKey = "toggle_openIndex_ac"
				+ Utils.getIEEE(endPoint) + Utils.getEP(endPoint);
		SPUtils.setApplicationIntValue(context, openIndexKey, ir);
	}

	/**
	 * @param tem
	 *            当前温度
	 * @return 当前面板状态对应的学习码是否已学习
	 */
	public boolean isLearned(int tem) {
		// Builds the same encoding that showIRPannel decodes, from the panels and the given
		// temperature. For example, mode 1, direction 0, fan 0 at 25 degrees gives 1024 + 12 + 3 =
		// 1039.
		Integer ir = modePannel.getMode() * 1024
				+ windDirPannel.getWindDir() * 256 + autoPannel.getWind() * 32
				+ (tem - 13) + 3;
		Log.e("irmsg", ir + " mode:" + modePannel.getMode() + ",winddir:"
				+ windDirPannel.getWindDir() + ",wind:" + autoPannel.getWind()
				+ ",temp:" + (tem - 13));
		Activity irac = (Activity) ctx;
		boolean isLearned = false;
		if (irac instanceof IRActivity) {
			ArrayList<Integer> irlist = ((IRActivity) irac).getIrList();
			// A null list from IRActivity leaves the state marked as not learned.
			if (irlist != null) {
				if (irlist.contains(ir)) {
					isLearned = true;
				}
			}
		} else {
			isLearned = true;
		}
		return isLearned;
	}

	/**
	 * Updates the learned look of all four panels for the current state and returns the encoded
	 * index, which MyHandler then sends.
	 */
	private int initialIsLearned() {
		int tem = setPannel.getTemperature();
		Integer ir = modePannel.getMode() * 1024
				+ windDirPannel.getWindDir() * 256 + autoPannel.getWind() * 32
				+ (tem - 13) + 3;
		boolean isLearned = isLearned(tem);
		setPannel.setTemperatureNotLearned(isLearned);
		modePannel.setModeNotLearned(isLearned);
		autoPannel.setModeNotLearned(isLearned);
		windDirPannel.setModeNotLearned(isLearned);
		return ir;
	}

	/**
	 * Makes startLearn clear isBtnPower only when a learning round begins; CounterThread resets it
	 * when the round ends.
	 */
	private boolean isLearn = false;
	/**
	 * True while the last click came from power. It stops onClick from posting the delayed send
	 * and keeps CounterThread waiting.
	 */
	private boolean isBtnPower = false;

	public void startLearn() {
		if (!isLearn) {
			isBtnPower = false;
			isLearn = true;
		}
	}

	private int counter = 0;

	public class CounterThread extends Thread {
		@Override
		public void run() {
			// Sleeps one second per pass until counter reaches 3, then sends the current encoded
			// state once. If isBtnPower is true at 3, the thread sleeps again, counter becomes 4
			// and the loop ends without sending.
			while (counter <= 3) {
				if (counter < 3 || isBtnPower) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					counter++;
				} else {
					// An out-of-range temperature returns before isLearn is reset.
					if (setPannel.getTemperature() < 13
							|| setPannel.getTemperature() > 32) {
						return;
					}
					int tem = setPannel.getTemperature();
					Integer ir = modePannel.getMode() * 1024
							+ windDirPannel.getWindDir() * 256
							+ autoPannel.getWind() * 32 + (tem - 13) + 3;
					if (ir != null) {
						doTask(ir);
					}
					break;
				}
			}
			isLearn = false;
		}
	}

	/**
	 * Uses the looper of the thread that builds the view. MyHandler holds the view weakly, so a
	 * pending delayed message does not keep it alive.
	 */
	Handler handler = new MyHandler(this);

	private static final class MyHandler extends Handler {
		private final WeakReference<ACIRView> mView;

		public MyHandler(ACIRView view) {
			mView = new WeakReference<ACIRView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			if(mView==null){
				return;
			}
			ACIRView view = mView.get();
			if (view == null) {
				return;
			}
			super.handleMessage(msg);
			// Message 1 is the delayed send from onClick. After the same 13..32 check that
			// showIRPannel applies, the state is sent, bound to power and saved as the open index.
			if (msg.what == 1) {
				if (view.setPannel.getTemperature() < 13
						|| view.setPannel.getTemperature() > 32) {
					return;
				}
				Integer ir = view.initialIsLearned();// 重置是否有学习码的状态
				if (ir != null) {
					view.doTask(ir);
					view.btnPower.setIRSeqs(ir, 0);// 学习之后开关绑定学习码
					view.saveOpenIndex(ir);
				}
			}
		}
	}

	@Override
	public int getIconWidth() {
		return 0;
	}

	@Override
	public int getIconHeight() {
		return 0;
	}

	@Override
	public IRView transView() {
		return new AdvACIRView(ctx, endPoint);
	}

	@Override
	public int getDeviceSeq() {
		return 0;
	}
}
