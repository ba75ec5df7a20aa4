/*
 * Shows a cellular signal-strength icon fed by MessageReceiver callbacks. Setup registers the view
 * and starts a background thread that asks API for a reading; readings arrive in on3GSignalBack
 * and go through signalHandler. The handler hides the view on -1 and otherwise shows it, mapping
 * the reading to one of six level drawables, and level 0 also shows a toast. The view registers in
 * initView and again on attach, and unregisters on detach.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.On3GSignalCallBackListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;

public class SignalView extends ImageView implements
		On3GSignalCallBackListener {

	/**
	 * Set only when the context is ZigBulterForMobileV2Activity, otherwise it stays null.
	 */
	private ZigBulterForMobileV2Activity activity = null;

	public SignalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SignalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SignalView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		MessageReceiver.add3GSignalCallBackListener(this);
		if (context instanceof ZigBulterForMobileV2Activity)
			activity = (ZigBulterForMobileV2Activity) context;
		// The request runs off the calling thread; its return value is unused, and the view
		// updates only through on3GSignalBack.
		new Thread(new Runnable() {

			public void run() {
				API.Get3GSignalIntensity();
			}
		}).start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		MessageReceiver.add3GSignalCallBackListener(this);
	}

	/**
	 * A view taken off the screen, or whose activity ends, leaves the receiver, so it is not kept;
	 * attaching it again registers it again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		MessageReceiver.remove3GSignalCallBackListener(this);
	}

	public void on3GSignalBack(int signalIntensity) {
		// The reading goes to signalHandler in arg1 with what 0, so view changes happen on the
		// handler's thread and not on the caller's.
		Message msg = signalHandler.obtainMessage(0);
		msg.arg1 = signalIntensity;
		msg.sendToTarget();
	}

	Handler signalHandler = new Handler() {// 信号强度
		public void handleMessage(android.os.Message msg) {
			int signalIntensity = msg.arg1;// -1是没有检测到连接
			if (signalIntensity == -1) {// 为-1那么就是没有连接，或连接出现异常
				// A -1 reading hides the view and keeps the current icon.
				if (isShown()) {
					SignalView.this.setVisibility(GONE);
				}
				return;
			} else {
				if (!isShown()) {
					SignalView.this.setVisibility(VISIBLE);
				}
			}
			short signal = div3GSingalLevel(signalIntensity);
			switch (signal) {
			case 5:
				SignalView.this.setBackgroundResource(R.drawable.signal_5);
				break;
			case 4:
				SignalView.this.setBackgroundResource(R.drawable.signal_4);
				break;
			case 3:
				SignalView.this.setBackgroundResource(R.drawable.signal_3);
				break;
			case 2:
				SignalView.this.setBackgroundResource(R.drawable.signal_2);
				break;
			case 1:
				SignalView.this.setBackgroundResource(R.drawable.signal_1);
				break;
			case 0:
				// The toast appears again for every zero reading.
				SignalView.this.setBackgroundResource(R.drawable.signal_0);
				// 可能连接正常，没连接设备或连接断开
				Toast.makeText(VLCApplication.getAppContext(),
						R.string._3g_connect_exception, Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Maps a reading to bars: 0 gives 0, up to 27 gives 1, 28 to 45 gives 2, 46 to 63 gives 3, 64
	 * to 81 gives 4, and 82 or more gives 5. For example, 50 gives 3, and a negative value other
	 * than -1 gives 1.
	 */
	private short div3GSingalLevel(int signalIntensity) {
		short level = 0;
		if (signalIntensity == -1) {
			return -1;
		} else if (signalIntensity == 0) {// 可能连接正常，没连接设备或连接断开
			return 0;
		} else if (signalIntensity <= 27) {
			return 1;// 1格信号
		} else if (signalIntensity <= 45) {
			return 2;
		} else if (signalIntensity <= 63) {
			return 3;
		} else if (signalIntensity <= 81) {
			return 4;
		} else if (signalIntensity <= 99) {
			return 5;
		} else if (signalIntensity > 99) {
			return 5;
		}
		return level;
	}
}
