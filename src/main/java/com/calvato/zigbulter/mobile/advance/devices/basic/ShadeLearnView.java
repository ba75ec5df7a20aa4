/*
 * Controls a shade with off and on buttons and a study button that switches the device's
 * configuration mode while a limit indicator blinks. Entering study mode asks for confirmation in
 * a dialog that is created once and reused. Confirming sets the study flags, starts a blink thread
 * that runs while isContinue holds, and sends mode 1. A second study click clears the flags, hides
 * the indicator and sends mode 0. During study, isStudyStartOnIndex counts on presses so that a
 * second prompt appears, and removeListeners stops the blinking and drops any queued blink
 * messages.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.ShadeStudyDialog2;

/**
 * 模块名：     ShadeLearn 主要功能： 1）窗帘动作, on off 2）窗帘配置, study 3）模式唤起状态
 * 
 */
public class ShadeLearnView extends BaseBasicView implements View.OnClickListener {
	private EndPointData endpoint = null;
	private Context ctx = null;
	private TextView tvOff = null;
	private TextView tvOn = null;
	private TextView tvStudy = null;
	// 限位器的闪烁
	private ImageView ivRecord = null;
	/**
	 * True between confirming study and the next study click; it decides whether a study click
	 * enters or leaves the mode.
	 */
	private boolean isStudy = false;
	/**
	 * -1 means on presses are not counted; confirming study sets it to 0, and an off press during
	 * study resets it to -1.
	 */
	private int isStudyStartOnIndex = -1;
	/**
	 * Keeps the blink loop running; clearing it makes the thread exit at its next check.
	 */
	private boolean isContinue = false;
	private ShadeStudyDialog2 studyDialog2 = null;
	// limit闪烁的控制
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 1 shows the indicator and 2 hides it; any other value is ignored.
			switch (msg.what) {
			case 1:
				ivRecord.setVisibility(View.VISIBLE);
				break;
			case 2:
				ivRecord.setVisibility(View.INVISIBLE);
				break;
			}
		}
	};

	public ShadeLearnView(Context context, final EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_shade_learn, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = endpoint;
		this.ctx = context;
		tvOff = (TextView) findViewById(R.id.tvOff);
		tvOff.setOnClickListener(this);
		tvOn = (TextView) findViewById(R.id.tvOn);
		tvOn.setOnClickListener(this);
		tvStudy = (TextView) findViewById(R.id.tvStudy);
		// 限位器闪烁，默认不显示
		ivRecord = (ImageView) findViewById(R.id.ivRecord);
		ivRecord.setVisibility(View.INVISIBLE);
		tvStudy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 正常模式时,点击才会开启学习
				if (!isStudy) {
					// The confirm listener is attached only when the dialog is first built, so
					// later study clicks just show the same dialog again.
					if (studyDialog2 == null) {
						studyDialog2 = new ShadeStudyDialog2(ctx);
						studyDialog2.setMsg(R.string.dev_mng_shade_study_alert1);
						studyDialog2.setOnSureClickListener(new ShadeStudyDialog2.OnSureClickListener() {
							@Override
							public void onSureClick() {
								isStudy = true;
								isStudyStartOnIndex = 0;
								// study=true启动限位器闪烁
								ivRecord.setVisibility(View.VISIBLE);
								// 开启限位器闪烁
								isContinue = true;
								// The loop checks isContinue only between 500 ms sleeps, so after
								// the flag is cleared the blinking can go on for up to one more
								// period.
								Thread th = new Thread(new VisibleThread());
								th.start();
								new Thread() {
									@Override
									public void run() {
										API.ChangeShadeConfigurationMode(endpoint, 1L);
									}
								}.start();
							}
						});
					}
					studyDialog2.show();
				}
				// 学习模式时，点击才会关闭
				else {
					isStudy = false;
					isContinue = false;
					ivRecord.setVisibility(View.INVISIBLE);
					new Thread() {
						@Override
						public void run() {
							API.ChangeShadeConfigurationMode(endpoint, 0L);
						}
					}.start();
				}
			}
		});
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		// do nothing
	}

	/*
	 * TurnOn TurnOff
	 */
	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		// An off press during study stops the counting, so later on presses no longer lead to the
		// second prompt.
		if (vid == R.id.tvOff) {
			if (isStudy) {
				isStudyStartOnIndex = -1;
			}
			new Thread() {
				@Override
				public void run() {
					API.TurnOff(endpoint);
				}
			}.start();
		} else if (vid == R.id.tvOn) {
			// Trace after confirming: the first on press finds 0 and steps to 1; the second finds
			// 1, shows the second prompt and steps to 2; later presses only count up. The on
			// command is sent in every case.
			if (isStudy && isStudyStartOnIndex != -1) {
				if (isStudyStartOnIndex == 1) {
					ShadeStudyDialog2 shadeStudyDialog2 = new ShadeStudyDialog2(ctx);
					shadeStudyDialog2.setMsg(R.string.dev_mng_shade_study_alert2);
					shadeStudyDialog2.show();
				}
				isStudyStartOnIndex++;
			}
			new Thread() {
				@Override
				public void run() {
					API.TurnOn(endpoint);
				}
			}.start();
		}
	}

	@Override
	public void runSave() {
	}

	@Override
	public void removeListeners() {
		// The flag is cleared first so the blink thread stops posting; removing callbacks and
		// messages then drops whatever it had already queued.
		isContinue = false;
		msgHandler.removeCallbacksAndMessages(null);
	}

	/*
	 * 限位器闪烁
	 */
	class VisibleThread implements Runnable {
		public void run() {
			// isVisible flips before each send, so the first tick sends 2 and hides the indicator
			// that the confirm step just showed; after that the indicator shows and hides every
			// 500 ms.
			boolean isVisible = true;
			while (true) {
				if (isContinue) {
					if (isVisible) {
						isVisible = false;
					} else {
						isVisible = true;
					}
					try {
						if (isVisible) {
							msgHandler.sendEmptyMessage(1);
						} else {
							msgHandler.sendEmptyMessage(2);
						}
						Thread.sleep(500L);
					} catch (InterruptedException e) {
						// An interrupt hides the indicator, but the loop keeps going while
						// isContinue is still set.
						msgHandler.sendEmptyMessage(2);
						// clears the interrupted flag of the current thread
						Thread.interrupted();
					}
				} else
					break;
			}
		}
	}

}
