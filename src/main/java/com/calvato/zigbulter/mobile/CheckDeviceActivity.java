/*
 * Walks the user through confirming uninitialized Zigbee devices one at a time, then starts a
 * network-wide initialization with a countdown. onCreate registers for announce messages and,
 * depending on HttpImpl.SHC_STEPUP, either loads the uninitialized device list or goes straight to
 * the network-wide prompt. Matching announces collect in msgQueue, and announceHandler shows the
 * head of that queue. A successful check removes the device and moves announceIndex on, until
 * showInitDialog runs ZBInitializeGS. Its returned time drives a one-second progress countdown
 * that ends in a success toast. msgQueue, unintIeees, unint_count and announceIndex are read and
 * changed from both background threads and the main thread.
 */
package com.calvato.zigbulter.mobile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.GetInitCheckResData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.Time;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnAnnounceListener;
import com.calvato.zigbulter.common.message.ZBAnnounceMessage;
import com.calvato.zigbulter.mobile.component.AlertToast;
import com.calvato.zigbulter.mobile.dialog.CircleProgressDialog;
import com.calvato.zigbulter.mobile.dialog.CustomAlertDialog;
import com.calvato.zigbulter.mobile.dialog.InitDeviceCheckDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CheckDeviceActivity extends BaseActivity implements
		OnAnnounceListener {

	/**
	 * Countdown length taken from msg.arg1 of the what=2 message; curProgress counts up to it once
	 * per second.
	 */
	private int max = 0;
	private int curProgress = 0;

	private CircleProgressDialog circlePercentDialog = null;
	private InitDeviceCheckDialog dialog = null;

	/**
	 * Concurrent queue, because onAnnounce adds to it while the confirm thread polls it; its head
	 * is the device currently being prompted.
	 */
	private ConcurrentLinkedQueue<ZBAnnounceMessage> msgQueue = new ConcurrentLinkedQueue<ZBAnnounceMessage>();
	/**
	 * 1-based position of the prompted device, shown as "index of unint_count"; it only advances
	 * when a check succeeds.
	 */
	private int announceIndex = 1;

	public int unint_count = 0;
	/**
	 * Stays null until getUnintDeviceData fills it, and onAnnounce drops every announce while it
	 * is null.
	 */
	public ArrayList<String> unintIeees = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The check dialog is 80% of the screen width and 1.1 times that high, as on the device
		// manager screen.
		int width = (int) (Application.width * 0.8);
		dialog = new InitDeviceCheckDialog(this, width, (int) (width * 1.1));
		dialog.setCanceledOnTouchOutside(false);

		// Registered before getUnintDeviceData starts its thread, so the announces that thread
		// posts can reach onAnnounce.
		MessageReceiver.addOnAnnounceListener(this);

		// SHC_STEPUP is the gateway's setup step, left as it is: from 2000 up to 3000 the
		// uninitialized devices are walked first.
		if (HttpImpl.SHC_STEPUP >= 2000 && HttpImpl.SHC_STEPUP < 3000) {
			getUnintDeviceData();
		} else {

			// 不在2000~3000之间则直接进行设备初始化检查
			showInitDialog();
		}

	}

	public void getUnintDeviceData() {

		/**
		 * 获取未初始化的设备
		 * */
		new Thread() {

			public void run() {
			
				
				ArrayList<String> uninit_ieee_arr = new ArrayList<String>();
				
				uninit_ieee_arr.add("00137A0000014004");
				uninit_ieee_arr.add("00137A0000013FF7");
				uninit_ieee_arr.add("00137A000001411B");
				
				// Count 3 and three addresses; unint_count and unintIeees are set before the
				// announces below are posted, so onAnnounce finds each address in the list.
				GetInitCheckResData res = new GetInitCheckResData(3,3,uninit_ieee_arr);
				
				if (res != null) {
					unint_count = res.getUninit_count();
					unintIeees = res.getUninit_ieee_arr();
				}
				
				
				
				// 测试 声明
				
				ZBAnnounceMessage mg = new ZBAnnounceMessage(41, "00137A0000014004", 1,"ZC07", "room"+1);
				
				// Each message is turned into JSON with Gson and passed to
				// Application.MessageReceiver.handlePack, the same entry point used for packets.
				Gson gson = new Gson();
				
				String str = gson.toJson(mg);
				
				Application.MessageReceiver.handlePack(str, false);
				
				mg = new ZBAnnounceMessage(41, "00137A0000013FF7", 1,"Z203", "room"+2);
				str = gson.toJson(mg);
				Application.MessageReceiver.handlePack(str, false);
				
				mg = new ZBAnnounceMessage(41, "00137A000001411B", 1,"Z809A", "room"+3);
				str = gson.toJson(mg);
				Application.MessageReceiver.handlePack(str, false);

			}

		}.start();

	}

	@Override
	public void onAnnounce(ZBAnnounceMessage message) {
		String ieee = message.getIeee();

		boolean res = false;

		// A second announce for an IEEE already in the queue is dropped, so a device is never
		// prompted twice in one pass.
		Iterator<ZBAnnounceMessage> ite = msgQueue.iterator();

		while (ite.hasNext()) {
			ZBAnnounceMessage msg = ite.next();
			if (msg.getIeee().equals(ieee)) {
				res = true;
				break;
			}
		}

		if (!res) {

			if (unintIeees != null && unintIeees.contains(ieee)) {
				msgQueue.add(message);

				// While the dialog is showing, a new match only waits in the queue; the confirm
				// thread posts the next what=1 itself.
				if (!dialog.isVisible()) {
					announceHandler.sendEmptyMessage(1);
				}

			}

		}

	}

	private Handler announceHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 1) {

				// Peek rather than poll: the message stays at the head until InitCheckDevice
				// succeeds, so a failed check shows the same device again.
				ZBAnnounceMessage message = msgQueue.peek();
				if (message != null) {

					final String ieee = message.getIeee();
					String modelid = message.getModeid();
					dialog.setIcon(DeviceUtils.getAnnounceImgid(modelid));
					dialog.setDeviceName(modelid);
					dialog.setDeviceRoom(message.getRoomname());
					dialog.setCurrentIndex(unint_count, announceIndex);
					dialog.setPositiveButton(R.string.sure,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();

									// The check runs off the main thread; the next prompt goes
									// back through the handler and the network-wide dialog
									// through runOnUiThread.
									new Thread() {

										public void run() {
											Status sta = API.InitCheckDevice(ieee);
											if (sta != null && sta.getStatus() == 0) {

												unintIeees.remove(ieee);
												msgQueue.poll();
												announceIndex++;
											}

											// Example with unint_count 3: after the third success
											// announceIndex is 4, and 3 - 4 < 0 switches to the
											// network-wide prompt. On failure the index stays put
											// and the same device is prompted again.
											if (unint_count - announceIndex >= 0) {
												announceHandler.sendEmptyMessage(1);
											} else {
												// showInitDialog builds and shows a dialog, so it is
												// run on the UI thread rather than this worker.
												runOnUiThread(new Runnable() {
													public void run() {
														showInitDialog();
													}
												});
											}
										}

									}.start();

								}
							});
					dialog.show();
				}

			} else if (msg.what == 2) {

				// 初始化设备成功

				curProgress = 0;

				circlePercentDialog = new CircleProgressDialog(
						CheckDeviceActivity.this);

				// msg 中的arg1 表示倒计时间
				max = msg.arg1;

				// Example with max 3: progress 0 shows at once, then 1, 2 and 3 one second apart.
				// The tick that sets 3 pushes curProgress to 4 and ends the countdown.
				circlePercentDialog.setMax(max);
				circlePercentDialog.show();

				announceHandler.sendEmptyMessage(3);

			} else if (msg.what == 3) {

				circlePercentDialog.setProgress(curProgress);
				curProgress++;

				if (curProgress <= max) {
					announceHandler.sendEmptyMessageDelayed(3, 1000);
				} else {
					circlePercentDialog.dismiss();

					AlertToast at = new AlertToast(CheckDeviceActivity.this,
							R.drawable.init_success,
							R.string.init_success_welcome_to_use_this_app);
					at.show();

				}

			}

		}
	};

	public void showInitDialog() {

		// Dialog is 80% of the screen width and 0.8 times that high.
		final int width = (int) (Application.width * 0.8);

		final CustomAlertDialog cad = new CustomAlertDialog(this, width,
				(int) (width * 0.8));
		cad.setCanceledOnTouchOutside(false);
		cad.setTitle(R.string.device_init_all_check);
		cad.setCenterStr(R.string.is_init_right_now,
				R.string.device_init_all_check_alert);
		cad.setPositiveButton(R.string.sure, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cad.dismiss();

				/** 发起zigbee网络组网请求 */
				new Thread() {

					public void run() {

						// If ZBInitializeGS returns null, no what=2 is sent and no countdown or
						// success toast appears.
						Time tm = API.ZBInitializeGS(0);

						if (tm != null) {
							Message meg = announceHandler.obtainMessage(2);
							meg.arg1 = tm.getTime();
							announceHandler.sendMessage(meg);
						}

					}

				}.start();

			}

		});

		cad.show();

	}

}
