/*
 * Base class for the simple infrared panels: a LinearLayout that inflates a layout, lets the
 * subclass find its views, and then wires every button field by reflection. The constructor's
 * fixed order (inflate, loadAllIcon, loadListeners, loadStatus) means subclasses must assign their
 * button fields in loadAllIcon. A tap sends the button's current sequence number through
 * API.BeginApplyIR on a worker thread and shows a toast with the result.
 */
package com.calvato.zigbulter.mobile.epcontrol.simpleir;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.CustomIRSimpleOperateButton;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Field;

/**
 * function:简单版红外控制面板父类
 * 
 */
public abstract class BaseSimpleIR extends LinearLayout implements View.OnClickListener {
	protected EndPointData endpoint;
	protected Context context;

	/**
	 * Runs before the subclass's own field initializers and constructor body, so subclass fields
	 * with initializers are reset afterwards.
	 */
	public BaseSimpleIR(Context context, int layout, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		LayoutInflater.from(context).inflate(layout, this, true);
		loadAllIcon();
		loadListeners();
		loadStatus();
	}

	public abstract void loadAllIcon();

	public abstract void loadStatus();

	private void loadListeners() {
		try {
			// getDeclaredFields returns only the runtime subclass's own fields, so only buttons
			// declared there are wired.
			Field[] fields = getClass().getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				if (field.getType().equals(CustomIRSimpleOperateButton.class)) {
					// A null field makes the next call throw; the catch below then stops the loop
					// for every remaining field.
					CustomIRSimpleOperateButton btn = (CustomIRSimpleOperateButton) field.get(this);
					btn.setClickLisener(this);
					IRSeq irsql = field.getAnnotation(IRSeq.class);
					if (irsql != null) {
						// The annotation's values become the button's sequence numbers, for
						// example 10001 and 10000 for a TV power button.
						int[] irs = irsql.value();
						btn.setIrseqs(irs);
					}
					// Toggle buttons also get the endpoint so they can set up their own on/off
					// state.
					if (btn.isToggle()) {
						btn.setEndpoint(endpoint);
						btn.initOnOff();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CustomIRSimpleOperateButton) {
			CustomIRSimpleOperateButton irbtn = (CustomIRSimpleOperateButton) v;
			final int irIndex = irbtn.getCurIrseq();
			doIrApply(irIndex);
		}
	}

	/**
	 * Blocking network call off the UI thread; the Status is posted to msgHandler.
	 */
	public void doIrApply(final int irIndex) {
		new Thread() {
			public void run() {
				Status status = API.BeginApplyIR(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						irIndex);
				Message msg1 = msgHandler.obtainMessage(1);
				msg1.obj = status;
				msgHandler.sendMessage(msg1);
			}
		}.start();
	}

	/**
	 * 操作红外后的handler
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Status sts = (Status) msg.obj;
				Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
				if (sts != null) {
					if (sts.getStatus() == 0) {
						toast.setText(R.string.adv_ir_start_apply);
						toast.show();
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
	};

}
