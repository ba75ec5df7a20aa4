/*
 * Shows a centered dialog with a title, one text field and confirm and cancel buttons, for asking
 * the user to type a value. The constructors size the window and bind the views; the caller then
 * sets texts, hint, input type and length limit, and reads the typed value with getEditText,
 * typically from the confirm listener. Confirm closes the dialog only when a confirm listener is
 * set, while cancel always closes it and then notifies its listener if there is one.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CommonTwoBtnWithEditTextDialog extends Dialog implements OnClickListener
{

	private TextView tvCancle;

	private TextView tvSure;

	private EditText etName;

	private TextView tvTitle;

	private Context myContext;
	
	private onSureClickListener sureListener ;
	
	private onCancleClickListener cancleListener ;
 

	/**
	 * Default size is 80% of screen width and 35% of its height, truncated to int; a 1080 by 1920
	 * screen gives 864 by 672.
	 */
	public CommonTwoBtnWithEditTextDialog(Context context)
	{
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_with_edit_dialog);
		myContext = context;
		int[] displays = getDisplayMetrics();
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float)0.35;
		params.width = (int)(displays[0] * 0.8);
		params.height = (int)(displays[1] * 0.35);
		params.gravity = Gravity.CENTER;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		initUI();
	
	}

	public CommonTwoBtnWithEditTextDialog(Context context, int width, int height)
	{
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_with_edit_dialog);
		myContext = context;
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float)0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		initUI();
	}

	private void initUI()
	{
		tvTitle = (TextView) findViewById(R.id.tvTitle);		
		etName = (EditText) findViewById(R.id.etName);	
		tvCancle = (TextView) findViewById(R.id.tvCancle);
		tvSure = (TextView) findViewById(R.id.tvSure);
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
	}


	public int[] getDisplayMetrics() {
		int[] displays = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = this.getWindow().getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		displays[0] = display.getWidth(); // 屏幕宽度（像素）
		displays[1] = display.getHeight();
		return displays;
	}
	
	/**
	 * Overrides Dialog.setTitle so the text goes into the layout's own title view rather than the
	 * window title; the String overload below does the same for plain text.
	 */
	@Override
	public void setTitle(int titleId){
		tvTitle.setText(myContext.getText(titleId));
	}
	
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	
	public void setSureMsg(String text)
	{
		tvSure.setText(text);
	}
	
	public void setSureMsg(int stringId)
	{
		tvSure.setText(myContext.getText(stringId));
	}
	
	public void setSureColorBg(int color){
		tvSure.setBackgroundColor(color);
	}
	
	public void setSureDrawBg(int resId){
		tvSure.setBackgroundResource(resId) ;
	}
	
	public void setSureTextColor(int color){
		tvSure.setTextColor(color);
	}
	
	public void setCancleTextColor(int color){
		tvCancle.setTextColor(color);
	}
	
	public void setSureTextColor(ColorStateList color){
		tvSure.setTextColor(color);
	}
	
	public void setCancleMsg(String text)
	{
		tvCancle.setText(text);
	}
	
	public void setCancleMsg(int stringId)
	{
		tvCancle.setText(myContext.getText(stringId));
	}
	
	/**
	 * Returns the current field contents as a String, empty when nothing has been typed.
	 */
	public String getEditText(){
		return etName.getText().toString() ;
	}
	
	/**
	 * Places the caret after the last character so typing continues at the end; with null, the
	 * exception from length() is swallowed by the empty catch and the caret is not moved.
	 */
	public void setEditText(String editstring){
		try {
			etName.setText(editstring);
			etName.setSelection(editstring.length());
		} catch (Exception e) {
		}
	}
	
	public void setEditHintText(int hint){
		etName.setHint(hint);
	}
	
	public void setEditHintText(String hint){
		etName.setHint(hint);
	}
	
	/**
	 * Takes an InputType flag combination, such as a number or password class.
	 */
	public void setEditInputType(int type){
		etName.setInputType(type);
	}
	
	/**
	 * Replaces every filter on the field with this single length filter, so any filter set earlier
	 * is dropped.
	 */
	public void setMaxLength(int length){
		etName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) }); 
	}
	
	
	
	
	@Override
	public void onClick(View v)
	{
		
		switch(v.getId())
		{
		case R.id.tvSure:
			// With no confirm listener the tap does nothing and the dialog stays open, so a
			// listener must be registered for confirm to close it.
			if(sureListener != null){
				dismiss() ;
				sureListener.sureClick();
			}
			break;
		case R.id.tvCancle:
			// Cancel closes unconditionally, then calls its listener if one is set.
			dismiss() ;
			if(cancleListener != null)cancleListener.cancleClick();
			break;
			
		}
	}
	
	
	public interface onSureClickListener{
		public void sureClick() ;
	}
	
	
	public interface onCancleClickListener{
		public void cancleClick() ;
	}

	public void setOnSureClickListener(onSureClickListener sureListener) {
		this.sureListener = sureListener;
	}

	public void setOnCancleClickListener(onCancleClickListener cancleListener) {
		this.cancleListener = cancleListener;
	}
	
	
}
