/*
 * Header timer button that records device requests and turns them into delayed actions. A tap does
 * one of two things. When delay tasks exist, it opens their list. Otherwise it toggles HttpReq
 * recording while recordHandler blinks the icon. Each request that HttpReq reports through
 * onRecord is offered an hour/minute delay and submitted with API.SetDelayAction on a worker
 * thread. Background results reach the UI through programHandle message codes: 3 carries a
 * recorded url, 4 the submit status, and 7 and 8 the task count that drives the badge and isDelay.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.listener.RecordReqListener;
import com.calvato.zigbulter.common.func.model.DelayActionData;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDelayListener;
import com.calvato.zigbulter.common.message.OnModeApplyListener;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.DelayControlListActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.dialog.HourMinuteDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TimerView extends LinearLayout implements View.OnClickListener, RecordReqListener, OnModeApplyListener,OnDelayListener {
	// 请求代码
	public static final int REQUEST_DELAYTIME = 9;

	// 结果码
	public static final int RESULT_ADD_DELAYTIME = 9;
	private Context context = null;
	private ImageView imgTimer = null;
	/**
	 * True when at least one delay task is known; it decides whether a tap opens the task list or
	 * toggles recording.
	 */
	private boolean isDelay = false;
	private WaitingDialog wd = null;
	private ZigBulterForMobileV2Activity act;
	private RelativeLayout rLayoutTimer;
	private ModeArray modeArray = null;
	// 小贴士（延时任务个数）
	private TextView tvTimeTip;
	/**
	 * Set by the hint dialog's buttons and read when it closes: true (the default, or cancel)
	 * stops an active recording on dismissal, false (confirm) leaves it running.
	 */
	private boolean isStopAlarm = true;

	public TimerView(Context context) {
		super(context);
		initView(context);
	}

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TimerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始化视图、数据并注册监听
	 */
	private void initView(Context context) {
		this.context = context;
		if (context instanceof ZigBulterForMobileV2Activity) {
			act = (ZigBulterForMobileV2Activity) context;
		}
		// One waiting dialog is reused for every submission: shown on OK in case 3 and hidden in
		// case 4.
		wd = new WaitingDialog(context);
		wd.setCanceledOnTouchOutside(false);
		LayoutInflater.from(context).inflate(R.layout.timer_view, this, true);
		rLayoutTimer = (RelativeLayout) findViewById(R.id.rLayoutTimer);
		rLayoutTimer.setOnClickListener(this);
		imgTimer = (ImageView) findViewById(R.id.ivTimer);
		imgTimer.setBackgroundResource(R.drawable.head_timer_icon);
		tvTimeTip = (TextView) findViewById(R.id.tvTip);
		// initData returns at once; the badge and isDelay are filled in later, when message 7
		// arrives.
		initData();
		initModeArray();
		// onRecord and onDelayUpdate, registered here, both feed programHandle.
		MessageReceiver.addOnModeApplyListener(this);
		HttpReq.setRecordListener(this);
		MessageReceiver.addOnDelayListener(this);
	}
	
	public void initModeArray(){
		// Cached mode list that delayType searches to turn a mode id into its name; call again to
		// refresh it.
		modeArray = API.GetRoomAllModeInfo(-2, true);
	}

	private void initData() {
		new Thread() {
			public void run() {
				try {
					// Runs off the UI thread; message 7 is sent even on failure with a null obj,
					// so the badge is hidden and isDelay cleared.
					DelayActionDataArray delayActionDataArray = API.getDelayActionDataArray();
					Message msg = programHandle.obtainMessage();
					msg.what = 7;
					if (delayActionDataArray != null && delayActionDataArray.getDelayActionDatas() != null) {
						msg.obj = delayActionDataArray.getDelayActionDatas();
					}
					msg.sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
					programHandle.obtainMessage(7).sendToTarget();
				}
			};
		}.start();
	}

	private Handler programHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:// 处理url
				// Null or empty urls are ignored. On OK, the url's ampersands are swapped for '@'
				// and it goes to SetDelayAction with the chosen time and the encoded label from
				// delayType.
				if (msg.obj != null && !msg.obj.toString().equals("")) {
					final String url = msg.obj.toString();
					imgTimer.setBackgroundResource(R.drawable.head_timer_down);
					HourMinuteDialog hourMinuteDialog = new HourMinuteDialog(context);
					hourMinuteDialog.setOKButtonListener(new HourMinuteDialog.OnOkListener() {
                        
						@Override
						public void onOk(final int time) {
							final int t = time;
							wd.show();
							new Thread(){
								public void run() {
									Status setDelayAction = null;
									try {
										setDelayAction = API.SetDelayAction(url.replace("&", "@"), t,delayType(url, 0));
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
									Message msg = programHandle.obtainMessage();
									msg.what = 4;
									if (setDelayAction!=null) {
										msg.arg1 = setDelayAction.getStatus();
									}else {
										// -100 marks a null status, from an encoding failure or a
										// null API result, and case 4 reports it as a timeout.
										msg.arg1=-100;
									}
									msg.sendToTarget();
								};
							}.start();
						}
					});
				}
				break;
			case 4:// 设置延时任务结果
				imgTimer.setBackgroundResource(R.drawable.head_timer_icon);
				int result = msg.arg1;
				// Status 0 is success; any other code except -100 is a failure.
				if (result == 0) {
					Utils.showToastContent(context, R.string.delay_control_delay_success);
				} else if(result==-100){
					Utils.showToastContent(context, R.string.delay_control_delay_timeout);
				}else {
					Utils.showToastContent(context, R.string.delay_control_delay_fail);
				}
				wd.hide();
				break;
			case 7:
				@SuppressWarnings("unchecked")
				ArrayList<DelayActionData> delayActionDatas = (ArrayList<DelayActionData>) msg.obj;
				if (delayActionDatas != null) {
					setTimeTip(delayActionDatas.size());
				} else {
					tvTimeTip.setVisibility(View.GONE);
				}
				// isDelay ends true only for a non-null, non-empty list.
				if (delayActionDatas != null && delayActionDatas.size() == 0) {
					isDelay = false;
				} else if (delayActionDatas == null) {
					isDelay = false;
				} else {
					isDelay = true;
				}
				break;
			case 8:
				// Count pushed by onDelayUpdate; 0 hides the badge, any other value shows it
				// through setTimeTip.
				int num = msg.arg1;
				if (num == 0) {
					tvTimeTip.setVisibility(View.GONE);
					isDelay = false;
				} else {
					setTimeTip(num);
					isDelay = true;
				}
				break;
			default:
				break;
			}
		};
	};
	

	/**
	 * Builds the URL-encoded UTF-8 label sent with a delay action. For zbDoMode.cgi it reads the
	 * digits between "modeid=" and the next '&': "modeid=12&x=1" gives 12. It then takes the name
	 * of the last matching mode in modeArray, or an empty string; the url must have an '&' after
	 * the id. IAS operator types 6 and 7 and all other urls use getDeviceName instead, with a
	 * fixed key string when the name is "unknown".
	 */
	private String delayType(String url, int position) throws UnsupportedEncodingException {
		String char_utf8 = "utf-8";
		String deviceName = "";
		String type = "";
		if (url.contains("zbDoMode.cgi")) {
			String doModeName = "";
			url = url.trim();
			int modeIdIndexOf = url.indexOf("modeid=");
			int ampIndexOf = url.indexOf('&', modeIdIndexOf);
			String modeIdStr = url.substring(modeIdIndexOf + 7,ampIndexOf);
			int modeId = Integer.parseInt(modeIdStr);
			Log.e("执行模式的modeId", modeId+"");
			if(modeArray!=null&&modeArray.getModeDatas()!=null){
				for (Mode modeData : modeArray.getModeDatas()) {
					if(modeId==modeData.getMode().getMode_id()){
						doModeName  =modeData.getMode().getMode_name();
					}
				}
			}
			Log.e("执行模式的modeName",doModeName+"");
			type = URLEncoder.encode(doModeName,char_utf8);
		} else if (url.contains("localIASCIEOperation.cgi")
				&& (url.contains("operatortype=7")|| url.contains("operatortype=6"))) {
			 deviceName = getDeviceName(url);
			if ("unknown".equals(deviceName)) {
				type = URLEncoder.encode("delay_control_arm_disarm",char_utf8);
			} else {
				type = URLEncoder.encode(deviceName,char_utf8);
			}
		} else {
			 deviceName = getDeviceName(url);
			if ("unknown".equals(deviceName)) {
				type = URLEncoder.encode("delay_control_device_op",char_utf8);
			} else {
				type = URLEncoder.encode(deviceName,char_utf8);
			}
		}
		return type;
	}

	/**
	 * 根据url得到设备的名称
	 * 带有ieee和ep时在Application.AllEPTable中查询对应设备的名称；
	 * 只带ieee时通过DeviceUtils.getNameByIeee查询
	 */
	public String getDeviceName(String url) {
		String name = "unknown";
		String realUrl = url.trim();
		if (url.contains("ieee=") && url.contains("ep=")) {
			int epIndexOf = realUrl.indexOf("ep=");
			int ieeeIndexOf = realUrl.indexOf("ieee=");
			// Fixed widths: two characters after "ep=" and sixteen after "ieee=". So
			// "ieee=00124B0001ABCDEF&ep=01" gives the AllEPTable key "00124B0001ABCDEF_01". A url
			// that ends before those widths makes substring throw.
			String ep=realUrl.substring(epIndexOf + 3, epIndexOf + 5);
			String ieee= realUrl.substring(ieeeIndexOf + 5, ieeeIndexOf + 21);
			String deviceKey =new StringBuilder(ieee).append("_").append(ep).toString();
			if(Application.AllEPTable!=null){
				EndPointData ed = Application.AllEPTable.get(deviceKey);
				if (ed != null) {
					name = Utils.getName(ed);
				} 
			}
		}else if(url.contains("ieee=")){
			int ieeeIndexOf = realUrl.indexOf("ieee=");
			String ieee= realUrl.substring(ieeeIndexOf + 5, ieeeIndexOf + 21);
			name =DeviceUtils.getNameByIeee(ieee);
		}
		// Stays "unknown" when there is no ieee, no table entry, or AllEPTable is null; delayType
		// compares against that literal.
		return name;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rLayoutTimer:
			// With tasks pending, the tap opens the list for a result under REQUEST_DELAYTIME
			// through the host activity held in act.
			if (isDelay) {
				Intent intent = new Intent(this.context, DelayControlListActivity.class);
				if (intent != null) {
					act.startActivityForResult(intent, TimerView.REQUEST_DELAYTIME);
				}
			} else {
				// Unless the user ticked the box earlier, a hint dialog is shown. Recording is
				// still toggled below right away; the dialog's buttons only decide whether closing
				// it stops that recording again.
				boolean dontAlertAgain = SPUtils.getApplicationBooleanValue(context, "adv_time_set_alert_again", false);
				if (!dontAlertAgain) {
					int width = (int) (Application.width * 0.8);
					int height = (int) (Application.height * 0.6);
					final CommonOneBtnWithCheckBoxDialog dialog = new CommonOneBtnWithCheckBoxDialog(context, width, height);
					dialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
						@Override
						public void sureClick() {
							boolean currentCheckState = dialog.getCurrentCheckState();
							if (currentCheckState) {
								SPUtils.setApplicationBooleanValue(context, "adv_time_set_alert_again", currentCheckState);
							}
							isStopAlarm = false;
						}
					});
					dialog.setWithCheckBoxOnCancelClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnCancelClickListener() {
						@Override
						public void cancelClick() {
							isStopAlarm = true;
							dialog.dismiss();
						}
					});
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (!isStopAlarm) {
								return;
							}
							// Stopping also resets the icon at once through message 1.
							if (HttpReq.isStartRecord) {
								if (recordHandler != null) {
									recordHandler.sendEmptyMessage(1);
								}
								HttpReq.stopRecord();
							}
						}
					});
					dialog.show();
				}

				// Message 0 is queued before startRecord() but handled on a later main-loop pass,
				// so recordHandler reads isStartRecord after the call.
				if (!HttpReq.isStartRecord) {
					recordHandler.sendEmptyMessage(0);
					HttpReq.startRecord();
				} else {
					recordHandler.sendEmptyMessage(1);
					HttpReq.stopRecord();
				}
			}
			break;
		}
	};

	public Handler getrecordHandler() {
		return this.recordHandler;
	}

	private Handler recordHandler = new Handler() {
		// Flips on each 500 ms tick to alternate between the up and down icons.
		boolean flag = false;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (flag) {
					imgTimer.setBackgroundResource(R.drawable.head_timer_up);
				} else {
					imgTimer.setBackgroundResource(R.drawable.head_timer_down);
				}
				// While recording, the handler re-posts itself every 500 ms, since obtainMessage()
				// defaults to what 0. Once recording is off, the loop ends on the default icon
				// without flipping flag.
				if (HttpReq.isStartRecord) {
					sendMessageDelayed(obtainMessage(), 500);
				} else {
					if (HttpReq.isStartRecord) {
						if (flag) {
							imgTimer.setBackgroundResource(R.drawable.head_timer_down);
						}
					} else {
						imgTimer.setBackgroundResource(R.drawable.head_timer_icon);
						break;
					}
				}
				flag = !flag;
				break;
			// Immediate reset to the default icon; a pending tick ends at its next check only if
			// recording is off.
			case 1:
				imgTimer.setBackgroundResource(R.drawable.head_timer_icon);
				break;
			}
		}
	};

	private void setTimeTip(int count) {
		if (count <= 0) {
			tvTimeTip.setVisibility(View.GONE);
		} else {
			tvTimeTip.setVisibility(View.VISIBLE);
			// The badge shows at most two digits: 150 becomes "99+", and 0 or less hides it.
			if (count > 99) {
				tvTimeTip.setText("99+");
			} else {
				tvTimeTip.setText(count + "");
			}
		}
	}
	@Override
	public void onRecord(String url) {
		// 此处过滤url不添加到任务列表（学习、布防、状态模板本地有计时功能 ； 门锁有计时功能）
		if (filterUrl(url)) {
			Message msg = programHandle.obtainMessage();
			msg.what = 3;
			msg.obj = url;
			msg.sendToTarget();
		} else {
			// Excluded urls get no delay prompt, and recording is kept switched on.
			HttpReq.isStartRecord = true;
		}
	}

	/**
	 * Returns false, meaning skip, for learning operations (IAS type 19, warning device type 10),
	 * door lock types 3 and 0, and any doorLockTime request; every other url returns true.
	 */
	private boolean filterUrl(String url) {
		if ((url.contains("localIASCIEOperation.cgi") && url.contains("operatortype=19"))
				|| (url.contains("iasWarningDeviceOperation.cgi") && url.contains("operatortype=10")))// 学习
			return false;
		if (url.contains("doorLockOperation.cgi")
				&& (url.contains("operatortype=3")|| url.contains("operatortype=0")) )// 门锁
			return false;
		if (url.contains("doorLockTimeOperation.cgi"))// 门锁
			return false;
		return true;
	}

	@Override
	public void onModeApply(int roomid, int modeid) {
		
	}

	@Override
	public void onDelayUpdate(int data) {
		// Forwards the count through message 8, so the badge and isDelay change on programHandle's
		// thread.
		Message msg = programHandle.obtainMessage();
		msg.what = 8;
		msg.arg1= data;
		msg.sendToTarget();
		
	}
}
