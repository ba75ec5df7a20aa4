/*
 * Builds a centered two-button confirmation dialog whose body is a caller-supplied view placed in
 * a container, with a title row the caller can fill, hide or show. Either constructor sets the
 * window's dim, size and gravity, then initUI binds the layout's views, so the setters work as
 * soon as the object exists. A tap on either button closes the dialog first and then calls the
 * matching listener if one was registered, so a listener that reopens or replaces the dialog runs
 * after this one is gone.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CommonTwoBtnNoTitleDialog extends Dialog implements OnClickListener
{

	private TextView tvCancle;

	private TextView tvSure;

	private LinearLayout llContainer;

	private TextView tvTitle;

	private Context myContext;
	
	private LinearLayout llTitle;
	
	/**
	 * Both listeners are optional: onClick checks each for null, and the setters can replace or
	 * clear them at any time before a tap.
	 */
	private onSureClickListener sureListener ;
	
	private onCancleClickListener cancleListener ;
 

	/**
	 * Sizes the window from the display: width is 90% and height 45% of the screen in pixels,
	 * truncated to int, so a 1080 by 1920 screen gives 972 by 864.
	 */
	public CommonTwoBtnNoTitleDialog(Context context)
	{
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_with_edit_no_title_dialog);
		myContext = context;
		int[] displays = getDisplayMetrics();
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float)0.35;
		params.width = (int)(displays[0] * 0.9);
		params.height = (int)(displays[1] * 0.45);
		params.gravity = Gravity.CENTER;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		// initUI must follow setContentView because it looks the views up in that layout; until it
		// runs, every setter would find its view field null.
		initUI();
	
	}

	/**
	 * Takes the window size in pixels as given, with no check; the dim and centering match the
	 * one-argument constructor.
	 */
	public CommonTwoBtnNoTitleDialog(Context context, int width, int height)
	{
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_with_edit_no_title_dialog);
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
		tvCancle = (TextView) findViewById(R.id.tvCancle);
		tvSure = (TextView) findViewById(R.id.tvSure);		
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		llContainer = (LinearLayout)findViewById(R.id.llContainer);
		llTitle = (LinearLayout)findViewById(R.id.llTitle);
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
	}


	/**
	 * Returns the default display's width at index 0 and height at index 1, in pixels; it needs
	 * the dialog's window, which exists once the Dialog constructor has run.
	 */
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
	 * Clears the container before adding, so calling this again swaps the body rather than
	 * stacking views.
	 */
	public void setView(View view){
		llContainer.removeAllViews();
		llContainer.addView(view);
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
	
	public void setTitleText(String text){
		tvTitle.setText(text);
	}
	
	
	public void setTitleText(int stringId){
		tvTitle.setText(myContext.getText(stringId));
	}
	
	public void setTitleHide(){
		llTitle.setVisibility(View.GONE);
	}
	
	public void setTitleShow(){
		llTitle.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v)
	{
		
		switch(v.getId())
		{
		case R.id.tvSure:
			// In both branches dismiss runs before the callback, so the dialog closes even when no
			// listener is set.
			dismiss() ;
			if(sureListener != null)sureListener.sureClick();
			break;
		case R.id.tvCancle:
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
