/*
 * Reacts to arm/disarm status messages by listing devices that still report alarm or trouble.
 * startRecevier registers this as a CIE message listener. onCieMessageReceive compares the
 * incoming status with the stored operator and previous state, and on a matching "DisArm" report
 * calls TraversalZoneNet. That method enumerates zones on a new thread and posts message 2 to the
 * handler. The handler filters zones into myZonerecList and posts message 1 to show them in a
 * one-button list dialog.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithListViewDialog;

import java.util.ArrayList;

public class ArmReceiverListener implements OnCIEMessageListener {

	private Context context;// 开启布防界面的上下文
	/**
	 * Last non-empty status received, kept so the next message can be compared with it.
	 */
	private String currentArmStates = "";
	private String currentArmOperator = "";// 操作类型 {NightArm,DayArm,ArmAllZone}
	private CommonOneBtnWithListViewDialog dialog = null;

	public ArmReceiverListener(Context context) {
		super();
		this.context = context;
	}

	public String getCurrentArmStates() {
		return currentArmStates;
	}

	public void setCurrentArmStates(String currentArmStates) {
		this.currentArmStates = currentArmStates;
	}

	public String getCurrentArmOperator() {
		return currentArmOperator;
	}

	public void setCurrentArmOperator(String currentArmOperator) {
		this.currentArmOperator = currentArmOperator;
	}

	@Override
	public void onCieMessageReceive(ZBCIEMessage msg) {
		String armStatus = msg.getStatus();// 透传过来的布撤防状态
		Log.e("================>to here", "msg===========>执行到这里");
		Log.e("================>to here", "msg===========>执行到这里"+armStatus);
		// Every branch needs an incoming "DisArm" with a known operator. For DayArm and NightArm,
		// the last two branches match any previous state. For ArmAllZone, the previous state must
		// be "ArmAllZone" or "DisArm". Example: operator "ArmAllZone" with previous "DayArm"
		// triggers nothing.
		if (!StringUtil.isStringEmpty(armStatus)) {
			if ((currentArmOperator.equals("ArmAllZone"))
					&& (currentArmStates.equals("ArmAllZone"))
					&& (armStatus.equals("DisArm"))) {
				TraversalZoneNet();
			} else if ((currentArmOperator.equals("ArmAllZone"))
					&& (currentArmStates.equals("DisArm"))
					&& (armStatus.equals("DisArm"))) {
				TraversalZoneNet();
			}

			else if ((currentArmOperator.equals("DayArm"))
					&& (currentArmStates.equals("DayArm"))
					&& (armStatus.equals("DisArm"))) {
				TraversalZoneNet();
			} else if ((currentArmOperator.equals("DayArm"))
					&& (currentArmStates.equals("DisArm"))
					&& (armStatus.equals("DisArm"))) {
				TraversalZoneNet();
			}

			else if ((currentArmOperator.equals("NightArm"))
					&& (currentArmStates.equals("NightArm"))
					&& (armStatus.equals("DisArm"))) {
				TraversalZoneNet();
			} else if ((currentArmOperator.equals("NightArm"))
					&& (currentArmStates.equals("DisArm"))
					&& (armStatus.equals("DisArm"))) {
				TraversalZoneNet();
			}

			else if ((currentArmOperator.equals("NightArm"))
					&& (armStatus.equals("DisArm"))) {// 有撤防动作
				TraversalZoneNet();
			}

			else if ((currentArmOperator.equals("DayArm"))
					&& (armStatus.equals("DisArm"))) {// 有撤防动作
				TraversalZoneNet();
			}

			// Updated after the comparison so the next message sees this one as the previous
			// state.
			currentArmStates = armStatus;
		}

	}

	public void showToaster() {
	}

	public interface showToaster {

	}

	public void startRecevier() {
		MessageReceiver.addCieMessageListener(this);
	}

	public void stopReceiver() {
		MessageReceiver.removeCieMessageListener(this);
	}

	/**
	 * Written by the enumeration thread and read by the handler in message 2.
	 */
	ZoneRecArray zoneTable = null;
	ArrayList<String> myZonerecList= new ArrayList<String>();
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * handleMessage runs there. Message 2 collects devices and message 1 shows them.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String toasterStr = "";
				for (int i = 0; i < myZonerecList.size(); i++) {
					toasterStr = toasterStr + myZonerecList.get(i);
				}
				// One dialog is reused, so repeated results refresh the same window.
				if (dialog == null) {
					dialog = new CommonOneBtnWithListViewDialog(context);
				}
				dialog.setTitle(R.string.below_device_fail);
				dialog.setTipMessage(myZonerecList);
				dialog.show();
				dialog.setOnSureClickListener(new CommonOneBtnWithListViewDialog.onSureClickListener() {

					@Override
					public void sureClick() {
						dialog.dismiss();
					}
				});
				break;
			case 2:
				if (zoneTable != null) {
					for (ZoneRecArrayItem zoneRec : zoneTable.getZonerecList()) {
						
						// A zone counts only if it reports alarm 1, alarm 2 or trouble, and also
						// has restore reports set.
						if ((zoneRec.getCie().getZoneStatus().isbALarm1() ||zoneRec.getCie().getZoneStatus().isbALarm2()
								||zoneRec.getCie().getZoneStatus().isbTrouble())&&zoneRec.getCie().getZoneStatus().isbRestoreReports()) {
							if (currentArmOperator.equals("DayArm")) {
								// Bypassed zones are skipped in every mode.
								if (zoneRec.getCie().getElseRec().isbBypass()) {// 忽略
									//不进行操作
								} else {// 报码布防失败
									// In DayArm mode only day zones are listed; NightArm lists the
									// other zones, and any other operator lists all.
									if (zoneRec.getCie().getElseRec().isbDayZone()) {
										// 获取上下文EndPointData
										EndPointData ep = Application.AllEPTable.get(zoneRec.getCie().getIEEE()+"_"+zoneRec.getCie().getEP());
										myZonerecList.add(Utils.getName(ep));
									}

								}
							} else if (currentArmOperator.equals("NightArm")) {
								if (zoneRec.getCie().getElseRec().isbBypass()) {// 忽略
									
								} else {// 提示

									if (!zoneRec.getCie().getElseRec().isbDayZone()) {
										// 获取上下文EndPointData
										EndPointData ep = Application.AllEPTable.get(zoneRec.getCie().getIEEE()+"_"+zoneRec.getCie().getEP());
										myZonerecList.add(Utils.getName(ep));
									}

								}
							} else {//全部布防撤防
								if (zoneRec.getCie().getElseRec().isbBypass()) {// 忽略
									
								} else {// 提示
									// 获取上下文EndPointData
									EndPointData ep = Application.AllEPTable.get(zoneRec.getCie().getIEEE()+"_"+zoneRec.getCie().getEP());
									myZonerecList.add(Utils.getName(ep));
								}
							}
						}
					}
				}
				
				Log.e("================>to here", "msg===========>执行到这里le ");
				// The dialog is posted only when at least one device was collected.
				if (myZonerecList.size() > 0) {
					handler.sendEmptyMessage(1);
				}
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Clears earlier results so each traversal shows only the devices from its own enumeration.
	 */
	public void TraversalZoneNet() {
		if (myZonerecList.size() > 0) {
			myZonerecList.clear();
		}
		//开启线程遍历zone网络看是否有zone的操作
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Null means no zone list, so no message is posted and no dialog appears.
				zoneTable = API.EnumZoneList(false);
				if (zoneTable != null) {
					handler.sendEmptyMessage(2);
				}
			}
		}) {
		}.start();
	}
}
