/*
 * A small centered dialog with three rows that act on one home-screen square. Manage opens a
 * settings activity chosen by device type and model. Move-to-home adds the endpoint to home or
 * removes it in a background task and toasts the result. Drag hands the square to a drag listener.
 * Callers get the shared instance through getInstance, then set the item, the add/remove type and
 * which rows are visible before showing it. Every row tap dismisses the dialog.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB05ATabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07TabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASZoneTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.ThermostatTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.ThermostatTabActivity2;
import com.calvato.zigbulter.mobile.home.views.homestrategy.HomeStrategyFactory;
import com.calvato.zigbulter.mobile.home.views.listener.OnDragEventListener;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DeviceAdvDialog extends Dialog implements View.OnClickListener {
	
	public static final int TYPE_ADD = 0;
	public static final int TYPE_REMOVE = 1;
	
	/**
	 * Chooses add or remove for the move-to-home row. Set it through setType, which also swaps
	 * that row's text and icon.
	 */
	private int type = TYPE_ADD;
	/**
	 * One shared instance. It is rebuilt when getInstance is called with a different context.
	 */
	private static DeviceAdvDialog dialog = null;

	private LinearLayout lLayoutManage, lLayoutMoveToHome, lLayoutDrag = null;
	private TextView tvText = null;
	private ImageView ivAddOrDel = null;

	private Context context = null;

	/**
	 * The square the rows act on. Manage and move do nothing while it is null, but drag still
	 * passes it to the listener.
	 */
	private AbstractSquare item;
	private OnDragEventListener onDragEventListener;
	private OnItemCheckedListener onItemCheckedListener;

	/**
	 * Window attributes kept after the constructor applies them. enableDrag and enableOnlyDrag
	 * later change their height field.
	 */
	WindowManager.LayoutParams params = null;

	/**
	 * Sizes the window to 200 by 150 dp, dims the background to 0.35, and lets a touch outside
	 * cancel it. Listeners are wired only here, so a reused instance keeps them.
	 */
	public DeviceAdvDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.deviceadv_dialog);
		this.context = context;
		Window window = getWindow();
		params = window.getAttributes();
		params.dimAmount = 0.35f;
		params.width = Utils.dip2px(context, 200);
		params.height = Utils.dip2px(context, 150);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);

		lLayoutManage = (LinearLayout) findViewById(R.id.lLayoutManage);
		lLayoutMoveToHome = (LinearLayout) findViewById(R.id.lLayoutMoveToHome);
		lLayoutDrag = (LinearLayout) findViewById(R.id.lLayoutDrag);
		tvText = (TextView) findViewById(R.id.tvText);
		ivAddOrDel = (ImageView) findViewById(R.id.ivAddOrDel);
		
		lLayoutManage.setOnClickListener(this);
		lLayoutMoveToHome.setOnClickListener(this);
		lLayoutDrag.setOnClickListener(this);

	}

	public void setOnDragEventListener(OnDragEventListener onDragEventListener) {
		this.onDragEventListener = onDragEventListener;
	}
	public void hideMovePanel() {
		lLayoutDrag.setVisibility(View.GONE);
		lLayoutMoveToHome.setBackgroundResource(R.drawable.exit_system_bg_bottom);
	}
	
	/**
	 * Height is 150 dp with the drag row and 100 dp without it, which is 50 dp per visible row,
	 * the same as enableOnlyDrag's single row.
	 */
	public void enableDrag(boolean enable) {
		if (enable) {
			params.height = Utils.dip2px(context, 150);
		} else {
			params.height = Utils.dip2px(context, 100);
		}
		lLayoutDrag.setVisibility(enable ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * The manage and move rows stay GONE after this call, since no other setter in this class
	 * makes them visible again.
	 */
	public void enableOnlyDrag() {
		params.height = Utils.dip2px(context, 50);
		lLayoutDrag.setVisibility(View.VISIBLE);
		lLayoutManage.setVisibility(View.GONE);
		lLayoutMoveToHome.setVisibility(View.GONE);
	}
	
	
	public int getType() {
		return type;
	}

	/**
	 * Any value other than TYPE_ADD is treated as remove, both here and in the background task.
	 */
	public void setType(int type) {
		this.type = type;
		if(type == TYPE_ADD){
			tvText.setText(R.string.movetohome);
			ivAddOrDel.setBackgroundResource(R.drawable.add_to_home);
		}else{
			tvText.setText(R.string.homeremove);
			ivAddOrDel.setBackgroundResource(R.drawable.home_del);
		}
	}
	
	/**
	 * Reuses the instance only while the context is the same object, compared by reference. A new
	 * context builds a fresh dialog, so the old type, item, listeners and hidden rows are not
	 * carried over.
	 */
	public static DeviceAdvDialog getInstance(Context context) {
		if (dialog == null || dialog.context != context) {
			dialog = new DeviceAdvDialog(context);
		}
		return dialog;
	}

	public AbstractSquare getItem() {
		return item;
	}

	public void setItem(AbstractSquare item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLayoutManage:
			if (item != null) {
				// Any exception in the manage branch is only printed, and no activity starts.
				try {
					EndPointData ed = item.getEndPoint();
					String ieee = Utils.getIEEE(ed);
					String ep = Utils.getEP(ed);
					// ed is replaced with the AllEPTable entry stored under ieee + "_" + ep. For
					// example, ieee "ABC" with ep "01" looks up "ABC_01".
					Application.doLoadAllEp(true);
					ed = Application.AllEPTable.get(ieee + "_" + ep);
					Gson gson = new Gson();
					String endpointStr = gson.toJson(ed);
					// The checks run in order: network address "0000" comes before any device type
					// check, then the warning device, door lock, zone or ACE, and thermostat.
					// Anything else opens DeviceTabActivity.
					if(Utils.getNwkAddress(ed).equals("0000")){
						Intent i = new Intent(context, IASCIETabActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.putExtra("endpoint", endpointStr);
						context.startActivity(i);
					}else if(ed.getDeviceID() == DeviceType.IASWarningDevice.getValue()){// 入侵报警器对象
						Intent i = new Intent(context, IASWarningDeviceTabActivity.class);
						i.putExtra("endpoint", endpointStr);
						i.putExtra("ieee", ieee);
						i.putExtra("ep", ep);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}else if(ed.getDeviceID() == DeviceType.DoorLock.getValue()){// 门锁对象
						// Door locks are split by model id prefix: ZB05A first, then ZB07 or ZB08,
						// and all others get the generic door lock activity.
						if(Utils.getModelId(ed).startsWith("ZB05A")){
							Intent i = new Intent(context, DoorLockZB05ATabActivity.class);
							i.putExtra("endpoint", endpointStr);
							i.putExtra("ieee", ieee);
							i.putExtra("ep", ep);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						}else if(Utils.getModelId(ed).startsWith("ZB07")||Utils.getModelId(ed).startsWith("ZB08")){
							Intent i = new Intent(context, DoorLockZB07TabActivity.class);
							i.putExtra("endpoint", endpointStr);
							i.putExtra("ieee", ieee);
							i.putExtra("ep", ep);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						}else{
							Intent i = new Intent(context, DoorLockTabActivity.class);
							i.putExtra("endpoint", endpointStr);
							i.putExtra("ieee", ieee);
							i.putExtra("ep", ep);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						}
					}else if(ed.getDeviceID() == DeviceType.IASZone.getValue() || ed.getDeviceID() == DeviceType.IASACE.getValue()){// 门磁对象
						Intent i = new Intent(context, IASZoneTabActivity.class);
						i.putExtra("endpoint", endpointStr);
						i.putExtra("ieee", ieee);
						i.putExtra("ep", ep);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}
					
					else if(ed.getDeviceID() == DeviceType.Thermostat.getValue()){
						// Only the solid model id Z869E3R, matched ignoring case, opens
						// ThermostatTabActivity, and all other thermostats open
						// ThermostatTabActivity2. The thermostat and default intents carry no ieee
						// or ep extras.
						String solidModelId = Utils.getSolidModelId(ed);
						Intent i; 
						if("Z869E3R".equalsIgnoreCase(solidModelId)){
							i = new Intent(context, ThermostatTabActivity.class);
						}else{
							i = new Intent(context, ThermostatTabActivity2.class);
						}
						i.putExtra("endpoint", endpointStr);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}
					
					else{
						Intent i = new Intent(context, DeviceTabActivity.class);
						i.putExtra("endpoint", endpointStr);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.lLayoutMoveToHome: {
			if (item != null) {

					// The home add/remove call runs off the UI thread, and the result code is
					// shown in onPostExecute. type and item are taken from the shared dialog when
					// the row is clicked.
					new AsyncTask<String, Void, String>() {
						// Holds -1 until doInBackground stores the strategy's result, and
						// onPostExecute reads it afterwards on the UI thread.
						int res = -1;
						// Copied when the task is built, so later setType or setItem calls on the
						// shared dialog cannot change this task.
						final int taskType = type;
						final AbstractSquare taskItem = item;

						@Override
						protected String doInBackground(String... params) {
							if (taskType == TYPE_ADD) {
								res = HomeStrategyFactory.getCurrentStrategy().addEP2Home(taskItem.getEndPoint());
							} else {
								res = HomeStrategyFactory.getCurrentStrategy().removeEPFromHome(taskItem.getEndPoint());
							}
							return null;
						}

						@Override
						protected void onPostExecute(String result) {
							// Each home strategy has its own result codes. A smart add uses 0 for
							// ok, -1 for full, -2 for exists and -3 for failed. A personal add
							// uses 0 for ok, 1 for exists and 2 for full. Codes not listed in the
							// smart and personal branches show no toast.
							if (taskType == TYPE_ADD) {
								if (HomeStrategyFactory.getCurrentStrategy().getType() == HomeStrategyFactory.STRATEGY_SMART) {
									switch (res) {
									case 0:
										Utils.showToastContent(context, R.string.movetohome_ok);
										break;
									case -1:
										Utils.showToastContent(context, R.string.home_device_count_largest);
										break;
									case -2:
										Utils.showToastContent(context, R.string.movetohome_exist);
										break;
									case -3:
										Utils.showToastContent(context, R.string.device_add_fail);
										break;
									default:
										break;
									}
								} else if (HomeStrategyFactory.getCurrentStrategy().getType() == HomeStrategyFactory.STRATEGY_PERSONAL) {
									switch (res) {
									case 0:
										Utils.showToastContent(context, R.string.movetohome_ok);
										// Only successful personal and other-strategy adds set
										// refresh_home_devices; smart adds and every remove leave
										// it alone.
										SPUtils.setApplicationBooleanValue(context, "refresh_home_devices", true);

										break;
									case 1:
										Toast.makeText(context, R.string.movetohome_exist, Toast.LENGTH_LONG).show();
										break;
									case 2:
										Utils.showToastContent(context, R.string.home_device_count_largest);
										break;
									default:
										break;
									}
								} else {// 0-set操作成功 ；1-已存在 ；-1—请求超时，API返回超时 ；3-设备数量已达上限 ，其他原因皆为添加失败
									if (res == 0) {
										Toast.makeText(context, R.string.movetohome_ok, Toast.LENGTH_LONG).show();
										SPUtils.setApplicationBooleanValue(context, "refresh_home_devices", true);

									} else if (res == 1) {
										Toast.makeText(context, R.string.movetohome_exist, Toast.LENGTH_LONG).show();
									} else if (res == -1) {
										Utils.showToastContent(context, R.string.timeout_try_again);
									} else if (res == 3) {
										Utils.showToastContent(context, R.string.home_device_count_largest);
									}else{
										Utils.showToastContent(context, R.string.device_add_fail);
									}

								}
							} else {
								// A smart removal toasts only for codes 0 and 1, and any other
								// code shows nothing.
								if (HomeStrategyFactory.getCurrentStrategy().getType() == HomeStrategyFactory.STRATEGY_SMART) {
									switch (res) {
									case 0:
										Utils.showToastContent(context, R.string.homeremove_ok);
										break;
									case 1:
										Utils.showToastContent(context, R.string.homeremove_failed);
										break;
									default:
										break;
									}
								} else {// 0-移除成功 ；-1—请求超时 ，其他原因皆为移除失败
									if (res == 0) {
										Toast.makeText(context, R.string.homeremove_ok, Toast.LENGTH_LONG).show();
									} else if (res == -1) {
										Utils.showToastContent(context, R.string.timeout_try_again);
									} else {
										Toast.makeText(context, R.string.homeremove_failed, Toast.LENGTH_LONG).show();
									}
								}
							}
							
							// Fires after every add or remove whatever the result code, always
							// with position 1.
							if (onItemCheckedListener != null) {
								onItemCheckedListener.onItemChecked(1);
							}
						}
					}.execute("");
					// Dismisses before the task finishes; the toasts use the stored context rather
					// than the dialog.
					dismiss();
			}
			break;
		}
		case R.id.lLayoutDrag: {
			if (onDragEventListener != null) {
				// The listener receives item as it is, possibly null, because this row does not
				// check it.
				onDragEventListener.onDragStart(item);
			}
			break;
		}
		default:
			break;
		}
		dismiss();
	}

	/**
	 * Callback fired after each move-to-home task; the only call in this class passes 1.
	 */
	public interface OnItemCheckedListener{
		public void onItemChecked(int position);
	}

	public OnItemCheckedListener getOnItemCheckedListener() {
		return onItemCheckedListener;
	}

	public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
		this.onItemCheckedListener = onItemCheckedListener;
	}
	
}
