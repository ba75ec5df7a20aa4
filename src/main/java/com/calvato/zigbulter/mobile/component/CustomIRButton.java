/*
 * Shows one user-defined IR key as a named panel whose look depends on whether its IR sequence
 * appears in the hosting IRActivity's learned list. Touches on the panel swap between normal and
 * pressed bitmaps, and a release that did not follow a long click is passed to the parent IRView's
 * onClick. A long click opens a popup with edit and delete actions and turns off IRScrollLayout
 * scrolling until the popup closes. editName runs a naming dialog that checks the name against the
 * other keys on the panel, then either renames the key through CustomIRView or names a new key and
 * starts learning. The OnSuccessListener is called when a new key's naming ends without being
 * accepted.
 */
package com.calvato.zigbulter.mobile.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.advance.ir.views.CustomIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.IRView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnWithEditTextDialog;
import com.calvato.zigbulter.mobile.slidingmenu.IRScrollLayout;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.util.ArrayList;

public class CustomIRButton extends IRBaseButton implements View.OnTouchListener, View.OnLongClickListener {
	private View.OnClickListener onClickListener;
	private CheckBox cbSelect = null;
	private int imgNormal = R.drawable.adv_ir_custom_normal;
	private int imgLongTouch = R.drawable.adv_ir_custom_longtouch;
	private int imgNormalNotLearned = R.drawable.adv_ir_custom_normal_notlearned;
	private int imgLongTouchNotLearned = R.drawable.adv_ir_custom_longtouch_notlearned;
	

	private int imgLearningImg = R.drawable.adv_ir_custom_learn;
	private int imgLearningImgNotLearned = R.drawable.adv_ir_custom_normal_notlearned;
	private boolean isLongclick = false;
	private boolean isLearned = false;
	/**
	 * Set to BUTTON_DWON on ACTION_DOWN and back to BUTTON_UP on release or cancel, only in
	 * onTouch.
	 */
	private int status = BUTTON_UP;
	public static int BUTTON_UP = 0;
	public static int BUTTON_DWON = 1;
	/**
	 * IR sequence used to look this key up in the learned list; it keeps 50000 unless the second
	 * constructor or setIrseq replaces it.
	 */
	private int irseq = 50000;
	private ArrayList<Integer> irlist = null;
	private Context context;
	private GridLayout layout;
	private IRView parentView;
	private View view;
	private PopupWindow popWin;
	
	/**
	 * Holds the text entered on every sure click while a panel layout is set, even when that text
	 * is then rejected as a duplicate.
	 */
	private String newName = "";
	
	/**
	 * Starts true; the sure and cancel handlers clear it so the dismiss listener can tell a dialog
	 * closed without either button.
	 */
	private boolean isTouchOutSide = true;
	private OnSuccessListener listener;
	
	private int isLearnedIr = 50000;
	
	/**
	 * Bitmaps decoded per button and released together by destoryBitmap.
	 */
	private Bitmap bitmapNormal;
	private Bitmap bitmapLongTouch;
	private Bitmap bitmapLearn;
	private Bitmap bitmapOp;
	private Bitmap bitmapOpEdit; 
	private Bitmap bitmapOpDelete;
	
	private LinearLayout lyPannelBg;
	private AutoScaleTextView tvText;
	
	public static final int UP=0;
	public static final int DOWN=1;
	
	public CustomIRButton(Context context) {
		super(context);
	}
	/**
	 * True from construction until the first sure or cancel in the naming dialog; a cancel while
	 * it is true notifies the listener.
	 */
	private boolean isNew = false;
	
