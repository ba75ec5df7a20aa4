/*
 * Shows a centered, dimmed dialog with a title and sure and cancel buttons. Both constructors
 * inflate the layout, size the window and wire the two buttons to onClick. They then show the
 * dialog at once, so later setters change a dialog that is already on screen. Sure dismisses and
 * notifies only when its listener is set, while cancel always dismisses and then notifies if a
 * listener is set.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CommonTwoBtnDialog extends Dialog implements View.OnClickListener{
	
	private TextView tvTitle,tvCancle,tvSure;
	private onNoTextSureClickListener sureListener;
	private onNoTextCancleClickListener cancleListener;
	private Context myContext;
	
	public CommonTwoBtnDialog(Context context){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;//背景灰色
		
		int[] display = getDisplayMetrics();    //获取屏幕的宽和高的像素

		// On a 1080 x 1920 screen this gives 864 x 384 pixels, and the int casts drop any
		// fraction.
		lp.width = (int) (display[0] * 0.8);          //dialog的宽是屏幕宽的0.8
		lp.height = (int) (display[1] * 0.2);         //dialog的高是屏幕高的0.2
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);         //设置触屏就消失
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvCancle = (TextView)findViewById(R.id.tvCancle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		// Shown here, so the caller need not call show().
		show();
	}
	public CommonTwoBtnDialog(Context context, int w, int h){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;//背景灰色
		// Uses w and h as raw pixel sizes for the window.
		lp.width = w;
		lp.height = h;
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);         //设置触屏就消失
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvCancle = (TextView)findViewById(R.id.tvCancle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		show();
	}
	/**
	 * Returns the default display's width and height in pixels, with width at index 0.
	 */
	public int[] getDisplayMetrics() {
        int[] display = new int[2];
        DisplayMetrics dm = new DisplayMetrics(); 
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        display[0] = d.getWidth();
        display[1] = d.getHeight();
        return display;
    }
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	public void setTitle(int tid){
		// Context.getText resolves the string resource through the context kept by the
		// constructor.
		tvTitle.setText(myContext.getText(tid));
	}
	
	/**
	 * Only the sure label can be changed here; cancel keeps the layout's text.
	 */
	public void setSureText(int rid){
		tvSure.setText(myContext.getText(rid));
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id== R.id.tvSure){
			// Without a sure listener the tap is ignored and the dialog stays open.
			if(sureListener != null){
				dismiss();
				sureListener.sureClick();
			}
		}else if(id == R.id.tvCancle){
			// Cancel dismisses even when no listener is set.
			dismiss();
			if(cancleListener != null){
				cancleListener.cancleClick();
			}
		}
		
	}
	
	public interface onNoTextSureClickListener{
		void sureClick();
	}
	public void setOnSureClickListener(onNoTextSureClickListener sureListener){
		this.sureListener = sureListener;
	}
	
	public interface onNoTextCancleClickListener{
		void cancleClick();
	}
	public void setOnCancleClickListener(onNoTextCancleClickListener cancleListener){
		this.cancleListener = cancleListener;
	}
}
