/*
 * Base view for one IR remote-control screen, driving both sending learned IR codes and learning
 * new ones. The constructor inflates a layout, runs subclass hooks, then uses reflection over the
 * subclass's declared ImageTextBtn fields to size them, attach click and touch listeners and mark
 * which IR sequence numbers are already learned. A click queues a DoTask on a one-thread executor;
 * the task calls the API and posts its status to MyHandler as numbered messages, as do learn
 * results arriving through onIRLearnResult. Mode, the learning flag, the current button, the
 * waiting dialog and the timeout thread are static, so every IRView shares them and each full
 * constructor resets them.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBIRLearnResultListener;
import com.calvato.zigbulter.common.message.ZBIRLearnResultMessage;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ACAutoPannel;
import com.calvato.zigbulter.mobile.component.ACButtonPannel;
import com.calvato.zigbulter.mobile.component.ACModePannel;
import com.calvato.zigbulter.mobile.component.ACSetPannel;
import com.calvato.zigbulter.mobile.component.ACUpDownPannel;
import com.calvato.zigbulter.mobile.component.ACWindDirPannel;
import com.calvato.zigbulter.mobile.component.IRBaseButton;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.dialog.WaitingIrLearnDialog;
import com.calvato.zigbulter.mobile.listeners.AfterOperationListener;
import com.calvato.zigbulter.mobile.utils.MessageDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class IRView extends LinearLayout implements View.OnClickListener,
		OnZBIRLearnResultListener, View.OnTouchListener {

	/**
	 * DoTask treats flag 0 as apply and 1 as learn, so these two values must stay 0 and 1.
	 */
	public static final int MODE_APPLY = 0;
	public static final int MODE_LEARN = 1;
	/**
	 * Seconds the timeout thread sleeps before posting message 7; it is multiplied by 1000L to get
	 * milliseconds.
	 */
	public static final int WAIT_TIME_OUT = 35; // s

	public static int CONTROL_MODE = 0;
	public static int LEARN_MODE = 1;

	protected int currentMode = LEARN_MODE;
	
	//when run toggle learn, is or not stop
	private boolean isRunToggleLearn = false;

	protected Context ctx;
	protected EndPointData endPoint;

	/**
	 * Holds the single timeout thread; a new learn start interrupts and replaces it, and an
	 * interrupt ends its sleep through the catch without posting message 7.
	 */
	private static Thread th = null;

	// when OnClick,use thread pool
	private static ExecutorService IRExecutorService = null;
	static {
		// One worker thread makes queued DoTask calls run one at a time in submission order.
		IRExecutorService = Executors.newFixedThreadPool(1);
	}

	public static int OperateMode = MODE_APPLY;
	public static boolean isLearning = false; // has one ir is learning

	public boolean isLearning() {
		return isLearning;
	}

	public void setLearning(boolean isLearning) {
		IRView.isLearning = isLearning;
	}

	//单例控件
	public static IRBaseButton learningBtn = null;
	// ir learn dialog
	public static WaitingIrLearnDialog irLearnDialog = null;

	/**
	 * Sequence numbers already learned, taken from the IRActivity; it stays null when the context
	 * is not an IRActivity, and handler case 3 appends newly learned numbers.
	 */
	private ArrayList<Integer> irlist = null;

	/**
	 * Only resets shared state; it inflates no layout, wires no buttons and creates no dialog or
	 * result listener.
	 */
	public IRView(Context context) {
		super(context);
		setOperateMode(MODE_APPLY);
		isLearning = false;
		this.ctx = context;
		th = null;
	}

	public IRView(Context context, int layout, EndPointData endPoint) {
		super(context);
		this.ctx = context;
		this.endPoint = endPoint;
		LayoutInflater.from(context).inflate(layout, this, true);
		// Cleared because learningBtn is static and may still point at a button of a previously
		// built view.
		learningBtn = null;

		// Must run before loadListeners, which reads irlist to choose each button's initial
		// learned image.
		if (ctx instanceof IRActivity)
			irlist = ((IRActivity) ctx).getIrList();

		setOperateMode(MODE_APPLY);
		isLearning = false;
		th = null;

		// These hooks run inside the superclass constructor, before the subclass's own field
		// initializers, so the reflection passes below only see button fields that a hook has
		// already set.
		preHandle();

		loadImages();

		adjustIconSize();

		loadListeners();

		// Dismissing the waiting dialog in any way calls stopLearn on the activity.
		irLearnDialog = new WaitingIrLearnDialog(ctx);
		irLearnDialog.setAoListener(new AfterOperationListener() {
			
			@Override
			public void afterDismiss() {
				((IRActivity) ctx).stopLearn();
			}
		});

		if (ctx instanceof IRActivity) {
			// Clearing first leaves only the newest view registered, so learn results reach one
			// view at a time.
			MessageReceiver.clearIRLearnResultListeners();
			MessageReceiver.addIRLearnResultListener(IRView.this);
		}
		

	}

	public Context getMyContext() {
		return ctx;
	}
	
	public abstract IRView transView();

	public int getOperateMode() {
		return OperateMode;
	}

	public static void setOperateMode(int operateMode) {
		OperateMode = operateMode;
	}

	/**
	 * Interrupting makes a sleeping timeout thread exit without posting the timeout message.
	 */
	public static void stopTimeoutWaitingThread() {
		if (th != null) {
			th.interrupt();
		}
	}

	public abstract void loadImages();

	public abstract int getIconWidth();

	public abstract int getIconHeight();

	public abstract int getDeviceSeq();

	/**
	 * init some data or views to prepare	 
	 */
	public void preHandle() {

	}

	/**
	 * Scans only fields declared on the concrete subclass and only those whose type is exactly
	 * ImageTextBtn; each gets this view as click and touch listener. An IRSeq annotation supplies
	 * the button's sequence numbers and, inside an IRActivity, one or two learned flags checked
	 * against irlist, e.g. values {12, 13} with irlist holding 12 give {true, false}. Outside an
	 * IRActivity both flags are true. An exception ends the whole scan, leaving later fields
	 * unwired.
	 */
	private void loadListeners() {
		try {
			Field[] fields = this.getClass().getDeclaredFields();
			Field field;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				field.setAccessible(true);
				// set up onclick listener for every button control in current
				// interface
				if (field.getType().equals(ImageTextBtn.class)) {
					if (getClass().getSimpleName().equals(
							ACIRView.class.getSimpleName())) {

					}
					ImageTextBtn btn = (ImageTextBtn) field.get(this);
					btn.setOnClickListener1(this);
					btn.setOnTouchListener(this);
					IRSeq irsql = field.getAnnotation(IRSeq.class);
					if (irsql != null) {
						int[] irs = irsql.value();
						btn.setIRSeqs(irs);
						if (ctx instanceof IRActivity) {
							if (irs.length == 1) {
								btn.setLearnedInitialImg(new boolean[] { Utils
										.isLearned(irs[0], irlist) });
							} else if (irs.length == 2) {
								btn.setLearnedInitialImg(new boolean[] {
										Utils.isLearned(irs[0], irlist),
										Utils.isLearned(irs[1], irlist) });
							}
						} else {
							btn.setLearnedInitialImg(new boolean[] { true, true });
						}
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Skipped when either dimension is 0; otherwise setDipSize is called reflectively on each
	 * declared ImageTextBtn field, and any exception silently ends the loop.
	 */
	public void adjustIconSize() {
		int width = getIconWidth();
		int height = getIconHeight();

		if (width != 0 && height != 0) {
			try {
				Method me;
				Field[] fields = this.getClass().getDeclaredFields();

				Field field;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					// set size-control for every "ImageTextBtn" button control
					// in current
					// interface
					if (field.getType().equals(ImageTextBtn.class)) {
						me = field.getType().getMethod("setDipSize", int.class,
								int.class);
						me.invoke(field.get(this), width, height);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Calls destoryBitmap reflectively on every declared button or AC panel field whose type is
	 * one of those listed; an exception silently stops at that field.
	 */
	public void destoryImages() {
		try {
			Field[] fields = this.getClass().getDeclaredFields();
			Field field;
			Method me;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				field.setAccessible(true);
				if (field.getType().equals(ImageTextBtn.class)
						|| field.getType().equals(ACButtonPannel.class)
						|| field.getType().equals(ACAutoPannel.class)
						|| field.getType().equals(ACSetPannel.class)
						|| field.getType().equals(ACUpDownPannel.class)
						|| field.getType().equals(ACWindDirPannel.class)
						|| field.getType().equals(ACModePannel.class)) {
					me = field.getType().getMethod("destoryBitmap");
					me.invoke(field.get(this));
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * vibrate when a button is pressed down
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			VibratorUtils.vibrate();
		}
		// Returning false leaves the event unconsumed, so the click listener still fires after the
		// vibration.
		return false;
	}

	@Override
	public void onClick(final View view) {

		if (view instanceof IRBaseButton) {
			/**
			 * when learning one button, do not give warn.
			 */
			boolean res = true;
			// In learn mode with nothing learning, the clicked button becomes learningBtn; for an
			// A/B toggle button res turns false unless the user earlier ticked the no-alert box,
			// and learning then waits on the dialog instead of running below.
			if (OperateMode == MODE_LEARN && isLearning == false) {
				learningBtn = (IRBaseButton) view;
				setLearningBtnToLearn();
				//AB toggle button
				if(learningBtn instanceof ImageTextBtn){
					ImageTextBtn tmpibt = (ImageTextBtn)learningBtn;
					if(tmpibt.isToggle()){
						res = SPUtils.getApplicationBooleanValue(ctx, "ir_ab_button_learn_alert", false);
						if(!res){
							//show a alert dialog
							isRunToggleLearn = false;
							final CommonOneBtnWithCheckBoxDialog mDialog = new CommonOneBtnWithCheckBoxDialog(ctx);
							mDialog.setTitle(R.string.tip);
							mDialog.setTipMessage(R.string.ir_learn_ab_button_learn_alert_1);
							mDialog.setCheckMessage(R.string.ir_learn_i_known_no_alert);
							mDialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {

								@Override
								public void sureClick() {
									// Sure-click sets the flag and saves the checkbox state; the
									// dismiss listener then reads the flag to decide between
									// starting the learn and stopping it.
									isRunToggleLearn = true;
									SPUtils.setApplicationBooleanValue(ctx, "ir_ab_button_learn_alert", mDialog.getCurrentCheckState());
								}
							});
							mDialog.setWithCheckBoxOnCancelClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnCancelClickListener() {
								
								@Override
								public void cancelClick() {
									isRunToggleLearn = false;
								}
							});
							mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
								
								@Override
								public void onDismiss(DialogInterface dialog) {
									if(isRunToggleLearn){
										doTask(learningBtn);
									}else{
										((IRActivity) ctx).stopLearn();
									}
								}
							});
							mDialog.show();
						}
					}
				}
			}
			if(res){
				// In apply mode, a button whose current code is not yet learned first switches the
				// activity into learning; doTask then reads OperateMode afresh, so its action
				// depends on the mode after startLearn.
				if (isLearning == false && OperateMode == MODE_APPLY) {
					learningBtn = (IRBaseButton) view;
					if (!learningBtn.isCurrentApplyIRLearned()) {
						setLearningBtnToLearn();
						((IRActivity) ctx).startLearn();
					}
				}
				doTask((IRBaseButton) view);
			}
		}
	}

	public void setLearningBtnToLearn() {
		// The tag keeps this view's sequence base, which handler case 3 adds to the reported
		// irseqno to check the result belongs to this button.
		learningBtn.setTag(Integer.valueOf(Utils.getIrSeqBase(IRView.this)));
		learningBtn.showLearningImg();
	}

	/**
	 * control ir transmitter device
	 * 
	 * @param irBtn
	 */
	public void doTask(IRBaseButton irBtn) {
		doTask(irBtn.getIRSeq(), irBtn.getTextValue());
	}

	/**
	 * Apply mode sends only while nothing is learning. Learn mode sets isLearning on the calling
	 * thread before queuing, so a second learn request is refused with message 5 until the flag
	 * clears.
	 */
	public void doTask(int ir, String name) {
		if (OperateMode == MODE_APPLY) {
			if (!isLearning) {
				new DoTask(OperateMode, ir, name)
						.executeOnExecutor(IRExecutorService);
			}
		} else {
			if (!isLearning) {
				isLearning = true;
				new DoTask(OperateMode, ir, name)
						.executeOnExecutor(IRExecutorService);
			} else {
				msgHandler.sendEmptyMessage(5);
			}
		}
	}

	public void doTask(int ir) {
		doTask(ir, "");
	}

	/**
	 * Runs the blocking API call off the main thread and reports its status to msgHandler; flag 0
	 * applies and flag 1 learns.
	 */
	private class DoTask extends AsyncTask<Object, Integer, String> {
		private int flag;
		private int ir;
		private String name;
		private com.calvato.zigbulter.common.func.model.Status status;

		public DoTask(int flag, int ir, String name) {
			this.flag = flag;
			this.ir = ir;
			this.name = name;
		}

		@Override
		protected String doInBackground(Object... params) {
			if (endPoint != null) {
				// Within an IRActivity the apply status goes back as message 6 with the IR number
				// in arg1; otherwise a temporary apply is sent and nothing is reported.
				if (flag == 0) {
					if (ctx instanceof IRActivity) {
						// apply
						String ieee = Utils.getIEEE(endPoint);
						String ep = Utils.getEP(endPoint);
						status = API.BeginApplyIR(ieee, ep, ir);
						Message msg = msgHandler.obtainMessage(6);
						msg.obj = status;
						msg.arg1 = ir;
						msgHandler.sendMessage(msg);
					} else {
						// apply temp
						API.BeginApplyTempIR(Utils.getIEEE(endPoint),
								Utils.getEP(endPoint), ir);
					}
				}
				// learn
				if (1 == flag) {
					// The learn status, possibly null, is reported as message 4, which decides
					// whether to wait for a result or stop learning.
					status = API.BeginLearnIR(Utils.getIEEE(endPoint),
							Utils.getEP(endPoint), ir, name);
					Message msg = msgHandler.obtainMessage(4);
					msg.obj = status;
					msgHandler.sendMessage(msg);

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Holding the view weakly lets it be collected while messages are still queued; messages for a
	 * collected view are dropped.
	 */
	private static final class MyHandler extends Handler {
		final WeakReference<IRView> mView;

		public MyHandler(IRView view) {
			mView = new WeakReference<IRView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mView != null) {
				IRView view = mView.get();
				if (view != null) {
					switch (msg.what) {
					// ======= learn msg start =========================
					// learn ir result msg
					case 3:
						ZBIRLearnResultMessage message = (ZBIRLearnResultMessage) msg.obj;
						// Status 0 means the code was learned. Example: tag base 100 and irseqno
						// "2" give 102; if the button's sequence is 102 it shows learned and 102
						// joins irlist. A toggle button still missing either of its two codes
						// shows the A/B alert instead of the usual next-learn toast.
						if (message.getStatus() == 0) {
							// don't toast 'save successfully' when in application locating.
							if (isLearning) {
								boolean isShowNextLearnAlert = true;
								if(learningBtn!=null && learningBtn instanceof IRBaseButton){
									IRBaseButton irBtn = learningBtn;
									int seqbase = Integer.parseInt(learningBtn.getTag()+"");
									int irseqno = Integer.parseInt(message.getIrseqno());
									if(seqbase!=-1 && seqbase+irseqno == irBtn.getIRSeq()){
										irBtn.setLearnedImg(true);
										if(!view.irlist.contains(seqbase+irseqno))
											view.irlist.add(seqbase+irseqno);
										if(irBtn instanceof ImageTextBtn){
											ImageTextBtn itb = (ImageTextBtn)irBtn;
											int[] irseqs = itb.getIRSeqs();
											if(itb.isToggle()
													&& (!view.irlist.contains(irseqs[0])
															|| !view.irlist.contains(irseqs[1]))){
												isShowNextLearnAlert = false;
												Utils.showToastContent(view.ctx, R.string.ir_learn_ab_button_learn_alert_2);
											}
										}
									}
								}
								if(isShowNextLearnAlert)
									Utils.showToastContent(view.ctx, R.string.adv_ir_learn_des2);
							}
							irLearnDialog.setLearnSuccess();
							// Learning stops through message 8 200 ms after the dialog is set to
							// success, while a failure stops it at once.
							view.msgHandler.sendEmptyMessageDelayed(8, 200);
						} else {
							if (isLearning)
								Utils.showToastContent(view.ctx,
										R.string.adv_ir_learn_failed);
							isLearning = false;
							view.msgHandler.sendEmptyMessage(8);
						}
						break;
					case 4:
						// Only status 0 keeps learning active: it shows the waiting dialog,
						// replaces any running timeout thread and starts a new one. Codes 1 and 3,
						// other codes and a null status each show their own toast and then stop
						// learning, while a finishing activity breaks out before either.
						Status status = (Status) msg.obj;
						boolean isStopLearn = true;
						if (status != null) {
							if (status.getStatus() == 0) {
								if (((Activity) view.ctx).isFinishing()) {
									break;
								}
								irLearnDialog.show();
								if (th != null) {
									th.interrupt();
								}

								// report a timeout if no learn result arrives in time
								th = new Thread() {
									public void run() {
										try {
											Thread.sleep(WAIT_TIME_OUT * 1000L);
											view.msgHandler
													.sendEmptyMessage(7);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									};
								};

								th.start();

								isStopLearn = false;
							} else if (status.getStatus() == 1) {
								Utils.showToastContent(view.ctx,
										R.string.adv_ir_learn_fail_no_exists);
							} else if (status.getStatus() == 3) {
								Utils.showToastContent(view.ctx,
										R.string.adv_ir_learn_fail_busy);
							} else {
								Utils.showToastContent(view.ctx,
										R.string.adv_ir_learn_failed);
							}

						} else {
							Utils.showToastContent(view.ctx,
									R.string.adv_ir_apply_fail);
						}
						if (isStopLearn) {
							((IRActivity) view.ctx).stopLearn();
						}
						break;
					case 5:
						Utils.showToastContent(view.ctx,
								R.string.adv_ir_learning);
						break;
					case 6:
						// Apply status 0 means sending started and 1 means no learned data exists
						// for that code; anything else, or null, is a failure.
						if (view.ctx instanceof IRActivity) {
							Status sts = (Status) msg.obj;
							if (sts != null) {
								if (sts.getStatus() == 0) {
									Utils.showToastContent(view.ctx,
											R.string.adv_ir_start_apply);
								} else if (sts.getStatus() == 1) {
									Utils.showToastContent(view.ctx,
											R.string.adv_ir_apply_not_exists_ir_data);
								} else {
									Utils.showToastContent(view.ctx,
											R.string.adv_ir_apply_fail);
								}

							} else {
								Utils.showToastContent(view.ctx,
										R.string.adv_ir_apply_fail);
							}
						}
						break;
					// Posted by the timeout thread when no result arrived within WAIT_TIME_OUT
					// seconds; it stops learning and shows a timeout dialog.
					case 7:
						((IRActivity) view.ctx).stopLearn();
						MessageDialog dialog = new MessageDialog(view.ctx);
						dialog.setDialogTextSize(20);
						dialog.setMessage(R.string.adv_ir_waiting_for_learn_timeout);
						dialog.show();
						break;
					case 8:
						if (view.ctx instanceof IRActivity) {
							((IRActivity) view.ctx).stopLearn();
						}
						break;
					// ======= learn msg end =========================
					}
				}
			}
		}

	}

	/**
	 * will adapt msg by ir controlling and ir learning
	 */
	Handler msgHandler = new MyHandler(this);

	@Override
	public void onIRLearnResult(ZBIRLearnResultMessage message) {
		// Ignores results for other devices by matching both IEEE address and endpoint; the
		// message moves handling onto the thread whose looper msgHandler was created on, the one
		// that built this view.
		if (message.getIEEE().equals(Utils.getIEEE(endPoint))
				&& message.getEP().equals(Utils.getEP(endPoint))) {
			Message msg = msgHandler.obtainMessage(3);
			msg.obj = message;
			msg.sendToTarget();
		}
	}
}
