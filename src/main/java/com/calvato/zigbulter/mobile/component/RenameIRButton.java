/*
 * Renders one custom infrared button whose label the user can rename and whose background shows
 * whether its code has been learned. The constructor inflates the button layout, takes the learned
 * state from the hosting activity's IR list through Utils.isLearned, and restores a saved label
 * from SPUtils under a key built from HouseIEEE and irseq. Touches swap between the normal and
 * long-touch bitmaps; a release that did not follow a long click goes to the parent IRView's
 * onClick, while a long click opens a rename dialog that saves the new label under the same key.
 * showLearningImg and showNormalImg let callers switch between the learning and resting
 * backgrounds.
 */
package com.calvato.zigbulter.mobile.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.advance.ir.views.IRView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class RenameIRButton extends IRBaseButton implements
		View.OnTouchListener, View.OnLongClickListener {
	/**
	 * Values stored in status: UP while released, DOWN while pressed.
	 */
	public static final int UP = 0;
	public static final int DOWN = 1;
	public static int BUTTON_UP = UP;
	public static int BUTTON_DWON = DOWN;
	private IRView parentView;
	private LinearLayout lyPannelBg;
	private TextView tvText;

	// 背景图
	private boolean isLearned = false;
	/**
	 * Cached bitmaps for the current learned state; setLearnedImg reloads them and destoryBitmap
	 * recycles them.
	 */
	private Bitmap bitmapNormal;
	private Bitmap bitmapLongTouch;
	/**
	 * Resource ids come in pairs: the plain one is used for learned buttons, the NotLearned one
	 * otherwise.
	 */
	private int imgNormal = R.drawable.adv_ir_custom_normal;
	private int imgLongTouch = R.drawable.adv_ir_custom_longtouch;
	private int imgNormalNotLearned = R.drawable.adv_ir_custom_normal_notlearned;
	private int imgLongTouchNotLearned = R.drawable.adv_ir_custom_longtouch_notlearned;
	private int imgLearningImg = R.drawable.adv_ir_custom_learn;
	private int imgLearningImgNotLearned = R.drawable.adv_ir_custom_learn_notlearned;

	// 状态 "UP" or "DOWN"
	private int status = BUTTON_UP;

	private Context context;
	/**
	 * Set by onLongClick and cleared on the next release or cancel, so the release that ends a
	 * long press does not also count as a click.
	 */
	private boolean isLongclick = false;

	private PopupWindow popWin;
	private int irseq = 50000;
	/**
	 * Kept apart from the View's own click listener; this class only stores and returns it.
	 */
	private View.OnClickListener onClickListener;
	private View view;

	public RenameIRButton(Context context) {
		super(context);
	}

	@SuppressWarnings("deprecation")
	public RenameIRButton(final IRView view, int ir, String name) {
		super(view.getMyContext());
		// FILL_PARENT in both directions with weight 1 makes buttons placed in one LinearLayout
		// share its space equally along its orientation.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		lp.weight=1;
		setLayoutParams(lp);
		this.view = view;
		this.context = view.getMyContext();
		this.parentView = view;
		this.irseq = ir;
		LayoutInflater.from(context).inflate(R.layout.adv_ir_custom_irbutton,
				this, true);
		lyPannelBg = (LinearLayout) findViewById(R.id.bg);
		tvText = (TextView) findViewById(R.id.text);
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
		lyPannelBg.setOnLongClickListener(this);
		lyPannelBg.setOnTouchListener(this);

		// The learned list comes only from an IRActivity host; for any other context null is
		// passed to Utils.isLearned.
		ArrayList<Integer> irlist = null;
		if (view.getContext() instanceof IRActivity) {
			IRActivity irac = (IRActivity) view.getContext();
			irlist = irac.getIrList();
		}
		setLearnedImg(Utils.isLearned(irseq, irlist));
		// The same string, for example HouseIEEE followed by "_7" for irseq 7, is passed as both
		// SPUtils string arguments; showAndEdit writes under it, so labels are kept per house and
		// per button.
		String savedText = SPUtils.getApplicationStringValue(context,
				Application.HouseIEEE + "_" + irseq, Application.HouseIEEE
						+ "_" + irseq, "");
		// An empty result means no label was saved, so the layout's own text stays.
		if (!savedText.equals("")) {
			tvText.setText(savedText);
		}
	}

	public android.view.View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener1(android.view.View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	@Override
	public void setLearnedImg(boolean res) {
		isLearned = res;
		if (res) {
			bitmapNormal = Utils.readBitmap(imgNormal);
			bitmapLongTouch = Utils.readBitmap(imgLongTouch);
			tvText.setTextColor(getContext().getResources().getColor(
					R.color.white));
		} else {
			bitmapNormal = Utils.readBitmap(imgNormalNotLearned);
			bitmapLongTouch = Utils.readBitmap(imgLongTouchNotLearned);
			tvText.setTextColor(getContext().getResources().getColor(
					R.color.ir_learned_text_color));
		}
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
	}

	@Override
	public int getIRSeq() {
		return irseq;
	}

	public void setIrseq(int irseq) {
		this.irseq = irseq;
	}

	public void setText(String text) {
		tvText.setText(text);
	}

	public String getText() {
		// Appending "" turns the CharSequence into a String.
		return tvText.getText() + "";
	}

	/*
	 * TouchListener实现
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lyPannelBg.setBackgroundDrawable(new BitmapDrawable(
					bitmapLongTouch));
			status = BUTTON_DWON;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
			status = BUTTON_UP;
			// After a long press onLongClick has set isLongclick, so this release opens no click
			// and only resets the flag.
			if (!isLongclick) {
				parentView.onClick(this);
			}
			isLongclick = false;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
			status = BUTTON_UP;
			isLongclick = false;
		}
		return false;
	}

	@Override
	public String getTextValue() {
		return tvText.getText().toString();
	}

	/**
	 * Recycles both cached bitmaps and drops the references; setLearnedImg loads new ones.
	 */
	public void destoryBitmap() {
		if (bitmapNormal != null) {
			bitmapNormal.recycle();
		}
		if (bitmapLongTouch != null) {
			bitmapLongTouch.recycle();
		}
		bitmapNormal = null;
		bitmapLongTouch = null;
	}

	@Override
	public boolean onLongClick(View v) {
		isLongclick = true;
		showAndEdit();
		return false;
	}

	/**
	 * Builds a wrap-content popup whose one item is relabelled with the edit string; touching it
	 * down opens the rename dialog.
	 */
	private PopupWindow makePopupWindow(Context cx) {
		PopupWindow window = new PopupWindow(cx);

		LayoutInflater inflater = (LayoutInflater) cx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.delete_dialog, null);
		TextView tvDelete = (TextView) view.findViewById(R.id.tvDelete);
		tvDelete.setText(R.string.edit);
		tvDelete.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					showAndEdit();
					popWin.dismiss();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				}
				return false;
			}
		});

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);

		window.setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		window.setContentView(view);
		window.setBackgroundDrawable(new BitmapDrawable(Utils.readBitmap(
				R.drawable.cloud_text_bg))); // 显示pop背景图
		window.setOutsideTouchable(true); // 失去焦点时退出

		window.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});

		return window;
	}

	/**
	 * The EditText starts with the current label; only the positive button changes anything, and
	 * cancel just closes the dialog.
	 */
	public void showAndEdit() {
		final EditText et = new EditText(context);
		et.setText(tvText.getText());
		new AlertDialog.Builder(context)
				.setTitle(R.string.input_name)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(et)
				.setPositiveButton(R.string.sure,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								tvText.setText(et.getText());
								// Writes under the key the constructor reads, so the new label
								// comes back the next time this button is built.
								SPUtils.setApplicationStringValue(
										RenameIRButton.this.context,
										Application.HouseIEEE + "_" + irseq,
										Application.HouseIEEE + "_" + irseq, et
												.getText()
												+ "");
							}

						}).setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public void showLearningImg() {
		Bitmap bm;
		if (isLearned) {
			bm = Utils.readBitmap(imgLearningImg);
		} else {
			bm = Utils.readBitmap(imgLearningImgNotLearned);
		}
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bm));
	}

	@Override
	public void showNormalImg() {
		// Restores the cached normal bitmap and sets white text, the colour setLearnedImg uses for
		// learned buttons.
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
		tvText.setTextColor(getContext().getResources().getColor(R.color.white));
	}

	@Override
	public boolean isCurrentApplyIRLearned() {
		return isLearned;
	}
}
