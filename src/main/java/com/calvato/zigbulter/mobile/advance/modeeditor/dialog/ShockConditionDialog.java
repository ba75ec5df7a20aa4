/*
 * Edits a shock-sensor condition: a type (stop, shake, overturn, tap, or one of six orientations)
 * and an optional count. setSelectData loads an existing condition into the fields. setOk
 * validates the input and reports through OnShockListener right away if the device mode needed is
 * unchanged. Otherwise it shows a tip dialog; confirming it sends SetADXL345Mode on a background
 * thread and registers for sensor callbacks. The handler then reports on the sensor's reply or
 * gives up after ten seconds. Dismissing the dialog unregisters the sensor listener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.SimpleSensorData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnSimpleSensorDataListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.HashMap;

public class ShockConditionDialog extends BaseDialog implements android.view.View.OnClickListener, OnSimpleSensorDataListener, DialogInterface.OnDismissListener{

	private EditText etCount;
	private TextView tvType, tvFront,tvLeft,tvTop,tvRight,tvBehind,tvBottom,tvSelect;
	private LinearLayout llTypeSelect,llCount,llLocation;
	public OnShockListener shockListener;
	private Device device;
	private int selectColor = Color.parseColor("#28cbf4");
	private int unSelectColor = Color.parseColor("#d3d3d3");
	private String[] typeArray = null;
	private boolean isSelected = false;
	/**
	 * Holds one of the constants STOP..BOTTOM (0-9); typeArray entries 0-3 name the first four,
	 * and entry 4 names every orientation.
	 */
	private int type = 0; //选中的类型
	/**
	 * -1 means the sensor's current mode is unknown, which forces setOk to push the mode to the
	 * device before reporting.
	 */
	private int oldType = -1; //上次类型
	private DevTipDialog tip;
	private WaitingDialog wait;
	/**
	 * True only while a mode push awaits its reply; the timeout message checks it so it cannot act
	 * on an operation that has already finished.
	 */
	private boolean isOperating = false;

	public final static int STOP = 0;
	public final static int SHAKE = 1;
	public final static int OVERTURN = 2;
	public final static int TAP = 3;
	public final static int FRONT = 4;
	public final static int BACK = 5;
	public final static int LEFT = 6;
	public final static int RIGHT = 7;
	public final static int TOP = 8;
	public final static int BOTTOM = 9;
	
	/**
	 * Message 1 carries the sensor reply in arg1; message 2 is the ten-second timeout posted when
	 * a push starts.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int value = msg.arg1;
				// A reply value of 0 means success. In that case the tip closes, the result is
				// reported (which also dismisses this dialog), and oldType records the pushed type
				// so a later OK with the same mode skips the push.
				if(value == 0){
					tip.dismiss();
					callListener();
					Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_success);
					oldType = type;
				}else{
					Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_fail);
				}
				isOperating = false;
				wait.dismiss();
				break;
			case 2:
				if(wait.isShowing() && isOperating){
					isOperating = false;
					wait.dismiss();
					Utils.showToastContent(context, R.string.dev_mng_doorlock_operate_fail);
				}
				break;
			}
		}
	};
	
	/**
	 * initView must run before setListener, because the listeners are attached to the views it
	 * inflates.
	 */
	public ShockConditionDialog(Context context) {
		super(context);
		initView(context);
		setListener();
	}

	private void initView(Context context){
		View view = LayoutInflater.from(context).inflate(R.layout.modeeditor_shock_operation,null);
		etCount = (EditText) view.findViewById(R.id.etCount);
		tvType = (TextView) view.findViewById(R.id.tvType);
		tvFront = (TextView) view.findViewById(R.id.tvFront);
		tvLeft = (TextView) view.findViewById(R.id.tvLeft);
		tvTop = (TextView) view.findViewById(R.id.tvTop);
		tvBehind = (TextView) view.findViewById(R.id.tvBehind);
		tvRight = (TextView) view.findViewById(R.id.tvRight);
		tvBottom = (TextView) view.findViewById(R.id.tvBottom);
		tvSelect = (TextView) view.findViewById(R.id.tvSelect);
		llTypeSelect = (LinearLayout) view.findViewById(R.id.llTypeSelect);
		llCount = (LinearLayout) view.findViewById(R.id.llCount);
		llLocation = (LinearLayout) view.findViewById(R.id.llLocation);
		setOperationView(view);
		typeArray = VLCApplication.getAppResources().getStringArray(R.array.modeeditor_shock);
		wait = new WaitingDialog(context);
	}

	public void setListener(){
		tvFront.setOnClickListener(this);
		tvLeft.setOnClickListener(this);
		tvTop.setOnClickListener(this);
		tvBehind.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		tvBottom.setOnClickListener(this);
		tvSelect.setOnClickListener(this);
		llTypeSelect.setOnClickListener(this);
		
		setOnDismissListener(this);
	}
	
	public void setOnShockListener(OnShockListener listener){
		this.shockListener = listener;
	}

	/**
	 * Maps the stored attribute to a type. Attribute F001 means STOP when the act type is "0" and
	 * SHAKE when it is "2", and F002-F009 map to types 2-9. An unrecognised ID leaves type
	 * unchanged.
	 */
	public void setSelectData(HVACCondition hvData, boolean isFirst) {
		String subID = hvData.getMain().getDevice();
		OnDeviceRefresh(subID);
		device = ModeLib.getModeLib().getDevicesBySubID(subID);
		String attr = hvData.getMain().getAttr();
		HashMap<String, String> result = ModeEditUtils.getAttr(attr);
		String actType = getActType(hvData);
		String attrID = result.get("AttrID");
		String count = result.get("MinValue");
		if("F001".equals(attrID)){
			if("0".equals(actType)){
				type = STOP;
			}else if("2".equals(actType)){
				type = SHAKE;
			}
		}else if("F002".equals(attrID)){
			type = 2;
		}else if("F003".equals(attrID)){
			type = 3;
		}else if("F004".equals(attrID)){
			type = 4;
		}else if("F005".equals(attrID)){
			type = 5;
		}else if("F006".equals(attrID)){
			type = 6;
		}else if("F007".equals(attrID)){
			type = 7;
		}else if("F008".equals(attrID)){
			type = 8;
		}else if("F009".equals(attrID)){
			type = 9;
		}
		setBtnBg(type);	
		// When isFirst is true, the device mode is treated as unknown, so confirming always pushes
		// it again.
		if(isFirst){
			oldType = -1;
		}else{
			oldType = type;
		}
		// An empty MinValue leaves isSelected as it was; "0" clears it and any other value sets
		// it.
		if(!TextUtils.isEmpty(count)){
			if("0".equals(count)){
				isSelected = false;
			}else{
				isSelected = true;
			}
		}
		int num;
		if(isSelected){
			try {
				// Stored shake counts are shown with 2 added, e.g. a stored 8 is displayed as 10.
				// callListener subtracts the 2 again for counts of 10 or more, so the value
				// round-trips.
				if(type == SHAKE){
					num = Integer.parseInt(count);
					if(num > 0){
						num = num + 2 ;
						count = num + "";
					}
				}
			} catch (Exception e) {
			}
			etCount.setText(count == null ? "" : count);
			etCount.setSelection(count == null ? 0 : count.length());
			etCount.setEnabled(true);
			etCount.setTextColor(selectColor);
			tvSelect.setBackgroundResource(R.drawable.shock_selected);
		}else{
			etCount.setText("0");
			etCount.setEnabled(false);
			etCount.setTextColor(unSelectColor);
			tvSelect.setBackgroundResource(R.drawable.shock_unselect);
		}
		divTypeLayout(this.type);
	}

	/**
	 * Gives the mode string sent to the sensor: STOP and SHAKE share "0", OVERTURN is "1", TAP is
	 * "3", and every orientation is "2". Switching between types with the same string needs no
	 * device push.
	 */
	public String getType(int type){
		String actType = "";
		if(type == STOP || type == SHAKE){
			actType = "0";
		}else if(type == OVERTURN){
			actType = "1";
		}else if(type == TAP){
			actType = "3";
		}else{
			actType = "2";
		}
		return actType;
	}
	
	@Override
	public void setOk() {
		// STOP takes no count, so the field is forced to "0" and the empty check below passes.
		if(type == 0){
			etCount.setText("0");
		}
		String count = etCount.getText().toString();
		if(TextUtils.isEmpty(count)){
			Utils.showToastContent(context, R.string.dev_mng_input_not_empty);
			return;
		}
		if(getSelectDevice() == null){
			Utils.showToastContent(context, R.string.home_register_choose_device_first);
			return;
		}
		// A shake count from 1 to 9 is rejected, while 0 or 10 and above are accepted.
		if(type == SHAKE && isSelected){
			int num = Integer.parseInt(etCount.getText().toString());
			if(num > 0 && num < 10){
				Utils.showToastContent(context, R.string.mode_editor_count_no_less_than);
				return;
			}
		}
		// The reply step is skipped only when the previous type is known, maps to the same device
		// mode, and the same device is still selected.
		if(oldType != -1 && getType(oldType).equals(getType(type)) && device.equals(getSelectDevice())){
			callListener();
			super.setOk();
		}else{
			if(tip == null){
				tip = new DevTipDialog(context);
			}
			String msg = context.getResources().getString(R.string.mode_editor_shock_tip).toString();
			// The "#" in the tip text is replaced by the chosen type's name; all orientations
			// share the name at typeArray[4].
			if(type >= 0 && type <= 3){
				tip.setMessage(msg.replace("#", typeArray[type]));
			}else{
				tip.setMessage(msg.replace("#", typeArray[4]));
			}
			// The country code picks the tip image: CN and TW each have their own, and every other
			// country gets the third.
			String language = Utils.getCountry();
			if(language.equals("CN")){
				tip.setTipImg(R.drawable.modeeditor_shock_tip);
			}else if(language.equals("TW")){
				tip.setTipImg(R.drawable.modeeditor_shock_tw_tip);
			}else{
				tip.setTipImg(R.drawable.modeeditor_shock_en_tip);
			}
			tip.setOnSureClickListener(new DevTipDialog.OnSureClickListener() {
				@Override
				public void sureClick() {
					try{
						// Removing before adding keeps a repeated confirmation from registering
						// this dialog twice.
						MessageReceiver.removeOnSimpleSensorDataListener(ShockConditionDialog.this);
						MessageReceiver.addOnSimpleSensorDataListener(ShockConditionDialog.this);
						String ieee = ModeLib.getModeLib().getIEEEByMID(getSelectDevice().getMID());
						String ep = getSelectDevice().getEP();
						wait.show();
						isOperating = true;
						// Any earlier timeout is cancelled first, so each push gets a full 10,000
						// ms window before message 2 reports failure.
						handler.removeMessages(2);
						handler.sendEmptyMessageDelayed(2, 1000 * 10);
						SetADXL345Mode(ieee, ep, getType(type));
					}catch (Exception e) {
						e.printStackTrace();	
					}					
				}
			});
			tip.show();
		}
	}

	/**
	 * Converts the displayed count back to the stored value, e.g. a shake count of 15 is reported
	 * as 13. dismiss() then fires onDismiss, which unregisters the sensor listener.
	 */
	private void callListener() {
		String selectCount = etCount.getText().toString();
		int count = Integer.parseInt(selectCount);
		if(count >= 10 && type == SHAKE){
			count = count - 2;
		}
		if (shockListener != null){
			shockListener.onShockBack(getSelectDevice(),type, count, isSelected);
		}
		dismiss();
	}
	
	/**
	 * The API call runs on a new thread so it stays off the UI thread. Its outcome arrives later
	 * through onSimpleSensorCallBack, not as a return value.
	 */
	private void SetADXL345Mode(final String ieee,final String ep,final String mode){
		Thread mThread = new Thread(){
			public void run() {
				API.SetADXL345Mode(ieee, ep, mode);
			};
		};
		mThread.start();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvSelect: //状态选择
			// Turning the count on clears the field so the user must type a value. Turning it off
			// writes "0" and disables the field.
			isSelected = !isSelected;
			if (isSelected){
				etCount.setText("");
				etCount.setEnabled(true);
				etCount.setTextColor(selectColor);
				tvSelect.setBackgroundResource(R.drawable.shock_selected);
			}else{
				etCount.setText("0");
				etCount.setEnabled(false);
				etCount.setTextColor(unSelectColor);
				tvSelect.setBackgroundResource(R.drawable.shock_unselect);
			}
			break;
		case R.id.llTypeSelect: //类型选择
			// Orientation types have no single list entry, so entry 4 is preselected for them;
			// picking entry 4 defaults the type to FRONT.
			int index = 4;
			if(type == STOP || type == SHAKE || type == OVERTURN || type == TAP){
				index = type;
			}
			Dialog dialog = new AlertDialog.Builder(context)
			.setTitle(R.string.tem_type_select)
			.setSingleChoiceItems(
				typeArray, index, new DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(which == 0){
							type = STOP;
						}else if(which == 1){
							type = SHAKE;
						}else if(which == 2){
							type = OVERTURN;
						}else if(which == 3){
							type = TAP;
						}else if(which == 4){
							type = FRONT;
						}
						divTypeLayout(type);
						setBtnBg(type);
						tvType.setText(typeArray[which]);
						dialog.dismiss();
					}
				}).create();
			dialog.show();
			break;
		case R.id.tvFront:
			type = FRONT;
			break;
		case R.id.tvLeft:
			type = LEFT;
			break;
		case R.id.tvTop: 
			type = TOP;
			break;
		case R.id.tvBehind:
			type = BACK;
			break;
		case R.id.tvRight: 
			type = RIGHT;
			break;
		case R.id.tvBottom:
			type = BOTTOM;
			break;
		default:   
			break;
		}
		// Runs after every click so the highlighted orientation and the type label follow the
		// latest type.
		setBtnBg(type);		
	}
	
	/**
	 * Shows the count row for SHAKE, OVERTURN and TAP, and the location row for FRONT through
	 * BOTTOM; STOP shows neither.
	 */
	private void divTypeLayout(int i){
		llLocation.setVisibility(View.GONE);
		llCount.setVisibility(View.GONE);
		if(SHAKE == i || OVERTURN == i || TAP == i){	
			llCount.setVisibility(View.VISIBLE);
		}else if(i >= FRONT && i <= BOTTOM){
			llLocation.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * For types 0-3 only the label changes. For 4-9, all six orientation buttons reset to the up
	 * background, the chosen one is set down, and the label reads typeArray[4].
	 */
	public void setBtnBg(int type){
		if(type >= 0 && type <= 3){
			tvType.setText(typeArray[type]);
		}else if(type >= 4 && type <= 9){
			tvFront.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
			tvLeft.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
			tvTop.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
			tvRight.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
			tvBehind.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
			tvBottom.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
		
			if(type == FRONT){
				tvFront.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
			}else if(type == LEFT){
				tvLeft.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
			}else if(type == TOP){
				tvTop.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
			}else if(type == BACK){
				tvBehind.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
			}else if(type == RIGHT){
				tvRight.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
			}else if(type == BOTTOM){
				tvBottom.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
			}
			tvType.setText(typeArray[4]);
		}
	}

	public interface OnShockListener{
		public void onShockBack(Device device, int type, int count, boolean status);
	}

	@Override
	public void onSimpleSensorCallBack(SimpleSensorData data) {
		// Only callback type 12 is handled. Because this may run off the main thread, the value is
		// passed to the handler, which does the UI work on the looper it was created on.
		int type = data.getCallbackType();	
		if(type == 12){
			Message msg = handler.obtainMessage();
			msg.arg1 = data.getValue();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Stops sensor callbacks once the dialog closes, whether through callListener or by the
		// user.
		MessageReceiver.removeOnSimpleSensorDataListener(this);
	}
}
