/*
 * Shows a dialog that asks for a single line of text, with sure and cancel buttons. The sure
 * button stays disabled and greyed while the field is empty, and afterTextChanged switches it on
 * each edit. Either button dismisses the dialog and then calls its listener. The caller reads the
 * entered text afterwards through getBrandName, since the field is kept in a member.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class IrShareDeviceTypeDialog extends Dialog implements android.view.View.OnClickListener, TextWatcher {
	private Context myContext = null;
	private TextView tvTitle, tvCancle, tvSure;
	private EditText etMsg;
	
	private onSureClickListener sureListener;
	private onCancleClickListener cancleListener;
	
	public IrShareDeviceTypeDialog(Context context) {
		super(context,R.style.Theme_dialog);
		this.setContentView(R.layout.ir_share_type_dialog);
		this.myContext = context;
		
		// The window is sized from the default display: 80% of its width and 37% of its height,
		// truncated. A 1080x1920 display gives 864x710, since 1920*0.37 = 710.4.
		int[] displayMetrics = getDisplayMetrics();
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int) (displayMetrics[0]*0.8);
		params.height = (int) (displayMetrics[1]*0.37);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		
		this.setCanceledOnTouchOutside(true);
		
		this.tvTitle = (TextView) findViewById(R.id.tvTitle);
		this.tvCancle = (TextView) findViewById(R.id.tvCancle);
		this.tvSure = (TextView) findViewById(R.id.tvSure);
		this.etMsg = (EditText) findViewById(R.id.etMsg);
		
		this.tvCancle.setOnClickListener(this);
		this.tvSure.setOnClickListener(this);
		this.etMsg.addTextChangedListener(this);
		
		// The initial state must be set here because afterTextChanged runs only when the text
		// changes, and the field starts empty.
		tvSure.setEnabled(false);
		tvSure.setTextColor(myContext.getResources().getColor(R.color.divide_line_color));
	}
	/**
	 * The setup is the same, but it takes an explicit pixel size instead of scaling from the
	 * display.
	 */
	public IrShareDeviceTypeDialog(Context context, int w, int h) {
		super(context,R.style.Theme_dialog);
		this.setContentView(R.layout.ir_share_type_dialog);
		this.myContext = context;		
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = w;
		params.height = h;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);		
		this.setCanceledOnTouchOutside(true);
		
		this.tvTitle = (TextView) findViewById(R.id.tvTitle);
		this.tvCancle = (TextView) findViewById(R.id.tvCancle);
		this.tvSure = (TextView) findViewById(R.id.tvSure);
		this.etMsg = (EditText) findViewById(R.id.etMsg);
		
		this.tvCancle.setOnClickListener(this);
		this.tvSure.setOnClickListener(this);
		this.etMsg.addTextChangedListener(this);
		
		tvSure.setEnabled(false);
		tvSure.setTextColor(myContext.getResources().getColor(R.color.divide_line_color));
	}
	
	/**
	 * Returns {width, height} in pixels of the window manager's default display.
	 */
	public int[] getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics(); 
		Display display = this.getWindow().getWindowManager().getDefaultDisplay(); 
		display.getMetrics(dm); 
		int[] displays = new int[2];
		displays[0] = display.getWidth();
		displays[1] = display.getHeight();
		return displays;
	}

	
	public void setOnSureClickListener(onSureClickListener listener) {
		this.sureListener = listener;
	}
	
	public void setOnCancleClickListener(onCancleClickListener listener) {
		this.cancleListener = listener;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The dialog is dismissed before the callback runs, so a listener can still read
		// getBrandName from the retained EditText.
		case R.id.tvSure:
			this.dismiss();
			if (sureListener != null) {
				sureListener.sureClick();
			}
			break;
		// There is no break here; control continues into default, which only breaks.
		case R.id.tvCancle:
			this.dismiss();
			if (cancleListener != null) {
				cancleListener.cancleClick();
			}
		default:
			break;
		}
	}
	
	/**
	 * Returns the raw text with no trimming, so a value made only of spaces is returned as typed.
	 */
	public String getBrandName() {
		return etMsg.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any character, including a single space, enables sure; only an empty field disables it.
		if (s.toString().length() == 0) {
			tvSure.setEnabled(false);
			tvSure.setTextColor(myContext.getResources().getColor(R.color.divide_line_color));
		}else{
			tvSure.setEnabled(true);
			tvSure.setTextColor(myContext.getResources().getColor(R.color.family_abst_title));
		}
	}
	
	/**
	 * If no listener is set, a click only dismisses the dialog.
	 */
	public interface onSureClickListener{
		void sureClick();
	}
	
	public interface onCancleClickListener{
		void cancleClick();
	}
}
