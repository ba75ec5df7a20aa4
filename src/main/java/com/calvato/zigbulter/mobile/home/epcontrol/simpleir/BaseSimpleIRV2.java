/*
 * Base class for the simple infrared remote layouts. It inflates a layout into itself and lets the
 * subclass bind its views. It then uses reflection to wire each field of type
 * CustomIRSimpleOperateButton declared by the subclass. A click sends the button's current code
 * through doIrApply, which calls API.BeginApplyIR on a new thread and shows the gateway's answer
 * as a toast.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.simpleir;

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

public abstract class BaseSimpleIRV2 extends LinearLayout implements View.OnClickListener {
	protected Context context;
	protected EndPointData endpoint;

	public abstract void loadAllIcon();

	public abstract void loadStatus();

	/**
	 * loadAllIcon must fill the button fields before loadListeners reads them. Subclass field
	 * initializers run after this constructor, so a field set here keeps its value only if it has
	 * no initializer.
	 */
	public BaseSimpleIRV2(Context context, int layout, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		LayoutInflater.from(context).inflate(layout, this, true);
		this.loadAllIcon();
		this.loadListeners();
		this.loadStatus();
	}

	private void loadListeners() {
		try {
			// getDeclaredFields covers only the runtime class, not fields inherited from a parent
			// class.
			Field fields[] = this.getClass().getDeclaredFields();

			for (Field field : fields) {
				field.setAccessible(true);
				if (field.getType().equals(CustomIRSimpleOperateButton.class)) {

					// If the field is still null, the next call throws, and the catch below ends
					// the loop, so later buttons stay unwired.
					CustomIRSimpleOperateButton btn = (CustomIRSimpleOperateButton) field.get(this);
					btn.setClickLisener(this);
					// Without the annotation the button keeps whatever codes it already has.
					IRSeq irSeq = field.getAnnotation(IRSeq.class);
					if (irSeq != null) {
						int[] irs = irSeq.value();
						btn.setIrseqs(irs);
					}
					
					if (btn.isToggle()) {// 单按钮切换方式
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
			int irIndex = irbtn.getCurIrseq();
			doIrApply(irIndex);
		}
	}

	/**
	 * Only shows a toast: one message for status 0, one for status 1, and a failure message for
	 * any other status or null.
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
			}
		}
	};

	public void doIrApply(final int irIndex) {
		new Thread() {
			@Override
			public void run() {
				Status status = API.BeginApplyIR(Utils.getIEEE(endpoint), Utils.getEP(endpoint), irIndex);
				Message msg = msgHandler.obtainMessage(1);
				msg.obj = status;
				msgHandler.sendMessage(msg);
			}
		}.start();
	}

}
