/*
 * Shows a shade endpoint as a tile with open, stop and close buttons. Every press queues its
 * command on one single-thread executor that all instances share, so commands from every shade
 * tile run one at a time in submission order. When a level attribute arrives, changeBg swaps the
 * open and close backgrounds according to currentration. onChange also replaces the endpoint with
 * the shared table entry and passes the attribute to Utils.changeEndpointAttributeValue. The
 * attribute listener stays registered until destory.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

/**
 * Z831布帘
 */
public class _Z831ShadeSquare extends AbstractSquare implements View.OnClickListener, OnZBAttributeChangeListener {

	private Context context;
	private TextView tvShadeOpen;
	private TextView tvShadeStop;
	private TextView tvShadeClose;
	private EndPointData endpoint;
	private TextView tvEpName = null;
	private LinearLayout ivIcon;
	private LinearLayout llFrameShadow;
	/**
	 * Codes passed to operation; its switch matches the literal values 0, 1 and 2.
	 */
	private final int TURN_ON_OPERATION=0;
	private final int STOP_OPERATION=1;
	private final int TURN_CLOSE_OPERATION=2;
	/**
	 * Starts at -1. It is written on the executor thread and read on the handler's thread, hence
	 * volatile.
	 */
	private volatile int currentration = -1;
	/**
	 * Static, so it is shared across all shade tiles and kept for the life of the process.
	 */
	private static final ExecutorService COMMAND_EXECUTOR = Executors.newSingleThreadExecutor();
	
	public _Z831ShadeSquare(Context context,EndPointData endPoint) {
		super(context, endPoint);
		
		this.context = context;
		this.endpoint = endPoint;
		setContentView(R.layout.v2_z815_shade);
		
		ivIcon = (LinearLayout) this.findViewById(R.id.ivIcon);

		tvShadeOpen = (TextView) this.findViewById(R.id.tvShadeOpen);
		tvShadeStop = (TextView) this.findViewById(R.id.tvShadeStop);
		tvShadeClose = (TextView) this.findViewById(R.id.tvShadeClose);
		
		llFrameShadow = (LinearLayout) this.findViewById(R.id.llFrameShadow);
		tvEpName = (TextView)findViewById(R.id.tvDeviceName);
		tvEpName.setText(Utils.getName(endpoint));
		
		tvShadeOpen.setOnClickListener(this);
		tvShadeStop.setOnClickListener(this);
		tvShadeClose.setOnClickListener(this);

        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iconLp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        ivIcon.removeAllViews();
        ivIcon.addView(DeviceUtils.getDeviceIcon(context, endpoint), iconLp);

        // The shadow is only made visible here; an online endpoint keeps the layout's own
        // visibility.
        if (isOffLine()) {
            llFrameShadow.setVisibility(View.VISIBLE);
        }

        MessageReceiver.addAttributeChangeListeners(this);
	}

    @Override
    public int getSpace() {
        return 41;
    }

	Handler changeBg = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
                // Only TURN_ON_OPERATION takes the first branch; -1 and every other value swap the
                // two backgrounds.
                if (currentration == TURN_ON_OPERATION) {
                    tvShadeOpen.setBackgroundResource(R.drawable.dev_mng_831_open);
                    tvShadeClose.setBackgroundResource(R.drawable.dev_mng_831_close);
                } else {
                    tvShadeClose.setBackgroundResource(R.drawable.dev_mng_831_open);
                    tvShadeOpen.setBackgroundResource(R.drawable.dev_mng_831_close);
                }
                break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		VibratorUtils.vibrateDeviceControl();
		switch (id) {
		case R.id.tvShadeClose:
			operation(TURN_CLOSE_OPERATION);
			break;
		case R.id.tvShadeStop:
			operation(STOP_OPERATION);
			break;
		case R.id.tvShadeOpen:
			operation(TURN_ON_OPERATION);
			break;

		default:
			break;
		}

	}
	
	/**
	 * Flag values match TURN_ON_OPERATION, STOP_OPERATION and TURN_CLOSE_OPERATION. Each command
	 * runs in order on a shared worker thread, and currentration is set there before the command is sent.
	 */
	public void operation(final int flag) {
		// The Thread is used only as a Runnable: the executor calls run on its worker, and the
		// thread is never started.
		Thread roller = new Thread() {
			public void run() {
				switch (flag) {
				case 0:
                    currentration = TURN_ON_OPERATION;
					API.TurnOn(endpoint);
					break;
				case 1:
					// Stop leaves currentration as it was, so the next redraw keeps the previous
					// direction.
					API.Stop(endpoint);
					break;
				case 2:
                    currentration = 1;
					API.TurnOff(endpoint);
					break;
				default:
					break;
				}
			};
		};
		COMMAND_EXECUTOR.execute(roller);
	}
	
	@Override
	protected void destory() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// -1 means the attribute is not a level for this endpoint, and no redraw is posted.
		int level = API.getLevelCallBack(endpoint, attribute);
		
		if (level != -1) {
			Message msg = changeBg.obtainMessage(3);
			msg.arg1 = level;
			msg.sendToTarget();
			// Posts the background redraw, which reads currentration on the handler's thread.
			changeBg.sendEmptyMessage(0);
		}
		
		// Both sides are keyed as "ieee_ep", the form used to look up Application.AllEPTable.
		String attrIeeeAndEp = new StringBuilder().append(attribute.getDeviceIeee()).append("_").append(attribute.getDeviceEp()).toString();
		String edIeeeAndEp = new StringBuilder().append(Utils.getIEEE(endpoint)).append("_").append(Utils.getEP(endpoint)).toString();
		if (attrIeeeAndEp.equals(edIeeeAndEp)) {
			// Later commands from this tile use the shared table's endpoint object.
			endpoint = Application.AllEPTable.get(attrIeeeAndEp);
			Utils.changeEndpointAttributeValue(context, attribute, endpoint);
		}

	}
}