	/**
	 * Touch and long-click listeners go on the inner background panel, not on this view, so every
	 * press reaches onTouch and onLongClick. The given IRView is also kept as view and later cast
	 * to CustomIRView for rename and delete.
	 */
	public CustomIRButton(IRView view, GridLayout layout, int ir, String name) {
		super(view.getMyContext());
		isNew = true;
		this.view = view;
		context = view.getMyContext();
		parentView = view;
		this.layout = layout;
		irseq = ir;
		LayoutInflater.from(context).inflate(R.layout.adv_ir_custom_irbutton, this, true);
		
		cbSelect = (CheckBox) findViewById(R.id.cbSelect);
		
		bitmapNormal = Utils.readBitmap(R.drawable.adv_ir_custom_normal);
		bitmapLongTouch = Utils.readBitmap(R.drawable.adv_ir_custom_learn);
		bitmapLearn = Utils.readBitmap(R.drawable.adv_ir_custom_learn);
		
		bitmapOp = Utils.readBitmap(R.drawable.adv_ir_custom_op);   
		bitmapOpEdit  = Utils.readBitmap(R.drawable.adv_ir_custom_edit);
		bitmapOpDelete = Utils.readBitmap(R.drawable.adv_ir_custom_op_delete);
		
		lyPannelBg = (LinearLayout) findViewById(R.id.bg);
		tvText = (AutoScaleTextView) findViewById(R.id.text);
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
		lyPannelBg.setOnLongClickListener(this);
		lyPannelBg.setOnTouchListener(this);
		
		// When the context is not an IRActivity, setLearnedImg is not called here and isLearned
		// stays false.
		if(view.getContext() instanceof IRActivity){
			IRActivity irac = (IRActivity) view.getContext();
			irlist = irac.getIrList();
			boolean flag = Utils.isLearned(irseq, irlist);
			setLearnedImg(flag);
		}
		
		tvText.setText(name);
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
	
	/**
	 * Only stores the listener for getOnClickListener; taps reach parentView.onClick through
	 * onTouch instead.
	 */
	public void setOnClickListener1(View.OnClickListener onClick) {
		onClickListener = onClick;

	}
	
	/**
	 * Swaps both the normal and pressed bitmaps to the learned or not-learned set and shows the
	 * normal one; only the learned branch sets the text color.
	 */
	public void setLearnedImg(boolean res) {
		this.isLearned = res;
		
		if(res) {
			tvText.setTextColor(getResources().getColor(R.color.white));
			this.bitmapNormal = Utils.readBitmap(R.drawable.adv_ir_custom_normal);
			this.bitmapLongTouch = Utils.readBitmap(R.drawable.adv_ir_custom_learn);
		}else {
			this.bitmapNormal = Utils.readBitmap(R.drawable.adv_ir_custom_normal_notlearned);
			this.bitmapLongTouch = Utils.readBitmap(R.drawable.adv_ir_custom_longtouch_notlearned);
		}
	
		this.lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
	}

	public int getIRSeq() {
		return irseq;
	}
	
	public void setIrseq(int ir) {
		this.irseq = ir;
	}
	
	public void setText(String text) {
		tvText.setText(text);
	}
	
	public String getText() {
		return tvText.getText() + "";
	}

	/**
	 * A long click fires while the finger is still down and sets isLongclick, so the following
	 * ACTION_UP skips parentView.onClick; up and cancel both reset the flag for the next touch.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapLongTouch));
			status = BUTTON_DWON;
			VibratorUtils.vibrate();
		}else if(event.getAction() == MotionEvent.ACTION_UP) {
			lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
			status = BUTTON_UP;	
			if(!isLongclick) {
				parentView.onClick(this);
			}
			isLongclick = false;
		}else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
			lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
			status = BUTTON_UP;	
			isLongclick = false;
		}
		
		// Returning false leaves the panel's own handling running, which is what detects the long
		// click.
		return false;
	}

	
	public String getTextValue(){
		return tvText.getText().toString();
	}
	
	/**
	 * Recycles each bitmap that is still present and then nulls all six fields.
	 */
	public void destoryBitmap() {
		if(this.bitmapNormal != null) {
			this.bitmapNormal.recycle();
		}
		
		if(this.bitmapLongTouch!=null) {
			this.bitmapLongTouch.recycle();
		}
		
		if(this.bitmapLearn!=null) {
			this.bitmapLearn.recycle();
		}
		
		if(this.bitmapOp!=null) {
			this.bitmapOp.recycle();
		}
		
		if(this.bitmapOpEdit!=null) {
			this.bitmapOpEdit.recycle();
		}
		
		if(this.bitmapOpDelete!=null) {
			this.bitmapOpDelete.recycle();
		}
		
		this.bitmapNormal = null;
		this.bitmapLongTouch = null;
		this.bitmapLearn = null;
		this.bitmapOp = null;
		this.bitmapOpEdit = null;
		this.bitmapOpDelete = null;
	}
	
	/**
	 * The popup is built on first use and reused afterwards. The offsets of -25dp and -90dp place
	 * it to the left of and above the key. Returning true consumes the long click.
	 */
	public boolean onLongClick(View v) {
		this.isLongclick = true;	
		if(popWin == null) {
			popWin = makePopupWindow(context);
		}
		
		popWin.showAsDropDown(this, -Utils.dip2px(context, 25), -Utils.dip2px(context, 90));
		IRScrollLayout.enable = false;
		return true;
	}
	
	public String getNewIrName() {
		return this.newName;
	}
	
	@SuppressLint("InflateParams")
	private PopupWindow makePopupWindow(Context cx) {
		PopupWindow window = new PopupWindow(cx);
		View view = ((LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adv_ir_custom_op, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.bg);
		TextView tvEdit = (TextView) view.findViewById(R.id.tvEdit);
		TextView tvDelete = (TextView) view.findViewById(R.id.tvDelete);
		
		window.setBackgroundDrawable(new BitmapDrawable(bitmapOp));
		
		tvEdit.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The edit action runs on ACTION_DOWN: the rename dialog opens and then the popup
				// closes.
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					editName("edit");
					popWin.dismiss();
				}
				
				return false;
			}
		});
		
		
		tvDelete.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				 if(event.getAction() == MotionEvent.ACTION_DOWN) {
					 popWin.dismiss();
					 // A learned key goes through deleteIR; a key never learned only has its
					 // button removed.
					 if(isLearned) {
						 ((CustomIRView) CustomIRButton.this.view).deleteIR(CustomIRButton.this);
					 }else {
						 ((CustomIRView) CustomIRButton.this.view).removeIRButton(CustomIRButton.this);
					 }
				 }
				return false;
			}
		});
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		window.setWidth(Utils.dip2px(cx, 150));
		window.setHeight(Utils.dip2px(cx, 40));
		window.setContentView(view);
		window.setOutsideTouchable(true);
		
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			public void onDismiss() {
				IRScrollLayout.enable = true;
			}
		});
		
		return window;
	}
	
	/**
	 * "edit" renames an existing key; any other value, including null, names a new key, which is
	 * then learned.
	 */
	public void editName(final String opType) {
		final CommonTwoBtnWithEditTextDialog dialog = new CommonTwoBtnWithEditTextDialog(context);
		dialog.setTitle(R.string.input_name);
		dialog.setEditText(tvText.getText() + "");
		dialog.setOnSureClickListener(new CommonTwoBtnWithEditTextDialog.onSureClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void sureClick() {
				// Cleared first so the dialog's dismiss listener does not notify the listener a
				// second time.
				isTouchOutSide = false;
				isNew = false;
				boolean flag = false;
				// A name is a duplicate when another child of the button's panel has the same text.
				// The button itself is skipped, so keeping its own name is allowed. Every child
				// must be a CustomIRButton.
				if(layout != null) {
					int count = layout.getChildCount();
					String etStr = dialog.getEditText();
					newName = etStr;
					for(int i=0;i<count;i++) {
						CustomIRButton vv = (CustomIRButton) layout.getChildAt(i);
						if(vv == CustomIRButton.this) {
							continue;
						}
						String str = vv.getText() + "";
						
						if(etStr.equals(str)) {
							flag = true;
							break;
						}
					}
				}
				
				if(flag) {
					Toast.makeText(context, R.string.adv_ir_custom_exist_name, Toast.LENGTH_SHORT).show();
					// Only a key being added is taken off the panel; a renamed key stays as it is.
					if(listener != null && (opType == null || !opType.equals("edit"))) {
						listener.success();
					}
				}else {
					if(opType != null && opType.equals("edit")) {
						((CustomIRView) view).changeIrName(CustomIRButton.this);
					}else{
						tvText.setText(dialog.getEditText());
						// For a new key the parent's context must be an IRActivity, where learning
						// begins before the key is handed to parentView.onClick, the same call a
						// tap makes.
						Context ctx = parentView.getMyContext();
						IRActivity irac = (IRActivity) ctx;
						irac.startLearn();
						
						parentView.onClick(CustomIRButton.this);
					}
				}
			}
		});
		
		dialog.setOnCancleClickListener(new CommonTwoBtnWithEditTextDialog.onCancleClickListener() {
			@Override
			public void cancleClick() {
				isTouchOutSide = false;
				if(isNew) {
					if(listener != null) {
						listener.success();
					}
				}
				isNew = false;
			}
		});
		
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				// A close without sure or cancel, for example a touch outside, notifies the
				// listener only when a new key was being named.
				if(isTouchOutSide) {
					if(opType == null || !opType.equals("edit")) {
						if(listener != null) {
							listener.success();
						}
					}
				}
			}
		});
		
		dialog.show();
	}
	
	
	public interface OnSuccessListener {
		public void success();
	}
	
	public void setOnSuccessListener(OnSuccessListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void showLearningImg() {
		Bitmap bm = null;
		if(this.isLearned){
			bm = Utils.readBitmap(imgLearningImg);
		}else{
			bm = Utils.readBitmap(imgLearningImgNotLearned);
		}
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bm));
	}
	
	@Override
	public void showNormalImg() {
		lyPannelBg.setBackgroundDrawable(new BitmapDrawable(bitmapNormal));
	}
	
	public boolean isCheck() {
		return cbSelect.isChecked();
	}
	
	public void setCheckIconVisible(boolean visible) {
		if(visible)
			cbSelect.setVisibility(View.VISIBLE);
		else
			cbSelect.setVisibility(View.INVISIBLE);
		
	}
	
	public interface OnLeftRightClickListener {
		public void onLeftClick(CustomIRButton btn);
	}
	
	public boolean isLearned() {
		return this.isLearned;
	}
	
	public boolean isCurrentApplyIRLearned(){
		
		return isLearned;
	}
}
